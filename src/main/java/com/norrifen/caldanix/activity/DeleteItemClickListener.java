/*
 * Child-click handler for the driver list. A tap on a row's delete view opens a confirm dialog,
 * and the dialog's buttons carry this listener so they can reach the activity and the list.
 */
package com.norrifen.caldanix.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrifen.caldanix.R;

import java.util.List;

class DeleteItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
     final DriversManageActivity activity;
     final List list;
    DeleteItemClickListener(final DriversManageActivity activity, final List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // Taps on other child views are ignored. The position is passed on so the confirm handler
        // can read the row only when the user confirms.
        if(view.getId()==R.id.tv_delete){
            new AlertDialog.Builder(activity)
                    .setMessage("确定删除该司机吗？")
                    .setPositiveButton("确定", new ConfirmDeleteClickListener(this,position))
                    .setNegativeButton("取消", new CancelClickListener(this))
                    .show();

        }
    }
}
