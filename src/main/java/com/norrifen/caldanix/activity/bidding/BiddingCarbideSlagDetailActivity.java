/*
 * Shows one bidding item's detail and lets the user submit a single price for it. Each onResume
 * calls loadDetail, which fetches the item by the id from the launching intent and stores it in
 * detail and the server clock in serverTime. showDetail then fills the fields, and showOrderStatus
 * picks the bottom button's state. In the open state with no own price yet, startCountDown runs a
 * one-second timer that relabels the button until the deadline and then hides it. The button opens
 * the price dialog, and a successful submit marks the result OK and reloads the detail.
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

import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import app.util.file.ResourceUtils;
import app.config.ApiUrls;
import app.common.AbstractResponseCallback;
import app.util.ActivityUtil;
import app.ui.contact.ContactLinkHelper;
import app.http.HttpRequests;
import app.util.toolkit.ToastUtil;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.bean.ResponseBiddingBuildingBlocksDetailEntity;
import com.norrifen.caldanix.bean.bidding.BiddingBuildingBlocksDetailEntity;
import com.norrifen.caldanix.views.dialogs.CarbideSlagMoneyDialog;

import java.text.DecimalFormat;

/*
* 竞价详情 -- 电石渣
* */
public class BiddingCarbideSlagDetailActivity extends APPBaseActivity implements View.OnClickListener {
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

    @BindView(R.id.btn_bottom)
    Button btnBottom;

    /**
     * Item id read from the intent extra "id" in initViews and sent as qkId; null if the extra is
     * absent.
     */
    private String detailId;
    /**
     * Last loaded item; onClick reads its id, mlevel and unit name from here, and shows a toast
     * while it is still null.
     */
    private BiddingBuildingBlocksDetailEntity detail;
    /**
     * Set once a bid goes through, so the title-bar back button also reports RESULT_OK.
     */
    private boolean bidSubmitted = false;

    @BindView(R.id.tv_order_publish)
    TextView tvOrderPublish;

    @BindView(R.id.ll_kssj_group)
    LinearLayout llKssjGroup;

