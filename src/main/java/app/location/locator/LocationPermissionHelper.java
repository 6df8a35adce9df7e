package app.location.locator;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.picker2.AppResources;
import app.base.core.ui.loading.LoadingManager;
import app.permission.GpsUtils;
import app.permission.PermissionMessages;
import app.util.file.ResourceUtils;
import app.model2.PermissionDialogEntity;
import app.picker.PermissionManager;
import com.freight.driver.app.R;
import com.amap.api.location.AMapLocation;
import com.ralmevan.basics.entity.PermissionShowMesEntity;
import com.ralmevan.basics.ui.dialog.templet.TwoButtonDialog;

import java.util.List;

/**
 * Desc 定位权限以及GPS设备授权开启处理
 */
public class LocationPermissionHelper {
    /**
     * 打开GPS设置页的请求码
     */
    public final int requestCode;

    public LocationPermissionHelper() {
        this.requestCode = 101;
    }

    /**
     * 定位权限和GPS设备回调
     */
    public static abstract class LocationCallback {
        /**
         * 获取提示内容
         *
         * @param mes 提示信息获取类型 0：默认提示
         *            1：未授予应用定位权限提示
         *            2：手机GPS未开启提示
         * @return 提示内容，其他类型返回空字符串
         */
        protected String getTipMessage(int mes) {
            switch (mes) {
                case 0:
                    return "星途货运需要打开定位，用于同货源位置计算偏移距离和保存当前位置信息，确保数据真实性";
                case 1:
                    return "未授予当前应用定位权限,无法正常获取手机的定位信息。请前往应用信息->权限中开启定位权限，以正常使用上传装卸车榜单等功能";
                case 2:
                    return "检查到手机GPS未开启，请开启GPS定位服务后继续操作。";
                default:
                    return "";
            }
        }

        /**
         * 是否继续对应的提示处理 0：GPS开启提示 1：权限说明
         */
        protected boolean shouldProceed(int type) {
            return true;
        }

        /**
         * 定位成功
         */
        public abstract void onSuccess(AMapLocation aMapLocation);

        /**
         * 定位失败(定位失败、权限获取失败)
         * 分别处理失败类型的提示信息
         *
         * @param errorType 0: 获取定位失败 1: 权限获取失败
         */
        public abstract void onError(int errorType, String errorCode, String errorInfo);
    }

    /**
     * Returns a no-op callback for null, so the rest of the permission flow can call getTipMessage
     * and shouldProceed without null checks.
     */
    private LocationCallback withDefaultCallback(LocationCallback callback) {
        if (callback == null) {
            return new LocationCallback() {
                @Override
                public void onSuccess(AMapLocation aMapLocation) {
                }

                @Override
                public void onError(int errorType, String errorCode, String errorInfo) {
                }
            };
        }
        return callback;
    }

    /**
     * 执行定位操作
     */
    private void fetchLocation(Context context, LocationCallback callback) {
        LoadingManager.getInstance().show(context, "解析位置信息");
        // A new AmapLocator is made for each request, because one instance releases its client and
        // listener after its first result.
        new AmapLocator().requestLocation(new AmapLocator.LocateListener() {
            @Override
            public void onFailure(String errorCode, String locationDetail) {
                LoadingManager.getInstance().dismiss();
                if (callback != null) {
                    callback.onError(0, errorCode, locationDetail);
                }

            }

            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                LoadingManager.getInstance().dismiss();
                if (callback != null) {
                    callback.onSuccess(aMapLocation);
                }
            }
        });
    }

    private void ensureGpsEnabled(Context context, LocationCallback callback) {
        // If GPS is off, no location is requested here. The flow only continues if the user opens
        // GPS in settings and the caller starts it again.
        if (!GpsUtils.isGpsEnabled(context)) {
            if (callback != null) {
                // shouldProceed(0) returning false drops the GPS prompt silently: the callback
                // gets neither onSuccess nor onError.
                if (callback.shouldProceed(0)) {
                    showGpsDialog(context, callback);
                }
            } else {
                // With a null callback the dialog still shows, but showGpsDialog then calls
                // getTipMessage on null. Only requestLocation calls this, and it always passes a
                // non-null callback.
                showGpsDialog(context, callback);
            }
        } else {
            fetchLocation(context, callback);
        }
    }

    /**
     * 打开GPS设备
     */
    private void showGpsDialog(Context context, LocationCallback callback) {
        TwoButtonDialog dialog = new TwoButtonDialog(context);
        dialog.setMessageRes(R.string.open_gps_to_search);
        // The title comes from tip type 2, and the body comes from the string resource.
        dialog.setTitle(callback.getTipMessage(2));
        dialog.setButtonTexts("取消", "去开启");
        dialog.setListener((Dialog dialog1, int stype) -> {
            if (dialog1 != null) dialog1.dismiss();
            // stype 1 is the "去开启" button. Opening settings needs an Activity to deliver
            // requestCode back, so a plain Context only closes the dialog.
            if (stype == 1 && context instanceof Activity) {
                GpsUtils.openGpsSettings((Activity) context, requestCode);
            }
        });
        dialog.getLeftButton().setTextColor(ResourceUtils.getColor(AppResources.ThemeColors.TEXT_PRIMARY));
        // Both flags are off, so the dialog can only be closed with one of its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 申请定位权限
     */
    public void requestLocation(final Context context, LocationCallback callback) {
        // From here on cb is never null, which makes the later cb != null checks always true.
        final LocationCallback cb = withDefaultCallback(callback);
        List<PermissionShowMesEntity> listDescription = PermissionMessages.buildDescription("定位权限说明", cb.getTipMessage(0));
        PermissionManager.getInstance().requestPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, listDescription, new PermissionManager.PermissionCallback() {
            @Override
            public void onResult(List<String> grantedList, boolean allGranted) {
                // A partial grant counts as a failure, and only a full grant goes on to the GPS
                // check.
                if (allGranted) {
                    ensureGpsEnabled(context, cb);
                } else if (cb != null) {
                    cb.onError(1, "", "定位权限获取失败");
                }
            }

            @Override
            public boolean shouldShowRationale() {
                if (cb != null) {
                    // shouldProceed(1) decides whether the rationale is shown before the system
                    // permission request.
                    return cb.shouldProceed(1);
                }
                return true;
            }

            @Override
            public void onDenied(List<String> denyList, boolean permanentlyDenied) {
                if (cb != null) {
                    cb.onError(1, "", "定位权限获取失败");
                }
            }

            @Override
            public PermissionDialogEntity getRationaleEntity() {
                PermissionDialogEntity permissionConfig = new PermissionDialogEntity();
                // Tip type 1 is the message used for the denied-permission guidance.
                permissionConfig.message = cb.getTipMessage(1);
                return permissionConfig;
            }
        });
    }
}
