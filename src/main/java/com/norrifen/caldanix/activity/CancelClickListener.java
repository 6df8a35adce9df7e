package com.norrifen.caldanix.activity;

import android.content.DialogInterface;

/**
 * Only closes the dialog; the item listener it holds is never read.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
    final AddDriverItemClickListener itemClickListener;

    CancelClickListener(AddDriverItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
