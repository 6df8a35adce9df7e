/*
 * Binds ReconciliationBean records into item_recon rows with number, status, sender, goods, a
 * money total and a time. The ll_bottom action bar appears only for records whose flag is "6" and
 * only when userType is non-empty. Cancel, confirm and whole-item taps go to the adapter's
 * child-click listener.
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

public class ReconAdapter extends BaseQuickAdapter<ReconciliationBean, BaseViewHolder> {

    private String userType;

    public ReconAdapter(@Nullable List<ReconciliationBean> data, String userType) {
        super(R.layout.item_recon, data);
        this.userType = userType;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ReconciliationBean item) {
        // zje must parse as a double and czsj as a long millisecond count, or the parse calls
        // throw.
        helper
                .setText(R.id.tv_order_id, item.dzdh)
                .setText(R.id.tv_status, item.flagMc)
                .setText(R.id.tv_send_name, item.fjrdw)
                .setText(R.id.tv_goods_name, item.hwmc)
                .setText(R.id.tv_num, ActivityUtil.formatMoney(Double.parseDouble(item.zje)))
                .setText(R.id.tv_time, ActivityUtil.formatDateTimeFromMillis(Long.parseLong(item.czsj)))

        ;
        // The bar is shown and then hidden again for an empty userType, so a null or "" userType
        // never shows it; every path sets visibility, which recycled rows need.
        if (TextUtils.equals("6", item.flag)) {
            helper.setVisible(R.id.ll_bottom, true);
            if (TextUtils.isEmpty(userType)) {
                helper.setVisible(R.id.ll_bottom, false);
            }
        } else {
            helper.setVisible(R.id.ll_bottom, false);
        }
        helper.addOnClickListener(R.id.tv_cancel);
        helper.addOnClickListener(R.id.tv_confirm);
        helper.addOnClickListener(R.id.ll_item);
    }
}
