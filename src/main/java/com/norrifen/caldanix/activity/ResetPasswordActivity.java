/*
 * Changes the current user's password. The form takes the old password and the new one twice, and
 * after client-side checks both are posted encrypted to the reset endpoint. On success the
 * session, the cache and the login-status preference are cleared, and LoginActivity is opened, so
 * the next login goes through the new password.
 */
package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.request.PostRequest;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.common.PrefKeys;
import app.util.ActivityUtil;
import core.app.main.util.CacheUtil;
import app.util.PreferenceUtil;
import app.client.core.util.SessionUtil;
import app.ui.contact.ToastHelper;
import app.App;
import app.http.HttpRequests;

import com.norrifen.caldanix.R;

public class ResetPasswordActivity extends APPBaseActivity {
    private static final String TAG = "ResetPasswordActivity";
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
    @BindView(R.id.et_reset_oldpwd)
    EditText etResetOldpwd;
    @BindView(R.id.et_reset_pwd)
    EditText etResetPwd;
    @BindView(R.id.et_reset_repwd)
    EditText etResetRepwd;
    @BindView(R.id.btn_confim_reset)
    Button btnConfimReset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        initTitleBar();
    }

    private void initTitleBar() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("");
    }

    /**
     * For the reset button the checks run in order: both new-password fields non-empty, old
     * password non-empty, new passwords equal. Each failure returns before submitResetPassword, so
     * only a form that passes all three reaches the network.
     */
    @OnClick({R.id.iv_title_back, R.id.btn_confim_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_confim_reset:
                // 重置密码
                String pwd1 = etResetPwd.getText().toString().trim();
                String pwd2 = etResetRepwd.getText().toString().trim();
                String pwdOld = etResetOldpwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd1) || TextUtils.isEmpty(pwd2)) {
                    ToastHelper.showLongText("");
                    return;
                }
                if (TextUtils.isEmpty(pwdOld)) {
                    ToastHelper.showLongText("");
                    return;
                }
                if (!TextUtils.equals(pwd1, pwd2)) {
                    ToastHelper.showLongText("两次输入的新密码不一致！");
                    return;
                }
                submitResetPassword();
                break;
        }
    }

    /**
     * Reads the fields again instead of taking values from onViewClicked, so it sends what the
     * inputs hold at call time. Each password goes through ActivityUtil.encryptPassword and is
     * added as its own form parameter.
     */
    private void submitResetPassword() {
        showLoading();
        String pwdOld = etResetOldpwd.getText().toString().trim();
        String pwd = etResetPwd.getText().toString().trim();
        PostRequest request = (PostRequest) ((PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.RESET_PASSWORD_URL)
                .params("oldPwd", ActivityUtil.encryptPassword(pwdOld))) // 旧密码
                .params("newPwd", ActivityUtil.encryptPassword(pwd));   // 新密码

        // Only handleData is overridden, and it dismisses the overlay shown above; error responses
        // go through AbstractResponseCallback's own handling.
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String respond) {
                dismissLoading();
                ToastHelper.showLongText("重置密码成功");
                // Session, cache and the login-status key are all reset before LoginActivity
                // opens, so nothing from the previous login remains in these stores.
                SessionUtil.clear(App.getInstance().context);
                CacheUtil.clearCache();
                PreferenceUtil.put(App.getInstance().context, PrefKeys.loginStatusKey, "");
                startActivity(new Intent(ResetPasswordActivity.this, LoginActivity.class));
            }
        });
    }
}
