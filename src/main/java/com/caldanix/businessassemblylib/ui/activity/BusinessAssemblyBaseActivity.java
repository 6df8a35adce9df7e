/*
 * Base activity for screens in this module that drives a shared loading indicator and an
 * empty-state panel. initView dismisses the singleton LoadingManager indicator and initData shows
 * it with a please-wait message, so a subclass override that skips the super call loses that
 * behaviour. setWindowAlpha fades and dims the window of any activity passed in. The two show
 * methods swap a refresh list for the same empty-state views and differ only in the text, the
 * image and whether the retry text is shown.
 */
package com.caldanix.businessassemblylib.ui.activity;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.base.core.ui.loading.LoadingManager;
import lib.res.assembly.R;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ralmevan.basics.ui.base.ProjectAppBaseActivity;

/**
 * <p>
 * 功能描述：Activity基类
 */
public class BusinessAssemblyBaseActivity extends ProjectAppBaseActivity {

    AlertDialog loadingDialog;

    @Override
    public void initView() {
        LoadingManager.getInstance().dismiss();
    }

    @Override
    public void initData() {
        LoadingManager.getInstance().show(this, "正在加载，请稍候...");
    }

    /**
     * An alpha of exactly 1 restores the window and clears the dimming. Any other value, such as
     * 0.5, makes the window half-transparent and sets the dim-behind flag. The changed attributes
     * only take effect once they are written back with setAttributes.
     */
    public void setWindowAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 显示访无数据情况
     */
    public void showEmptyView(BGARefreshLayout rlRefresh, LinearLayout llEmpty, ImageView ivEmpty, TextView tv_empty_refresh, TextView tvEmpty) {
        // The refresh layout is optional, but every other view is used directly and must be
        // non-null.
        if (rlRefresh != null) {
            rlRefresh.endRefreshing();
            rlRefresh.endLoadingMore();
            rlRefresh.setVisibility(View.GONE);
        }
        llEmpty.setVisibility(View.VISIBLE);
        ivEmpty.setVisibility(View.VISIBLE);
        // The retry text stays hidden here because there is nothing to retry; the network-error
        // variant shows it.
        tv_empty_refresh.setVisibility(View.GONE);
        tvEmpty.setText("您没有相关内容");
        ivEmpty.setBackgroundResource(R.drawable.ic_empty_content);//设置空缺页图片

    }


    /**
     * 显示网络错误情况
     */
    public void showNetworkErrorView(BGARefreshLayout rlRefresh, LinearLayout llEmpty, ImageView ivEmpty, TextView tv_empty_refresh, TextView tvEmpty) {
        if (rlRefresh != null) {
            rlRefresh.endRefreshing();
            rlRefresh.endLoadingMore();
            rlRefresh.setVisibility(View.GONE);
        }
        llEmpty.setVisibility(View.VISIBLE);
        ivEmpty.setVisibility(View.VISIBLE);
        tv_empty_refresh.setVisibility(View.VISIBLE);
        tvEmpty.setText("当前网络不佳，刷新试试！");
        ivEmpty.setBackgroundResource(R.drawable.ic_network_error);//设置空缺页图片

    }
}
