/*
 * Binds OftenAddressActivity's title bar, route list, pull-refresh layout, empty-state views and
 * add-address button to its fields. Four views get debounced click listeners that all call
 * onViewClicked with the tapped view: the title back area, the title right area, the empty-state
 * refresh text and the add-address button. Each of those four is also stored here so unbind can
 * detach its listener after clearing the activity's fields. Views are found by id under a root
 * view and must exist with the field's type; unbind throws if called a second time.
 */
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

public class OftenAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so null means the bindings are gone.
   */
  private OftenAddressActivity activity;

  private View ivTitleBackView;

  /**
   * The title right area is clickable in this binding, so its view is kept for unbind.
   */
  private View rlTitleRightView;

  private View tvEmptyRefreshView;

  private View btnAddAddressView;

  @UiThread
  public OftenAddressActivity_ViewBinding(OftenAddressActivity target) {
    // Binds against the window's decor view; the content view must be set first or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OftenAddressActivity_ViewBinding(final OftenAddressActivity activity, View source) {
    this.activity = activity;

    activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    activity.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    activity.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    // rl_title_right is found untyped, cast to RelativeLayout for the field, and then given a
    // listener, all on the same view object.
    view = Utils.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight' and method 'onViewClicked'");
    activity.rlTitleRight = Utils.castView(view, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    rlTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    activity.rvOftenRouteList = Utils.findRequiredViewAsType(source, R.id.rv_often_route_list, "field 'rvOftenRouteList'", RecyclerView.class);
    activity.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
    activity.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    activity.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The quoted names go into the exception thrown when this id is missing or the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_empty_refresh, "field 'tv_empty_refresh' and method 'onViewClicked'");
    activity.tv_empty_refresh = Utils.castView(view, R.id.tv_empty_refresh, "field 'tv_empty_refresh'", TextView.class);
    tvEmptyRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // The add-address button is bound as a Button field and also sends its clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btn_add_address' and method 'onViewClicked'");
    activity.btn_add_address = Utils.castView(view, R.id.btn_add_address, "field 'btn_add_address'", Button.class);
    btnAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OftenAddressActivity activity = this.activity;
    // A second unbind ends here with an exception.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.ivBack = null;
    activity.ivTitleBack = null;
    activity.tvTitle = null;
    activity.tvTitleRight = null;
    activity.ivTitleRight = null;
    activity.rlTitleRight = null;
    activity.titlebar = null;
    activity.rvOftenRouteList = null;
    activity.rlRefresh = null;
    activity.ivEmpty = null;
    activity.tvEmpty = null;
    activity.tv_empty_refresh = null;
    activity.llEmpty = null;
    activity.btn_add_address = null;

    // Each clickable view drops its listener, which held the activity, and the stored view
    // reference is cleared.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    rlTitleRightView.setOnClickListener(null);
    rlTitleRightView = null;
    tvEmptyRefreshView.setOnClickListener(null);
    tvEmptyRefreshView = null;
    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;
  }
}
