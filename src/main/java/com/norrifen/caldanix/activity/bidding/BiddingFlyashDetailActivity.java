/*
 * Shows one bid record and lets the user submit a quote for it. The record id comes from the
 * launching intent, and each resume posts it to the detail endpoint. The reply is parsed into an
 * entity that drives the status area, price rows, addresses and remark, and sets whether the
 * bottom quote button is live. While a record is open with no quote from this user, a countdown to
 * the bidding end uses the server clock from the reply. A quote submitted through the dialog marks
 * the result as changed and reloads the page.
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

import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import app.util.file.ResourceUtils;
import app.http.HttpRequests;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.util.ActivityUtil;
import app.ui.contact.ContactLinkHelper;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.bean.ResponseBiddingBuildingBlocksDetailEntity;
import com.norrifen.caldanix.bean.bidding.BiddingBuildingBlocksDetailEntity;
import com.norrifen.caldanix.bean.bidding.BiddingBuildingBlocksDetailGroupEntity;
import com.norrifen.caldanix.views.dialogs.FlyAshBidDialog;
import app.util.toolkit.ToastUtil;

import java.text.DecimalFormat;

public class BiddingFlyashDetailActivity extends APPBaseActivity implements View.OnClickListener {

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
    TextView tvGoodsTotalPriceTp;//参考价格

    /**
     * The single live countdown; every path that starts a new one first goes through
     * cancelCountDown, so two timers never write to the button at once.
     */
    private CountDownTimer countDownTimer;
    /**
     * Last successfully loaded record; it stays null until the first reply arrives, and onClick
     * refuses to open the quote dialog while it is null.
     */
    private BiddingBuildingBlocksDetailEntity detailEntity;
    /**
     * Set once a quote has gone through, so the title back button can still report RESULT_OK when
     * it closes the page.
     */
    private boolean resultChanged = false;
    /**
     * Server time in milliseconds taken from the last reply (its sysdate plus 1000);
     * startCountDown measures the remaining time from this, not from the device clock.
     */
    public long serverTime;

    /**
     * Record id read from the intent extra "id" and sent to the server as "qkId".
     */
    private String biddingId;

    private DecimalFormat preciseFormat = new DecimalFormat("#.####");

    /**
     * Shows at most two decimals and drops trailing zeros, so 30.0 prints as "30" and 12.5 as
     * "12.5".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#.##");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_flyash_detail);
        ButterKnife.bind(this);
        // initTitle also reads biddingId, and this has to happen here because onResume, which runs
        // after onCreate, sends that id in its first request.
        initTitle();
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before teardown so its ticks no longer reach the views.
        cancelCountDown();
        super.onDestroy();
        detailEntity = null;
        preciseFormat = null;
        priceFormat = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched on every resume, not once in onCreate, so returning to the page
        // shows the current bid state.
        loadDetail();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Shows the loading overlay and posts the record id; the overlay is dismissed on both success
     * and error.
     */
    private void loadDetail() {
        LoadingManager.getInstance().show(this,
                ResourceUtils.getString(R.string.loading_02));
        ((PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.BIDDING_DETAIL)
                .params("qkId", biddingId))
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String s) {
                        LoadingManager.getInstance().dismiss();
                        ResponseBiddingBuildingBlocksDetailEntity detailEntity = JsonUtils.fromJson(s, ResponseBiddingBuildingBlocksDetailEntity.class);
                        // An unparsable reply or one without data leaves the previous screen and
                        // entity as they were, with the overlay already gone.
                        if (detailEntity != null && detailEntity.getData() != null) {
                            BiddingFlyashDetailActivity.this.detailEntity = detailEntity.getData().getObj();
                            // For example, with sysdate 1,000,000 and biddingEnd 1,066,000,
                            // serverTime becomes 1,001,000 and the countdown later starts at
                            // 65,000 ms.
                            serverTime = detailEntity.sysdate + 1000;
                            // The old timer is dropped before the new state is drawn, because a
                            // record that is no longer open never starts a new timer.
                            cancelCountDown();
                            showDetail(detailEntity.getData().getObj());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingManager.getInstance().dismiss();
                    }
                });
    }

    private void initTitle() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("详情");
        biddingId = getIntent().getStringExtra("id");
    }

    private void showDetail(BiddingBuildingBlocksDetailEntity detailEntity) {
        updateStatus(detailEntity);
        // Both price rows appear together as soon as either quote is positive; a zero or negative
        // quote in a visible row shows the no-quote text.
        if (detailEntity.getOwnPrice() > 0 || detailEntity.getOwnPriceTP() > 0) {
            llWdbjGroup.setVisibility(View.VISIBLE);
            llWdbjGroupTp.setVisibility(View.VISIBLE);
            if (detailEntity.getOwnPrice() > 0) {
                tvMyPrice.setText(priceFormat.format(detailEntity.getOwnPrice()) + "元/" + detailEntity.getFhzlLxMc());
            } else {
                tvMyPrice.setText("未报价");
            }
            if (detailEntity.getOwnPriceTP() > 0) {
                tvMyPriceTp.setText(priceFormat.format(detailEntity.getOwnPriceTP()) + "元/" + detailEntity.getFhzlLxMc());
            } else {
                tvMyPriceTp.setText("未报价");
            }

        } else {
            llWdbjGroup.setVisibility(View.GONE);
            llWdbjGroupTp.setVisibility(View.GONE);
        }
        tvGoodsType.setText(detailEntity.getHwlx());
        tvGoodsName.setText(detailEntity.getGoodsinfo());
        tvKhmc.setText(detailEntity.getKhm());

        // Removes spaces and then turns each "/" into a space, so "A / B/C" becomes "A B C".
        if (!TextUtils.isEmpty(detailEntity.getQyd())) {
            detailEntity.setQyd(detailEntity.getQyd().replace(" ", "").replace("/", " "));
        }
        tvZhdz.setText(detailEntity.getQyd());

        // Only "/" is replaced here; spaces are kept, so "A / B" becomes "A   B".
        if (!TextUtils.isEmpty(detailEntity.getMdd())) {
            detailEntity.setMdd(detailEntity.getMdd().replace("/", " "));
        }
        tvXcdz.setText(detailEntity.getMdd());
        tvXcxxdz.setText(detailEntity.getMddjtdz());
        // The reference price shows only when positive; otherwise the not-published text is shown.
        if (detailEntity.getPriceNowTP() > 0) {
            tvGoodsTotalPriceTp.setText(priceFormat.format(detailEntity.getPriceNowTP()) + "元/" + detailEntity.getFhzlLxMc());
        } else {
            tvGoodsTotalPriceTp.setText("未公布");
        }

        tvRemark.setText(detailEntity.getBz());

        // The remark is set first, then its plain text is handed back to the helper together with
        // the same view.
        ContactLinkHelper contactLinkHelper = new ContactLinkHelper(this);
        contactLinkHelper.linkify(tvRemark.getText().toString(), tvRemark);
    }


    /**
     * Maps state "0" to an open bid and "1", "2" and "3" to closed results that hide both the
     * button and the start-time group; an empty or unknown state changes nothing.
     */
    private void updateStatus(BiddingBuildingBlocksDetailEntity detailEntity) {
        if (!TextUtils.isEmpty(detailEntity.getState())) {
            switch (detailEntity.getState()) {
                case "0":
                    btnBottom.setVisibility(View.VISIBLE);
                    llKssjGroup.setVisibility(View.VISIBLE);
                    tvOrderPublish.setText(ActivityUtil.formatDate(detailEntity.getBiddingStart()));

                    // A record counts as unquoted only when both quotes are exactly zero; only
                    // then is the button wired to this activity and the countdown started.
                    if (detailEntity.getOwnPrice() == 0 && detailEntity.getOwnPriceTP() == 0) {
                        tvOrderStatus.setText("待竞价");
                        btnBottom.setOnClickListener(this);
                        btnBottom.setBackgroundResource(R.drawable.btn_selector);
                        //倒计时
                        this.startCountDown(detailEntity.getBiddingEnd());
                    } else {
                        tvOrderStatus.setText("待筛选");
                        btnBottom.setText("待筛选");
                        // After quoting, the button stays visible but has no listener and a grey
                        // background.
                        btnBottom.setOnClickListener(null);
                        btnBottom.setBackgroundResource(R.drawable.bg_b_666666_circular);
                    }

                    break;
                case "1":
                    llKssjGroup.setVisibility(View.GONE);
                    btnBottom.setVisibility(View.GONE);
                    tvOrderStatus.setText("已中标");
                    break;
                case "2":
                    llKssjGroup.setVisibility(View.GONE);
                    btnBottom.setVisibility(View.GONE);
                    tvOrderStatus.setText("未中标");
                    break;
                case "3":
                    llKssjGroup.setVisibility(View.GONE);
                    btnBottom.setVisibility(View.GONE);
                    tvOrderStatus.setText("已结束");
                    break;
            }
        }
    }

    /**
     * The third argument already carries the unit prefix, for example "元/" plus the unit name,
     * which onClick builds.
     */
    private void showBidDialog(String ydId, String level, String fhzlLxMc) {
        FlyAshBidDialog dialog = new FlyAshBidDialog(this);
        dialog.init(this, ydId, level, fhzlLxMc);
        dialog.setClickCallback(new FlyAshBidDialog.ClickCallback() {
            @Override
            public void onResult(final Dialog dialog, boolean needReloadData) {
                // When the dialog reports needReloadData as false it is left open, and the page
                // does not reload.
                if (needReloadData) {
                    dialog.dismiss();
                    resultChanged = true;
                    setResult(RESULT_OK);
                    loadDetail();
                }
            }
        });
        // The dialog cannot be dismissed with back or an outside tap, so it closes only through
        // its own callback.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only the bottom button routes here, through setOnClickListener(this) in updateStatus.
        if (v.getId() == R.id.btn_bottom) {
            if (detailEntity != null) {
                showBidDialog(detailEntity.getId(), detailEntity.getMlevel(), "元/" + detailEntity.getFhzlLxMc());
            } else {
                ToastUtil.showText("数据缺失，请重新打开页面重试");
            }
        }
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                // RESULT_OK was already set in the dialog callback; it is set again here before
                // finishing.
                if (resultChanged) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
        }
    }

    /**
     * 倒计时
     */
    public void startCountDown(long orderEndTime) {
        // A zero or negative remaining time skips the timer and closes the button at once, the
        // same as a finished countdown.
        long countDown = orderEndTime - serverTime;
        cancelCountDown();
        if (countDown > 0) {
            // Ticks once per second; each tick receives the milliseconds left, for example 65,000
            // on the first tick.
            countDownTimer = new CountDownTimer(countDown, 1000) {
                @Override
                public void onTick(long l) {
                    // Guards against ticks that arrive after the views have been cleared.
                    if (btnBottom != null) {
                        String content = "报价（距截止：" + ActivityUtil.formatCountdown(l) + "）";
                        SpannableString spannableString = new SpannableString(content);
                        // Text from index 2 to the end is drawn at 70% size, so only the first two
                        // characters keep the full size.
                        spannableString.setSpan(new RelativeSizeSpan(0.7f), 2, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        btnBottom.setText(spannableString);
                    }
                }

                // On expiry the status shows the ended text and the button is removed, but nothing
                // is reloaded from the server.
                @Override
                public void onFinish() {
                    //结束
                    tvOrderStatus.setText("已结束");
                    btnBottom.setOnClickListener(null);
                    btnBottom.setVisibility(View.GONE);
                }
            };
            countDownTimer.start();
        } else {
            //结束
            tvOrderStatus.setText("已结束");
            btnBottom.setOnClickListener(null);
            btnBottom.setVisibility(View.GONE);
        }
    }


}
