package com.norrifen.caldanix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
 * Binds ResetPasswordActivity's fields and routes 2 clicks to onViewClicked; unbind clears them.
 */
public class ResetPasswordActivity_ViewBinding implements Unbinder {
    private ResetPasswordActivity target;
    private View viewIvTitleBack;
    private View viewBtnConfimReset;

    @UiThread
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
        viewIvTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
        target.etResetOldpwd = Utils.findRequiredViewAsType(source, R.id.et_reset_oldpwd, "field 'etResetOldpwd'", EditText.class);
        target.etResetPwd = Utils.findRequiredViewAsType(source, R.id.et_reset_pwd, "field 'etResetPwd'", EditText.class);
        target.etResetRepwd = Utils.findRequiredViewAsType(source, R.id.et_reset_repwd, "field 'etResetRepwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confim_reset, "field 'btnConfimReset' and method 'onViewClicked'");
        target.btnConfimReset = Utils.castView(view, R.id.btn_confim_reset, "field 'btnConfimReset'", Button.class);
        viewBtnConfimReset = view;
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
        ResetPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleBack = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.rlTitleRight = null;
        target.titlebar = null;
        target.etResetOldpwd = null;
        target.etResetPwd = null;
        target.etResetRepwd = null;
        target.btnConfimReset = null;

        viewIvTitleBack.setOnClickListener(null);
        viewIvTitleBack = null;
        viewBtnConfimReset.setOnClickListener(null);
        viewBtnConfimReset = null;
    }
}
