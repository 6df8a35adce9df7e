/*
 * Connects FinanceActivity's annotated view fields and click handler to a view hierarchy, and
 * undoes this in unbind. The constructor finds each id as a required view and assigns it, cast, to
 * the matching field. For the two clickable ids it also stores the view and attaches a debouncing
 * listener that forwards to target.onViewClicked. unbind nulls every field and detaches both
 * listeners, and clearing target makes a second unbind throw.
 */
package com.norrifen.caldanix.activity;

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

public class FinanceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the bindings as already
   * cleared.
   */
  private FinanceActivity target;

  /**
   * The back and right-side views are kept so that unbind can remove their click listeners.
   */
  private View titleBackView;

  private View rightView;

  @UiThread
  public FinanceActivity_ViewBinding(FinanceActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceActivity_ViewBinding(final FinanceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // Looked up and cast in two steps because this view is both a field and a click source, and
    // the plain View reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    titleBackView = view;
    // Both clickable views send clicks to the single onViewClicked, which tells them apart by view
    // id. The debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight' and method 'onViewClicked'");
    target.rlTitleRight = Utils.castView(view, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvToCash = Utils.findRequiredViewAsType(source, R.id.tv_to_cash, "field 'tvToCash'", TextView.class);
    target.tvToCashValue = Utils.findRequiredViewAsType(source, R.id.tv_to_cash_value, "field 'tvToCashValue'", TextView.class);
    target.ivOrderManage = Utils.findRequiredViewAsType(source, R.id.iv_order_manage, "field 'ivOrderManage'", ImageView.class);
    target.tvToPayValue = Utils.findRequiredViewAsType(source, R.id.tv_to_pay_value, "field 'tvToPayValue'", TextView.class);
    target.tvToPay = Utils.findRequiredViewAsType(source, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    target.ivOrderManage1 = Utils.findRequiredViewAsType(source, R.id.iv_order_manage1, "field 'ivOrderManage1'", ImageView.class);
    target.tvPayedValue = Utils.findRequiredViewAsType(source, R.id.tv_payed_value, "field 'tvPayedValue'", TextView.class);
    target.tvPayed = Utils.findRequiredViewAsType(source, R.id.tv_payed, "field 'tvPayed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceActivity target = this.target;
    // Guards against a second unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.titlebar = null;
    target.tvToCash = null;
    target.tvToCashValue = null;
    target.ivOrderManage = null;
    target.tvToPayValue = null;
    target.tvToPay = null;
    target.ivOrderManage1 = null;
    target.tvPayedValue = null;
    target.tvPayed = null;

    // Removing the listeners drops the anonymous classes' references to the activity so it is not
    // kept alive through these views.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
