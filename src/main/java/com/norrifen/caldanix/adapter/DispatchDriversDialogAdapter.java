/*
 * Binds DriverItemBean rows into a dropdown, showing each xm and checking the row whose xm equals
 * the name given at construction.
 */
package com.norrifen.caldanix.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.DriverItemBean;

import java.util.List;

public class DispatchDriversDialogAdapter extends BaseQuickAdapter<DriverItemBean, BaseViewHolder> {

    /**
     * 当前选择的名称
     */
    private String selectedName = "";

    public DispatchDriversDialogAdapter(@Nullable List<DriverItemBean> data, String name) {
        super(R.layout.item_dropdown, data);
        selectedName = name;
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverItemBean item) {
        ImageView imageView = helper.getConvertView().findViewById(R.id.iv_checked);
        // The unchecked branch matters because views are recycled; without it a reused row could
        // keep the checked icon.
        if (TextUtils.equals(selectedName, item.xm)) {
            Glide.with(mContext).load(R.mipmap.fuwudating_selected_selected).into(imageView);
        } else {
            Glide.with(mContext).load(R.mipmap.fuwudating_selected_noemal).into(imageView);
        }
        helper.setText(R.id.drop_down_name, item.xm);
    }
}
