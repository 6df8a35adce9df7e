/*
 * Connects a CarOrderDetailThreeActivity to its inflated layout. The constructor looks up each
 * view by resource id, casts it to the declared widget type and stores it in the matching activity
 * field. For fifteen of those views it also installs a click listener that forwards to the
 * activity's onViewClicked. Each clickable view is kept in a private field of this object so that
 * unbind can later detach exactly those listeners. The order of use is fixed: construct once the
 * layout is set, let the activity use its fields, then call unbind once, which clears the activity
 * fields and the listeners; a second call throws.
 */
package com.norrifen.caldanix.activity.driver;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
 * Implements Unbinder so the owning activity can hold this object and release every binding
 * through one call to unbind.
 */
public class CarOrderDetailThreeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; set in the constructor and nulled by unbind, which
   * treats null as the sign that the bindings were already cleared.
   */
  private CarOrderDetailThreeActivity target;

  /**
   * Each View field below holds one clickable view only so that unbind can remove its listener;
   * the activity's own field, where one exists, is nulled separately.
   */
  private View titleBackView;

  private View unloadReturnView;

  private View bottomButtonView;

  private View bottomNaviView;

  private View toOrderDetailView;

  private View sendNaviView;

  private View sendCallView;

  private View getNaviView;

  private View getCallView;

  private View zcslUpdateView;

  private View xcslUpdateView;

  private View loadStatTimeView;

  private View loadEndTimeView;

  private View unloadEndView;

  private View unloadStartView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required-view lookups below throw an exception naming the missing field.
   */
  @UiThread
  public CarOrderDetailThreeActivity_ViewBinding(CarOrderDetailThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets a caller choose the root view that is searched for ids instead of the whole window.
   */
  @UiThread
  public CarOrderDetailThreeActivity_ViewBinding(final CarOrderDetailThreeActivity target,
      View source) {
    // Stored before any lookup so unbind can reach the activity; the field assignments below are
    // independent of each other, and each runs once.
    this.target = target;

    // findRequiredViewAsType finds the view under source and casts it in one step; a missing id or
    // a wrong widget type throws, with the quoted text used in the error message, so a layout
    // change that drops or retypes any of these ids fails here at bind time instead of leaving a
    // null field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // For views that need both a field and a listener, the lookup and the cast are split:
    // findRequiredView returns the raw View, castView checks its type, and the raw View is reused
    // for the listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout, so the activity field and the
    // listener refer to the same object.
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables it,
    // and that switch is shared by all such listeners, so two quick taps on different views here
    // still run only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same onViewClicked, so that method has to
        // tell the views apart, for example by p0.getId().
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
    target.llGoodsPriceGroup = Utils.findRequiredViewAsType(source, R.id.llGoodsPriceGroup, "field 'llGoodsPriceGroup'", LinearLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvLoadNum = Utils.findRequiredViewAsType(source, R.id.tv_load_num, "field 'tvLoadNum'", TextView.class);
    target.tvLoadReturnStatus = Utils.findRequiredViewAsType(source, R.id.tv_load_return_status, "field 'tvLoadReturnStatus'", TextView.class);
    target.tvUnloadReturnStatus = Utils.findRequiredViewAsType(source, R.id.tv_unload_return_status, "field 'tvUnloadReturnStatus'", TextView.class);
    // ll_unload_return is both a field the activity keeps and a click target; its raw View goes
    // into unloadReturnView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_unload_return, "field 'llUnloadReturn' and method 'onViewClicked'");
    target.llUnloadReturn = Utils.castView(view, R.id.ll_unload_return, "field 'llUnloadReturn'", LinearLayout.class);
    unloadReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.ll_load_info = Utils.findRequiredViewAsType(source, R.id.ll_load_info, "field 'll_load_info'", LinearLayout.class);
    target.ll_unload_info = Utils.findRequiredViewAsType(source, R.id.ll_unload_info, "field 'll_unload_info'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btn_bottom' and method 'onViewClicked'");
    target.btn_bottom = Utils.castView(view, R.id.btn_bottom, "field 'btn_bottom'", Button.class);
    bottomButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_num_type = Utils.findRequiredViewAsType(source, R.id.tv_num_type, "field 'tv_num_type'", TextView.class);
    // tv_unload_num is bound as an EditText, so the activity can read typed input from it; if the
    // layout turns it into a plain TextView, this cast throws.
    target.tv_unload_num = Utils.findRequiredViewAsType(source, R.id.tv_unload_num, "field 'tv_unload_num'", EditText.class);
    target.tv_unnum_type = Utils.findRequiredViewAsType(source, R.id.tv_unnum_type, "field 'tv_unnum_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom_navi, "field 'btn_bottom_navi' and method 'onViewClicked'");
    target.btn_bottom_navi = Utils.castView(view, R.id.btn_bottom_navi, "field 'btn_bottom_navi'", Button.class);
    bottomNaviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_order_detail, "field 'llToOrderDetail' and method 'onViewClicked'");
    target.llToOrderDetail = Utils.castView(view, R.id.ll_to_order_detail, "field 'llToOrderDetail'", LinearLayout.class);
    toOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_send_navi, "field 'ivSendNavi' and method 'onViewClicked'");
    target.ivSendNavi = Utils.castView(view, R.id.iv_send_navi, "field 'ivSendNavi'", RelativeLayout.class);
    sendNaviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
    target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'tvSendPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_send_call, "field 'ivSendCall' and method 'onViewClicked'");
    target.ivSendCall = Utils.castView(view, R.id.iv_send_call, "field 'ivSendCall'", RelativeLayout.class);
    sendCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGetAddress = Utils.findRequiredViewAsType(source, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_get_navi, "field 'ivGetNavi' and method 'onViewClicked'");
    target.ivGetNavi = Utils.castView(view, R.id.iv_get_navi, "field 'ivGetNavi'", RelativeLayout.class);
    getNaviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGetName = Utils.findRequiredViewAsType(source, R.id.tv_get_name, "field 'tvGetName'", TextView.class);
    target.tvGetPhone = Utils.findRequiredViewAsType(source, R.id.tv_get_phone, "field 'tvGetPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_get_call, "field 'ivGetCall' and method 'onViewClicked'");
    target.ivGetCall = Utils.castView(view, R.id.iv_get_call, "field 'ivGetCall'", RelativeLayout.class);
    getCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLoadCjImage = Utils.findRequiredViewAsType(source, R.id.ivLoadCjImage, "field 'ivLoadCjImage'", ImageView.class);
    target.tvZccjText = Utils.findRequiredViewAsType(source, R.id.tv_zccj_text, "field 'tvZccjText'", TextView.class);
    target.tvZccjShowImgText = Utils.findRequiredViewAsType(source, R.id.tv_zccj_show_img_text, "field 'tvZccjShowImgText'", TextView.class);
    target.ivLoadReturnImage = Utils.findRequiredViewAsType(source, R.id.iv_load_return_image, "field 'ivLoadReturnImage'", ImageView.class);
    target.tvZchdText = Utils.findRequiredViewAsType(source, R.id.tv_zchd_text, "field 'tvZchdText'", TextView.class);
    target.tvZchdShowImgText = Utils.findRequiredViewAsType(source, R.id.tv_zchd_show_img_text, "field 'tvZchdShowImgText'", TextView.class);
    // tv_zcsl_update here and tv_xcsl_update below are TextViews that this listener makes
    // clickable; their clicks reach onViewClicked the same way as the buttons' clicks.
    view = Utils.findRequiredView(source, R.id.tv_zcsl_update, "field 'tvZcslUpdate' and method 'onViewClicked'");
    target.tvZcslUpdate = Utils.castView(view, R.id.tv_zcsl_update, "field 'tvZcslUpdate'", TextView.class);
    zcslUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUnloadCjImage = Utils.findRequiredViewAsType(source, R.id.ivUnloadCjImage, "field 'ivUnloadCjImage'", ImageView.class);
    target.tvXccjText = Utils.findRequiredViewAsType(source, R.id.tv_xccj_text, "field 'tvXccjText'", TextView.class);
    target.tvXccjShowImgText = Utils.findRequiredViewAsType(source, R.id.tv_xccj_show_img_text, "field 'tvXccjShowImgText'", TextView.class);
    target.ivUnloadReturnImage = Utils.findRequiredViewAsType(source, R.id.iv_unload_return_image, "field 'ivUnloadReturnImage'", ImageView.class);
    target.tvXchdText = Utils.findRequiredViewAsType(source, R.id.tv_xchd_text, "field 'tvXchdText'", TextView.class);
    target.tvXchdShowImgText = Utils.findRequiredViewAsType(source, R.id.tv_xchd_show_img_text, "field 'tvXchdShowImgText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xcsl_update, "field 'tvXcslUpdate' and method 'onViewClicked'");
    target.tvXcslUpdate = Utils.castView(view, R.id.tv_xcsl_update, "field 'tvXcslUpdate'", TextView.class);
    xcslUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llZhlxrGroup = Utils.findRequiredViewAsType(source, R.id.ll_zhlxr_group, "field 'llZhlxrGroup'", LinearLayout.class);
    target.llXclxrGroup = Utils.findRequiredViewAsType(source, R.id.ll_xclxr_group, "field 'llXclxrGroup'", LinearLayout.class);
    // The four views from here on get a listener but no activity field, so the description names
    // only the method, and unbind has no activity field to null for them.
    view = Utils.findRequiredView(source, R.id.ll_load_stat_time, "method 'onViewClicked'");
    loadStatTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_load_end_time, "method 'onViewClicked'");
    loadEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unload_end, "method 'onViewClicked'");
    unloadEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unload_start, "method 'onViewClicked'");
    unloadStartView = view;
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
    CarOrderDetailThreeActivity target = this.target;
    // Reading this.target into a local first lets the method detect a repeated call: after the
    // first unbind, target is null and this line throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above even if the rest of this method fails.
    this.target = null;

    // Nulling each activity field drops the activity's references into the view tree; activity
    // code that reads these fields after unbind sees null.
    target.ivBack = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.titlebar = null;
    target.tvCarOrderStatus = null;
    target.tvCarOrderId = null;
    target.llGoodsPriceGroup = null;
    target.tvGoodsName = null;
    target.tvGoodsType = null;
    target.tvGoodsNum = null;
    target.tvGoodsPrice = null;
    target.tvLoadNum = null;
    target.tvLoadReturnStatus = null;
    target.tvUnloadReturnStatus = null;
    target.llUnloadReturn = null;
    target.main = null;
    target.ll_load_info = null;
    target.ll_unload_info = null;
    target.btn_bottom = null;
    target.tv_num_type = null;
    target.tv_unload_num = null;
    target.tv_unnum_type = null;
    target.btn_bottom_navi = null;
    target.llToOrderDetail = null;
    target.tvSendAddress = null;
    target.ivSendNavi = null;
    target.tvSendName = null;
    target.tvSendPhone = null;
    target.ivSendCall = null;
    target.tvGetAddress = null;
    target.ivGetNavi = null;
    target.tvGetName = null;
    target.tvGetPhone = null;
    target.ivGetCall = null;
    target.ivLoadCjImage = null;
    target.tvZccjText = null;
    target.tvZccjShowImgText = null;
    target.ivLoadReturnImage = null;
    target.tvZchdText = null;
    target.tvZchdShowImgText = null;
    target.tvZcslUpdate = null;
    target.ivUnloadCjImage = null;
    target.tvXccjText = null;
    target.tvXccjShowImgText = null;
    target.ivUnloadReturnImage = null;
    target.tvXchdText = null;
    target.tvXchdShowImgText = null;
    target.tvXcslUpdate = null;
    target.llZhlxrGroup = null;
    target.llXclxrGroup = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener holds, and nulling the field releases the view from this object; the pair repeats
    // for all fifteen stored views.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    unloadReturnView.setOnClickListener(null);
    unloadReturnView = null;
    bottomButtonView.setOnClickListener(null);
    bottomButtonView = null;
    bottomNaviView.setOnClickListener(null);
    bottomNaviView = null;
    toOrderDetailView.setOnClickListener(null);
    toOrderDetailView = null;
    sendNaviView.setOnClickListener(null);
    sendNaviView = null;
    sendCallView.setOnClickListener(null);
    sendCallView = null;
    getNaviView.setOnClickListener(null);
    getNaviView = null;
    getCallView.setOnClickListener(null);
    getCallView = null;
    zcslUpdateView.setOnClickListener(null);
    zcslUpdateView = null;
    xcslUpdateView.setOnClickListener(null);
    xcslUpdateView = null;
    loadStatTimeView.setOnClickListener(null);
    loadStatTimeView = null;
    loadEndTimeView.setOnClickListener(null);
    loadEndTimeView = null;
    unloadEndView.setOnClickListener(null);
    unloadEndView = null;
    unloadStartView.setOnClickListener(null);
    unloadStartView = null;
  }
}
