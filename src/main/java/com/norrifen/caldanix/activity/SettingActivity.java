/*
 * Runs the settings screen: after the layout is bound, it shows the image-cache size and the
 * installed version name, and hides some rows depending on the cached user's type. A single click
 * handler then routes each row either to another screen or to a network call for logout, version
 * checking, the pay-password status check or WeChat official-account unbinding. Each network call
 * shows a loading indicator and dismisses it in its callback. The cache label is both displayed
 * and read back when clearing, and the update dialog created by the version check lives in a field
 * until onDestroy releases it.
 */
package com.norrifen.caldanix.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.App;
import app.http.HttpRequests;
import app.base.lib.http.callback.JsonCallback;
import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import app.base.core.cache.UserCache;
import app.task.state.TaskState;
import app.base.lib.util.task.state.UpdateTaskDialog;
import app.util.toolkit.ToastUtil;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.common.PrefKeys;
import app.util.ActivityUtil;
import core.app.main.util.CacheUtil;
import app.util.PreferenceUtil;
import app.client.core.util.SessionUtil;
import app.main.core.util.project.AppProjectUtil;
import app.ui.contact.ToastHelper;
import app.config.ApiConfig;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import com.ralmevan.basics.entity.CommenResponse;
import com.ralmevan.basics.entity.UserEntity;
import com.ralmevan.basics.ui.dialog.templet.CloseableDialog;
import com.ralmevan.basics.ui.dialog.templet.ThreeButtonDialog;
import com.ralmevan.basics.ui.dialog.templet.listener.DialogItemListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.caldanix.qrpay.entity.bank.IsSetPasswordEntity;
import com.caldanix.qrpay.entity.bank.IsSetPasswordResponceEntity;
import com.caldanix.qrpay.ui.activity.ForgetPayPasswordActivity;
import com.caldanix.qrpay.ui.activity.UpdataPayPasswordActivity;
import com.caldanix.qrpay.ui.activity.bank.InitPayPasswordActivity;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.setting.UpdateMobileActivity;
import com.norrifen.caldanix.activity.user_info.LogoutAccountOneActivity;
import com.norrifen.caldanix.activity.user_info.NotificationActivity;
import com.norrifen.caldanix.bean.ResponseWechatPublicAccountEntity;
import com.norrifen.caldanix.bean.setting.WechatPublicAccountEntity;
import com.norrifen.caldanix.bean.updata.ResponceVersionEntity;
import com.norrifen.caldanix.bean.updata.VersionBean;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends APPBaseActivity {
	/**
	 * 左上角返回按钮
	 */
	@BindView(R.id.iv_back)
	ImageView ivBack;
	/**
	 * 左上角的返回按钮+文字 返回键的容器
	 */
	@BindView(R.id.iv_title_back)
	RelativeLayout ivTitleBack;
	/**
	 * 标题
	 */
	@BindView(R.id.tv_title)
	TextView tvTitle;
	/**
	 * 退出当前登录账号的按钮
	 */
	@BindView(R.id.btn_quite_login)
	Button btnQuiteLogin;
	/**
	 * 显示缓存的详情    
	 */
	@BindView(R.id.tv_setting_cacheDetail)
	TextView tv_setting_cacheDetail;
	/**
	 * 版本号
	 */
	@BindView(R.id.tv_setting_versionDetail)
	TextView tv_setting_versionDetail;
	/**
	 * 标题右侧文字容器+文字
	 */
	@BindView(R.id.rl_title_right)
	RelativeLayout rlTitleRight;
	/**
	 * 标题右侧文字容器+文字
	 */
	@BindView(R.id.tv_title_right)
	TextView tvTitleRight;
	/**
	 * ImageView 按钮
	 */
	@BindView(R.id.iv_title_right)
	ImageView ivTitleRight;

	/**
	 * 提示音模式
	 */
	@BindView(R.id.ll_volum_play)
	LinearLayout llVolumPlay;

	/**
	 * 检查信息提醒
	 */
	@BindView(R.id.ll_check_tips)
	LinearLayout llCheckTips;

	/**
	 * 消息提醒
	 */
	@BindView(R.id.ll_mes_tips)
	LinearLayout llMesTips;

	/**
	 * 修改密码
	 */
	@BindView(R.id.ll_reset_password)
	LinearLayout llResetPassword;

	/**
	 * 修改支付密码
	 */
	@BindView(R.id.ll_reset_pay_password)
	LinearLayout llResetPayPassword;

	/**
	 * 忘记支付密码
	 */
	@BindView(R.id.ll_forget_pay_password)
	LinearLayout llForgetPayPassword;

	/**
	 * 关于平台
	 */
	@BindView(R.id.ll_about_us)
	LinearLayout llAboutUs;

	/**
	 * 关于隐私政策
	 */
	@BindView(R.id.ll_about_yszc)
	LinearLayout llAboutYszc;
	/**
	 * 顶部标题栏
	 */
	@BindView(R.id.titlebar)
	LinearLayout titlebar;

	/**
	 * Set only when the version check finds a newer build; held here so onDestroy can release it
	 * with the screen.
	 */
	private UpdateTaskDialog updateDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before ButterKnife.bind, and binding must happen before
		// initViews, because initViews reads the bound fields.
		setContentView(R.layout.activity_setting);
		ButterKnife.bind(this);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when no newer version was found or no check was run, so the release is guarded.
		if (updateDialog != null) {
			updateDialog.release();
			updateDialog = null;
		}
	}

	/**
	 * Every listed id routes to this one method; any new clickable row must be added both to this
	 * annotation and to the switch below.
	 */
	@OnClick({R.id.iv_title_back, R.id.btn_quite_login, R.id.ll_clear_cache, R.id.ll_notification, R.id.ll_reset_password, R.id.ll_reset_pay_password, R.id.ll_forget_pay_password, R.id.ll_logout_account, R.id.ll_version_info,R.id.ll_reset_mobile,R.id.ll_about_us,R.id.ll_about_yhxy,R.id.ll_logout_wxgzh,R.id.ll_about_grxxsjqd,R.id.ll_about_dsfxxgxqd,R.id.ll_about_yszc})
	public void onViewClicked(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.iv_title_back:
				finish();
				break;
			case R.id.btn_quite_login:
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("确定要退出当前账号吗？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).

						setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// Logout only starts after the user confirms; cancelling just
								// closes the dialog.
								logout();
							}
						});
				builder.show();
				break;

			case R.id.ll_clear_cache:
				// Recomputed from disk on each tap, so the prompt can differ from the label set
				// when the screen opened.
				String account = getCacheSize();
				String msg = "" + account + "";
				new AlertDialog.Builder(this).setMessage(msg)
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int arg1) {
								dialog.dismiss();
							}
						}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int arg1) {
						String cacheSize = tv_setting_cacheDetail.getText().toString();
						// Clearing is skipped when the label reads exactly "0.0 Byte"; that is
						// also the text written after a successful clear, so a second tap does not
						// clear again.
						if (!cacheSize.equals("0.0 Byte")) {
							// When called from this UI callback, clearImageCache only starts a
							// background thread, so the label is reset before Glide has finished
							// deleting files.
							boolean isCleared = clearImageCache();
							if (isCleared) {
								ToastHelper.showLongText("清理缓存成功");
								tv_setting_cacheDetail.setText("0.0 Byte");
							} else {
								ToastHelper.showLongText("");
							}
						} else {
							ToastHelper.showLongText("");
						}
						dialog.dismiss();
					}
				}).create().show();

				break;

			case R.id.ll_notification:
				startActivity(new Intent(this, NotificationActivity.class));
				break;

			case R.id.ll_reset_password:
				// 修改密码
				intent = new Intent(this, ResetPasswordActivity.class);
				startActivity(intent);
				break;

			case R.id.ll_reset_pay_password:
				//重置 支付密码
				gotoPayPasswordPage(0);
				break;
			case R.id.ll_forget_pay_password:
				//忘记支付密码
				gotoPayPasswordPage(1);
				break;
			case R.id.ll_logout_account:
				//注销账号
				startActivity(new Intent(this, LogoutAccountOneActivity.class));
				break;
			case R.id.ll_version_info:
				checkVersion();
				break;
			case R.id.ll_about_us:
				//关于平台
				startActivity(new Intent(this, AboutUsActivity.class));
				break;
			case R.id.ll_reset_mobile:
				//修改手机号码
				startActivity(new Intent(this, UpdateMobileActivity.class));
				break;
			case R.id.ll_about_yhxy:
				//用户协议
				intent = new Intent(this, AgreementActivity.class);
				// AgreementActivity picks its document from the "type" extra: 0 here, 1, 2 and 3
				// in the next cases.
				intent.putExtra("type", 0);
				startActivity(intent);
				break;
			case R.id.ll_about_yszc:
				//隐私
				intent = new Intent(this, AgreementActivity.class);
				intent.putExtra("type", 1);
				startActivity(intent);
				break;
			case R.id.ll_about_grxxsjqd:
				//个人信息收集清单
				intent = new Intent(this, AgreementActivity.class);
				intent.putExtra("type", 2);
				startActivity(intent);
				break;
			case R.id.ll_about_dsfxxgxqd:
				//第三方信息共享清单
				intent = new Intent(this, AgreementActivity.class);
				intent.putExtra("type", 3);
				startActivity(intent);
				break;
			case R.id.ll_logout_wxgzh:
				showUnbindWechatDialog();
				break;

			default:
				break;
		}
	}

	/**
	 * 解绑微信公众号
	 */
	private void unbindWechatAccount() {
		LoadingManager.getInstance().show(this, "");
		// Posts with no body fields; the result arrives in one of the two callbacks below, and
		// both dismiss the loading indicator.
		PostRequest request = (PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.unbindWechat).tag(this);
		request.execute(new StringCallback() {
			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				LoadingManager.getInstance().dismiss();
				ToastUtil.showText("");
			}

			@Override
			public void onSuccess(Response<String> response) {
				LoadingManager.getInstance().dismiss();
				ResponseWechatPublicAccountEntity responseEntity = (ResponseWechatPublicAccountEntity) JsonUtils.fromJson(response.body(), ResponseWechatPublicAccountEntity.class);
				// Success requires flag "Y" and a non-null data object; the message shown comes
				// from the server's data.msg.
				if (null != responseEntity && TextUtils.equals("Y", responseEntity.flag) && null != responseEntity.data) {
					CloseableDialog tipDialog2 = new CloseableDialog(SettingActivity.this);
					tipDialog2.setTextContent("", ((WechatPublicAccountEntity) responseEntity.data).msg, "");
					tipDialog2.setListener(new DialogItemListener() {
						@Override
						public void onDialogItem(Dialog dialog, int type) {
							dialog.dismiss();
						}
					});
					// Not cancelable, so the only way out is the dialog's own item, which just
					// dismisses it.
					tipDialog2.setCancelable(false);
					tipDialog2.show();
				} else {
					ToastUtil.showText("");
				}
			}
		});
	}


	/**
	 * 获取指定文件夹内所有文件大小的和
	 *
	 * @param file file
	 * @return size
	 * @throws Exception s
	 */
	private long getDirectorySize(File file) throws Exception {
		// Walks the tree depth-first, adding file lengths and recursing into subdirectories.
		long size = 0;
		try {
			// If the directory does not exist, listFiles returns null and the loop throws; the
			// catch below then returns 0. A failure inside a nested call is caught there, so the
			// sizes of its siblings are still counted.
			File flist[] = file.listFiles();
			for (File fi : flist) {
				if (fi.isDirectory()) {
					size = size + getDirectorySize(fi);
				} else {
					size = size + fi.length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	/**
	 * 获取指定文件大小
	 *
	 * @param size 大小
	 * @return
	 */
	private static String formatSize(double size) {
		// Divides by 1024 step by step and stops at the first unit where the value is at least 1.
		// Example: 1536 bytes gives kiloByte 1.5 and megaByte about 0.0015, so "1.50" is returned.
		// Only sizes under 1024 bytes carry a unit in the text.
		double kiloByte = size / 1024;
		if (kiloByte < 1) {
			return size + "Byte";
		}
		double megaByte = kiloByte / 1024;
		if (megaByte < 1) {
			// Going through Double.toString rounds the shortest decimal form half-up to two
			// places, rather than the exact binary value of the double.
			BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
			return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "";
		}
		double gigaByte = megaByte / 1024;
		if (gigaByte < 1) {
			BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
			return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "";
		}
		double teraBytes = gigaByte / 1024;
		if (teraBytes < 1) {
			BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
			return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "";
		}
		// Reached only at 1024 GB or more; this branch builds the BigDecimal straight from the
		// double.
		BigDecimal result4 = new BigDecimal(teraBytes);
		return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "";
	}



	/**
	 * 检查版本更新
	 */
	private void checkVersion() {
		// Shown here and dismissed in handleData.
		showLoading();
		Map<String, Object> params = new HashMap<String, Object>();
		String version = ActivityUtil.getVersionName();
		params.put("version", version);
		params.put("appProject", AppProjectUtil.getProject());
		// Version and project are packed into a JSON string and sent as the single "params" query
		// parameter.
		GetRequest request = HttpRequests.getAuthRequest(ApiUrls.versionCheck).params("params", new Gson().toJson(params));
		request.execute(new AbstractResponseCallback(this) {
			@Override
			public void handleData(String data) {
				dismissLoading();
				CommenResponse<VersionBean> commenResponse = (CommenResponse<VersionBean>) JsonUtils.fromJson(data, ResponceVersionEntity.class);
				if (commenResponse != null && commenResponse.data != null) {
					// An sftx of -1 means no prompt. Otherwise a dialog appears only when the
					// version names differ and the local version code is lower than the server's.
					if (commenResponse.data.sftx != -1){
						if(!App.getInstance().appVersionName.equals(commenResponse.data.appVersionName) && App.getInstance().appVersion < commenResponse.data.appVersion){
							TaskState taskState = new TaskState();
							// TaskState fields carry the server values as they are: title takes
							// downloadUrl, progress takes adapterCode, url takes the prompt text,
							// and retryCount takes sftx.
							taskState.title = commenResponse.data.downloadUrl;
							taskState.progress = commenResponse.data.adapterCode;
							taskState.url = commenResponse.data.text;   //提示文字
							taskState.maxRetries = 1;
							taskState.retryCount = commenResponse.data.sftx;
							// The dialog is built with the activity and kept in updateDialog so
							// that onDestroy can release it.
							updateDialog = new UpdateTaskDialog(SettingActivity.this, taskState,1,null);
						}

					}
				}
			}
		});
	}

	/**
	 * 展示数据
	 */
	private void initViews() {
		ivTitleBack.setVisibility(View.VISIBLE);
		// The cache label is filled once here; after that only the clear action changes it.
		tvTitle.setText("");
		tv_setting_cacheDetail.setText(getCacheSize());
		//根据用户类型更新界面
		updateViewsByUserType();
		PackageManager packageManager = App.getInstance().context.getPackageManager();// 获得PackageManager对象
		PackageInfo packInfo=null;
		try {
			// Looks up the app's own package to read the installed version name for the version
			// row.
			packInfo = packageManager.getPackageInfo("com.norrifen.caldanix", 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		tv_setting_versionDetail.setText("" + packInfo.versionName);
	}

	/**
	 * type is 0 for modifying and 1 for forgetting the pay password, and it only matters when a
	 * password already exists.
	 */
	private void gotoPayPasswordPage(final int type) {
		UserEntity userEntity = UserCache.getInstance().getUser(null);
		//校验是否实名认证
		if (!TextUtils.equals("1", userEntity.examineType)) {
			ActivityUtil.showCertificationTip(this);
			return;
		}
		LoadingManager.getInstance().show(this, "");
		PostRequest request = HttpRequests.getRefreshedRequest(ApiConfig.defaults.getIsSetPasswordUrl());
		request.execute(new JsonCallback<IsSetPasswordResponceEntity>() {

			@Override
			protected void onRawResponse(String data) {
			}

			@Override
			public Class getEntityClass() {
				return IsSetPasswordResponceEntity.class;
			}

			@Override
			public void onSuccess(IsSetPasswordResponceEntity jsonBean) {
				LoadingManager.getInstance().dismiss();
				if (jsonBean != null && TextUtils.equals("Y", jsonBean.flag) && jsonBean.data != null) {
					// A server flag of 0 means no pay password is set yet, so both entry rows lead
					// to the setup page with request code 333, whatever type was.
					if (((IsSetPasswordEntity) jsonBean.data).getFlag() == 0) {
						//没有设置支付密码
						startActivityForResult(new Intent(SettingActivity.this, InitPayPasswordActivity.class), 333);
					} else {
						//已经设置支付密码，
						if (type == 1) {
							//忘记密码
							startActivity(new Intent(SettingActivity.this, ForgetPayPasswordActivity.class));
						} else {
							//修改密码
							startActivity(new Intent(SettingActivity.this, UpdataPayPasswordActivity.class));
						}
					}
				} else {
					// Reached when the flag is not "Y" or data is missing; the server's message is
					// shown.
					ToastUtil.showText(jsonBean.msg);
				}
			}

			@Override
			public void onError(Response response) {
				super.onError(response);
				LoadingManager.getInstance().dismiss();
				ToastUtil.showText("");
			}
		});
	}

	/**
	 * 退出登录
	 */
	private void logout() {
		showLoading();
		// Uses the authenticated request. Local state is cleared only after the server call
		// reaches handleData.
		GetRequest request = HttpRequests.getAuthRequest(ApiUrls.logout);
		request.execute(new AbstractResponseCallback(this) {
			@Override
			public void handleData(String data) {
				dismissLoading();
				// Blanks the stored login status, then clears the app cache and the session before
				// opening the login screen.
				PreferenceUtil.put(SettingActivity.this, PrefKeys.loginStatusKey, "");
				CacheUtil.clearCache();
				SessionUtil.clear(getApplicationContext());
				startActivity(new Intent(SettingActivity.this, LoginActivity.class));
			}
		});
	}

	/**
	 * 根据用户类型更新界面
	 */
	private void updateViewsByUserType() {
		// With no cached user, every row keeps the visibility set in the layout.
		UserEntity userEntity = UserCache.getInstance().getUser(null);
		if (userEntity != null) {
			String userType = userEntity.getUesrType();
			// Type "3" users with a non-empty getSscys value lose both pay-password rows; every
			// other user sees both.
			if (TextUtils.equals(userType, "3") && !TextUtils.isEmpty(userEntity.getSscys())) {
				//隐藏支付密码按钮
				llResetPayPassword.setVisibility(View.GONE);
				llForgetPayPassword.setVisibility(View.GONE);
			} else {
				llResetPayPassword.setVisibility(View.VISIBLE);
				llForgetPayPassword.setVisibility(View.VISIBLE);
			}
			//只有类型 3 和 5 的用户可以修改手机号
			if (TextUtils.equals(userType, "3") || TextUtils.equals(userType, "5")) {
				findViewById(R.id.ll_reset_mobile).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.ll_reset_mobile).setVisibility(View.GONE);
			}
			// Only type "2" hides the account-cancellation row; the other types keep whatever the
			// layout sets.
			if (TextUtils.equals(userType, "2")) {
				//类型 2 的用户没有注销账号按钮
				findViewById(R.id.ll_logout_account).setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 显示解绑微信公众号提示
	 */
	private void showUnbindWechatDialog() {
		ThreeButtonDialog tipDialog = new ThreeButtonDialog(this);
		tipDialog.showTextContent("", "您是否要解除当前账号同微信公众号的绑定？", "", "");
		tipDialog.setListener(new DialogItemListener() {
			@Override
			public void onDialogItem(Dialog dialog, int type) {
				dialog.dismiss();
				// Item type 1 starts the unbind request; any other item only closes the dialog.
				if (type == 1) {
					unbindWechatAccount();
				}
			}
		});
		tipDialog.setCancelable(false);
		tipDialog.show();
	}


	//缓存大小
	public String getCacheSize() {
		try {
			// Points at Glide's default disk cache folder inside the app cache directory, the same
			// data clearImageCache removes.
			File externalImgFile = new File(getCacheDir() + "/image_manager_disk_cache");
			long externalSize = getDirectorySize(externalImgFile);
			String imgSizes = formatSize(externalSize);
			return imgSizes;
		} catch (Exception e) {
			e.printStackTrace();
			// On failure the label shows no size; getDirectorySize already returns 0 for a missing
			// folder.
			return "";
		}

	}


	public boolean clearImageCache() {
		try {
			// Glide's clearDiskCache must not run on the main thread, so it is handed to a new
			// thread there. In that case true means the clear was started, not that it has
			// finished.
			if (Looper.myLooper() == Looper.getMainLooper()) {
				// 磁盘缓存不能在主线程清理
				new Thread(new Runnable() {
					@Override
					public void run() {
						Glide.get(App.getInstance().context).clearDiskCache();
					}
				}).start();
			} else {
				// Off the main thread, the clear runs in place and returns once it is done.
				Glide.get(App.getInstance().context).clearDiskCache();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

}
