/*
 * Connects a reconciliation detail screen's views to the fields of its activity by resource id,
 * and routes clicks on the title back area and on the cancel and confirm buttons to the activity's
 * single onViewClicked handler. Each lookup is required, so a layout without one of these ids
 * fails during binding rather than leaving a null field. The binding keeps the activity and the
 * three clickable views. unbind must be called at most once: it nulls every bound field, detaches
 * the listeners and then refuses a second call.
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

public class ReconDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value here is how a repeated unbind is
   * detected.
   */
  private ReconDetailActivity target;

  /**
   * The clickable views are kept separately so unbind can remove their listeners after the
   * activity's fields are already cleared.
   */
  private View viewTitleBack;

  private View viewBtnCancel;

  private View viewBtnConfirm;

  @UiThread
  public ReconDetailActivity_ViewBinding(ReconDetailActivity target) {
    // Binding from the activity alone searches its whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReconDetailActivity_ViewBinding(final ReconDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is fetched once and kept in a local so the same instance gets the field, the stored
    // reference and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    // The cast checks the found view against the field's type and fails with the given description
    // if it is not a RelativeLayout.
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    viewTitleBack = view;
    // The debouncing listener suppresses rapid repeated clicks, so one tap reaches onViewClicked
    // once; the activity tells the sources apart by the passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are display-only: they are found and cast but get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.rvTempList = Utils.findRequiredViewAsType(source, R.id.rv_temp_list, "field 'rvTempList'", RecyclerView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.llWsjeGroup = Utils.findRequiredViewAsType(source, R.id.ll_wsje_group, "field 'llWsjeGroup'", LinearLayout.class);
    target.tvWsje = Utils.findRequiredViewAsType(source, R.id.tv_wsje, "field 'tvWsje'", TextView.class);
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
    // The cancel button follows the same pattern as the back area, sharing onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button also goes to onViewClicked, so that method has to switch on the view id.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and the field nulled before clearing, so a second unbind
    // throws instead of running on a released activity.
    ReconDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here so the activity stops holding its views;
    // any new field bound above needs a matching line here.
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
    target.llWsjeGroup = null;
    target.tvWsje = null;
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

    // Removing listeners drops the anonymous handlers, each of which keeps a reference to the
    // activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
