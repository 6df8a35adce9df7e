/*
 * Binds GoodsBean vehicles into management rows showing cph, zz in tons and changMc, plus optional
 * type, driver and trailer lines. An audit status label comes from shzt, and an edit/delete menu's
 * visibility is fixed at construction. Child clicks on edit, delete and the whole row are
 * registered for every row.
 */
package com.norrifen.caldanix.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.GoodsBean;

import java.util.List;

public class CarsManageAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    /**
     * Read on every bind, so it applies to all rows alike; no setter exists.
     */
    private boolean showMenu;

    public CarsManageAdapter(@Nullable List<GoodsBean> data, boolean menu) {
        super(R.layout.item_cars_manage, data);
        showMenu = menu;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        helper.setText(R.id.tv_car_plate, item.cph)
                .setText(R.id.tv_car_weight, item.zz + "吨")
                .setText(R.id.tv_car_length, item.changMc);

        // Each optional line is set visible or hidden in both branches, because recycled rows
        // would otherwise keep the previous item's state.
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

        // shzt "0", "1", "2" and "4" each map to their own label. Any other value, including null
        // or empty, falls to "已作废".
        if(TextUtils.equals("0", item.shzt)){
            helper.setVisible(R.id.tv_status, true);
            helper.setText(R.id.tv_status, "待审核");
        }else if(TextUtils.equals("2", item.shzt)){
            helper.setVisible(R.id.tv_status, true);
            helper.setText(R.id.tv_status, "认证失败");
        }else if(TextUtils.equals("1", item.shzt)){
            helper.setVisible(R.id.tv_status, true);
            helper.setText(R.id.tv_status, "已认证");
        }else if(TextUtils.equals("4", item.shzt)){
            helper.setVisible(R.id.tv_status, true);
            helper.setText(R.id.tv_status, "已过期");
        }else {
            helper.setText(R.id.tv_status, "已作废");
            helper.setVisible(R.id.tv_status, true);
        }

        if (showMenu) {
            helper.setVisible(R.id.ll_menu, true);
        } else {
            helper.setVisible(R.id.ll_menu, false);
        }
        // Registered on every bind regardless of showMenu. The item-child click listener receives
        // the tapped view and the position.
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.ll_item);
    }
}
