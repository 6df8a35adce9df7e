/*
 * Binds FiBean records into item_finance rows, choosing which fields and labels to show by the
 * userType fixed at construction. Every row gets its two address fields first. userType "2" fills
 * the amount labels and values, while "3" and "5" share one branch showing quantity, amounts,
 * batch, two dates and the vehicle field. Any other userType leaves only the addresses set.
 */
package com.norrifen.caldanix.adapter;

import androidx.annotation.Nullable;

import app.util.ActivityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.FiBean;

import java.text.DecimalFormat;
import java.util.List;

public class FinanceAdapter extends BaseQuickAdapter<FiBean, BaseViewHolder> {

    private String userType;
    private String title;
    /**
     * Up to three decimals with no trailing zeros, so 12.5 prints "12.5" and 3.14159 prints
     * "3.142".
     */
    DecimalFormat weightFormat = new DecimalFormat("##.###");
    /**
     * Always two decimals and at least one integer digit, so 5 prints "5.00" and 0.5 prints
     * "0.50".
     */
    DecimalFormat moneyFormat = new DecimalFormat("#0.00");

    public FinanceAdapter(@Nullable List<FiBean> data, String userType, String title) {
        super(R.layout.item_finance, data);
        this.userType = userType;
        this.title = title;
    }

    @Override
    protected void convert(final BaseViewHolder helper, FiBean item) {
        helper.setText(R.id.tv_address_start, item.qyd)
                .setText(R.id.tv_address_end, item.mdd);
        // userType must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (userType) {
            case "2":
                helper.setText(R.id.tv_order_id, item.ysmxh);
                helper.setText(R.id.tv_card_num, "应付金额（元）:");
                helper.setText(R.id.tv_car_num_value, moneyFormat.format(item.jsje));
                helper.setText(R.id.tv_jssl, "已付金额（元）:");
                helper.setText(R.id.tv_jssl_value, moneyFormat.format(item.ysje));
                helper.setGone(R.id.bottom_group,true);

                break;
            case "5":
            case "3":
                helper.setText(R.id.tv_order_id, item.yfmxh);
                helper.setText(R.id.tv_jssl, "结算数量（吨）:");
                helper.setText(R.id.tv_jssl_value, weightFormat.format(item.jssl));
                helper.setText(R.id.tv_cash_value, moneyFormat.format(item.yfje));
                helper.setText(R.id.tv_payed_value, moneyFormat.format(item.ypje));
                helper.setText(R.id.tv_pch_value, item.pch)
                        .setText(R.id.tv_zcsj_value, ActivityUtil.formatDateFromMillis(item.zcsj))
                        .setText(R.id.tv_xcsj_value, ActivityUtil.formatDateFromMillis(item.xcsj))
                        .setText(R.id.tv_car_num_value, item.cph)
                ;
                break;
        }
    }


}
