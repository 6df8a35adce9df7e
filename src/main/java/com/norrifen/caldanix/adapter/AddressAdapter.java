/*
 * Binds GoodsBean addresses into rows. menuMode chooses between an edit/delete menu (1) and a
 * clickable whole row (0).
 */
package com.norrifen.caldanix.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.GoodsBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    /**
     * Only 1 and 0 are handled; any other value leaves menu visibility and click registration as
     * they were.
     */
    private int menuMode;

    public AddressAdapter(@Nullable List<GoodsBean> data, int mode) {
        super(R.layout.item_address, data);
        menuMode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        if (menuMode == 1) {
            helper.setVisible(R.id.ll_menu, true);
            helper.setVisible(R.id.tv_edit, false);
            // addOnClickListener routes taps on these child ids to the adapter's item-child click
            // listener.
            helper.addOnClickListener(R.id.tv_edit);
            helper.addOnClickListener(R.id.tv_delete);
        }

        if (menuMode == 0) {
            helper.setVisible(R.id.ll_menu, false);
            helper.addOnClickListener(R.id.ll_item);
        }

        // Shows province, city and area joined by "/", so A, B and C give "A/B/C". A null part
        // appears as "null" through string concatenation.
        helper.setText(R.id.tv_name, item.province + "/" + item.city + "/" + item.area)
                .setText(R.id.tv_phone, item.xxdz);
    }
}
