/*
 * Attaches each @BindView field of the detail activity to its view under a root view and routes
 * taps on the title back area to onViewClicked; unbind later clears all of it. Each lookup
 * requires the id to exist with the declared view type, and the quoted strings name the field in
 * the failure message. The bottom button's click is not wired here: the activity sets or clears
 * that listener itself in updateOrderStatus and in the countdown.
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

public class BiddingAutoclavedBrickDetailActivity_ViewBinding implements Unbinder {
  private BiddingAutoclavedBrickDetailActivity target;

  private View backView;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView; the activity
   * binds right after setting its layout.
   */
  @UiThread
  public BiddingAutoclavedBrickDetailActivity_ViewBinding(
      BiddingAutoclavedBrickDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills every view field on target from source; a missing id or a view of the wrong type fails
   * here instead of on first use.
   */
  @UiThread
  public BiddingAutoclavedBrickDetailActivity_ViewBinding(
      final BiddingAutoclavedBrickDetailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The back view is found once and then cast, and the same reference is kept in backView so
    // unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    backView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap does not call
    // onViewClicked twice.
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
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'llOrderStatus'", LinearLayout.class);
    target.tvMyPrice = Utils.findRequiredViewAsType(source, R.id.tv_my_price, "field 'tvMyPrice'", TextView.class);
    target.tvOrderPublish = Utils.findRequiredViewAsType(source, R.id.tv_order_publish, "field 'tvOrderPublish'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvKhmc = Utils.findRequiredViewAsType(source, R.id.tv_khmc, "field 'tvKhmc'", TextView.class);
    target.tvZhdz = Utils.findRequiredViewAsType(source, R.id.tv_zhdz, "field 'tvZhdz'", TextView.class);
    target.tvXcdz = Utils.findRequiredViewAsType(source, R.id.tv_xcdz, "field 'tvXcdz'", TextView.class);
    target.tvXcxxdz = Utils.findRequiredViewAsType(source, R.id.tv_xcxxdz, "field 'tvXcxxdz'", TextView.class);
    target.llGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_info, "field 'llGoodsInfo'", LinearLayout.class);
    target.tvGoodsTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_price, "field 'tvGoodsTotalPrice'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    target.llWdbjGroup = Utils.findRequiredViewAsType(source, R.id.ll_wdbj_group, "field 'llWdbjGroup'", LinearLayout.class);
    target.llKssjGroup = Utils.findRequiredViewAsType(source, R.id.ll_kssj_group, "field 'llKssjGroup'", LinearLayout.class);
    target.tvMyPriceTp = Utils.findRequiredViewAsType(source, R.id.tv_my_price_tp, "field 'tvMyPriceTp'", TextView.class);
    target.llWdbjGroupTp = Utils.findRequiredViewAsType(source, R.id.ll_wdbj_group_tp, "field 'llWdbjGroupTp'", LinearLayout.class);
    target.tvGoodsTotalPriceTp = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_price_tp, "field 'tvGoodsTotalPriceTp'", TextView.class);
    target.llWdbjGroupDb = Utils.findRequiredViewAsType(source, R.id.ll_wdbj_group_db, "field 'llWdbjGroupDb'", LinearLayout.class);
    target.tvMyPriceDb = Utils.findRequiredViewAsType(source, R.id.tv_my_price_db, "field 'tvMyPriceDb'", TextView.class);
    target.tvGoodsTotalPriceDb = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_price_db, "field 'tvGoodsTotalPriceDb'", TextView.class);
  }

  /**
   * Can be called only once per binding: a second call finds target null and throws. Afterwards
   * every view field on the activity is null, which is why the countdown's onTick checks btnBottom
   * before using it.
   */
  @Override
  @CallSuper
  public void unbind() {
    BiddingAutoclavedBrickDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the exception above.
    this.target = null;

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
    target.tvOrderPublish = null;
    target.tvGoodsType = null;
    target.tvGoodsName = null;
    target.tvKhmc = null;
    target.tvZhdz = null;
    target.tvXcdz = null;
    target.tvXcxxdz = null;
    target.llGoodsInfo = null;
    target.tvGoodsTotalPrice = null;
    target.tvPayType = null;
    target.tvPaymentType = null;
    target.tvRemark = null;
    target.llOther = null;
    target.btnBottom = null;
    target.llWdbjGroup = null;
    target.llKssjGroup = null;
    target.tvMyPriceTp = null;
    target.llWdbjGroupTp = null;
    target.tvGoodsTotalPriceTp = null;
    target.llWdbjGroupDb = null;
    target.tvMyPriceDb = null;
    target.tvGoodsTotalPriceDb = null;

    // Removing the listener drops the click handler's reference to the activity through the back
    // view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
