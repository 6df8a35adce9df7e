/*
 * Connects each view field of the detail activity to its layout id and wires the title back view
 * to onViewClicked through a debouncing listener. unbind reverses this. The one-argument
 * constructor uses the window's decor view as the search root. The bottom button is only found
 * here; the activity attaches its own listener to it.
 */
package com.norrifen.caldanix.activity.bidding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrifen.caldanix.R;

public class BiddingDesulfurizationGypsumDetailActivity_ViewBinding implements Unbinder {
  private BiddingDesulfurizationGypsumDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from the title back view.
   */
  private View titleBackView;

  @UiThread
  public BiddingDesulfurizationGypsumDetailActivity_ViewBinding(BiddingDesulfurizationGypsumDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiddingDesulfurizationGypsumDetailActivity_ViewBinding(final BiddingDesulfurizationGypsumDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    titleBackView = view;
    // ButterKnife's debouncing listener drops repeat clicks until it re-enables itself on the main
    // thread, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup both finds and casts the view, failing if the id is absent or the type differs.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvMyPrice = Utils.findRequiredViewAsType(source, R.id.tv_my_price, "field 'tvMyPrice'", TextView.class);
    target.tvOrderPublish = Utils.findRequiredViewAsType(source, R.id.tv_order_publish, "field 'tvOrderPublish'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvKhmc = Utils.findRequiredViewAsType(source, R.id.tv_khmc, "field 'tvKhmc'", TextView.class);
    target.tvZhdz = Utils.findRequiredViewAsType(source, R.id.tv_zhdz, "field 'tvZhdz'", TextView.class);
    target.tvXcdz = Utils.findRequiredViewAsType(source, R.id.tv_xcdz, "field 'tvXcdz'", TextView.class);
    target.tvXcxxdz = Utils.findRequiredViewAsType(source, R.id.tv_xcxxdz, "field 'tvXcxxdz'", TextView.class);
    target.tvGoodsTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_price, "field 'tvGoodsTotalPrice'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // Bound without a click listener, because the activity sets one itself in updateStatus.
    target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    target.llWdbjGroup = Utils.findRequiredViewAsType(source, R.id.ll_wdbj_group, "field 'llWdbjGroup'", LinearLayout.class);
    target.llKssjGroup = Utils.findRequiredViewAsType(source, R.id.ll_kssj_group, "field 'llKssjGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BiddingDesulfurizationGypsumDetailActivity target = this.target;
    // A second call to unbind fails here rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvOrderStatus = null;
    target.tvMyPrice = null;
    target.tvOrderPublish = null;
    target.tvGoodsType = null;
    target.tvGoodsName = null;
    target.tvKhmc = null;
    target.tvZhdz = null;
    target.tvXcdz = null;
    target.tvXcxxdz = null;
    target.tvGoodsTotalPrice = null;
    target.tvRemark = null;
    target.btnBottom = null;
    target.llWdbjGroup = null;
    target.llKssjGroup = null;

    // Removes the debouncing listener so the view no longer calls back into the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
