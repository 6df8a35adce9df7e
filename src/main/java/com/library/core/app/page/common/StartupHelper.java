package com.library.core.app.page.common;

import android.app.Activity;

/**
 * Startup is over when the launcher hands on to the next screen: the launcher's window drops the
 * splash background it no longer shows.
 */
public class StartupHelper {

    public static void onStartupFinished(Activity activity) {
        activity.getWindow().setBackgroundDrawable(null);
    }
}
