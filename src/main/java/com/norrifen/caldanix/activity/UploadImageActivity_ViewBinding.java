package com.norrifen.caldanix.activity;

import android.view.View;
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
 * Binds UploadImageActivity's views and routes its clicks (ButterKnife's generated shape); unbind clears them.
 */
public class UploadImageActivity_ViewBinding implements Unbinder {
    private UploadImageActivity target;
    private View viewIvTitleBack;
    private View viewLlUploadImage;
    private View viewTvDownDemo;

    @UiThread
    public UploadImageActivity_ViewBinding(UploadImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadImageActivity_ViewBinding(final UploadImageActivity target, View source) {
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
        view = Utils.findRequiredView(source, R.id.tv_down_demo, "field 'tvDownDemo' and method 'onViewClicked'");
        target.tvDownDemo = Utils.castView(view, R.id.tv_down_demo, "field 'tvDownDemo'", TextView.class);
        viewTvDownDemo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUploadTips = Utils.findRequiredViewAsType(source, R.id.tv_upload_tips, "field 'tvUploadTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_upload_image, "field 'llUploadImage' and method 'onViewClicked'");
        target.llUploadImage = Utils.castView(view, R.id.ll_upload_image, "field 'llUploadImage'", LinearLayout.class);
        viewLlUploadImage = view;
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
        UploadImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivTitleBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.rlTitleRight = null;
        target.titlebar = null;
        target.tvDownDemo = null;
        target.tvUploadTips = null;
        target.llUploadImage = null;

        viewIvTitleBack.setOnClickListener(null);
        viewIvTitleBack = null;
        viewLlUploadImage.setOnClickListener(null);
        viewLlUploadImage = null;
        viewTvDownDemo.setOnClickListener(null);
        viewTvDownDemo = null;
    }
}
