/*
 * Binds CarOrderBean rows into item_car_order, joining several bean fields into single text views
 * and using fallbacks for empty values.
 */
package com.norrifen.caldanix.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.CarOrderBean;

import java.util.List;

public class CarOrderAdapter extends BaseQuickAdapter<CarOrderBean, BaseViewHolder> {

    public CarOrderAdapter(@Nullable List<CarOrderBean> data) {
        super(R.layout.item_car_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarOrderBean item) {
        // The slash is added only when desjmc has text, so sjxm "A" with desjmc "B" shows "A/B",
        // and with an empty desjmc shows just "A".
        String sName = TextUtils.isEmpty(item.desjmc) ? "" : "/" + item.desjmc;
        helper.setText(R.id.tv_car_plate_type, item.cph + " " + item.cllxmc)
                .setText(R.id.tv_car_driver, item.sjxm + sName)
                .setText(R.id.tv_run_times, item.yscs)
                .setText(R.id.tv_carry_weight, item.dcddsl + item.dddslLx)
                .setText(R.id.tv_remark, TextUtils.isEmpty(item.bz) ? "无" : item.bz);
    }

}
