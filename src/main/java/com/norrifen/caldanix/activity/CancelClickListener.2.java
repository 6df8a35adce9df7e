package com.norrifen.caldanix.activity;

import android.content.DialogInterface;

 /**
  * Only dismisses the dialog; the stored listener is not used.
  */
 class CancelClickListener implements DialogInterface.OnClickListener {
    final DeleteItemClickListener listener;
    CancelClickListener(final DeleteItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
