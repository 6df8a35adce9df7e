/*
 * Binds each GoodsBean to one item_empty_car row, copying its text fields into the row's views and
 * turning two millisecond timestamps held as strings into display date-times.
 */
package com.norrifen.caldanix.adapter;

import androidx.annotation.Nullable;

import app.util.ActivityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.GoodsBean;

import java.util.List;

public class EmptyCarAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public EmptyCarAdapter(@Nullable List<GoodsBean> data) {
        super(R.layout.item_empty_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        // fcsj and fcsjz must hold decimal millisecond counts, since Long.parseLong throws
        // NumberFormatException on anything else; zz follows a slash with a 吨 suffix, so a zz of
        // 30 shows "/30吨".
        helper.setText(R.id.tv_car_plate, item.cphmc)
                .setText(R.id.tv_car_type, item.cllxmc)
                .setText(R.id.tv_car_weight, "/" + item.zz + "吨")
                .setText(R.id.tv_start_address, item.qyd)
                .setText(R.id.tv_end_address, item.mdd)
                .setText(R.id.tv_start_time, ActivityUtil.formatDateTimeFromMillis(Long.parseLong(item.fcsj)))
                .setText(R.id.tv_end_time, ActivityUtil.formatDateTimeFromMillis(Long.parseLong(item.fcsjz)))
                .setText(R.id.tv_car_length, item.changMc)
        ;
    }
}
