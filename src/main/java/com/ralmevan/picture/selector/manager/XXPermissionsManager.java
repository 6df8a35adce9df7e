package com.ralmevan.picture.selector.manager;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralmevan.basics.entity.PermissionShowMesEntity;
import com.ralmevan.basics.ui.dialog.templet.PermissionShowMesDialog;
import com.ralmevan.picture.selector.entity.PermissionDefDialogMesEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Asks for runtime permissions (camera, location) from any screen and shows the "permission missing" tips
 * dialog that leads to the app's settings page.
 */
public class XXPermissionsManager {

    private static volatile XXPermissionsManager instance;

    private XXPermissionsManager() {
    }

    public static XXPermissionsManager getInstance() {
        if (instance == null) {
            synchronized (XXPermissionsManager.class) {
                if (instance == null) {
                    instance = new XXPermissionsManager();
                }
            }
        }
        return instance;
    }

    public void permissionsCamera(Context context, XXPermissionsCallback callback) {
        request(context, null, new String[]{Manifest.permission.CAMERA}, callback);
    }

    public void permissionsLocation(Context context, List<PermissionShowMesEntity> showList, XXPermissionsCallback callback) {
        request(context, showList, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, callback);
    }

    /** Tells why a permission is needed; type 0 = closed, 1 = went to the settings page. */
    public void showTipsDialog(final Context context, PermissionDefDialogMesEntity entity, List<String> permissions,
                               final TipsDialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(TextUtils.isEmpty(entity.title) ? "权限缺失" : entity.title)
                .setMessage(entity.textContext)
                .setCancelable(false)
                .setNegativeButton(TextUtils.isEmpty(entity.abolish) ? "取消" : entity.abolish, (dialog, which) -> {
                    if (callback != null) {
                        callback.clickType(0);
                    }
                });
        if (!TextUtils.isEmpty(entity.setting) || TextUtils.isEmpty(entity.abolish)) {
            builder.setPositiveButton(TextUtils.isEmpty(entity.setting) ? "去设置" : entity.setting, (dialog, which) -> {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                if (callback != null) {
                    callback.clickType(1);
                }
            });
        }
        builder.show();
    }

    private void request(final Context context, List<PermissionShowMesEntity> showList, final String[] names,
                         final XXPermissionsCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            callback.onSuccess(Arrays.asList(names), true);
            return;
        }
        if (!(context instanceof FragmentActivity)) {
            callback.onDenied(missing, false);
            return;
        }
        final FragmentActivity activity = (FragmentActivity) context;
        final PermissionShowMesDialog showDialog = showList == null ? null : new PermissionShowMesDialog(activity);
        if (showDialog != null) {
            showDialog.setEntities(showList);
            showDialog.setCanceledOnTouchOutside(false);
            showDialog.show();
        }
        RequestFragment fragment = new RequestFragment();
        fragment.names = missing.toArray(new String[0]);
        fragment.result = result -> {
            if (showDialog != null && showDialog.isShowing()) {
                showDialog.dismiss();
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String name : names) {
                Boolean ok = result.get(name);
                if (ok == null) {
                    ok = ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
                }
                if (ok) {
                    granted.add(name);
                } else {
                    denied.add(name);
                }
            }
            if (denied.isEmpty()) {
                callback.onSuccess(granted, true);
                return;
            }
            if (!granted.isEmpty()) {
                callback.onSuccess(granted, false);
            }
            boolean never = false;
            for (String name : denied) {
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
            }
            callback.onDenied(denied, never);
            if (never && callback.isIntercept() && callback.getDefDialogEntity() != null) {
                showTipsDialog(activity, callback.getDefDialogEntity(), denied, null);
            }
        };
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "xx_permissions").commitAllowingStateLoss();
    }

    /** Headless fragment that asks the system once and removes itself. */
    public static class RequestFragment extends Fragment {
        String[] names;
        ResultListener result;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), map -> {
                    if (result != null) {
                        result.onResult(map);
                    }
                    getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                });

        @Override
        public void onStart() {
            super.onStart();
            if (names != null) {
                launcher.launch(names);
                names = null;
            }
        }
    }

    interface ResultListener {
        void onResult(Map<String, Boolean> result);
    }

    public interface XXPermissionsCallback {
        /** all: every permission asked for was granted. */
        void onSuccess(List<String> permissions, boolean all);

        /** never: the user chose "don't ask again" for at least one of them. */
        void onDenied(List<String> permissions, boolean never);

        /** true: the manager shows the tips dialog itself when a permission is refused for good. */
        default boolean isIntercept() {
            return false;
        }

        default PermissionDefDialogMesEntity getDefDialogEntity() {
            return null;
        }
    }

    public interface TipsDialogCallback {
        void clickType(int type);
    }
}
