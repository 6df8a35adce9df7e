/*
 * Binds each VehicleWaybillItemEntity into an item_vehicle_waybill_manager row by copying getter
 * values straight into text views, with no formatting or branching. getFlag and getJszt are shown
 * exactly as returned, so the row displays whatever text the entity holds.
 */
package com.norrifen.caldanix.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.VehicleWaybillItemEntity;

import java.util.List;

public class VehicleWaybillManagerAdapter extends BaseQuickAdapter<VehicleWaybillItemEntity, BaseViewHolder> {

    public VehicleWaybillManagerAdapter(@Nullable List<VehicleWaybillItemEntity> data) {
        super(R.layout.item_vehicle_waybill_manager, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, VehicleWaybillItemEntity info) {
        // Every view is written on each bind, so a reused row never keeps a previous entity's
        // text.
        helper
                .setText(R.id.tv_order_num, info.getClydh())
                .setText(R.id.tv_order_status, info.getFlag())
                .setText(R.id.tv_address_start, info.getQyd())
                .setText(R.id.tv_address_end, info.getMdd())
                .setText(R.id.tv_vehicle_name, info.getCph())
                .setText(R.id.tv_driver_name, info.getSjxm())
                .setText(R.id.tv_goods_name, info.getHwmc())
                .setText(R.id.tv_batch, info.getPch())
                .setText(R.id.tv_goods_num, info.getDdsl())
                .setText(R.id.tv_account_stype, info.getJszt());
    }
}
