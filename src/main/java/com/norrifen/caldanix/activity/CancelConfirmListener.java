/*
 * Dialog button handler that only dismisses its dialog, so the confirmation is abandoned without
 * calling the activity or touching the list.
 */
package com.norrifen.caldanix.activity;

import android.content.DialogInterface;

class CancelConfirmListener implements DialogInterface.OnClickListener {

    final ReconciliationItemChildClickListener listener;

    CancelConfirmListener(ReconciliationItemChildClickListener itemChildClickListener) {
        listener = itemChildClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
