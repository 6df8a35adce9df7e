package com.norrifen.caldanix.fragment;

import android.view.View;
import com.norrifen.caldanix.views.CircleImageView;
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
 * Binds MineFragment's fields and routes 14 clicks to onViewClicked; unbind clears them.
 */
public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;
    private View viewLlInfo;
    private View viewLlFinance;
    private View viewLlMyBank;
    private View viewLlOwnerSender;
    private View viewLlCarsManage;
    private View viewLlOrders;
    private View viewLlEnergyWallet;
    private View viewLlSetting;
    private View viewLlOwnerGetter;
    private View viewLlAlwaysRoute;
    private View viewLlEvaluateManage;
    private View viewLlShowDoc;
    private View viewLlComplaint;
    private View viewLlOwnerManygoods;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;
        View view;
        target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_cer_status = Utils.findRequiredViewAsType(source, R.id.tv_cer_status, "field 'tv_cer_status'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_finance, "field 'll_finance' and method 'onViewClicked'");
        target.ll_finance = Utils.castView(view, R.id.ll_finance, "field 'll_finance'", LinearLayout.class);
        viewLlFinance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_owner_sender, "field 'll_owner_sender' and method 'onViewClicked'");
        target.ll_owner_sender = Utils.castView(view, R.id.ll_owner_sender, "field 'll_owner_sender'", LinearLayout.class);
        viewLlOwnerSender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cars_manage, "field 'll_cars_manage' and method 'onViewClicked'");
        target.ll_cars_manage = Utils.castView(view, R.id.ll_cars_manage, "field 'll_cars_manage'", LinearLayout.class);
        viewLlCarsManage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_orders, "field 'll_orders' and method 'onViewClicked'");
        target.ll_orders = Utils.castView(view, R.id.ll_orders, "field 'll_orders'", LinearLayout.class);
        viewLlOrders = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
        target.iv_head_image = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'iv_head_image'", CircleImageView.class);
        target.userBankType = Utils.findRequiredViewAsType(source, R.id.userBankType, "field 'userBankType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_bank, "field 'll_my_bank' and method 'onViewClicked'");
        target.ll_my_bank = Utils.castView(view, R.id.ll_my_bank, "field 'll_my_bank'", LinearLayout.class);
        viewLlMyBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_owner_manygoods, "field 'll_owner_manygoods' and method 'onViewClicked'");
        target.ll_owner_manygoods = Utils.castView(view, R.id.ll_owner_manygoods, "field 'll_owner_manygoods'", LinearLayout.class);
        viewLlOwnerManygoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_evaluate_manage, "field 'll_evaluate_manage' and method 'onViewClicked'");
        target.ll_evaluate_manage = Utils.castView(view, R.id.ll_evaluate_manage, "field 'll_evaluate_manage'", LinearLayout.class);
        viewLlEvaluateManage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_show_doc, "field 'll_show_doc' and method 'onViewClicked'");
        target.ll_show_doc = Utils.castView(view, R.id.ll_show_doc, "field 'll_show_doc'", LinearLayout.class);
        viewLlShowDoc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.view_status_bar = Utils.findRequiredViewAsType(source, R.id.view_status_bar, "field 'view_status_bar'", View.class);
        view = Utils.findRequiredView(source, R.id.ll_always_route, "field 'll_always_route' and method 'onViewClicked'");
        target.ll_always_route = Utils.castView(view, R.id.ll_always_route, "field 'll_always_route'", LinearLayout.class);
        viewLlAlwaysRoute = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_owner_getter, "field 'll_owner_getter' and method 'onViewClicked'");
        target.ll_owner_getter = Utils.castView(view, R.id.ll_owner_getter, "field 'll_owner_getter'", LinearLayout.class);
        viewLlOwnerGetter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_info, "method 'onViewClicked'");
        viewLlInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_energy_wallet, "method 'onViewClicked'");
        viewLlEnergyWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
        viewLlSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_complaint, "method 'onViewClicked'");
        viewLlComplaint = view;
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
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleBack = null;
        target.tvTitle = null;
        target.ivTitleRight = null;
        target.tvTitleRight = null;
        target.titlebar = null;
        target.tv_user_name = null;
        target.tv_cer_status = null;
        target.ll_finance = null;
        target.ll_owner_sender = null;
        target.ll_cars_manage = null;
        target.ll_orders = null;
        target.rlTitleRight = null;
        target.iv_head_image = null;
        target.userBankType = null;
        target.ll_my_bank = null;
        target.ll_owner_manygoods = null;
        target.ll_evaluate_manage = null;
        target.ll_show_doc = null;
        target.view_status_bar = null;
        target.ll_always_route = null;
        target.ll_owner_getter = null;
        target.ivBack = null;

        viewLlInfo.setOnClickListener(null);
        viewLlInfo = null;
        viewLlFinance.setOnClickListener(null);
        viewLlFinance = null;
        viewLlMyBank.setOnClickListener(null);
        viewLlMyBank = null;
        viewLlOwnerSender.setOnClickListener(null);
        viewLlOwnerSender = null;
        viewLlCarsManage.setOnClickListener(null);
        viewLlCarsManage = null;
        viewLlOrders.setOnClickListener(null);
        viewLlOrders = null;
        viewLlEnergyWallet.setOnClickListener(null);
        viewLlEnergyWallet = null;
        viewLlSetting.setOnClickListener(null);
        viewLlSetting = null;
        viewLlOwnerGetter.setOnClickListener(null);
        viewLlOwnerGetter = null;
        viewLlAlwaysRoute.setOnClickListener(null);
        viewLlAlwaysRoute = null;
        viewLlEvaluateManage.setOnClickListener(null);
        viewLlEvaluateManage = null;
        viewLlShowDoc.setOnClickListener(null);
        viewLlShowDoc = null;
        viewLlComplaint.setOnClickListener(null);
        viewLlComplaint = null;
        viewLlOwnerManygoods.setOnClickListener(null);
        viewLlOwnerManygoods = null;
    }
}
