// Stand-in for JCore (JPush's base SDK, not served here): the user's consent to the push SDK
// collecting data, kept in the app's preferences. Without it JPushInterface.init does not start.
package cn.jiguang.api.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class JCollectionAuth {

    private static final String PREFS = "cn.jiguang.auth";

    public static void setAuth(Context context, boolean auth) {
        prefs(context).edit().putBoolean("auth", auth).apply();
    }

    public static boolean getAuth(Context context) {
        return prefs(context).getBoolean("auth", false);
    }

    /** Whether the SDK may wake other apps' push services; recorded, the stand-in wakes none. */
    public static void enableAutoWakeup(Context context, boolean enable) {
        prefs(context).edit().putBoolean("auto_wakeup", enable).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
