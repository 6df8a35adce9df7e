/*
 * Looks up the activity's title-bar back button, title text and image list in a view tree and
 * writes them into the activity's fields. It also sends the back button's clicks to onViewClicked.
 * The one-argument constructor uses the window's decor view as that tree. unbind reverses the work
 * once: it nulls the fields and detaches the click listener, and a second call throws.
 */
package com.norrifen.caldanix.demo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldanix.businessassemblylib.pdf.view.PdfImageRecyclerView;
import com.norrifen.caldanix.R;

public class DemoActivity_ViewBinding implements Unbinder {
  private DemoActivity activity;

  private View titleBackView;

  @UiThread
  public DemoActivity_ViewBinding(DemoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoActivity_ViewBinding(final DemoActivity activity, View source) {
    this.activity = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    activity.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    // Kept so unbind can detach the listener; the matching field on the activity is cleared
    // separately.
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", PdfImageRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this first makes any later unbind call hit the check above and throw.
    this.activity = null;

    activity.ivTitleBack = null;
    activity.tvTitle = null;
    activity.iv_image = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
