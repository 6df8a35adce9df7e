package app.ui.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色
 */
public final class StatusBarUtils {

    /** 默认状态栏颜色（白底深色图标） */
    public static final int DEFAULT_COLOR = Color.WHITE;

    private StatusBarUtils() {
    }

    /**
     * 默认状态栏：白底、深色图标
     */
    public static void setDefaultStatusBarColor(Activity activity) {
        setStatusBarColorLightMode(DEFAULT_COLOR, activity);
    }

    /**
     * 设置状态栏颜色，并用深色的状态栏图标（适合浅色背景）
     */
    public static void setStatusBarColorLightMode(int color, Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
