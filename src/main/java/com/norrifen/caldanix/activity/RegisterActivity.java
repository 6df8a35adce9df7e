/*
 * Registers a new account by phone number. The user requests a verification code through an
 * image-captcha dialog, enters the code and the password twice, and ticks the agreement box. The
 * form is then posted as one JSON string to the registration endpoint. The phone number and the
 * role from the launching intent are kept in fields, so the captcha dialog, the request body and
 * the saved account preference share the same values. After a valid captcha, a background
 * countdown thread keeps the code button unclickable for sixty seconds, posting its text updates
 * to the main thread through a shared Handler.
 */
package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.model.Response;

import app.config.ApiUrls;
import app.common.PrefKeys;
import app.util.ActivityUtil;
import core.app.main.util.CacheUtil;
import app.util.PreferenceUtil;
import app.ui.contact.ToastHelper;
import app.App;
import app.crash.RequestErrorReporter;
import app.http.HttpRequests;
import app.util.file.ResourceUtils;
import app.util.toolkit.ToastUtil;
import app.base.core.ui.loading.LoadingManager;
import app.captcha.dialog.CaptchaImageDialog;

import com.google.gson.Gson;
import com.norrifen.caldanix.R;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends APPBaseActivity {
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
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
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.tv_register_getcode)
    TextView tvRegisterGetcode;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.et_register_pwd)
    EditText etRegisterPwd;
    @BindView(R.id.et_register_repwd)
    EditText etRegisterRepwd;
    @BindView(R.id.btn_register_finish)
    Button btnRegisterFinish;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.tv_register_xieyi)
    TextView tvRegisterXieyi;

    private static final String EMPTY = "";
    /**
     * Created during field initialization on the main thread, so the runnables posted from
     * CountdownTask run on the main looper, where view updates are allowed.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left in the countdown. It starts at 60, is decremented by CountdownTask down to 0,
     * and is set back to 60 when the loop ends so the next request again runs a full minute.
     */
    private int countdownSeconds = 60;
    /**
     * Read from the launching intent's "role" extra and sent unchanged in the registration body;
     * it is null when that extra is absent.
     */
    private String role;
    /**
     * Set when a code is requested and set again just before submitting, so submitRegister and its
     * success handler use the field's value at submit time.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Runs after ButterKnife.bind because it uses the bound title views and the agreement
     * TextView.
     */
    public void initData() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("");
        role = getIntent().getStringExtra("role");
        setupAgreementText();
    }

    /**
     * Dispatches the three bound clicks by view id. For the finish button the checks run in order:
     * phone non-empty, code non-empty, both passwords non-empty, passwords equal, agreement
     * ticked. The first failure shows its toast and stops. For example, passwords "abc" and "abd"
     * stop at the mismatch toast even if the box is unchecked.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_register_getcode, R.id.btn_register_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
              finish();
                break;
            case R.id.tv_register_getcode:
                // 发送验证码
                phone = etRegisterPhone.getText().toString().trim();
                if (!ActivityUtil.isPhoneValid(phone)) {
                    ToastHelper.showLongText("请输入正确的手机号");
                } else {
                    sendVerifyCode();
                    // Only focusability changes here; clickability is turned off by the countdown
                    // once the captcha succeeds.
                    tvRegisterGetcode.setFocusable(false);
                }
                break;
            case R.id.btn_register_finish:
                //注册完成
                boolean isChecked = cbAgree.isChecked();
                String pwd1 = etRegisterPwd.getText().toString().trim();
                String pwd2 = etRegisterRepwd.getText().toString().trim();
                if (TextUtils.isEmpty(etRegisterPhone.getText().toString().trim())) {
                    ToastUtil.showText("请输入您的手机号！");
                } else if (TextUtils.isEmpty(etRegisterCode.getText().toString().trim())) {
                    ToastUtil.showText("");
                } else {
                    if (!TextUtils.isEmpty(pwd1) && !TextUtils.isEmpty(pwd2)) {
                        if (!TextUtils.equals(pwd1, pwd2)) {
                            ToastUtil.showText("两次输入的密码不一致！");

                        } else {
                            if (!isChecked) {
                                ToastUtil.showText("");
                            } else {
                                // Read again because phone is otherwise set only when a code is
                                // requested, and the field may have been edited since.
                                phone = etRegisterPhone.getText().toString().trim();
                                submitRegister();
                            }
                        }
                    } else {
                        ToastUtil.showText("");
                    }
                }
                break;
        }
    }

    /**
     * Runs on its own thread. Each pass decrements the counter, posts a button update to the main
     * thread, then sleeps one second, so the counter goes 59, 58, down to 0 over about a minute. A
     * final post makes the button clickable again with the retry label.
     */
    class CountdownTask implements Runnable {
        @Override
        public void run() {
            while (countdownSeconds > 0) {
                countdownSeconds--;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The posted runnable reads the field when it runs, so it shows whatever
                        // value the counter holds at that moment.
                        tvRegisterGetcode.setText(countdownSeconds + "");
                        tvRegisterGetcode.setTextColor(Color.parseColor("#999999"));
                        tvRegisterGetcode.setClickable(false);
                    }
                });
                try {
                    // Sleeping on this worker thread rather than the main thread keeps the screen
                    // responsive during the countdown.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    tvRegisterGetcode.setTextColor(Color.parseColor("#1E88E5"));
                    tvRegisterGetcode.setClickable(true);
                    tvRegisterGetcode.setText("重新获取");
                }
            });
            // Reset after the final post so a later CountdownTask begins again from 60.
            countdownSeconds = 60; // 重新初始化秒数
        }
    }


    /**
     * Opens the image-captcha dialog for the current phone. The countdown thread and the success
     * toast start only when the listener receives true, so a failed captcha leaves the button
     * clickable.
     */
    private void sendVerifyCode() {
        // 发送验证码的逻辑
        CaptchaImageDialog captchaDialog = new CaptchaImageDialog(this);
        captchaDialog.openWith("1", phone);
        captchaDialog.setListener(new CaptchaImageDialog.ImageCaptchaListener() {
            @Override
            public void onResult(boolean isValid) {
                if (isValid) {
                    new Thread(new CountdownTask()).start();
                    ToastHelper.showLongText("验证码发送成功");
                }
            }
        });
        captchaDialog.setCancelable(false);//禁用返回键
        captchaDialog.show();
    }

    /**
     * Clickable span for the two agreement links, each opening AgreementActivity. Span type 1 maps
     * to intent extra type 0 and any other span type maps to extra type 1. So the first link (span
     * 1) sends 0 and the second link (span 2) sends 1.
     */
    class AgreementSpan extends ClickableSpan {
        private int type; // 添加一个 type 变量来区分点击动作

        public AgreementSpan(int type) {
            this.type = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Color is not set here; it comes from the separate ForegroundColorSpan added to the
            // same range.
            ds.setUnderlineText(false); // 去掉下划线
        }

        @Override
        public void onClick(View widget) {
            if (type == 1) {
                Intent intent = new Intent(RegisterActivity.this, AgreementActivity.class);
                intent.putExtra("type", 0); // 添加类型为 0 的意图
                startActivity(intent);
            } else {
                Intent intent = new Intent(RegisterActivity.this, AgreementActivity.class);
                intent.putExtra("type", 1); // 添加类型为 1 的意图
                startActivity(intent);
            }
        }
    }

    /**
     * Appends plain text and two spanned segments to whatever the TextView already holds.
     * LinkMovementMethod is needed for ClickableSpan clicks to reach onClick. The fully
     * transparent ARGB highlight hides the press highlight. Setting both again for the second link
     * changes nothing further.
     */
    private void setupAgreementText() {
        // Skips building the text entirely if the view was not bound.
        if (tvRegisterXieyi != null) {
            // 首先设置纯文本
            tvRegisterXieyi.append("我已阅读并同意");
            // 设置第一个协议为可点击文本
            SpannableString ss1 = new SpannableString("《用户协议》");
            ss1.setSpan(new AgreementSpan(1), 0, ss1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvRegisterXieyi.setMovementMethod(LinkMovementMethod.getInstance());
            tvRegisterXieyi.setHighlightColor(Color.parseColor("#00000000"));
            // 单独为第一个协议设置颜色
            ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#1E88E5")), 0, ss1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvRegisterXieyi.append(ss1);

            // 接着添加纯文本
            tvRegisterXieyi.append("和");

            // 设置第二个协议为可点击文本
            SpannableString ss2 = new SpannableString("《隐私政策》");
            ss2.setSpan(new AgreementSpan(2), 0, ss2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvRegisterXieyi.setMovementMethod(LinkMovementMethod.getInstance()); // 设置成链接，允许点击
            tvRegisterXieyi.setHighlightColor(Color.parseColor("#00000000"));
            ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#1E88E5")), 0, ss2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvRegisterXieyi.append(ss2);
        }
    }

    /**
     * Shows the loading overlay, then posts username, encrypted password, role, the phone again
     * under lxdh, and the code as one JSON string under the single field "params". The overlay is
     * dismissed in both callbacks. On flag "Y" the phone is saved as the account, the cache is
     * cleared and LoginActivity starts; any other flag shows the server's msg.
     */
    private void submitRegister() {
        LoadingManager.getInstance().show(RegisterActivity.this, ResourceUtils.getString(R.string.loading_02));

        Map<String, String> params = new HashMap<>();
        params.put("username", phone);
        // Only the first password field is sent; the confirmation field serves just the equality
        // check in onViewClicked.
        params.put("password", ActivityUtil.encryptPassword(etRegisterPwd.getText().toString().trim()));
        params.put("role", role);
        params.put("lxdh", phone);
        params.put("code", etRegisterCode.getText().toString().trim());
        String paramsJson = new Gson().toJson(params);
        PostRequest request = (PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.REGISTER_URL)
                .params("params", paramsJson);

        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoadingManager.getInstance().dismiss();
                // The exception's message decides the branch: a message containing "Connection
                // timed out" takes the first one.
                String error = response.getException().getMessage();
                if (!TextUtils.isEmpty(error) && error.contains("Connection timed out")) {
                    ToastUtil.showText("");
                } else {
                    ToastUtil.showText("");
                }
                // The reporter is built from the failed response, and the instance is not kept.
                new RequestErrorReporter(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                LoadingManager.getInstance().dismiss();
                HashMap<String, String> rlt = HttpRequests.parseResponse(response);
                // TextUtils.equals accepts null, so a response with no flag entry falls into the
                // else branch.
                if (TextUtils.equals("Y", rlt.get("flag"))) {
                    PreferenceUtil.put(App.getInstance().context, PrefKeys.accountKey, phone);
                    ToastUtil.showText("");
                    CacheUtil.clearCache();
                    startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                } else {
                    ToastUtil.showText(rlt.get("msg"));
                }
            }
        });
    }
}
