package com.norrifen.caldanix.fragment.driver;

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

/**
 * Binds TransporDetailInfoFragment's views and routes its clicks (ButterKnife's generated shape); unbind clears them.
 */
public class TransporDetailInfoFragment_ViewBinding implements Unbinder {
    private TransporDetailInfoFragment target;
    private View viewIvTitleBack;
    private View viewLlSendInfoSwich;
    private View viewLlGetInfoSwich;
    private View viewLlGoodsInfoSwich;

    @UiThread
    public TransporDetailInfoFragment_ViewBinding(final TransporDetailInfoFragment target, View source) {
        this.target = target;
        View view;
        target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_weight, "field 'tvGoodsTotalWeight'", TextView.class);
        target.tv_goods_total_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_price, "field 'tv_goods_total_price'", TextView.class);
        target.tvCarsType = Utils.findRequiredViewAsType(source, R.id.tv_cars_type, "field 'tvCarsType'", TextView.class);
        target.tvCarsNum = Utils.findRequiredViewAsType(source, R.id.tv_cars_num, "field 'tvCarsNum'", TextView.class);
        target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tvSendType'", TextView.class);
        target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvPayDays = Utils.findRequiredViewAsType(source, R.id.tv_pay_days, "field 'tvPayDays'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tv_fkzq_line = Utils.findRequiredViewAsType(source, R.id.tv_fkzq_line, "field 'tv_fkzq_line'", TextView.class);
        target.ivSendArrow = Utils.findRequiredViewAsType(source, R.id.iv_send_arrow, "field 'ivSendArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_send_info_swich, "field 'llSendInfoSwich' and method 'onViewClicked'");
        target.llSendInfoSwich = Utils.castView(view, R.id.ll_send_info_swich, "field 'llSendInfoSwich'", LinearLayout.class);
        viewLlSendInfoSwich = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
        target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'tvSendPhone'", TextView.class);
        target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
        target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
        target.llSendInfo = Utils.findRequiredViewAsType(source, R.id.ll_send_info, "field 'llSendInfo'", LinearLayout.class);
        target.ivGetArrow = Utils.findRequiredViewAsType(source, R.id.iv_get_arrow, "field 'ivGetArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_get_info_swich, "field 'llGetInfoSwich' and method 'onViewClicked'");
        target.llGetInfoSwich = Utils.castView(view, R.id.ll_get_info_swich, "field 'llGetInfoSwich'", LinearLayout.class);
        viewLlGetInfoSwich = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGetName = Utils.findRequiredViewAsType(source, R.id.tv_get_name, "field 'tvGetName'", TextView.class);
        target.tvGetPhone = Utils.findRequiredViewAsType(source, R.id.tv_get_phone, "field 'tvGetPhone'", TextView.class);
        target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tv_get_time, "field 'tvGetTime'", TextView.class);
        target.tvGetAddress = Utils.findRequiredViewAsType(source, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
        target.llGetInfo = Utils.findRequiredViewAsType(source, R.id.ll_get_info, "field 'llGetInfo'", LinearLayout.class);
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
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llXhsjGroup = Utils.findRequiredViewAsType(source, R.id.ll_xhsj_group, "field 'llXhsjGroup'", LinearLayout.class);
        target.llZhsjGroup = Utils.findRequiredViewAsType(source, R.id.ll_zhsj_group, "field 'llZhsjGroup'", LinearLayout.class);
        target.llPchInfo = Utils.findRequiredViewAsType(source, R.id.ll_pch_info, "field 'llPchInfo'", LinearLayout.class);
        target.tvGoodsPch = Utils.findRequiredViewAsType(source, R.id.tv_goods_pch, "field 'tvGoodsPch'", TextView.class);
        target.llHzdjGroup = Utils.findRequiredViewAsType(source, R.id.ll_hzdj_group, "field 'llHzdjGroup'", LinearLayout.class);
        target.llHlshGroup = Utils.findRequiredViewAsType(source, R.id.ll_hlsh_group, "field 'llHlshGroup'", LinearLayout.class);
        target.llCarNums = Utils.findRequiredViewAsType(source, R.id.ll_car_nums, "field 'llCarNums'", LinearLayout.class);
        target.ll_other = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
        target.llFkzqGroup = Utils.findRequiredViewAsType(source, R.id.ll_fkzq_group, "field 'llFkzqGroup'", LinearLayout.class);
        target.llOrderInfoGroup = Utils.findRequiredViewAsType(source, R.id.ll_order_info_group, "field 'llOrderInfoGroup'", LinearLayout.class);
        target.llCarType = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
        target.tvGoodsPchName = Utils.findRequiredViewAsType(source, R.id.tv_goods_pch_name, "field 'tvGoodsPchName'", TextView.class);
        target.tvHzdj = Utils.findRequiredViewAsType(source, R.id.tv_hzdj_name, "field 'tvHzdj'", TextView.class);
        target.tvHlsh = Utils.findRequiredViewAsType(source, R.id.tv_hlsh_name, "field 'tvHlsh'", TextView.class);
        target.llZhfsInfo = Utils.findRequiredViewAsType(source, R.id.ll_zhfs_info, "field 'llZhfsInfo'", LinearLayout.class);
        target.tvZhfs = Utils.findRequiredViewAsType(source, R.id.tv_zhfs, "field 'tvZhfs'", TextView.class);
        target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
        target.ivGoodsinfoArrow = Utils.findRequiredViewAsType(source, R.id.iv_goodsinfo_arrow, "field 'ivGoodsinfoArrow'", ImageView.class);
        target.llGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_info, "field 'llGoodsInfo'", LinearLayout.class);
        target.ll_order_total = Utils.findRequiredViewAsType(source, R.id.ll_order_total, "field 'll_order_total'", LinearLayout.class);
        target.tv_order_publish = Utils.findRequiredViewAsType(source, R.id.tv_order_publish, "field 'tv_order_publish'", TextView.class);
        target.ll_order_publish = Utils.findRequiredViewAsType(source, R.id.ll_order_publish, "field 'll_order_publish'", LinearLayout.class);
        target.ll_fkzq = Utils.findRequiredViewAsType(source, R.id.ll_fkzq, "field 'll_fkzq'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_goods_info_swich, "method 'onViewClicked'");
        viewLlGoodsInfoSwich = view;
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
        TransporDetailInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitleRight = null;
        target.tvTitleRight = null;
        target.titlebar = null;
        target.tvOrderId = null;
        target.tvGoodsType = null;
        target.tvGoodsName = null;
        target.tvGoodsTotalWeight = null;
        target.tv_goods_total_price = null;
        target.tvCarsType = null;
        target.tvCarsNum = null;
        target.tvSendType = null;
        target.tvPaymentType = null;
        target.tvPayType = null;
        target.tvPayDays = null;
        target.tvRemark = null;
        target.tv_fkzq_line = null;
        target.ivSendArrow = null;
        target.llSendInfoSwich = null;
        target.tvSendName = null;
        target.tvSendPhone = null;
        target.tvSendTime = null;
        target.tvSendAddress = null;
        target.llSendInfo = null;
        target.ivGetArrow = null;
        target.llGetInfoSwich = null;
        target.tvGetName = null;
        target.tvGetPhone = null;
        target.tvGetTime = null;
        target.tvGetAddress = null;
        target.llGetInfo = null;
        target.ivBack = null;
        target.ivTitleBack = null;
        target.ivTitleRight = null;
        target.tvTitle = null;
        target.llXhsjGroup = null;
        target.llZhsjGroup = null;
        target.llPchInfo = null;
        target.tvGoodsPch = null;
        target.llHzdjGroup = null;
        target.llHlshGroup = null;
        target.llCarNums = null;
        target.ll_other = null;
        target.llFkzqGroup = null;
        target.llOrderInfoGroup = null;
        target.llCarType = null;
        target.tvGoodsPchName = null;
        target.tvHzdj = null;
        target.tvHlsh = null;
        target.llZhfsInfo = null;
        target.tvZhfs = null;
        target.tvOrderInfo = null;
        target.ivGoodsinfoArrow = null;
        target.llGoodsInfo = null;
        target.ll_order_total = null;
        target.tv_order_publish = null;
        target.ll_order_publish = null;
        target.ll_fkzq = null;

        viewIvTitleBack.setOnClickListener(null);
        viewIvTitleBack = null;
        viewLlSendInfoSwich.setOnClickListener(null);
        viewLlSendInfoSwich = null;
        viewLlGetInfoSwich.setOnClickListener(null);
        viewLlGetInfoSwich = null;
        viewLlGoodsInfoSwich.setOnClickListener(null);
        viewLlGoodsInfoSwich = null;
    }
}
