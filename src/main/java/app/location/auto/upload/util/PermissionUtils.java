package app.location.auto.upload.util;

import android.app.Activity;

import androidx.core.app.NotificationManagerCompat;

/**
 * Permission checks of the voluntary location upload.
 */
public class PermissionUtils {

    private PermissionUtils() {
    }

    /** Whether the app may post notifications (false when there is no activity to ask for). */
    public static boolean hasPermission(Activity activity) {
        return activity != null && NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }
}
