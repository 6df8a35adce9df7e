/*
 * Connects a DriverTwoDetailInfoFragment to the views of its inflated layout and later disconnects
 * it. The constructor looks up each required view by resource ID under the given root, checks its
 * type and stores it in a field of the fragment; four of those views also get a debounced click
 * listener that forwards to the fragment's onViewClicked. The only state kept here is the fragment
 * reference and the four clickable views, which unbind needs in order to detach their listeners.
 * Construction must come before the fragment reads any bound field, and unbind may succeed only
 * once per instance.
 */
package com.norrifen.caldanix.fragment.driver;

import android.view.View;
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
 * Implements Unbinder so the holder can release every view reference and click listener with a
 * single unbind call.
 */
public class DriverTwoDetailInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled in; it is non-null from construction until unbind, and its null value is
   * what marks this binding as already cleared.
   */
  private DriverTwoDetailInfoFragment target;

  /**
   * Raw back-area view, kept here rather than read back from the fragment because unbind nulls the
   * fragment's fields before it detaches the listeners.
   */
  private View ivTitleBackView;

  /**
   * This field and the next two hold the other three clickable rows, for the same reason as
   * ivTitleBackView.
   */
  private View llGoodsInfoSwichView;

  private View llSendInfoSwichView;

  private View llGetInfoSwichView;

  @UiThread
  public DriverTwoDetailInfoFragment_ViewBinding(final DriverTwoDetailInfoFragment target,
      View source) {
    // Stored first so unbind knows which fragment to clear; if a lookup below throws, the fragment
    // keeps whatever fields were assigned before the failure.
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // For clickable views the lookup and the cast are split: findRequiredView returns a plain View
    // that is kept for detaching the listener, then castView checks it is a RelativeLayout before
    // it reaches the fragment. The description names both the field and the method, so a failure
    // message points at the click handler too.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    // The local view is overwritten by each later clickable lookup, so the reference must be
    // copied into its own field here.
    ivTitleBackView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // message, posted after the first click, runs on the main thread, so rapid taps reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onViewClicked with the clicked view, so that method
        // must tell them apart, for example by p0's ID. The anonymous listener captures target,
        // which is why unbind removes it.
        target.onViewClicked(p0);
      }
    });
    // The remaining non-clickable views are plain required lookups: find by ID under source, cast
    // to the declared class, assign. The assignments do not depend on each other's order, and this
    // class sets no text, visibility or other state on any view.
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
    // Goods-info toggle row, bound the same way as the back area: kept raw in llGoodsInfoSwichView
    // and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_goods_info_swich, "field 'llGoodsInfoSwich' and method 'onViewClicked'");
    target.llGoodsInfoSwich = Utils.castView(view, R.id.ll_goods_info_swich, "field 'llGoodsInfoSwich'", LinearLayout.class);
    llGoodsInfoSwichView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.llGoodsGroup = Utils.findRequiredViewAsType(source, R.id.ll_goods_group, "field 'llGoodsGroup'", LinearLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPchName = Utils.findRequiredViewAsType(source, R.id.tv_goods_pch_name, "field 'tvGoodsPchName'", TextView.class);
    target.tvGoodsPch = Utils.findRequiredViewAsType(source, R.id.tv_goods_pch, "field 'tvGoodsPch'", TextView.class);
    target.llPchInfo = Utils.findRequiredViewAsType(source, R.id.ll_pch_info, "field 'llPchInfo'", LinearLayout.class);
    target.tvZhfsName = Utils.findRequiredViewAsType(source, R.id.tv_zhfs_name, "field 'tvZhfsName'", TextView.class);
    target.tvZhfs = Utils.findRequiredViewAsType(source, R.id.tv_zhfs, "field 'tvZhfs'", TextView.class);
    target.llZhfsInfo = Utils.findRequiredViewAsType(source, R.id.ll_zhfs_info, "field 'llZhfsInfo'", LinearLayout.class);
    target.tvHzdjName = Utils.findRequiredViewAsType(source, R.id.tv_hzdj_name, "field 'tvHzdjName'", TextView.class);
    target.llHzdjGroup = Utils.findRequiredViewAsType(source, R.id.ll_hzdj_group, "field 'llHzdjGroup'", LinearLayout.class);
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
    // No listener is attached to the arrow itself; only the send-info row bound next receives
    // clicks.
    target.ivSendArrow = Utils.findRequiredViewAsType(source, R.id.iv_send_arrow, "field 'ivSendArrow'", ImageView.class);
    // Send-info toggle row, the third clickable view, kept raw in llSendInfoSwichView.
    view = Utils.findRequiredView(source, R.id.ll_send_info_swich, "field 'llSendInfoSwich' and method 'onViewClicked'");
    target.llSendInfoSwich = Utils.castView(view, R.id.ll_send_info_swich, "field 'llSendInfoSwich'", LinearLayout.class);
    llSendInfoSwichView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
    target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'tvSendPhone'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.llSendGroup = Utils.findRequiredViewAsType(source, R.id.ll_send_group, "field 'llSendGroup'", LinearLayout.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.llSendInfo = Utils.findRequiredViewAsType(source, R.id.ll_send_info, "field 'llSendInfo'", LinearLayout.class);
    target.ivGetArrow = Utils.findRequiredViewAsType(source, R.id.iv_get_arrow, "field 'ivGetArrow'", ImageView.class);
    // Get-info toggle row, the last of the four clickable views, kept raw in llGetInfoSwichView.
    view = Utils.findRequiredView(source, R.id.ll_get_info_swich, "field 'llGetInfoSwich' and method 'onViewClicked'");
    target.llGetInfoSwich = Utils.castView(view, R.id.ll_get_info_swich, "field 'llGetInfoSwich'", LinearLayout.class);
    llGetInfoSwichView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGetName = Utils.findRequiredViewAsType(source, R.id.tv_get_name, "field 'tvGetName'", TextView.class);
    target.tvGetPhone = Utils.findRequiredViewAsType(source, R.id.tv_get_phone, "field 'tvGetPhone'", TextView.class);
    target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tv_get_time, "field 'tvGetTime'", TextView.class);
    target.llGetGroup = Utils.findRequiredViewAsType(source, R.id.ll_get_group, "field 'llGetGroup'", LinearLayout.class);
    target.tvGetAddress = Utils.findRequiredViewAsType(source, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
    target.llGetInfo = Utils.findRequiredViewAsType(source, R.id.ll_get_info, "field 'llGetInfo'", LinearLayout.class);
    target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tvSendType'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
    target.tvPayDays = Utils.findRequiredViewAsType(source, R.id.tv_pay_days, "field 'tvPayDays'", TextView.class);
    target.llFkzq = Utils.findRequiredViewAsType(source, R.id.ll_fkzq, "field 'llFkzq'", LinearLayout.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    // When the constructor returns normally, every bound field on the fragment is non-null, since
    // every lookup here is required and none is optional.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverTwoDetailInfoFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before any other step makes the guard above trip for every later
    // call, even if a step below throws.
    this.target = null;

    // Nulling each view field means the fragment no longer references these views; any of its code
    // that reads them after unbind sees null.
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
    target.llGoodsGroup = null;
    target.tvGoodsName = null;
    target.tvGoodsPchName = null;
    target.tvGoodsPch = null;
    target.llPchInfo = null;
    target.tvZhfsName = null;
    target.tvZhfs = null;
    target.llZhfsInfo = null;
    target.tvHzdjName = null;
    target.llHzdjGroup = null;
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
    target.llSendGroup = null;
    target.tvSendAddress = null;
    target.llSendInfo = null;
    target.ivGetArrow = null;
    target.llGetInfoSwich = null;
    target.tvGetName = null;
    target.tvGetPhone = null;
    target.tvGetTime = null;
    target.llGetGroup = null;
    target.tvGetAddress = null;
    target.llGetInfo = null;
    target.tvSendType = null;
    target.tvPayType = null;
    target.tvPaymentType = null;
    target.tvPayDays = null;
    target.llFkzq = null;
    target.llOther = null;
    target.tvRemark = null;

    // Listeners are removed through the raw views kept here, because the fragment fields are
    // already null. Each removed listener held the captured fragment, so a later click on a view
    // can no longer call onViewClicked on an unbound fragment.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    llGoodsInfoSwichView.setOnClickListener(null);
    llGoodsInfoSwichView = null;
    llSendInfoSwichView.setOnClickListener(null);
    llSendInfoSwichView = null;
    // Each raw view field is nulled after its listener is removed, so this binding holds no views
    // once unbind returns.
    llGetInfoSwichView.setOnClickListener(null);
    llGetInfoSwichView = null;
  }
}
