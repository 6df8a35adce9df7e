/*
 * Assigns NewFinanceActivity's annotated view fields by looking up each id in a root view and
 * assigning the result to the matching field. unbind clears all of them and detaches the target,
 * and a second unbind call throws. The one-argument constructor uses the window's decor view as
 * the root, so it needs the activity's content view already set.
 */
package com.norrifen.caldanix.activity.user_info;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrifen.caldanix.R;

public class NewFinanceActivity_ViewBinding implements Unbinder {
  private NewFinanceActivity activity;

  @UiThread
  public NewFinanceActivity_ViewBinding(NewFinanceActivity target) {
    // The decor view contains the whole window, so every id set by setContentView can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFinanceActivity_ViewBinding(NewFinanceActivity target, View source) {
    this.activity = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field description goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_centre_title_right_button_title, "field 'tvTitle'", TextView.class);
    target.tvToCash = Utils.findRequiredViewAsType(source, R.id.tvToCash, "field 'tvToCash'", TextView.class);
    target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tvWithdraw, "field 'tvWithdraw'", TextView.class);
    target.tvMoneyText = Utils.findRequiredViewAsType(source, R.id.tvMoneyText, "field 'tvMoneyText'", TextView.class);
    target.tvToCashValue = Utils.findRequiredViewAsType(source, R.id.tvToCashValue, "field 'tvToCashValue'", TextView.class);
    target.tvToPayValue = Utils.findRequiredViewAsType(source, R.id.tvToPayValue, "field 'tvToPayValue'", TextView.class);
    target.tvToPay = Utils.findRequiredViewAsType(source, R.id.tvToPay, "field 'tvToPay'", TextView.class);
    target.tvToPayedValue = Utils.findRequiredViewAsType(source, R.id.tvToPayedValue, "field 'tvToPayedValue'", TextView.class);
    target.tvToPayed = Utils.findRequiredViewAsType(source, R.id.tvToPayed, "field 'tvToPayed'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tvTransfer, "field 'tvTransfer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFinanceActivity target = this.activity;
    // Because the stored target is cleared on the first call, any second unbind finds null and
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling the fields releases the views, so later access to them in the activity sees null
    // rather than a stale view.
    target.toolbar = null;
    target.tvTitle = null;
    target.tvToCash = null;
    target.tvWithdraw = null;
    target.tvMoneyText = null;
    target.tvToCashValue = null;
    target.tvToPayValue = null;
    target.tvToPay = null;
    target.tvToPayedValue = null;
    target.tvToPayed = null;
    target.tvTransfer = null;
  }
}
