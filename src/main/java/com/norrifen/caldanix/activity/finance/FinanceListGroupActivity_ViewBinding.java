/*
 * Connects FinanceListGroupActivity's annotated view fields to the views in its layout, routes
 * clicks on the back control to onViewClicked, and undoes both in unbind. Each lookup fails with a
 * message naming the field if the id is missing or the view has the wrong class.
 */
package com.norrifen.caldanix.activity.finance;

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

public class FinanceListGroupActivity_ViewBinding implements Unbinder {
    private FinanceListGroupActivity target;
    /**
     * Holds the back control apart from the activity field so unbind can still remove its listener
     * after nulling that field.
     */
    private View viewTitleBack;

    @UiThread
    public FinanceListGroupActivity_ViewBinding(FinanceListGroupActivity financeListGroupActivity) {
        // Searches from the window's decor view, so it must be called after setContentView or the
        // first required lookup fails.
        this(financeListGroupActivity, financeListGroupActivity.getWindow().getDecorView());
    }

    @UiThread
    public FinanceListGroupActivity_ViewBinding(final FinanceListGroupActivity financeListGroupActivity, View view) {
        this.target = financeListGroupActivity;
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        financeListGroupActivity.ivTitleBack = (RelativeLayout) Utils.castView(findRequiredView, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
        this.viewTitleBack = findRequiredView;
        // DebouncingOnClickListener filters rapid repeat clicks before passing the clicked view to
        // the activity.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                financeListGroupActivity.onViewClicked(view);
            }
        });
        financeListGroupActivity.tvTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        financeListGroupActivity.stl = (SlidingTabLayout) Utils.findRequiredViewAsType(view, R.id.news_stl_title, "field 'stl'", SlidingTabLayout.class);
        financeListGroupActivity.vpOrder = (ViewPager) Utils.findRequiredViewAsType(view, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinanceListGroupActivity financeListGroupActivity = this.target;
        // target doubles as the bound flag: it is cleared first, so a second unbind finds null and
        // throws.
        if (financeListGroupActivity != null) {
            this.target = null;
            financeListGroupActivity.ivTitleBack = null;
            financeListGroupActivity.tvTitle = null;
            financeListGroupActivity.stl = null;
            financeListGroupActivity.vpOrder = null;
            // Removes the listener through the saved view, because the activity field was nulled
            // just above.
            this.viewTitleBack.setOnClickListener(null);
            this.viewTitleBack = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
