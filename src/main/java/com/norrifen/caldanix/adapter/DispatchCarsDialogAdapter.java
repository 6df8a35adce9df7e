/*
 * Binds CarsItemBean vehicles into a dropdown dialog and checks the row whose cph equals the name
 * given at construction. Each row shows zz in tons and changMc, plus optional type, driver and
 * trailer lines.
 */
package com.norrifen.caldanix.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.CarsItemBean;

import java.util.List;

public class DispatchCarsDialogAdapter extends BaseQuickAdapter<CarsItemBean, BaseViewHolder> {

    /**
     * 当前选择的名称
     */
    private String selectedPlate = "";

    public DispatchCarsDialogAdapter(@Nullable List<CarsItemBean> data, String name) {
        super(R.layout.item_cars_dropdown, data);
        selectedPlate = name;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarsItemBean item) {
        ImageView imageView = helper.getConvertView().findViewById(R.id.iv_checked);
        // Every row with an equal cph is checked. The else branch reloads the unchecked icon, so
        // recycled rows lose a stale check.
        if (TextUtils.equals(selectedPlate, item.cph)) {
            Glide.with(mContext).load(R.mipmap.fuwudating_selected_selected).into(imageView);
        } else {
            Glide.with(mContext).load(R.mipmap.fuwudating_selected_noemal).into(imageView);
        }
        helper.setText(R.id.drop_down_name, item.cph);

        helper.setText(R.id.tv_car_weight, item.zz + "吨")
                .setText(R.id.tv_car_length, item.changMc);

        // Optional lines are shown or hidden in both branches so a recycled row doesn't keep the
        // previous vehicle's lines. An empty or null field hides its line.
        if (TextUtils.isEmpty(item.cllxmc)) {
            helper.setVisible(R.id.tv_car_type, false);
        } else {
            helper.setVisible(R.id.tv_car_type, true).setText(R.id.tv_car_type, item.cllxmc);
        }

        if (TextUtils.isEmpty(item.jsyXm)) {
            helper.setVisible(R.id.ll_driver, false);
        } else {
            helper.setVisible(R.id.ll_driver, true).setText(R.id.tv_car_driver, "司机：" + item.jsyXm);
        }

        if (TextUtils.isEmpty(item.glgc)) {
            helper.setVisible(R.id.ll_gua, false);
        } else {
            helper.setVisible(R.id.ll_gua, true);
            helper.setText(R.id.tv_gua, item.glgc);
        }
    }
}
