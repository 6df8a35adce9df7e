/*
 * Binds bidding order entities into a RecyclerView list that has two row layouts, chosen by each
 * entity's item type. Type 0 uses item_bidding_order and is filled by bindJingItem; type 1 uses
 * item_bidding_two and is filled by bindDefaultItem. Any other type binds nothing. Both binders
 * end with bindFeeIcons, and the type 1 binder also rebuilds the cargo detail rows. All text goes
 * through OrderHolder.setText, which turns null or empty values into an empty string.
 */
package com.norrifen.caldanix.adapter.bidding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.ActivityUtil;
import app.util.DictUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.bidding.BiddingGoodsEntity;
import com.norrifen.caldanix.bean.bidding.ItemCargoDetailsEntity;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 竞单adapter
 */
public class BiddingOrderAdapter extends BaseMultiItemQuickAdapter<BiddingGoodsEntity, BiddingOrderAdapter.OrderHolder> {

    /**
     * Prints up to four fraction digits with no trailing zeros, so 2.5 prints "2.5" and 1.23456
     * prints "1.2346". It is used only for the cargo detail totals.
     */
    private DecimalFormat priceFormat = new DecimalFormat("#.####");

    /**
     * Maps item types 0 and 1 to their layouts; convert dispatches on the same two numbers.
     */
    public BiddingOrderAdapter(@Nullable List<BiddingGoodsEntity> data) {
        super(data);
        addItemType(0, R.layout.item_bidding_order);
        addItemType(1, R.layout.item_bidding_two);
    }

