/*
 * Handles the cancel button of the delete-vehicle prompt: the click only closes the dialog, and no
 * request is made or row changed.
 */
package com.norrifen.caldanix.activity.authentication.vehicle;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final CarsItemClickListener itemClickListener;

    CancelDeleteListener(final CarsItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        dialogInterface.dismiss();
    }
}
