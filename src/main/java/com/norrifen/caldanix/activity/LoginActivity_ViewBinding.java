/*
 * Connects LoginActivity's fields and click handling to views in its layout. The constructor looks
 * up each required view by id, stores the input fields and images on the target, and attaches a
 * debouncing click listener to six views, all forwarding to target.onViewClicked. Each of those
 * views is also kept in a private field so unbind can remove its listener. unbind works only once;
 * a second call throws IllegalStateException because target has already been cleared.
 */
package com.norrifen.caldanix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrifen.caldanix.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    private View tvRegisterXyView;
    private View showPasswordView;
    private View usernameCloseView;
    private View loginButtonView;
    private View registerView;
    private View forgetPswView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type, so a layout mismatch fails at bind time.
        target.loginEtUsername = Utils.findRequiredViewAsType(source, R.id.login_et_username, "field 'loginEtUsername'", EditText.class);
        target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", EditText.class);
        // The local variable is reused for each clickable view; the descriptive string only
        // appears in the error raised when the view is missing.
        View view = Utils.findRequiredView(source, R.id.tv_register_xieyi, "field 'tvRegisterXy' and method 'onViewClicked'");
        target.tvRegisterXy = Utils.castView(view, R.id.tv_register_xieyi, "field 'tvRegisterXy'", TextView.class);
        tvRegisterXyView = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a
        // double tap on, for example, the login button calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn_show_pas, "field 'ivShowPassword' and method 'onViewClicked'");
        target.ivShowPassword = Utils.castView(view, R.id.login_btn_show_pas, "field 'ivShowPassword'", ImageView.class);
        showPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.usernameCloseImage, "field 'usernameCloseImage' and method 'onViewClicked'");
        target.usernameCloseImage = Utils.castView(view, R.id.usernameCloseImage, "field 'usernameCloseImage'", ImageView.class);
        usernameCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The login, register and forgot-password views have no field on the target; they only
        // need the click handler, so only the private reference is kept.
        view = Utils.findRequiredView(source, R.id.login_btn_login, "method 'onViewClicked'");
        loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv_register, "method 'onViewClicked'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv_forgetpsw, "method 'onViewClicked'");
        forgetPswView = view;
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
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated call hits the check above instead of touching
        // fields that are already null.
        this.target = null;

        target.loginEtUsername = null;
        target.loginEtPassword = null;
        target.tvRegisterXy = null;
        target.ivShowPassword = null;
        target.usernameCloseImage = null;

        // The listeners are detached because each anonymous listener holds the target activity;
        // nulling the fields alone would leave the views still referencing it.
        tvRegisterXyView.setOnClickListener(null);
        tvRegisterXyView = null;
        showPasswordView.setOnClickListener(null);
        showPasswordView = null;
        usernameCloseView.setOnClickListener(null);
        usernameCloseView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        forgetPswView.setOnClickListener(null);
        forgetPswView = null;

    }

}
