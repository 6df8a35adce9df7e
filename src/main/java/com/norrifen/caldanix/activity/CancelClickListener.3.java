package com.norrifen.caldanix.activity;

import android.content.DialogInterface;

/**
 * Negative button of the confirm dialog; it closes the dialog and leaves the record unconfirmed.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
    final ItemChildClickListener listener;

    CancelClickListener(final ItemChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
