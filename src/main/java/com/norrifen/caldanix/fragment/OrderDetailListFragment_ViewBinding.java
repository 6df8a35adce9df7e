/*
 * Binds an order list fragment's recycler list, pull-to-refresh layout and empty-state views from
 * its root view. Taps on the empty-state refresh text go to the fragment's no-argument
 * onViewClicked. Lookups run in order, and the first absent id or mismatched type throws, leaving
 * any later fields unset. unbind clears the six fields and the listener, and throws if called
 * again.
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

public class OrderDetailListFragment_ViewBinding implements Unbinder {
  private OrderDetailListFragment fragment;

  /**
   * Holds the refresh text only so unbind can detach its click listener.
   */
  private View emptyRefreshView;

  @UiThread
  public OrderDetailListFragment_ViewBinding(final OrderDetailListFragment fragment,
      View source) {
    this.fragment = fragment;

    fragment.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    fragment.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
    fragment.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_empty_refresh, "field 'tv_empty_refresh' and method 'onViewClicked'");
    fragment.tv_empty_refresh = Utils.castView(view, R.id.tv_empty_refresh, "field 'tv_empty_refresh'", TextView.class);
    emptyRefreshView = view;
    // The listener discards the clicked view because the target method takes no arguments. Rapid
    // repeats are debounced across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked();
      }
    });
    fragment.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    fragment.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailListFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.rv = null;
    fragment.rlRefresh = null;
    fragment.tv_empty = null;
    fragment.tv_empty_refresh = null;
    fragment.ll_empty = null;
    fragment.iv_empty = null;

    // The anonymous listener captures the fragment, so detaching it drops that reference from the
    // view.
    emptyRefreshView.setOnClickListener(null);
    emptyRefreshView = null;
  }
}
