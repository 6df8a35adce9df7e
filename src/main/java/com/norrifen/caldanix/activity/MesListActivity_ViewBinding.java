/*
 * Binds MesListActivity's title bar, list, pull-refresh layout and empty-state views to its
 * fields, and sends clicks on the title back area and the empty-state refresh text to
 * onViewClicked. The constructor finds each view by id below a root view and checks its type. It
 * also keeps the two clickable views in private fields after attaching debounced listeners. unbind
 * reverses this once: it clears the activity's fields, then detaches and drops both listeners, and
 * a second call throws.
 */
package com.norrifen.caldanix.activity;

import android.view.View;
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

public class MesListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks and clears it first.
   */
  private MesListActivity activity;

  private View ivTitleBackView;

  /**
   * Holds the refresh text view bound to the activity's tv_empty_refresh field, kept so its
   * listener can be detached.
   */
  private View tvEmptyRefreshView;

  @UiThread
  public MesListActivity_ViewBinding(MesListActivity target) {
    // Convenience form that binds against the decor view; the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MesListActivity_ViewBinding(final MesListActivity activity, View source) {
    this.activity = activity;

    activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // Uses findRequiredView plus castView rather than one typed lookup, because the untyped view
    // is also needed for the listener field.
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
    activity.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    activity.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    // A missing or wrongly typed view for any of these ids stops binding with an exception naming
    // the field.
    activity.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    activity.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
    activity.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    activity.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_empty_refresh, "field 'tv_empty_refresh' and method 'onViewClicked'");
    activity.tv_empty_refresh = Utils.castView(view, R.id.tv_empty_refresh, "field 'tv_empty_refresh'", TextView.class);
    tvEmptyRefreshView = view;
    // Both listeners call the same activity method with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MesListActivity activity = this.activity;
    // Reached on a second unbind, since the first sets this.activity to null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.ivBack = null;
    activity.ivTitleBack = null;
    activity.tvTitle = null;
    activity.tvTitleRight = null;
    activity.ivTitleRight = null;
    activity.rlTitleRight = null;
    activity.titlebar = null;
    activity.rvList = null;
    activity.rlRefresh = null;
    activity.ivEmpty = null;
    activity.tvEmpty = null;
    activity.tv_empty_refresh = null;
    activity.llEmpty = null;

    // Detaching here stops the views from reaching the activity through the listeners after
    // unbind.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvEmptyRefreshView.setOnClickListener(null);
    tvEmptyRefreshView = null;
  }
}
