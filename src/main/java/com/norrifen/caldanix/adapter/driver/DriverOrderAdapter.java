/*
 * Binds driver order rows of two layouts into a multi-type list. convert picks a binder by the
 * row's view type. Each binder sets the return-receipt label, the fbmsmc icon and the text fields,
 * then the fee icons, then the cys/sj block. updateFeeIcons writes the shared hasFee field, and
 * that later block reads it for the same row, so within a binder the fee update has to come first.
 * All text goes through OrderHolder.setText, which turns null or empty values into an empty
 * string.
 */
package com.norrifen.caldanix.adapter.driver;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.DictUtils;
import app.util.ActivityUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.goods.DriverDetailItemEntity;

import java.text.DecimalFormat;
import java.util.List;

public class DriverOrderAdapter extends BaseMultiItemQuickAdapter<DriverDetailItemEntity, DriverOrderAdapter.OrderHolder> {
    /**
     * View type keys: the constructor maps TYPE_ORDER to item_driver_order and TYPE_ORDER_TWO to
     * item_driver_order_two, and convert dispatches on the same values.
     */
    public final static int TYPE_ORDER = 0;
    public final static int TYPE_ORDER_TWO = 1;
    private String title;
    /**
     * Per-row scratch flag, reset and set by updateFeeIcons and read right after in the same bind;
     * its value carries over between rows until the next fee update.
     */
    private boolean hasFee = false;
    /**
     * Prints up to four fraction digits with no trailing zeros and is used for dcddsl; for example
     * 2.50 prints as 2.5, 3.0 as 3 and 1.234567 as 1.2346.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.####");

    /**
     * Registers one layout per view type; convert binds only rows whose type is TYPE_ORDER or
     * TYPE_ORDER_TWO.
     */
    public DriverOrderAdapter(@Nullable List<DriverDetailItemEntity> data, String title) {
        super(data);
        this.title = title;
        addItemType(TYPE_ORDER, R.layout.item_driver_order);
        addItemType(TYPE_ORDER_TWO, R.layout.item_driver_order_two);
    }

