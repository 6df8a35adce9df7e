/*
 * Binds the title bar and order-detail views of a BiddingCarbideSlagDetailActivity into its
 * fields, and wires only the back control to a click handler. The two-argument constructor looks
 * each id up under the given root and assigns it to the target. It also keeps the back view in a
 * private field so that unbind can detach its listener. unbind clears every field bound here along
 * with that listener, and it throws if run a second time.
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

public class BiddingCarbideSlagDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; cleared by unbind so that a repeated unbind is caught by the null
   * check.
   */
  private BiddingCarbideSlagDetailActivity target;

  /**
   * Only clickable view in this binding, kept so its listener can be removed on unbind.
   */
  private View titleBackView;

  /**
   * Searches the full window through the decor view, so the layout must already be set on the
   * activity before this runs.
   */
  @UiThread
  public BiddingCarbideSlagDetailActivity_ViewBinding(BiddingCarbideSlagDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiddingCarbideSlagDetailActivity_ViewBinding(final BiddingCarbideSlagDetailActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException with the quoted description if the id is
    // missing or, for the AsType form, if the view has another class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    titleBackView = view;
    // Back taps reach onViewClicked with the tapped view; the debouncing listener ignores further
    // taps until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    // Bound as a plain field with no listener, so taps on this view reach no handler set in this
    // binding.
    target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    // Status, goods, price and payment views are looked up in order; if one id is missing, the
    // exception stops binding, leaving earlier fields set and later ones unassigned.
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
  }

  /**
   * Marked CallSuper, so an overriding subclass has to call through here to release these
   * bindings.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the field first, so any later call sees null and
    // fails with "Bindings already cleared."
    BiddingCarbideSlagDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added there but not here
    // would keep its view referenced after unbind.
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

    // Detaching the listener drops the anonymous class that captured the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
