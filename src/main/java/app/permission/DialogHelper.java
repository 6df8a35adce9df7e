/*
 * Shows a two-button permission confirmation dialog that cannot be cancelled. It calls
 * ConfirmListener with the helper and permissions only when the button at index 1 is pressed. Any
 * text left null or empty falls back to a string resource.
 */
package app.permission;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import app.R;
import app.util.file.ResourceUtils;

import com.ralmevan.basics.ui.dialog.templet.TwoButtonDialog;
import com.ralmevan.basics.ui.dialog.templet.listener.DialogItemListener;

public class DialogHelper {

    public interface ConfirmListener {

        void onConfirm(PermissionHelper permissionHelper, String[] permission);

    }

    /**
     * 显示确认dialog
     */
    public void showConfirmDialog(Context context, PermissionHelper permissionHelper, String[] permission , ConfirmListener listener) {
        // Passing null for every text makes showDialog use the default resource strings for all
        // four.
        showDialog(context, permissionHelper, permission, null, null, null, null, listener);
    }

    public void showDialog(Context context , PermissionHelper permissionHelper,
                            String[] permission, String title,
                            String content, String leftBtnStr,
                            String rightBtnStr, ConfirmListener listener) {
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(context);
        // The title argument fills the dialog's message and content fills its title; each falls
        // back to a string resource when null or empty.
        twoButtonDialog.setMessage(TextUtils.isEmpty(title) ? ResourceUtils.getString(R.string.permission_ask) : title);
        twoButtonDialog.setTitle(TextUtils.isEmpty(content) ? ResourceUtils.getString(R.string.permission_consent) : content);
        twoButtonDialog.setButtonTexts(TextUtils.isEmpty(leftBtnStr) ? ResourceUtils.getString(R.string.cancel) : leftBtnStr,
                TextUtils.isEmpty(rightBtnStr) ? ResourceUtils.getString(R.string.agree) : rightBtnStr);
        twoButtonDialog.setListener(new DialogItemListener() {
            @Override
            public void onDialogItem(Dialog d, int index) {
                // The dialog is dismissed before the listener runs, whichever button is pressed.
                d.dismiss();

                // Index 0 only closes the dialog; the listener is never told about it.
                if (index == 1) {
                    if (listener != null) {
                        listener.onConfirm(permissionHelper, permission);
                    }
                }
            }
        });

        // Neither an outside touch nor back closes the dialog, so it ends only through a button.
        twoButtonDialog.setCanceledOnTouchOutside(false);
        twoButtonDialog.setCancelable(false);

        twoButtonDialog.show();
    }

}
