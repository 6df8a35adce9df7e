/*
 * Shows one bidding item's detail and lets this client place its own bid on it. Each onResume
 * calls loadDetail, which fetches the item by the intent's id and stores it with the server clock,
 * then hands it to bindEntity. bindEntity fills the price, address and remark views and calls
 * updateOrderStatus. That method sets the bottom button's state and, for an open item with no own
 * bid yet, starts a deadline countdown measured against the server clock. A successful bid in
 * BidDialog sets bidSubmitted and RESULT_OK and reloads, so the screen moves into its already-bid
 * state.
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
import com.norrifen.caldanix.bean.bidding.BiddingBuildingBlocksDetailGroupEntity;
import com.norrifen.caldanix.views.dialogs.BidDialog;

import java.text.DecimalFormat;

/**
 * 招标-蒸压砌块-详情
 *
 */
public class BiddingAutoclavedBrickDetailActivity extends APPBaseActivity implements View.OnClickListener {


    /**
     * 终端是否已经提交过竞标
     */
    private boolean bidSubmitted = false;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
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
    // ---------------------各种标号的价格---------------------------------------------------
    @BindView(R.id.tv_my_price_tp)
    TextView tvMyPriceTp;
    @BindView(R.id.ll_wdbj_group_tp)
    LinearLayout llWdbjGroupTp;
    @BindView(R.id.tv_goods_total_price_tp)
    TextView tvGoodsTotalPriceTp;

    @BindView(R.id.ll_wdbj_group_db)
    LinearLayout llWdbjGroupDb;
    @BindView(R.id.tv_my_price_db)
    TextView tvMyPriceDb;
    @BindView(R.id.tv_goods_total_price_db)
    TextView tvGoodsTotalPriceDb;
    /**
     * Last loaded item, read by onClick to open the bid dialog; null until the first response
     * arrives.
     */
    private BiddingBuildingBlocksDetailEntity detailEntity;
    /**
     * Read from the "id" intent extra in initViews and sent as the qkId parameter; onCreate runs
     * before onResume, so it is set before the first load.
     */
    private String detailId;

