/*
 * Connects an OwnerDetailInfoFragment to the views of its inflated layout using ButterKnife
 * helpers. The constructor finds each required view in the source view by resource id, casts it to
 * the declared widget type and stores it in the fragment's matching field. It then attaches
 * debouncing click listeners to five views, all of which forward to the fragment's single
 * onViewClicked method. Each clickable view is also kept in a private field so unbind can detach
 * its listener later. The binding is meant to be used once: construct it after the layout exists,
 * then call unbind once when the views go away; a second unbind throws.
 */
package com.norrifen.caldanix.fragment.driver;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrifen.caldanix.R;

/**
 * Implements Unbinder so the fragment can hold this object and release every view reference
 * through one unbind call; until then the binding keeps the fragment reachable through target.
 */
public class OwnerDetailInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks a binding that
   * has already been released, which is how unbind detects a repeated call.
   */
  private OwnerDetailInfoFragment target;

  /**
   * Holds the same view stored in target.ivTitleBack. It is kept separately, like the four fields
   * below, because unbind nulls the fragment fields first and still needs each clickable view to
   * remove its listener.
   */
  private View viewIvTitleBack;

  private View viewLlGoodsInfoSwich;

  private View viewLlSendInfoSwich;

  private View viewLlGetInfoSwich;

  private View viewBtnBottom;

  /**
   * Must run on the main thread because it reads views and installs listeners. source must contain
   * every id referenced here. A missing id makes the lookup throw IllegalStateException, and a
   * view of the wrong class throws during the cast. Either exception stops binding partway,
   * leaving the fields assigned before it already set.
   */
  @UiThread
  public OwnerDetailInfoFragment_ViewBinding(final OwnerDetailInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and cast in one step, and the quoted text only feeds
    // the error message; for example, a layout lacking iv_back fails with a message that mentions
    // field 'ivBack'.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Reused for each of the five clickable views: it holds the raw found view so the same
    // instance can be cast into the fragment field, saved in a private field and given a listener.
    View view;
    // The lookup and the cast are split here, unlike for plain fields, because the untyped view is
    // also needed for the listener and for unbind; the description names both the field and the
    // method, so a failure points at both bindings.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout and throws if the layout declares a
    // different class under iv_title_back.
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    viewIvTitleBack = view;
    // The anonymous listener captures the final target parameter, so the view references the
    // fragment until unbind clears the listener. DebouncingOnClickListener drops a click that
    // arrives while an earlier debounced click is still pending, so rapid taps reach onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself. All five listeners call this same method, so the
        // fragment tells them apart by the view it receives, not by which listener fired.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'llOrderStatus'", LinearLayout.class);
    target.tvMyPrice = Utils.findRequiredViewAsType(source, R.id.tv_my_price, "field 'tvMyPrice'", TextView.class);
    target.llMyPrice = Utils.findRequiredViewAsType(source, R.id.ll_my_price, "field 'llMyPrice'", LinearLayout.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderPublish = Utils.findRequiredViewAsType(source, R.id.tv_order_publish, "field 'tvOrderPublish'", TextView.class);
    target.llOrderPublish = Utils.findRequiredViewAsType(source, R.id.ll_order_publish, "field 'llOrderPublish'", LinearLayout.class);
    target.ivGoodsinfoArrow = Utils.findRequiredViewAsType(source, R.id.iv_goodsinfo_arrow, "field 'ivGoodsinfoArrow'", ImageView.class);
    // Second clickable view, bound the same way as the title back view: it is cast into the
    // fragment field, remembered in viewLlGoodsInfoSwich and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_goods_info_swich, "field 'llGoodsInfoSwich' and method 'onViewClicked'");
    target.llGoodsInfoSwich = Utils.castView(view, R.id.ll_goods_info_swich, "field 'llGoodsInfoSwich'", LinearLayout.class);
    viewLlGoodsInfoSwich = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPch = Utils.findRequiredViewAsType(source, R.id.tv_goods_pch, "field 'tvGoodsPch'", TextView.class);
    target.llPchInfo = Utils.findRequiredViewAsType(source, R.id.ll_pch_info, "field 'llPchInfo'", LinearLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvGoodsId = Utils.findRequiredViewAsType(source, R.id.tv_goods_id, "field 'tvGoodsId'", TextView.class);
    target.tvHzdjName = Utils.findRequiredViewAsType(source, R.id.tv_hzdj_name, "field 'tvHzdjName'", TextView.class);
    target.tvHlshName = Utils.findRequiredViewAsType(source, R.id.tv_hlsh_name, "field 'tvHlshName'", TextView.class);
    target.tvGoodsTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_weight, "field 'tvGoodsTotalWeight'", TextView.class);
    target.llGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_info, "field 'llGoodsInfo'", LinearLayout.class);
    target.tvGoodsTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_price, "field 'tvGoodsTotalPrice'", TextView.class);
    target.llOrderTotal = Utils.findRequiredViewAsType(source, R.id.ll_order_total, "field 'llOrderTotal'", LinearLayout.class);
    target.tvOrderDealOil = Utils.findRequiredViewAsType(source, R.id.tv_order_deal_oil, "field 'tvOrderDealOil'", TextView.class);
    target.llOrderDealOilGroup = Utils.findRequiredViewAsType(source, R.id.ll_order_deal_oil_group, "field 'llOrderDealOilGroup'", LinearLayout.class);
    target.tvOrderPetrolStation = Utils.findRequiredViewAsType(source, R.id.tv_order_petrol_station, "field 'tvOrderPetrolStation'", TextView.class);
    target.llOrderPetrolStationGroup = Utils.findRequiredViewAsType(source, R.id.ll_order_petrol_station_group, "field 'llOrderPetrolStationGroup'", LinearLayout.class);
    target.tvOrderDealNatgas = Utils.findRequiredViewAsType(source, R.id.tv_order_deal_natgas, "field 'tvOrderDealNatgas'", TextView.class);
    target.llOrderDealNatgasGroup = Utils.findRequiredViewAsType(source, R.id.ll_order_deal_natgas_group, "field 'llOrderDealNatgasGroup'", LinearLayout.class);
    target.tvOrderDetailNaturalGasStation = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_natural_gas_station, "field 'tvOrderDetailNaturalGasStation'", TextView.class);
    target.llOrderDetailNaturalGasStationGroup = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_natural_gas_station_group, "field 'llOrderDetailNaturalGasStationGroup'", LinearLayout.class);
    target.tvOrderDealEtc = Utils.findRequiredViewAsType(source, R.id.tv_order_deal_etc, "field 'tvOrderDealEtc'", TextView.class);
    target.llOrderDealEtcGroup = Utils.findRequiredViewAsType(source, R.id.ll_order_deal_etc_group, "field 'llOrderDealEtcGroup'", LinearLayout.class);
    target.tvCarsType = Utils.findRequiredViewAsType(source, R.id.tv_cars_type, "field 'tvCarsType'", TextView.class);
    target.llCarType = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
    target.tvCarsNum = Utils.findRequiredViewAsType(source, R.id.tv_cars_num, "field 'tvCarsNum'", TextView.class);
    target.llCarNums = Utils.findRequiredViewAsType(source, R.id.ll_car_nums, "field 'llCarNums'", LinearLayout.class);
    target.ivSendArrow = Utils.findRequiredViewAsType(source, R.id.iv_send_arrow, "field 'ivSendArrow'", ImageView.class);
    // Same pattern for llSendInfoSwich: the found view is cast, kept in viewLlSendInfoSwich for
    // unbind, and its clicks go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_send_info_swich, "field 'llSendInfoSwich' and method 'onViewClicked'");
    target.llSendInfoSwich = Utils.castView(view, R.id.ll_send_info_swich, "field 'llSendInfoSwich'", LinearLayout.class);
    viewLlSendInfoSwich = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
    target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'tvSendPhone'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.llSendInfo = Utils.findRequiredViewAsType(source, R.id.ll_send_info, "field 'llSendInfo'", LinearLayout.class);
    target.ivGetArrow = Utils.findRequiredViewAsType(source, R.id.iv_get_arrow, "field 'ivGetArrow'", ImageView.class);
    // Same pattern for llGetInfoSwich, remembered in viewLlGetInfoSwich.
    view = Utils.findRequiredView(source, R.id.ll_get_info_swich, "field 'llGetInfoSwich' and method 'onViewClicked'");
    target.llGetInfoSwich = Utils.castView(view, R.id.ll_get_info_swich, "field 'llGetInfoSwich'", LinearLayout.class);
    viewLlGetInfoSwich = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGetName = Utils.findRequiredViewAsType(source, R.id.tv_get_name, "field 'tvGetName'", TextView.class);
    target.tvGetPhone = Utils.findRequiredViewAsType(source, R.id.tv_get_phone, "field 'tvGetPhone'", TextView.class);
    target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tv_get_time, "field 'tvGetTime'", TextView.class);
    target.tvGetAddress = Utils.findRequiredViewAsType(source, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
    target.llGetInfo = Utils.findRequiredViewAsType(source, R.id.ll_get_info, "field 'llGetInfo'", LinearLayout.class);
    target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tvSendType'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
    target.tvPayDays = Utils.findRequiredViewAsType(source, R.id.tv_pay_days, "field 'tvPayDays'", TextView.class);
    target.llFkzq = Utils.findRequiredViewAsType(source, R.id.ll_fkzq, "field 'llFkzq'", LinearLayout.class);
    target.tvFkzqLine = Utils.findRequiredViewAsType(source, R.id.tv_fkzq_line, "field 'tvFkzqLine'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    // Last clickable view; its listener is the fifth one routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onViewClicked'");
    // btn_bottom must be a Button or a subclass of it in the layout, otherwise castView throws
    // before any listener is attached to it.
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    viewBtnBottom = view;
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
    OwnerDetailInfoFragment target = this.target;
    // Guards against a second call: after the first unbind target is null, so repeating unbind
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding drops its own reference to the fragment; the local copy is used
    // for the resets below.
    this.target = null;

    // Nulls every field the constructor assigned, in the same order, so the fragment no longer
    // holds the views once its layout is gone; fragment code that reads these fields after unbind
    // sees null.
    target.ivBack = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.titlebar = null;
    target.tvOrderStatus = null;
    target.tvTips = null;
    target.llOrderStatus = null;
    target.tvMyPrice = null;
    target.llMyPrice = null;
    target.tvOrderId = null;
    target.tvOrderPublish = null;
    target.llOrderPublish = null;
    target.ivGoodsinfoArrow = null;
    target.llGoodsInfoSwich = null;
    target.tvGoodsType = null;
    target.tvGoodsName = null;
    target.tvGoodsPch = null;
    target.llPchInfo = null;
    target.textView2 = null;
    target.tvGoodsId = null;
    target.tvHzdjName = null;
    target.tvHlshName = null;
    target.tvGoodsTotalWeight = null;
    target.llGoodsInfo = null;
    target.tvGoodsTotalPrice = null;
    target.llOrderTotal = null;
    target.tvOrderDealOil = null;
    target.llOrderDealOilGroup = null;
    target.tvOrderPetrolStation = null;
    target.llOrderPetrolStationGroup = null;
    target.tvOrderDealNatgas = null;
    target.llOrderDealNatgasGroup = null;
    target.tvOrderDetailNaturalGasStation = null;
    target.llOrderDetailNaturalGasStationGroup = null;
    target.tvOrderDealEtc = null;
    target.llOrderDealEtcGroup = null;
    target.tvCarsType = null;
    target.llCarType = null;
    target.tvCarsNum = null;
    target.llCarNums = null;
    target.ivSendArrow = null;
    target.llSendInfoSwich = null;
    target.tvSendName = null;
    target.tvSendPhone = null;
    target.tvSendTime = null;
    target.tvSendAddress = null;
    target.llSendInfo = null;
    target.ivGetArrow = null;
    target.llGetInfoSwich = null;
    target.tvGetName = null;
    target.tvGetPhone = null;
    target.tvGetTime = null;
    target.tvGetAddress = null;
    target.llGetInfo = null;
    target.tvSendType = null;
    target.tvPayType = null;
    target.tvPaymentType = null;
    target.tvPayDays = null;
    target.llFkzq = null;
    target.tvFkzqLine = null;
    target.tvRemark = null;
    target.llOther = null;
    target.btnBottom = null;

    // Listeners are removed through the private view fields because the fragment fields were just
    // nulled. Clearing each listener drops the anonymous class that captured target, which removes
    // the reference from the view to the fragment. Each private field is then nulled so the
    // binding itself keeps no views.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewLlGoodsInfoSwich.setOnClickListener(null);
    viewLlGoodsInfoSwich = null;
    viewLlSendInfoSwich.setOnClickListener(null);
    viewLlSendInfoSwich = null;
    viewLlGetInfoSwich.setOnClickListener(null);
    viewLlGetInfoSwich = null;
    viewBtnBottom.setOnClickListener(null);
    viewBtnBottom = null;
  }
}
