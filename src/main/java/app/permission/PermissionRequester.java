/*
 * Runs one callback-defined permission request. requestPermissions asks only for permissions not
 * yet granted, or reports success at once. onRequestPermissionsResult, forwarded from the host,
 * turns the system result into onPermissionGranted or onPermissionDenied.
 */
package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

public class PermissionRequester {

    private PermissionCallback callback;
    public PermissionRequester(@NonNull PermissionCallback permissionInterface) {
        this.callback = permissionInterface;
    }
    public void requestPermissions(Activity mActivity) {
        // Below API 23 this returns null, so the callback is told "granted" right away.
        String[] permissions = PermissionHelper.getUngrantedPermissions(mActivity, callback.getPermissions());
        if (permissions != null && permissions.length > 0) {
            PermissionHelper.requestPermissionsSafely(mActivity, permissions, callback.getRequestCode());
        } else
            callback.onPermissionGranted();
    }
    public boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == callback.getRequestCode()) {
            // Empty grantResults (an interrupted request) count as denied. Example: {0, -1} stops
            // at index 1 and counts as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    granted = false;
                    break;
                }
            }
            if (granted)
                callback.onPermissionGranted();
            else
                callback.onPermissionDenied();
            // True means the result carried this requester's code, whether granted or denied.
            // False lets the caller route other codes elsewhere.
            return true;
        }
        return false;
    }

}
