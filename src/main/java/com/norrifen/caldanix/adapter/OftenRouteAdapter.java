/*
 * Binds GoodsBean routes into item_route rows and gives each row its own menu toggle: a bound row
 * starts with ll_menu hidden, tapping ll_item_edit reveals it, and tapping the row itself hides it
 * again. Edit and delete taps go to the adapter's child-click listener.
 */
package com.norrifen.caldanix.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.GoodsBean;

import java.util.List;

public class OftenRouteAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public OftenRouteAdapter(@Nullable List<GoodsBean> data) {
        super(R.layout.item_route, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        helper.setText(R.id.tv_address_end, item.mdd)
                .setText(R.id.tv_address_start, item.qyd)
        ;
        final LinearLayout menu = helper.getConvertView().findViewById(R.id.ll_menu);
        // Reset on every bind because recycled views keep the previous row's visibility; each
        // setOnClickListener call replaces the old listener, so the closures below refer to this
        // row's own menu view.
        menu.setVisibility(View.GONE);
        helper.getConvertView().findViewById(R.id.ll_item_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.setVisibility(View.VISIBLE);
            }
        });
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.setVisibility(View.GONE);
            }
        });

        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_delete);
    }

}
