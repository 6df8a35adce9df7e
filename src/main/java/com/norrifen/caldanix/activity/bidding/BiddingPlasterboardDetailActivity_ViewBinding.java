/*
 * Connects the views of another bidding detail screen, with its price, status, goods and payment
 * rows, to fields of BiddingPlasterboardDetailActivity. It forwards debounced taps on the title
 * back area to its onViewClicked. The constructor fills the fields in one pass, and unbind clears
 * the same fields and removes the only listener the binding installed. The activity must not read
 * these fields after unbind. unbind may run only once, because the binding's own activity
 * reference is the guard.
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

public class BiddingPlasterboardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind copies it to a local before clearing it, so
   * the guard and the clearing use one value.
   */
  private BiddingPlasterboardDetailActivity activity;

  /**
   * Held because unbind clears ivTitleBack on the activity before it detaches the listener.
   */
  private View titleBackView;

  /**
   * Delegates with the decor view as root, so lookups cover the whole window. It must run after
   * the content view is in place.
   */
  @UiThread
  public BiddingPlasterboardDetailActivity_ViewBinding(
      BiddingPlasterboardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiddingPlasterboardDetailActivity_ViewBinding(
      final BiddingPlasterboardDetailActivity activity, View source) {
    this.activity = activity;

    // Lookups run in order and stop at the first failure. If tv_my_price were missing, the call
    // would throw with ivBack through llOrderStatus already set and tvMyPrice onward left unset.
    activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Fetched untyped and then cast, because the one view is needed both as the ivTitleBack field
    // and as the click source stored for unbind.
    View view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    activity.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    titleBackView = view;
    // The listener captures the final activity parameter and passes the tapped view, so
    // onViewClicked can check its id. Repeat taps are dropped until the main thread re-enables
    // clicks.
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
    activity.tvMyPrice = Utils.findRequiredViewAsType(source, R.id.tv_my_price, "field 'tvMyPrice'", TextView.class);
    activity.tvOrderPublish = Utils.findRequiredViewAsType(source, R.id.tv_order_publish, "field 'tvOrderPublish'", TextView.class);
    activity.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    activity.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    activity.tvKhmc = Utils.findRequiredViewAsType(source, R.id.tv_khmc, "field 'tvKhmc'", TextView.class);
    activity.tvZhdz = Utils.findRequiredViewAsType(source, R.id.tv_zhdz, "field 'tvZhdz'", TextView.class);
    activity.tvXcdz = Utils.findRequiredViewAsType(source, R.id.tv_xcdz, "field 'tvXcdz'", TextView.class);
    activity.tvXcxxdz = Utils.findRequiredViewAsType(source, R.id.tv_xcxxdz, "field 'tvXcxxdz'", TextView.class);
    activity.llGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_info, "field 'llGoodsInfo'", LinearLayout.class);
    activity.tvGoodsTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_price, "field 'tvGoodsTotalPrice'", TextView.class);
    activity.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    activity.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
    activity.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    activity.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    activity.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    activity.llWdbjGroup = Utils.findRequiredViewAsType(source, R.id.ll_wdbj_group, "field 'llWdbjGroup'", LinearLayout.class);
    activity.llKssjGroup = Utils.findRequiredViewAsType(source, R.id.ll_kssj_group, "field 'llKssjGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the field before clearing the views means a second call throws IllegalStateException
    // rather than writing to an activity already released.
    BiddingPlasterboardDetailActivity target = activity;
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

    // Uses the binding's own reference, since target.ivTitleBack was nulled above. Leaving the
    // listener would keep the activity reachable from the view.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