    @Override
    protected void convert(final OrderHolder helper, BiddingGoodsEntity item) {
        // The holder's view type is the item type its layout was inflated for, so the binder
        // chosen here always matches the views it looks up.
        int type = helper.getItemViewType();
        switch (type) {
            case 0:
                bindJingItem(helper, item);
                break;
            case 1:
                bindDefaultItem(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * 绑定默认布局
     */
    private void bindDefaultItem(OrderHolder helper, BiddingGoodsEntity item) {
        helper.setText(R.id.tv_info_number, item.ydh);

        helper.setText(R.id.tv_order_goods_name, item.hwmc).setText(R.id.tv_client_name, item.pch).setText(R.id.tv_address_start, item.qyd)
                .setText(R.id.tv_address_end, item.mdd);

        helper.setText(R.id.tv_zhdz_name, item.zhdz);

        helper.setText(R.id.tv_address_name, item.shdz);

        bindCargoDetails(helper, item);

        helper.setText(R.id.tv_loading_mode, DictUtils.getDictName(item.getZhfs()));
        // qdjzsj must be text that Long.parseLong accepts; null or non-digit text throws
        // NumberFormatException while the row is being bound.
        helper.setText(R.id.tv_time, ActivityUtil.formatDateTimeFromMillis(Long.parseLong(item.qdjzsj)));
        // A null or empty jJZT falls back to the fixed pending label; otherwise jJZT is shown as
        // it is.
        if (TextUtils.isEmpty(item.jJZT)) {
            helper.setText(R.id.tv_order_status, "待竞价");

        } else {
            helper.setText(R.id.tv_order_status, item.jJZT);
        }

        helper.setText(R.id.tv_goods_price, item.ysdj + item.ysdjLxmc);
        bindFeeIcons(helper, item);
    }

    private void bindJingItem(OrderHolder helper, BiddingGoodsEntity item) {
        // The type icon is reloaded on every bind because the row view may be reused for another
        // entity.
        ImageView imageView = helper.convertView.findViewById(R.id.iv_order_type);
        Glide.with(mContext).load(R.mipmap.jing).into(imageView);

        helper.setText(R.id.tv_address_start, item.qyd).setText(R.id.tv_address_end, item.mdd).setText(R.id.tv_goods_name, item.hwmc)
                .setText(R.id.tv_goods_type, item.pch);

        // A distance of zero or less shows a fixed notice instead of a number; a positive ysjl is
        // shown followed by the 公里 suffix.
        if (item.ysjl <= 0) {
            helper.setText(R.id.tv_goods_length, "以运输距离为准");

        } else {
            helper.setText(R.id.tv_goods_length, item.ysjl + "公里");

        }

        helper.setText(R.id.tv_order_id, item.ydh);
        helper.setText(R.id.tv_goods_price, item.ysdj + item.ysdjLxmc);
        // This layout's count and time slots are relabelled to show the loading and unloading
        // dates. The slots it does not use are set to empty text so that nothing from a previously
        // bound entity stays visible.
        helper.setText(R.id.tv_goods_num_name, "装货：");
        helper.setText(R.id.tv_goods_num, ActivityUtil.formatDateFromMillis(item.zhkssj));
        helper.setText(R.id.tv_good_num_type, "");
        helper.setText(R.id.tv_goods_starttime_name, "卸货：");
        helper.setText(R.id.tv_goods_starttime, ActivityUtil.formatDateFromMillis(item.shsj));
        helper.setText(R.id.tv_goods_endtime_name, "");
        helper.setText(R.id.tv_goods_endtime, "");
        if (TextUtils.isEmpty(item.jJZT)) {
            helper.setText(R.id.tv_order_status, "待竞价");

        } else {
            helper.setText(R.id.tv_order_status, item.jJZT);
        }
        bindFeeIcons(helper, item);
    }

    /**
     * 绑定货物明细
     */
    private void bindCargoDetails(OrderHolder helper, BiddingGoodsEntity item) {
        // All child rows are removed first because the holder's view may already carry rows from
        // an earlier bind; without this, rows would pile up on each rebind.
        LinearLayout linearLayout = helper.convertView.findViewById(R.id.ll_model_group);
        linearLayout.removeAllViews();
        List<ItemCargoDetailsEntity> list = item.cargoDetails;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ItemCargoDetailsEntity detailsEntity = list.get(i);
                View itemView = View.inflate(linearLayout.getContext(), R.layout.item_bidding_model_layout, null);
                TextView tvTitle = itemView.findViewById(R.id.tv_title);
                TextView tvValue = itemView.findViewById(R.id.tv_value);
                tvTitle.setText(detailsEntity.goodsTypeName);
                // Each row shows the type name, then the total with up to four decimals followed
                // by fhzlLxmc; for example, a total of 3.5 becomes "：3.5" plus the unit.
                tvValue.setText("：" + priceFormat.format(detailsEntity.goodsDeliverTotal) + item.fhzlLxmc);
                linearLayout.addView(itemView);
            }
        }
    }

    /**
     * 绑定加油卡 气卡 ETC图标
     */
    private void bindFeeIcons(OrderHolder helper, BiddingGoodsEntity item) {
        ImageView youImg = helper.getView(R.id.item_order_you);
        ImageView qiImg = helper.getView(R.id.item_order_qi);
        ImageView etcImg = helper.getView(R.id.item_order_etc);
        // Each icon is set in both branches so a reused row never keeps the visibility left by a
        // previous entity. An amount of zero or less hides the icon.
        if (item.oilje > 0) {
            youImg.setVisibility(View.VISIBLE);
        } else {
            youImg.setVisibility(View.GONE);
        }
        if (item.trqje > 0) {
            qiImg.setVisibility(View.VISIBLE);
        } else {
            qiImg.setVisibility(View.GONE);
        }
        if (item.lqfje > 0) {
            etcImg.setVisibility(View.VISIBLE);
        } else {
            etcImg.setVisibility(View.GONE);
        }
    }

    public class OrderHolder extends BaseViewHolder {

        public OrderHolder(View view) {
            super(view);
        }

        @Override
        public BaseViewHolder setText(int viewId, CharSequence value) {
            // TextUtils.isEmpty is true for both null and zero length, so either one ends up as an
            // empty string on the view.
            if (TextUtils.isEmpty(value)) {
                return super.setText(viewId, "");
            }
            return super.setText(viewId, value);
        }
    }
}
