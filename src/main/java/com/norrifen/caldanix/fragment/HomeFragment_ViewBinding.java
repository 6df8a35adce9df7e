/*
 * Binds HomeFragment's fields to views found in a root view and routes every tappable view's
 * clicks to HomeFragment.onViewClicked. The constructor looks up each id in the given source view,
 * stores the typed view on the fragment, and for tappable views also keeps the raw View locally
 * and attaches a debouncing click listener. unbind reverses this. It clears the fragment's fields
 * and detaches every listener, so it must run at most once after construction.
 */
package com.norrifen.caldanix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrifen.caldanix.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It stays non-null until unbind, which uses null to mark that the
   * bindings were already cleared.
   */
  private HomeFragment target;

  /**
   * These View fields exist only so unbind can remove the click listeners. Views that are only
   * read, never clicked, are not kept here.
   */
  private View rlOrderManageView;

  private View rlEmptyCarView;

  private View rlAssignCarView;

  private View rlReturnGoodsView;

  private View rlGpsView;

  private View sendGoodsView;

  private View getGoodsView;

  private View wxgzhView;

  private View rlMesView;

  private View rlCheckAccountView;

  private View rlCheckInvoiceView;

  private View rlJjManageView;

  private View scannerView;

  private View vehicleWaybillManagerView;

  /**
   * Precondition: source must contain every id listed below. Each lookup throws if the id is
   * absent, and each cast throws if the view has a different type. The description string is used
   * in that exception's message.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is looked up, cast into the fragment field,
    // remembered for unbind, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_order_manage, "field 'rlOrderManage' and method 'onViewClicked'");
    target.rlOrderManage = Utils.castView(view, R.id.rl_order_manage, "field 'rlOrderManage'", RelativeLayout.class);
    rlOrderManageView = view;
    // The debouncing listener drops rapid repeat taps. Every clickable view forwards to the same
    // onViewClicked, which must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display state are looked up and cast in one step, and no listener or local
    // reference is kept for them.
    target.ivEmptyCar = Utils.findRequiredViewAsType(source, R.id.iv_empty_car, "field 'ivEmptyCar'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_empty_car, "field 'rlEmptyCar' and method 'onViewClicked'");
    target.rlEmptyCar = Utils.castView(view, R.id.rl_empty_car, "field 'rlEmptyCar'", RelativeLayout.class);
    rlEmptyCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAssignCar = Utils.findRequiredViewAsType(source, R.id.iv_assign_car, "field 'ivAssignCar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_assign_car, "field 'rlAssignCar' and method 'onViewClicked'");
    target.rlAssignCar = Utils.castView(view, R.id.rl_assign_car, "field 'rlAssignCar'", RelativeLayout.class);
    rlAssignCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivReturnGoods = Utils.findRequiredViewAsType(source, R.id.iv_return_goods, "field 'ivReturnGoods'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_return_goods, "field 'rlReturnGoods' and method 'onViewClicked'");
    target.rlReturnGoods = Utils.castView(view, R.id.rl_return_goods, "field 'rlReturnGoods'", RelativeLayout.class);
    rlReturnGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGps = Utils.findRequiredViewAsType(source, R.id.iv_gps, "field 'ivGps'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_gps, "field 'rlGps' and method 'onViewClicked'");
    target.rlGps = Utils.castView(view, R.id.rl_gps, "field 'rlGps'", RelativeLayout.class);
    rlGpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ImageViews are clickable too. The same find-cast-store-listen sequence applies to them
    // as to the RelativeLayouts.
    view = Utils.findRequiredView(source, R.id.iv_send_goods, "field 'iv_send_goods' and method 'onViewClicked'");
    target.iv_send_goods = Utils.castView(view, R.id.iv_send_goods, "field 'iv_send_goods'", ImageView.class);
    sendGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_get_goods, "field 'iv_get_goods' and method 'onViewClicked'");
    target.iv_get_goods = Utils.castView(view, R.id.iv_get_goods, "field 'iv_get_goods'", ImageView.class);
    getGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wxgzh, "field 'ivWxgzh' and method 'onViewClicked'");
    target.ivWxgzh = Utils.castView(view, R.id.iv_wxgzh, "field 'ivWxgzh'", ImageView.class);
    wxgzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_red_point and iv_mes below are display-only fields placed between the clickable rows.
    target.iv_red_point = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'iv_red_point'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mes, "field 'rl_mes' and method 'onViewClicked'");
    target.rl_mes = Utils.castView(view, R.id.rl_mes, "field 'rl_mes'", RelativeLayout.class);
    rlMesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_account, "field 'rl_check_account' and method 'onViewClicked'");
    target.rl_check_account = Utils.castView(view, R.id.rl_check_account, "field 'rl_check_account'", RelativeLayout.class);
    rlCheckAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_mes = Utils.findRequiredViewAsType(source, R.id.iv_mes, "field 'iv_mes'", ImageView.class);
    target.tv_check_account = Utils.findRequiredViewAsType(source, R.id.tv_check_account, "field 'tv_check_account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_check_invoice, "field 'rl_check_invoice' and method 'onViewClicked'");
    target.rl_check_invoice = Utils.castView(view, R.id.rl_check_invoice, "field 'rl_check_invoice'", RelativeLayout.class);
    rlCheckInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jj_manage, "field 'rlJjManage' and method 'onViewClicked'");
    target.rlJjManage = Utils.castView(view, R.id.rl_jj_manage, "field 'rlJjManage'", RelativeLayout.class);
    rlJjManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scanner, "field 'ivScanner' and method 'onViewClicked'");
    target.ivScanner = Utils.castView(view, R.id.iv_scanner, "field 'ivScanner'", ImageView.class);
    scannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row has no fragment field. It is looked up only to attach a click listener, so a
    // missing id still throws, and unbind only clears its listener.
    view = Utils.findRequiredView(source, R.id.rl_vehicle_waybill_manager, "method 'onViewClicked'");
    vehicleWaybillManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up. A second call throws instead of silently doing
   * nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later call fails at the check
    // above.
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view hierarchy. After
    // this, fragment code must not touch these fields until they are bound again.
    target.rlOrderManage = null;
    target.ivEmptyCar = null;
    target.imageView = null;
    target.rlEmptyCar = null;
    target.ivAssignCar = null;
    target.rlAssignCar = null;
    target.ivReturnGoods = null;
    target.rlReturnGoods = null;
    target.ivGps = null;
    target.rlGps = null;
    target.iv_send_goods = null;
    target.iv_get_goods = null;
    target.ivWxgzh = null;
    target.iv_red_point = null;
    target.rl_mes = null;
    target.rl_check_account = null;
    target.iv_mes = null;
    target.tv_check_account = null;
    target.rl_check_invoice = null;
    target.rlJjManage = null;
    target.ivScanner = null;

    // Each anonymous listener captures target, so removing it from the view breaks the link from
    // the view back to the fragment. The local reference is then dropped.
    rlOrderManageView.setOnClickListener(null);
    rlOrderManageView = null;
    rlEmptyCarView.setOnClickListener(null);
    rlEmptyCarView = null;
    rlAssignCarView.setOnClickListener(null);
    rlAssignCarView = null;
    rlReturnGoodsView.setOnClickListener(null);
    rlReturnGoodsView = null;
    rlGpsView.setOnClickListener(null);
    rlGpsView = null;
    sendGoodsView.setOnClickListener(null);
    sendGoodsView = null;
    getGoodsView.setOnClickListener(null);
    getGoodsView = null;
    wxgzhView.setOnClickListener(null);
    wxgzhView = null;
    rlMesView.setOnClickListener(null);
    rlMesView = null;
    rlCheckAccountView.setOnClickListener(null);
    rlCheckAccountView = null;
    rlCheckInvoiceView.setOnClickListener(null);
    rlCheckInvoiceView = null;
    rlJjManageView.setOnClickListener(null);
    rlJjManageView = null;
    scannerView.setOnClickListener(null);
    scannerView = null;
    vehicleWaybillManagerView.setOnClickListener(null);
    vehicleWaybillManagerView = null;
  }
}
