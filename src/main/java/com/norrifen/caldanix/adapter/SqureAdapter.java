/*
 * Binds GoodsBean items into item_square rows, and the list title decides which section is shown:
 * "全部" and "附近" show the status block, "空车" the car block, "常跑" the route block and "专区" the zone
 * block. For the status block, bindStatus maps flag to a status word, then fbmsmc picks an icon
 * and either the brief or the detailed layout, and updateFeeIcons last toggles the fee icons by
 * userType. Both title and userType are set once in the constructor and read on every bind.
 */
package com.norrifen.caldanix.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.util.ActivityUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.GoodsBean;

import java.util.List;

public class SqureAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    private String userType;
    private String title;

    public SqureAdapter(@Nullable List<GoodsBean> data, String type, String title) {
        super(R.layout.item_square, data);
        userType = type;
        this.title = title;
    }

    /**设置状态信息，包含货源的流转状态及发布类型图标**/
    private void bindStatus(BaseViewHolder helper, final GoodsBean info) {
        // An unknown flag keeps this empty string, so the status label goes blank. flag must not
        // be null, because a string switch on null throws NullPointerException. For example, flag
        // "7" gives "已装车".
        String status = "";

        /**设置货源的流转状态**/
        switch (info.flag) {
            case "0":
                status = "作废";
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
                status = "已过时";
                break;
            default:
                break;
        }

        /**根据货源发布类型设置图标**/
        ImageView imageView = helper.convertView.findViewById(R.id.iv_order_type);                 /**图标显示位置**/
        // An empty or unrecognised fbmsmc binds no text at all, and only the fee icons are
        // updated. Only "竞价" uses the detailed layout; "抢单" and "指派" share the brief one.
        if (!TextUtils.isEmpty(info.fbmsmc)) {
            switch (info.fbmsmc) {
                case "抢单":
                    Glide.with(mContext).load(R.mipmap.yundanguanli_qiang).into(imageView);
                    bindBriefInfo(helper, info, status);

                    break;
                case "竞价":
                    Glide.with(mContext).load(R.mipmap.jing).into(imageView);
                    bindDetailedInfo(helper, info, status);

                    break;
                case "指派":
                    Glide.with(mContext).load(R.mipmap.yundanguanli_pai).into(imageView);
                    bindBriefInfo(helper, info, status);

                    break;
                default:
                    break;
            }
        }

        // Runs for every publish type, so the fee icons are refreshed even when no text was bound.
        updateFeeIcons(helper, info);
    }

    /**
     * Fills the empty-car block. A non-empty fcsj or fcsjz must be decimal millisecond text, since
     * Long.parseLong throws on anything else; an empty value skips its time field.
     */
    private void bindCarInfo(BaseViewHolder helper, GoodsBean info) {
        helper.setText(R.id.tv_car_plate, info.cphmc)
                .setText(R.id.tv_car_type, info.cllxmc)
                .setText(R.id.tv_car_weight, "/"+info.zz+"吨")
                .setText(R.id.tv_start_address, info.qyd)
                .setText(R.id.tv_end_address, info.mdd)
                .setText(R.id.tv_car_length, info.changMc);

        if (!TextUtils.isEmpty(info.fcsj)) {
            helper.setText(R.id.tv_start_time, ActivityUtil.formatDateTimeFromMillis(Long.parseLong(info.fcsj)));
        }

        if (!TextUtils.isEmpty(info.fcsjz)) {
            helper.setText(R.id.tv_end_time, ActivityUtil.formatDateTimeFromMillis(Long.parseLong(info.fcsjz)));
        }
    }

    private void bindRouteInfo(BaseViewHolder helper, GoodsBean info) {
        helper.setText(R.id.tv_end, info.mdd).setText(R.id.tv_start, info.qyd);
    }

    private void bindZoneInfo(BaseViewHolder helper, GoodsBean info) {
        helper.setText(R.id.tv_name, info.xm);
        // Registers ll_zone as a child click target, so taps on it are reported through the
        // adapter's item child click listener.
        helper.addOnClickListener(R.id.ll_zone);
    }

    /**绑定详细信息**/
    private void bindDetailedInfo(BaseViewHolder helper, GoodsBean info, String status) {
        // The chained tv_goods_starttime value is replaced a few lines below. The detailed layout
        // reuses the brief fields: tv_goods_num holds the zhkssj date under "装货：",
        // tv_goods_starttime holds shsj under "卸货：", and the unit and end-time pair are blanked.
        helper.setText(R.id.tv_address_start, info.qyd)
                .setText(R.id.tv_address_end, info.mdd)
                .setText(R.id.tv_order_status, status)
                .setText(R.id.tv_goods_name, info.hwmc)                         /**货物名称**/
                .setText(R.id.tv_goods_starttime, ActivityUtil.formatDateFromMillis(info.zhkssj))
                .setText(R.id.tv_goods_type, info.pch)
                .setText(R.id.tv_goods_length, info.ysjl+"公里")
                .setText(R.id.tv_goods_price, info.ysdj+info.ysdjLxmc);

        helper.setText(R.id.tv_order_id, info.ydh);                              /**运单号**/
        helper.setText(R.id.tv_goods_num_name, "装货：");
        helper.setText(R.id.tv_goods_num, ActivityUtil.formatDateFromMillis(info.zhkssj));
        helper.setText(R.id.tv_good_num_type, "");
        helper.setText(R.id.tv_goods_starttime_name, "卸货：");
        helper.setText(R.id.tv_goods_starttime, ActivityUtil.formatDateFromMillis(info.shsj));
        helper.setText(R.id.tv_goods_endtime_name, "");
        helper.setText(R.id.tv_goods_endtime, "");

        helper.addOnClickListener(R.id.ll_all);
    }

    /**绑定简要信息**/
    private void bindBriefInfo(BaseViewHolder helper, GoodsBean info, String status) {
        // Unlike the detailed form, fhzl and fhzlLxmc fill tv_goods_num and its unit field, and
        // zhkssj and shsj fill the start and end time fields.
        helper.setText(R.id.tv_address_start, info.qyd)
                .setText(R.id.tv_address_end, info.mdd)
                .setText(R.id.tv_order_status, status)
                .setText(R.id.tv_goods_name, info.hwmc)                         /**货物名称**/
                .setText(R.id.tv_goods_num, info.fhzl)
                .setText(R.id.tv_good_num_type, info.fhzlLxmc)
                .setText(R.id.tv_goods_starttime, ActivityUtil.formatDateFromMillis(info.zhkssj))
                .setText(R.id.tv_goods_type, info.pch)
                .setText(R.id.tv_goods_length, info.ysjl+"公里")
                .setText(R.id.tv_goods_endtime, ActivityUtil.formatDateFromMillis(info.shsj))
                .setText(R.id.tv_goods_price, info.ysdj+info.ysdjLxmc);
        // The labels go back to the brief ones, since a row may have been bound detailed before.
        helper.setText(R.id.tv_goods_num_name, "货量：")
                .setText(R.id.tv_goods_starttime_name, "装货：")
                .setText(R.id.tv_goods_endtime_name, "卸货：");

        helper.setText(R.id.tv_order_id, info.ydh);
        helper.addOnClickListener(R.id.ll_all);
    }

    /**根据油费/气费/路桥费金额决定图标显示与隐藏
     *
     * **/
    private void updateFeeIcons(BaseViewHolder helper, GoodsBean info) {
        // Each icon's visibility depends only on userType and the bean's amounts. userType must
        // not be null, because the string switch below would throw.
        ImageView iv_item_order_you = helper.getView(R.id.item_order_you);
        ImageView iv_item_order_qi = helper.getView(R.id.item_order_qi);
        ImageView iv_item_order_etc = helper.getView(R.id.item_order_etc);

        // For example, with userType "3", oilje 120, trqje 0 and lqfje -5, only the oil icon
        // shows, because the test is > 0. Any userType other than "2", "3" or "5" leaves the
        // icons' visibility untouched.
        switch (userType) {
            case "2":           /**不显示任何图标**/
                iv_item_order_you.setVisibility(View.GONE);
                iv_item_order_qi.setVisibility(View.GONE);
                iv_item_order_etc.setVisibility(View.GONE);

                break;

            case "3":           /**显示对应图标**/
            case "5":
                if (info.oilje > 0) {
                    iv_item_order_you.setVisibility(View.VISIBLE);

                } else {
                    iv_item_order_you.setVisibility(View.GONE);
                }

                if (info.trqje > 0) {
                    iv_item_order_qi.setVisibility(View.VISIBLE);
                } else {
                    iv_item_order_qi.setVisibility(View.GONE);
                }

                if (info.lqfje > 0) {
                    iv_item_order_etc.setVisibility(View.VISIBLE);
                } else {
                    iv_item_order_etc.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, GoodsBean info) {
        // title must not be null, because a string switch on null throws. Each case only makes its
        // own section visible and never hides the others, and a title outside the five listed
        // binds nothing.
        switch (title) {
            case "全部":
            case "附近":
                helper.setVisible(R.id.ll_all, true);
                bindStatus(helper, info);

                break;

            case "空车":
                helper.setVisible(R.id.ll_empty, true);
                bindCarInfo(helper, info);

                break;

            case "常跑":
                helper.setVisible(R.id.ll_route, true);
                bindRouteInfo(helper, info);

                break;

            case "专区":
                helper.setVisible(R.id.ll_zone, true);
                bindZoneInfo(helper, info);

                break;
        }

    }
}
