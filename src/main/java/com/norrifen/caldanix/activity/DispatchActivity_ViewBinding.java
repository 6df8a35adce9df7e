package com.norrifen.caldanix.activity;

import android.view.View;
import android.widget.Button;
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
 * Binds DispatchActivity's views and routes its clicks (ButterKnife's generated shape); unbind clears them.
 */
public class DispatchActivity_ViewBinding implements Unbinder {
    private DispatchActivity target;
    private View viewIvTitleBack;
    private View viewBtnEwm;
    private View viewBtnAddCars;

    @UiThread
    public DispatchActivity_ViewBinding(DispatchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DispatchActivity_ViewBinding(final DispatchActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.btn_add_cars, "field 'btnAddCars' and method 'onViewClicked'");
        target.btnAddCars = Utils.castView(view, R.id.btn_add_cars, "field 'btnAddCars'", Button.class);
        viewBtnAddCars = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ewm, "field 'btnEwm' and method 'onViewClicked'");
        target.btnEwm = Utils.castView(view, R.id.btn_ewm, "field 'btnEwm'", Button.class);
        viewBtnEwm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.tvEmptyRefresh = Utils.findRequiredViewAsType(source, R.id.tv_empty_refresh, "field 'tvEmptyRefresh'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
        target.rvCarsOrderLsit = Utils.findRequiredViewAsType(source, R.id.rv_cars_order_lsit, "field 'rvCarsOrderLsit'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
        viewIvTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDispatchNums = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_nums, "field 'tvDispatchNums'", TextView.class);
        target.tvNumsType = Utils.findRequiredViewAsType(source, R.id.tv_nums_type, "field 'tvNumsType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DispatchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnAddCars = null;
        target.btnEwm = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.ivTitleRight = null;
        target.tvTitleRight = null;
        target.rlTitleRight = null;
        target.titlebar = null;
        target.ivEmpty = null;
        target.tvEmpty = null;
        target.tvEmptyRefresh = null;
        target.llEmpty = null;
        target.rlRefresh = null;
        target.rvCarsOrderLsit = null;
        target.ivTitleBack = null;
        target.tvDispatchNums = null;
        target.tvNumsType = null;

        viewIvTitleBack.setOnClickListener(null);
        viewIvTitleBack = null;
        viewBtnEwm.setOnClickListener(null);
        viewBtnEwm = null;
        viewBtnAddCars.setOnClickListener(null);
        viewBtnAddCars = null;
    }
}
