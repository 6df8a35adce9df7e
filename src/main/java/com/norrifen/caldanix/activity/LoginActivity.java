/*
 * Runs the login screen: it posts the typed credentials together with device details and the
 * comma-joined shipping note numbers stored on the device, then branches on the server reply. A
 * reply without a clydId goes straight to onLoginSuccess, which saves the session fields and opens
 * MainActivity. A reply with a clydId first passes a location permission check, then
 * handleLoginStatus compares the server's userStatus with the local TransportRecord whose
 * shippingNoteNumber matches the reply's clydh. From there it shows a blocking dialog, asks the
 * user to pause or continue the order through LocationTaskManager and LocationReporter, or fetches
 * driver details to build a new record. loginResponse is the state all these steps share, and
 * login sets it before any of them can run.
 */
package com.norrifen.caldanix.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.core.cache.UserCache;
import app.location.upload.ProvinceDao;
import com.app.core.data.cache.upload.entity.TransportRecord;
import app.crash.RequestErrorReporter;
import app.http.HttpRequests;
import core.base.common.http.callback.EntityCallback;
import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import app.util.input.CoordinateFormatter;
import app.device.DeviceInfo;
import app.permission.PermissionHelper;
import app.permission.PermissionNames;
import app.util.file.ResourceUtils;
import app.util.toolkit.ToastUtil;
import app.location.auto.core.util.device.DeviceIdProvider;
import app.location.locator.AmapLocator;
import app.location.task.LocationReporter;
import app.location.task.LocationTaskManager;
import app.config.ApiUrls;
import app.common.PrefKeys;
import app.util.ActivityUtil;
import app.util.PreferenceUtil;
import app.client.core.util.SessionUtil;
import app.ui.base.AppBaseComponent;
import core.main.module.util.startup.LoginFollowUp;
import app.ui.contact.ToastHelper;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import com.amap.api.location.AMapLocation;
import com.ralmevan.basics.ui.dialog.templet.CloseableDialog;
import com.ralmevan.basics.ui.dialog.templet.ThreeButtonDialog;
import com.ralmevan.basics.ui.dialog.templet.listener.DialogItemListener;
import com.obrovio.voluntarily.loacation.hdgq_location.entity.RemarkStrEntity;
import com.caldanix.businessassemblylib.entity.AppConfigGetAllTableResponceEntity;
import com.caldanix.businessassemblylib.entity.dialog.AppConfigGetAllTableEntity;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.LoginBean;
import com.norrifen.caldanix.bean.ResponseDriverDetailItemGroupEntity;
import com.norrifen.caldanix.bean.ResponseLoginServerEntity;
import com.norrifen.caldanix.bean.goods.DriverDetailItemEntity;

import androidx.annotation.NonNull;
import ext.text.lang.util.StringChecks;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each later step reads loginResponse.data.obj without null checks, so the methods below must only
 * run after login has accepted a reply.
 */
