/*
 * Reports a press of an int-identified button on a dialog.
 */
package com.norrifen.caldanix.views.filter;

import android.app.Dialog;

public interface DialogButtonListener {
    void onButtonClick(Dialog dialog, int button);
}
