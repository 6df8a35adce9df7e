/*
 * Runs on the main thread once a ListUpdateTask's delay has passed, and hands that task's list to
 * its fragment's adapter as it stands at run time.
 */
package com.ralmevan.basics.ui.mvp.list.view;

import com.ralmevan.basics.ui.mvc.adapter.BaseRecyclerAdapter;

import java.util.List;

class AdapterUpdateTask implements Runnable{
    final ListUpdateTask listUpdateTask;

    AdapterUpdateTask(final ListUpdateTask listUpdateTask) {
        this.listUpdateTask=listUpdateTask;
    }

    @Override
    public void run() {
        BaseRecyclerAdapter adapter=listUpdateTask.fragment.adapter;
        List list=listUpdateTask.list;
        // Skipped when the adapter was set to null by clear during the delay, or when the list is
        // null.
        if(adapter!=null&&list!=null)
        adapter.setData(list);
    }
}
