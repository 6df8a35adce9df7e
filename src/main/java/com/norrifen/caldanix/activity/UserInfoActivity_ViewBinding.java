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
import com.norrifen.caldanix.views.CircleImageView;

/**
 * Binds UserInfoActivity's views and routes its clicks (ButterKnife's generated shape); unbind clears them.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;
    private View viewIvTitleBack;
    private View viewLlUsername;
    private View viewLlArea;
    private View viewLlInfoCer;
    private View viewLlUserCer;
    private View viewLlUserFaceimage;
    private View viewBtnCommit;
    private View viewCivHeadPic;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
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
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.civ_head_pic, "field 'civ_head_pic' and method 'onViewClicked'");
        target.civ_head_pic = Utils.castView(view, R.id.civ_head_pic, "field 'civ_head_pic'", CircleImageView.class);
        viewCivHeadPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onViewClicked'");
        target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
        viewBtnCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_info_cer, "field 'llInfoCer' and method 'onViewClicked'");
        target.llInfoCer = Utils.castView(view, R.id.ll_info_cer, "field 'llInfoCer'", LinearLayout.class);
        viewLlInfoCer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_info_cer = Utils.findRequiredViewAsType(source, R.id.tv_info_cer, "field 'tv_info_cer'", TextView.class);
        target.tv_cer_status = Utils.findRequiredViewAsType(source, R.id.tv_cer_status, "field 'tv_cer_status'", TextView.class);
        target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_username, "method 'onViewClicked'");
        viewLlUsername = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_area, "method 'onViewClicked'");
        viewLlArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_cer, "method 'onViewClicked'");
        viewLlUserCer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_faceimage, "method 'onViewClicked'");
        viewLlUserFaceimage = view;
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
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivTitleBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.rlTitleRight = null;
        target.titlebar = null;
        target.civ_head_pic = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.btn_commit = null;
        target.llInfoCer = null;
        target.tv_info_cer = null;
        target.tv_cer_status = null;
        target.main = null;

        viewIvTitleBack.setOnClickListener(null);
        viewIvTitleBack = null;
        viewLlUsername.setOnClickListener(null);
        viewLlUsername = null;
        viewLlArea.setOnClickListener(null);
        viewLlArea = null;
        viewLlInfoCer.setOnClickListener(null);
        viewLlInfoCer = null;
        viewLlUserCer.setOnClickListener(null);
        viewLlUserCer = null;
        viewLlUserFaceimage.setOnClickListener(null);
        viewLlUserFaceimage = null;
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
        viewCivHeadPic.setOnClickListener(null);
        viewCivHeadPic = null;
    }
}
