package com.norrifen.caldanix.activity.driver;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norrifen.caldanix.R;

/**
 * Binds DriverListSearchActivity's views and routes its clicks (ButterKnife's generated shape); unbind clears them.
 */
public class DriverListSearchActivity_ViewBinding implements Unbinder {
    private DriverListSearchActivity target;
    private View viewIvTitleBack;
    private View viewBtnSearch;

    @UiThread
    public DriverListSearchActivity_ViewBinding(DriverListSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DriverListSearchActivity_ViewBinding(final DriverListSearchActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
        viewIvTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
        viewBtnSearch = view;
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
        DriverListSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleBack = null;
        target.tvTitle = null;
        target.etSearch = null;
        target.btnSearch = null;

        viewIvTitleBack.setOnClickListener(null);
        viewIvTitleBack = null;
        viewBtnSearch.setOnClickListener(null);
        viewBtnSearch = null;
    }
}
