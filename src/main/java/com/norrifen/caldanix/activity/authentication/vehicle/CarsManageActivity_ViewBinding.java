/*
 * Binds the views of a vehicle-list screen into fields of a CarsManageActivity and routes four of
 * them to that activity's single onViewClicked handler. The constructor looks up each id under a
 * root view, stores each result on the target, and keeps the four clickable views in private
 * fields. unbind later clears the target's fields and detaches those listeners. The constructor
 * must run before the activity reads these fields, and unbind may run only once for each binding.
 */
package com.norrifen.caldanix.activity.authentication.vehicle;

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

public class CarsManageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private CarsManageActivity target;

  /**
   * Held only so unbind can remove the click listener later; the three view fields below serve the
   * same purpose for their own clickable views.
   */
  private View titleBackView;

  private View titleRightView;

  private View emptyRefreshView;

  private View addCarsView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window, and
   * setContentView must already have run or the required lookups below fail.
   */
  @UiThread
  public CarsManageActivity_ViewBinding(CarsManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarsManageActivity_ViewBinding(final CarsManageActivity target, View source) {
    this.target = target;

    // A findRequired call throws IllegalStateException naming the quoted field when the id is
    // absent; the AsType form also throws when the view is not of the given class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // handled, and it passes the clicked view on so onViewClicked can tell the four views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    // The right-hand title control is both stored as a field and given a listener, so it goes
    // through findRequiredView and castView rather than the single AsType call.
    view = Utils.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight' and method 'onViewClicked'");
    target.rlTitleRight = Utils.castView(view, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.rv_cars_manage_list = Utils.findRequiredViewAsType(source, R.id.rv_cars_manage_list, "field 'rv_cars_manage_list'", RecyclerView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_empty_refresh, "field 'tv_empty_refresh' and method 'onViewClicked'");
    target.tv_empty_refresh = Utils.castView(view, R.id.tv_empty_refresh, "field 'tv_empty_refresh'", TextView.class);
    emptyRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_cars, "field 'btn_add_cars' and method 'onViewClicked'");
    target.btn_add_cars = Utils.castView(view, R.id.btn_add_cars, "field 'btn_add_cars'", Button.class);
    addCarsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version so the listeners and fields bound here
   * are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the views are nulled; a
    // second call then finds null and throws.
    CarsManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.titlebar = null;
    target.rv_cars_manage_list = null;
    target.rlRefresh = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.tv_empty_refresh = null;
    target.llEmpty = null;
    target.btn_add_cars = null;

    // Removing the listeners stops the views from holding anonymous classes that still reference
    // the activity after unbind.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    emptyRefreshView.setOnClickListener(null);
    emptyRefreshView = null;
    addCarsView.setOnClickListener(null);
    addCarsView = null;
  }
}
