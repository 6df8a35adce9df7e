/*
 * Cancel button of the address delete dialog; it only closes the dialog, leaving the list and the
 * server untouched.
 */
package com.norrifen.caldanix.activity;

import android.content.DialogInterface;

class AddressDismissListener implements DialogInterface.OnClickListener {
    final AddressChildClickListener childListener;

    AddressDismissListener(final AddressChildClickListener childListener) {
        this.childListener = childListener;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
