package app.base.core.ui.loading;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One blocking progress dialog for the whole app. show replaces the dialog that is open, so there
 * is never more than one; dismiss closes it.
 */
public class LoadingManager {

    private static volatile LoadingManager instance;

    private ProgressDialog dialog;

    private LoadingManager() {
    }

    public static LoadingManager getInstance() {
        if (instance == null) {
            synchronized (LoadingManager.class) {
                if (instance == null) {
                    instance = new LoadingManager();
                }
            }
        }
        return instance;
    }

    /**
     * Shows a progress dialog with the given text on the given Activity. Nothing is shown when the
     * Activity is already finishing, since its window can no longer take a dialog. Callers on a
     * worker thread (upload chains) have it shown on the main thread.
     */
    public synchronized void show(final Context context, final String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(context, message));
            return;
        }
        dismiss();
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public synchronized void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::dismiss);
            return;
        }
        if (dialog != null) {
            // The window may be gone already when the Activity was destroyed while loading.
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            dialog = null;
        }
    }
}
