/*
 * Fills an owner order list fragment's fields with views found in its root view: the recycler
 * list, the pull-to-refresh layout and the empty-state container, icon, message and refresh text.
 * Only the refresh text gets a listener, which calls onViewClicked with no arguments. Every id
 * must exist with the stated type, or binding throws before it finishes. unbind, allowed once,
 * nulls all six fields and removes the listener.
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

public class OwnerOrderListFragment_ViewBinding implements Unbinder {
  private OwnerOrderListFragment fragment;

  /**
   * The fragment's tv_empty_refresh is nulled in unbind before the listener is removed, so that
   * removal uses this separate reference.
   */
  private View emptyRefreshView;

  @UiThread
  public OwnerOrderListFragment_ViewBinding(final OwnerOrderListFragment fragment,
      View source) {
    this.fragment = fragment;

    fragment.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    fragment.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
    fragment.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    fragment.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    fragment.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    View view;
    // The description string names both the field and the click method and appears in the
    // exception if the view is missing.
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
    OwnerOrderListFragment fragment = this.fragment;
    // A null binding target means unbind already ran.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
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
