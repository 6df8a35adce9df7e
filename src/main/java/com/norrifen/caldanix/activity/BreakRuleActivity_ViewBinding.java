/*
 * Attaches the views of a BreakRuleActivity layout to that activity's fields and sends clicks on
 * the title back control to its onViewClicked method. The two-argument constructor does every
 * lookup in one pass. unbind reverses that work by nulling the fields and removing the listener,
 * and it may run only once per instance.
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

public class BreakRuleActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs. It is null afterwards, which is how a second
     * unbind call is detected.
     */
    private BreakRuleActivity activity;
    /**
     * Kept only so unbind can detach the listener, because the activity's own field for this view
     * is nulled first.
     */
    private View titleBackView;

    @UiThread
    public BreakRuleActivity_ViewBinding(BreakRuleActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        // Otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        BreakRuleActivity target = activity;
        // Because activity is cleared before the field resets, a repeated unbind fails here
        // instead of touching views that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.ivBack = null;
        target.ivTitleBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.rlTitleRight = null;
        target.titlebar = null;

        // The anonymous listener captures the activity, so removing it keeps the view from holding
        // the activity after unbind.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }

    @UiThread
    public BreakRuleActivity_ViewBinding(final BreakRuleActivity activity, View source) {
        this.activity = activity;

        // Each required lookup throws if source lacks the id or the view is not of the requested
        // type, so binding stops at the first missing or mismatched view.
        activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        activity.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
        titleBackView = view;
        // The debouncing listener ignores a click that arrives before the previous debounced click
        // has been re-enabled on the main thread.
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
    }
}
