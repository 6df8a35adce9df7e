/*
 * Shows one bidding item, fetched by the id from the launching intent, and lets the user submit a
 * price while bidding is open. Each onResume calls loadDetail, which stores the entity and the
 * server time and then hands the data to showDetail. showDetail fills the fields and calls
 * updateOrderStatus, which uses the state code to decide what the bottom button does. In state "0"
 * with no own price, the button opens BiddingPriceDialog and a countdown to the bidding end runs
 * against serverTime. A successful bid sets bidSubmitted and reloads, and the title back button
 * then returns RESULT_OK.
 */
package com.norrifen.caldanix.activity.bidding;

import android.app.Activity;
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

import app.http.HttpRequests;
import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import app.util.file.ResourceUtils;
import app.util.toolkit.ToastUtil;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.util.ActivityUtil;
import app.ui.contact.ContactLinkHelper;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.bean.ResponseBiddingBuildingBlocksDetailEntity;
import com.norrifen.caldanix.bean.bidding.BiddingBuildingBlocksDetailEntity;
import com.norrifen.caldanix.views.dialogs.BiddingPriceDialog;

import java.text.DecimalFormat;

public class BiddingZYJQHNTBDetailActivity extends APPBaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_goods_info)
    LinearLayout llGoodsInfo;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_khmc)
    TextView tvKhmc;
    @BindView(R.id.ll_order_status)
    LinearLayout llOrderStatus;
    @BindView(R.id.tv_zhdz)
    TextView tvZhdz;
    @BindView(R.id.tv_xcdz)
    TextView tvXcdz;
    @BindView(R.id.tv_xcxxdz)
    TextView tvXcxxdz;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_bottom)
    Button btnBottom;

    @BindView(R.id.tv_order_publish)
    TextView tvOrderPublish;
    @BindView(R.id.ll_kssj_group)
    LinearLayout llKssjGroup;
    @BindView(R.id.tv_my_price)
    TextView tvMyPrice;
    @BindView(R.id.ll_wdbj_group)
    LinearLayout llWdbjGroup;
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
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;

    /**
     * Read from the intent extra "id" in initViews and sent to the server as the "qkId" parameter.
     */
    private String detailId;
    /**
     * Last loaded item, null until the first response arrives, which is why onClick checks it
     * before opening the dialog.
     */
    private BiddingBuildingBlocksDetailEntity detailEntity;

    private DecimalFormat preciseFormat = new DecimalFormat("#.####");
    /**
     * Keeps at most two decimals and drops trailing zeros, so 12.50 prints as "12.5" and 3.0 as
     * "3".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#.##");

    /**
     * The server's sysdate from the latest response plus 1000; the countdown is measured from this
     * value, not from the device clock.
     */
    public long serverTime;
    /**
     * At most one timer is kept; it is cancelled before each new render, inside startCountDown and
     * in onDestroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * Set only after a successful bid; the back button reads it to report RESULT_OK.
     */
    private boolean bidSubmitted = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The bottom button has this listener only while the item is in state "0" with no own
            // price.
            case R.id.btn_bottom:
                if (detailEntity != null) {
                    showBidDialog();
                } else {
                    ToastUtil.showText("数据缺失，请重新打开页面重试");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_zyjqhntb_detail);
        // Binding must happen before initViews, which touches the bound title views.
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer first so that onTick and onFinish cannot update views after the screen
        // is destroyed.
        cancelCountDown();
        super.onDestroy();
        detailEntity = null;
        preciseFormat = null;
        priceFormat = null;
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
        // Loading here rather than in onCreate refreshes the detail every time the screen comes
        // back to the front.
        loadDetail();
    }

    private void loadDetail() {
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        HttpRequests.getRefreshedRequest(ApiUrls.BIDDING_DETAIL)
                .params("qkId", detailId)
                .execute(new AbstractResponseCallback(BiddingZYJQHNTBDetailActivity.this) {
                    @Override
                    public void handleData(String json) {
                        LoadingManager.getInstance().dismiss();
                        ResponseBiddingBuildingBlocksDetailEntity responseEntity =
                                JsonUtils.fromJson(json, ResponseBiddingBuildingBlocksDetailEntity.class);
                        // If the response or its data is missing, nothing is updated and the
                        // previous entity and views remain.
                        if (responseEntity != null && responseEntity.getData() != null) {
                            detailEntity = responseEntity.getData().getObj();
                            serverTime = responseEntity.sysdate + 1000;
                            // Stops any timer from the last load, because states other than "0"
                            // start no new timer.
                            cancelCountDown();
                            showDetail(responseEntity.getData().getObj());
                        }
                    }
                });

    }

    private void initViews() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("详情");

        // onCreate runs before onResume, so the id is set before the first loadDetail sends it.
        detailId = getIntent().getStringExtra("id");
    }

    private void showDetail(BiddingBuildingBlocksDetailEntity detail) {
        updateOrderStatus(detail);

        //竞价情况
        if (detail.getOwnPrice() > 0 || detail.getOwnPriceTP() > 0) {
            // The group appears when either price is positive; if only ownPriceTP is positive, the
            // text reads "未报价".
            llWdbjGroup.setVisibility(View.VISIBLE);
            if (detail.getOwnPrice() > 0) {
                tvMyPrice.setText(priceFormat.format(detail.getOwnPrice()) + "元/" + detail.getFhzlLxMc());
            } else {
                tvMyPrice.setText("未报价");
            }
        } else {
            llWdbjGroup.setVisibility(View.GONE);
        }

        //基本信息
        tvGoodsType.setText(detail.getHwlx());
        tvGoodsName.setText(detail.getGoodsinfo());
        tvKhmc.setText(detail.getKhm());
        // Removes every space and then turns slashes into spaces, so "A / B/C" becomes "A B C";
        // the cleaned text is written back into the entity.
        if (!TextUtils.isEmpty(detail.getQyd())) {
            detail.setQyd(detail.getQyd().replace(" ", "").replace("/", " "));
        }
        tvZhdz.setText(detail.getQyd());

        // Only slashes are replaced here; spaces in the destination are kept.
        if (!TextUtils.isEmpty(detail.getMdd())) {
            detail.setMdd(detail.getMdd().replace("/", " "));
        }
        tvXcdz.setText(detail.getMdd());

        tvXcxxdz.setText(detail.getMddjtdz());

        // A current price of zero or less shows "未公布" instead of a number.
        if (detail.getPriceNow() > 0) {
            tvGoodsTotalPrice.setText(priceFormat.format(detail.getPriceNow()) + "元/" + detail.getFhzlLxMc());
        } else {
            tvGoodsTotalPrice.setText("未公布");
        }

        tvRemark.setText(detail.getBz());
        // Reads the text back from the view after setText, so links are found in the remark
        // exactly as shown.
        new ContactLinkHelper(this).linkify(tvRemark.getText().toString(), tvRemark);
    }

    private void updateOrderStatus(BiddingBuildingBlocksDetailEntity detail) {
        // A null or empty state changes no view, so the layout defaults or the previous render
        // stay.
        if (!TextUtils.isEmpty(detail.getState())) {
            switch (detail.getState()) {
                case "0":   //待竞价
                    btnBottom.setVisibility(View.VISIBLE);
                    llKssjGroup.setVisibility(View.VISIBLE);
                    tvOrderPublish.setText(ActivityUtil.formatDateTime(detail.getBiddingStart()));

                    // Both own prices at zero means this user has not bid yet, so the button is
                    // enabled and the countdown starts.
                    if (detail.getOwnPrice() == 0 && detail.getOwnPriceTP() == 0) {
                        //待竞价
                        tvOrderStatus.setText("待竞价");
                        btnBottom.setOnClickListener(this);
                        btnBottom.setBackgroundResource(R.drawable.btn_selector);
                        startCountDown(detail.getBiddingEnd());
                    } else {
                        // The user has already bid, so the button is disabled by removing its
                        // listener and giving it a grey background.
                        tvOrderStatus.setText("待筛选");
                        btnBottom.setText("待筛选");
                        btnBottom.setOnClickListener(null);
                        btnBottom.setBackgroundResource(R.drawable.bg_b_666666_circular);
                    }
                    break;
                case "2":   //未中标
                    llKssjGroup.setVisibility(View.GONE);
                    btnBottom.setVisibility(View.GONE);
                    tvOrderStatus.setText("未中标");
                    break;
                case "1":   //已中标
                    llKssjGroup.setVisibility(View.GONE);
                    btnBottom.setVisibility(View.GONE);
                    tvOrderStatus.setText("已中标");
                    break;
                case "3":   //已结束
                    llKssjGroup.setVisibility(View.GONE);
                    btnBottom.setVisibility(View.GONE);
                    tvOrderStatus.setText("已结束");
                    break;
                // Unknown state codes leave every view unchanged.
                default:
                    break;
            }
        }
    }

    private void showBidDialog() {
        BiddingPriceDialog priceDialog = new BiddingPriceDialog(this);
        // The dialog receives the item id, mlevel and fhzlLxMc, the same unit name that is shown
        // after prices.
        priceDialog.setPriceContext(this, detailEntity.getId(), detailEntity.getMlevel(), detailEntity.getFhzlLxMc());
        priceDialog.setPriceListener(new BiddingPriceDialog.PriceConfirmListener() {
            @Override
            public void onPriceConfirmed(Dialog dialog, boolean isSuccess) {
                // On failure the dialog stays open, and it cannot be dismissed by back press
                // because it is set not cancelable.
                if (isSuccess) {
                    dialog.dismiss();
                    bidSubmitted = true;
                    setResult(Activity.RESULT_OK);
                    // Reloads so that the state and own price shown come from the server again.
                    loadDetail();
                }
            }
        });
        priceDialog.setCancelable(false);
        priceDialog.show();
    }

    @OnClick({R.id.iv_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                if (bidSubmitted) {
                    setResult(Activity.RESULT_OK);
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * countDown is an absolute end time on the server clock, and the difference is used as
     * milliseconds. For example, an end of 1,000,060,000 against a serverTime of 1,000,000,000
     * gives 60,000, so the timer ticks each second for one minute. The remaining time is counted
     * from the moment of the last load.
     */
    public void startCountDown(long countDown) {
        long countDownMillis = countDown - serverTime;
        cancelCountDown();
        if (countDownMillis > 0) {
            countDownTimer = new CountDownTimer(countDownMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // 倒计时进行
                    if (btnBottom != null) {
                        String btnStr = "报价（距截止：" + ActivityUtil.formatCountdown(millisUntilFinished) + "）";
                        SpannableString spannableString = new SpannableString(btnStr);
                        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.7f);
                        // The span starts at index 2, so the first two characters "报价" keep full
                        // size and the countdown text after them is drawn at 70%.
                        spannableString.setSpan(sizeSpan, 2, btnStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        btnBottom.setText(spannableString);//显示倒计时
                    }
                }

                @Override
                public void onFinish() {
                    // 倒计时结束
                    tvOrderStatus.setText("已结束");
                    btnBottom.setOnClickListener(null);
                    btnBottom.setVisibility(View.GONE);
                }
            }.start();
        } else {
            // An end time at or before serverTime marks the item as ended immediately and starts
            // no timer.
            tvOrderStatus.setText("已结束");
            btnBottom.setOnClickListener(null);
            btnBottom.setVisibility(View.GONE);
        }

    }
}
