/*
 * Shows one bid's details, identified by the "id" intent extra, and reloads them from the
 * bidding-detail endpoint on every resume. Each response goes to bindEntity. Its first step,
 * updateStatus, picks the status text, the bottom button and the start-time row from the state
 * string. For an open bid with no own price, it also starts a countdown to the bid end, measured
 * against the server time carried in the response. A successful bid in the dialog sets RESULT_OK,
 * marks hasChanged and reloads, so the back button reports RESULT_OK as well; the timer is
 * cancelled before each rebind and on destroy.
 */
package com.norrifen.caldanix.activity.bidding;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.request.PostRequest;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.util.ActivityUtil;
import app.ui.contact.ContactLinkHelper;
import app.base.core.ui.loading.LoadingManager;
import app.http.HttpRequests;
import app.base.core.json.JsonUtils;
import app.util.file.ResourceUtils;
import app.util.toolkit.ToastUtil;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.bean.ResponseBiddingBuildingBlocksDetailEntity;
import com.norrifen.caldanix.bean.bidding.BiddingBuildingBlocksDetailEntity;
import com.norrifen.caldanix.views.dialogs.GypsumMortarBidDialog;

import java.text.DecimalFormat;

/**
 * 干混砂浆 详情
 */
public class BiddingGypsumMortarDetailActivity extends APPBaseActivity implements View.OnClickListener {


    /**
     * 返回
     */
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    /**
     * 详情
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * 状态
     */
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    /**
     * 我的报价
     */
    @BindView(R.id.tv_my_price)
    TextView tvMyPrice;
    /**
     * 竞标开始时间
     */
    @BindView(R.id.tv_order_publish)
    TextView tvOrderPublish;
    /**
     * 货物类型
     */
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    /**
     * 货物名称
     */
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    /**
     * 客户名称
     */
    @BindView(R.id.tv_khmc)
    TextView tvKhmc;
    /**
     * 装货地址
     */
    @BindView(R.id.tv_zhdz)
    TextView tvZhdz;
    /**
     * 卸货地址
     */
    @BindView(R.id.tv_xcdz)
    TextView tvXcdz;
    /**
     * 卸车详细地址
     */
    @BindView(R.id.tv_xcxxdz)
    TextView tvXcxxdz;
    /**
     * 货物总价
     */
    @BindView(R.id.tv_goods_total_price)
    TextView tvGoodsTotalPrice;
    /**
     * 备注
     */
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * 底部按钮
     */
    @BindView(R.id.btn_bottom)
    Button btnBottom;

    /**
     * 开始时间组
     */
    @BindView(R.id.ll_kssj_group)
    LinearLayout llKssjGroup;

    /**
     * 我的报价组
     */
    @BindView(R.id.ll_wdbj_group)
    LinearLayout llWdbjGroup;
    /**
     * Read from the "id" intent extra in initView and sent as the "qkId" parameter of every detail
     * request.
     */
    private String bidId;


