/*
 * Binds CarriersBean rows that show xm and lxdh, a rating bar filled from pjpjfz, and a round head
 * image loaded from url or a default picture.
 */
package com.norrifen.caldanix.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.CarriersBean;
import com.norrifen.caldanix.views.CircleImageView;

import java.util.List;

public class CarriersAdapter extends BaseQuickAdapter<CarriersBean, BaseViewHolder> {

    public CarriersAdapter(@Nullable List<CarriersBean> data) {
        super(R.layout.item_carrers, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarriersBean item) {
        helper.setText(R.id.tv_name, item.xm)
                .setText(R.id.tv_phone, item.lxdh);

        // An empty or null pjpjfz gives a zero rating. Otherwise the text must parse as a float,
        // because Float.parseFloat throws NumberFormatException on non-numeric input.
        if (TextUtils.isEmpty(item.pjpjfz)) {
            helper.setRating(R.id.evaluation_ratingbar, 0.0f);
        } else {
            helper.setRating(R.id.evaluation_ratingbar, Float.parseFloat(item.pjpjfz));
        }

        CircleImageView headImage = helper.getView(R.id.iv_head);
        // Both branches load into the view, so a recycled row never keeps the previous item's
        // picture. An empty url falls back to the bundled gerenzhongxin_picture.
        if (!TextUtils.isEmpty(item.url)) {
            GlideUtils.getInstance().loadPathWithPlaceholderOnly(item.url, headImage, R.mipmap.gerenzhongxin_picture);
        } else {
            GlideUtils.getInstance().loadResourceId(headImage, R.mipmap.gerenzhongxin_picture);
        }
    }
}
