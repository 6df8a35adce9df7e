package com.ralmevan.basics.entity;

import android.os.Bundle;

/**
 * One tab of a TabStripAdapter: its title, the fragment class shown under it and that fragment's arguments.
 */
public class TabStripItemEntity {

    public String titleStr;
    public Class<?> fragment;
    public Bundle bundle;
}
