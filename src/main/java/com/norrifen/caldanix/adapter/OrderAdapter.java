/*
 * Binds GoodsBean orders into item_order rows and, for the "待抢单" list, runs per-row countdowns.
 * convert builds the status text in layers: a generic mapping from flag, then overrides per
 * userType, then overrides for the 竞价 and 抢单 publishing modes, then icon visibility, and each
 * later layer overwrites what an earlier one wrote to the same view. A one-day timer started in
 * the constructor records the list's age in elapsedMillis, which each row countdown subtracts from
 * its order's remaining seconds. All timers keep running until cancelTimers is called.
 */
package com.norrifen.caldanix.adapter;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.util.ActivityUtil;
import app.util.toolkit.LogUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.GoodsBean;

import java.text.DecimalFormat;
import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<GoodsBean, OrderAdapter.OrderHolder> {

    /**
     * Selects the branch in convert and updateIconVisibility; must not be null since both switch
     * on it.
     */
    private String userType;
    private String title;
    /**
     * Milliseconds since the constructor's one-day timer started, refreshed on each one-second
     * tick; stays 0 for any other title.
     */
    private long elapsedMillis = 0;

    /**
     * Up to four decimals with no trailing zeros, so 2.50 prints "2.5" and 1.23456 prints
     * "1.2346".
     */
    private DecimalFormat numberFormat = new DecimalFormat("#.####");
    /**
     * Key 0 holds the list-age timer; each row timer is stored under its status view's hashCode,
     * so a reused view's new timer replaces the entry of its previous one.
     */
    private SparseArray<CountDownTimer> countDownTimers;


    public OrderAdapter(@Nullable List<GoodsBean> data, String userType, String title) {
        super(R.layout.item_order, data);
        this.userType = userType;
        this.title = title;
        // The same title check guards the row countdown code in convert, so countDownTimers is
        // non-null whenever that code stores a timer.
        if (!TextUtils.isEmpty(title) && TextUtils.equals("待抢单", title)) {
            countDownTimers = new SparseArray<>();
            // one-day timer tracking how long the list has been shown
            countDownTimers.put(0, new CountDownTimer(24 * 60 * 60 * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Elapsed time is the total minus what remains: 15 seconds in,
                    // millisUntilFinished is 86,385,000 and elapsedMillis becomes 15,000.
                    elapsedMillis = 24 * 60 * 60 * 1000L - millisUntilFinished;
                    LogUtil.info("OrderAdapter", elapsedMillis / 1000 + "");
                }

                @Override
                public void onFinish() {
                }
            }.start());
        }
    }


    @Override
    protected void convert(final OrderHolder helper, GoodsBean item) {
        // Generic status from flag; unknown flags give an empty status, and a null flag makes the
        // switch throw NullPointerException.
        String orderStatus = "";
        switch (item.flag) {
            case "1":
                orderStatus = "审核退回";
                break;
            case "2":
                orderStatus = "待审核";
                break;
            case "3":
                orderStatus = "已发布";
                break;
            case "4":
                orderStatus = "待接单";
                break;
            case "5":
                orderStatus = "已接单";
                break;
            case "6":
                orderStatus = "已调度";

                break;
            case "7":
                orderStatus = "已装车";
                break;
            case "8":
                orderStatus = "已签收";

                break;
            case "9":
                orderStatus = "已结算";
                break;
            case "10":
                orderStatus = "已退回";
                break;
            case "0":
                orderStatus = "已关闭";
                break;
            default:
                orderStatus = "";

                break;
        }
        // Icon chosen by fbmsmc; other values leave the ImageView untouched.
        ImageView iv = helper.convertView.findViewById(R.id.iv_order_type);

        if (!TextUtils.isEmpty(item.fbmsmc)) {
            switch (item.fbmsmc) {
                case "抢单":
                    Glide.with(mContext).load(R.mipmap.yundanguanli_qiang).into(iv);
                    break;
                case "指派":
                    Glide.with(mContext).load(R.mipmap.yundanguanli_pai).into(iv);
                    break;
                case "竞价":
                    Glide.with(mContext).load(R.mipmap.jing).into(iv);
                    break;
                default:
                    break;
            }
        }
        helper.setText(R.id.tv_address_start, item.qyd)
                .setText(R.id.tv_address_end, item.mdd)
                .setText(R.id.tv_order_status, orderStatus)
                .setText(R.id.tv_goods_name, item.hwmc)
                .setText(R.id.tv_goods_num, item.fhzl)
                .setText(R.id.tv_good_num_type, item.fhzlLxmc)
                .setText(R.id.tv_goods_starttime, ActivityUtil.formatDateFromMillis(item.zhkssj))
                .setText(R.id.tv_goods_type, item.pch)
                .setText(R.id.tv_goods_endtime, ActivityUtil.formatDateFromMillis(item.shsj))
        ;

        // A zero or negative ysjl is shown as the fixed text instead of a distance such as "0公里".
        if (item.ysjl <= 0) {
            helper.setText(R.id.tv_goods_length, "以运输距离为准");
        } else {
            helper.setText(R.id.tv_goods_length, item.ysjl + "公里");
        }


        // Each branch puts in the role's own order-number field and price unit, then rewrites the
        // status; for userType "3", flags 5 and 6 both read "待装车" and 8 and 9 both read "已完成".
        switch (userType) {
            case "3":
                helper.setText(R.id.tv_order_id, item.clydh);
                helper.setText(R.id.tv_goods_num, numberFormat.format(item.dcddsl)).setText(R.id.tv_good_num_type, item.dddsllxmc);

                helper.setText(R.id.tv_goods_price, item.ysdj + item.ysdjLxmc);
                if (TextUtils.equals("4", item.flag)) {
                    helper.setText(R.id.tv_order_status, "立即接单");
                    // Only flag-4 rows register a click on the status view, which then acts as the
                    // accept button; under the "order_query" title the text becomes "待接单" while
                    // the click stays registered.
                    helper.addOnClickListener(R.id.tv_order_status);
                  if(TextUtils.equals("order_query",title)){
                      helper.setText(R.id.tv_order_status, "待接单");
                  }
                }
                if (TextUtils.equals("5", item.flag)) {
                    helper.setText(R.id.tv_order_status, "待装车");
                }
                if (TextUtils.equals("6", item.flag)) {
                    helper.setText(R.id.tv_order_status, "待装车");
                }
                if (TextUtils.equals("7", item.flag)) {
                    helper.setText(R.id.tv_order_status, "待卸车");
                }
                if (TextUtils.equals("8", item.flag)) {
                    helper.setText(R.id.tv_order_status, "已完成");
                }
                if (TextUtils.equals("9", item.flag)) {
                    helper.setText(R.id.tv_order_status, "已完成");
                }
                break;
            case "5":
                helper.setText(R.id.tv_order_id, item.ysdh);
                String orderStatus1 = orderStatus;
                // A jsdd of "Y" replaces any flag-based text with "结束调度" and skips registering the
                // accept click.
                if (!TextUtils.isEmpty(item.getJsdd()) && TextUtils.equals("Y", item.getJsdd())) {
                    orderStatus1 = "结束调度";

                } else {
                    if (TextUtils.equals("4", item.flag)) {
                        helper.addOnClickListener(R.id.tv_order_status);
                        orderStatus1 = "立即接单";
                    }
                    if (TextUtils.equals("5", item.flag)) {
                        orderStatus1 = "待调度";
                    }
                }
                helper.setText(R.id.tv_order_status, orderStatus1);
                helper.setText(R.id.tv_goods_price, item.ysdj + item.ysdjlxmc);

                break;
            case "2":
                helper.setText(R.id.tv_order_id, item.ydh);
                helper.setText(R.id.tv_goods_price, item.ysdj + item.ysdjLxmc);

                break;
        }
        // For 竞价 orders, the userType "5" list titled "待竞价" reuses the quantity and time slots for
        // loading and unloading dates and blanks the third slot; userType "2" replaces the price
        // with fixed text and, while flag is "3", shows jJZT or "待竞价" when jJZT is empty.
        if (!TextUtils.isEmpty(item.fbmsmc) && TextUtils.equals("竞价", item.fbmsmc)) {
            if (TextUtils.equals("5", userType) && TextUtils.equals(title, "待竞价")) {
                helper.setText(R.id.tv_order_id, item.ydh);
                helper.setText(R.id.tv_goods_price, item.ysdj + item.ysdjLxmc);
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
            }
            if (TextUtils.equals("2", userType)) {
                helper.setText(R.id.tv_goods_price, "以实际竞标价为准");
                if (TextUtils.equals("3", item.flag)) {
                    if (TextUtils.isEmpty(item.jJZT)) {
                        helper.setText(R.id.tv_order_status, "待竞价");
                    } else {
                        helper.setText(R.id.tv_order_status, item.jJZT);
                    }
                }
            }

        }
        if (!TextUtils.isEmpty(item.fbmsmc) && TextUtils.equals("抢单", item.fbmsmc)) {
            // 抢单
            if (TextUtils.equals("5", userType) && TextUtils.equals(title, "待抢单")) {
                // A recycled view may still carry a running countdown from the row it showed
                // before, stored as its tag; cancelling it first stops that timer from writing
                // over this row's status.
                CountDownTimer timer = (CountDownTimer) helper.getView(R.id.tv_order_status).getTag();
                if (timer != null) {

                    timer.cancel();
                }

                // qdsysj must be a decimal count of seconds. Remaining time is that count in
                // milliseconds minus the list's age: qdsysj "120" with elapsedMillis 30,000 gives
                // a 90,000 ms countdown, while "20" with the same age is negative and shows "已过时"
                // at once.
                if (TextUtils.equals("0", item.qdzt)) {
                    long aLong = Long.parseLong(item.qdsysj) * 1000 - elapsedMillis;
                    if (aLong > 0) {

                        CountDownTimer countDownTimer = new CountDownTimer(aLong, 1000) {

                            @Override
                            public void onTick(long l) {

                                // Rewritten every second through the holder captured here, with
                                // formatCountdown turning the remaining milliseconds into text.
                                helper.setText(R.id.tv_order_status, "距结束：" + ActivityUtil.formatCountdown(l) + "");
                            }

                            @Override
                            public void onFinish() {
                                helper.setText(R.id.tv_order_status, "已过时");
                            }
                        }.start();
                        // Tagged on the view so the next bind of this view can cancel it, and kept
                        // in countDownTimers so cancelTimers can stop it.
                        helper.setTag(R.id.tv_order_status, countDownTimer);
                        countDownTimers.put(helper.getView(R.id.tv_order_status).hashCode(), countDownTimer);
                    } else {

                        helper.setText(R.id.tv_order_status, "已过时");

                    }


                } else {
                    helper.setText(R.id.tv_order_status, "已抢单");
                }
                // Flag "10" overrides whatever the qdzt check above wrote.
                if (TextUtils.equals("10", item.flag)) {
                    helper.setText(R.id.tv_order_status, "已过时");
                }
                helper.setText(R.id.tv_order_id, item.ydh);
                helper.setText(R.id.tv_goods_num_name, "车数：");
                helper.setText(R.id.tv_goods_num, String.valueOf(item.xqclsl));
                helper.setText(R.id.tv_good_num_type, "辆");
                helper.setText(R.id.tv_goods_price, item.ysdj + item.ysdjLxmc);

            }

            // Only published rows with flag "3" show the grab state from qdzt; any other qdzt
            // keeps the earlier text.
            if (TextUtils.equals("2", userType) && TextUtils.equals("3", item.flag)) {
                if (TextUtils.equals("0", item.qdzt)) {
                    helper.setText(R.id.tv_order_status, "待抢单");
                }
                if (TextUtils.equals("1", item.qdzt)) {
                    helper.setText(R.id.tv_order_status, "已抢单");

                }

            }


        }


        updateIconVisibility(helper, item);


    }


    /**
     * For userTypes "3" and "5", each of the three icons shows only when its amount is above zero;
     * userType "2" hides all three, and any other userType leaves them as they were.
     */
    private void updateIconVisibility(OrderHolder helper, GoodsBean item) {

        ImageView you = helper.getView(R.id.item_order_you);
        ImageView qi = helper.getView(R.id.item_order_qi);
        ImageView etc = helper.getView(R.id.item_order_etc);

        switch (userType) {
            case "5":
            case "3":
                if (item.oilje > 0) {
                    you.setVisibility(View.VISIBLE);
                } else {
                    you.setVisibility(View.GONE);
                }
                if (item.trqje > 0) {
                    qi.setVisibility(View.VISIBLE);
                } else {
                    qi.setVisibility(View.GONE);
                }
                if (item.lqfje > 0) {
                    etc.setVisibility(View.VISIBLE);
                } else {
                    etc.setVisibility(View.GONE);
                }
                break;
            case "2":
                you.setVisibility(View.GONE);
                qi.setVisibility(View.GONE);
                etc.setVisibility(View.GONE);
                break;
        }


    }

    /**
     * Holder type for this adapter; its setText turns null or empty text into "", and chained
     * calls in convert reach it too since the override is dispatched virtually.
     */
    public class OrderHolder extends BaseViewHolder {
        public OrderHolder(View view) {
            super(view);
        }

        @Override
        public BaseViewHolder setText(int viewId, CharSequence value) {
            return super.setText(viewId, TextUtils.isEmpty(value) ? "" : value);

        }
    }

    /**
     * Cancels every stored timer, the one-day list timer included; without this call,
     * CountDownTimer keeps posting ticks after the list goes away. Returns at once when the title
     * was not "待抢单".
     */
    public void cancelTimers() {
        if (countDownTimers == null)
            return;
        int size = countDownTimers.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownTimers.get(countDownTimers.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }
}
