/*
 * Connects the view fields of a TransprotDetailActivity to the views in its layout, and sends
 * clicks on two of those views to the activity's onViewClicked. The constructor finds each view by
 * id under a source view and casts it to the field's type. Utils throws if a required id is
 * missing or has the wrong type. The two clickable views are also kept here, so that unbind can
 * detach their listeners after it has nulled every activity field. unbind works once per binding;
 * a second call throws.
 */
package com.norrifen.caldanix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.views.CircleImageView;

public class TransprotDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared.
   */
  private TransprotDetailActivity target;

  /**
   * Kept separately because unbind nulls the activity field first and still needs this view to
   * remove its click listener.
   */
  private View ivTitleBackView;

  private View tvEvaluteCompanyView;

  @UiThread
  public TransprotDetailActivity_ViewBinding(TransprotDetailActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransprotDetailActivity_ViewBinding(final TransprotDetailActivity target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener, before each is cast
    // and stored.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The description string only appears in the exception message when the view cannot be found.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    ivTitleBackView = view;
    // The debouncing listener ignores further clicks on debounced views until the current click
    // has been handled on the main thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvModeStatus = Utils.findRequiredViewAsType(source, R.id.tv_mode_status, "field 'tvModeStatus'", TextView.class);
    // The view is cast to Button, so the layout must declare a Button (or a subclass) under this
    // id, or binding fails.
    view = Utils.findRequiredView(source, R.id.tv_evalute_company, "field 'tvEvaluteCompany' and method 'onViewClicked'");
    target.tvEvaluteCompany = Utils.castView(view, R.id.tv_evalute_company, "field 'tvEvaluteCompany'", Button.class);
    tvEvaluteCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumType = Utils.findRequiredViewAsType(source, R.id.tv_num_type, "field 'tvNumType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTransportId = Utils.findRequiredViewAsType(source, R.id.tv_transport_id, "field 'tvTransportId'", TextView.class);
    target.tvTransportMode = Utils.findRequiredViewAsType(source, R.id.tv_transport_mode, "field 'tvTransportMode'", TextView.class);
    target.tvOrderCareateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_careate_time, "field 'tvOrderCareateTime'", TextView.class);
    target.llOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.ll_order_create_time, "field 'llOrderCreateTime'", LinearLayout.class);
    target.tvOrderDispatchTime = Utils.findRequiredViewAsType(source, R.id.tv_order_dispatch_time, "field 'tvOrderDispatchTime'", TextView.class);
    target.llOrderDispatchTime = Utils.findRequiredViewAsType(source, R.id.ll_order_dispatch_time, "field 'llOrderDispatchTime'", LinearLayout.class);
    target.tvOrderFinishTransprotTime = Utils.findRequiredViewAsType(source, R.id.tv_order_finish_transprot_time, "field 'tvOrderFinishTransprotTime'", TextView.class);
    target.llOrderFinishTransprotTime = Utils.findRequiredViewAsType(source, R.id.ll_order_finish_transprot_time, "field 'llOrderFinishTransprotTime'", LinearLayout.class);
    target.tvCarOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_order_title, "field 'tvCarOrderTitle'", TextView.class);
    target.rvCarOrder = Utils.findRequiredViewAsType(source, R.id.rv_car_order, "field 'rvCarOrder'", RecyclerView.class);
    target.llCarsOrder = Utils.findRequiredViewAsType(source, R.id.ll_cars_order, "field 'llCarsOrder'", LinearLayout.class);
    // Cast to the app's own CircleImageView, so the layout entry must be that class.
    target.iv_head_image = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'iv_head_image'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransprotDetailActivity target = this.target;
    // Makes a double unbind fail loudly instead of touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.titlebar = null;
    target.tvCompanyName = null;
    target.tvModeStatus = null;
    target.tvEvaluteCompany = null;
    target.tvNumType = null;
    target.tvNum = null;
    target.tvTransportId = null;
    target.tvTransportMode = null;
    target.tvOrderCareateTime = null;
    target.llOrderCreateTime = null;
    target.tvOrderDispatchTime = null;
    target.llOrderDispatchTime = null;
    target.tvOrderFinishTransprotTime = null;
    target.llOrderFinishTransprotTime = null;
    target.tvCarOrderTitle = null;
    target.rvCarOrder = null;
    target.llCarsOrder = null;
    target.iv_head_image = null;

    // Removing the listeners drops the anonymous listeners that reference the activity, so the
    // views no longer keep it reachable.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvEvaluteCompanyView.setOnClickListener(null);
    tvEvaluteCompanyView = null;
  }
}
