/*
 * Binds MesDetailActivity's title bar views and three detail text views to its fields, and sends
 * clicks on the title back area to onViewClicked with the clicked view. Every id must exist under
 * the root and match the field's type, or construction fails. unbind clears the fields, detaches
 * the single listener and rejects a second call.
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

public class MesDetailActivity_ViewBinding implements Unbinder {
  private MesDetailActivity activity;

  /**
   * The only clickable view, kept so unbind can detach its listener.
   */
  private View ivTitleBackView;

  @UiThread
  public MesDetailActivity_ViewBinding(MesDetailActivity target) {
    // The root is the window's decor view, which holds the content set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MesDetailActivity_ViewBinding(final MesDetailActivity activity, View source) {
    this.activity = activity;

    // Throws if iv_back is missing or not an ImageView; the quoted text is used in that error
    // message.
    activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    activity.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    ivTitleBackView = view;
    // Debounced: repeated taps in quick succession reach the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    activity.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    activity.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    activity.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    activity.detailTvTitle = Utils.findRequiredViewAsType(source, R.id.detail_tv_title, "field 'detailTvTitle'", TextView.class);
    activity.detailTvDate = Utils.findRequiredViewAsType(source, R.id.detail_tv_date, "field 'detailTvDate'", TextView.class);
    activity.detailTvContent = Utils.findRequiredViewAsType(source, R.id.detail_tv_content, "field 'detailTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MesDetailActivity activity = this.activity;
    // Guards against unbinding twice; the field is cleared right after, so the next call lands
    // here.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.ivBack = null;
    activity.ivTitleBack = null;
    activity.tvTitle = null;
    activity.tvTitleRight = null;
    activity.ivTitleRight = null;
    activity.rlTitleRight = null;
    activity.titlebar = null;
    activity.detailTvTitle = null;
    activity.detailTvDate = null;
    activity.detailTvContent = null;

    // Removing the listener releases the activity captured by the anonymous class.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
