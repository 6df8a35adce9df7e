/*
 * Connects InvoiceDetailActivity's annotated fields to the views in its layout and routes clicks
 * on the back area and the two action buttons to onViewClicked. The constructor looks up every
 * view by id under a source view, which is the window's decor view when only the activity is
 * given. It keeps the three clickable views so unbind can detach their listeners. unbind clears
 * all fields and listeners and may run only once per instance.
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

import com.norrifen.caldanix.R;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null; unbind also checks it for null to detect a second call.
   */
  private InvoiceDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View titleBackView;

  private View cancelView;

  private View confirmView;

  @UiThread
  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target) {
    // The decor view is the root of the activity's window, so the lookups below can find any view
    // in the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceDetailActivity_ViewBinding(final InvoiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view has another type. Every listed field must therefore exist in the layout; the quoted
    // text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Views that also take clicks are found untyped first and then cast, so the same View can be
    // stored in the field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run its next
    // posted task after the previous click, across all such listeners. A quick double tap
    // therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.rvTempList = Utils.findRequiredViewAsType(source, R.id.rv_temp_list, "field 'rvTempList'", RecyclerView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvCalType = Utils.findRequiredViewAsType(source, R.id.tv_cal_type, "field 'tvCalType'", TextView.class);
    target.tvCalNum = Utils.findRequiredViewAsType(source, R.id.tv_cal_num, "field 'tvCalNum'", TextView.class);
    target.tvGetName = Utils.findRequiredViewAsType(source, R.id.tv_get_name, "field 'tvGetName'", TextView.class);
    target.tvGetCompany = Utils.findRequiredViewAsType(source, R.id.tv_get_company, "field 'tvGetCompany'", TextView.class);
    target.tvGetTel = Utils.findRequiredViewAsType(source, R.id.tv_get_tel, "field 'tvGetTel'", TextView.class);
    target.tvGetOrderCompany = Utils.findRequiredViewAsType(source, R.id.tv_get_order_company, "field 'tvGetOrderCompany'", TextView.class);
    target.tvSendCompany = Utils.findRequiredViewAsType(source, R.id.tv_send_company, "field 'tvSendCompany'", TextView.class);
    target.tvSendTel = Utils.findRequiredViewAsType(source, R.id.tv_send_tel, "field 'tvSendTel'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvDetailNum = Utils.findRequiredViewAsType(source, R.id.tv_detail_num, "field 'tvDetailNum'", TextView.class);
    target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tvOilFee = Utils.findRequiredViewAsType(source, R.id.tv_oil_fee, "field 'tvOilFee'", TextView.class);
    target.llOil = Utils.findRequiredViewAsType(source, R.id.ll_oil, "field 'llOil'", LinearLayout.class);
    target.tvGasFee = Utils.findRequiredViewAsType(source, R.id.tv_gas_fee, "field 'tvGasFee'", TextView.class);
    target.llGas = Utils.findRequiredViewAsType(source, R.id.ll_gas, "field 'llGas'", LinearLayout.class);
    target.tvRoadFee = Utils.findRequiredViewAsType(source, R.id.tv_road_fee, "field 'tvRoadFee'", TextView.class);
    target.llRoad = Utils.findRequiredViewAsType(source, R.id.ll_road, "field 'llRoad'", LinearLayout.class);
    // The cancel and confirm buttons are wired the same way as the back area, both to the single
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_create_time = Utils.findRequiredViewAsType(source, R.id.ll_create_time, "field 'll_create_time'", LinearLayout.class);
    target.ll_fpid = Utils.findRequiredViewAsType(source, R.id.ll_fpid, "field 'll_fpid'", LinearLayout.class);
    target.ll_fptype = Utils.findRequiredViewAsType(source, R.id.ll_fptype, "field 'll_fptype'", LinearLayout.class);
    target.ll_kpdw = Utils.findRequiredViewAsType(source, R.id.ll_kpdw, "field 'll_kpdw'", LinearLayout.class);
    target.ll_unit_fee = Utils.findRequiredViewAsType(source, R.id.ll_unit_fee, "field 'll_unit_fee'", LinearLayout.class);
    target.ll_fpsl = Utils.findRequiredViewAsType(source, R.id.ll_fpsl, "field 'll_fpsl'", LinearLayout.class);
    target.ll_total_fee = Utils.findRequiredViewAsType(source, R.id.ll_total_fee, "field 'll_total_fee'", LinearLayout.class);
    target.ll_fpse = Utils.findRequiredViewAsType(source, R.id.ll_fpse, "field 'll_fpse'", LinearLayout.class);
    target.tv_se = Utils.findRequiredViewAsType(source, R.id.tv_se, "field 'tv_se'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceDetailActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as finished before the fields are released.
    this.target = null;

    // Releasing each view reference lets the views and their layout be garbage-collected even if
    // the activity object stays reachable.
    target.ivBack = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.titlebar = null;
    target.rvTempList = null;
    target.tvOrderStatus = null;
    target.tvOrderId = null;
    target.tvCalType = null;
    target.tvCalNum = null;
    target.tvGetName = null;
    target.tvGetCompany = null;
    target.tvGetTel = null;
    target.tvGetOrderCompany = null;
    target.tvSendCompany = null;
    target.tvSendTel = null;
    target.tvRemark = null;
    target.tvDetailNum = null;
    target.ll_remark = null;
    target.ll_bottom = null;
    target.tvOilFee = null;
    target.llOil = null;
    target.tvGasFee = null;
    target.llGas = null;
    target.tvRoadFee = null;
    target.llRoad = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.ll_create_time = null;
    target.ll_fpid = null;
    target.ll_fptype = null;
    target.ll_kpdw = null;
    target.ll_unit_fee = null;
    target.ll_fpsl = null;
    target.ll_total_fee = null;
    target.ll_fpse = null;
    target.tv_se = null;

    // Removing the listeners drops their reference back to target. The views remain, but a click
    // after unbind no longer reaches onViewClicked.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
