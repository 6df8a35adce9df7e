/*
 * Fills one row per TransportOfOrderQueryItemThreeEntity with the carrier name, a status label
 * chosen from the flag code, and four counts from the item's VehicleWaybillStatisticsItemEntity.
 * The nested holder turns null or empty text into "" before setting it, so every field of a reused
 * row is overwritten.
 */
package com.norrifen.caldanix.adapter.owner;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.goods.TransportOfOrderQueryItemThreeEntity;
import com.norrifen.caldanix.bean.goods.VehicleWaybillStatisticsItemEntity;

import java.text.DecimalFormat;
import java.util.List;

public class OwneLogisticsDetailNewAdapter extends BaseQuickAdapter<TransportOfOrderQueryItemThreeEntity, OwneLogisticsDetailNewAdapter.OrderHolder> {
    private DecimalFormat decimalFormat = new DecimalFormat("#.####");

    public OwneLogisticsDetailNewAdapter(@Nullable List<TransportOfOrderQueryItemThreeEntity> data) {
        super(R.layout.item_logistics_detail_new_layout, data);
    }

    /**
     * Holder type for this adapter; its setText override applies to every setText call made in
     * convert.
     */
    public class OrderHolder extends BaseViewHolder {
        public OrderHolder(View itemView) {
            super(itemView);
        }

        @Override
        public BaseViewHolder setText(int viewId, CharSequence value) {
            return super.setText(viewId, TextUtils.isEmpty(value) ? "" : value);
        }
    }

    @Override
    protected void convert(OrderHolder helper, TransportOfOrderQueryItemThreeEntity item) {
        // Any flag outside the seven listed codes leaves this empty, which clears the status view.
        String statusText = "";
        // Compares the flag with String switch semantics; "4" through "9" and "0" each pick one
        // fixed label.
        switch (item.getFlag()) {
            case "4":
                statusText = "待接单";
                break;
            case "5":
                statusText = "已接单";
                break;
            case "6":
                statusText = "已调度";
                break;
            case "7":
                statusText = "已装车";
                break;
            case "8":
                statusText = "已签收";
                break;
            case "9":
                statusText = "已结算";
                break;
            case "0":
                statusText = "已作废";
                break;
        }
        helper.setText(R.id.tv_cys_mc, item.getCysmc());
        helper.setText(R.id.tv_status, statusText);
        VehicleWaybillStatisticsItemEntity clydStates = item.getClydStates();
        // Without statistics, all four counts show "0" rather than keeping a reused row's numbers.
        if (item.getClydStates() != null) {
            // Each getter's value is turned into text with String.valueOf and written to its own
            // count view.
            helper.setText(R.id.tv_carorder_totake_num, String.valueOf(clydStates.getDJD()));
            helper.setText(R.id.tv_carorder_todispatch_num, String.valueOf(clydStates.getDZC()));
            helper.setText(R.id.tv_carorder_dispatch_num, String.valueOf(clydStates.getDXC()));
            helper.setText(R.id.tv_carorder_finish_num, String.valueOf(clydStates.getYWC()));
        } else {
            helper.setText(R.id.tv_carorder_totake_num, "0");
            helper.setText(R.id.tv_carorder_todispatch_num, "0");
            helper.setText(R.id.tv_carorder_dispatch_num, "0");
            helper.setText(R.id.tv_carorder_finish_num, "0");
        }
    }
}
