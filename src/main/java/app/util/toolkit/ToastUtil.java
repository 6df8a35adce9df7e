package app.util.toolkit;

import android.text.TextUtils;

import com.ralmevan.basics.ui.view.toast.CustomToast;
import com.ralmevan.basics.ui.view.toast.ToastHelper;

import app.App;
import app.util.file.ResourceUtils;

/**
 * Toast 工具类。
 * 提供统一的 Toast 展示能力，支持 Flutter 与非 Flutter 两套实现。
 */
public class ToastUtil {

    /**
     * Toast 实例，仅在 Flutter 模式下使用。
     */
    private static CustomToast toast;

    /**
     * 初始化 Toast 工具。
     * 当启用 Flutter 时创建自定义 Toast 实例；否则初始化原生 Toast。
     */
    public static void initToast() {
        // initToast must run before any show call. In Flutter mode the toast field stays null
        // until then.
        boolean isFlutterImpl = App.getInstance().useFlutter;
        if (isFlutterImpl) {
            toast = new CustomToast();
        } else {
            ToastHelper.init(App.getInstance().application);
        }
    }

    /**
     * 以布尔状态提示文本。
     *
     * @param msg 布尔值
     */
    public static void showFlag(boolean msg) {
        showText(String.valueOf(msg));
    }

    /**
     * 以数字提示文本。
     *
     * @param msg 数字
     */
    public static void showNumber(int msg) {
        showText(String.valueOf(msg));
    }

    /**
     * 以字符串资源提示文本。
     *
     * @param resId 字符串资源 ID
     */
    public static void showSystemMessage(int resId) {
        // Despite the name, this takes a resource id directly, not a system code from
        // SystemMessage.
        showText(ResourceUtils.getString(resId));
    }

    /**
     * 统一展示文本的入口方法。
     * 根据是否为 Flutter 实现选择不同的展示策略。
     *
     * @param msg 要展示的文本
     */
    public static void showText(String msg) {
        // Null or empty text is dropped silently. This covers resource strings that resolve to
        // empty.
        if (TextUtils.isEmpty(msg)) return;
        boolean isFlutterImpl = App.getInstance().useFlutter;
        if (isFlutterImpl) {
            // The mode is read again on every call. If useFlutter changes after init, the matching
            // implementation may never have been set up.
            toast.show(msg);
        } else {
            ToastHelper.show(msg);
        }
    }
}