    /**
     * Server sysdate plus 1000 ms from the latest load; startCountDown uses it as "now", and it is
     * not advanced between loads.
     */
    public long serverTime;
    private DecimalFormat preciseFormat = new DecimalFormat("#.####");
    private DecimalFormat priceFormat = new DecimalFormat("#.##");
    private android.os.CountDownTimer countDownTimer; // 竞价截止倒计时

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_autoclaved_brick_detail);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer before teardown so onTick and onFinish no longer touch this activity's
        // views.
        cancelCountDown();
        super.onDestroy();
        detailEntity = null;
        preciseFormat = null;
        priceFormat = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from another screen, so the status and own
        // prices stay current.
        loadDetail();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void loadDetail() {
        // The loading indicator shown here is dismissed inside handleData.
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        HttpRequests.getRefreshedRequest(ApiUrls.BIDDING_DETAIL)
                .params("qkId", detailId)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String data) {
                        LoadingManager.getInstance().dismiss();
                        ResponseBiddingBuildingBlocksDetailEntity entity = JsonUtils.fromJson(data, ResponseBiddingBuildingBlocksDetailEntity.class);
                        if (entity != null && entity.getData() != null) {
                            detailEntity = entity.getData().getObj();
                            // Example: sysdate 940000 gives serverTime 941000, so a deadline of
                            // 1000000 leaves a 59000 ms countdown.
                            serverTime = entity.sysdate + 1000;
                            // The old timer must stop before rebinding; otherwise, if the new
                            // state does not start a countdown (for example, after bidding), the
                            // old timer would keep rewriting the button text.
                            cancelCountDown();
                            bindEntity(entity.getData().getObj());
                        }
                    }
                });
    }

    private void initViews() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("详情");
        detailId = getIntent().getStringExtra("id");
    }

    private void bindEntity(BiddingBuildingBlocksDetailEntity entity) {
        updateOrderStatus(entity);
        // 报价显示
        if (entity.getOwnPrice() > 0.0 || entity.getOwnPriceTP() > 0 || entity.getOwnPriceDB() > 0) {
            llWdbjGroup.setVisibility(View.VISIBLE);
            llWdbjGroupTp.setVisibility(View.VISIBLE);
            llWdbjGroupDb.setVisibility(View.VISIBLE);
            if (entity.getOwnPrice() > 0) {
                tvMyPrice.setText(priceFormat.format(entity.getOwnPrice()) + "元/" + entity.getFhzlLxMc());
            } else {
                tvMyPrice.setText("未报价");
            }
            if (entity.getOwnPriceTP() > 0) {
                tvMyPriceTp.setText(priceFormat.format(entity.getOwnPriceTP()) + "元/" + entity.getFhzlLxMc());
            } else {
                tvMyPriceTp.setText("未报价");
            }
            if (entity.getOwnPriceDB() > 0) {
                tvMyPriceDb.setText(priceFormat.format(entity.getOwnPriceDB()) + "元/" + entity.getFhzlLxMc());
            } else {
                tvMyPriceDb.setText("未报价");
            }
        } else {
            llWdbjGroup.setVisibility(View.GONE);
            llWdbjGroupTp.setVisibility(View.GONE);
            llWdbjGroupDb.setVisibility(View.GONE);
        }
        tvGoodsType.setText(entity.getHwlx());
        tvGoodsName.setText(entity.getGoodsinfo());

        tvKhmc.setText(entity.getKhm());
        if (!TextUtils.isEmpty(entity.getQyd())) {
            // Strips all spaces, then turns slashes into spaces, and writes the result back into
            // the entity; "A / B" becomes "A B".
            entity.setQyd(entity.getQyd().replace(" ", "").replace("/", " "));
        }
        tvZhdz.setText(entity.getQyd());
        if (!TextUtils.isEmpty(entity.getMdd())) {
            // Only slashes are replaced here and spaces are kept, so "A / B" becomes "A   B".
            entity.setMdd(entity.getMdd().replace("/", " "));
        }
        tvXcdz.setText(entity.getMdd());
        tvXcxxdz.setText(entity.getMddjtdz());
        // 此处是三种级别的蒸压加气混凝土砌块的价格
        if (entity.getPriceNow() > 0) {
            tvGoodsTotalPrice.setText(priceFormat.format(entity.getPriceNow()) + "元/" + entity.getFhzlLxMc());
        } else {
            tvGoodsTotalPrice.setText("未公布");
        }
        if (entity.getPriceNowTP() > 0) {
            tvGoodsTotalPriceTp.setText(priceFormat.format(entity.getPriceNowTP()) + "元/" + entity.getFhzlLxMc());
        } else {
            tvGoodsTotalPriceTp.setText("未公布");
        }
        if (entity.getPriceNowDb() > 0) {
            tvGoodsTotalPriceDb.setText(priceFormat.format(entity.getPriceNowDb()) + "元/" + entity.getFhzlLxMc());
        } else {
            tvGoodsTotalPriceDb.setText("未公布");
        }
        // 备注信息
        tvRemark.setText(entity.getBz());
        ContactLinkHelper linkHelper = new ContactLinkHelper(this);
        // Reads the remark back from the view after setText, so it works on the same text the user
        // sees.
        linkHelper.linkify(tvRemark.getText().toString(), tvRemark);

    }

    private void updateOrderStatus(BiddingBuildingBlocksDetailEntity entity) {
        // A null or empty state, or any value other than "0" to "3", leaves the button and status
        // views as the layout or the previous bind left them.
        if (!TextUtils.isEmpty(entity.getState())) {
            switch (entity.getState()) {
                case "0": // 待竞价
                    // Only the open state shows the bottom button and the start-time group.
                    btnBottom.setVisibility(View.VISIBLE);
                    llKssjGroup.setVisibility(View.VISIBLE);
                    tvOrderPublish.setText(ActivityUtil.formatDate(entity.getBiddingStart()));
                    // A bid at any of the main, TP or DB grades counts as "already bid" and
                    // disables the button without starting the countdown.
                    if (entity.getOwnPrice() != 0 || entity.getOwnPriceTP() != 0 || entity.getOwnPriceDB() != 0) {// 已经报价了
                        tvOrderStatus.setText("待筛选");
                        btnBottom.setText("待筛选");
                        btnBottom.setOnClickListener(null);
                        btnBottom.setBackgroundResource(R.drawable.bg_b_666666_circular);
                    } else { // 未报价
                        tvOrderStatus.setText("待竞价");
                        btnBottom.setOnClickListener(this);
                        btnBottom.setBackgroundResource(R.drawable.btn_selector);
                        startCountDown(entity.getBiddingEnd());
                    }
                    break;
                // States 1 to 3 all hide the button and the start-time group and differ only in
                // the status label.
                case "1": // 已中标
                    llKssjGroup.setVisibility(View.GONE);
                    btnBottom.setVisibility(View.GONE);
                    tvOrderStatus.setText("已中标");
                    break;
                case "2": // 未中标
                    llKssjGroup.setVisibility(View.GONE);
                    btnBottom.setVisibility(View.GONE);
                    tvOrderStatus.setText("未中标");
                    break;
                case "3":// 已结束
                    llKssjGroup.setVisibility(View.GONE);
                    btnBottom.setVisibility(View.GONE);
                    tvOrderStatus.setText("已结束");
                    break;
            }
        }
    }

    private void showBidDialog(String ydId, String mLevel, String unit) {
        BidDialog dialog = new BidDialog(this);
        dialog.setData(this, ydId, mLevel, unit);
        dialog.setCallback(new BidDialog.OnBidConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog, boolean isSuccess) {
                // On failure the dialog stays open; because it is not cancelable, the user must
                // close it through its own controls.
                if (isSuccess) {
                    dialog.dismiss();
                    bidSubmitted = true;
                    // The result is set immediately, so any later close still reports the bid; the
                    // reload then shows the already-bid state.
                    setResult(RESULT_OK);
                    loadDetail();
                }
            }
        });
        // Back presses and outside touches do not close the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_bottom) {// 报价
            if (detailEntity != null) {
                // The unit is passed pre-built as "元/" plus the item's unit name, matching how
                // prices are labelled on this screen.
                showBidDialog(detailEntity.getId(), detailEntity.getMlevel(), "元/" + detailEntity.getFhzlLxMc());
            } else {
                // Reached when the button is tapped before the first response has set
                // detailEntity.
                ToastUtil.showText("数据缺失，请重新打开页面重试");
            }
        }
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_title_back) {
            // Sets RESULT_OK again on leaving, so the caller sees the bid even if another result
            // was set later.
            if (bidSubmitted) {
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    // -----------------------------------倒计时------------------------------------------------------------------------------------------------------------

    public void startCountDown(long endTime) {

        // Time left is the deadline minus the server time from the last load, not the device
        // clock; a zero or negative value takes the closed branch below.
        long timeInterval = endTime - BiddingAutoclavedBrickDetailActivity.this.serverTime;
        cancelCountDown();
        if (timeInterval > 0) {
            // Ticks every 1000 ms and rebuilds the button label on each tick.
            countDownTimer = new android.os.CountDownTimer(timeInterval, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Guards against view fields that unbind has already cleared.
                    if(btnBottom != null){
                        String mStvOrderPrice = "报价（距截止：" + ActivityUtil.formatCountdown(millisUntilFinished) + "）";
                        SpannableString spanString = new SpannableString(mStvOrderPrice);
                        RelativeSizeSpan textSizeWeight = new RelativeSizeSpan(0.7f);
                        // The span starts at index 2, so the leading "报价" keeps full size and the
                        // countdown text after it is drawn at 70%.
                        spanString.setSpan(textSizeWeight, 2, mStvOrderPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        btnBottom.setText(spanString);
                    }
                }

                @Override
                public void onFinish() {
                    // When the deadline passes while the screen is open, it gives the same closed
                    // result as the branch below.
                    tvOrderStatus.setText("已结束");
                    btnBottom.setOnClickListener(null);
                    btnBottom.setVisibility(View.GONE);
                }
            };
            countDownTimer.start();

        } else { // 已结束
            tvOrderStatus.setText("已结束");
            btnBottom.setOnClickListener(null);
            btnBottom.setVisibility(View.GONE);
        }

    }


}
