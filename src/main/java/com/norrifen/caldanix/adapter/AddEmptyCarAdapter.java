/*
 * Binds a list of SendGoodsDropBean.Objs into dropdown rows. Each row shows the item's cph, and
 * the row whose cph equals the name given at construction gets a checked icon.
 */
package com.norrifen.caldanix.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.SendGoodsDropBean;

import java.util.List;

public class AddEmptyCarAdapter extends BaseQuickAdapter<SendGoodsDropBean.Objs, BaseViewHolder> {

    /**
     * 当前选择的名称
     */
    private String selectedPlate = "";

    public AddEmptyCarAdapter(@Nullable List<SendGoodsDropBean.Objs> data, String name) {
        super(R.layout.item_dropdown, data);
        selectedPlate = name;
    }

    @Override
    protected void convert(BaseViewHolder helper, SendGoodsDropBean.Objs item) {
        ImageView imageView = helper.getConvertView().findViewById(R.id.iv_checked);
        // TextUtils.equals is null-safe and also matches a null name against a null cph. Every row
        // with an equal cph is checked, and the else branch resets recycled rows.
        if (TextUtils.equals(selectedPlate, item.cph)) {
            Glide.with(mContext).load(R.mipmap.fuwudating_selected_selected).into(imageView);
        } else {
            Glide.with(mContext).load(R.mipmap.fuwudating_selected_noemal).into(imageView);
        }
        helper.setText(R.id.drop_down_name, item.cph);
    }
}
