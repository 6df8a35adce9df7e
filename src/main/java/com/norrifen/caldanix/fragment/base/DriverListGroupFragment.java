/*
 * Abstract base for fragments that must switch to a tab given an integer type.
 */
package com.norrifen.caldanix.fragment.base;

import com.norrifen.caldanix.fragment.BaseFragment;

public abstract class DriverListGroupFragment extends BaseFragment {
    public abstract void selectTab(int type);
}
