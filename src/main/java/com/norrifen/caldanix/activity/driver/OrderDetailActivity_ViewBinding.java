/*
 * Binds the order detail screen's views from a root view into the activity's fields, using
 * Butterknife's lookup helpers, and wires five clickable views so that each forwards its click to
 * the activity's onViewClicked. The constructor must run after the layout is set, because every
 * lookup is required and fails if an id is missing. It also keeps the target and the five
 * clickable views, so that unbind can later null the activity's fields and detach those listeners.
 * unbind may run only once; the cleared target marks the binding as spent.
 */
package com.norrifen.caldanix.activity.driver;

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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same applies to the
   * next four fields.
   */
  private View titleBackView;

  private View sendInfoSwitchView;

  private View getInfoSwitchView;

  private View bottomButtonView;

  /**
   * Unlike the other clickable views, this one has no matching field on the activity, so this
   * reference is the only one the binding holds.
   */
  private View goodsInfoSwitchView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window; this needs setContentView to have been called first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception whose message includes the quoted description if
    // the id is absent or the view is not of the given class, so a layout change that drops or
    // retypes a view fails here rather than later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // Found as a plain View first because the same object is both cast into the activity field and
    // kept in titleBackView for its listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener ignores further clicks until a posted reset runs, so a fast double
    // tap results in a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method; the activity has to tell them apart by the id
        // of the view passed in.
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
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.ivGoodsinfoArrow = Utils.findRequiredViewAsType(source, R.id.iv_goodsinfo_arrow, "field 'ivGoodsinfoArrow'", ImageView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvGoodsId = Utils.findRequiredViewAsType(source, R.id.tv_goods_id, "field 'tvGoodsId'", TextView.class);
    target.tvGoodsTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_weight, "field 'tvGoodsTotalWeight'", TextView.class);
    target.tvCarsType = Utils.findRequiredViewAsType(source, R.id.tv_cars_type, "field 'tvCarsType'", TextView.class);
    target.tvCarsNum = Utils.findRequiredViewAsType(source, R.id.tv_cars_num, "field 'tvCarsNum'", TextView.class);
    target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tvSendType'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
    target.tvPayDays = Utils.findRequiredViewAsType(source, R.id.tv_pay_days, "field 'tvPayDays'", TextView.class);
    target.ll_fkzq = Utils.findRequiredViewAsType(source, R.id.ll_fkzq, "field 'll_fkzq'", LinearLayout.class);
    target.tv_fkzq_line = Utils.findRequiredViewAsType(source, R.id.tv_fkzq_line, "field 'tv_fkzq_line'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_info, "field 'llGoodsInfo'", LinearLayout.class);
    target.ivSendArrow = Utils.findRequiredViewAsType(source, R.id.iv_send_arrow, "field 'ivSendArrow'", ImageView.class);
    // Same pattern as the title back view: field assignment, kept reference, and a listener that
    // forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_send_info_swich, "field 'llSendInfoSwich' and method 'onViewClicked'");
    target.llSendInfoSwich = Utils.castView(view, R.id.ll_send_info_swich, "field 'llSendInfoSwich'", LinearLayout.class);
    sendInfoSwitchView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_get_info_swich, "field 'llGetInfoSwich' and method 'onViewClicked'");
    target.llGetInfoSwich = Utils.castView(view, R.id.ll_get_info_swich, "field 'llGetInfoSwich'", LinearLayout.class);
    getInfoSwitchView = view;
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
    target.ll_car_nums = Utils.findRequiredViewAsType(source, R.id.ll_car_nums, "field 'll_car_nums'", LinearLayout.class);
    target.ll_other = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    // The bottom button is bound as a Button, so a layout that changes btn_bottom to another
    // widget type fails the cast here.
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btn_bottom' and method 'onViewClicked'");
    target.btn_bottom = Utils.castView(view, R.id.btn_bottom, "field 'btn_bottom'", Button.class);
    bottomButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_goods_total_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_price, "field 'tv_goods_total_price'", TextView.class);
    target.ll_order_status = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'll_order_status'", LinearLayout.class);
    target.ll_order_total = Utils.findRequiredViewAsType(source, R.id.ll_order_total, "field 'll_order_total'", LinearLayout.class);
    target.ll_my_price = Utils.findRequiredViewAsType(source, R.id.ll_my_price, "field 'll_my_price'", LinearLayout.class);
    target.tv_my_price = Utils.findRequiredViewAsType(source, R.id.tv_my_price, "field 'tv_my_price'", TextView.class);
    target.ll_pch_info = Utils.findRequiredViewAsType(source, R.id.ll_pch_info, "field 'll_pch_info'", LinearLayout.class);
    target.tv_goods_pch = Utils.findRequiredViewAsType(source, R.id.tv_goods_pch, "field 'tv_goods_pch'", TextView.class);
    target.tv_order_publish = Utils.findRequiredViewAsType(source, R.id.tv_order_publish, "field 'tv_order_publish'", TextView.class);
    target.ll_car_type = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'll_car_type'", LinearLayout.class);
    target.ll_order_publish = Utils.findRequiredViewAsType(source, R.id.ll_order_publish, "field 'll_order_publish'", LinearLayout.class);
    // The field names differ from the ids here, so the layout must keep the ids tv_hzdj_name and
    // tv_hlsh_name for these two lookups to succeed.
    target.tvHzdj = Utils.findRequiredViewAsType(source, R.id.tv_hzdj_name, "field 'tvHzdj'", TextView.class);
    target.tvHlsh = Utils.findRequiredViewAsType(source, R.id.tv_hlsh_name, "field 'tvHlsh'", TextView.class);
    // Only a listener is attached here, with no field; the activity can reach this view only
    // through the argument of onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_goods_info_swich, "method 'onViewClicked'");
    goodsInfoSwitchView = view;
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
    // The target is copied to a local and the field is cleared before anything else, so any later
    // call fails the check on the next line.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so the activity holds no views after
    // unbind.
    target.ivBack = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.titlebar = null;
    target.tvOrderStatus = null;
    target.tvTips = null;
    target.tvOrderId = null;
    target.ivGoodsinfoArrow = null;
    target.tvGoodsType = null;
    target.tvGoodsName = null;
    target.textView2 = null;
    target.tvGoodsId = null;
    target.tvGoodsTotalWeight = null;
    target.tvCarsType = null;
    target.tvCarsNum = null;
    target.tvSendType = null;
    target.tvPayType = null;
    target.tvPaymentType = null;
    target.tvPayDays = null;
    target.ll_fkzq = null;
    target.tv_fkzq_line = null;
    target.tvRemark = null;
    target.llGoodsInfo = null;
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
    target.ll_car_nums = null;
    target.ll_other = null;
    target.btn_bottom = null;
    target.tv_goods_total_price = null;
    target.ll_order_status = null;
    target.ll_order_total = null;
    target.ll_my_price = null;
    target.tv_my_price = null;
    target.ll_pch_info = null;
    target.tv_goods_pch = null;
    target.tv_order_publish = null;
    target.ll_car_type = null;
    target.ll_order_publish = null;
    target.tvHzdj = null;
    target.tvHlsh = null;

    // The listeners are removed and then the references dropped; these fields are non-null here
    // because the constructor assigned all five and the check above stops a repeat.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    sendInfoSwitchView.setOnClickListener(null);
    sendInfoSwitchView = null;
    getInfoSwitchView.setOnClickListener(null);
    getInfoSwitchView = null;
    bottomButtonView.setOnClickListener(null);
    bottomButtonView = null;
    goodsInfoSwitchView.setOnClickListener(null);
    goodsInfoSwitchView = null;
  }
}
