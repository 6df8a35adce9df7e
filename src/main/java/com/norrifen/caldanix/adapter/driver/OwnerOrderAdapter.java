/*
 * Binds bidding goods entries into a single-layout order list. convert maps flag to a status text
 * and fills the row. It then overrides the status and price for the 竞价 and 抢单 modes, after which
 * setQrButtonVisibility decides on the tv_qr button and hideFeeIcons hides the fee icons. Status
 * and price are written first and overwritten later, so the order of these steps decides what the
 * row shows.
 */
package com.norrifen.caldanix.adapter.driver;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.util.ActivityUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.bidding.BiddingGoodsEntity;

import java.text.DecimalFormat;
import java.util.List;

public class OwnerOrderAdapter  extends BaseQuickAdapter<BiddingGoodsEntity, OwnerOrderAdapter.OrderHolder> {

    private DecimalFormat decimalFormat = new DecimalFormat("#.####");
    public OwnerOrderAdapter(@Nullable List<BiddingGoodsEntity> data) {
        super(R.layout.item_owner_order_layout, data);

    }

    /**
     * 设置确认按钮的可见性
     */
    private void setQrButtonVisibility(final OrderHolder helper, String fbmsmc, String flag) {
        if (!TextUtils.isEmpty(fbmsmc)) {
            // 竞价
            if (!TextUtils.equals("竞价", fbmsmc)) {
                // Reached only for a non-empty fbmsmc other than 竞价; flag must not be null here,
                // as a switch on a null String throws NullPointerException.
                switch (flag) {
                    // 已关闭
                    case "0":
                        // 审核退回
                    case "1":
                        // 待审核
                    case "2":
                        // In this adapter library, setGone with false sets GONE. Flags 0, 1 and 2
                        // hide the button; any other flag, for example 5, shows it and registers a
                        // click listener.
                        helper.setGone(R.id.tv_qr, false);
                        break;
                    // 其他
                    default:
                        helper.setVisible(R.id.tv_qr, true);
                        helper.addOnClickListener(R.id.tv_qr);
                        break;
                }
            } else {
                helper.setGone(R.id.tv_qr, false);
            }
        } else {
            helper.setGone(R.id.tv_qr, false);
        }
    }

    /**
     * 隐藏全部附加费用
     */
    private void hideFeeIcons(final OrderHolder helper, BiddingGoodsEntity item) {
        // Hides all three fee icons on every row; the item's amounts are not checked.
        ImageView you = helper.getView(R.id.item_order_you);
        ImageView qi = helper.getView(R.id.item_order_qi);
        ImageView etc = helper.getView(R.id.item_order_etc);
        // 全部隐藏
        you.setVisibility(View.GONE);
        qi.setVisibility(View.GONE);
        etc.setVisibility(View.GONE);
    }

    @Override
    protected void convert(final OrderHolder helper, BiddingGoodsEntity item) {
        String status;
        // flag is switched on directly, so it must not be null; values outside 0 to 10 give an
        // empty status, which OrderHolder shows as blank.
        switch (item.flag) {
            case "0":
                status = "已关闭";
                break;
            case "1":
                status = "审核退回";
                break;
            case "2":
                status = "待审核";
                break;
            case "3":
                status = "已发布";
                break;
            case "4":
                status = "待接单";
                break;
            case "5":
                status = "已接单";
                break;
            case "6":
                status = "已调度";
                break;
            case "7":
                status = "已装车";
                break;
            case "8":
                status = "已签收";
                break;
            case "9":
                status = "已结算";
                break;
            case "10":
                status = "已退回";
                break;
            default:
                status = "";
                break;
        }

        ImageView imageView = helper.convertView.findViewById(R.id.iv_order_type);
        // Icon chosen by fbmsmc; an empty or unlisted value leaves the image view unchanged.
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
        // tv_order_status gets the flag-based text here and may be replaced below for 竞价 or 抢单
        // rows.
        helper.setText(R.id.tv_address_start, item.qyd)
                .setText(R.id.tv_address_end, item.mdd)
                .setText(R.id.tv_order_status, status)
                .setText(R.id.tv_goods_name, item.hwmc)
                .setText(R.id.tv_goods_num, item.fhzl)
                .setText(R.id.tv_good_num_type, item.fhzlLxmc)
                .setText(R.id.tv_goods_starttime, ActivityUtil.formatDateFromMillis(item.zhkssj))
                .setText(R.id.tv_goods_type, item.pch)
                .setText(R.id.tv_goods_endtime, ActivityUtil.formatDateFromMillis(item.shsj));

        // A zero or negative ysjl shows fixed text; a positive value gets the 公里 suffix.
        if (item.ysjl <= 0) {
            helper.setText(R.id.tv_goods_length, "以运输距离为准");
        } else {
            helper.setText(R.id.tv_goods_length, item.ysjl + "公里");
        }
        helper.setText(R.id.tv_order_id, item.ydh);
        helper.setText(R.id.tv_goods_price, item.ysdj + item.ysdjLxmc);

        // 如果是竞价的
        if(!TextUtils.isEmpty(item.fbmsmc)) {
            // For 竞价 the price text is always replaced. Only with flag 3 is the status also
            // replaced, by jJZT or by 待竞价 when jJZT is empty, and made clickable.
            if(TextUtils.equals("竞价",item.fbmsmc)){
                helper.setText(R.id.tv_goods_price,"以实际竞标价为准");
                // 如果竞价状态是待竞价
                if(TextUtils.equals("3", item.flag)){
                    if(TextUtils.isEmpty(item.jJZT)){
                        helper.setText(R.id.tv_order_status, "待竞价");
                    }else{
                        helper.setText(R.id.tv_order_status,  item.jJZT);
                    }
                    // The list opens the company choice from a tap on this status (待筛选).
                    helper.addOnClickListener(R.id.tv_order_status);
                }
            }else if(TextUtils.equals("抢单", item.fbmsmc) && TextUtils.equals("3",item.flag)){
                // Only qdzt 0 and 1 override the status; any other qdzt keeps 已发布 from the flag
                // mapping, since this branch requires flag 3.
                if(TextUtils.equals("0", item.qdzt)){
                    helper.setText(R.id.tv_order_status, "待抢单");
                }
                if(TextUtils.equals("1", item.qdzt)){
                    helper.setText(R.id.tv_order_status, "已抢单");
                }
            }
        }
       // Runs after the status and price overrides; it registers a click listener on tv_qr only
       // when the button is shown.
       setQrButtonVisibility(helper, item.fbmsmc, item.flag);
       // 隐藏全部附加费用
       hideFeeIcons(helper, item);
    }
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
