/*
 * Binds MapPointActivity's title bar, map view, search box and divider to its fields, and sends
 * clicks on the title back area and the confirm button to its onViewClicked method. Lookups run
 * under a root view and fail if any id is absent. The two clickable views are also kept here so
 * unbind can remove their listeners after clearing the activity's fields. Calling unbind twice
 * throws.
 */
package com.norrifen.caldanix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norrifen.caldanix.R;

public class MapPointActivity_ViewBinding implements Unbinder {
  private MapPointActivity activity;

  private View ivTitleBackView;

  /**
   * The confirm button has no field on the activity; this reference exists only to detach its
   * listener in unbind.
   */
  private View btnConfirmView;

  @UiThread
  public MapPointActivity_ViewBinding(MapPointActivity target) {
    // Searches from the window's decor view, so call this only after the content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapPointActivity_ViewBinding(final MapPointActivity activity, View source) {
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
    activity.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    activity.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    activity.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    activity.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // Looked up as a plain View with no cast, so any view type with this id is accepted.
    activity.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    // Still required: a missing confirm button makes binding fail even though only its click is
    // used.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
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
    MapPointActivity activity = this.activity;
    // this.activity doubles as the bound flag; null means the bindings were already cleared.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.ivBack = null;
    activity.ivTitleBack = null;
    activity.tvTitle = null;
    activity.tvTitleRight = null;
    activity.ivTitleRight = null;
    activity.rlTitleRight = null;
    activity.titlebar = null;
    activity.mapView = null;
    activity.et_search = null;
    activity.view_divider = null;

    // Listeners are removed after the fields are cleared; each captures the activity, so leaving
    // them would keep it reachable from the views.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
