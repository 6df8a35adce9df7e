package com.norrifen.caldanix.activity.bidding;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.core.json.JsonUtils;
import app.common.AbstractResponseCallback;
import app.http.HttpRequests;
import app.util.ActivityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.request.PostRequest;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.bean.bidding.HistoryBiddingInfoEntity;
import com.norrifen.caldanix.commen.Urls;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 历史竞价详情: the bids this account made on one goods order (extra "id"), with the goods name and
 * unloading address from the history list.
 */
public class HistoryBiddingInfoActivity extends APPBaseActivity {

    private final List<HistoryBiddingInfoEntity.Bid> bids = new ArrayList<>();
    private final DecimalFormat priceFormat = new DecimalFormat("#.##");
    private BaseQuickAdapter<HistoryBiddingInfoEntity.Bid, BaseViewHolder> adapter;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_bidding_info);
        findViewById(R.id.iv_title_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("竞价记录");
        ((TextView) findViewById(R.id.tv_goods_name)).setText("货物名称：" + getIntent().getStringExtra("goodsName"));
        ((TextView) findViewById(R.id.tv_unloading_address)).setText("卸货地址：" + getIntent().getStringExtra("unloadingAddress"));
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<HistoryBiddingInfoEntity.Bid, BaseViewHolder>(R.layout.item_history_bidding_info, bids) {
            @Override
            protected void convert(BaseViewHolder helper, HistoryBiddingInfoEntity.Bid item) {
                helper.setText(R.id.tv_bid_price, "报价：" + priceText(item));
                helper.setText(R.id.tv_bid_time, "报价时间：" + ActivityUtil.formatTime(item.jjsj));
                helper.setText(R.id.tv_bid_state, item.jjztMc);
            }
        };
        rv.setAdapter(adapter);
        loadBids();
    }

    private String priceText(HistoryBiddingInfoEntity.Bid bid) {
        StringBuilder text = new StringBuilder();
        if (bid.jj > 0) {
            text.append(priceFormat.format(bid.jj)).append("元");
        }
        if (bid.jjTP > 0) {
            text.append(text.length() > 0 ? " / " : "").append("托盘 ").append(priceFormat.format(bid.jjTP)).append("元");
        }
        if (bid.jjDB > 0) {
            text.append(text.length() > 0 ? " / " : "").append("袋装 ").append(priceFormat.format(bid.jjDB)).append("元");
        }
        return text.toString();
    }

    private void loadBids() {
        showLoading();
        ((PostRequest) HttpRequests.getRefreshedRequest(Urls.GROUPBIDDING_GETBIDDINGHISTORY)
                .params("id", getIntent().getStringExtra("id"))).execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String data) {
                dismissLoading();
                HistoryBiddingInfoEntity entity = JsonUtils.fromJson(data, HistoryBiddingInfoEntity.class);
                bids.clear();
                if (entity != null && entity.data != null && entity.data.objs != null) {
                    bids.addAll(entity.data.objs);
                }
                adapter.notifyDataSetChanged();
                tvEmpty.setVisibility(bids.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
