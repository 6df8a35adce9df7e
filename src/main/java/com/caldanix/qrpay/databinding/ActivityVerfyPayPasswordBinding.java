/*
 * Binds the three views of the activity_verfy_pay_password layout to typed fields under a
 * LinearLayout root: a custom password input, an exit image and a title text. inflate builds the
 * tree and delegates to bind. bind looks up each id in turn and throws with the resource name of
 * the first one not found, so an instance always holds three non-null views.
 */
package com.caldanix.qrpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.base.R;

import com.caldanix.qrpay.ui.view.editview.CustomPasswordInputView;

public final class ActivityVerfyPayPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the app's own CustomPasswordInputView. The view declared at et_password must be
     * that class or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final CustomPasswordInputView etPassword;

    @NonNull
    public final ImageView ivExit;

    @NonNull
    public final TextView tvTitle;

    private ActivityVerfyPayPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull CustomPasswordInputView etPassword, @NonNull ImageView ivExit,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etPassword = etPassword;
        this.ivExit = ivExit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerfyPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerfyPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. When attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.activity_verfy_pay_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerfyPayPasswordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.et_password;
            CustomPasswordInputView etPassword = (CustomPasswordInputView) rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.iv_exit;
            ImageView ivExit = (ImageView) rootView.findViewById(id);
            if (ivExit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without a check, so a layout whose top element is
            // another class fails here with ClassCastException.
            return new ActivityVerfyPayPasswordBinding((LinearLayout) rootView, etPassword, ivExit,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
