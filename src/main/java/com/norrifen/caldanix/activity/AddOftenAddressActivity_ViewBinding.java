package com.norrifen.caldanix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norrifen.caldanix.R;

/**
 * Binds AddOftenAddressActivity's views and routes its clicks (ButterKnife's generated shape); unbind clears them.
 */
public class AddOftenAddressActivity_ViewBinding implements Unbinder {
    private AddOftenAddressActivity target;
    private View viewIvTitleBack;
    private View viewBtnConfirm;

    @UiThread
    public AddOftenAddressActivity_ViewBinding(AddOftenAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddOftenAddressActivity_ViewBinding(final AddOftenAddressActivity target, View source) {
        this.target = target;
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        viewIvTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        viewBtnConfirm = view;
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
        AddOftenAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etName = null;
        target.etPhone = null;

        viewIvTitleBack.setOnClickListener(null);
        viewIvTitleBack = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
    }
}
