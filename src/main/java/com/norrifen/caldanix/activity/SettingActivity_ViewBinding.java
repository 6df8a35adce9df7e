package com.norrifen.caldanix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrifen.caldanix.R;

/**
 * Binds SettingActivity's fields and routes 16 clicks to onViewClicked; unbind clears them.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;
    private View viewIvTitleBack;
    private View viewBtnQuiteLogin;
    private View viewLlClearCache;
    private View viewLlNotification;
    private View viewLlResetPassword;
    private View viewLlResetPayPassword;
    private View viewLlForgetPayPassword;
    private View viewLlLogoutAccount;
    private View viewLlVersionInfo;
    private View viewLlResetMobile;
    private View viewLlAboutUs;
    private View viewLlAboutYhxy;
    private View viewLlLogoutWxgzh;
    private View viewLlAboutGrxxsjqd;
    private View viewLlAboutDsfxxgxqd;
    private View viewLlAboutYszc;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;
        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
        viewIvTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_quite_login, "field 'btnQuiteLogin' and method 'onViewClicked'");
        target.btnQuiteLogin = Utils.castView(view, R.id.btn_quite_login, "field 'btnQuiteLogin'", Button.class);
        viewBtnQuiteLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_setting_cacheDetail = Utils.findRequiredViewAsType(source, R.id.tv_setting_cacheDetail, "field 'tv_setting_cacheDetail'", TextView.class);
        target.tv_setting_versionDetail = Utils.findRequiredViewAsType(source, R.id.tv_setting_versionDetail, "field 'tv_setting_versionDetail'", TextView.class);
        target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.llVolumPlay = Utils.findRequiredViewAsType(source, R.id.ll_volum_play, "field 'llVolumPlay'", LinearLayout.class);
        target.llCheckTips = Utils.findRequiredViewAsType(source, R.id.ll_check_tips, "field 'llCheckTips'", LinearLayout.class);
        target.llMesTips = Utils.findRequiredViewAsType(source, R.id.ll_mes_tips, "field 'llMesTips'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_reset_password, "field 'llResetPassword' and method 'onViewClicked'");
        target.llResetPassword = Utils.castView(view, R.id.ll_reset_password, "field 'llResetPassword'", LinearLayout.class);
        viewLlResetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_reset_pay_password, "field 'llResetPayPassword' and method 'onViewClicked'");
        target.llResetPayPassword = Utils.castView(view, R.id.ll_reset_pay_password, "field 'llResetPayPassword'", LinearLayout.class);
        viewLlResetPayPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_forget_pay_password, "field 'llForgetPayPassword' and method 'onViewClicked'");
        target.llForgetPayPassword = Utils.castView(view, R.id.ll_forget_pay_password, "field 'llForgetPayPassword'", LinearLayout.class);
        viewLlForgetPayPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onViewClicked'");
        target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
        viewLlAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about_yszc, "field 'llAboutYszc' and method 'onViewClicked'");
        target.llAboutYszc = Utils.castView(view, R.id.ll_about_yszc, "field 'llAboutYszc'", LinearLayout.class);
        viewLlAboutYszc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onViewClicked'");
        viewLlClearCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_notification, "method 'onViewClicked'");
        viewLlNotification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_logout_account, "method 'onViewClicked'");
        viewLlLogoutAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_version_info, "method 'onViewClicked'");
        viewLlVersionInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_reset_mobile, "method 'onViewClicked'");
        viewLlResetMobile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about_yhxy, "method 'onViewClicked'");
        viewLlAboutYhxy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_logout_wxgzh, "method 'onViewClicked'");
        viewLlLogoutWxgzh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about_grxxsjqd, "method 'onViewClicked'");
        viewLlAboutGrxxsjqd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about_dsfxxgxqd, "method 'onViewClicked'");
        viewLlAboutDsfxxgxqd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivTitleBack = null;
        target.tvTitle = null;
        target.btnQuiteLogin = null;
        target.tv_setting_cacheDetail = null;
        target.tv_setting_versionDetail = null;
        target.rlTitleRight = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.llVolumPlay = null;
        target.llCheckTips = null;
        target.llMesTips = null;
        target.llResetPassword = null;
        target.llResetPayPassword = null;
        target.llForgetPayPassword = null;
        target.llAboutUs = null;
        target.llAboutYszc = null;
        target.titlebar = null;

        viewIvTitleBack.setOnClickListener(null);
        viewIvTitleBack = null;
        viewBtnQuiteLogin.setOnClickListener(null);
        viewBtnQuiteLogin = null;
        viewLlClearCache.setOnClickListener(null);
        viewLlClearCache = null;
        viewLlNotification.setOnClickListener(null);
        viewLlNotification = null;
        viewLlResetPassword.setOnClickListener(null);
        viewLlResetPassword = null;
        viewLlResetPayPassword.setOnClickListener(null);
        viewLlResetPayPassword = null;
        viewLlForgetPayPassword.setOnClickListener(null);
        viewLlForgetPayPassword = null;
        viewLlLogoutAccount.setOnClickListener(null);
        viewLlLogoutAccount = null;
        viewLlVersionInfo.setOnClickListener(null);
        viewLlVersionInfo = null;
        viewLlResetMobile.setOnClickListener(null);
        viewLlResetMobile = null;
        viewLlAboutUs.setOnClickListener(null);
        viewLlAboutUs = null;
        viewLlAboutYhxy.setOnClickListener(null);
        viewLlAboutYhxy = null;
        viewLlLogoutWxgzh.setOnClickListener(null);
        viewLlLogoutWxgzh = null;
        viewLlAboutGrxxsjqd.setOnClickListener(null);
        viewLlAboutGrxxsjqd = null;
        viewLlAboutDsfxxgxqd.setOnClickListener(null);
        viewLlAboutDsfxxgxqd = null;
        viewLlAboutYszc.setOnClickListener(null);
        viewLlAboutYszc = null;
    }
}
