/*
 * Drives a one-shot location request in three gated steps: ask for the location permission through
 * XXPermissionsManager, check that GPS is on, then fetch a fix through a fresh LocationUtils while
 * a progress dialog is shown. Each outcome reaches the caller's Callback, with onFailure type 1
 * for permission problems and type 0 for location errors. A null callback is first swapped for a
 * no-op one, so later steps can call it freely. When GPS is off, a non-cancelable dialog can send
 * an Activity to the GPS settings screen, and this class does not retry afterward.
 */
package com.obrovio.voluntarily.loacation.utils.location;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.ralmevan.basics.entity.PermissionShowMesEntity;
import com.ralmevan.basics.ui.dialog.UploadAnimDialogUtils;
import com.ralmevan.basics.ui.dialog.templet.HintTwoBtnTempletDialog;
import com.ralmevan.basics.ui.dialog.templet.listerner.DialogCallbackListener;
import app.permission.GpsUtils;
import com.ralmevan.basics.utils.permission.PermissionShowMessUtils;
import app.util.file.ResourceUtils;
import com.ralmevan.picture.selector.entity.PermissionDefDialogMesEntity;
import com.ralmevan.picture.selector.manager.XXPermissionsManager;
import com.obrovio.voluntarily.loacation.R;

import java.util.List;

public class LocationPermissionUtils {

    //跳转到开启GPS返回后打开定位的参数
    public final int openGPSCode = 101;

    /**
     * Runs asynchronously and reports only through the callback. Text 0 of getShowMes is shown as
     * the rationale with the permission request, and text 1 fills the default denial dialog.
     */
    public void getLocation( final Context context, Callback callback){
        /**
         * 将空回调替换为默认的回调
         */
        final Callback finalCallback = getDefCallback(callback);
        /**
         * 增加动态权限返回的原因展示文案
         */
        List<PermissionShowMesEntity> showList = PermissionShowMessUtils.getDefPermissionShowMesList("定位权限说明",finalCallback.getShowMes(0));
        /**
         *  进行权限请求
         */
        XXPermissionsManager.getInstance().permissionsLocation(context, showList, new XXPermissionsManager.XXPermissionsCallback() {
            @Override
            public void onSuccess(List<String> permissions, boolean isLocation) {
                // isLocation false means the request returned without location access, so it is
                // reported exactly like a denial.
                if (isLocation) {
                    initGPS(context,finalCallback);
                }else {
                    if(finalCallback != null ){
                        finalCallback.onFailure(1,"","定位权限获取失败");
                    }
                }
            }
            @Override
            public void onDenied(List<String> permissions, boolean isAnyDenied) {
                if (finalCallback != null) {
                    finalCallback.onFailure(1, "","定位权限获取失败");
                }
            }
            @Override
            public boolean isIntercept() {
                if (finalCallback != null) {
                    // Returns the callback's isShowDialog(1), which is true unless a subclass
                    // overrides it.
                    return finalCallback.isShowDialog(1);
                }
                return true;
            }
            @Override
            public PermissionDefDialogMesEntity getDefDialogEntity() {
                PermissionDefDialogMesEntity entity = new PermissionDefDialogMesEntity();
                // finalCallback cannot be null here, because getDefCallback replaced a null
                // argument.
                entity.textContext = finalCallback.getShowMes(1);
                return entity;
            }
        });

    }


