/*
 * Binds the second set of bidding entities into a RecyclerView list, mapping fifteen item types
 * onto five layouts. convert dispatches on the holder's view type. Types 0 and 1 repeat the
 * binders of the first list, 3 and 7 show the bidding result, 5 shows three prices side by side,
 * and every other registered type goes through bindMoneyByType, which picks one style method by
 * item type to build a price string with the amount in red. Most prices pass through formatPrice,
 * which prints up to two decimals with a unit, or a not-published label when the price is zero.
 * OrderHolder turns null or empty text into an empty string.
 */
package com.norrifen.caldanix.adapter.bidding;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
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
import com.norrifen.caldanix.bean.bidding.BiddingGoodsTwoEntity;
import com.norrifen.caldanix.bean.bidding.ItemCargoDetailsEntity;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 竞单adapter
 */
public class BiddingOrderTwoAdapter extends BaseMultiItemQuickAdapter<BiddingGoodsTwoEntity, BiddingOrderTwoAdapter.OrderHolder> {

    /**
     * Prints up to four fraction digits. It is used for the cargo detail totals and for the result
     * prices in bindBiddingResult.
     */
    private DecimalFormat priceFormat = new DecimalFormat("#.####");
    /**
     * Prints up to two fraction digits with no trailing zeros and is used only by formatPrice;
     * 3.456 prints "3.46" and 5.0 prints "5".
     */
    private DecimalFormat priceFormatShort = new DecimalFormat("#.##");

    /**
     * Several types share one layout: 2, 4, 6 and 8 to 14 use item_bidding_three, while 3 and 7
     * use item_bidding_plasterboard. The cases in convert group the same numbers, so a new type
     * needs both a layout entry here and a case there.
     */
    public BiddingOrderTwoAdapter(@Nullable List<BiddingGoodsTwoEntity> data) {
        super(data);
        addItemType(0, R.layout.item_bidding_order);
        addItemType(1, R.layout.item_bidding_two);
        addItemType(2, R.layout.item_bidding_three);
        addItemType(3, R.layout.item_bidding_plasterboard);
        addItemType(4, R.layout.item_bidding_three);
        addItemType(6, R.layout.item_bidding_three);
        addItemType(5, R.layout.item_bidding_four);
        addItemType(7, R.layout.item_bidding_plasterboard);
        addItemType(8, R.layout.item_bidding_three);
        addItemType(9, R.layout.item_bidding_three);
        addItemType(10, R.layout.item_bidding_three);
        addItemType(11, R.layout.item_bidding_three);
        addItemType(12, R.layout.item_bidding_three);
        addItemType(13, R.layout.item_bidding_three);
        addItemType(14, R.layout.item_bidding_three);
    }

