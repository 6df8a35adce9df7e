package com.norrifen.caldanix.activity;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.norrifen.caldanix.R;
import com.ralmevan.basics.ui.base.ProjectAppBaseActivity;

/**
 * Base of the app's screens: one non-cancelable loading dialog and the shared empty and
 * network-error states, as the app's BaseFragment has them.
 */
public class APPBaseActivity extends ProjectAppBaseActivity {
    AlertDialog loadingDialog;
    /**
     * 页面创建完成（onCreate 执行完）后为 true
     */
    public boolean initialized;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialized = true;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    public void showLoading() {
        // A new dialog is built only when none is showing, so repeated calls never stack dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            View view = View.inflate(this, R.layout.dialog_loading, null);
            dialog.setCancelable(false);
            dialog.setView(view);
            loadingDialog = dialog.create();
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        loadingDialog = null;
    }

    /**
     * Shows the "no content" state in place of the list; refreshLayout may be null.
     */
    public void showEmptyView(BGARefreshLayout refreshLayout, LinearLayout emptyLayout, ImageView emptyImage,
                              TextView refreshText, TextView messageText) {
        hideList(refreshLayout, emptyLayout, emptyImage);
        refreshText.setVisibility(View.GONE);
        messageText.setText("您没有相关内容");
        emptyImage.setBackgroundResource(R.drawable.huoyuan);
    }

    /**
     * Shows the network-error state with its refresh prompt in place of the list.
     */
    public void showErrorView(BGARefreshLayout refreshLayout, LinearLayout emptyLayout, ImageView emptyImage,
                              TextView refreshText, TextView messageText) {
        hideList(refreshLayout, emptyLayout, emptyImage);
        refreshText.setVisibility(View.VISIBLE);
        messageText.setText("当前网络不佳，刷新试试！");
        emptyImage.setBackgroundResource(R.drawable.shuaxin);
    }

    private void hideList(BGARefreshLayout refreshLayout, LinearLayout emptyLayout, ImageView emptyImage) {
        if (null != refreshLayout) {
            refreshLayout.endRefreshing();
            refreshLayout.endLoadingMore();
            refreshLayout.setVisibility(View.GONE);
        }
        emptyLayout.setVisibility(View.VISIBLE);
        emptyImage.setVisibility(View.VISIBLE);
    }

    /**
     * Dims (alpha below 1) or restores the whole window behind a popup.
     */
    public void setBackgroundAlpha(float alpha, Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
