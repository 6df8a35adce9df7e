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

/**
 * Binds AddEmptyCarActivity's views and routes its clicks (ButterKnife's generated shape); unbind clears them.
 */
public class AddEmptyCarActivity_ViewBinding implements Unbinder {
    private AddEmptyCarActivity target;
    private View viewIvTitleBack;
    private View viewLlStartAddress;
    private View viewLlEndAddress;
    private View viewLlStartTime;
    private View viewLlEndTime;
    private View viewLlChooseCar;
    private View viewLlNextStop;
    private View viewBtnCommit;

    @UiThread
    public AddEmptyCarActivity_ViewBinding(AddEmptyCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddEmptyCarActivity_ViewBinding(final AddEmptyCarActivity target, View source) {
        this.target = target;
        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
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
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
        target.tvCarPlate = Utils.findRequiredViewAsType(source, R.id.tv_car_plate, "field 'tvCarPlate'", TextView.class);
        target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
        target.tv_car_length = Utils.findRequiredViewAsType(source, R.id.tv_car_length, "field 'tv_car_length'", TextView.class);
        target.etWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'etWeight'", TextView.class);
        target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
        target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_start_address, "field 'llStartAddress' and method 'onViewClicked'");
        target.llStartAddress = Utils.castView(view, R.id.ll_start_address, "field 'llStartAddress'", LinearLayout.class);
        viewLlStartAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_end_address, "field 'llEndAddress' and method 'onViewClicked'");
        target.llEndAddress = Utils.castView(view, R.id.ll_end_address, "field 'llEndAddress'", LinearLayout.class);
        viewLlEndAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
        target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
        viewLlStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
        target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
        viewLlEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etHasGoods = Utils.findRequiredViewAsType(source, R.id.et_has_goods, "field 'etHasGoods'", EditText.class);
        target.etHasWeight = Utils.findRequiredViewAsType(source, R.id.et_has_weight, "field 'etHasWeight'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_next_stop, "field 'llNextStop' and method 'onViewClicked'");
        target.llNextStop = Utils.castView(view, R.id.ll_next_stop, "field 'llNextStop'", LinearLayout.class);
        viewLlNextStop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNextStop = Utils.findRequiredViewAsType(source, R.id.tv_next_stop, "field 'tvNextStop'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        viewBtnCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_car, "field 'llChooseCar' and method 'onViewClicked'");
        target.llChooseCar = Utils.castView(view, R.id.ll_choose_car, "field 'llChooseCar'", LinearLayout.class);
        viewLlChooseCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_car_info = Utils.findRequiredViewAsType(source, R.id.ll_car_info, "field 'll_car_info'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddEmptyCarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivTitleBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.rlTitleRight = null;
        target.tvCarPlate = null;
        target.tv_car_type = null;
        target.tv_car_length = null;
        target.etWeight = null;
        target.tvStartAddress = null;
        target.tvEndAddress = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.llStartAddress = null;
        target.llEndAddress = null;
        target.llStartTime = null;
        target.llEndTime = null;
        target.etHasGoods = null;
        target.etHasWeight = null;
        target.llNextStop = null;
        target.tvNextStop = null;
        target.etPhone = null;
        target.btnCommit = null;
        target.llChooseCar = null;
        target.ll_car_info = null;

        viewIvTitleBack.setOnClickListener(null);
        viewIvTitleBack = null;
        viewLlStartAddress.setOnClickListener(null);
        viewLlStartAddress = null;
        viewLlEndAddress.setOnClickListener(null);
        viewLlEndAddress = null;
        viewLlStartTime.setOnClickListener(null);
        viewLlStartTime = null;
        viewLlEndTime.setOnClickListener(null);
        viewLlEndTime = null;
        viewLlChooseCar.setOnClickListener(null);
        viewLlChooseCar = null;
        viewLlNextStop.setOnClickListener(null);
        viewLlNextStop = null;
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
    }
}
