/*
 * Handles the negative button of the delete confirmation: it only dismisses the dialog, so nothing
 * is deleted, and the held child-click listener is not used by onClick.
 */
package com.norrifen.caldanix.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final OftenAddressChildClickListener childClickListener;

    DismissDialogListener(final OftenAddressChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
