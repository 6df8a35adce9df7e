/*
 * Fills InvoiceListActivity's title bar, list, pull-refresh layout and empty-state views into its
 * fields, and sends clicks on the title back area and the empty-state refresh text to its
 * onViewClicked method. The constructor looks up each view by id under a root view and casts it to
 * the field's type. For the two clickable views it also keeps the view in a private field after
 * attaching a listener. unbind must run at most once after construction: it clears the activity's
 * view fields and detaches both listeners, and a second call throws.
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

public class InvoiceListActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it is null once unbind has run, which is how a repeated unbind is detected.
   */
  private InvoiceListActivity activity;

  /**
   * Kept only so unbind can remove the click listener attached to this view.
   */
  private View ivTitleBackView;

  private View tvEmptyRefreshView;

  @UiThread
  public InvoiceListActivity_ViewBinding(InvoiceListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceListActivity_ViewBinding(final InvoiceListActivity activity, View source) {
    this.activity = activity;

    // Each required lookup throws if no view with the id exists under source; the quoted text
    // names the field in that error.
    activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    activity.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    ivTitleBackView = view;
    // The listener captures the activity, so it must be removed in unbind; the debouncing base
    // class ignores repeated clicks in quick succession.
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
    activity.rvTempList = Utils.findRequiredViewAsType(source, R.id.rv_temp_list, "field 'rvTempList'", RecyclerView.class);
    activity.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
    activity.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    activity.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The same view object fills the activity field, after a type check by castView, and the
    // private field used later to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_empty_refresh, "field 'tvEmptyRefresh' and method 'onViewClicked'");
    activity.tvEmptyRefresh = Utils.castView(view, R.id.tv_empty_refresh, "field 'tvEmptyRefresh'", TextView.class);
    tvEmptyRefreshView = view;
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
    InvoiceListActivity activity = this.activity;
    // Clearing this.activity before anything else makes a second unbind fail here instead of
    // touching the views again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.ivBack = null;
    activity.ivTitleBack = null;
    activity.tvTitle = null;
    activity.tvTitleRight = null;
    activity.ivTitleRight = null;
    activity.rlTitleRight = null;
    activity.titlebar = null;
    activity.rvTempList = null;
    activity.rlRefresh = null;
    activity.ivEmpty = null;
    activity.tvEmpty = null;
    activity.tvEmptyRefresh = null;
    activity.llEmpty = null;

    // Detaching the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvEmptyRefreshView.setOnClickListener(null);
    tvEmptyRefreshView = null;
  }
}
