/*
 * Shared base for the app's fragments, adding helpers on top of the library base fragment. Two
 * methods swap a refresh list for an empty-state panel with a different icon and message, and one
 * sets a translucent status bar. showLoading and dismissLoading share the loadingDialog field, so
 * callers pair them. dismissLoading clears the field, so the next showLoading builds a fresh
 * dialog.
 */
package com.norrifen.caldanix.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.norrifen.caldanix.R;

public class BaseFragment extends com.ralmevan.basics.ui.mvc.fragment.BaseFragment {
    AlertDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Stops any pull-to-refresh or load-more animation and hides the list before showing the empty
     * panel. The refresh layout may be null, but the four panel views are used unchecked and must
     * not be. Unlike showNetworkErrorView, this hides the third view.
     */
    public void showNoDataView(BGARefreshLayout bgaRefreshLayout, LinearLayout linearLayout, ImageView imageView
            , TextView textView, TextView textView2) {
        if (null != bgaRefreshLayout) {
            bgaRefreshLayout.endRefreshing();
            bgaRefreshLayout.endLoadingMore();
            bgaRefreshLayout.setVisibility(View.GONE);
        }


        linearLayout.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
        textView2.setText("您没有相关内容");

        imageView.setBackgroundResource(R.drawable.huoyuan);
    }

    /**
     * Same steps as showNoDataView, except the third view stays visible and the message and icon
     * differ, so the panel offers a refresh after a network failure.
     */
    public void showNetworkErrorView(BGARefreshLayout bgaRefreshLayout, LinearLayout linearLayout, ImageView imageView
            , TextView textView, TextView textView2) {
        if (null != bgaRefreshLayout) {
            bgaRefreshLayout.endRefreshing();
            bgaRefreshLayout.endLoadingMore();
            bgaRefreshLayout.setVisibility(View.GONE);
        }

        linearLayout.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        textView2.setText("当前网络不佳，刷新试试！");
        imageView.setBackgroundResource(R.drawable.shuaxin);
    }


    protected void setTranslucentStatusBar() {
        // FLAG_TRANSLUCENT_STATUS is only added on API 21 and later; on older devices the call
        // does nothing. getActivity() must be non-null, so call this only while attached.
        if (Build.VERSION.SDK_INT >= 21) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void showLoading() {
        // A new non-cancelable dialog is built when none exists or the current one is hidden, so a
        // dialog already on screen is reused instead of stacked. show() then runs in either case.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            View view = View.inflate(getActivity(), R.layout.dialog_loading, null);
            dialog.setCancelable(false);
            dialog.setView(view);
            loadingDialog = dialog.create();
        }

        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        // Cleared even when the dialog was not showing, so the next showLoading always builds a
        // new dialog.
        loadingDialog = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
