package app.ui.contact;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.norrifen.caldanix.R;

import app.App;

/**
 * All methods share one static Toast, so a new message replaces the one currently showing instead
 * of queueing.
 */
@Deprecated
public class ToastHelper {
    private static Toast toast;

    /**
     * 设置对应Toast显示的文本
     *
     * @param mes
     */
    private static void setMessage(String mes) {
        // Rebuilds the toast with the custom layout from initToast when it lacks a TextView whose
        // id is tv.
        if (!isCustomToast()) {
            toast.cancel();
            initToast();
        }
        View layout
                = toast.getView();
        ((TextView) layout.findViewById(R.id.tv))
                .setText(mes);
    }

    private static boolean isCustomToast() {
        View layout = toast == null ? null : toast.getView();
        return layout != null && layout.findViewById(R.id.tv) != null;
    }

    /**
     * 显示指定时长的资源文本Toast
     *
     * @param context
     * @param resId
     * @param duration
     */
    private static void showResToast(Context context, int resId, int duration) {

        if (toast == null) {
            toast = Toast.makeText(context, resId, duration);
        } else {
            toast.setText(resId);
            toast.setDuration(duration);
        }
        toast.show();
    }

    /**
     * 显示指定时长的文本Toast
     *
     * @param context
     * @param message
     * @param duration
     */
    private static void showTextToast(Context context, String message, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context, message, duration);
        } else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        toast.show();
    }

    /**
     * 显示长自定资源的Toast
     *
     * @param msgId
     */
    public static void showShortRes(int msgId) {
        // If the shared toast was first built by initToast, it is replaced by a standard one.
        if (isCustomToast()) {
            toast.cancel();
            toast = null;
        }
        if (toast == null) {
            toast = Toast.makeText(App.getInstance().appContext, msgId, Toast.LENGTH_LONG);
        } else {
            toast.setText(msgId);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();

    }

    /**
     * 显示长自定义的Toast
     *
     * @param str
     */
    public static void showShortText(String str) {
        // Text toasts go through the custom centered layout; the toast is only built on first use.
        if (toast == null) {
            initToast();
        }
        setMessage(str);
        // This "Short" method uses LENGTH_LONG, and the "Long" methods use LENGTH_SHORT.
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * 显示短自定资源的Toast
     *
     * @param msgId
     */
    public static void showLongRes(int msgId) {
        if (isCustomToast()) {
            toast.cancel();
            toast = null;
        }
        if (toast == null) {
            toast = Toast.makeText(App.getInstance().appContext, msgId, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msgId);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /** Shows the text in the custom centered toast. */
    public static void show(String str) {
        showLongText(str);
    }

    public static void showLongText(String str) {
        if (toast == null) {
            initToast();
        }
        setMessage(str);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    private static void initToast() {
        // Uses the application context so the static toast does not hold an activity.
        toast = new Toast(App.getInstance().appContext);
        View layout = View.inflate(App.getInstance().appContext, R.layout.toast_custom, null);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
    }
}
