/*
 * Renders a multi-choice dropdown row whose label is item.xm and whose check icon follows the
 * item's own isChecked flag. The flag lives on the bean and this adapter never changes it. A
 * caller that toggles a choice must flip isChecked and have the row rebound before the icon swaps.
 */
package com.norrifen.caldanix.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.SendGoodsDropBean;

import java.util.List;

public class SendGodosMutiDialogAdapter extends BaseQuickAdapter<SendGoodsDropBean.Objs, BaseViewHolder> {

    public SendGodosMutiDialogAdapter(@Nullable List<SendGoodsDropBean.Objs> data) {
        super(R.layout.item_dropdown, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendGoodsDropBean.Objs item) {
        ImageView checked_view = helper.convertView.findViewById(R.id.iv_checked);

        if (item.isChecked) {
            Glide.with(mContext).load(R.mipmap.fuwudating_selected_selected).into(checked_view);
        } else {
            Glide.with(mContext).load(R.mipmap.fuwudating_selected_noemal).into(checked_view);
        }

        helper.setText(R.id.drop_down_name, item.xm);
    }
}