    @BindView(R.id.ll_goods_info)
    LinearLayout llGoodsInfo;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.ll_wdbj_group)
    LinearLayout llWdbjGroup;
    @BindView(R.id.tv_my_price)
    TextView tvMyPrice;
    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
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


    private DecimalFormat preciseFormat = new DecimalFormat("#.####");
    private DecimalFormat priceFormat = new DecimalFormat("#.##");

    /**
     * At most one timer lives at a time, because startCountDown cancels the old one before
     * creating a new one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Server clock from the last response, used as "now" by startCountDown instead of the device
     * clock.
     */
    public long serverTime;

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Runs on every onResume and after each successful bid, so the shown state follows the server.
     */
    private void loadDetail() {

        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));

        HttpRequests.getRefreshedRequest(ApiUrls.BIDDING_DETAIL)
                .params("qkId", detailId).execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String data) {
                LoadingManager.getInstance().dismiss();
                ResponseBiddingBuildingBlocksDetailEntity response = JsonUtils.fromJson(data, ResponseBiddingBuildingBlocksDetailEntity.class);
                if (response != null && response.getData() != null) {
                    detail = response.getData().getObj();
                    // One second is added to the server's sysdate, so the remaining time comes out
                    // one second shorter: with biddingEnd 60000 past sysdate, startCountDown gets
                    // 59000.
                    serverTime = response.sysdate + 1000;
                    // Stops the previous timer even when the new state starts none, e.g. after a
                    // bid moves the item to 待筛选, so old ticks cannot overwrite that button label.
                    cancelCountDown();
                    showDetail(response.getData().getObj());
                }
            }
        });
    }

    private void initViews() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("详情");

        detailId = getIntent().getStringExtra("id");
    }

    private void showDetail(BiddingBuildingBlocksDetailEntity bean) {
        showOrderStatus(bean);
        // 我的报价
        if (bean.getOwnPrice() > 0 || bean.getOwnPriceTP() > 0) {
            // The group shows if either price is set, but this screen prints only ownPrice; with
            // ownPrice 0 and ownPriceTP 50 it reads 未报价.
            llWdbjGroup.setVisibility(View.VISIBLE);
            if (bean.getOwnPrice() > 0)
                tvMyPrice.setText(priceFormat.format(bean.getOwnPrice()) + "元/" + bean.getFhzlLxMc());
            else {
                tvMyPrice.setText("未报价");
            }
        } else {
            llWdbjGroup.setVisibility(View.GONE);
        }

        tvGoodsType.setText(bean.getHwlx());
        tvGoodsName.setText(bean.getGoodsinfo());
        tvKhmc.setText(bean.getKhm());
        // Origin drops all spaces and then turns slashes into spaces, so "a / b" becomes "a b";
        // the result is written back into the bean.
        if (!TextUtils.isEmpty(bean.getQyd()))
            bean.setQyd(bean.getQyd().replace(" ", "").replace("/", " "));
        tvZhdz.setText(bean.getQyd());
        // Destination only replaces slashes and keeps spaces, so "a / b" becomes "a   b".
        if (!TextUtils.isEmpty(bean.getMdd()))
            bean.setMdd(bean.getMdd().replace("/", " "));
        tvXcdz.setText(bean.getMdd());
        tvXcxxdz.setText(bean.getMddjtdz());

        // A price of 0 or below is shown as 未公布 rather than as 0元.
        if (bean.getPriceNow() > 0) {
            tvGoodsTotalPrice.setText(priceFormat.format(bean.getPriceNow()) + "元/" + bean.getFhzlLxMc());
        } else {
            tvGoodsTotalPrice.setText("未公布");
        }
        tvRemark.setText(bean.getBz());
        new ContactLinkHelper(this).linkify(tvRemark.getText().toString(), tvRemark);
    }

    /**
     * Switches on the server state string; an empty or unknown state changes nothing, leaving the
     * views as the layout or the previous load left them.
     */
    private void showOrderStatus(BiddingBuildingBlocksDetailEntity bean) {
        // 接口状态值 0待竞价/1已中标/2未中标/3已结束
        if (!TextUtils.isEmpty(bean.getState())) {
            switch (bean.getState()) {
                case "0":
                    btnBottom.setVisibility(View.VISIBLE);
                    llKssjGroup.setVisibility(View.VISIBLE);
                    tvOrderPublish.setText(ActivityUtil.formatDateTime(bean.getBiddingStart()));
                    // Both prices at 0 means no bid yet, so the button becomes the active bid
                    // button with a countdown; any own price greys it out and removes its click
                    // handler.
                    if (bean.getOwnPrice() == 0 && bean.getOwnPriceTP() == 0) {
                        tvOrderStatus.setText("待竞价");
                        btnBottom.setOnClickListener(this);
                        btnBottom.setBackgroundResource(R.drawable.btn_selector);
                        startCountDown(bean.getBiddingEnd());
                    } else {
                        tvOrderStatus.setText("待筛选");
                        btnBottom.setText("待筛选");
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
     * fhName is the unit suffix for the dialog, built by onClick as 元/ plus the unit name.
     */
    private void showBidDialog(String detailId, String mlevel, String fhName) {

        CarbideSlagMoneyDialog dialog = new CarbideSlagMoneyDialog(this);
        //显示dialog前，先设置其信息
        dialog.setupData(this, detailId, mlevel, fhName);
        //提交成功后刷新详情
        dialog.setClickCallback(new CarbideSlagMoneyDialog.ResultCallback() {

            @Override
            public void onResult(Dialog dialog, boolean isorno) {
                // Only a success result acts; on false the dialog stays open, and with
                // setCancelable(false) the back key or an outside touch won't close it.
                if (isorno) {
                    dialog.dismiss();
                    bidSubmitted = true;
                    // Sets RESULT_OK at once; the back button handler sets it again from
                    // bidSubmitted.
                    setResult(RESULT_OK);
                    loadDetail();
                }
            }

        });
        //显示dialog
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // btnBottom has this listener only in the open state with no own price; the other
            // branches set it to null.
            case R.id.btn_bottom:
                // 报价
                if (detail != null)
                    showBidDialog(detail.getId(), detail.getMlevel(), "元/" + detail.getFhzlLxMc());
                else
                    ToastUtil.showText("数据缺失，请重新打开页面重试");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_carbide_slag_detail);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, so no tick or onFinish touches the views of a
        // destroyed screen.
        cancelCountDown();

        super.onDestroy();
        detail = null;
        preciseFormat = null;
        priceFormat = null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on each resume, including the first one after onCreate, so returning from
        // another screen refreshes the state.
        loadDetail();
    }

    @OnClick({R.id.iv_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                if (bidSubmitted)
                    setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * endDateTimes and serverTime are read on one clock, and their difference is the timer length
     * in milliseconds; a deadline at or before serverTime skips the timer and marks the item ended
     * at once.
     */
    public void startCountDown(long endDateTimes) {
        long leftTime = endDateTimes - serverTime;
        cancelCountDown();
        if (leftTime > 0) {
            // Ticks every 1000 ms until leftTime runs out, then onFinish fires.
            countDownTimer = new CountDownTimer(leftTime, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    if (btnBottom != null) {
                        // 报价（距截止：00:00:33）
                        String sparePrice = "报价" + "（距截止：" + ActivityUtil.formatCountdown(millisUntilFinished) + "）";
                        SpannableString sp = new SpannableString(sparePrice);
                        // Index 2 skips the two characters of 报价, so only the bracketed countdown
                        // is drawn smaller.
                        sp.setSpan(new RelativeSizeSpan(0.7f), 2, sparePrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//0.7f表示默认字体大小的70%
                        btnBottom.setText(sp);
                    }
                }

                @Override
                public void onFinish() {
                    // Same end handling as the leftTime <= 0 branch: status 已结束, with the button
                    // hidden and not clickable.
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
