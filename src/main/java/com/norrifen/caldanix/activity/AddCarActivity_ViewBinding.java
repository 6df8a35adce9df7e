/*
 * Connects AddCarActivity's annotated fields to views found under a root view, and sends clicks on
 * the five clickable views to onViewClicked through debouncing listeners. unbind undoes this: it
 * clears every field and removes the listeners. After unbind the instance cannot be used again.
 */
package com.norrifen.caldanix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class AddCarActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null target marks the bindings as already cleared.
     */
    private AddCarActivity target;
    /**
     * The five clickable views are kept here so that unbind can detach their listeners.
     */
    private View viewTitleBack;
    private View viewSelectCars;
    private View viewSelectDriver;
    private View viewSelectSecondDriver;
    private View viewConfirm;

    /**
     * Uses the window's decor view as the root, so it must be called after setContentView has
     * installed the layout.
     */
    @UiThread
    public AddCarActivity_ViewBinding(AddCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field when the id is missing from the
        // root or has the wrong type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // A clickable view is looked up once, cast for its field, stored for unbind, and then
        // given a listener.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
        viewTitleBack = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a double tap does not call onViewClicked twice in the same frame.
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
        target.tvCars = Utils.findRequiredViewAsType(source, R.id.tv_cars, "field 'tvCars'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_cars, "field 'llSelectCars' and method 'onViewClicked'");
        target.llSelectCars = Utils.castView(view, R.id.ll_select_cars, "field 'llSelectCars'", LinearLayout.class);
        viewSelectCars = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_driver, "field 'llSelectDriver' and method 'onViewClicked'");
        target.llSelectDriver = Utils.castView(view, R.id.ll_select_driver, "field 'llSelectDriver'", LinearLayout.class);
        viewSelectDriver = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSecondDriver = Utils.findRequiredViewAsType(source, R.id.tv_second_driver, "field 'tvSecondDriver'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_second_driver, "field 'llSelectSecondDriver' and method 'onViewClicked'");
        target.llSelectSecondDriver = Utils.castView(view, R.id.ll_select_second_driver, "field 'llSelectSecondDriver'", LinearLayout.class);
        viewSelectSecondDriver = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etDispatchWeight = Utils.findRequiredViewAsType(source, R.id.et_dispatch_weight, "field 'etDispatchWeight'", EditText.class);
        target.tvRunTimes = Utils.findRequiredViewAsType(source, R.id.tv_run_times, "field 'tvRunTimes'", TextView.class);
        target.llSelectRunTimes = Utils.findRequiredViewAsType(source, R.id.ll_select_run_times, "field 'llSelectRunTimes'", LinearLayout.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_fhzlLxmc = Utils.findRequiredViewAsType(source, R.id.tv_fhzlLxmc, "field 'tv_fhzlLxmc'", TextView.class);
        target.et_dispatch_times = Utils.findRequiredViewAsType(source, R.id.et_dispatch_times, "field 'et_dispatch_times'", EditText.class);
        target.tv_dispatch_all = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_all, "field 'tv_dispatch_all'", TextView.class);
        target.tv_allfhzlLxmc = Utils.findRequiredViewAsType(source, R.id.tv_allfhzlLxmc, "field 'tv_allfhzlLxmc'", TextView.class);

        target.tvXq = Utils.findRequiredViewAsType(source, R.id.tv_xq, "field 'tvXq'", TextView.class);
        target.llXqGroup = Utils.findRequiredViewAsType(source, R.id.ll_xq_group, "field 'llXqGroup'", LinearLayout.class);
    }

    /**
     * A second call throws an IllegalStateException instead of clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddCarActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is set to null before the fields are cleared, so any later call takes the
        // throwing branch.
        this.target = null;

        target.ivBack = null;
        target.ivTitleBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.rlTitleRight = null;
        target.titlebar = null;
        target.tvCars = null;
        target.llSelectCars = null;
        target.tvDriver = null;
        target.llSelectDriver = null;
        target.tvSecondDriver = null;
        target.llSelectSecondDriver = null;
        target.etDispatchWeight = null;
        target.tvRunTimes = null;
        target.llSelectRunTimes = null;
        target.etRemark = null;
        target.btnConfirm = null;
        target.tv_fhzlLxmc = null;
        target.et_dispatch_times = null;
        target.tv_dispatch_all = null;
        target.tv_allfhzlLxmc = null;
        target.tvXq = null;
        target.llXqGroup = null;
        // Removing the listeners stops these views from keeping the activity reachable through
        // their click callbacks.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewSelectCars.setOnClickListener(null);
        viewSelectCars = null;
        viewSelectDriver.setOnClickListener(null);
        viewSelectDriver = null;
        viewSelectSecondDriver.setOnClickListener(null);
        viewSelectSecondDriver = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
