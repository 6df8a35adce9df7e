/*
 * Connects the back icon, title texts and bottom button of BiddingOrderDetailActivity to its
 * fields and forwards debounced taps on the title back area to onViewClicked. unbind nulls those
 * five fields, detaches the listener through titleBackView, and throws if called a second time.
 */
package com.norrifen.caldanix.activity.bidding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrifen.caldanix.R;

public class BiddingOrderDetailActivity_ViewBinding implements Unbinder {
  private BiddingOrderDetailActivity activity;

  private View titleBackView;

  /**
   * Binds against the window's decor view, so it must run after the content view is set. A missing
   * id or wrong view class throws IllegalStateException naming the field.
   */
  @UiThread
  public BiddingOrderDetailActivity_ViewBinding(BiddingOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiddingOrderDetailActivity_ViewBinding(final BiddingOrderDetailActivity activity,
      View source) {
    this.activity = activity;

    activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    activity.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    activity.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BiddingOrderDetailActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.ivBack = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.btnBottom = null;

    // Detaching the listener releases the activity held by the anonymous listener, even if the
    // view outlives this binding.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
