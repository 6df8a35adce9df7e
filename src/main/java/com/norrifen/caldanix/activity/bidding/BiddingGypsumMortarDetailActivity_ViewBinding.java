/*
 * Connects the detail activity's annotated fields to layout views by id and routes clicks on the
 * back view to onViewClicked through a debouncing listener. The one-argument constructor searches
 * from the activity window's decor view. unbind clears every field and the click listener, and a
 * second call fails.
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

public class BiddingGypsumMortarDetailActivity_ViewBinding implements Unbinder {
  private BiddingGypsumMortarDetailActivity target;

  private View backView;

  @UiThread
  public BiddingGypsumMortarDetailActivity_ViewBinding(BiddingGypsumMortarDetailActivity target) {
    // The decor view is used as the root, so every id must be found within the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiddingGypsumMortarDetailActivity_ViewBinding(final BiddingGypsumMortarDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    // Kept so unbind can remove the click listener set below.
    backView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType also fails if the view found is not of the given class.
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
    target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    target.llWdbjGroup = Utils.findRequiredViewAsType(source, R.id.ll_wdbj_group, "field 'llWdbjGroup'", LinearLayout.class);
    target.llKssjGroup = Utils.findRequiredViewAsType(source, R.id.ll_kssj_group, "field 'llKssjGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BiddingGypsumMortarDetailActivity target = this.target;
    // target is nulled below, so a second unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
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

    // Removes the listener, which holds the activity as target, before dropping the view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
