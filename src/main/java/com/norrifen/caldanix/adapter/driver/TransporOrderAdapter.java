/*
 * Binds transport order rows in two layouts chosen by the entity's item type. Both binders build
 * the status text with getStatusText, set the fbmsmc icon and the text fields, and show fee icons
 * from the item's amounts. Both also turn the status of a flag-4 row into a clickable 立即接单 action.
 */
package com.norrifen.caldanix.adapter.driver;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.util.ActivityUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.goods.TransporDetailItemEntity;

import java.text.DecimalFormat;
import java.util.List;

public class TransporOrderAdapter extends BaseMultiItemQuickAdapter<TransporDetailItemEntity, TransporOrderAdapter.OrderHolder> {

    private DecimalFormat decimalFormat = new DecimalFormat("#.####");

    /**
     * Item type values come from TransporDetailItemEntity.getDEFAULT and getCHECK; convert sends
     * CHECK rows to bindTwoItem and every other type to bindDefaultItem.
     */
    public TransporOrderAdapter(@Nullable List<TransporDetailItemEntity> data) {
        super(data);
        addItemType(TransporDetailItemEntity.getDEFAULT(), R.layout.item_transpor_order);
        addItemType(TransporDetailItemEntity.getCHECK(), R.layout.item_transpor_order_two);
    }

    /**
     * 获取状态文本
     */
    private String getStatusText(String flag, String jsdd) {
        // A jsdd of Y wins over any flag; for example, flag 6 with jsdd Y gives 结束调度, while jsdd N
        // gives 已调度.
        if (!TextUtils.isEmpty(jsdd) && TextUtils.equals("Y", jsdd)) {
            return "结束调度";
        }
        // Reached only when jsdd is not Y. flag must then be non-null, since switching on a null
        // String throws NullPointerException; values outside 0 to 10 give an empty string.
        switch (flag) {
            case "0":
                return "已关闭";
            case "1":
                return "审核退回";
            case "2":
                return "待审核";
            case "3":
                return "已发布";
            case "4":
                return "待接单";
            case "5":
                return "待调度";
            case "6":
                return "已调度";
            case "7":
                return "已装车";
            case "8":
                return "已签收";
            case "9":
                return "已结算";
            case "10":
                return "已退回";
            default:
                return "";
        }
    }

