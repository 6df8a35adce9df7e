package com.norrifen.caldanix.activity.bidding;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.base.core.json.JsonUtils;
import app.common.AbstractResponseCallback;
import app.common.PrefKeys;
import app.config.ApiUrls;
import app.config.common.callback.BiddingRefreshable;
import app.http.HttpRequests;
import app.util.PreferenceUtil;
import common.app.core.callback.TipsHider;

import com.lzy.okgo.request.GetRequest;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.bean.ResponseBiddingOrderDetailEntity;
import com.norrifen.caldanix.bean.bidding.BiddingGoodsEntity;
import com.norrifen.caldanix.fragment.bidding.BiddingBuildingFragment;
import com.norrifen.caldanix.fragment.bidding.BiddingDefaultFragment;

/**
 * 竞价订单详情: loads the goods order and shows it in BiddingBuildingFragment when it has several
 * cargo kinds, else in BiddingDefaultFragment. The fragments read goodsEntity, ydId, orderType
 * and btnBottom from here. While the order waits for bids, the bidding deadline (qdjzsj) is
 * counted down against the server clock; when it passes, the quote button and the tips go away.
 */
public class BiddingOrderDetailActivity extends APPBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.btn_bottom)
    public Button btnBottom;

    /** Extra key of the goods order id. */
    public String goodsKey = "id";
    public String ydId;
    /** The user type: "2" shipper, "3" driver, "5" carrier. */
    public String orderType;
    public BiddingGoodsEntity goodsEntity;

    private Fragment pageFragment;
    /** Server time minus local time, from the sysdate of the last answer. */
    private long serverOffset;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_order_detail);
        ButterKnife.bind(this);
        tvTitle.setText("竞价详情");
        ydId = getIntent().getStringExtra(goodsKey);
        orderType = PreferenceUtil.get(this, PrefKeys.userTypeKey, "").toString();
        loadOrder();
    }

    private void loadOrder() {
        showLoading();
        ((GetRequest) HttpRequests.getAuthRequest(ApiUrls.ORDER_DETAIL).params("Id", ydId)).execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String json) {
                dismissLoading();
                ResponseBiddingOrderDetailEntity entity = JsonUtils.fromJson(json, ResponseBiddingOrderDetailEntity.class);
                if (entity.sysdate > 0) {
                    serverOffset = entity.sysdate - System.currentTimeMillis();
                }
                goodsEntity = entity.data == null ? null : entity.data.obj;
                showOrder();
            }
        });
    }

    private void showOrder() {
        if (pageFragment == null) {
            if (goodsEntity != null && goodsEntity.cargoDetails != null && goodsEntity.cargoDetails.size() > 0) {
                pageFragment = new BiddingBuildingFragment();
            } else {
                pageFragment = new BiddingDefaultFragment();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_bidding_detail, pageFragment).commitAllowingStateLoss();
        } else if (pageFragment instanceof TipsHider) {
            ((TipsHider) pageFragment).reloadOrder();
        } else if (pageFragment instanceof BiddingRefreshable) {
            ((BiddingRefreshable) pageFragment).refreshData();
        }
    }

    /**
     * The order waits for bids: count down to its bidding deadline.
     */
    public void onWaitingForBid() {
        updateBottomButtonListener();
    }

    /**
     * The page shows the order: the title-right button loads it again.
     */
    public void onGoodsInfoBound() {
        updateEncloseReloadListener();
    }

    public void updateBottomButtonListener() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (goodsEntity == null || TextUtils.isEmpty(goodsEntity.qdjzsj)) {
            return;
        }
        long left = Long.parseLong(goodsEntity.qdjzsj) - (System.currentTimeMillis() + serverOffset);
        if (left <= 0) {
            onBiddingClosed();
            return;
        }
        countDownTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                onBiddingClosed();
            }
        }.start();
    }

    public void updateEncloseReloadListener() {
        tvTitleRight.setText("刷新");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOrder();
            }
        });
    }

    private void onBiddingClosed() {
        btnBottom.setVisibility(View.GONE);
        if (pageFragment instanceof TipsHider) {
            ((TipsHider) pageFragment).hideTips();
        } else if (pageFragment instanceof BiddingRefreshable) {
            ((BiddingRefreshable) pageFragment).hideTips();
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
