/*
 * Dialog button handler that closes its dialog and does nothing more, so pressing it sends no
 * request and leaves the list unchanged.
 */
package com.norrifen.caldanix.activity;

import android.content.DialogInterface;

class CancelAppealListener implements DialogInterface.OnClickListener {

    final ReconciliationItemChildClickListener listener;

    CancelAppealListener(ReconciliationItemChildClickListener itemChildClickListener) {
        listener = itemChildClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
