/*
 * Fills MainActivity's mainFragments and homeTabs fields with the FrameLayout and LinearLayout
 * found by id under the given root, failing if either is missing or of the wrong type; unbind
 * clears both fields and the stored target, and throws if called again.
 */
package com.norrifen.caldanix.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrifen.caldanix.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mainFragments = Utils.findRequiredViewAsType(source, R.id.main_fragments, "field 'mainFragments'", FrameLayout.class);
    target.homeTabs = Utils.findRequiredViewAsType(source, R.id.home_tabs, "field 'homeTabs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFragments = null;
    target.homeTabs = null;
  }
}
