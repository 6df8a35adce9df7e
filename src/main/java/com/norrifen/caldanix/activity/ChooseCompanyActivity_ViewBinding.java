/*
 * Binds the ChooseCompanyActivity layout to its fields: a title bar, a refreshable company list,
 * an empty-state panel, weight and vehicle total labels, a tips row and a bottom button. Only the
 * title back control and the bottom button get click listeners, and both route to
 * onViewClicked(View). The constructor performs every lookup up front, and unbind releases them
 * once, throwing on a repeated call.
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.norrifen.caldanix.R;

public class ChooseCompanyActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null on unbind, and the next unbind call checks exactly that.
     */
    private ChooseCompanyActivity activity;
    /**
     * These two hold the clickable views so their listeners can be removed independently of the
     * activity fields.
     */
    private View titleBackView;
    private View bottomView;

    @UiThread
    public ChooseCompanyActivity_ViewBinding(ChooseCompanyActivity target) {
        // The decor view serves as the root, so this constructor requires the activity's content
        // view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseCompanyActivity target = activity;
        // Throws IllegalStateException on a second unbind, because the first call already cleared
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.ivBack = null;
        target.ivTitleBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.rlTitleRight = null;
        target.titlebar = null;
        target.rvCompany = null;
        target.rlRefresh = null;
        target.ivEmpty = null;
        target.tvEmpty = null;
        target.tv_goods_total_weight = null;
        target.tv_car_total_nums = null;
        target.llEmpty = null;
        target.btn_bottom = null;
        target.ll_tips = null;

        // Both listeners are cleared, which releases the activity reference captured by each
        // anonymous listener.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        bottomView.setOnClickListener(null);
        bottomView = null;
    }

    @UiThread
    public ChooseCompanyActivity_ViewBinding(final ChooseCompanyActivity activity, View source) {
        this.activity = activity;

        // Each required lookup throws if the id is missing or the view is of the wrong type, so a
        // layout without any of these views fails at bind time.
        activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        activity.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        activity.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        activity.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
        activity.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
        activity.rvCompany = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'rvCompany'", RecyclerView.class);
        activity.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
        activity.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        activity.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        // The two total labels are plain TextViews with no listeners; filling them with values is
        // left to the activity.
        activity.tv_goods_total_weight = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_weight, "field 'tv_goods_total_weight'", TextView.class);
        activity.tv_car_total_nums = Utils.findRequiredViewAsType(source, R.id.tv_car_total_nums, "field 'tv_car_total_nums'", TextView.class);
        activity.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        // The bottom control is cast to Button, so the layout must declare a Button or a subclass
        // there, or the cast lookup throws.
        view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btn_bottom' and method 'onViewClicked'");
        activity.btn_bottom = Utils.castView(view, R.id.btn_bottom, "field 'btn_bottom'", Button.class);
        bottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // ll_tips is the last lookup, so it is assigned only if every earlier view was found.
        activity.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
    }
}
