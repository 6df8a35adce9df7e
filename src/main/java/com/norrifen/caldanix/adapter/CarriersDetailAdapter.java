/*
 * Binds CarriersBean evaluation rows with a formatted time, content text and rating. When an order
 * type was given, the row also shows the ydh order line.
 */
package com.norrifen.caldanix.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.util.ActivityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.CarriersBean;

import java.util.List;

public class CarriersDetailAdapter extends BaseQuickAdapter<CarriersBean, BaseViewHolder> {

    /**
     * Null when the one-argument constructor is used. In convert only its emptiness matters, not
     * its value.
     */
    private String orderType;

    public CarriersDetailAdapter(@Nullable List<CarriersBean> data) {
        super(R.layout.item_carrers_detail, data);
    }

    public CarriersDetailAdapter(List<CarriersBean> data, String type) {
        super(R.layout.item_carrers_detail, data);
        orderType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarriersBean item) {
        // pjsj must be a decimal long string, because Long.parseLong throws NumberFormatException
        // on null, empty or any other text.
        helper.setText(R.id.tv_time, ActivityUtil.formatDateTimeFromMillis(Long.parseLong(item.pjsj)));

        if(TextUtils.isEmpty(item.pjnrCys)){
            helper.setText(R.id.tv_content, "无");
        }else{
            helper.setText(R.id.tv_content, item.pjnrCys);
        }

        // Like the content, an empty pjfzCys gives a zero rating; any other value must parse as a
        // float.
        if (TextUtils.isEmpty(item.pjfzCys)) {
            helper.setRating(R.id.evaluation_ratingbar, 0.0f);
        } else {
            helper.setRating(R.id.evaluation_ratingbar, Float.parseFloat(item.pjfzCys));
        }

        // Any non-empty orderType shows the ydh line; null or empty hides it.
        if (TextUtils.isEmpty(orderType)) {
            helper.setVisible(R.id.ll_order_id, false);
        } else {
            helper.setVisible(R.id.ll_order_id, true);
            helper.setText(R.id.tv_order_id, item.ydh);
        }
    }
}
