/*
 * Binds a tabbed screen's views from the fragment's root view: a status-bar spacer, the title bar
 * with its back, title and right-side items, a sliding tab strip and the view pager below it. No
 * listeners are set, so binding only copies references into ten fragment fields and unbind only
 * nulls them. Every lookup throws if its id is missing or the view is of another type. unbind
 * throws if the bindings are already cleared.
 */
package com.norrifen.caldanix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norrifen.caldanix.R;

public class SquareFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means this binding is spent.
   */
  private SquareFragment fragment;

  @UiThread
  public SquareFragment_ViewBinding(SquareFragment fragment, View source) {
    this.fragment = fragment;

    // Looked up without a type check because the field is a plain View.
    fragment.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    fragment.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    fragment.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    fragment.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    fragment.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    fragment.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    fragment.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    // The field named stl is bound to the news_stl_title id, not to an id matching its name.
    fragment.stl = Utils.findRequiredViewAsType(source, R.id.news_stl_title, "field 'stl'", SlidingTabLayout.class);
    fragment.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.viewStatusBar = null;
    fragment.ivBack = null;
    fragment.ivTitleBack = null;
    fragment.tvTitle = null;
    fragment.tvTitleRight = null;
    fragment.ivTitleRight = null;
    fragment.rlTitleRight = null;
    fragment.titlebar = null;
    fragment.stl = null;
    fragment.vpOrder = null;
  }
}
