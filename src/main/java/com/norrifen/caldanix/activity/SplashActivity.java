/*
 * Runs the launch sequence: a first-run agreement dialog, then app-wide setup, a check of the
 * location and storage permissions, SDK setup, a version check and finally a jump to the login or
 * main screen. Control passes through chained callbacks rather than one linear method. onCreate
 * calls showPrivacyDialog, whose agree path calls initApp. initApp hands a background task that
 * posts checkPermissions back to the handler. Every branch of the permission step ends in
 * startInitAndCheck, either directly or through onRequestPermissionsResult. checkVersion ends the
 * splash through jumpToNextScreen, either at once or after the update dialog's callback.
 */
package com.norrifen.caldanix.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.addon.base.lib.core.sdk.AddonSdk;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;
import app.App;
import app.base.core.cache.UserCache;
import app.cache.model.SessionInfo;
import com.basics.core.config.GlobalConfig;
import app.http.HttpRequests;
import com.basics.core.http.callback.ResultCallback;
import app.base.core.json.JsonUtils;
import app.base.core.ui.activity.manager.ActivityManager;
import app.storage.DeviceUtils;
import com.basics.core.utils.helper.update.UpdateDialog;
import com.basics.core.utils.helper.update.UpdateInfo;
import app.util.file.ResourceUtils;
import app.util.thread.ThreadUtils;
import com.library.core.app.init.SdkInitializer;
import com.library.core.app.page.common.StartupHelper;
import business.assembly.config.ModelConfiguration;
import com.project.core.constant.ApiConstants;
import app.config.ApiUrls;
import com.norrifen.caldanix.commen.Urls;
import app.common.PrefKeys;
import com.project.core.delegate.AppEventHandler;
import com.project.core.feature.config.ProjectConfigProvider;
import com.norrifen.caldanix.utils.SpUtils;
import com.project.core.utils.SwitchUtils;
import com.project.core.utils.project.ProjectHelper;
import com.caldanix.businessassemblylib.entity.AppConfigGetAllTableResponceEntity;
import com.caldanix.businessassemblylib.entity.dialog.AppConfigGetAllTableEntity;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.ProjectUserEntity;
import com.norrifen.caldanix.bean.updata.ResponceVersionEntity;
import com.norrifen.caldanix.views.dialogs.UserAgreementDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SplashActivity extends APPBaseActivity {

	/**
	 * Static reference set in onCreate so other code can reach the running splash screen through
	 * getInstance.
	 */
	public static SplashActivity instance = null;
	/**
	 * Created when the activity is constructed, so work posted to it from the background task runs
	 * on the thread that built the activity.
	 */
	private Handler handler = new Handler();
	public static int storagePermissionRequestCode = 3;
	public static int locationPermissionRequestCode = 7;
	public static int unusedRequestCode = 8;
	private List<String> missingPermissions;
	private UpdateDialog updateDialog;

	/**
	 * Runs on a worker thread started by initApp. It reads the remote switch, stores the inverse
	 * in GlobalConfig.switchClosed, and posts checkPermissions back through the handler so the
	 * permission dialog is built off the worker thread.
	 */
	private Runnable iniMapPrivacyTask = new Runnable() {
		@Override
		public void run() {
			if (SwitchUtils.isOpen(ApiConstants.SWITCH_CHECK)) {
				GlobalConfig.switchClosed = false;
			} else {
				GlobalConfig.switchClosed = true;
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					checkPermissions();
				}
			});
		}
	};

	public static SplashActivity getInstance() {
		return instance;
	}

	/**
	 * Without a cached user that has a non-empty yhm, the server is never asked and the app moves
	 * on at once. Otherwise the version request is sent asynchronously and ProjectHelper.refresh
	 * runs right after sending, without waiting for the reply.
	 */
	private void checkVersion() {
		ProjectUserEntity projectUserEntity = UserCache.getInstance().getUser(null, ProjectUserEntity.class);
		if (projectUserEntity == null || TextUtils.isEmpty(projectUserEntity.yhm)) {
			jumpToNextScreen();
			return;
		}
		HashMap hashMap = new HashMap();
		hashMap.put("appType", 1);
		hashMap.put("userId", projectUserEntity.yhm);
		hashMap.put("projId", ProjectHelper.getProjectId());
		HttpRequests.postJson(Urls.UPVERSION_UPVERSIONFORANDROIDALL, JsonUtils.toJson(hashMap)).execute(new ResultCallback<ResponceVersionEntity>() {
			@Override
			public Class<ResponceVersionEntity> getResultClass() {
				return ResponceVersionEntity.class;
			}

			@Override
			public void onResult(ResponceVersionEntity jsonBean) {
				// Moves on unless an update is both offered and newer. For example, local code 5
				// and server code 6 with different version names and sftx of 0 shows the dialog.
				// An sftx of -1, equal names, or a local code of 6 or more skips it.
				if (jsonBean == null || jsonBean.data == null
						|| jsonBean.data.sftx == -1
						|| App.getInstance().appVersionName.equals(jsonBean.data.getAppVersionName())
						|| App.getInstance().appVersionCode >= jsonBean.data.getAppVersion()) {
					jumpToNextScreen();
				} else {
					showUpdateDialog(jsonBean);
				}
			}

			@Override
			public void onMessage(String result) {

			}

			// A failed request is not fatal; startup continues as if no update existed.
			@Override
			public void onFailure(Throwable throwable) {
				jumpToNextScreen();
			}
		});

		ProjectHelper.refresh();
	}

	/**
	 * Only a stored login state of exactly "1" opens the main screen; an empty or any other value
	 * opens the login screen. The splash then finishes, so Back does not return to it.
	 */
	private void jumpToNextScreen() {
		StartupHelper.onStartupFinished(this);
		Intent intent = new Intent();
		String isLogin = (String) SpUtils.get(this, PrefKeys.LOGIN_STATE, "");
		if(TextUtils.isEmpty(isLogin) || !TextUtils.equals("1", isLogin)){
			intent.setClass(this, LoginActivity.class);
		}else{
			intent.setClass(this, MainActivity.class);
		}
		startActivity(intent);
		finish();
	}

	/**
	 * The agreement dialog appears only while the session marks this as the first open. Agreeing
	 * clears that flag before initApp, so later launches go straight to initApp.
	 */
	private void showPrivacyDialog() {
		if (UserCache.getInstance().isFirstOpen()) {
			UserAgreementDialog agreementDialog = new UserAgreementDialog(this);
			agreementDialog.setAgreementListener(new UserAgreementDialog.AgreementClickListener() {
				@Override
				public void onAgreementAction(Dialog dialog, int btnStype, int xyStype) {
					switch (btnStype) {
						case 1:
							//同意
							SessionInfo sessionInfo = UserCache.getInstance().getSessionInfo(null);
							sessionInfo.firstOpen = false;
							UserCache.getInstance().saveSessionInfo(sessionInfo, null, null);
							initApp();
							if (dialog != null)
								dialog.dismiss();
							break;
						case 2:
							//取消
							finish();
							if (dialog != null)
								dialog.dismiss();
							break;
						case 3:
							//查看协议
							if (xyStype == 1) {
								Intent intent = new Intent(SplashActivity.this, AgreementActivity.class);
								intent.putExtra("type", 0);
								startActivity(intent);
							} else {
								Intent intent = new Intent(SplashActivity.this, AgreementActivity.class);
								intent.putExtra("type", 1);
								startActivity(intent);
							}
							break;
					}
				}
			});
			agreementDialog.getContentView().setTextColor(ResourceUtils.getColor(R.color.color_666666));
			// Neither an outside touch nor Back can dismiss the dialog, so the user must choose
			// one of its buttons.
			agreementDialog.setCanceledOnTouchOutside(false);
			agreementDialog.setCancelable(false);
			agreementDialog.show();

		} else {
			initApp();
		}
	}

	/**
	 * Records the pending upgrade on App as a flag plus the response serialized to JSON, so it can
	 * be read after the splash is gone. A new dialog is built only when none exists or the current
	 * one is not showing, so a visible one is kept rather than replaced. Its callback,
	 * continueAfterUpdate, resumes startup.
	 */
	private synchronized void showUpdateDialog(ResponceVersionEntity jsonBean) {
		App.getInstance().upgradeRequired = true;
		App.getInstance().upgradeInfo = JsonUtils.toJson(jsonBean);
		UpdateInfo updateItem = new UpdateInfo();
		updateItem.downloadUrl = jsonBean.data.downloadUrl;
		updateItem.adapterCode = jsonBean.data.adapterCode;
		updateItem.description = jsonBean.data.text;
		updateItem.updateType = 1;
		updateItem.sftx = jsonBean.data.sftx;
		if (updateDialog == null || !updateDialog.isShowing()) {
			updateDialog = new UpdateDialog(this, updateItem, 1, this::continueAfterUpdate);
		}
	}

	/**
	 * Sets push options, then calls JPushInterface.init last, so init runs with those options
	 * already applied.
	 */
	private void initPushSdk() {
		JPushInterface.setDebugMode(false); //设置开启日志,发布时请关闭日志
		JCollectionAuth.setAuth(App.getInstance().getContext(), true);

		JPushInterface.setSmartPushEnable(App.getInstance().getContext(), false);
		JPushInterface.setGeofenceEnable(App.getInstance().getContext(), false);

		JCollectionAuth.enableAutoWakeup(App.getInstance().getContext(), false);

		JPushInterface.setLinkMergeEnable(App.getInstance().getContext(), false);
		JPushInterface.init(this);
	}

	/**
	 * Both map modules are told that the privacy notice was shown and accepted before
	 * SdkInitializer.init runs. Startup only reaches this after the agreement step.
	 */
	private void initMapPrivacy() {
		//高德隐私合规
		ServiceSettings.updatePrivacyShow(App.getInstance().context, true, true);
		ServiceSettings.updatePrivacyAgree(App.getInstance().context, true);
		AMapLocationClient.updatePrivacyShow(App.getInstance().context, true, true);
		AMapLocationClient.updatePrivacyAgree(App.getInstance().context, true);
		AddonSdk.setDebug(false);
		SdkInitializer.init(getApplication());
	}

	/**
	 * Starts the config fetch and the background switch check without waiting for either. The
	 * permission flow continues from the background task, not from this method.
	 */
	public void initApp() {
		App.getInstance().attachActivity(this);
		fetchAppConfig();
		ThreadUtils.openSonThread(iniMapPrivacyTask);
		ModelConfiguration.getInstance().registerCallback(new ProjectConfigProvider());
		App.getInstance().setEventHandler(new AppEventHandler());
		DeviceUtils.clearPicturesAsync();
	}

	/**
	 * Skipped entirely when the session says permissions need no check. Otherwise the list is
	 * rebuilt from scratch each call, so labels from an earlier pass cannot linger.
	 */
	public void checkPermissions() {
		if (UserCache.getInstance().getSessionInfo(null).shouldCheckPermissions()) {
			if (missingPermissions == null) {
				missingPermissions = new ArrayList<>();
			} else {
				missingPermissions.clear();
			}
			if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				missingPermissions.add("GPS");
				if (ActivityCompat.shouldShowRequestPermissionRationale(SplashActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
				} else {
				}
			}
			if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				missingPermissions.add("SDcard");
				if (ActivityCompat.shouldShowRequestPermissionRationale(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				} else {
				}
			}
			// Each row in the explanation layout is shown only for a permission that is still
			// missing.
			if (missingPermissions.size() > 0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				View v1 = View.inflate(this, R.layout.view_permissions_dialog, null);
				LinearLayout ll_permission_sdcard = v1.findViewById(R.id.ll_permission_sdcard);
				LinearLayout ll_permission_location = v1.findViewById(R.id.ll_permission_location);
				if (missingPermissions.contains("GPS")) {
					ll_permission_location.setVisibility(View.VISIBLE);
				} else {
					ll_permission_location.setVisibility(View.GONE);
				}
				if (missingPermissions.contains("SDcard")) {
					ll_permission_sdcard.setVisibility(View.VISIBLE);
				} else {
					ll_permission_sdcard.setVisibility(View.GONE);
				}
				builder.setCancelable(false);
				builder.setView(v1).setTitle("温馨提示")
						.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Requests only what is missing. For example, a list holding just
								// "SDcard" asks for storage with storagePermissionRequestCode,
								// while both labels ask for location and storage together in one
								// request.
								if (missingPermissions.size() == 1) {
									if (missingPermissions.get(0).equals("GPS")) {
										ActivityCompat.requestPermissions(SplashActivity.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, locationPermissionRequestCode);
									} else {
										ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, storagePermissionRequestCode);
									}
								} else if (missingPermissions.size() == 2) {
									ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12);
								}
								dialog.dismiss();
							}
						})
						.create().show();
			} else {
				// Nothing is missing, so setup and the version check run without any prompt.
				startInitAndCheck();
			}
		} else {
			startInitAndCheck();
		}
	}

	private void continueAfterUpdate() {
		jumpToNextScreen();
	}

	/**
	 * SDKs are initialized before the version request, so push and map setup happen even if the
	 * check ends the splash right away.
	 */
	public void startInitAndCheck() {
		initSdk();
		checkVersion();
	}

	/**
	 * Builds an intent for this app's settings page. On API level 9 and above it uses the
	 * application-details action with a package URI; on older levels it targets the settings
	 * component by class name.
	 */
	private Intent buildAppSettingsIntent() {
		Intent intent = new Intent();
		intent.addFlags(268435456);
		if (Build.VERSION.SDK_INT >= 9) {
			intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
			intent.setData(Uri.fromParts("package", this.getPackageName(), (String)null));
		} else if (Build.VERSION.SDK_INT <= 8) {
			intent.setAction("android.intent.action.VIEW");
			intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
			intent.putExtra("com.android.settings.ApplicationPkgName", this.getPackageName());
		}

		return intent;
	}

	/**
	 * The dialog cannot be dismissed without pressing its only button, which opens the app
	 * settings page and finishes the splash.
	 */
	public void showSettingsDialog(String content) {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
		//禁止返回键和外部
		localBuilder.setCancelable(false);
		localBuilder.setMessage(content).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = buildAppSettingsIntent();
				startActivity(intent);
				finish();
				dialog.dismiss();
			}
		}).show();
	}

	/**
	 * Both buttons finish every activity tracked by ActivityManager; the settings button first
	 * opens system settings. The dialog is shown only while isActive is true.
	 */
	public void showNoNetworkDialog(){
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this).setTitle(ResourceUtils.getString(R.string.mistake)).setMessage(ResourceUtils.getString(R.string.noNetwork));
		localBuilder.setPositiveButton(ResourceUtils.getString(R.string.setting), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dia, int which) {
				Intent intent = new Intent(Settings.ACTION_SETTINGS);
				startActivity(intent);
				ActivityManager.getInstance().finishAll();
			}
		}).setNegativeButton(ResourceUtils.getString(R.string.confirm), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dia, int which) {
				ActivityManager.getInstance().finishAll();
			}
		});
		if (isActive) {
			localBuilder.setCancelable(false).show();
		}
	}

	/**
	 * Looks through the config list for the jurisdiction_intercept key and stops at the first
	 * match. Boolean.valueOf yields true only for "true" in any letter case, so any other value
	 * stores false in the session. A null body, data or list, or a failed request, leaves the
	 * session as it was.
	 */
	private void fetchAppConfig() {
		HttpRequests.getAuthRequest(ApiUrls.APP_CONFIG_ALL).execute(new StringCallback() {

			@Override
			public void onSuccess(Response<String> response) {
				AppConfigGetAllTableResponceEntity responceEntity = JsonUtils.fromJson(response.body(), AppConfigGetAllTableResponceEntity.class);
				if (null == responceEntity || null == responceEntity.data || null == responceEntity.data.objs) {
					return;
				}
				List<AppConfigGetAllTableEntity> ssz = responceEntity.data.objs;
				for (int i = 0; i < ssz.size(); i++) {
					AppConfigGetAllTableEntity tableEntity = ssz.get(i);
					if(TextUtils.equals(tableEntity.key, "jurisdiction_intercept")){
						try {
							Boolean forcibleJurisdiction = Boolean.valueOf(tableEntity.value);
							SessionInfo sessionInfo = UserCache.getInstance().getSessionInfo(null);
							sessionInfo.setForcibleJurisdiction(forcibleJurisdiction);
							UserCache.getInstance().saveSessionInfo(sessionInfo,null,null);
							break;
						}catch (Exception e){

						}
					}
				}
			}

			@Override
			public void onError(Response<String> response) {
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		// Set before showPrivacyDialog so getInstance is valid during any step that startup
		// triggers.
		instance = this;
		showPrivacyDialog();
	}

	private void initSdk() {
		initPushSdk();
		initMapPrivacy();
	}

	/**
	 * Releases the update dialog so it does not outlive the activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler = null;
		if (updateDialog != null) {
			updateDialog.release();
			updateDialog = null;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Startup continues whatever the user chose, including any request code, so a denied
		// permission does not stop the flow.
		startInitAndCheck();
	}

	private void initViews() {
	}
}
