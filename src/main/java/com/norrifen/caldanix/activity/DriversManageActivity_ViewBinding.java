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
 * Binds DriversManageActivity's views and routes its clicks (ButterKnife's generated shape); unbind clears them.
 */
public class DriversManageActivity_ViewBinding implements Unbinder {
    private DriversManageActivity target;
    private View viewIvTitleBack;
    private View viewTvEmptyRefresh;
    private View viewRlTitleRight;
    private View viewBtnAddCars;
    private View viewBtnAddDriver;

    @UiThread
    public DriversManageActivity_ViewBinding(DriversManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DriversManageActivity_ViewBinding(final DriversManageActivity target, View source) {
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
        target.rv_cars_manage_list = Utils.findRequiredViewAsType(source, R.id.rv_cars_manage_list, "field 'rv_cars_manage_list'", RecyclerView.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_driver, "field 'btn_add_driver' and method 'onViewClicked'");
        target.btn_add_driver = Utils.castView(view, R.id.btn_add_driver, "field 'btn_add_driver'", Button.class);
        viewBtnAddDriver = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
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
        view = Utils.findRequiredView(source, R.id.btn_add_cars, "field 'btn_add_cars' and method 'onViewClicked'");
        target.btn_add_cars = Utils.castView(view, R.id.btn_add_cars, "field 'btn_add_cars'", Button.class);
        viewBtnAddCars = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        DriversManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitleRight = null;
        target.rv_cars_manage_list = null;
        target.rlRefresh = null;
        target.llEmpty = null;
        target.tvTitleRight = null;
        target.btn_add_driver = null;
        target.ll_bottom = null;
        target.ivTitleBack = null;
        target.ivTitleRight = null;
        target.titlebar = null;
        target.btn_add_cars = null;
        target.tvTitle = null;
        target.ivBack = null;
        target.ivEmpty = null;
        target.tvEmpty = null;
        target.tv_empty_refresh = null;

        viewIvTitleBack.setOnClickListener(null);
        viewIvTitleBack = null;
        viewTvEmptyRefresh.setOnClickListener(null);
        viewTvEmptyRefresh = null;
        viewRlTitleRight.setOnClickListener(null);
        viewRlTitleRight = null;
        viewBtnAddCars.setOnClickListener(null);
        viewBtnAddCars = null;
        viewBtnAddDriver.setOnClickListener(null);
        viewBtnAddDriver = null;
    }
}
