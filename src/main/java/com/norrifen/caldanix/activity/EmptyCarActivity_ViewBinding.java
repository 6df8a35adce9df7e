package com.norrifen.caldanix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.norrifen.caldanix.R;

/**
 * Binds EmptyCarActivity's views and routes its clicks (ButterKnife's generated shape); unbind clears them.
 */
public class EmptyCarActivity_ViewBinding implements Unbinder {
    private EmptyCarActivity target;
    private View viewIvTitleBack;
    private View viewRlTitleRight;
    private View viewTvEmptyRefresh;

    @UiThread
    public EmptyCarActivity_ViewBinding(EmptyCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmptyCarActivity_ViewBinding(final EmptyCarActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight' and method 'onViewClicked'");
        target.rlTitleRight = Utils.castView(view, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
        viewRlTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvCarsManageList = Utils.findRequiredViewAsType(source, R.id.rv_cars_manage_list, "field 'rvCarsManageList'", RecyclerView.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
        viewIvTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_empty_refresh, "field 'tv_empty_refresh' and method 'onViewClicked'");
        target.tv_empty_refresh = Utils.castView(view, R.id.tv_empty_refresh, "field 'tv_empty_refresh'", TextView.class);
        viewTvEmptyRefresh = view;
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
        EmptyCarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitleRight = null;
        target.rvCarsManageList = null;
        target.rlRefresh = null;
        target.llEmpty = null;
        target.tvTitleRight = null;
        target.ivTitleBack = null;
        target.ivTitleRight = null;
        target.titlebar = null;
        target.tvTitle = null;
        target.ivBack = null;
        target.ivEmpty = null;
        target.tvEmpty = null;
        target.tv_empty_refresh = null;

        viewIvTitleBack.setOnClickListener(null);
        viewIvTitleBack = null;
        viewRlTitleRight.setOnClickListener(null);
        viewRlTitleRight = null;
        viewTvEmptyRefresh.setOnClickListener(null);
        viewTvEmptyRefresh = null;
    }
}
