/*
 * Shows one bidding record's details and lets the user submit a price while bidding is open.
 * onResume calls loadDetail, which posts the record id from the launching intent, stores the
 * parsed entity and a server time base, then fillData fills the fields while updateStatus picks
 * the status text and bottom button from the state code. For an open record with no own price,
 * startCountDown runs a one-second timer against server time and hides the button when it expires.
 * A successful bid from the dialog marks bidSubmitted, sets RESULT_OK and reloads, so the caller
 * can see the change.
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
import com.lzy.okgo.request.PostRequest;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.util.ActivityUtil;
import app.ui.contact.ContactLinkHelper;

import com.ralmevan.basics.entity.CommenResponse;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.bean.ResponseBiddingBuildingBlocksDetailEntity;
import com.norrifen.caldanix.bean.bidding.BiddingBuildingBlocksDetailEntity;
import com.norrifen.caldanix.bean.bidding.BiddingBuildingBlocksDetailGroupEntity;
import com.norrifen.caldanix.views.dialogs.DrySlagBidDialog;

import java.text.DecimalFormat;

public class BiddingDrySlagDetailActivity extends APPBaseActivity implements View.OnClickListener {

    /**
     * Read from the intent extra "id" in initViews and sent as the qkId parameter; null if the
     * extra is absent.
     */
    private String bidId;
    /**
     * Latest entity from loadDetail; onClick needs it non-null to open the dialog, and onDestroy
     * clears it.
     */
    private BiddingBuildingBlocksDetailEntity detailEntity;

    /**
     * Set once a bid succeeds so the back button also returns RESULT_OK before finishing.
     */
    private boolean bidSubmitted = false;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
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
    @BindView(R.id.tv_goods_total_price)
    TextView tvGoodsTotalPrice;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.btn_bottom)
    Button btnBottom;
    @BindView(R.id.ll_wdbj_group)
    LinearLayout llWdbjGroup;
    @BindView(R.id.ll_kssj_group)
    LinearLayout llKssjGroup;

    /**
     * At most one timer is held; cancelCountDown stops and drops it before a new one starts and on
     * destroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * Server sysdate plus 1000, refreshed on each load; startCountDown subtracts it from the end
     * time, so the countdown follows server time rather than the device clock.
     */
    public long serverTimeOffset;
    /**
     * Up to two decimals with trailing zeros dropped: 12.50 prints as "12.5" and 30.0 as "30".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#.##");

    /**
     * A second call finds the field null and does nothing, so callers need no check of their own.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * Runs on every onResume and after each successful bid; on a parsed response with data it
     * replaces detailEntity, refreshes the time base, stops any running timer and redraws.
     */
    private void loadDetail() {
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));


        PostRequest request = HttpRequests.getRefreshedRequest(ApiUrls.BIDDING_DETAIL).params("qkId", bidId);
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String result) {
                // Dismissed before parsing, so the overlay closes even when the response carries
                // no data.
                LoadingManager.getInstance().dismiss();
                ResponseBiddingBuildingBlocksDetailEntity response = JsonUtils.fromJson(result,
                        ResponseBiddingBuildingBlocksDetailEntity.class);
                if (response != null && response.getData() != null) {
                    detailEntity = response.getData().getObj();
                    serverTimeOffset = response.sysdate + 1000;
                    // updateStatus may start a new timer, so the old one must stop first or two
                    // timers would write to the same button.
                    cancelCountDown();
                    fillData(response.getData().getObj());
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_dry_slag_detail);
        //绑定
        ButterKnife.bind(this);
        // Runs after bind because it touches the bound views.
        initViews();

    }

    private void initViews() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("详情");
        bidId = getIntent().getStringExtra("id");
    }


    /**
     * 填充数据
     */
    private void fillData(BiddingBuildingBlocksDetailEntity obj) {
        // Status goes first so the button and timer are settled before the fields are filled.
        updateStatus(obj);
        // The row shows when either own price is positive, but only OwnPrice is printed; OwnPrice
        // 0 with OwnPriceTP 5 shows the row with "未报价".
        if (obj.getOwnPrice() > 0 || obj.getOwnPriceTP() > 0) {
            llWdbjGroup.setVisibility(View.VISIBLE);
            if (obj.getOwnPrice() > 0) {
                tvMyPrice.setText(priceFormat.format(obj.getOwnPrice()) + "元/" + obj.getFhzlLxMc());
            } else {
                tvMyPrice.setText("未报价");
            }
        } else {
            llWdbjGroup.setVisibility(View.GONE);
        }
        tvGoodsType.setText(obj.getHwlx());
        tvGoodsName.setText(obj.getGoodsinfo());
        tvKhmc.setText(obj.getKhm());
        // Qyd loses all spaces, then each slash becomes a space: "A / B/C" turns into "A B C". Mdd
        // only swaps slashes. Both results are written back into the entity.
        if (!TextUtils.isEmpty(obj.getQyd())) {
            obj.setQyd(obj.getQyd().replace(" ", "").replace("/", " "));
        }
        tvZhdz.setText(obj.getQyd());
        if (!TextUtils.isEmpty(obj.getMdd())) {
            obj.setMdd(obj.getMdd().replace("/", " "));
        }
        tvXcdz.setText(obj.getMdd());
        tvXcxxdz.setText(obj.getMddjtdz());
        // A zero or negative current price shows the "未公布" placeholder instead of a number.
        if (obj.getPriceNow() > 0) {
            tvGoodsTotalPrice.setText(priceFormat.format(obj.getPriceNow()) + "元/" + obj.getFhzlLxMc());
        } else {
            tvGoodsTotalPrice.setText("未公布");
        }
        tvRemark.setText(obj.getBz());
        //处理链接文本

        ContactLinkHelper contactLinkHelper = new ContactLinkHelper(this);
        // Reads the remark back from the view so the links are built on exactly the text just set.
        contactLinkHelper.linkify(tvRemark.getText().toString(), tvRemark);
    }


    /**
     * 更新状态
     */
    private void updateStatus(BiddingBuildingBlocksDetailEntity obj) {
        //0 待竞价/待筛选 1 已中标 2 未中标 3 已结束
        if (!TextUtils.isEmpty(obj.getState())) {
            String state = obj.getState();
            // An empty state skips the switch, and codes other than "0" to "3" match no case,
            // leaving the views as they were.
            switch (state) {
                case "0":
                    btnBottom.setVisibility(View.VISIBLE);
                    llKssjGroup.setVisibility(View.VISIBLE);
                    tvOrderPublish.setText(ActivityUtil.formatDate(obj.getBiddingStart()));
                    // Any nonzero own price means a bid is already in: the button is greyed, loses
                    // its listener and no timer runs. Otherwise the button becomes clickable and
                    // the timer supplies its label.
                    if (obj.getOwnPrice() != 0 || obj.getOwnPriceTP() != 0) {
                        tvOrderStatus.setText("待筛选");
                        btnBottom.setText("待筛选");
                        btnBottom.setOnClickListener(null);
                        btnBottom.setBackgroundResource(R.drawable.bg_b_666666_circular);
                    } else {
                        tvOrderStatus.setText("待竞价");
                        btnBottom.setOnClickListener(this);
                        btnBottom.setBackgroundResource(R.drawable.btn_selector);
                        startCountDown(obj.getBiddingEnd());
                    }
                    break;
                case "1":
                    // States 1 to 3 hide the start-time row and the button; the button keeps any
                    // listener, but a hidden button takes no taps.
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
     * The dialog cannot be cancelled by the back key or an outside tap; this callback closes it
     * only when the result is a success.
     */
    private void showBidDialog(String ydId, String level, String fhzlLxMc) {
        DrySlagBidDialog dialog = new DrySlagBidDialog(this);
        dialog.init(this, ydId, level, fhzlLxMc);
        dialog.setClickCallback(new DrySlagBidDialog.ClickCallback() {
            @Override
            public void onResult(Dialog dialog, boolean iscg) {
                if (iscg) {
                    dialog.dismiss();
                    bidSubmitted = true;
                    // Set at once so the caller sees RESULT_OK even when the screen is left by the
                    // system back key, which skips onViewClicked.
                    setResult(RESULT_OK);
                    // Reload so the new own price switches the status to the already-bid state.
                    loadDetail();
                }
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }


    @Override
    public void onClick(View v) {
        // Only registered on btnBottom by updateStatus for state "0" with no own price.
        if (v.getId() == R.id.btn_bottom) {
            // detailEntity stays null until the first load succeeds, so a tap before then shows a
            // retry toast.
            if (detailEntity != null) {
                showBidDialog(detailEntity.getId(), detailEntity.getMlevel(), "元/" + detailEntity.getFhzlLxMc());
            } else {
                ToastUtil.showText("数据缺失，请重新打开页面重试");
            }
        }
    }

    @OnClick({R.id.iv_title_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_title_back) {
            if (bidSubmitted) {
                setResult(RESULT_OK);
            }
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The first load also happens here, as onCreate does not load; returning to the screen
        // refreshes it again.
        loadDetail();
    }

    /**
     * Remaining time is the end timestamp minus the server time base: end 1,000,000 with base
     * 940,000 gives a 60,000 ms timer ticking each second, while zero or less marks the record
     * ended at once.
     */
    public void startCountDown(long biddingEnd) {
        long futureEndTime = biddingEnd - serverTimeOffset;
        cancelCountDown();
        if (futureEndTime > 0) {
            countDownTimer = new CountDownTimer(futureEndTime, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Skips the label update when the bound button has been cleared.
                    if (btnBottom != null) {
                        String status = "报价（距截止：" + ActivityUtil.formatCountdown(millisUntilFinished) + "）";
                        SpannableString spannableString = new SpannableString(status);
                        // Spanning from index 2 shrinks everything after the first two characters
                        // to 70% size, leaving "报价" at full size.
                        spannableString.setSpan(new RelativeSizeSpan(0.7f), 2, status.length(), Spanned
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                        btnBottom.setText(spannableString);
                    }
                }

                @Override
                public void onFinish() {
                    // On expiry the ended state is shown locally, without a reload.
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

    @Override
    protected void onDestroy() {
        // Cancelled before teardown so no later tick or finish writes to views of a destroyed
        // screen.
        cancelCountDown();
        super.onDestroy();
        detailEntity = null;
        priceFormat = null;
    }
}
