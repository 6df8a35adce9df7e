/*
 * Binds a hall screen's title bar, status-bar spacer and four tappable entries from the fragment's
 * root view. The break-rule and calculate-miles rows are stored as LinearLayout fields. The
 * rental-car and loan rows are found only so they can take a listener and are never stored on the
 * fragment. All four send the clicked view to onViewClicked(View), which has to tell them apart by
 * the view it receives. unbind nulls the ten stored fields, detaches all four listeners, and can
 * run once.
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

public class NewHallFragment_ViewBinding implements Unbinder {
  private NewHallFragment fragment;

  /**
   * Each of these four fields keeps a clickable view only so unbind can remove its listener.
   */
  private View breakRuleView;

  private View calculateMilesView;

  private View rentalCarView;

  private View wantLoanView;

  @UiThread
  public NewHallFragment_ViewBinding(final NewHallFragment fragment, View source) {
    this.fragment = fragment;

    fragment.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    fragment.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    fragment.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    fragment.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    fragment.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    fragment.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    // One local is reused for each clickable lookup, and its value is copied into a field before
    // the next lookup replaces it.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_break_rule, "field 'llBreakRule' and method 'onViewClicked'");
    fragment.llBreakRule = Utils.castView(view, R.id.ll_break_rule, "field 'llBreakRule'", LinearLayout.class);
    breakRuleView = view;
    // The debouncing listener drops any further click, on this or any other debounced view, until
    // a re-enable posted to the main thread runs. A fast double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_calculate_miles, "field 'llCalculateMiles' and method 'onViewClicked'");
    fragment.llCalculateMiles = Utils.castView(view, R.id.ll_calculate_miles, "field 'llCalculateMiles'", LinearLayout.class);
    calculateMilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    fragment.view_status_bar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'view_status_bar'");
    // The description names only the method because this view has no field; a missing id still
    // throws with that text.
    view = Utils.findRequiredView(source, R.id.ll_rental_car, "method 'onViewClicked'");
    rentalCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_want_loan, "method 'onViewClicked'");
    wantLoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHallFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first so a repeated unbind fails fast at the check above.
    this.fragment = null;

    fragment.ivBack = null;
    fragment.ivTitleBack = null;
    fragment.tvTitle = null;
    fragment.tvTitleRight = null;
    fragment.ivTitleRight = null;
    fragment.rlTitleRight = null;
    fragment.titlebar = null;
    fragment.llBreakRule = null;
    fragment.llCalculateMiles = null;
    fragment.view_status_bar = null;

    // Each anonymous listener captures the fragment, so removing it stops these views from keeping
    // the fragment reachable. This includes the rental-car and loan views, which have no fragment
    // field to clear.
    breakRuleView.setOnClickListener(null);
    breakRuleView = null;
    calculateMilesView.setOnClickListener(null);
    calculateMilesView = null;
    rentalCarView.setOnClickListener(null);
    rentalCarView = null;
    wantLoanView.setOnClickListener(null);
    wantLoanView = null;
  }
}
