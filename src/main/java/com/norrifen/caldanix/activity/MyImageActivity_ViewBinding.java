/*
 * Binds MyImageActivity's title back area, title text and image view to its fields, and sends
 * back-area clicks to onViewClicked with the clicked view; unbind clears those fields, removes the
 * listener and throws if already called.
 */
package com.norrifen.caldanix.activity;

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

public class MyImageActivity_ViewBinding implements Unbinder {
  private MyImageActivity activity;

  private View ivTitleBackView;

  @UiThread
  public MyImageActivity_ViewBinding(MyImageActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyImageActivity_ViewBinding(final MyImageActivity activity, View source) {
    this.activity = activity;

    View view;
    // Throws if iv_title_back is absent; the untyped view is kept for the listener field.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    activity.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyImageActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind throw above.
    this.activity = null;

    activity.ivTitleBack = null;
    activity.tvTitle = null;
    activity.iv_image = null;

    // The listener captures the activity, so it is detached to release it.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
