/*
 * Runs on a background thread: sleeps for the fragment's getDelayMillis, then posts an
 * AdapterUpdateTask to the main thread to set the held list.
 */
package com.ralmevan.basics.ui.mvp.list.view;

import android.os.SystemClock;

import app.util.thread.ThreadUtils;

import java.util.List;

class ListUpdateTask implements Runnable {
    final BaseListSmartLayoutFragment fragment;
    final List list;

    ListUpdateTask(final BaseListSmartLayoutFragment fragment, final List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        SystemClock.sleep(fragment.getDelayMillis());
        ThreadUtils.runOnMainThread(new AdapterUpdateTask(this));
    }
}
