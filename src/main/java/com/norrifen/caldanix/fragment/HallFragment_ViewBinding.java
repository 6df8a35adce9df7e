/*
 * Binds HallFragment's views from an inflated root. The constructor looks up each field's view by
 * id, failing if a required view is missing or has the wrong type. It attaches a debouncing click
 * listener to each clickable entry, which forwards to onViewClicked. The clickable views are kept
 * in their own fields so unbind can detach their listeners. unbind nulls the fragment's view
 * fields and these references, and may be called only once per instance.
 */
package com.norrifen.caldanix.fragment;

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

public class HallFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have been released.
   */
  private HallFragment target;

  /**
   * Clickable views are held only so unbind can remove their listeners.
   */
  private View viewCalculateMiles;

  private View viewRentalCar;

  private View viewWantLoan;

  private View viewBiddingGroup;

  private View viewComplaint;

  private View viewGasStation;

  private View viewChargingStation;

  @UiThread
  public HallFragment_ViewBinding(final HallFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the named class; the
    // description string goes into that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    // ll_calculate_miles is both a field and a click target, so it is found once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.ll_calculate_miles, "field 'llCalculateMiles' and method 'onViewClicked'");
    target.llCalculateMiles = Utils.castView(view, R.id.ll_calculate_miles, "field 'llCalculateMiles'", LinearLayout.class);
    viewCalculateMiles = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap opens a single screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_status_bar is a plain View, so no type check or cast is needed.
    target.view_status_bar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'view_status_bar'");
    // The entries from here on have a click handler but no field, so their views are reachable
    // only through the view* fields.
    view = Utils.findRequiredView(source, R.id.ll_rental_car, "method 'onViewClicked'");
    viewRentalCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_want_loan, "method 'onViewClicked'");
    viewWantLoan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bidding_group, "method 'onViewClicked'");
    viewBiddingGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complaint, "method 'onViewClicked'");
    viewComplaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gas_station, "method 'onViewClicked'");
    viewGasStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_charging_station, "method 'onViewClicked'");
    viewChargingStation = view;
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
    HallFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.titlebar = null;
    target.llCalculateMiles = null;
    target.view_status_bar = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the fragment.
    viewCalculateMiles.setOnClickListener(null);
    viewCalculateMiles = null;
    viewRentalCar.setOnClickListener(null);
    viewRentalCar = null;
    viewWantLoan.setOnClickListener(null);
    viewWantLoan = null;
    viewBiddingGroup.setOnClickListener(null);
    viewBiddingGroup = null;
    viewComplaint.setOnClickListener(null);
    viewComplaint = null;
    viewGasStation.setOnClickListener(null);
    viewGasStation = null;
    viewChargingStation.setOnClickListener(null);
    viewChargingStation = null;
  }
}
