/*
 * Positive-button handler for the invoice confirm dialog: it closes the dialog, then asks the
 * activity to confirm the row at the stored position.
 */
package com.norrifen.caldanix.activity;

import android.content.DialogInterface;

import com.norrifen.caldanix.bean.ReconciliationBean;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final ItemChildClickListener listener;
    final int position;

    ConfirmClickListener(final ItemChildClickListener listener, final int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The id is read from the listener's list when the button is clicked, not when the dialog
        // was opened.
        listener.activity.confirmReconciliation(((ReconciliationBean) listener.list.get(position)).id);
    }
}
