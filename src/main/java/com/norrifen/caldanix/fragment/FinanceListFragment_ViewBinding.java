/*
 * Binds a list fragment's views from its root view: the recycler list, the pull-to-refresh layout
 * and the empty-state group of container, icon, message and refresh text. Each lookup throws if
 * the id is absent or the view has another type, so the layout must contain all six. Clicks on the
 * refresh text go through a debouncing listener to the fragment's no-argument onViewClicked.
 * unbind nulls the six fields and removes the listener, and may run only once.
 */
package com.norrifen.caldanix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.norrifen.caldanix.R;

public class FinanceListFragment_ViewBinding implements Unbinder {
  private FinanceListFragment fragment;

  private View emptyRefreshView;

  @UiThread
  public FinanceListFragment_ViewBinding(final FinanceListFragment fragment, View source) {
    this.fragment = fragment;

    fragment.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    fragment.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
    fragment.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    fragment.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    fragment.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    View view;
    // findRequiredView is called separately from castView so the untyped view can be kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_empty_refresh, "field 'tv_empty_refresh' and method 'onViewClicked'");
    fragment.tv_empty_refresh = Utils.castView(view, R.id.tv_empty_refresh, "field 'tv_empty_refresh'", TextView.class);
    emptyRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceListFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first means a second unbind throws instead of running twice.
    this.fragment = null;

    fragment.rv = null;
    fragment.rlRefresh = null;
    fragment.tv_empty = null;
    fragment.ll_empty = null;
    fragment.iv_empty = null;
    fragment.tv_empty_refresh = null;

    emptyRefreshView.setOnClickListener(null);
    emptyRefreshView = null;
  }
}
