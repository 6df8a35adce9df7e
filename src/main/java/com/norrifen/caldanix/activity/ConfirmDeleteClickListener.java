/*
 * Positive-button handler of the delete-driver dialog: it closes the dialog, then asks the
 * activity to delete the driver in the tapped row.
 */
package com.norrifen.caldanix.activity;

import android.content.DialogInterface;

import com.norrifen.caldanix.bean.GoodsBean;

class ConfirmDeleteClickListener implements DialogInterface.OnClickListener{
    final DeleteItemClickListener listener;
    final int position;
    ConfirmDeleteClickListener(final DeleteItemClickListener listener, final int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The row is cast to GoodsBean, and only its id is sent.
        listener.activity.deleteDriver(((GoodsBean) listener.list.get(position)).id);
    }
}
