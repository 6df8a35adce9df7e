/*
 * Connects the views of a bidding detail screen to the fields of
 * BiddingLightgageSteelJoistDetailActivity and sends taps on the title back area to its
 * onViewClicked. The constructor looks up each view by id under the given root and writes it into
 * the activity. unbind reverses that by nulling every field and detaching the one click listener.
 * The binding keeps its own reference, titleBackView, so it can still remove that listener after
 * the activity field is cleared. Construction needs the layout in place, and unbind may run only
 * once.
 */
package com.norrifen.caldanix.activity.bidding;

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

public class BiddingLightgageSteelJoistDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here marks the bindings as already
   * released, so a second unbind fails at the guard.
   */
  private BiddingLightgageSteelJoistDetailActivity activity;

  /**
   * Kept apart from activity.ivTitleBack because unbind nulls that field before it removes the
   * listener.
   */
  private View titleBackView;

  /**
   * Uses the window's decor view as the root, so every id below must be in the activity's window.
   * If this runs before the content view is set, the first required lookup throws.
   */
  @UiThread
  public BiddingLightgageSteelJoistDetailActivity_ViewBinding(
      BiddingLightgageSteelJoistDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiddingLightgageSteelJoistDetailActivity_ViewBinding(
      final BiddingLightgageSteelJoistDetailActivity activity, View source) {
    this.activity = activity;

    // Each findRequiredViewAsType call throws IllegalStateException, naming the field, when the id
    // is absent or the view is of another class. A layout that drops or retypes one of these ids
    // therefore fails here at bind time, not later with a null.
    activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The same view is both a field and a click target, so it is fetched untyped once, then cast,
    // and the untyped reference is kept for unbind.
    View view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    activity.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener drops repeat clicks until the main thread re-enables them, so a
    // double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    activity.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    activity.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    activity.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    activity.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    activity.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    activity.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'llOrderStatus'", LinearLayout.class);
    activity.tvOrderPublish = Utils.findRequiredViewAsType(source, R.id.tv_order_publish, "field 'tvOrderPublish'", TextView.class);
    activity.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    activity.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    activity.tvKhmc = Utils.findRequiredViewAsType(source, R.id.tv_khmc, "field 'tvKhmc'", TextView.class);
    activity.tvZhdz = Utils.findRequiredViewAsType(source, R.id.tv_zhdz, "field 'tvZhdz'", TextView.class);
    activity.tvXcdz = Utils.findRequiredViewAsType(source, R.id.tv_xcdz, "field 'tvXcdz'", TextView.class);
    activity.tvXcxxdz = Utils.findRequiredViewAsType(source, R.id.tv_xcxxdz, "field 'tvXcxxdz'", TextView.class);
    activity.llGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_info, "field 'llGoodsInfo'", LinearLayout.class);
    activity.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    activity.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
    activity.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    activity.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    activity.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    activity.llKssjGroup = Utils.findRequiredViewAsType(source, R.id.ll_kssj_group, "field 'llKssjGroup'", LinearLayout.class);
    activity.tvMyPriceTp = Utils.findRequiredViewAsType(source, R.id.tv_my_price_tp, "field 'tvMyPriceTp'", TextView.class);
    activity.llWdbjGroupTp = Utils.findRequiredViewAsType(source, R.id.ll_wdbj_group_tp, "field 'llWdbjGroupTp'", LinearLayout.class);
    activity.tvGoodsTotalPriceTp = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_price_tp, "field 'tvGoodsTotalPriceTp'", TextView.class);
  }

  /**
   * After this returns, every bound field of the activity is null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    BiddingLightgageSteelJoistDetailActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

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
    target.tvOrderPublish = null;
    target.tvGoodsType = null;
    target.tvGoodsName = null;
    target.tvKhmc = null;
    target.tvZhdz = null;
    target.tvXcdz = null;
    target.tvXcxxdz = null;
    target.llGoodsInfo = null;
    target.tvPayType = null;
    target.tvPaymentType = null;
    target.tvRemark = null;
    target.llOther = null;
    target.btnBottom = null;
    target.llKssjGroup = null;
    target.tvMyPriceTp = null;
    target.llWdbjGroupTp = null;
    target.tvGoodsTotalPriceTp = null;

    // The anonymous listener holds the activity, so removing it keeps the view from reaching the
    // released activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
