/*
 * Negative-button handler for the objection dialog that only closes the dialog and leaves the list
 * and the activity untouched.
 */
package com.norrifen.caldanix.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final ItemChildClickListener listener;

    DismissClickListener(final ItemChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
