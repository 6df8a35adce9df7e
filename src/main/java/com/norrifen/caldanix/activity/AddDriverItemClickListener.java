/*
 * Asks for confirmation before adding a driver from the search results. A tap shows a dialog
 * naming the tapped entry's `xm`. Confirming hands the position to `ConfirmAddDriverListener`, and
 * cancelling only closes the dialog.
 */
package com.norrifen.caldanix.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrifen.caldanix.bean.GoodsBean;

import java.util.List;

class AddDriverItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final AddRegisteredDriversActivity activity;
    /**
     * Same list object the adapter displays, so a tapped position indexes the matching
     * `GoodsBean`.
     */
    final List list;

    AddDriverItemClickListener(AddRegisteredDriversActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        new AlertDialog.Builder(this.activity).
                setMessage("确定添加司机 " + ((GoodsBean) list.get(position)).xm + " 吗？").
                setPositiveButton("确定", new ConfirmAddDriverListener(this, position)).
                setNegativeButton("取消", new CancelClickListener(this)).show();
    }
}
