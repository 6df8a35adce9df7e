/*
 * Shows one bidding entry's details, fetched by the id passed in the launching intent under "id",
 * and lets the user submit a bid while bidding is open. Each onResume calls loadDetail, which
 * posts the id, keeps the parsed entity and the server time, and then calls showDetail. showDetail
 * fills in the price, goods and remark views, and showOrderStatus sets the status text and bottom
 * button from the state code. For state "0" with no own price, startCountDown runs a one-second
 * timer until the bidding end, and the button opens BidDialog. A confirmed bid sets resultChanged
 * and RESULT_OK, then reloads the detail.
 */
package com.norrifen.caldanix.activity.bidding;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.http.HttpRequests;
import app.ui.contact.ContactLinkHelper;
import app.util.toolkit.ToastUtil;
import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import app.util.file.ResourceUtils;
import com.lzy.okgo.request.PostRequest;
import app.util.ActivityUtil;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.bean.ResponseBiddingBuildingBlocksDetailEntity;
import com.norrifen.caldanix.bean.bidding.BiddingBuildingBlocksDetailEntity;
import com.norrifen.caldanix.bean.bidding.BiddingBuildingBlocksDetailGroupEntity;
import com.norrifen.caldanix.views.dialogs.BidDialog;

import java.text.DecimalFormat;

