/*
 * Static helpers that read strings, drawables, colours, dimensions and display density from the
 * application's resources, plus dp/px conversions and detaching a view. Every lookup goes through
 * getResources, which takes its context from App.getInstance(). App must therefore hold a context
 * before any helper here is called.
 */
package app.util.file;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.App;

public class ResourceUtils {



    public static String getString(int resId) {
        Resources resources = getResources();
        return resources.getString(resId);
    }

    public static Drawable getDrawable2(int resId) {
        Resources resources = getResources();
        return resources.getDrawable(resId);
    }

    public static int getColor(int resId) {
        Resources resources = getResources();
        return resources.getColor(resId);
    }

    public static String[] getStringArray2(int resId) {
        Resources resources = getResources();
        return resources.getStringArray(resId);
    }

    public static float getDimension(int resId) {
        Resources resources = getResources();
        return resources.getDimension(resId);
    }

    /**
     * Rounds a pixel dimension, such as one from getDimension, to whole pixels the way
     * Resources.getDimensionPixelSize does: a non-zero value never becomes 0.
     */
    public static int toPixelSize(float px) {
        // Examples: 0.3 rounds to 0 and becomes 1, -0.4 becomes -1, 0 stays 0, and 2.6 becomes 3.
        int size = Math.round(px);
        if (size != 0 || px == 0) {
            return size;
        }
        return px > 0 ? 1 : -1;
    }

    public static float getDensity() {
        return getResources().getDisplayMetrics().density;
    }



    /**
     * dp转px
     * @param dpValue dp值
     * @return px值
     */
    public static int dpToPx(float dpValue) {
        final float scale = getDensity();
        // Adds 0.5 before the cast to round positive results: 10dp at density 2.75 is 27.5 + 0.5 =
        // 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dpToPxWithContext(Context context, float dpValue) {
        // Density comes from the application resources, exactly as in dpToPx.
        final float scale = getDensity();
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px转dp
     * @param pxValue px值
     * @return dp值
     */
    public static int pxToDp(float pxValue) {
        final float scale = getDensity();
        // The same rounding in reverse: 28px at density 2.75 is 10.18 + 0.5, which casts to 10.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dpToPxDisplay(float dpVal) {
        // Truncates with no 0.5 added, so 10dp at density 2.75 gives 27 here but 28 from dpToPx.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());

    }

    /**
     * 拼接多个字符串资源。
     * @param resId 资源ID。
     * @return 拼接后的字符串。
     */
    public static String getStrings(int... resId) {
        // No ids give an empty string and one id returns its string directly. Two or more are
        // concatenated in order with no separator.
        if (resId.length == 0) {
            return ("");
        } else if (resId.length == 1) {
            return (getString(resId[0]));
        }

        StringBuilder strTemp = new StringBuilder();
        for (int id : resId) {
            strTemp.append(getString(id));
        }
        return (strTemp.toString());

    }
    /**
     * The single source of Resources for every helper here; it depends on App holding a context.
     */
    public static Resources getResources() {
        Context context = App.getInstance().getContext();
        return context.getResources();
    }
    public static void removeFromParent(final View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            // The view is detached only from a ViewGroup parent; a null view or any other parent
            // type is left alone.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }
}
