/*
 * Defines the permission set, request code and grant or deny outcomes that PermissionRequester
 * works with.
 */
package app.permission;

public interface PermissionCallback {
    String[] getPermissions();
    int getRequestCode();
    void onPermissionGranted();
    void onPermissionDenied();
}
