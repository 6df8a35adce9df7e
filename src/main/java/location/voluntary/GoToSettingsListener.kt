package location.voluntary

import android.app.Activity
import android.content.DialogInterface
import com.obrovio.voluntarily.loacation.utils.NotificationPermissionUtils

/**
 * "去设置" of the notification-permission dialog: opens the app's notification settings (the app's
 * details page before Android 8).
 */
class GoToSettingsListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        NotificationPermissionUtils.openAppSettings(activity)
    }
}