    /**
     * 空回调的处理
     */
    private Callback getDefCallback(Callback callback){
        // The no-op callback keeps the base isShowDialog and getShowMes, so the default dialogs
        // and texts still apply.
        return (callback == null)?(new Callback() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
            }
            @Override
            public void onFailure(int type,String code, String mess) {
            }
        }):(callback);
    }

    //初始化GPS
    private void initGPS(Context mContext, Callback callback) {
        boolean isOPenGPS = GpsUtils.isGpsEnabled(mContext);
        if (!isOPenGPS) {//GPS未开启
            if (null != callback) {
                // The GPS dialog appears only when isShowDialog(0) returns true, the base default;
                // an override returning false ends the request here with no callback at all.
                if (callback.isShowDialog(0)) {
                    //GPS未开启
                    showGpsDialog(mContext, callback);
                }
            } else {
                //GPS未开启
                showGpsDialog(mContext, callback);
            }
        } else {//GPS已开启
            getThreadLocation(mContext, callback);
        }
    }

    //获取定位信息
    private void getThreadLocation(Context mContext, Callback callback) {
        // The progress dialog opens before the fix is requested and is removed in both
        // LocationUtils callbacks, so success and failure both close it.
        UploadAnimDialogUtils.singletonDialogUtils().showCustomProgressDialog(mContext,"解析位置信息");
        // A new LocationUtils is used for each request, because its one-shot flag stops a reused
        // instance from delivering a second time.
        new LocationUtils().getThreadLocation(new LocationUtils.LocationCallback() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                UploadAnimDialogUtils.singletonDialogUtils().deleteCustomProgressDialog();
                if (null != callback) {
                    callback.onLocationChanged(aMapLocation);
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                UploadAnimDialogUtils.singletonDialogUtils().deleteCustomProgressDialog();
                if (null != callback) {
                    // Location errors arrive as type 0 with the SDK error code or a LocationUtils
                    // code, such as -102 for the timeout.
                    callback.onFailure(0, errCode, errMsg);
                }
            }
        });
    }

    //GPS未开启提示框
    private void showGpsDialog(Context mContext, Callback callback) {
        HintTwoBtnTempletDialog mHintDialog = new HintTwoBtnTempletDialog(mContext);
        mHintDialog.setTitleTextRes(R.string.prompt);
        mHintDialog.setContext(callback.getShowMes(2));
        mHintDialog.setBtnText("取消", "去开启");
        mHintDialog.setListener(new DialogCallbackListener() {
            @Override
            public void clickCallBack(Dialog hintDialog, int stype) {
                if (hintDialog != null) {
                    hintDialog.dismiss();
                }
                // Only stype 1 opens the settings screen; any other value just dismisses the
                // dialog. A context that is not an Activity cannot start it this way, so nothing
                // further happens.
                if (stype == 1) {
                    if (mContext instanceof Activity) {
                        GpsUtils.openGpsSettings((Activity) mContext, openGPSCode);
                    }
                }
            }
        });
        mHintDialog.getLeftBtn().setTextColor(ResourceUtils.getColor(com.ralmevan.basics.R.color.color_666666));
        mHintDialog.setCanceledOnTouchOutside(false);
        // Neither back nor an outside touch closes the dialog, so the user has to pick a button.
        mHintDialog.setCancelable(false);
        mHintDialog.show();
    }


    public static abstract class Callback{

        /**
         * 定位成功的处理
         */
        public abstract void onLocationChanged(AMapLocation aMapLocation);

        /**
         *  错误处理回调
         * @param type  0-定位失败  1-定位权限失败
         * @param code 定位错误代码或者高德定位错误代码
         * @param mes  提示文案
         */
        public abstract void onFailure(int type,String code, String mes);

        /**
         * 是否进行弹窗提示(处理：授权、GPS未开启、定位出错可以设置自己的提示)
         * @param type 0-GPS未开启提示，1-权限提示
         * @return true-弹窗提示不处理 ，false-进行弹窗提示处理
         */
        protected boolean isShowDialog(int type) {
            // The default true shows every dialog; in initGPS a false for type 0 suppresses the
            // GPS prompt.
            return true;
        }
        /**
         * 弹窗需要展示内容的处理
         * @param type 0-权限说明，1-权限提示，2-GPS未开启提示
         */
        protected String getShowMes(int type) {
            String mes = "";
            // Any other type gives an empty string.
            switch (type) {
                case 0:
                    mes = "示例物流需要打开定位，用于同货源位置计算偏移距离和保存当前位置信息，确保数据真实性";
                    break;
                case 1:
                    mes = "未授予当前应用定位权限,无法正常获取手机的定位信息。请前往应用信息->权限中开启定位权限，以正常使用上传装卸车榜单等功能";
                    break;
                case 2:
                    mes = "检查到手机GPS未开启，请开启GPS定位服务后继续操作。";
                    break;
            }
            return mes;
        }
    }
}
