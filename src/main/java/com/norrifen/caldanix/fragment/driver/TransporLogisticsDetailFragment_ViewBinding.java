/*
 * Binds the views of TransporLogisticsDetailFragment's layout into its fields, sends four click
 * targets to its onViewClicked method, and undoes all of this on unbind. The constructor looks up
 * each view by id in source, casts it to the field's type and assigns it straight into the
 * fragment. The fragment's fields therefore must not be private, and the layout must contain every
 * id. The four clickable views are also kept in this object, so unbind can remove their listeners
 * after it has cleared the fragment's fields. Build one binding per inflated view and unbind it
 * once.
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

public class TransporLogisticsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the bindings as released, so
   * a second unbind throws.
   */
  private TransporLogisticsDetailFragment target;

  /**
   * The clickable views are held apart from the fragment's fields because unbind nulls those
   * fields first but still needs each view to remove its listener.
   */
  private View ivTitleBackView;

  private View llToOrderDetailView;

  private View llCarorderInfoView;

  private View btnBottomView;

  /**
   * Must run on the main thread, with source being the inflated fragment layout. Any id missing
   * from source makes the lookup throw IllegalStateException naming the field, so the layout and
   * these fields have to change together.
   */
  @UiThread
  public TransporLogisticsDetailFragment_ViewBinding(final TransporLogisticsDetailFragment target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // For clickable views the raw View is fetched first, so the same view can be cast into the
    // field and given a listener. The description string names both the field and the method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    ivTitleBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat tap that arrives before its reset
    // runs, so a double tap acts once. The clicked view is passed on, which lets onViewClicked
    // tell the four sources apart by id.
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
    target.tvCarOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_order_status, "field 'tvCarOrderStatus'", TextView.class);
    target.tvCarOrderId = Utils.findRequiredViewAsType(source, R.id.tv_car_order_id, "field 'tvCarOrderId'", TextView.class);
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
    target.tvJjTime = Utils.findRequiredViewAsType(source, R.id.tv_jj_time, "field 'tvJjTime'", TextView.class);
    target.tvZhfs = Utils.findRequiredViewAsType(source, R.id.tv_zhfs, "field 'tvZhfs'", TextView.class);
    target.tvInfoBz = Utils.findRequiredViewAsType(source, R.id.tv_info_bz, "field 'tvInfoBz'", TextView.class);
    target.llQkGroup = Utils.findRequiredViewAsType(source, R.id.ll_qk_group, "field 'llQkGroup'", LinearLayout.class);
    target.itemOrderYou = Utils.findRequiredViewAsType(source, R.id.item_order_you, "field 'itemOrderYou'", ImageView.class);
    target.itemOrderQi = Utils.findRequiredViewAsType(source, R.id.item_order_qi, "field 'itemOrderQi'", ImageView.class);
    target.itemOrderEtc = Utils.findRequiredViewAsType(source, R.id.item_order_etc, "field 'itemOrderEtc'", ImageView.class);
    target.itemOrderImageGruop = Utils.findRequiredViewAsType(source, R.id.item_order_image_gruop, "field 'itemOrderImageGruop'", LinearLayout.class);
    target.tvCarorderNum = Utils.findRequiredViewAsType(source, R.id.tv_carorder_num, "field 'tvCarorderNum'", TextView.class);
    target.tvCarorderTotake = Utils.findRequiredViewAsType(source, R.id.tv_carorder_totake, "field 'tvCarorderTotake'", TextView.class);
    target.tvCarorderTotakeNum = Utils.findRequiredViewAsType(source, R.id.tv_carorder_totake_num, "field 'tvCarorderTotakeNum'", TextView.class);
    target.tvCarorderTodispatch = Utils.findRequiredViewAsType(source, R.id.tv_carorder_todispatch, "field 'tvCarorderTodispatch'", TextView.class);
    target.tvCarorderTodispatchNum = Utils.findRequiredViewAsType(source, R.id.tv_carorder_todispatch_num, "field 'tvCarorderTodispatchNum'", TextView.class);
    target.tvCarorderDispatch = Utils.findRequiredViewAsType(source, R.id.tv_carorder_dispatch, "field 'tvCarorderDispatch'", TextView.class);
    target.tvCarorderDispatchNum = Utils.findRequiredViewAsType(source, R.id.tv_carorder_dispatch_num, "field 'tvCarorderDispatchNum'", TextView.class);
    target.tvCarorderFinish = Utils.findRequiredViewAsType(source, R.id.tv_carorder_finish, "field 'tvCarorderFinish'", TextView.class);
    target.tvCarorderFinishNum = Utils.findRequiredViewAsType(source, R.id.tv_carorder_finish_num, "field 'tvCarorderFinishNum'", TextView.class);
    // Same pattern as the title back button: cast into the field, keep the view for unbind, pass
    // clicks on.
    view = Utils.findRequiredView(source, R.id.ll_carorder_info, "field 'llCarorderInfo' and method 'onViewClicked'");
    target.llCarorderInfo = Utils.castView(view, R.id.ll_carorder_info, "field 'llCarorderInfo'", LinearLayout.class);
    llCarorderInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onViewClicked'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    btnBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads target and clears it before doing anything else, so a repeated call hits the null check
   * and throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    TransporLogisticsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment holds no view references after its
    // view is gone. A field added to the constructor must be cleared here as well.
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
    target.tvJjTime = null;
    target.tvZhfs = null;
    target.tvInfoBz = null;
    target.llQkGroup = null;
    target.itemOrderYou = null;
    target.itemOrderQi = null;
    target.itemOrderEtc = null;
    target.itemOrderImageGruop = null;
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
    target.btnBottom = null;

    // The listeners are removed because each anonymous listener holds the fragment, and the view
    // tree would otherwise keep the fragment reachable.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    llToOrderDetailView.setOnClickListener(null);
    llToOrderDetailView = null;
    llCarorderInfoView.setOnClickListener(null);
    llCarorderInfoView = null;
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
  }
}
