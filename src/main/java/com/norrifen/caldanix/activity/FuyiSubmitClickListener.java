/*
 * Submit-button handler for the objection dialog: on click it dismisses the dialog, then passes
 * the dialog's trimmed text and the id of the row at the stored position to the activity's
 * submitFuyi.
 */
package com.norrifen.caldanix.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.norrifen.caldanix.bean.ReconciliationBean;

class FuyiSubmitClickListener implements DialogInterface.OnClickListener {
    final ItemChildClickListener listener;
    final EditText text;
    final int position;

    FuyiSubmitClickListener(final ItemChildClickListener listener, final EditText text, final int position) {
        this.listener = listener;
        this.text = text;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Trimming turns whitespace-only input into an empty string, and that empty text is still
        // sent.
        listener.activity.submitFuyi(text.getText().toString().trim(), ((ReconciliationBean) listener.list.get(position)).id);
    }
}
