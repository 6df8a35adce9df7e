package app.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.model2.PermissionDialogEntity;
import app.permission.PermissionMessages;

import com.ralmevan.basics.entity.PermissionShowMesEntity;
import com.ralmevan.basics.ui.dialog.templet.PermissionShowMesDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runtime permission requests from any screen. While the system prompt is up, the descriptions
 * explain what each permission is for. The answer comes through PermissionCallback: onResult with
 * the granted permissions when any was granted, onDenied with the refused ones when any was
 * refused. After a refusal the callback's rationale, if it wants one, points the user to the
 * app's settings page.
 */
public class PermissionManager {

    private static volatile PermissionManager instance;

    private final AtomicInteger nextKey = new AtomicInteger();

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Asks for one permission; description says why it is needed.
     */
    public void requestPermission(Context context, String permission, String description, PermissionCallback callback) {
        requestPermissions(context, new String[]{permission}, PermissionMessages.buildDescription("权限说明", description), callback);
    }

    /**
     * Asks for the permissions without an explanation dialog.
     */
    public void requestPermissions(Context context, String[] permissions, PermissionCallback callback) {
        requestPermissions(context, permissions, null, callback);
    }

    /**
     * Asks for the permissions that are not granted yet. context has to be the screen's Activity
     * (an androidx ComponentActivity), which delivers the system prompt's answer.
     */
    public void requestPermissions(final Context context, final String[] permissions,
                                   List<PermissionShowMesEntity> descriptions, final PermissionCallback callback) {
        final List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onResult(Arrays.asList(permissions), true);
            return;
        }
        if (!(context instanceof ComponentActivity)) {
            callback.onDenied(missing, false);
            return;
        }
        final ComponentActivity activity = (ComponentActivity) context;
        final PermissionShowMesDialog descriptionDialog;
        if (descriptions != null && !descriptions.isEmpty()) {
            descriptionDialog = new PermissionShowMesDialog(activity);
            descriptionDialog.setEntities(descriptions);
            descriptionDialog.setCanceledOnTouchOutside(false);
            descriptionDialog.show();
        } else {
            descriptionDialog = null;
        }
        // The launcher is registered for this one request and unregistered once it has answered.
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(
                "PermissionManager#" + nextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher[0].unregister();
                        if (descriptionDialog != null && descriptionDialog.isShowing()) {
                            descriptionDialog.dismiss();
                        }
                        onPermissionResult(activity, permissions, missing, result, callback);
                    }
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    private void onPermissionResult(ComponentActivity activity, String[] permissions, List<String> asked,
                                    Map<String, Boolean> result, PermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!asked.contains(permission) || Boolean.TRUE.equals(result.get(permission))) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (!granted.isEmpty()) {
            callback.onResult(granted, denied.isEmpty());
        }
        if (denied.isEmpty()) {
            return;
        }
        // A refused permission the system no longer explains was refused for good ("don't ask
        // again"); only the settings page can grant it now.
        boolean never = false;
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                never = true;
                break;
            }
        }
        callback.onDenied(denied, never);
        if (callback.shouldShowRationale()) {
            showRationaleDialog(activity, callback.getRationaleEntity(), denied, null);
        }
    }

    /**
     * Tells why the refused permissions are needed and offers the app's settings page. The
     * listener, when given, hears which button closed the dialog: 0 for the close button, 1 for
     * settings.
     */
    public void showRationaleDialog(final Context context, PermissionDialogEntity entity, List<String> permissions,
                                    final CancelListener listener) {
        String title = entity == null || TextUtils.isEmpty(entity.title) ? "权限缺失" : entity.title;
        String message = entity == null ? null : entity.message;
        if (TextUtils.isEmpty(message)) {
            message = "当前应用缺少必要权限，该功能暂时无法使用。请前往应用信息->权限中开启相关权限。";
        }
        String closeText = entity == null || TextUtils.isEmpty(entity.buttonText) ? "取消" : entity.buttonText;
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(closeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onCancel(0);
                        }
                    }
                })
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        if (listener != null) {
                            listener.onCancel(1);
                        }
                    }
                })
                .show();
    }

    public interface PermissionCallback {
        /**
         * @param permissions the granted permissions
         * @param all         true when every requested permission is granted
         */
        void onResult(List<String> permissions, boolean all);

        /**
         * @param permissions the refused permissions
         * @param never       true when one was refused for good and only settings can grant it
         */
        void onDenied(List<String> permissions, boolean never);

        /**
         * Whether to show getRationaleEntity after a refusal.
         */
        boolean shouldShowRationale();

        PermissionDialogEntity getRationaleEntity();
    }

    public interface CancelListener {
        void onCancel(int btnIndex);
    }
}
