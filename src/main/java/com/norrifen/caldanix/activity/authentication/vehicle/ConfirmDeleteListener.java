/*
 * Handles the confirm button of the delete prompt: it closes the dialog, takes the vehicle at the
 * position captured when the prompt opened from the listener's list, and asks the activity to
 * delete it by id.
 */
package com.norrifen.caldanix.activity.authentication.vehicle;

import android.content.DialogInterface;

import com.norrifen.caldanix.bean.GoodsBean;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final CarsItemClickListener itemClickListener;
    final int position;

    ConfirmDeleteListener(final CarsItemClickListener itemClickListener, final int position) {
        this.itemClickListener = itemClickListener;
        this.position = position;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        dialogInterface.dismiss();
        itemClickListener.activity.deleteCar(((GoodsBean) itemClickListener.list.get(position)).id);
    }
}
