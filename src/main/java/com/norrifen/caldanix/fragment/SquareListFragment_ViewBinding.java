/*
 * Binds the list screen's views by id from the fragment's root view: the recycler list,
 * pull-to-refresh layout, empty message, refresh text, empty container and icon. Clicks on the
 * refresh text reach the fragment's no-argument onViewClicked through a debouncing listener. The
 * constructor must run on the UI thread with a fully inflated root, since any missing or mistyped
 * view throws. unbind reverses the binding exactly once.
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

public class SquareListFragment_ViewBinding implements Unbinder {
  private SquareListFragment fragment;

  private View emptyRefreshView;

  @UiThread
  public SquareListFragment_ViewBinding(final SquareListFragment fragment, View source) {
    this.fragment = fragment;

    fragment.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    fragment.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
    fragment.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_empty_refresh, "field 'tv_empty_refresh' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before assigning it; any other view type
    // throws with this field description.
    fragment.tv_empty_refresh = Utils.castView(view, R.id.tv_empty_refresh, "field 'tv_empty_refresh'", TextView.class);
    emptyRefreshView = view;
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
    SquareListFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are reset so a second call throws instead of touching nulled
    // views.
    this.fragment = null;

    fragment.rv = null;
    fragment.rlRefresh = null;
    fragment.tv_empty = null;
    fragment.tv_empty_refresh = null;
    fragment.ll_empty = null;
    fragment.iv_empty = null;

    // The listener is detached through emptyRefreshView because the fragment's tv_empty_refresh
    // was nulled just above.
    emptyRefreshView.setOnClickListener(null);
    emptyRefreshView = null;
  }
}
