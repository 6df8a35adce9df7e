/*
 * Handles the confirm button of the add-driver dialog. It closes the dialog, then reads the
 * `GoodsBean` at the position captured when the dialog was built and passes its id to the
 * activity's `addDriver`.
 */
package com.norrifen.caldanix.activity;

import android.content.DialogInterface;

import com.norrifen.caldanix.bean.GoodsBean;

class ConfirmAddDriverListener implements DialogInterface.OnClickListener {
    final AddDriverItemClickListener itemClickListener;
    final int position;

    ConfirmAddDriverListener(AddDriverItemClickListener itemClickListener, int position) {
        this.itemClickListener = itemClickListener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.itemClickListener.activity.addDriver(((GoodsBean) this.itemClickListener.list.get(this.position)).id);
    }
}
