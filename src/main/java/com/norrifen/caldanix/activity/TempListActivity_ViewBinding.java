package com.norrifen.caldanix.activity;

import android.view.View;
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
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.norrifen.caldanix.R;

/**
 * Binds the views and click handlers of TempListActivity. Every id is required; a missing or
 * wrongly typed view throws when the binding is constructed.
 */
public class TempListActivity_ViewBinding implements Unbinder {
  private TempListActivity target;

  private View ivTitleBackView;
  private View rlTitleRightView;
  private View tvEmptyRefreshView;

  @UiThread
  public TempListActivity_ViewBinding(TempListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempListActivity_ViewBinding(final TempListActivity target, View source) {
    this.target = target;
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight' and method 'onViewClicked'");
    target.rlTitleRight = Utils.castView(view, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    rlTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.rvTempList = Utils.findRequiredViewAsType(source, R.id.rv_temp_list, "field 'rvTempList'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_empty_refresh, "field 'tv_empty_refresh' and method 'onViewClicked'");
    target.tv_empty_refresh = Utils.castView(view, R.id.tv_empty_refresh, "field 'tv_empty_refresh'", TextView.class);
    tvEmptyRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TempListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivTitleBack = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.titlebar = null;
    target.rvTempList = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.rlRefresh = null;
    target.tv_empty_refresh = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    rlTitleRightView.setOnClickListener(null);
    rlTitleRightView = null;
    tvEmptyRefreshView.setOnClickListener(null);
    tvEmptyRefreshView = null;
  }
}
