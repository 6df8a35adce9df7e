/*
 * Dialog button handler for confirming one reconciliation: it closes the dialog and then asks the
 * activity held by the item listener to confirm the entry at the stored position.
 */
package com.norrifen.caldanix.activity;

import android.content.DialogInterface;

import com.norrifen.caldanix.bean.ReconciliationBean;

class ConfirmReconciliationListener implements DialogInterface.OnClickListener {

    final ReconciliationItemChildClickListener listener;
    final int position;

    ConfirmReconciliationListener(ReconciliationItemChildClickListener itemChildClickListener, int position) {
        this.listener = itemChildClickListener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The position indexes the item listener's list, which setupAdapter hands over, and only
        // the entry's id is sent on to the activity.
        listener.activity.confirmReconciliation(((ReconciliationBean) listener.list.get(position)).id);
    }
}
