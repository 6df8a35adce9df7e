/*
 * Resets an account password using an SMS code, on the registration layout with the agreement
 * checkbox and link hidden. Tapping get-code checks the phone number and opens a
 * CaptchaImageDialog with it. A passed captcha starts CountdownTask on a background thread, which
 * posts the remaining seconds to the UI through handler. The finish button checks the two password
 * fields, then resetPassword posts the encrypted password, phone and code. If the reply flag is
 * "Y", it clears the session, cache and login status and opens LoginActivity; otherwise it shows
 * the server's message. countdown is shared by the worker thread and the UI runnables it posts.
 */
package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.App;
import app.crash.RequestErrorReporter;
import app.http.HttpRequests;
import app.base.core.ui.loading.LoadingManager;
import app.util.toolkit.ToastUtil;
import app.util.file.ResourceUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import app.captcha.dialog.CaptchaImageDialog;
import app.config.ApiUrls;
import app.common.PrefKeys;
import app.util.ActivityUtil;
import core.app.main.util.CacheUtil;
import app.util.PreferenceUtil;
import app.client.core.util.SessionUtil;
import app.ui.contact.ToastHelper;

import com.google.gson.Gson;
import com.norrifen.caldanix.R;

import java.util.HashMap;

/**
 * 通过短信验证码重置密码
 */
public class ForgetPasswordActivity extends APPBaseActivity {
    private static final String TAG = "ForgetPasswordActivity";
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.tv_register_getcode)
    TextView tvRegisterGetcode;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.et_register_pwd)
    EditText etRegisterPwd;
    @BindView(R.id.et_register_repwd)
    EditText etRegisterRepwd;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.tv_register_xieyi)
    TextView tvRegisterXieyi;
    @BindView(R.id.btn_register_finish)
    Button btnRegisterFinish;

    /**
     * Captured when get-code is tapped and passed to the captcha dialog; resetPassword reads the
     * phone field again instead.
     */
    private String phone;
    /**
     * Seconds left before the code can be requested again; CountdownTask counts it down to 0 and
     * resets it to 60.
     */
    private int countdown = 60;
    /**
     * Created during construction on the main thread, so runnables posted to it run on the UI
     * thread, where the views may be touched.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("");
        // INVISIBLE hides the agreement link and checkbox but keeps their space in the shared
        // layout.
        tvRegisterXieyi.setVisibility(View.INVISIBLE);
        cbAgree.setVisibility(View.INVISIBLE);

        etRegisterPwd.setHint("");
    }

    @OnClick({R.id.iv_title_back, R.id.tv_register_getcode, R.id.btn_register_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_register_getcode:
                //获取验证码
                phone = etRegisterPhone.getText().toString().trim();
                // Only a number accepted by isPhoneValid gets as far as the captcha and SMS step.
                if (!ActivityUtil.isPhoneValid(phone)) {
                    ToastHelper.showLongText("请输入正确的手机号");
                } else {
                    //得到网络的验证码
                    sendVerificationCode();
                    tvRegisterGetcode.setFocusable(false);
                }
                break;
            case R.id.btn_register_finish:
                String pwd = etRegisterPwd.getText().toString().trim();
                String confimPwd = etRegisterRepwd.getText().toString().trim();
                // Both values are trimmed, so fields holding only spaces count as empty.
                if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(confimPwd)) {
                    ToastHelper.showLongText("");
                } else if (!TextUtils.equals(pwd, confimPwd)) {
                    ToastHelper.showLongText("两次输入的密码不一致！");
                } else {
                    //重置密码
                    resetPassword();
                }
                break;
        }
    }

    // 重置密码
    private void resetPassword() {
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        HashMap<String, String> map = new HashMap<>();
        // Only the password is encrypted before sending; the phone and code go as typed, trimmed.
        map.put("password", ActivityUtil.encryptPassword(etRegisterPwd.getText().toString().trim()));
        map.put("username", etRegisterPhone.getText().toString().trim());
        map.put("code", etRegisterCode.getText().toString().trim());
        String json = new Gson().toJson(map);
        PostRequest request = (PostRequest) HttpRequests
                .getRefreshedRequest(ApiUrls.RESET_PASSWORD_URL).params("params", json);
        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoadingManager.getInstance().dismiss();

                String msg = response.getException().getMessage();
                // A substring match on the exception message picks a separate toast for connection
                // timeouts.
                if (!TextUtils.isEmpty(msg) && msg.contains("Connection timed out")) {
                    ToastUtil.showText("");
                } else {
                    ToastUtil.showText("");
                }
                // The reporter is built from the failed response and the instance is not kept.
                new RequestErrorReporter(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                LoadingManager.getInstance().dismiss();
                HashMap<String, String> map = HttpRequests.parseResponse(response);
                // parseResponse turns the reply into a map, and only a "flag" of "Y" counts as
                // success.
                if (TextUtils.equals("Y", map.get("flag"))) {
                    ToastHelper.showLongText("重置密码成功");
                    // Session, cache and login status are cleared before LoginActivity starts, so
                    // it opens without the old login.
                    SessionUtil.clear(App.getInstance().context);
                    CacheUtil.clearCache();
                    PreferenceUtil.put(App.getInstance().context, PrefKeys.loginStatusKey, "");
                    startActivity(new Intent(ForgetPasswordActivity.this, LoginActivity.class));
                } else {
                    ToastHelper.showLongText(map.get("msg"));
                }
            }
        });
    }

    /**
     * 发送短信验证码.
     */
    private void sendVerificationCode() {
        CaptchaImageDialog captchaImageDialog = new CaptchaImageDialog(this);
        captchaImageDialog.openWith("", phone);
        captchaImageDialog.setListener(new CaptchaImageDialog.ImageCaptchaListener() {
            @Override
            public void onResult(boolean isOk) {
                // Only a passed captcha starts the countdown; a false result leaves the get-code
                // button as it was.
                if (isOk) {
                    new Thread(new CountdownTask()).start();
                    ToastHelper.showLongText("验证码发送成功");
                }
            }
        });
        // The user cannot dismiss the dialog with back or an outside touch, so it ends only
        // through the captcha.
        captchaImageDialog.setCancelable(false);
        captchaImageDialog.show();
    }

    /**
     * Runs on its own thread. Each pass decrements countdown, posts a UI update and sleeps one
     * second, so a full run lasts about 60 seconds. It then posts the retry state and resets
     * countdown.
     */
    class CountdownTask implements Runnable {
        @Override
        public void run() {
            while (countdown > 0) {
                countdown--;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // countdown is read when the runnable runs on the UI thread, so it shows
                        // the current value. Starting from 60, the first update normally shows 59.
                        tvRegisterGetcode.setText(countdown + "");
                        tvRegisterGetcode.setTextColor(Color.parseColor("#999999"));
                        // Making the label unclickable during the countdown blocks further code
                        // requests.
                        tvRegisterGetcode.setClickable(false);
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Posted after the loop, so the retry text, blue colour and clickability replace the
            // last number.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    tvRegisterGetcode.setTextColor(Color.parseColor("#1E88E5"));
                    tvRegisterGetcode.setClickable(true);
                    tvRegisterGetcode.setText("重新获取");
                }
            });
            // The reset happens after the final post, so the next captcha pass starts again from
            // 60.
            countdown = 60;
        }
    }

}
