package com.norrifen.caldanix.activity;

import android.content.DialogInterface;

/**
 * Only closes the dialog; the item listener it holds is never read. Used by the driver list
 * (AddDriverItemClickListener), the driver manager (DeleteItemClickListener) and the invoice list
 * (ItemChildClickListener).
 */
class CancelClickListener implements DialogInterface.OnClickListener {
    final AddDriverItemClickListener itemClickListener;
    final DeleteItemClickListener listener;
    final ItemChildClickListener childClickListener;

    CancelClickListener(AddDriverItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        this.listener = null;
        this.childClickListener = null;
    }

    /**
     * Only dismisses the dialog; the stored listener is not used.
     */
    CancelClickListener(final DeleteItemClickListener listener) {
        this.itemClickListener = null;
        this.listener = listener;
        this.childClickListener = null;
    }

    /**
     * Negative button of the confirm dialog; it closes the dialog and leaves the record unconfirmed.
     */
    CancelClickListener(final ItemChildClickListener listener) {
        this.itemClickListener = null;
        this.listener = null;
        this.childClickListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