    /**
     * Set only after a successful bid; makes the back button call setResult(RESULT_OK) before
     * finishing.
     */
    private boolean hasChanged = false;
    /**
     * Entity from the latest detail response; onClick needs it non-null to open the bid dialog,
     * and otherwise shows a toast.
     */
    private BiddingBuildingBlocksDetailEntity bidDetail;
    /**
     * 保留两位小数的格式化
     */
    private DecimalFormat priceFormat = new DecimalFormat("#.##");
    /**
     * Non-null only while a countdown runs; cancelCountDown cancels it and nulls it, so a reload
     * never leaves two timers writing to the button.
     */
    private CountDownTimer countDownTimer;
    // 当前服务器时间，用于计算竞价截止倒计时
    public long serverTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_gypsum_mortar_detail);

        // Must run after setContentView so the bound views exist, and before initView, which uses
        // them.
        ButterKnife.bind(this);
        initView();

    }

    /**
     * Does nothing when no timer is running, so it can be called before every rebind and again on
     * destroy.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer first so no later tick or finish updates views after the activity is
        // destroyed.
        cancelCountDown();
        super.onDestroy();
        bidDetail = null;
        priceFormat = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate refreshes status and prices each time the
        // screen returns; bidId was already set in onCreate.
        loadDetail();

    }

    private void loadDetail() {
        // The loading dialog is dismissed at the start of handleData.
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        ((PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.BIDDING_DETAIL)
                .params("qkId", bidId))
                .execute(new AbstractResponseCallback(this) {

                    @Override
                    public void handleData(String json) {
                        LoadingManager.getInstance().dismiss();
                        ResponseBiddingBuildingBlocksDetailEntity response = (ResponseBiddingBuildingBlocksDetailEntity) JsonUtils.fromJson(json, ResponseBiddingBuildingBlocksDetailEntity.class);
                        // When the response or its data is null, nothing is rebound and the views
                        // keep what they showed before.
                        if (response != null && response.getData() != null) {
                            bidDetail = response.getData().getObj();
                            // One second is added to sysdate; startCountDown subtracts serverTime
                            // from the bid end, e.g. sysdate 10000 and end 70000 give serverTime
                            // 11000 and a 59000 ms countdown.
                            serverTime = response.sysdate + 1000;
                            // Cancels the previous load's timer before bindEntity may start a new
                            // one.
                            cancelCountDown();
                            bindEntity(response.getData().getObj());
                        }
                    }
                });
    }


    /**
     * Runs once from onCreate; the "id" extra read here is what the first loadDetail in onResume
     * sends.
     */
    public void initView() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("详情");
        bidId = getIntent().getStringExtra("id");
    }


    private void bindEntity(BiddingBuildingBlocksDetailEntity entity) {
        updateStatus(entity);
        // The row shows when either own price or own price TP is positive, but only own price is
        // printed, e.g. ownPrice 0 and TP 5 show the row with "未报价".
        if (entity.getOwnPrice() > 0 || entity.getOwnPriceTP() > 0) {
            llWdbjGroup.setVisibility(View.VISIBLE);
            if (entity.getOwnPrice() > 0) {
                // "#.##" drops trailing zeros and keeps at most two decimals, e.g. 120.50 becomes
                // "120.5" followed by "元/" and getFhzlLxMc().
                tvMyPrice.setText(priceFormat.format(entity.getOwnPrice()) + "元/" + entity.getFhzlLxMc());
            } else {
                tvMyPrice.setText("未报价");
            }
        } else {
            llWdbjGroup.setVisibility(View.GONE);
        }

        tvGoodsType.setText(entity.getHwlx());
        tvGoodsName.setText(entity.getGoodsinfo());
        tvKhmc.setText(entity.getKhm());
        // Qyd is rewritten in the entity itself: spaces are removed, then slashes become spaces,
        // e.g. "A / B/C" → "A/B/C" → "A B C"; null or empty is left as is.
        if (!TextUtils.isEmpty(entity.getQyd())) {
            entity.setQyd(entity.getQyd()
                    .replace(" ", "")
                    .replace("/", " "));
        }
        tvZhdz.setText(entity.getQyd());
        // Mdd only has slashes replaced, so existing spaces stay, e.g. "A /B" → "A  B".
        if (!TextUtils.isEmpty(entity.getMdd())) {
            entity.setMdd(entity.getMdd().replace("/", " "));

        }

        tvXcdz.setText(entity.getMdd());
        tvXcxxdz.setText(entity.getMddjtdz());
        // A zero or negative current price shows "未公布" instead of a formatted price.
        if (entity.getPriceNow() > 0) {
            tvGoodsTotalPrice.setText(priceFormat.format(entity.getPriceNow()) + "元/" + entity.getFhzlLxMc());
        } else {
            tvGoodsTotalPrice.setText("未公布");
        }
        tvRemark.setText(entity.getBz());
        // Linkify runs on the remark text just set, so it must follow setText.
        new ContactLinkHelper(this).linkify(tvRemark.getText().toString(), tvRemark);

    }


    /**
     * 根据实体设置单据状态
     *
     * @param entity
     */
    private void updateStatus(BiddingBuildingBlocksDetailEntity entity) {
        // A null or empty state, or any value other than "0" to "3", leaves status text, button
        // and start-time row as they were.
        if (!TextUtils.isEmpty(entity.getState())) {
            switch (entity.getState()) {
                case "0": {//竞标中
                    btnBottom.setVisibility(View.VISIBLE);
                    llKssjGroup.setVisibility(View.VISIBLE);
                    tvOrderPublish.setText(ActivityUtil.formatDate(entity.getBiddingStart()));
                    // Only when both own prices are zero is the button made clickable and the
                    // countdown started; otherwise it is greyed out with its listener removed.
                    if (entity.getOwnPrice() == 0 && entity.getOwnPriceTP() == 0) {
                        tvOrderStatus.setText("待竞价");
                        btnBottom.setOnClickListener(this);
                        btnBottom.setBackgroundResource(R.drawable.btn_selector);
                        startCountDown(entity.getBiddingEnd());
                    } else {
                        tvOrderStatus.setText("待筛选");
                        btnBottom.setText("待筛选");
                        btnBottom.setOnClickListener(null);
                        btnBottom.setBackgroundResource(R.drawable.bg_b_666666_circular);
                    }
                }
                break;

                // Final states "1", "2" and "3" all hide the start-time row and the button and
                // differ only in the status text.
                case "1": {//已中标
                    llKssjGroup.setVisibility(View.GONE);
                    btnBottom.setVisibility(View.GONE);
                    tvOrderStatus.setText("已中标");
                }
                break;

                case "2": {//未中标
                    llKssjGroup.setVisibility(View.GONE);
                    btnBottom.setVisibility(View.GONE);
                    tvOrderStatus.setText("未中标");
                }
                break;

                case "3": {//已结束
                    llKssjGroup.setVisibility(View.GONE);
                    btnBottom.setVisibility(View.GONE);
                    tvOrderStatus.setText("已结束");
                }
                break;
            }
        }
    }


    /**
     * 竞标
     */
    private void showBidDialog(String id, String mlevel, String fhzlLxMc) {
        GypsumMortarBidDialog bidDialog = new GypsumMortarBidDialog(this);
        // The unit label passed in already carries the "元/" prefix added by onClick.
        bidDialog.init(this, id, mlevel, fhzlLxMc);
        bidDialog.setClickCallback(new GypsumMortarBidDialog.ClickCallback() {
            @Override
            public void onResult(Dialog dialog, boolean state) {
                // A false result does nothing, so the dialog stays open.
                if (state) {
                    dialog.dismiss();
                    hasChanged = true;
                    // RESULT_OK is set right away, and the reload lets updateStatus switch to
                    // "待筛选" once the server reports an own price.
                    setResult(RESULT_OK);
                    loadDetail();
                }
            }
        });
        // Back press and outside touches do not close the dialog.
        bidDialog.setCancelable(false);
        bidDialog.show();
    }


    @OnClick({
            R.id.iv_title_back,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                // Reports RESULT_OK only if a bid succeeded during this visit.
                if (hasChanged) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This branch is reachable only while the button's listener is this activity, which
            // updateStatus sets only for state "0" with no own price.
            case R.id.btn_bottom: {
                if (bidDetail != null) {
                    showBidDialog(bidDetail.getId(), bidDetail.getMlevel(), "元/" + bidDetail.getFhzlLxMc());
                } else {
                    ToastUtil.showText("数据缺失，请重新打开页面重试");
                }
            }
            break;
        }
    }

    public void startCountDown(long endTimeMillis) {
        // Uses the serverTime fixed at the last load, not the device clock, so the countdown
        // depends on when the screen was last refreshed.
        long remainMillis = endTimeMillis - serverTime;
        cancelCountDown();
        // Zero or negative remaining time goes straight to the finished look without starting a
        // timer.
        if (remainMillis > 0) {
            // The timer ticks once per second for the whole remaining time.
            countDownTimer = new CountDownTimer(remainMillis, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    if (btnBottom != null) {
                        String countdown = "报价（距截止：" + ActivityUtil.formatCountdown(millisUntilFinished) + "）";
                        SpannableString span = new SpannableString(countdown);
                        // The span covers index 2 to the end, so everything after the leading "报价"
                        // is drawn at 70% size.
                        span.setSpan(new RelativeSizeSpan(0.7f), 2, countdown.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        btnBottom.setText(span);
                    }
                }

                @Override
                public void onFinish() {
                    // Same end state as the already-expired branch below: "已结束", no listener,
                    // button hidden.
                    tvOrderStatus.setText("已结束");
                    btnBottom.setOnClickListener(null);
                    btnBottom.setVisibility(View.GONE);
                }
            };
            countDownTimer.start();
        } else {
            tvOrderStatus.setText("已结束");
            btnBottom.setOnClickListener(null);
            btnBottom.setVisibility(View.GONE);
        }
    }


}
