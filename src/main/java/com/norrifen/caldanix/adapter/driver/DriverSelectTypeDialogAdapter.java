/*
 * Lists name entries for a dropdown; the entry whose name equals the name given at construction
 * gets the selected icon, and every other entry gets the unselected icon.
 */
package com.norrifen.caldanix.adapter.driver;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.StringAndIntMapEntity;

import java.util.List;

public class DriverSelectTypeDialogAdapter extends BaseQuickAdapter<StringAndIntMapEntity, BaseViewHolder> {
    private String selectedName = "";
    private String placeholder = "";

    public DriverSelectTypeDialogAdapter(@Nullable List<StringAndIntMapEntity> data, String defaultName) {
        super(R.layout.item_dropdown, data);
        selectedName = defaultName;
    }

    @Override
    protected void convert(BaseViewHolder helper, StringAndIntMapEntity item) {
        ImageView imageView = helper.convertView.findViewById(R.id.iv_checked);
        // TextUtils.equals compares by content and accepts null, so a null default name marks only
        // entries whose name is also null.
        if(TextUtils.equals(selectedName, item.getName())){
            Glide.with(mContext).load(R.mipmap.fuwudating_selected_selected).into(imageView);
        }else{
            Glide.with(mContext).load(R.mipmap.fuwudating_selected_noemal).into(imageView);
        }
        helper.setText(R.id.drop_down_name, item.getName());
    }
}