    /**
     * 绑定默认布局的Item
     */
    private void bindDefaultItem(final OrderHolder helper, TransporDetailItemEntity item) {
        // Computed first and written in the chain below; a flag-4 row overwrites it afterwards.
        String status = getStatusText(item.getFlag(), item.getJsdd());
        // 设置图标
        ImageView imageView = helper.convertView.findViewById(R.id.iv_order_type);
        // An empty or unlisted getFbmsmc leaves the image view unchanged.
        if (!TextUtils.isEmpty(item.getFbmsmc())) {
            switch (item.getFbmsmc()) {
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
                .setText(R.id.tv_address_end, item.getMdd())
                .setText(R.id.tv_order_status, status)
                .setText(R.id.tv_goods_name, item.getHwmc())
                .setText(R.id.tv_goods_num, item.getFhzl())
                .setText(R.id.tv_good_num_type, item.getFhzlLxmc())
                .setText(R.id.tv_goods_starttime, ActivityUtil.formatDateFromMillis(item.getZhkssj()))
                .setText(R.id.tv_goods_type, item.getPch())
                .setText(R.id.tv_goods_endtime, ActivityUtil.formatDateFromMillis((item.getShsj())));
        // 设置运输距离
        if (item.getYsjl() <= 0) {
            helper.setText(R.id.tv_goods_length, "以运输距离为准");
        } else {
            helper.setText(R.id.tv_goods_length, item.getYsjl() + "公里");
        }
        // 设置订单号
        helper.setText(R.id.tv_order_id, item.getYsdh());
        // Flag 4 replaces the status with 立即接单 and registers the status view for child clicks, so
        // the list can react to taps on it. This wins even over a jsdd of Y.
        if (TextUtils.equals("4", item.getFlag())) {
            helper.setText(R.id.tv_order_status, "立即接单");
            helper.addOnClickListener(R.id.tv_order_status);
        }
        helper.setText(R.id.tv_goods_price, item.getYsdj() + item.getYsdjlxmc());
        // 更新费用标识
        updateFeeIcons(helper, item);
    }

    /**
     * 绑定第二种布局的Item
     */
    private void bindTwoItem(final OrderHolder helper, TransporDetailItemEntity item) {
        // 设置图标
        ImageView imageView = helper.convertView.findViewById(R.id.iv_order_type);
        // Same icon choice as the default binder. This layout also shows khm in tv_goods_type,
        // jjrq as the time and getZhdz and getShdz as address lines, but no distance or loading
        // and receiving times.
        if (!TextUtils.isEmpty(item.getFbmsmc())) {
            switch (item.getFbmsmc()) {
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
        // 设置订单号
        helper.setText(R.id.tv_order_id, item.getYsdh());
        // 设置状态
        String status = getStatusText(item.getFlag(), item.getJsdd());
        // Here the flag-4 text is written instead of the computed status rather than after it,
        // with the same result as in the default binder.
        if (TextUtils.equals("4", item.getFlag())) {
            helper.setText(R.id.tv_order_status, "立即接单");
            helper.addOnClickListener(R.id.tv_order_status);
        } else {
            helper.setText(R.id.tv_order_status, status);
        }
        // 设置文本内容
        helper.setText(R.id.tv_address_start, item.getQyd())
                .setText(R.id.tv_address_end, item.getMdd());
        // 设置货物名称
        helper.setText(R.id.tv_goods_name, item.getHwmc());
        // 设置货主
        helper.setText(R.id.tv_goods_type, item.getKhm());
        // 设置数量和单位
        helper.setText(R.id.tv_goods_num, item.getFhzl())
                .setText(R.id.tv_good_num_type, item.getFhzlLxmc());
        // 设置时间(格式化)
        helper.setText(R.id.tv_goods_time, ActivityUtil.formatDateFromMillis(item.getJjrq()));
        // 设置地址信息
        helper.setText(R.id.tv_zhdz_info, item.getZhdz());
        helper.setText(R.id.tv_address_info, item.getShdz());
        // 更新费用标识
        updateFeeIcons(helper, item);
        // 设置商品价格
        helper.setText(R.id.tv_goods_price, item.getYsdj() + item.getYsdjlxmc());
    }

    /**
     * 更新费用标识（油、气、ETC）
     */
    private void updateFeeIcons(final OrderHolder helper, TransporDetailItemEntity item) {
        // Each icon depends only on its own amount being above zero, and zero or negative hides it
        // with GONE; for example, lqfje 20 with the other two at 0 shows only the ETC icon.
        ImageView you = helper.getView(R.id.item_order_you);
        ImageView qi = helper.getView(R.id.item_order_qi);
        ImageView etc = helper.getView(R.id.item_order_etc);
        // 油
        if (item.getOilje() > 0) {
            you.setVisibility(View.VISIBLE);
        } else {
            you.setVisibility(View.GONE);
        }
        // 气
        if (item.getTrqje() > 0) {
            qi.setVisibility(View.VISIBLE);
        } else {
            qi.setVisibility(View.GONE);
        }
        // ETC（路桥费）
        if (item.getLqfje() > 0) {
            etc.setVisibility(View.VISIBLE);
        } else {
            etc.setVisibility(View.GONE);
        }
    }

    /**
     * Only an exact match with getCHECK picks the second layout; any other type falls back to
     * bindDefaultItem.
     */
    @Override
    protected void convert(final OrderHolder helper,TransporDetailItemEntity item) {
        // 根据布局类型分发
        if (TransporDetailItemEntity.getCHECK() == helper.getItemViewType()) {
            bindTwoItem(helper, item);
        } else {
            bindDefaultItem(helper, item);
        }
    }

    /**
     * Shared by both layouts; setText turns null or empty values into an empty string, so every
     * getter result can be passed without a null check.
     */
    public class OrderHolder extends BaseViewHolder {

        public OrderHolder(View itemView) {
            super(itemView);
        }

        @Override
        public BaseViewHolder setText(int viewId, CharSequence value) {
            return super.setText(viewId, TextUtils.isEmpty(value) ? "" : value);
        }
    }
}