    @Override
    protected void convert(final OrderHolder helper, BiddingGoodsTwoEntity item) {
        // The view type matches the item type the layout was registered for, so each binder finds
        // the views its layout contains.
        int type = helper.getItemViewType();
        switch (type) {
            case 0:
                bindJingLayout(helper, item);
                break;
            case 1:
                bindTwoLayout(helper, item);
                break;
            case 2:
            case 4:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                bindMoneyByType(helper, item);
                break;
            case 3:
            case 7:
                bindBiddingResult(helper, item);
                break;
            case 5:
                bindQuotedOrder(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * 绑定2布局
     */
    private void bindTwoLayout(OrderHolder helper, BiddingGoodsTwoEntity item) {
        helper.setText(R.id.tv_info_number, item.ydh);

        helper.setText(R.id.tv_order_goods_name, item.hwmc).setText(R.id.tv_client_name, item.pch).setText(R.id.tv_address_start, item.qyd)
                .setText(R.id.tv_address_end, item.mdd);

        helper.setText(R.id.tv_zhdz_name, item.zhdz);

        helper.setText(R.id.tv_address_name, item.shdz);

        // Clears and refills the cargo detail rows; see bindCargoDetails for why the old rows are
        // removed first.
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

    /**
     * 绑定item_bidding_order布局
     */
    private void bindJingLayout(OrderHolder helper, BiddingGoodsTwoEntity item) {
        ImageView imageView = helper.convertView.findViewById(R.id.iv_order_type);
        // The type icon is reloaded on every bind because the row view may be reused for another
        // entity.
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
        // The count and time slots of this layout are relabelled for the loading and unloading
        // dates. The slots it does not use are set to empty text so that values from a previous
        // bind do not remain.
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
    private void bindCargoDetails(OrderHolder helper, BiddingGoodsTwoEntity item) {
        LinearLayout linearLayout = helper.convertView.findViewById(R.id.ll_model_group);
        // Existing child rows are removed first because the holder's view may already carry rows
        // from an earlier bind; without this, rows would pile up on each rebind.
        linearLayout.removeAllViews();
        List<ItemCargoDetailsEntity> list = item.cargoDetails;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ItemCargoDetailsEntity detailsEntity = list.get(i);
                View itemView = View.inflate(linearLayout.getContext(), R.layout.item_bidding_model_layout, null);
                TextView tvTitle = itemView.findViewById(R.id.tv_title);
                TextView tvValue = itemView.findViewById(R.id.tv_value);
                tvTitle.setText(detailsEntity.goodsTypeName);
                // Each row shows the type name and goodsDeliverTotal with up to four decimals
                // followed by fhzlLxmc; for example, 3.5 becomes "：3.5" plus the unit.
                tvValue.setText("：" + priceFormat.format(detailsEntity.goodsDeliverTotal) + item.fhzlLxmc);
                linearLayout.addView(itemView);
            }
        }
    }

    /**
     * 绑定加油卡 气卡 ETC图标
     */
    private void bindFeeIcons(OrderHolder helper, BiddingGoodsTwoEntity item) {
        ImageView youImg = helper.getView(R.id.item_order_you);
        ImageView qiImg = helper.getView(R.id.item_order_qi);
        ImageView etcImg = helper.getView(R.id.item_order_etc);
        // Each icon is set in both branches so a reused row reflects only the current entity. An
        // amount of zero or less hides the icon.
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

    /**
     * 按类型绑定价格
     */
    private void bindMoneyByType(OrderHolder helper, BiddingGoodsTwoEntity item) {
        helper.setText(R.id.tv_order_goods_name, item.hwmc);
        // Here the status depends only on jj and jjTP: if either is positive the row shows the
        // quoted label, and jJZT is not consulted.
        if (item.jj > 0d || item.jjTP > 0d) {
            helper.setText(R.id.tv_order_status, "已报价");

        } else {
            helper.setText(R.id.tv_order_status, "待竞价");
        }
        // The space-stripped qyd is written back into the entity, so the list data itself changes.
        // Running this again on a rebind changes nothing further.
        if (!TextUtils.isEmpty(item.qyd)) {
            item.qyd = item.qyd.replace(" ", "");
        }
        helper.setText(R.id.tv_address_start, item.qyd);
        helper.setText(R.id.tv_address_end, item.mdd);
        helper.setText(R.id.tv_address_name, item.mddjtdz);
        // biddingEnd is passed to the formatter as it is, with no string parsing.
        helper.setText(R.id.tv_time, ActivityUtil.formatDateTimeFromMillis(item.biddingEnd));

        TextView tvMoneyAll = helper.convertView.findViewById(R.id.tv_money_all);

        // The style is picked by the entity's item type. Type 2 matches none of the branches and
        // falls to the final else, styleTrayAndLoose, which shows both the tray and the loose
        // price.
        if (item.getItemType() == 4) {
            styleTankAndHalf(tvMoneyAll, item);
        } else if (item.getItemType() == 8) {
            styleBidPriceOnly(tvMoneyAll, item);
        } else if (item.getItemType() == 6) {
            styleTankPriceCopy(tvMoneyAll, item);
        } else if (item.getItemType() == 7) {
            styleTankPriceCopy(tvMoneyAll, item);
        } else if (item.getItemType() == 9) {
            styleTankOnly(tvMoneyAll, item);
        } else if (item.getItemType() == 10) {
            styleTankPrice(tvMoneyAll, item);
        } else if (item.getItemType() == 11) {
            styleHalfTrailer(tvMoneyAll, item);
        } else if (item.getItemType() == 12) {
            styleBidPriceCopy(tvMoneyAll, item);
        } else if (item.getItemType() == 13) {
            styleBidPriceLast(tvMoneyAll, item);
        } else if (item.getItemType() == 14) {
            styleBidPrice(tvMoneyAll, item);
        } else {
            styleTrayAndLoose(tvMoneyAll, item);
        }

    }

    /**
     * 托盘 散装
     */
    private void styleTrayAndLoose(TextView textView, BiddingGoodsTwoEntity entity) {
        // Worked example: priceNowTP 12.5 with unit t gives "12.5元/t", which is 7 characters. The
        // prefix "托盘：" is 3 characters, so the first red span covers indexes 3 to 10. The second
        // span counts back sdMoney.length() characters from the end, so it stays correct whatever
        // the padding between the two parts.
        String tpMoney = formatPrice(entity.priceNowTP, entity.fhzlLxmc);
        String sdMoney = formatPrice(entity.priceNow, entity.fhzlLxmc);
        String tempStr = "托盘：" + tpMoney + "              散装：" + sdMoney;
        SpannableString spannableString = new SpannableString(tempStr);
        ForegroundColorSpan brown = new ForegroundColorSpan(Color.RED);
        //托盘价格变色
        spannableString.setSpan(brown, 3, 3 + tpMoney.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //散装价格变色
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), spannableString.length() - sdMoney.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 罐装 半挂
     */
    private void styleTankAndHalf(TextView textView, BiddingGoodsTwoEntity list) {
        // Built the same way as the tray and loose text: priceNowTP sits after the 3-character
        // tank prefix and priceNow is counted back from the end. A zero price highlights the
        // not-published label instead of an amount.
        String tpMoney = formatPrice(list.priceNowTP, list.fhzlLxmc);
        String ghMoney = formatPrice(list.priceNow, list.fhzlLxmc);
        String tempStr = "罐装：" + tpMoney + "              半挂：" + ghMoney;
        SpannableString spannableString = new SpannableString(tempStr);
        ForegroundColorSpan brown = new ForegroundColorSpan(Color.RED);
        //罐装价格变色
        spannableString.setSpan(brown, 3, 3 + tpMoney.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), spannableString.length() - ghMoney.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void styleTankPriceCopy(TextView textView, BiddingGoodsTwoEntity list) {
        // Shows only the tank price, priceNowTP, after the 3-character prefix; type 6 uses this
        // style.
        String tpMoney = formatPrice(list.priceNowTP, list.fhzlLxmc);
        String tempStr = "罐装：" + tpMoney;
        SpannableString spannableString = new SpannableString(tempStr);
        ForegroundColorSpan brown = new ForegroundColorSpan(Color.RED);
        //罐装价格变红
        spannableString.setSpan(brown, 3, 3 + tpMoney.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void styleTankPrice(TextView textView, BiddingGoodsTwoEntity list) {
        // Produces the same output as styleTankPriceCopy; type 10 uses this style.
        String tpMoney = formatPrice(list.priceNowTP, list.fhzlLxmc);
        String tempStr = "罐装：" + tpMoney;
        SpannableString spannableString = new SpannableString(tempStr);
        ForegroundColorSpan brown = new ForegroundColorSpan(Color.RED);
        //罐装价格变红
        spannableString.setSpan(brown, 3, 3 + tpMoney.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 格式化价格
     */
    private String formatPrice(double price, String type) {
        String tempStr;
        // Only an exact zero counts as unpublished, and negative values are formatted like
        // positive ones. Example: 3.456 with unit t gives "3.46元/t", while 0 gives "未公布".
        if (price != 0d) {
            tempStr = priceFormatShort.format(price) + "元" + "/" + type;
        } else {
            tempStr = "未公布";
        }
        return tempStr;
    }

    /**
     * 半挂
     */
    private void styleHalfTrailer(TextView textView, BiddingGoodsTwoEntity list) {
        // Shows priceNow after the 3-character half-trailer prefix; type 11 uses this style.
        String money = formatPrice(list.priceNow, list.fhzlLxmc);
        String tempStr = "半挂：" + money;
        SpannableString spannableString = new SpannableString(tempStr);
        ForegroundColorSpan brown = new ForegroundColorSpan(Color.RED);
        //价格变色
        spannableString.setSpan(brown, 3, 3 + money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void styleBidPriceCopy(TextView textView, BiddingGoodsTwoEntity list) {
        // Highlights the last money.length() characters, which is index 3 onward because the
        // prefix is 3 characters long; type 12 uses this style.
        String money = formatPrice(list.priceNow, list.fhzlLxmc);
        String tempStr = "价格：" + money;
        SpannableString spannableString = new SpannableString(tempStr);
        ForegroundColorSpan brown = new ForegroundColorSpan(Color.RED);
        //价格变色
        spannableString.setSpan(brown, spannableString.length() - money.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void styleBidPriceLast(TextView textView, BiddingGoodsTwoEntity list) {
        // Produces the same output as styleBidPriceCopy; type 13 uses this style.
        String money = formatPrice(list.priceNow, list.fhzlLxmc);
        String tempStr = "价格：" + money;
        SpannableString spannableString = new SpannableString(tempStr);
        ForegroundColorSpan brown = new ForegroundColorSpan(Color.RED);
        //价格变色
        spannableString.setSpan(brown, spannableString.length() - money.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void styleBidPrice(TextView textView, BiddingGoodsTwoEntity entity) {
        // Produces the same output as styleBidPriceCopy; type 14 uses this style.
        String money = formatPrice(entity.priceNow, entity.fhzlLxmc);
        String tempStr = "价格：" + money;
        SpannableString spannableString = new SpannableString(tempStr);
        ForegroundColorSpan brown = new ForegroundColorSpan(Color.RED);
        //价格变色
        spannableString.setSpan(brown, spannableString.length() - money.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void styleBidPriceOnly(TextView textView, BiddingGoodsTwoEntity entity) {
        // Produces the same output as styleBidPriceCopy; type 8 uses this style.
        String money = formatPrice(entity.priceNow, entity.fhzlLxmc);
        String tempStr = "价格：" + money;
        SpannableString spannableString = new SpannableString(tempStr);
        ForegroundColorSpan brown = new ForegroundColorSpan(Color.RED);
        //价格变色
        spannableString.setSpan(brown, spannableString.length() - money.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void styleTankOnly(TextView textView, BiddingGoodsTwoEntity entity) {
        // Produces the same output as styleTankPrice, showing only priceNowTP; type 9 uses this
        // style.
        String tpMoney = formatPrice(entity.priceNowTP, entity.fhzlLxmc);
        String tempStr = "罐装：" + tpMoney;
        SpannableString spannableString = new SpannableString(tempStr);
        ForegroundColorSpan brown = new ForegroundColorSpan(Color.RED);
        //罐装价格变红
        spannableString.setSpan(brown, 3, 3 + tpMoney.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 绑定三种价格item
     */
    private void bindQuotedOrder(OrderHolder helper, BiddingGoodsTwoEntity item) {
        // The header matches bindMoneyByType, including the status rule based on jj and jjTP and
        // the in-place removal of spaces from qyd.
        helper.setText(R.id.tv_order_goods_name, item.hwmc);
        if (item.jj > 0d || item.jjTP > 0d) {
            helper.setText(R.id.tv_order_status, "已报价");

        } else {
            helper.setText(R.id.tv_order_status, "待竞价");
        }
        if (!TextUtils.isEmpty(item.qyd)) {
            item.qyd = item.qyd.replace(" ", "");
        }
        helper.setText(R.id.tv_address_start, item.qyd);
        helper.setText(R.id.tv_address_end, item.mdd);
        helper.setText(R.id.tv_address_name, item.mddjtdz);
        helper.setText(R.id.tv_time, ActivityUtil.formatDateTimeFromMillis(item.biddingEnd));

        // The three price slots show priceNow, priceNowTP and priceNowDB, each through
        // formatPrice, so a zero reads as unpublished and the rest show two decimals.
        helper.setText(R.id.tv_goods_price_one, formatPrice(item.priceNow, item.fhzlLxmc));
        helper.setText(R.id.tv_goods_price_two, formatPrice(item.priceNowTP, item.fhzlLxmc));
        helper.setText(R.id.tv_goods_price_three, formatPrice(item.priceNowDB, item.fhzlLxmc));
    }

    /**
     * 绑定竞价结果item
     */
    private void bindBiddingResult(OrderHolder helper, BiddingGoodsTwoEntity item) {
        // Shares the same header steps as bindMoneyByType, so qyd is also stripped of spaces in
        // place here.
        helper.setText(R.id.tv_order_goods_name, item.hwmc);
        if (item.jj > 0d || item.jjTP > 0d) {
            helper.setText(R.id.tv_order_status, "已报价");

        } else {
            helper.setText(R.id.tv_order_status, "待竞价");
        }
        if (!TextUtils.isEmpty(item.qyd)) {
            item.qyd = item.qyd.replace(" ", "");
        }
        helper.setText(R.id.tv_address_start, item.qyd);
        helper.setText(R.id.tv_address_end, item.mdd);
        helper.setText(R.id.tv_address_name, item.mddjtdz);
        helper.setText(R.id.tv_time, ActivityUtil.formatDateTimeFromMillis(item.biddingEnd));
        // Choice order: a nonzero priceNow is shown as the winning price; otherwise a nonzero
        // priceLow is shown as the base price; otherwise the base price label reads unpublished.
        // These prices use the four-decimal format, so priceNow 0 and priceLow 2.5 show "2.5元/"
        // plus the unit. The bottom group is made visible in every branch.
        if (item.priceNow != 0d) {
            helper.convertView.findViewById(R.id.rl_bottom_group).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_money_title, "中标价：");
            helper.setText(R.id.tv_goods_price, priceFormat.format(item.priceNow) + "元/" + item.fhzlLxmc);
        } else {
            helper.convertView.findViewById(R.id.rl_bottom_group).setVisibility(View.VISIBLE);
            if (item.priceLow != 0d) {
                helper.setText(R.id.tv_money_title, "标底：");
                helper.setText(R.id.tv_goods_price, priceFormat.format(item.priceLow) + "元/" + item.fhzlLxmc);
            } else {
                helper.setText(R.id.tv_money_title, "标底：");
                helper.setText(R.id.tv_goods_price, "未公布");
            }
        }
    }

    public class OrderHolder extends BaseViewHolder {

        public OrderHolder(View view) {
            super(view);
        }

        @Override
        public BaseViewHolder setText(int viewId, CharSequence value) {
            // TextUtils.isEmpty is true for both null and zero length, so either one is shown as
            // an empty string.
            if (TextUtils.isEmpty(value)) {
                return super.setText(viewId, "");
            }
            return super.setText(viewId, value);
        }
    }
}
