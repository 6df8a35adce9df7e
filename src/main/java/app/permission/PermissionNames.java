/*
 * Maps each feature to the Android manifest permission strings that PermissionHelper requests.
 * Every method builds a new array on each call, so callers may change the returned array freely.
 */
package app.permission;

import android.Manifest;

public class PermissionNames {

    public String[] callPhoneNames() {
        return new String[]{Manifest.permission.CALL_PHONE};
    }
    /**
     * 选择或拍照权限
     *
     * @return String[]
     */
    public String[] cameraStorageNames() {
        // The system returns grantResults in request order, so for this set index 0 is camera, 1
        // is storage read and 2 is storage write.
        return new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
    /**
     * 拍照权限
     *
     * @return String[]
     */
    public String[] cameraNames() {
        return new String[]{Manifest.permission.CAMERA};
    }
    /**
     * 手机信息权限
     *
     * @return String[]
     */
    public String[] phoneStateNames() {
        return new String[]{Manifest.permission.READ_PHONE_STATE};
    }

    /**
     * 定位权限和手机信息权限
     *
     * @return String[]
     */
    public String[] locationPhoneStateNames() {
        // Requests only fine location; there is no separate coarse location entry.
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE};
    }

    /**
     * 读取存储卡权限
     *
     * @return String[]
     */
    public String[] storageNames() {
        return new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    /**
     * 通讯录权限
     *
     * @return String[]
     */
    public String[] contactsNames() {
        return new String[]{Manifest.permission.READ_CONTACTS};
    }

    /**
     * 定位、电话、手机信息、存储和账户权限
     *
     * @return String[]
     */
    public String[] locationCallPhoneStorageAccountNames() {
        // Combined set for location, calling, phone state, storage write and accounts, in that
        // order. A result for it has five entries at matching indexes.
        return new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.GET_ACCOUNTS
        };
    }
}
