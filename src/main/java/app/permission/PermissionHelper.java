/*
 * Requests Android runtime permissions for an Activity or an androidx Fragment and checks which of
 * them are granted. The target-based methods (requestCallPhone, requestCameraAndStorage,
 * requestContacts, requestStorage, requestPhoneState) take a plain Object, turn it into an
 * Activity or Fragment through getTargetType, read a permission set from permissionGroups, and
 * pass it to requestActivityPermissions or requestFragmentPermissions with a fixed request code
 * from 2001 to 2005. The requestMissing* methods ask only for permissions that are not yet
 * granted. Their WithRationale variants also open a PermissionShowMesDialog held in the dialog
 * field, and that dialog stays open until onPermissionsResult or handlePermissionResult is called
 * from the permission result callback. handlePermissionResult also shows an AlertDialog linking to
 * the app's settings page when any result is not granted.
 */
package app.permission;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ralmevan.basics.entity.PermissionShowMesEntity;
import com.ralmevan.basics.ui.dialog.templet.PermissionShowMesDialog;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    /**
     * Nothing in this class assigns this field, so the caller must set it before any target-based
     * request method runs; those methods dereference it and would otherwise throw a
     * NullPointerException.
     */
    public PermissionNames permissionGroups;
    /**
     * The switch statements in the request methods use the literals 1 and 2 rather than these
     * fields, so the two values must stay in step with those case labels.
     */
    private int fragmentType = 1;
    private int activityType = 2;

    /**
     * Returns null both when every permission is already granted and on API levels below 23 (M);
     * it never returns an empty array. Example: {CAMERA, READ_CONTACTS} with only CAMERA granted
     * gives {READ_CONTACTS}.
     */
    public static String[] getUngrantedPermissions(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> mPermissionList = new ArrayList<>();
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                    mPermissionList.add(permission);
            }
            if (mPermissionList.size() > 0) {
                // Because the array is sized to the list, toArray fills it and returns it rather
                // than allocating a new one.
                String[] requestPermissions = new String[mPermissionList.size()];
                return mPermissionList.toArray(requestPermissions);
            }
        }
        return null;
    }

    /**
     * Holds only the most recently shown rationale dialog; showDialog sets it and dismissDialog
     * clears it.
     */
    private PermissionShowMesDialog dialog;

    /**
     * Null-safe, and it clears the reference even if the dialog is already hidden, so repeated
     * calls from several result handlers do no harm.
     */
    private void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialog = null;
    }

    /**
     * Returns 2 for an Activity, 1 for an androidx Fragment and -1 for anything else. A framework
     * android.app.Fragment falls into -1, so the request methods return false for it.
     */
    private int getTargetType(Object target) {
        int restlt = -1;
        if (target instanceof Activity) {
            restlt = activityType;
        } else if (target instanceof Fragment) {
            restlt = fragmentType;
        }
        return restlt;
    }

    /**
     * Does nothing below API 23. Unlike requestActivityPermissions, it does not check for a null
     * activity or an empty array first.
     */
    public static void requestPermissionsSafely(Activity mActivity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mActivity.requestPermissions(permissions, requestCode);
        }
    }

    /**
     * The dialog ignores touches outside it, so it stays open until a result handler calls
     * dismissDialog. It does not block: the callers issue the system permission request right
     * after showing it.
     */
    private void showDialog(List<PermissionShowMesEntity> list, Context mContext) {
        dialog = new PermissionShowMesDialog(mContext);
        dialog.setEntities(list);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 打电话
     *
     * @return boolean
     */
    public boolean requestCallPhone(Object target) {
        // Returns true once the request has been handed to a helper. That helper may still do
        // nothing (for example below API 23), so true does not mean the system dialog was shown.
        Activity mActivity = null;
        Fragment mFragment = null;
        if (target == null) {
            return false;
        }
        // Case 1 is fragmentType and case 2 is activityType. For a Fragment, the request is sent
        // through the fragment even when getActivity() returns null, because only mFragment is
        // checked later.
        int targetType = getTargetType(target);
        switch (targetType) {
            case 1:
                mFragment = (Fragment) target;
                mActivity = mFragment.getActivity();
                break;
            case 2:
                mActivity = (Activity) target;
                break;
            default:
                break;
        }
        // Both variables can be null only when the target is neither an Activity nor an androidx
        // Fragment (-1 from getTargetType).
        if (mActivity == null && mFragment == null) {
            return false;
        }
        String[] perms = permissionGroups.callPhoneNames();
        if (mFragment != null) {
            // Request code 2004 is how the caller's result callback recognises the call-phone
            // request.
            requestFragmentPermissions(mFragment, perms, 2004);
        } else {
            requestActivityPermissions(mActivity, perms, 2004);
        }
        return true;
    }

    /**
     * 选择或拍照权限
     *
     * @return boolean
     */
    public boolean requestCameraAndStorage(Object target) {
        // Resolves the target in the same way as requestCallPhone, then asks under code 2001 for
        // CAMERA plus both external storage permissions.
        Activity mActivity = null;
        Fragment mFragment = null;
        if (target == null) {
            return false;
        }
        int targetType = getTargetType(target);
        switch (targetType) {
            case 1:
                mFragment = (Fragment) target;
                mActivity = mFragment.getActivity();
                break;
            case 2:
                mActivity = (Activity) target;
                break;
            default:
                break;
        }
        if (mActivity == null && mFragment == null) {
            return false;
        }
        if (mFragment != null) {
            requestFragmentPermissions(mFragment, permissionGroups.cameraStorageNames(), 2001);
        } else {
            requestActivityPermissions(mActivity, permissionGroups.cameraStorageNames(), 2001);
        }
        return true;
    }

    /**
     * 通讯录权限
     *
     * @return boolean
     */
    public boolean requestContacts(Object target) {
        // Resolves the target in the same way as requestCallPhone and asks for READ_CONTACTS under
        // request code 2005.
        Activity mActivity = null;
        Fragment mFragment = null;
        if (target == null) {
            return false;
        }
        int targetType = getTargetType(target);
        switch (targetType) {
            case 1:
                mFragment = (Fragment) target;
                mActivity = mFragment.getActivity();
                break;
            case 2:
                mActivity = (Activity) target;
                break;
            default:
                break;
        }
        if (mActivity == null && mFragment == null) {
            return false;
        }
        String[] perms = permissionGroups.contactsNames();
        if (mFragment != null) {
            requestFragmentPermissions(mFragment, perms, 2005);
        } else {
            requestActivityPermissions(mActivity, perms, 2005);
        }
        return true;
    }
    /**
     * 请求存储卡权限
     */
    public boolean requestStorage(Object target) {
        // Resolves the target in the same way as requestCallPhone and asks for external storage
        // read and write under request code 2002.
        Activity mActivity = null;
        Fragment mFragment = null;
        if (target == null) {
            return false;
        }
        int targetType = getTargetType(target);
        switch (targetType) {
            case 1:
                mFragment = (Fragment) target;
                mActivity = mFragment.getActivity();
                break;
            case 2:
                mActivity = (Activity) target;
                break;
            default:
                break;
        }
        if (mActivity == null && mFragment == null) {
            return false;
        }
        String[] perms = permissionGroups.storageNames();
        if (mFragment != null) {
            requestFragmentPermissions(mFragment, perms, 2002);
        } else {
            requestActivityPermissions(mActivity, perms, 2002);
        }
        return true;
    }


    /**
     * 检查当前版本是否需要运行时权限
     *
     * @return boolean
     */
    public boolean isRuntimePermissionSupported() {
        // Greater than LOLLIPOP_MR1 (22) means API 23 and above, the same threshold as the
        // VERSION_CODES.M checks in the static methods.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * 过滤得到指定的（指定权限组）还未被用户授予的权限Strings
     *
     * @return List<String>
     */
    @TargetApi(23)
    public List<String> filterUngrantedPermissions(Activity mActivity,
                                                   List<String> permissionsArr) {
        // Activity.checkSelfPermission exists only from API 23, hence @TargetApi; the callers here
        // check isRuntimePermissionSupported first. Input order and duplicates are kept, and the
        // result is empty rather than null when everything is granted.
        List<String> nonGrantedPermissionsList = new ArrayList<String>();
        for (String permission : permissionsArr) {
            if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                nonGrantedPermissionsList.add(permission);
            }
        }
        return nonGrantedPermissionsList;
    }

    /**
     * 是否全部授权
     */
    public boolean checkAllGranted(Context context, String[] permission) {
        // Null inputs or an empty array return false, so an empty set counts as not granted. The
        // loop stops at the first missing permission. Unlike checkPermissionsGranted, it does not
        // consult isRuntimePermissionSupported.
        if (context == null
                || permission == null
                || permission.length < 1) {
            return false;
        }

        for (String perm : permission) {
            boolean hasPermission = (ContextCompat.checkSelfPermission(context,
                    perm) == PackageManager.PERMISSION_GRANTED);
            if (!hasPermission) {
                return hasPermission;
            }
        }

        return true;
    }

    /**
     * 检测单个权限是否被授权， 返回false说明被禁止，你可以调用 requestPermissions 来申请
     */
    public boolean isGranted(Context context, String permission) {
        // Below API 23 this returns true without asking the system. There is no null check on
        // context here.
        if (!isRuntimePermissionSupported()) {
            return true;
        }

        return (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 检测当前权限是否被授权， 返回false说明被禁止，你可以调用 requestPermissions 来申请
     */
    public boolean checkPermissionsGranted(Context context, String[] permission) {
        // The null and empty checks run before the API-level check, so even below API 23 an empty
        // array gives false. Example: {CAMERA, READ_CONTACTS} with only CAMERA granted returns
        // false on the second entry.
        if (context == null
                || permission == null
                || permission.length < 1) {
            return false;
        }

        boolean hasPermission = false;
        if (isRuntimePermissionSupported()) {
            for (String perm : permission) {
                hasPermission = (ContextCompat.checkSelfPermission(context,
                        perm) == PackageManager.PERMISSION_GRANTED);
                if (!hasPermission) {
                    return hasPermission;
                }
            }
        } else {
            hasPermission = true;
        }

        return hasPermission;
    }

    /**
     * 授权之后，关闭弹窗
     */
    public void onPermissionsResult(int requestCode, String[] permissions,
                                    int[] grantResults) {
        // All three arguments are ignored. Its only effect is to close the rationale dialog, so it
        // belongs in every result callback that follows a WithRationale request.
        dismissDialog();
    }

    /**
     * 在activity请求指定权限
     *
     * @param act        请求权限的activity
     */
    @SuppressLint("NewApi")
    public void requestActivityPermissions(Activity act, String[] strs, int requestCode) {
        // Does nothing, and reports nothing, for a null activity, a null or empty array, or API
        // below 23. The NewApi suppression covers Activity.requestPermissions, whose API 23
        // requirement is met by the isRuntimePermissionSupported guard.
        if (act != null && strs != null && strs.length > 0 && isRuntimePermissionSupported()) {
            act.requestPermissions(strs, requestCode);
        }
    }

    /**
     * 请求电话状态权限
     *
     * @return boolean
     */
    public boolean requestPhoneState(Object target) {
        // Resolves the target in the same way as requestCallPhone and asks for READ_PHONE_STATE
        // under request code 2003.
        Activity mActivity = null;
        Fragment mFragment = null;
        if (target == null) {
            return false;
        }
        int targetType = getTargetType(target);
        switch (targetType) {
            case 1:
                mFragment = (Fragment) target;
                mActivity = mFragment.getActivity();
                break;
            case 2:
                mActivity = (Activity) target;
                break;
            default:
                break;
        }
        if (mActivity == null && mFragment == null) {
            return false;
        }
        if (mFragment != null) {
            requestFragmentPermissions(mFragment, permissionGroups.phoneStateNames(), 2003);
        } else {
            requestActivityPermissions(mActivity, permissionGroups.phoneStateNames(), 2003);
        }
        return true;
    }

    /**
     * 在fragment里请求指定权限
     *
     * @param mFragment      请求权限的fragment
     */
    @SuppressLint("NewApi")
    public void requestFragmentPermissions(Fragment mFragment, String[] strs, int requestCode) {
        // Fragment.requestPermissions delivers the result to the fragment's own
        // onRequestPermissionsResult, not the activity's. It skips the request under the same
        // conditions as requestActivityPermissions.
        if (mFragment != null && strs != null && strs.length > 0 && isRuntimePermissionSupported()) {
            mFragment.requestPermissions(strs, requestCode);
        }
    }

    /**
     * 仅仅申请指定权限列表中的未有授权的权限，如果已经全部有权限，则返回false, 否则返回true
     *
     * @return boolean
     */
    @TargetApi(23)
    public boolean requestMissingPermissions(Activity mActivity,
                                             List<String> permissionsArr, final int requestCode) {
        // False means nothing was requested: the list was null or empty, the API level is below
        // 23, or everything is already granted. Example: [CAMERA, WRITE_EXTERNAL_STORAGE] with
        // CAMERA granted requests only WRITE_EXTERNAL_STORAGE and returns true, so grantResults
        // will have one entry.
        if (permissionsArr == null || permissionsArr.size() < 1) {
            return false;
        }
        if (!isRuntimePermissionSupported()) {
            return false;
        }
        List<String> list = filterUngrantedPermissions(mActivity,
                permissionsArr);
        // filterUngrantedPermissions never returns null, so the size check alone decides whether a
        // request is made.
        if (list != null && list.size() > 0) {
            String[] perms = new String[list.size()];
            perms = list.toArray(perms);
            mActivity.requestPermissions(perms, requestCode);
        } else {
            return false;
        }
        return true;
    }

    /**
     * 仅仅申请指定权限列表中的未有授权的权限，申请前如有提示信息则先显示提示弹窗；
     * 如果已经全部有权限，则返回false, 否则返回true
     */
    @TargetApi(23)
    public boolean requestMissingPermissionsWithRationale(Activity mActivity,
                                                          List<String> permissionsArr, final int perRequestCode, List<PermissionShowMesEntity> dialogEntities) {
        // The rationale dialog appears only when a request will actually be made and
        // dialogEntities is non-empty. With null or empty entities this behaves like
        // requestMissingPermissions.
        List<String> list;
        if (permissionsArr == null || permissionsArr.size() < 1) {
            return false;
        }
        if (!isRuntimePermissionSupported()) {
            return false;
        }
        list = filterUngrantedPermissions(mActivity,
                permissionsArr);
        if (list == null || list.size() <= 0) {
            return false;
        }
        if (dialogEntities != null) {
            if (dialogEntities.size() > 0) {
                showDialog(dialogEntities, mActivity);
            }
        }
        String[] perms = new String[list.size()];
        perms = list.toArray(perms);
        // The rationale dialog is still open at this point; onPermissionsResult or
        // handlePermissionResult must close it once the result arrives.
        mActivity.requestPermissions(perms, perRequestCode);
        return true;
    }

    /**
     * 仅仅申请指定权限列表中的未有授权的权限，如果已经全部有权限，则返回false, 否则返回true
     *
     * @return boolean
     */
    @TargetApi(23)
    public boolean requestMissingFragmentPermissions(Fragment mFragment,
                                                     List<String> permissionsArr, final int requestCode) {

        // Precondition: the fragment must be attached, because the grant checks use its host
        // activity and a null activity would throw inside filterUngrantedPermissions. The request
        // itself goes through the fragment, so the fragment receives the result.
        if (permissionsArr == null || permissionsArr.size() < 1) {
            return false;
        }
        if (!isRuntimePermissionSupported()) {
            return false;
        }
        List<String> list = filterUngrantedPermissions(mFragment.getActivity(),
                permissionsArr);
        if (list != null && list.size() > 0) {
            String[] perms = new String[list.size()];
            perms = list.toArray(perms);
            mFragment.requestPermissions(perms, requestCode);
        } else {
            return false;
        }
        return true;
    }

    /**
     * 在fragment里仅仅申请指定权限列表中的未有授权的权限，申请前如有提示信息则先显示提示弹窗；
     * 如果已经全部有权限，则返回false, 否则返回true
     */
    @TargetApi(23)
    public boolean requestMissingFragmentPermissionsWithRationale(
            Fragment mFragment, List<String> permissionsArr,
            final int perRequestCode,
            List<PermissionShowMesEntity> dialogEntities) {

        // Same flow as requestMissingPermissionsWithRationale, but the dialog uses the fragment's
        // host activity as its context and the request goes through the fragment.
        if (permissionsArr == null || permissionsArr.size() < 1) {
            return false;
        }
        if (!isRuntimePermissionSupported()) {
            return false;
        }
        List<String> list = filterUngrantedPermissions(mFragment.getActivity(),
                permissionsArr);
        if (list != null && list.size() > 0) {
            if (dialogEntities != null) {
                if (dialogEntities.size() > 0) {
                    showDialog(dialogEntities, mFragment.getActivity());
                }
            }
            String[] perms = new String[list.size()];
            perms = list.toArray(perms);
            mFragment.requestPermissions(perms, perRequestCode);
        } else {
            return false;
        }
        return true;
    }

    /**
     * 显示权限申请，根据拒绝权限的结果弹出，使用alertDialog
     */
    public void showPermissionDialog(final Activity mActivity, String title, String content, String negative, String positive) {
        // Each null or empty argument is replaced with built-in Chinese default text: a prompt
        // title, an explanation that a needed permission is missing, a cancel label and a settings
        // label.
        if (TextUtils.isEmpty(title)) {
            title = "提示信息";
        }
        if (TextUtils.isEmpty(content)) {
            content = "当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【设置】按钮前往设置中心进行权限授权。";
        }
        if (TextUtils.isEmpty(negative)) {
            negative = "取消";
        }
        if (TextUtils.isEmpty(positive)) {
            positive = "设置";
        }
        new AlertDialog.Builder(mActivity).setTitle(title)
                .setMessage(content).setNegativeButton(negative, new DialogInterface.OnClickListener() {
            // The empty listener leaves closing to the AlertDialog's standard button behaviour.
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setPositiveButton(positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The settings page opens first, and then this dialog is closed.
                openAppSettings(mActivity);
                dialog.dismiss();
            }
        }).show();
    }

    public void openAppSettings(Activity mContext) {
        // ACTION_APPLICATION_DETAILS_SETTINGS needs a URI of the form "package:<package name>" to
        // open this app's own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse(packagePrefix + mContext.getPackageName());
        intent.setData(uri);
        mContext.startActivity(intent);
    }

    /**
     * Used only by openAppSettings to build the settings URI.
     */
    public final String packagePrefix = "package:";

    /**
     * 权限授权结果回掉处理,授权失败需要提醒，使用dislog进行提醒
     */
    public boolean handlePermissionResult(Activity mActivity, String[] permissions,
                                          int[] grantResults, String title, String content, String negative, String positive) {
        // The rationale dialog is closed first so it cannot stay over the denial dialog. Empty
        // results (an interrupted request) return false without any dialog. The first non-granted
        // entry shows the settings dialog and returns false.
        dismissDialog();
        // The permissions array is never read; the decision rests only on grantResults.
        if (grantResults == null || grantResults.length < 1) {
            return false;
        }
        // Any value other than PERMISSION_GRANTED (0) counts as a refusal. Example: {0, -1} shows
        // the settings dialog at index 1 and returns false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog(mActivity, title, content, negative, positive);
                return false;
            }
        }
        return true;
    }

}
