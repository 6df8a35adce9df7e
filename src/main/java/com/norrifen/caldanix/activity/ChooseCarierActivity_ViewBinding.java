/*
 * Binds the ChooseCarierActivity layout: a title bar, a search bar, a RecyclerView inside a
 * BGARefreshLayout, an empty-state panel with a refresh action, and two action buttons. The
 * constructor looks up the required views and stores them in the activity's fields. Five views get
 * debouncing listeners that all call onViewClicked(View), which must dispatch by the clicked view.
 * unbind clears the fields and listeners and throws if it is called a second time.
 */
package com.norrifen.caldanix.activity;

import android.view.View;
import android.widget.EditText;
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

public class ChooseCarierActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Null means the binding is already released.
     */
    private ChooseCarierActivity activity;
    /**
     * References to the five clickable views, kept privately so their listeners can be detached
     * after the activity's fields are nulled.
     */
    private View titleBackView;
    private View searchView;
    private View emptyRefreshView;
    /**
     * Together with addConfirmView, this is the only reference the binding holds to that button,
     * because neither button has an activity field.
     */
    private View addAllView;
    private View addConfirmView;

    @UiThread
    public ChooseCarierActivity_ViewBinding(ChooseCarierActivity target) {
        // Uses the decor view as the lookup root, so every required id must be present somewhere
        // in the window's hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseCarierActivity target = activity;
        // Guards against double unbind. The check depends on activity being nulled on the next
        // line before any other work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.ivBack = null;
        target.ivTitleBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.rlTitleRight = null;
        target.titlebar = null;
        target.llBack = null;
        target.etSearch = null;
        target.rlTitlesearch = null;
        target.rlSearch = null;
        target.rvList = null;
        target.rlRefresh = null;
        target.ivEmpty = null;
        target.tvEmpty = null;
        target.tvEmptyRefresh = null;
        target.llEmpty = null;
        // tv_tips keeps its underscore name as declared in the activity.
        target.tv_tips = null;

        // Detaching listeners removes the captured activity reference from each view's click
        // handler.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        emptyRefreshView.setOnClickListener(null);
        emptyRefreshView = null;
        addAllView.setOnClickListener(null);
        addAllView = null;
        addConfirmView.setOnClickListener(null);
        addConfirmView = null;
    }

    @UiThread
    public ChooseCarierActivity_ViewBinding(final ChooseCarierActivity activity, View source) {
        this.activity = activity;

        // A required lookup throws when the id is absent or the type does not match. Because
        // lookups run in order, a failure leaves the later fields unset.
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
        activity.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        activity.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        activity.rlTitlesearch = Utils.findRequiredViewAsType(source, R.id.rl_titlesearch, "field 'rlTitlesearch'", RelativeLayout.class);
        // rlSearch is both stored on the activity and wired to onViewClicked. etSearch above gets
        // no listener here, so searching is triggered through this container's click.
        view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
        activity.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // rvList receives no adapter or layout manager here, so the activity must configure the
        // list after binding.
        activity.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        activity.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
        activity.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        activity.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        // The refresh text in the empty-state panel is clickable so the user can retry from an
        // empty list.
        view = Utils.findRequiredView(source, R.id.tv_empty_refresh, "field 'tvEmptyRefresh' and method 'onViewClicked'");
        activity.tvEmptyRefresh = Utils.castView(view, R.id.tv_empty_refresh, "field 'tvEmptyRefresh'", TextView.class);
        emptyRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        // After this, only the two action buttons remain, and they are bound for their clicks
        // alone.
        activity.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        // No field receives this view; the handler distinguishes it by the View argument passed to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_add_all, "method 'onViewClicked'");
        addAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // Same click-only binding as the add-all button. Both go through the shared debounce, so a
        // fast tap on one right after the other may be ignored.
        view = Utils.findRequiredView(source, R.id.btn_add_confirm, "method 'onViewClicked'");
        addConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }
}
