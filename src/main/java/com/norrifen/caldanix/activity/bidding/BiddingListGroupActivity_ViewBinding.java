/*
 * Connects the title bar, tab strip and pager of BiddingListGroupActivity to its fields. It sends
 * taps on both the back area and the right title text to the same onViewClicked, which receives
 * the tapped view to tell them apart. The binding holds both click views so unbind can detach
 * their listeners after the activity fields are cleared. unbind may run only once.
 */
package com.norrifen.caldanix.activity.bidding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norrifen.caldanix.R;

public class BiddingListGroupActivity_ViewBinding implements Unbinder {
  private BiddingListGroupActivity activity;

  private View titleBackView;

  private View titleRightView;

  @UiThread
  public BiddingListGroupActivity_ViewBinding(BiddingListGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiddingListGroupActivity_ViewBinding(final BiddingListGroupActivity activity,
      View source) {
    this.activity = activity;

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
    activity.stl = Utils.findRequiredViewAsType(source, R.id.news_stl_title, "field 'stl'", SlidingTabLayout.class);
    activity.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    // The right title text has no activity field. It is bound only for its click, and
    // titleRightView is the only reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onViewClicked'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BiddingListGroupActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.ivTitleBack = null;
    target.tvTitle = null;
    target.stl = null;
    target.vpOrder = null;

    // Both listeners are removed because each anonymous listener holds the activity. The order
    // between the two does not matter.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
