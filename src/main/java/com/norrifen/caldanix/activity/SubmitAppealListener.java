/*
 * Dialog button handler that sends an appeal: it closes the dialog and then passes the text from
 * the dialog's input field, together with the id of the entry at the stored position, to the
 * activity held by the item listener.
 */
package com.norrifen.caldanix.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.norrifen.caldanix.bean.ReconciliationBean;

class SubmitAppealListener implements DialogInterface.OnClickListener {

    final ReconciliationItemChildClickListener listener;
    final EditText editText;
    final int position;

    SubmitAppealListener(ReconciliationItemChildClickListener itemChildClickListener, EditText editText, int position) {
        listener = itemChildClickListener;
        this.editText = editText;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The input is trimmed before sending, so text made only of spaces arrives as an empty
        // message; the entry is looked up by position in the item listener's list.
        listener.activity.submitAppeal(editText.getText().toString().trim(),
                ((ReconciliationBean) listener.list.get(position)).id);
    }
}