    /**
     * 绑定默认布局的Item
     */
    private void bindDefaultItem(final OrderHolder helper, DriverDetailItemEntity item) {
        // 更新退回标签
        updateRefundStatus(helper, item);
        // 设置图标
        ImageView imageView = helper.convertView.findViewById(R.id.iv_order_type);
        // Only the three fbmsmc values below load an icon; an empty or other value leaves the
        // image view unchanged.
        if (!TextUtils.isEmpty(item.fbmsmc)) {
            switch (item.fbmsmc) {
                case "竞价":
                    Glide.with(mContext).load(R.mipmap.jing).into(imageView);
                    break;
                case "抢单":
                    Glide.with(mContext).load(R.mipmap.yundanguanli_qiang).into(imageView);
                    break;
                case "指派":
                    Glide.with(mContext).load(R.mipmap.yundanguanli_pai).into(imageView);
                    break;
            }
        }
        // 设置文本内容
        helper.setText(R.id.tv_address_start, item.qyd)
                .setText(R.id.tv_address_end, item.mdd)
                .setText(R.id.tv_goods_name, item.hwmc)
                .setText(R.id.tv_good_num_type, item.fhzlLxmc)
                .setText(R.id.tv_goods_starttime, ActivityUtil.formatDateFromMillis(item.zhkssj))
                .setText(R.id.tv_goods_type, item.pch)
                .setText(R.id.tv_goods_endtime, ActivityUtil.formatDateFromMillis(item.shsj))
                .setText(R.id.tv_create_time, ActivityUtil.formatDateFromMillis(item.czsj));
        // 设置运输距离
        if (item.ysjl <= 0) {
            // A zero or negative ysjl shows fixed text instead of a number; a positive value is
            // shown followed by 公里.
            helper.setText(R.id.tv_goods_length, "以运输距离为准");
        } else {
            helper.setText(R.id.tv_goods_length, item.ysjl + "公里");
        }
        // 更新费用标识
        updateFeeIcons(helper, item);
        // 处理是否为随手联单
        if (!DictUtils.isSame(item.cys, item.sj)) {// 不同则说明是随手联单
            // hasFee was just set by updateFeeIcons for this row. With any fee, the bottom group
            // stays visible but the price group turns INVISIBLE and keeps its space; without fees,
            // the whole bottom group is GONE.
            if (hasFee) {
                helper.itemView.findViewById(R.id.rlBottomGroup).setVisibility(View.VISIBLE);
                helper.itemView.findViewById(R.id.llGoodsPriceGroup).setVisibility(View.INVISIBLE);
            } else {
                helper.itemView.findViewById(R.id.rlBottomGroup).setVisibility(View.GONE);
            }
            helper.itemView.findViewById(R.id.ll_ss_group).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_ss_info, item.cysxm);
        } else {
            // Both groups are set back to VISIBLE explicitly because a recycled view may still be
            // hidden by an earlier row that took the other branch.
            helper.setText(R.id.tv_goods_price, item.ysdj + item.ysdjLxmc);
            helper.itemView.findViewById(R.id.llGoodsPriceGroup).setVisibility(View.VISIBLE);
            helper.itemView.findViewById(R.id.rlBottomGroup).setVisibility(View.VISIBLE);
            helper.itemView.findViewById(R.id.ll_ss_group).setVisibility(View.GONE);
        }
        // 设置订单号
        helper.setText(R.id.tv_order_id, (item.clydh));
        // 更新数量和单位
        helper.setText(R.id.tv_goods_num, decimalFormat.format(item.dcddsl))
                .setText(R.id.tv_good_num_type, item.dddsllxmc);
    }

    /**
     * 绑定第二种布局的Item
     */
    private void bindTwoItem(final OrderHolder helper, DriverDetailItemEntity item) {
        // 更新退回标签
        updateRefundStatusForTwo(helper, item);
        // 设置图标
        ImageView imageView = helper.convertView.findViewById(R.id.iv_order_type);
        // The second layout uses the same icon choice. Instead of the loading and receiving times
        // and the distance, it shows fbsj, getPlaceStart and getPlaceEnd.
        if (!TextUtils.isEmpty(item.fbmsmc)) {
            switch (item.fbmsmc) {
                case "竞价":
                    Glide.with(mContext).load(R.mipmap.jing).into(imageView);
                    break;
                case "抢单":
                    Glide.with(mContext).load(R.mipmap.yundanguanli_qiang).into(imageView);
                    break;
                case "指派":
                    Glide.with(mContext).load(R.mipmap.yundanguanli_pai).into(imageView);
                    break;
            }
        }
        // 设置文本内容
        helper.setText(R.id.tv_address_start, item.getQyd())
                .setText(R.id.tv_address_end, item.mdd)
                .setText(R.id.tv_goods_name, item.hwmc)
                .setText(R.id.tv_good_num_type, item.fhzlLxmc)
                .setText(R.id.tv_goods_type, item.pch)
                .setText(R.id.tv_create_time, ActivityUtil.formatDateFromMillis(item.czsj));
        // 设置时间(格式化)
        helper.setText(R.id.tv_goods_time, ActivityUtil.formatDateFromMillis(item.getFbsj()));
        // 设置地址信息
        helper.setText(R.id.tv_zhdz_info, item.getPlaceStart());
        helper.setText(R.id.tv_address_info, item.getPlaceEnd());
        // 更新费用标识
        updateFeeIcons(helper, item);
        // 处理是否为随手联单
        if (!DictUtils.isSame(item.cys, item.sj)) {// 不同则说明是随手联单
            if (hasFee) {
                helper.itemView.findViewById(R.id.rlBottomGroup).setVisibility(View.VISIBLE);
                helper.itemView.findViewById(R.id.llGoodsPriceGroup).setVisibility(View.INVISIBLE);
            } else {
                helper.itemView.findViewById(R.id.rlBottomGroup).setVisibility(View.GONE);
            }
            helper.itemView.findViewById(R.id.ll_ss_group).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_ss_info, item.cysxm);
        } else {
            helper.setText(R.id.tv_goods_price, item.ysdj + item.ysdjLxmc);
            helper.itemView.findViewById(R.id.llGoodsPriceGroup).setVisibility(View.VISIBLE);
            helper.itemView.findViewById(R.id.rlBottomGroup).setVisibility(View.VISIBLE);
            helper.itemView.findViewById(R.id.ll_ss_group).setVisibility(View.GONE);
        }
        // 设置订单号
        helper.setText(R.id.tv_order_id, (item.clydh));
        // 更新数量和单位
        helper.setText(R.id.tv_goods_num, decimalFormat.format(item.dcddsl))
                .setText(R.id.tv_good_num_type, item.dddsllxmc);
    }

    /**
     * 更新退回标签 (第二种)
     */
    private void updateRefundStatusForTwo(final OrderHolder helper, DriverDetailItemEntity item) {
        // The label shows when either zchdzt or xchdzt equals "4"; TextUtils.equals accepts null,
        // so a missing status just hides the label. INVISIBLE rather than GONE keeps the label's
        // space in the layout.
        if (TextUtils.equals("4", item.zchdzt) || TextUtils.equals("4", item.xchdzt)) {
            TextView orderStatus = ((TextView) helper.getView(R.id.tv_order_status));
            orderStatus.setBackgroundResource(R.drawable.bg_ff0000_bj_10dp);
            orderStatus.setVisibility(View.VISIBLE);
            orderStatus.setText("回单退回");
        } else {
            ((TextView) helper.getView(R.id.tv_order_status)).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 更新退回标签 (默认)
     */
    private void updateRefundStatus(final OrderHolder helper, DriverDetailItemEntity item) {
        if (TextUtils.equals("4", item.zchdzt) || TextUtils.equals("4", item.xchdzt)) {
            TextView orderStatus = ((TextView) helper.getView(R.id.tv_order_status));
            orderStatus.setBackgroundResource(R.drawable.bg_ff0000_bj_10dp);
            orderStatus.setVisibility(View.VISIBLE);
            orderStatus.setText("回单退回");
        } else {
            ((TextView) helper.getView(R.id.tv_order_status)).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 更新费用标识（油、气、ETC）
     */
    private void updateFeeIcons(final OrderHolder helper, DriverDetailItemEntity item) {
        // Each fee amount above zero shows its icon and sets hasFee, and the three are checked
        // independently; for example, oilje 50 with trqje 0 and lqfje 0 shows only the first icon
        // and leaves hasFee true.
        ImageView you = helper.getView(R.id.item_order_you);
        ImageView qi = helper.getView(R.id.item_order_qi);
        ImageView etc = helper.getView(R.id.item_order_etc);
        // 每个条目单独判断是否有费用
        hasFee = false;

        // 油
        if (item.oilje > 0) {
            you.setVisibility(View.VISIBLE);
            hasFee = true;
        } else {
            you.setVisibility(View.GONE);
        }

        // 气
        if (item.trqje > 0) {
            qi.setVisibility(View.VISIBLE);
            hasFee = true;
        } else {
            qi.setVisibility(View.GONE);
        }

        // ETC（路桥费）
        if (item.lqfje > 0) {
            etc.setVisibility(View.VISIBLE);
            hasFee = true;
        } else {
            etc.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on the holder's view type; a type other than the two constants matches no case,
     * and the row is left unbound.
     */
    @Override
    protected void convert(final OrderHolder helper, DriverDetailItemEntity item) {
        // 根据布局类型分发
        switch (helper.getItemViewType()) {
            case TYPE_ORDER_TWO:
                bindTwoItem(helper, item);
                break;
            case TYPE_ORDER:
                bindDefaultItem(helper, item);
                break;
        }
    }

    /**
     * Holder used for both layouts, so the null-to-empty setText below applies to every text the
     * binders set.
     */
    public class OrderHolder extends BaseViewHolder {

        public OrderHolder(View itemView) {
            super(itemView);
        }

        @Override
        public BaseViewHolder setText(int viewId, CharSequence value) {
            // Maps null or empty values to an empty string; chained calls are typed as
            // BaseViewHolder but dispatch virtually, so they still run this override.
            return super.setText(viewId, TextUtils.isEmpty(value) ? "" : value);
        }
    }
}
