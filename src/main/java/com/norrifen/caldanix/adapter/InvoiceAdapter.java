/*
 * Binds ReconciliationBean records into item_invoice rows: a date range and a status text, then a
 * group of optional blocks that are each shown only when their field holds a non-empty or non-zero
 * value. Both branches of every check set visibility because row views are recycled, so a block
 * hidden for one record must be made visible again for the next. Taps on the cancel, confirm and
 * whole-item views are forwarded to the adapter's child-click listener.
 */
package com.norrifen.caldanix.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.util.ActivityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.ReconciliationBean;

import java.util.List;

public class InvoiceAdapter extends BaseQuickAdapter<ReconciliationBean, BaseViewHolder> {
    private String userType;

    public InvoiceAdapter(@Nullable List<ReconciliationBean> data, String userType) {
        super(R.layout.item_invoice, data);
        this.userType = userType;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ReconciliationBean item) {
        // kssj and jssj are millisecond counts stored as strings and must parse as longs; the two
        // formatted dates are joined with " 至 ".
        helper
                .setText(R.id.tv_order_time, ActivityUtil.formatDateFromMillis(Long.parseLong(item.kssj)) + " 至 " + ActivityUtil.formatDateFromMillis(Long.parseLong(item.jssj)))
                .setText(R.id.tv_status, item.kpztXm)
        ;
        // A kpsj of zero is treated as no time, so the block is hidden rather than showing the
        // formatted epoch.
        if (0 == item.kpsj) {
            helper.setVisible(R.id.ll_create_time, false);
        } else {
            helper.setVisible(R.id.ll_create_time, true);
            helper.setText(R.id.tv_create_time, ActivityUtil.formatDateFromMillis(item.kpsj));
        }

        if (TextUtils.isEmpty(item.fplx)) {
            helper.setVisible(R.id.ll_type, false);
        } else {
            helper.setVisible(R.id.ll_type, true);
            helper.setText(R.id.tv_type, item.fplx);
        }
        if (TextUtils.isEmpty(item.fph)) {
            helper.setVisible(R.id.ll_id, false);
        } else {
            helper.setVisible(R.id.ll_id, true);
            helper.setText(R.id.tv_id, item.fph);
        }
        if (TextUtils.isEmpty(item.kpdw)) {
            helper.setVisible(R.id.ll_company, false);
        } else {
            helper.setVisible(R.id.ll_company, true);
            helper.setText(R.id.tv_company, item.kpdw);
        }

        // Exact comparison with 0.0: any nonzero price, even 0.01, is shown, as "0.01元".
        if (0.0 == item.dj) {
            helper.setVisible(R.id.ll_unit_fee, false);
        } else {
            helper.setVisible(R.id.ll_unit_fee, true);
            helper.setText(R.id.tv_unit_fee, item.dj + "元");
        }
        if (0 == item.sl) {
            helper.setVisible(R.id.ll_num, false);
        } else {
            helper.setVisible(R.id.ll_num, true);
            helper.setText(R.id.tv_num, item.sl + "");
        }
        if (0.0 == item.je) {
            helper.setVisible(R.id.ll_money, false);
        } else {
            helper.setVisible(R.id.ll_money, true);
            helper.setText(R.id.tv_money, item.je + "元");
        }
        // The ll_bottom bar appears only when kpzt equals "3"; TextUtils.equals also accepts a
        // null kpzt without throwing.
        if (TextUtils.equals("3", item.kpzt)) {
            helper.setVisible(R.id.ll_bottom, true);
        } else {
            helper.setVisible(R.id.ll_bottom, false);
        }


        helper.addOnClickListener(R.id.tv_cancel);
        helper.addOnClickListener(R.id.tv_confirm);
        helper.addOnClickListener(R.id.ll_item);

    }
}
