/*
 * Assigns the view fields of an OwnerLogisticsDetailFragment from views found by resource id under
 * a source view, and sends clicks on four of those views to the fragment's onViewClicked. The
 * constructor does every lookup at once, so a required view that is absent from the layout, or is
 * not of the expected class, throws at bind time rather than later. The four clickable views are
 * also kept in this object's own fields, so unbind can still remove their listeners after it has
 * nulled the fragment's fields. The binding must be built once and unbound once, because a second
 * unbind throws.
 */
package com.norrifen.caldanix.fragment.owner;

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

public class OwnerLogisticsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind sets it to null. unbind uses that null to detect that the
   * bindings were already cleared.
   */
  private OwnerLogisticsDetailFragment target;

  /**
   * Kept separately from target.ivTitleBack so that unbind can detach this listener after the
   * fragment field is gone. The other three View fields serve the same purpose for their views.
   */
  private View titleBackView;

  private View llToOrderDetailView;

  private View llTransportInfoView;

  private View llCarorderInfoView;

  /**
   * Runs on the UI thread. In each lookup, the string argument only describes the field and
   * method. It is used in the exception message when the id is missing or the view has the wrong
   * type.
   */
  @UiThread
  public OwnerLogisticsDetailFragment_ViewBinding(final OwnerLogisticsDetailFragment target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // This local is reused for each clickable view in four steps. The view is found untyped, cast
    // for the fragment field, saved for unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled.
    // This stops a quick double tap from running onViewClicked twice, for example finishing the
    // screen or starting an activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same onViewClicked method. The fragment must therefore
        // branch on the clicked view's id to tell them apart.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvCarOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_order_status, "field 'tvCarOrderStatus'", TextView.class);
    target.tvCarOrderId = Utils.findRequiredViewAsType(source, R.id.tv_car_order_id, "field 'tvCarOrderId'", TextView.class);
    // Bound the same way as the back view. A click on the order header area reaches onViewClicked
    // with this view as its argument.
    view = Utils.findRequiredView(source, R.id.ll_to_order_detail, "field 'llToOrderDetail' and method 'onViewClicked'");
    target.llToOrderDetail = Utils.castView(view, R.id.ll_to_order_detail, "field 'llToOrderDetail'", LinearLayout.class);
    llToOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.itemOrderYou = Utils.findRequiredViewAsType(source, R.id.item_order_you, "field 'itemOrderYou'", ImageView.class);
    target.itemOrderQi = Utils.findRequiredViewAsType(source, R.id.item_order_qi, "field 'itemOrderQi'", ImageView.class);
    target.itemOrderEtc = Utils.findRequiredViewAsType(source, R.id.item_order_etc, "field 'itemOrderEtc'", ImageView.class);
    target.itemOrderImageGruop = Utils.findRequiredViewAsType(source, R.id.item_order_image_gruop, "field 'itemOrderImageGruop'", LinearLayout.class);
    target.tvTransportNum = Utils.findRequiredViewAsType(source, R.id.tv_transport_num, "field 'tvTransportNum'", TextView.class);
    target.ivUnloadStartArrow = Utils.findRequiredViewAsType(source, R.id.iv_unload_start_arrow, "field 'ivUnloadStartArrow'", ImageView.class);
    target.llUnloadStart = Utils.findRequiredViewAsType(source, R.id.ll_unload_start, "field 'llUnloadStart'", LinearLayout.class);
    target.tvOrderTotake = Utils.findRequiredViewAsType(source, R.id.tv_order_totake, "field 'tvOrderTotake'", TextView.class);
    target.tvOrderTotakeNum = Utils.findRequiredViewAsType(source, R.id.tv_order_totake_num, "field 'tvOrderTotakeNum'", TextView.class);
    target.tvOrderTodispatch = Utils.findRequiredViewAsType(source, R.id.tv_order_todispatch, "field 'tvOrderTodispatch'", TextView.class);
    target.tvOrderTodispatchNum = Utils.findRequiredViewAsType(source, R.id.tv_order_todispatch_num, "field 'tvOrderTodispatchNum'", TextView.class);
    target.tvOrderDispatch = Utils.findRequiredViewAsType(source, R.id.tv_order_dispatch, "field 'tvOrderDispatch'", TextView.class);
    target.tvOrderDispatchNum = Utils.findRequiredViewAsType(source, R.id.tv_order_dispatch_num, "field 'tvOrderDispatchNum'", TextView.class);
    target.tvOrderFinish = Utils.findRequiredViewAsType(source, R.id.tv_order_finish, "field 'tvOrderFinish'", TextView.class);
    target.tvOrderFinishNum = Utils.findRequiredViewAsType(source, R.id.tv_order_finish_num, "field 'tvOrderFinishNum'", TextView.class);
    // This view is also routed to onViewClicked. If the fragment's switch has no case for this id,
    // tapping it does nothing.
    view = Utils.findRequiredView(source, R.id.ll_transport_info, "field 'llTransportInfo' and method 'onViewClicked'");
    target.llTransportInfo = Utils.castView(view, R.id.ll_transport_info, "field 'llTransportInfo'", LinearLayout.class);
    llTransportInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCarorderNum = Utils.findRequiredViewAsType(source, R.id.tv_carorder_num, "field 'tvCarorderNum'", TextView.class);
    target.tvCarorderTotake = Utils.findRequiredViewAsType(source, R.id.tv_carorder_totake, "field 'tvCarorderTotake'", TextView.class);
    target.tvCarorderTotakeNum = Utils.findRequiredViewAsType(source, R.id.tv_carorder_totake_num, "field 'tvCarorderTotakeNum'", TextView.class);
    target.tvCarorderTodispatch = Utils.findRequiredViewAsType(source, R.id.tv_carorder_todispatch, "field 'tvCarorderTodispatch'", TextView.class);
    target.tvCarorderTodispatchNum = Utils.findRequiredViewAsType(source, R.id.tv_carorder_todispatch_num, "field 'tvCarorderTodispatchNum'", TextView.class);
    target.tvCarorderDispatch = Utils.findRequiredViewAsType(source, R.id.tv_carorder_dispatch, "field 'tvCarorderDispatch'", TextView.class);
    target.tvCarorderDispatchNum = Utils.findRequiredViewAsType(source, R.id.tv_carorder_dispatch_num, "field 'tvCarorderDispatchNum'", TextView.class);
    target.tvCarorderFinish = Utils.findRequiredViewAsType(source, R.id.tv_carorder_finish, "field 'tvCarorderFinish'", TextView.class);
    target.tvCarorderFinishNum = Utils.findRequiredViewAsType(source, R.id.tv_carorder_finish_num, "field 'tvCarorderFinishNum'", TextView.class);
    // This is the last clickable binding. All four listener views are now stored, and unbind
    // expects each one to be non-null.
    view = Utils.findRequiredView(source, R.id.ll_carorder_info, "field 'llCarorderInfo' and method 'onViewClicked'");
    target.llCarorderInfo = Utils.castView(view, R.id.ll_carorder_info, "field 'llCarorderInfo'", LinearLayout.class);
    llCarorderInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call super, or the views and listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    OwnerLogisticsDetailFragment target = this.target;
    // A second call finds target null and throws, which catches a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that this binding object no longer holds the fragment.
    // The local copy is still used for the nulling below.
    this.target = null;

    // Every field that the constructor assigned is set back to null. The fragment then keeps no
    // references into a view hierarchy that may be destroyed.
    target.ivBack = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.titlebar = null;
    target.tvCarOrderStatus = null;
    target.tvCarOrderId = null;
    target.llToOrderDetail = null;
    target.tvGoodsName = null;
    target.tvGoodsType = null;
    target.tvGoodsNum = null;
    target.tvGoodsPrice = null;
    target.itemOrderYou = null;
    target.itemOrderQi = null;
    target.itemOrderEtc = null;
    target.itemOrderImageGruop = null;
    target.tvTransportNum = null;
    target.ivUnloadStartArrow = null;
    target.llUnloadStart = null;
    target.tvOrderTotake = null;
    target.tvOrderTotakeNum = null;
    target.tvOrderTodispatch = null;
    target.tvOrderTodispatchNum = null;
    target.tvOrderDispatch = null;
    target.tvOrderDispatchNum = null;
    target.tvOrderFinish = null;
    target.tvOrderFinishNum = null;
    target.llTransportInfo = null;
    target.tvCarorderNum = null;
    target.tvCarorderTotake = null;
    target.tvCarorderTotakeNum = null;
    target.tvCarorderTodispatch = null;
    target.tvCarorderTodispatchNum = null;
    target.tvCarorderDispatch = null;
    target.tvCarorderDispatchNum = null;
    target.tvCarorderFinish = null;
    target.tvCarorderFinishNum = null;
    target.llCarorderInfo = null;

    // Listeners are removed from the saved views, not through the fragment fields, because those
    // fields were nulled just above.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    llToOrderDetailView.setOnClickListener(null);
    llToOrderDetailView = null;
    llTransportInfoView.setOnClickListener(null);
    llTransportInfoView = null;
    llCarorderInfoView.setOnClickListener(null);
    llCarorderInfoView = null;
  }
}
