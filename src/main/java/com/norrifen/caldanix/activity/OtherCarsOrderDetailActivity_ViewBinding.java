/*
 * Wires the views of an OtherCarsOrderDetailActivity layout to that activity's fields, and sends
 * clicks on three of them to its onViewClicked. The constructor finds each view by resource id
 * under a source view. The quoted field description is what appears in the exception if a required
 * view is missing or has the wrong type. The three clickable views are also stored here so that
 * unbind can detach their listeners. unbind clears every bound field on the activity, and it may
 * run only once: a second call throws IllegalStateException.
 */
package com.norrifen.caldanix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrifen.caldanix.R;

public class OtherCarsOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private OtherCarsOrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the title back view. The two fields
   * below play the same role for the unload and load info views.
   */
  private View viewTitleBack;

  private View viewUnloadInfo;

  private View viewLoadInfo;

  @UiThread
  public OtherCarsOrderDetailActivity_ViewBinding(OtherCarsOrderDetailActivity target) {
    // The decor view covers the whole window, so this form finds views only after the activity's
    // content view has been set. Called earlier, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherCarsOrderDetailActivity_ViewBinding(final OtherCarsOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it to the given class in one step. A missing
    // id or a mismatched class throws with the quoted field description.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Clickable views are found untyped first and then cast, so the same View reference can be
    // kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    viewTitleBack = view;
    // DebouncingOnClickListener lets a click through only if no earlier click is still pending, so
    // rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same onViewClicked, so the activity has to tell them
        // apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvOrderContent'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvUnloadStatus = Utils.findRequiredViewAsType(source, R.id.tv_unload_status, "field 'tvUnloadStatus'", TextView.class);
    target.tvUnloadTime = Utils.findRequiredViewAsType(source, R.id.tv_unload_time, "field 'tvUnloadTime'", TextView.class);
    target.tvUnloadNum = Utils.findRequiredViewAsType(source, R.id.tv_unload_num, "field 'tvUnloadNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_unload_info, "field 'llUnloadInfo' and method 'onViewClicked'");
    target.llUnloadInfo = Utils.castView(view, R.id.ll_unload_info, "field 'llUnloadInfo'", LinearLayout.class);
    viewUnloadInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoadStatus = Utils.findRequiredViewAsType(source, R.id.tv_load_status, "field 'tvLoadStatus'", TextView.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tvLoadTime'", TextView.class);
    target.tvLaodNum = Utils.findRequiredViewAsType(source, R.id.tv_laod_num, "field 'tvLaodNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_load_info, "field 'llLoadInfo' and method 'onViewClicked'");
    target.llLoadInfo = Utils.castView(view, R.id.ll_load_info, "field 'llLoadInfo'", LinearLayout.class);
    viewLoadInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_take_order = Utils.findRequiredViewAsType(source, R.id.ll_take_order, "field 'll_take_order'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvCarOrderId = Utils.findRequiredViewAsType(source, R.id.tv_car_order_id, "field 'tvCarOrderId'", TextView.class);
    target.tvTransportOrderId = Utils.findRequiredViewAsType(source, R.id.tv_transport_order_id, "field 'tvTransportOrderId'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    // These two lines are bound as plain View with no cast, so any view type at these ids is
    // accepted.
    target.view_status_line = Utils.findRequiredView(source, R.id.view_status_line, "field 'view_status_line'");
    target.view_load_line = Utils.findRequiredView(source, R.id.view_load_line, "field 'view_load_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherCarsOrderDetailActivity target = this.target;
    // The target is copied to a local and the field is nulled before any work. A second unbind
    // therefore fails here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the activity holds no view references
    // after unbinding.
    target.ivBack = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.titlebar = null;
    target.tvDriverName = null;
    target.tvOrderContent = null;
    target.tvOrderStatus = null;
    target.tvUnloadStatus = null;
    target.tvUnloadTime = null;
    target.tvUnloadNum = null;
    target.llUnloadInfo = null;
    target.tvLoadStatus = null;
    target.tvLoadTime = null;
    target.tvLaodNum = null;
    target.llLoadInfo = null;
    target.ll_take_order = null;
    target.tvStatus = null;
    target.tvCompany = null;
    target.tvCarOrderId = null;
    target.tvTransportOrderId = null;
    target.llOrderInfo = null;
    target.scrollview = null;
    target.view_status_line = null;
    target.view_load_line = null;

    // Listeners are removed through the stored views, because the matching activity fields were
    // set to null just above.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewUnloadInfo.setOnClickListener(null);
    viewUnloadInfo = null;
    viewLoadInfo.setOnClickListener(null);
    viewLoadInfo = null;
  }
}