public class LoginActivity extends APPBaseActivity {
    private static final String TAG = "LoginActivity";
    @BindView(R.id.login_btn_show_pas)
    ImageView ivShowPassword;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.login_et_username)
    EditText loginEtUsername;
    @BindView(R.id.usernameCloseImage)
    ImageView usernameCloseImage;
    @BindView(R.id.tv_register_xieyi)
    TextView tvRegisterXy;

    private boolean passwordVisible = false;   //密码可见性
    private PermissionHelper permissionHelper;
    /**
     * Set by loadServicePhone from the first ",,,"-separated part of the "mobile" config value,
     * and passed to dialPhone when the hotline text is tapped; it is null until that request
     * succeeds.
     */
    String servicePhone;
    /**
     * Assigned only in login's onSuccess; login accepts it only when data.obj is present with a
     * non-empty token, which the later steps rely on.
     */
    ResponseLoginServerEntity loginResponse;

    /**
     * Reached only when the login reply has a non-empty clydId. When every permission is already
     * granted it goes straight to handleLoginStatus; otherwise a non-cancelable dialog is shown.
     * Button type 1 requests the missing permissions with request code 900, which
     * onRequestPermissionsResult listens for. Any other button only dismisses the dialog, which
     * leaves the user on the login screen with loginResponse still set, so tapping login again
     * repeats the whole flow.
     */
    private void requestLocationPermission() {
        // Created lazily so that onRequestPermissionsResult can reuse the same instance after the
        // system permission dialog closes.
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper();
        }
        String[] locationPerm = new PermissionNames().locationPhoneStateNames();
        if (permissionHelper.checkPermissionsGranted(this, locationPerm)) {
            handleLoginStatus();
        } else {
            ThreeButtonDialog threeButtonDialog = new ThreeButtonDialog(this);
            threeButtonDialog.showTextContent("","您当前未授予项目手机的定位权限，使用当前功能需要授予手机的定位权限，继续使用当前功能请点击“授权”按钮，如点击“授权”按钮如无法弹出授权申请，请到设置页面进行手动授权。","","");
            threeButtonDialog.setListener(new DialogItemListener() {
                @Override
                public void onDialogItem(Dialog dialog, int stype) {
                    if (stype == 1){
                        dialog.dismiss();
                        // The same permission array captured from the enclosing method is
                        // requested, so the check and the request cover the same set.
                        List<String> locationNeed = Arrays.asList(locationPerm);
                        permissionHelper.requestMissingPermissions(LoginActivity.this,locationNeed,900);
                    } else {
                        dialog.dismiss();
                    }
                }

            });
            threeButtonDialog.setCancelable(false);
            threeButtonDialog.show();
        }

    }

    /**
     * Only request code 900 is handled. handleLoginStatus continues only when
     * handlePermissionResult reports success; the four extra arguments are passed as null. If
     * onDestroy has already cleared permissionHelper, the result is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 900) {
            if (permissionHelper != null) {
                if (permissionHelper.handlePermissionResult(LoginActivity.this, permissions, grantResults, null, null, null, null)) {
                    handleLoginStatus();
                }
            }
        }
    }

    /**
     * Ends every successful path. It writes the reply's user fields to preferences and UserCache,
     * binds the push tags, refreshes config and cache through LoginFollowUp, and opens
     * MainActivity with the update check enabled. finish() removes the login screen so Back does
     * not return to it. The loginStatusKey value "1" written here is the same key that login
     * clears when the server answers with flag "N".
     */
    final void onLoginSuccess() {
        PreferenceUtil.put(this, PrefKeys.loginStatusKey, "1");
        PreferenceUtil.put(this, PrefKeys.examineTypeKey, loginResponse.data.obj.examineType);
        PreferenceUtil.put(this, PrefKeys.realNameKey, loginResponse.data.obj.xm);
        PreferenceUtil.put(this, PrefKeys.userTypeKey, loginResponse.data.obj.uesrType);
        PreferenceUtil.put(this, PrefKeys.usernameKey, loginResponse.data.obj.yhm);
        UserCache.getInstance().setToken(loginResponse.data.obj.token);
        UserCache.getInstance().saveUserInfo(loginResponse.data.obj, null, null);
        PreferenceUtil.put(this, PrefKeys.userIdKey, loginResponse.data.obj.id);
        PreferenceUtil.put(this, PrefKeys.contactPhoneKey, loginResponse.data.obj.lxdh);
        // The update block is optional; when it is absent, any terminal and trip ids saved earlier
        // stay in preferences unchanged.
        if (loginResponse.data.update != null) {
            PreferenceUtil.put(this, PrefKeys.terminalIdKey, loginResponse.data.update.tid);
            PreferenceUtil.put(this, PrefKeys.tripIdKey, loginResponse.data.update.trid);
        }
        // User type "1" and any type not listed leave the tag set empty; types "2", "3" and "5"
        // each add one entry before binding.
        Set<String> selected = new HashSet<>();
        switch (loginResponse.data.obj.uesrType) {
            case "1":
                break;
            case "2":
                selected.add("");
                break;
            case "3":
                selected.add("");
                break;
            case "5":
                selected.add("");
                break;
        }
        // Appending "" turns the id into its string form, whatever type the entity uses for it.
        SessionUtil.bindUserTags(getApplicationContext(), selected, loginResponse.data.obj.id + "");
        LoginFollowUp.refreshConfig();
        LoginFollowUp.refreshCache();
        Intent intent = new Intent(this, MainActivity.class);
        //是否检测更新
        intent.putExtra("isUpgrade", true);
        startActivity(intent);

        this.finish();
    }

    /**
     * Only onTextChanged does any work: the clear icon is shown while the field has text and
     * hidden when it is empty. The visibility checks skip setVisibility calls that would not
     * change anything. onCreate registers this watcher after it pre-fills the saved username, so
     * that first fill does not trigger it, which is why onCreate shows the icon itself.
     */
    private void addUsernameWatcher() {
        loginEtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    if (usernameCloseImage != null && usernameCloseImage.getVisibility() != View.INVISIBLE) {
                        usernameCloseImage.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (usernameCloseImage != null && usernameCloseImage.getVisibility() != View.VISIBLE) {
                        usernameCloseImage.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Shown when userStatus is 1. The only action dismisses the dialog and keeps the user on the
     * login screen; no session data has been saved at this point.
     */
    private void showUnfinishedOrderDialog() {
        CloseableDialog unfinishedDialog = new CloseableDialog(this);
        unfinishedDialog.setTextContent("","您在其他手机有未完成的运单，请在原手机上暂停后方可正常登录使用。","");
        unfinishedDialog.setListener(new DialogItemListener() {
            @Override
            public void onDialogItem(Dialog dialog, int stype) {
                dialog.dismiss();
            }
        });
        unfinishedDialog.setCancelable(false);
        unfinishedDialog.show();
    }

    /**
     * Reached after the order has been paused or reported as paused. Closing it finishes
     * LoginActivity without calling onLoginSuccess, so loginStatusKey and the other session fields
     * are never written on this path.
     */
    final void showUnfinishedOrderOnNewPhoneDialog() {
        CloseableDialog unfinishedDialog = new CloseableDialog(this);
        unfinishedDialog.setTextContent("","请在新手机上继续操作未完成的运单。","");
        unfinishedDialog.setListener(new DialogItemListener() {
            @Override
            public void onDialogItem(Dialog dialog, int stype) {
                dialog.dismiss();
                LoginActivity.this.finish();
            }
        });
        unfinishedDialog.setCancelable(false);
        unfinishedDialog.show();
    }

    /**
     * Callers pass exactly one non-null argument: handleLoginStatus passes the matching local
     * record with a null group, and requestDriverDetail in mode 0 passes null with the server
     * details. Whatever the user taps, the method first shows the loading indicator and requests a
     * fresh location; the choice is acted on only once that location arrives. Button type 1 pauses
     * the order; any other button continues on this device.
     */
    private void showOtherDeviceOrderDialog(final TransportRecord provinceTableEntity, final ResponseDriverDetailItemGroupEntity requestGroup) {
        ThreeButtonDialog otherDeviceOrderDialog = new ThreeButtonDialog(this);
        otherDeviceOrderDialog.showTextContent("","检测到其他设备登录，是否在其他设备上操作未完成的运单？需要在其他手机继续操作运单点击“确定”按钮，否则点击“取消”按钮。","","");
        otherDeviceOrderDialog.setListener(new DialogItemListener() {
            @Override
            public void onDialogItem(final Dialog dialog, final int stype) {
                LoadingManager.getInstance().show(LoginActivity.this, "");
                AppBaseComponent appBaseComponent = new AppBaseComponent();
                appBaseComponent.requestLocation(new AmapLocator.LocateListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        LoadingManager.getInstance().dismiss();
                        if (stype == 1) {
                            // With no local record there is no local task to pause, so a pause
                            // status is sent for the server-side SDK info and a pause table built
                            // from the requestGroup details is uploaded. requestGroup is non-null
                            // on this branch because of how the callers pair the arguments.
                            if (provinceTableEntity == null) {
                                //暂停
                                LocationReporter locationReporter = LocationReporter.Companion.getInstance();
                                // clydSdkInfo is optional; when it is missing the status update is
                                // skipped, but the table upload below still runs.
                                if (requestGroup.data.clydSdkInfo != null) {
                                    locationReporter.updateUserStatus(loginResponse.data.obj.token, requestGroup.data.clydSdkInfo.getId(), 0, "pause");
                                }
                                //上传本地
                                LocationReporter.Companion.getInstance().uploadTable(LocationReporter.Companion.getInstance().createSdkInfoTable(
                                        requestGroup.data.obj.clydh,
                                        requestGroup.data.obj.cph,
                                        requestGroup.data.obj.cysxm,
                                        requestGroup.data.obj.platformType,
                                        "pause",
                                        aMapLocation,
                                        -1,
                                        "本地没有数据无法调用接口",
                                        ""));
                                dialog.dismiss();
                                showUnfinishedOrderOnNewPhoneDialog();
                            } else {
                                // With a local record the stored task itself is paused. On failure
                                // the error is toasted and the dialog stays open, so the user can
                                // choose again.
                                LoadingManager.getInstance().show(LoginActivity.this, "");
                                LocationTaskManager locationTaskManager = LocationTaskManager.Companion.getInstance();
                                locationTaskManager.pauseWithLocation(LoginActivity.this, loginResponse.data.obj.token, RemarkStrEntity.INSTANCE.getPauseOne(),
                                        aMapLocation,
                                        provinceTableEntity, new LocationTaskManager.PauseMethodCallback() {
                                    @Override
                                    public void onPauseResult(boolean success, @NonNull String errorMsg) {
                                        LoadingManager.getInstance().dismiss();
                                        if (success) {
                                            dialog.dismiss();
                                            showUnfinishedOrderOnNewPhoneDialog();
                                        } else {
                                            ToastUtil.showText(errorMsg);
                                        }
                                    }
                                });
                            }
                        } else {
                            //开启新任务
                            dialog.dismiss();
                            // With no local record, one is built from the server details and the
                            // task is restarted at the fresh location; the login finishes only if
                            // that restart succeeds, and otherwise the error is toasted.
                            if (provinceTableEntity == null) {
                                TransportRecord entity = createOrderFromGroup(requestGroup);
                                LocationTaskManager locationTaskManager = LocationTaskManager.Companion.getInstance();
                                locationTaskManager.restartWithLocation(LoginActivity.this, loginResponse.data.obj.token, "", aMapLocation, entity, new LocationTaskManager.RestartMethodCallback() {
                                    @Override
                                    public void onRestartResult(boolean success, @NonNull String errorMsg) {
                                        if (success) {
                                            dialog.dismiss();
                                            onLoginSuccess();
                                        } else {
                                            ToastUtil.showText(errorMsg);
                                        }
                                    }
                                });
                            } else {
                                // A matching local record already exists, so the login finishes
                                // without restarting anything.
                                onLoginSuccess();
                            }
                        }
                    }

                    // When the location request fails, the loading indicator is dismissed and the
                    // prompt is left open (it was never dismissed), so the user can press a button
                    // again.
                    @Override
                    public void onFailure(String s, String s1) {
                        LoadingManager.getInstance().dismiss();
                        ToastUtil.showText("");
                    }
                });
            }
        });
        otherDeviceOrderDialog.setCancelable(false);
        otherDeviceOrderDialog.show();
    }

    /**
     * Looks up the first local record, queried by yhm, whose shippingNoteNumber equals the reply's
     * clydh, then branches on userStatus. Status 1 blocks the login. Status 2 prompts the user
     * with the local record, or first fetches driver details in mode 0 when there is none. Any
     * other status logs in directly when a record exists, and otherwise fetches details in mode 1
     * to restart the task. For example, status 0 with no matching record calls
     * requestDriverDetail(..., 1).
     */
    private void handleLoginStatus() {
        //按用户名查询本地保存的运单
        List<TransportRecord> transportRecordList = ProvinceDao.getInstance().queryByUserId(loginResponse.data.obj.yhm);
        TransportRecord provinceTableEntity = null;
        // A null or empty list leaves provinceTableEntity null, which selects the server-detail
        // branches below.
        if (transportRecordList != null && transportRecordList.size() > 0) {
            for (TransportRecord table : transportRecordList) {
                if (StringChecks.equalsText(table.shippingNoteNumber, loginResponse.data.clydh)) {
                    provinceTableEntity = table;
                    break;
                }
            }
        }
        if (loginResponse.data.userStatus == 1) {
            showUnfinishedOrderDialog();
        } else if (loginResponse.data.userStatus == 2) {
            if (provinceTableEntity != null) {
                //提示是否操作运单
                showOtherDeviceOrderDialog(provinceTableEntity, null);
            } else {
                requestDriverDetail(loginResponse.data.obj.token, loginResponse.data.clydId, loginResponse.data.clydh,0);
            }
        } else {
            if (provinceTableEntity != null) {
                onLoginSuccess();
            } else {
                requestDriverDetail(loginResponse.data.obj.token, loginResponse.data.clydId, loginResponse.data.clydh,1);
            }
        }
    }

    /**
     * Posts clydId as "Id" using the login token and parses the reply into
     * ResponseDriverDetailItemGroupEntity. Mode 0 hides the loading indicator and asks the user
     * what to do with the order. Mode 1 builds a record and restarts the task, and keeps the
     * loading indicator up until the restart callback arrives. A failed request, an error, or a
     * reply without data dismisses the loading indicator and leaves the user on the login screen.
     */
    private void requestDriverDetail(String token, String clydId, final String clydh, final int mode) {
        LoadingManager.getInstance().show(this, "");
        PostRequest postRequest = HttpRequests.getRequestWithToken(ApiUrls.DRIVER_DETAIL, token).params("Id", clydId);
        postRequest.execute(new EntityCallback<ResponseDriverDetailItemGroupEntity>() {

            @Override
            public Class<ResponseDriverDetailItemGroupEntity> getEntityClass() {
                return ResponseDriverDetailItemGroupEntity.class;
            }

            @Override
            public void onFailed(String responseBody) {
                LoadingManager.getInstance().dismiss();
                ToastUtil.showText("");
            }

            @Override
            public void onEntity(final ResponseDriverDetailItemGroupEntity requestGroup) {
                if (requestGroup != null && requestGroup.data != null) {
                    if (mode == 0) {
                        LoadingManager.getInstance().dismiss();
                        showOtherDeviceOrderDialog(null, requestGroup);
                    } else{
                        TransportRecord transportRecord = createOrderFromGroup(requestGroup);
                        String remark = "";
                        // The restart remark is set only when the server reports that the last SDK
                        // method was "pause"; in every other case the remark stays empty.
                        if (requestGroup.data.clydSdkInfo != null){
                            if (TextUtils.equals("pause",requestGroup.data.clydSdkInfo.getSdkMethodName())){
                                remark = RemarkStrEntity.INSTANCE.getRestartOne();
                            }
                        }
                        LocationTaskManager locationTaskManager = LocationTaskManager.Companion.getInstance();
                        locationTaskManager.restartTask(LoginActivity.this,loginResponse.data.obj.token,remark,transportRecord,new LocationTaskManager.RestartMethodCallback() {
                            @Override
                            public void onRestartResult(boolean success, @NonNull String errorMsg) {
                                LoadingManager.getInstance().dismiss();
                                if (success){
                                    onLoginSuccess();
                                } else {
                                    ToastUtil.showText(errorMsg);
                                }
                            }
                        });
                    }
                } else {
                    LoadingManager.getInstance().dismiss();
                    ToastUtil.showText("");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoadingManager.getInstance().dismiss();
                ToastUtil.showText("");
            }
        }.setAutoToast(false));
    }
    /**
     * Joins the non-empty shipping note numbers of the user's local records with commas, in the
     * order the query returns them. For example, records "A", "" and "B" give "A,B". The result is
     * null when there are no records or none has a number. Exceptions are caught, and the value
     * joined so far is returned.
     */
    private String getClydhList(ProvinceDao provinceDao, String mobile) {
        String clydhList = null;
        try {
            List<TransportRecord> transportRecordList = provinceDao.queryByUserId(mobile);
            if (transportRecordList != null && transportRecordList.size() > 0) {
                for (TransportRecord entity : transportRecordList) {
                    if (!TextUtils.isEmpty(entity.shippingNoteNumber)) {
                        if (TextUtils.isEmpty(clydhList)) {
                            clydhList = entity.shippingNoteNumber;
                        } else {
                            clydhList += "," + entity.shippingNoteNumber;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return clydhList;
    }
    /**
     * Fetches all app config entries, and for each entry whose key is "mobile" and whose value is
     * non-empty, keeps the part before the first ",,,". That part goes into servicePhone and is
     * shown in tvRegisterXy; if several entries match, the last one wins. For example, "a,,,b"
     * gives "a". Only onSuccess is overridden here.
     */
    private void loadServicePhone() {
        HttpRequests.getRefreshedRequest(ApiUrls.APP_CONFIG_ALL).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                AppConfigGetAllTableResponceEntity appConfigGetTableResponceEntity
                        = JsonUtils.fromJson(response.body(),AppConfigGetAllTableResponceEntity.class);
                if (appConfigGetTableResponceEntity != null
                        && appConfigGetTableResponceEntity.data != null
                        && appConfigGetTableResponceEntity.data.objs != null) {
                    List<AppConfigGetAllTableEntity> appList = appConfigGetTableResponceEntity.data.objs;
                    for (int i = 0; i < appList.size(); i++) {
                        AppConfigGetAllTableEntity appConfigGetTableEntity = appList.get(i);
                        if (TextUtils.equals(appConfigGetTableEntity.key, "mobile")) {
                            String value = appConfigGetTableEntity.value;
                            if (!TextUtils.isEmpty(value)) {
                                String sumStr = ",,,";
                                String[] stringArray = value.split(sumStr);
                                // This guard matters: splitting the value ",,," on ",,," drops the
                                // trailing empty parts and yields a zero-length array, so nothing
                                // is set.
                                if (stringArray.length > 0) {
                                    servicePhone = stringArray[0];
                                    tvRegisterXy.setText("" + servicePhone);
                                }
                            }
                        }

                    }
                }
            }
        });
    }
    /**
     * Copies the server's driver detail fields into a new TransportRecord. userId is the same yhm
     * value that handleLoginStatus queries by, serialNumber is "0000", interval is 0, coordinates
     * pass through CoordinateFormatter, and the numeric platformType becomes a string. It requires
     * jsonGroup.data and loginResponse to be non-null.
     */
    final TransportRecord createOrderFromGroup(ResponseDriverDetailItemGroupEntity jsonGroup){
        DriverDetailItemEntity driverDetailItemEntity = jsonGroup.data.obj;
        TransportRecord entity = new TransportRecord();
        entity.setUserId(loginResponse.data.obj.yhm);
        entity.setClydId(driverDetailItemEntity.clydid);
        entity.setShippingNoteNumber(driverDetailItemEntity.clydh);
        entity.setSerialNumber("0000");
        entity.setVehicleNumber(driverDetailItemEntity.cph);
        entity.setDriverName(driverDetailItemEntity.sjxm);
        entity.setStartAdcode(driverDetailItemEntity.getQydbm());
        entity.setStartLongitude(CoordinateFormatter.format(driverDetailItemEntity.getFhdjd()));
        entity.setStartLatitude(CoordinateFormatter.format(driverDetailItemEntity.getFhdwd()));
        entity.setStartAddress(driverDetailItemEntity.getJtfhdz());
        entity.setEndAdcode(driverDetailItemEntity.getMddbm());
        entity.setEndLongitude(CoordinateFormatter.format(driverDetailItemEntity.getMddjd()));
        entity.setEndLatitude(CoordinateFormatter.format(driverDetailItemEntity.getMddwd()));
        entity.setEndAddress(driverDetailItemEntity.getMddjtdz());
        entity.setInterval(0L);
        entity.setPlatformType(String.valueOf(driverDetailItemEntity.platformType));
        entity.setApplicationIdType(driverDetailItemEntity.applicationIdType);
        return entity;
    }
    /**
     * A null window token is skipped; HIDE_NOT_ALWAYS hides the keyboard unless it was opened
     * explicitly with the forced flag.
     */
    private void hideKeyboard(IBinder token){
        if (token != null){
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(token,InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * Builds the LoginBean from the trimmed fields (the password is encrypted first) plus the
     * device name, the "Android" type, the local shipping note list and the device id. The bean is
     * sent as JSON in a single "params" form field. Flag "N" clears loginStatusKey and shows the
     * server's msg. Flag "Y" needs data.obj with a non-empty token: an empty clydId finishes the
     * login at once, and a non-empty one first goes through the permission check and
     * handleLoginStatus. Any other flag only dismisses the loading indicator.
     */
    private void login() {
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        final ProvinceDao provinceDao = ProvinceDao.getInstance();
        LoginBean loginBean = new LoginBean();
        loginBean.setPassword(ActivityUtil.encryptPassword(loginEtPassword.getText().toString().trim()));
        loginBean.setUsername(loginEtUsername.getText().toString().trim());
        loginBean.setPhoneName(DeviceInfo.getDeviceName());
        loginBean.setPhoneType("Android");
        loginBean.setClydhList(getClydhList(provinceDao, loginEtUsername.getText().toString().trim()));
        loginBean.setPhoneUniqueId(DeviceIdProvider.instance.getDeviceId(LoginActivity.this));//设备唯一识别码
        String loginJson = JsonUtils.toJson(loginBean);
        HttpParams httpParams = new HttpParams();
        httpParams.put("params", loginJson);
        PostRequest postRequest = HttpRequests.getRefreshedRequest(ApiUrls.LOGIN)
                .params(httpParams);
        postRequest.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoadingManager.getInstance().dismiss();
                String errorMessage = response.getException().getMessage();
                // A timeout message gets a toast of its own; every other failure shares the second
                // toast, and in both cases a RequestErrorReporter is then built from the response.
                if (!TextUtils.isEmpty(errorMessage) && errorMessage.contains("Connection timed out")) {
                    ToastUtil.showText("");
                } else {
                    ToastUtil.showText("");
                }

                new RequestErrorReporter(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                LoadingManager.getInstance().dismiss();
                HashMap<String, String> resultMap = HttpRequests.parseResponse(response);
                if (TextUtils.equals("N", resultMap.get("flag"))) {
                    PreferenceUtil.put(LoginActivity.this, PrefKeys.loginStatusKey, "");
                    ToastHelper.showLongText(resultMap.get("msg"));
                }
                if (TextUtils.equals("Y", resultMap.get("flag"))) {
                    String loginJson = response.body();
                    loginResponse = JsonUtils.fromJson(loginJson, ResponseLoginServerEntity.class);
                    if (loginResponse != null && loginResponse.data != null
                            && loginResponse.data.obj != null && !TextUtils.isEmpty(loginResponse.data.obj.token)) {
                        if (StringChecks.isEmptyText(loginResponse.data.clydId)) {
                            onLoginSuccess();
                        } else {
                            requestLocationPermission();
                        }
                    } else {
                        ToastUtil.showText("");
                    }
                }
            }
        });
    }

    /**
     * The fullscreen flag is set before setContentView, and ButterKnife binds the views before any
     * field is used. The saved username, written by onLoginSuccess, is filled in with the caret at
     * its end. The hotline number then loads asynchronously, so the text may update after the
     * screen appears.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        //自动填入用户名
        String storageUsername = PreferenceUtil.get(this, PrefKeys.usernameKey, "").toString();
        if (!TextUtils.isEmpty(storageUsername)) {
            loginEtUsername.setText(storageUsername);
            usernameCloseImage.setVisibility(View.VISIBLE);
            loginEtUsername.setSelection(storageUsername.length());

        }
        addUsernameWatcher();

        loadServicePhone();

    }

    @Override
    protected void onDestroy() {
        // Clearing the helper means a permission result that arrives after destruction skips
        // handleLoginStatus.
        super.onDestroy();
        if (permissionHelper != null) {
            permissionHelper = null;
        }
    }

    /**
     * One handler serves all six bound views; login validation runs here, before any request is
     * sent.
     */
    @OnClick({R.id.login_btn_show_pas, R.id.login_btn_login,
            R.id.login_tv_register, R.id.usernameCloseImage, R.id.login_tv_forgetpsw,
            R.id.tv_register_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.usernameCloseImage:
                loginEtUsername.setText("");
                break;
            case R.id.login_btn_show_pas:
                // The caret position is read before the transformation method is swapped and
                // restored afterwards, so toggling visibility does not move the caret.
                int selectstart = loginEtPassword.getSelectionStart();
                // passwordVisible true means the text is currently shown, so this branch masks it
                // again and switches to the normal eye icon.
                if (passwordVisible) {
                    // 密码可见
                    ivShowPassword.setImageResource(R.drawable.login_small_eye_nomal);
                    loginEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordVisible = false;
                } else {
                    // 密码不可见
                    ivShowPassword.setImageResource(R.drawable.login_small_eye_select);
                    loginEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordVisible = true;
                }
                loginEtPassword.setSelection(selectstart);
                break;
            case R.id.login_btn_login:
                //判断是否输入手机号,输入密码
                if (TextUtils.isEmpty(loginEtUsername.getText().toString().trim())) {
                    ToastHelper.showLongText("请输入手机号！");
                    return;
                } else if (TextUtils.isEmpty(loginEtPassword.getText().toString().trim())) {
                    ToastHelper.showLongText("");
                    return;
                }
                hideKeyboard(view.getWindowToken());
                login();
                break;
            case R.id.login_tv_forgetpsw:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.login_tv_register:
                startActivity(new Intent(this, ChooseRoleActivity.class));
                break;
            // This view shows the service number that loadServicePhone loaded, and tapping it
            // hands that number to dialPhone.
            case R.id.tv_register_xieyi:
                dialPhone(servicePhone);
                break;


        }
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call, so
     * no call permission is needed.
     */
    public void dialPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" +phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
