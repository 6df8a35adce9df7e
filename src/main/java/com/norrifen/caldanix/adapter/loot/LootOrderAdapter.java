/*
 * Binds GoodsBean orders into list rows. When the list title is "待抢单", it also runs one shared
 * one-second timer that rewrites each bound row's status text with the time left before that row's
 * deadline. convert fills a row and records a CountdownState for its holder in holderStates, and
 * the timer's onTick walks that map, updating only views that are currently shown. calibrateTime
 * shifts the clock the countdowns use. stopCountdown cancels the timer and drops the map, after
 * which convert stores no more states.
 */
package com.norrifen.caldanix.adapter.loot;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.ActivityUtil;
import app.util.DictUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.GoodsBean;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LootOrderAdapter extends BaseQuickAdapter<GoodsBean, LootOrderAdapter.OrderHolder> {

    /**
     * Milliseconds added to the local clock in onTick; stays zero until calibrateTime is called.
     */
    private long timeOffset = 0;
    /**
     * Set to true by updateIcons when an amount is positive; convert reads it right after
     * updateIcons to choose the bottom layout in mode 1.
     */
    private boolean hasFee = false;//是否有费用
    private int displayMode = 0;//普通模式（0），极简模式（1）
    private String title;
    private String userType;
    /**
     * Holds the latest countdown entry per row holder. A recycled holder's entry is overwritten
     * rather than added, so there is at most one entry per holder. The map is null unless the
     * title matched, and null again after stopCountdown.
     */
    private Map<OrderHolder, CountdownState> holderStates;
    CountDownTimer countdownTimer;

    public LootOrderAdapter(@Nullable List<GoodsBean> data, String userType, String title) {
        super(R.layout.item_loot_order_layout, data);
        this.title = title;
        this.userType = userType;
        // DictUtils.isVip returning false selects mode 1, which hides the price; otherwise mode 0
        // shows the price text.
        displayMode = !DictUtils.isVip() ? 1 : 0;
        if (!TextUtils.isEmpty(title) && TextUtils.equals("待抢单", title)) {
            holderStates = new HashMap<>();
            // Counts down 24 hours in 1000 ms steps, so rows refresh once a second; after 24 hours
            // onFinish does nothing and the texts stop changing.
            countdownTimer = new CountDownTimer(1000 * 60 * 60 * 24, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    for (OrderHolder holder : holderStates.keySet()) {
                        CountdownState countdown = holderStates.get(holder);
                        if (countdown != null) {
                            TextView statusText = countdown.statusView;
                            // Skips entries whose view is null (rows showing fixed status text)
                            // and views not currently shown.
                            if (statusText != null && statusText.isShown()) {
                                // Remaining time is the deadline minus the calibrated clock. For
                                // example, calibrateTime(1,000,000) at local time 1,003,000 gives
                                // an offset of 2,500; at local time 1,010,000, a deadline of
                                // 1,060,000 leaves 1,060,000 − 1,010,000 + 2,500 = 52,500 ms.
                                long remaining = countdown.deadline - new Date().getTime() + timeOffset;
                                if (remaining > 0) {
                                    countdown.statusView.setText("距结束：" + ActivityUtil.formatCountdown(remaining));
                                } else {
                                    countdown.statusView.setText("已过时");
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFinish() {
                }
            }.start();
        }
    }

    public class OrderHolder extends BaseViewHolder {
        public OrderHolder(View itemView) {
            super(itemView);
        }

        @Override
        public BaseViewHolder setText(int viewId, CharSequence value) {
            // Turns a null or empty value into "" before the base holder sets it, so every text of
            // a reused row is overwritten on each bind.
            return super.setText(viewId, TextUtils.isEmpty(value) ? "" : value);
        }
    }

    /**
     * Shows each of the three icons only when its amount (oilje, trqje, lqfje) is above zero. Each
     * icon is set both ways because holders are reused.
     */
    private void updateIcons(OrderHolder helper, GoodsBean item) {
        ImageView qiIcon = helper.getView(R.id.item_order_qi);
        ImageView etcIcon = helper.getView(R.id.item_order_etc);
        ImageView item_order_you = helper.getView(R.id.item_order_you);
        if (item.oilje > 0) {
            item_order_you.setVisibility(View.VISIBLE);
            hasFee = true;
        } else {
            item_order_you.setVisibility(View.GONE);
        }

        if (item.trqje > 0) {
            qiIcon.setVisibility(View.VISIBLE);
            hasFee = true;
        } else {
            qiIcon.setVisibility(View.GONE);
        }

        if (item.lqfje > 0) {
            etcIcon.setVisibility(View.VISIBLE);
            hasFee = true;
        } else {
            etcIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels the shared timer and empties the holder map, then nulls both, so a second call does
     * nothing and later convert calls skip storing states.
     */
    public void stopCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (holderStates != null) {
            holderStates.clear();
            holderStates = null;
        }
    }

    @Override
    protected void convert(OrderHolder helper, GoodsBean item) {
        // Every row gets the same mipmap in its order type icon.
        ImageView iv_order_type = helper.convertView.findViewById(R.id.iv_order_type);
        Glide.with(mContext).load(R.mipmap.yundanguanli_qiang).into(iv_order_type);
        helper.setText(R.id.tv_order_id, item.ydh)
                .setText(R.id.tv_address_start, item.qyd)
                .setText(R.id.tv_address_end, item.mdd)
                .setText(R.id.tv_goods_name, item.hwmc)
                .setText(R.id.tv_goods_starttime, ActivityUtil.formatDateFromMillis(item.zhkssj))
                .setText(R.id.tv_goods_type_name, "批次：")
                .setText(R.id.tv_goods_type, item.pch)
                .setText(R.id.tv_goods_endtime, ActivityUtil.formatDateFromMillis(item.shsj));

        //里程
        if (item.ysjl <= 0) {
            // A distance of zero or less shows this fallback text instead of a kilometre figure.
            helper.setText(R.id.tv_goods_length, "以运输距离为准");
        } else {
            helper.setText(R.id.tv_goods_length, item.ysjl + "公里");
        }
        //显示图标和价格
        updateIcons(helper, item);
        // In mode 1 the price group is made INVISIBLE, so it keeps its space. The bottom group is
        // shown only when hasFee is set; otherwise the whole group is GONE.
        if (displayMode == 1) {
            //极简模式
            if (hasFee) {
                helper.itemView.findViewById(R.id.rlBottomGroup).setVisibility(View.VISIBLE);
                helper.itemView.findViewById(R.id.llGoodsPriceGroup).setVisibility(View.INVISIBLE);
            } else {
                //如果没有任何费用，不显示下方图标部分即可
                helper.itemView.findViewById(R.id.rlBottomGroup).setVisibility(View.GONE);
            }
        } else {
            // Mode 0 shows ysdj and ysdjLxmc joined with no separator.
            helper.setText(R.id.tv_goods_price, item.ysdj + item.ysdjLxmc);
        }
        //车数
        helper.setText(R.id.tv_goods_num_name, "车数：")
                .setText(R.id.tv_goods_num, String.valueOf(item.xqclsl))
                .setText(R.id.tv_good_num_type, "辆");

        // Cancels any CountDownTimer found as the status view's tag before the row is rebound.
        CountDownTimer tag = ((CountDownTimer) helper.getView(R.id.tv_order_status).getTag());
        if (tag != null) {
            tag.cancel();
        }
        // A qdzt of "0" puts the row on the live countdown: its status view and deadline go into
        // holderStates, and the next tick writes the text.
        if (TextUtils.equals("0", item.qdzt)) {
            //订单未确定
            CountdownState countdown = new CountdownState();
            countdown.statusView = helper.itemView.findViewById(R.id.tv_order_status);
            // onTick compares this value with Date.getTime, so it is treated as epoch
            // milliseconds.
            countdown.deadline = Long.valueOf(item.qdjzsj);
            if (holderStates != null) holderStates.put(helper, countdown);
        } else if (TextUtils.equals("10", item.flag)) {
            // An entry without a view replaces any countdown this recycled holder had, so the
            // timer stops writing over the fixed text set below.
            CountdownState countdown = new CountdownState();
            if (holderStates != null) holderStates.put(helper, countdown);
            helper.setText(R.id.tv_order_status, "已过时");
        } else {
            CountdownState countdown = new CountdownState();
            if (holderStates != null) holderStates.put(helper, countdown);
            helper.setText(R.id.tv_order_status, "已抢单");
        }
    }

    /**
     * Pairs a row's status view with its deadline for onTick; statusView stays null for rows that
     * show fixed text.
     */
    public static class CountdownState {
        public TextView statusView;
        public long deadline;
    }

    /**
     * Stores how far the local clock is ahead of time, minus 500 ms, so onTick measures deadlines
     * against time plus elapsed local time plus 500 ms.
     */
    public void calibrateTime(long time) {
        timeOffset = new Date().getTime() - time - 500;
    }
}
