/*
 * Defines a one-method callback that receives a Dialog and an int identifier.
 */
package com.norrifen.caldanix.views.pop;

import android.app.Dialog;

public interface DialogCallbackListener {
    void clickCallBack(Dialog dialog,int id);
}
