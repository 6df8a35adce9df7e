package app.util.display;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    /**
     * Size and density of the screen the context's resources are set up for; widthPixels and
     * heightPixels follow the current orientation.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
