package com.obrovio.voluntarily.loacation.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the app may post notifications, and the system screen where the user allows them.
 */
object NotificationPermissionUtils {

    /** False when there is no activity to ask with. */
    @JvmStatic
    fun hasNotificationPermission(activity: Activity?): Boolean {
        return activity != null && NotificationManagerCompat.from(activity).areNotificationsEnabled()
    }

    /** Opens the app's notification settings (its app details before Android 8). */
    @JvmStatic
    fun openAppSettings(activity: Activity) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        }
        activity.startActivity(intent)
    }
}