public class BiddingBuildingBlocksDetailActivity extends APPBaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_order_status)
    LinearLayout llOrderStatus;
    @BindView(R.id.tv_my_price)
    TextView tvMyPrice;
    @BindView(R.id.tv_order_publish)
    TextView tvOrderPublish;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_khmc)
    TextView tvKhmc;
    @BindView(R.id.tv_zhdz)
    TextView tvZhdz;
    @BindView(R.id.tv_xcdz)
    TextView tvXcdz;
    @BindView(R.id.tv_xcxxdz)
    TextView tvXcxxdz;
    @BindView(R.id.ll_goods_info)
    LinearLayout llGoodsInfo;
    @BindView(R.id.tv_goods_total_price)
    TextView tvGoodsTotalPrice;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.btn_bottom)
    Button btnBottom;
    @BindView(R.id.ll_wdbj_group)
    LinearLayout llWdbjGroup;
    @BindView(R.id.ll_kssj_group)
    LinearLayout llKssjGroup;

    @BindView(R.id.tv_my_price_tp)
    TextView tvMyPriceTp;
    @BindView(R.id.ll_wdbj_group_tp)
    LinearLayout llWdbjGroupTp;
    @BindView(R.id.tv_goods_total_price_tp)
    TextView tvGoodsTotalPriceTp;

    /**
     * At most one timer is live: loadDetail and startCountDown both go through cancelCountDown
     * before a new one can start, and null means none is running.
     */
    private CountDownTimer countDownTimer;

    private String detailId;

    //用来判断是否导致了最新报价等信息变化，返回刷新
    private boolean resultChanged = false;
    /**
     * Set on each load to the response's sysdate plus 1000, so it is a fixed server moment rather
     * than a running clock; startCountDown measures the remaining time from it, not from the
     * device clock.
     */
    public long serverTimeOffset;
    /**
     * Null until the first successful load; onClick checks this before opening the bid dialog.
     */
    private BiddingBuildingBlocksDetailEntity detailEntity; //详情信息
    private DecimalFormat preciseFormat = new DecimalFormat("#.####");
    /**
     * Keeps at most two decimals and drops trailing zeros, so 12.5 prints "12.5" and 3.0 prints
     * "3".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#.##");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_building_blocks_detail);
        ButterKnife.bind(this);
        // initViews reads detailId here, before the first onResume sends it as qkId.
        initViews();
    }

    private void initViews() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("详情");
        detailId = getIntent().getStringExtra("id");
    }

    @Override
    protected void onDestroy() {
        // Stops the timer before teardown so no tick or finish callback keeps updating views of a
        // destroyed activity.
        cancelCountDown();
        super.onDestroy();
        this.detailEntity = null;
        this.preciseFormat = null;
        this.priceFormat = null;
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back to this screen refreshes prices and status.
        loadDetail();
    }

    private void loadDetail() {
        // The loading indicator is dismissed in handleData below.
        LoadingManager.getInstance().show(BiddingBuildingBlocksDetailActivity.this, ResourceUtils.getString(R.string.loading_02));
        PostRequest request = HttpRequests.getRefreshedRequest(ApiUrls.BIDDING_DETAIL)
                .params("qkId", detailId);
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String data) {
                LoadingManager.getInstance().dismiss();
                ResponseBiddingBuildingBlocksDetailEntity response = JsonUtils.fromJson(data, ResponseBiddingBuildingBlocksDetailEntity.class);
                // If the response or its data is null, nothing is stored or redrawn, and the
                // previous views and any running timer stay as they were.
                if (null != response && response.getData() != null) {
                    detailEntity = response.getData().getObj();
                    serverTimeOffset = response.sysdate + 1000L;
                    // Cancelled before redrawing because showDetail starts a new timer only for an
                    // open entry with no own bid; after a bid, the old countdown must not keep
                    // ticking on the button.
                    cancelCountDown();
                    showDetail(response.getData().getObj());
                }
            }
        });
    }

    private void showDetail(BiddingBuildingBlocksDetailEntity data) {
        showOrderStatus(data);
        //当前用户是否已报价
        if (data.getOwnPrice() > 0 || data.getOwnPriceTP() > 0) {
            // Both groups are shown when either price is positive, and the side without one reads
            // "未报价"; for example, ownPrice 0 and ownPriceTP 80 give "未报价" and "80元/" plus the unit
            // name.
            llWdbjGroup.setVisibility(View.VISIBLE);
            llWdbjGroupTp.setVisibility(View.VISIBLE);
            if (data.getOwnPrice() > 0) {
                tvMyPrice.setText(priceFormat.format(data.getOwnPrice()) + "元/" + data.getFhzlLxMc());
            } else {
                tvMyPrice.setText("未报价");
            }

            if (data.getOwnPriceTP() > 0) {
                tvMyPriceTp.setText(priceFormat.format(data.getOwnPriceTP()) + "元/" + data.getFhzlLxMc());
            } else {
                tvMyPriceTp.setText("未报价");
            }


        } else {
            llWdbjGroup.setVisibility(View.GONE);
            llWdbjGroupTp.setVisibility(View.GONE);
        }

        //货物相关信息
        tvGoodsType.setText(data.getHwlx());
        tvGoodsName.setText(data.getGoodsinfo());
        tvKhmc.setText(data.getKhm());
        // For qyd, spaces are removed and then slashes become spaces, so "A / B" becomes "A/B" and
        // then "A B"; mdd below only swaps slashes. This edits the entity itself, which is the
        // same object held in detailEntity.
        if (!TextUtils.isEmpty(data.getQyd())) {
            data.setQyd(data.getQyd().replace(" ", "").replace("/", " "));
        }
        tvZhdz.setText(data.getQyd());
        if (!TextUtils.isEmpty(data.getMdd())) {
            data.setMdd(data.getMdd().replace("/", " "));
        }
        tvXcdz.setText(data.getMdd());
        tvXcxxdz.setText(data.getMddjtdz());

        //交易信息
        if (data.getPriceNow() > 0) {
            tvGoodsTotalPrice.setText(priceFormat.format(data.getPriceNow()) + "元/" + data.getFhzlLxMc());
        } else {
            tvGoodsTotalPrice.setText("未公布");
        }

        if (data.getPriceNowTP() > 0) {
            tvGoodsTotalPriceTp.setText(priceFormat.format(data.getPriceNowTP()) + "元/" + data.getFhzlLxMc());
        } else {
            tvGoodsTotalPriceTp.setText("未公布");
        }

        //备注
        tvRemark.setText(data.getBz());
        ContactLinkHelper contactLinkHelper = new ContactLinkHelper(BiddingBuildingBlocksDetailActivity.this);
        // Runs on the remark text after it is set, so contact details inside the remark become
        // links.
        contactLinkHelper.linkify(tvRemark.getText().toString(), tvRemark);
    }

    /*
     * 显示竞价状态信息
     */
    private void showOrderStatus(BiddingBuildingBlocksDetailEntity data) {
        // A null or empty state, or a code not listed below, leaves the status views and button as
        // the layout or an earlier load left them.
        if (!TextUtils.isEmpty(data.getState())) {
            switch (data.getState()) {
                case "1":   //已中标
                    llKssjGroup.setVisibility(View.GONE);
                    btnBottom.setVisibility(View.GONE);
                    tvOrderStatus.setText("已中标");
                    break;
                case "2":   //未中标
                    llKssjGroup.setVisibility(View.GONE);
                    btnBottom.setVisibility(View.GONE);
                    tvOrderStatus.setText("未中标");
                    break;
                case "3":   //已结束
                    llKssjGroup.setVisibility(View.GONE);
                    btnBottom.setVisibility(View.GONE);
                    tvOrderStatus.setText("已结束");
                    break;
                case "0":   //待竞价，待筛选
                    btnBottom.setVisibility(View.VISIBLE);
                    llKssjGroup.setVisibility(View.VISIBLE);
                    tvOrderPublish.setText(ActivityUtil.formatDate(data.getBiddingStart()));
                    // Bidding is allowed only when both own prices are exactly zero; otherwise the
                    // entry waits for screening and the button is disabled.
                    if (data.getOwnPrice() == 0 && data.getOwnPriceTP() == 0) {
                        tvOrderStatus.setText("待竞价");
                        btnBottom.setOnClickListener(this);
                        btnBottom.setBackgroundResource(R.drawable.btn_selector);
                        // May end the entry at once if the end time has already passed relative to
                        // serverTimeOffset.
                        startCountDown(data.getBiddingEnd());
                    } else {
                        tvOrderStatus.setText("待筛选");
                        btnBottom.setText("待筛选");
                        // Removing the listener stops a second bid dialog from opening once the
                        // user has bid.
                        btnBottom.setOnClickListener(null);
                        btnBottom.setBackgroundResource(R.drawable.bg_b_666666_circular);
                    }
                    break;
            }
        }
    }

    //显示报价窗口
    private void showBidDialog(String id, String level, String unit) {
        BidDialog dialog = new BidDialog(BiddingBuildingBlocksDetailActivity.this);
        dialog.setData(BiddingBuildingBlocksDetailActivity.this, id, level, unit);
        dialog.setCallback(new BidDialog.OnBidConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    // The flag makes the title back button also return RESULT_OK; setResult here
                    // covers other ways of leaving.
                    resultChanged = true;
                    setResult(RESULT_OK);
                    loadDetail();//刷新当前详情
                }
            }
        });
        // The back key and outside touches do not dismiss the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    @OnClick({R.id.iv_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                if (resultChanged) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
        }
    }

    /*
     * 开始倒计时
     * @param   ts 截止时间
     * */
    public void startCountDown(long ts) {
        // For example, ts 1,000,000 and serverTimeOffset 940,000 give 60,000 ms, which is about
        // sixty one-second ticks. A result of zero or less skips the timer and marks the entry
        // ended at once.
        long timeIntervalToEnd = ts - serverTimeOffset;
        cancelCountDown();
        if (timeIntervalToEnd > 0) {
            countDownTimer = new CountDownTimer(timeIntervalToEnd, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The update is skipped when the button field is null, for example after the
                    // bindings have been cleared.
                    if (btnBottom != null) {
                        String endStr = "报价（距截止：" + ActivityUtil.formatCountdown(millisUntilFinished) + "）";
                        SpannableString spanString = new SpannableString(endStr);
                        RelativeSizeSpan span = new RelativeSizeSpan(0.7f);
                        // The span covers index 2 to the end, so the first two characters "报价"
                        // stay full size and the countdown text is drawn at 70%.
                        spanString.setSpan(span, 2, endStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        btnBottom.setText(spanString);
                    }
                }

                @Override
                public void onFinish() {
                    // Matches the already-expired branch below: the status reads ended and the bid
                    // button is detached and hidden.
                    tvOrderStatus.setText("已结束");
                    btnBottom.setOnClickListener(null);
                    btnBottom.setVisibility(View.GONE);
                }
            }.start();
        } else {
            tvOrderStatus.setText("已结束");
            btnBottom.setOnClickListener(null);
            btnBottom.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bottom:
                if (null != detailEntity) {
                    // The unit is passed as "元/" plus the unit name, the same suffix used in the
                    // price texts.
                    showBidDialog(detailEntity.getId(), detailEntity.getMlevel(), "元/" + detailEntity.getFhzlLxMc());
                } else {
                    // Shown when the button is tapped before any load has stored detailEntity.
                    ToastUtil.showText("数据缺失，请重新打开页面重试");
                }
                break;
        }
    }
}
