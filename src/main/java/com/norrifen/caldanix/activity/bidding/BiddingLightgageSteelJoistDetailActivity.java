/*
 * Shows the detail of one bidding item whose id arrives as the "id" intent extra, and lets the
 * user place a bid while bidding is open. Each onResume posts the id as "qkId", stores the parsed
 * entity in detailEntity and the server time in serverTimeOffset, then updateStatus and showDetail
 * fill the views. In state "0" with no own price yet, the bottom button opens the bid dialog and a
 * countdown runs to the bidding end, measured against server time rather than the device clock. A
 * confirmed bid sets bidConfirmed and RESULT_OK, then reloads the detail. At most one
 * CountDownTimer is held: it is cancelled before each reload, before a new timer starts and in
 * onDestroy.
 */
package com.norrifen.caldanix.activity.bidding;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.util.ActivityUtil;
import app.ui.contact.ContactLinkHelper;
import app.base.core.ui.loading.LoadingManager;
import app.http.HttpRequests;
import app.base.core.json.JsonUtils;
import app.util.file.ResourceUtils;
import app.util.toolkit.ToastUtil;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.bean.ResponseBiddingBuildingBlocksDetailEntity;
import com.norrifen.caldanix.bean.bidding.BiddingBuildingBlocksDetailEntity;
import com.norrifen.caldanix.views.dialogs.LightgageSteelJoistMoneyDialog;

import java.text.DecimalFormat;

public class BiddingLightgageSteelJoistDetailActivity extends APPBaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.ll_order_status)
    LinearLayout llOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.btn_bottom)
    Button btnBottom;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_goods_info)
    LinearLayout llGoodsInfo;
    @BindView(R.id.ll_kssj_group)
    LinearLayout llKssjGroup;
    @BindView(R.id.tv_order_publish)
    TextView tvOrderPublish;
    @BindView(R.id.ll_wdbj_group_tp)
    LinearLayout llWdbjGroupTp;
    @BindView(R.id.tv_my_price_tp)
    TextView tvMyPriceTp;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_khmc)
    TextView tvKhmc;
    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_zhdz)
    TextView tvZhdz;
    @BindView(R.id.tv_xcdz)
    TextView tvXcdz;
    @BindView(R.id.tv_xcxxdz)
    TextView tvXcxxdz;
    @BindView(R.id.tv_goods_total_price_tp)
    TextView tvGoodsTotalPriceTp;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_other)
    LinearLayout llOther;


    private String itemId;
    /**
     * Becomes true only after the bid dialog reports success, so the title back button also
     * returns RESULT_OK.
     */
    private boolean bidConfirmed = false;
    /**
     * The one live timer, or null; cancelCountDown cancels it and clears the field.
     */
    private CountDownTimer countDownTimer;
    /**
     * Holds the server's sysdate plus 1000 ms from the last load; startCountDown treats it as
     * "now" when working out the time left.
     */
    public long serverTimeOffset;
    private DecimalFormat pricePreciseFormat = new DecimalFormat("#.####");
    /**
     * Keeps up to two decimals and drops trailing zeros, e.g. 12.5 shows as "12.5" and 12.0 as
     * "12".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#.##");
    /**
     * Latest loaded entity, null until the first successful response; onClick reads the bid
     * parameters from it.
     */
    private BiddingBuildingBlocksDetailEntity detailEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_lightgage_steel_joist_detail);
        // Views must be bound before initTitle and the later loads touch them.
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("详情");
        Intent intent = getIntent();
        // Read once here; every loadDetail sends it as the "qkId" parameter.
        itemId = intent.getStringExtra("id");
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer first keeps onTick/onFinish from touching views of a destroyed
        // activity.
        cancelCountDown();
        super.onDestroy();
        detailEntity = null;
        pricePreciseFormat = null;
        priceFormat = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume covers both the first display and a refresh when the user comes back
        // to this screen.
        loadDetail();
    }

    private void loadDetail() {
        // The dialog is dismissed in both handleData and onError, so it never stays up after a
        // reply.
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        PostRequest request = (PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.BIDDING_DETAIL).params("qkId", itemId);
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String content) {
                LoadingManager.getInstance().dismiss();
                ResponseBiddingBuildingBlocksDetailEntity responseEntity = JsonUtils.fromJson(content, ResponseBiddingBuildingBlocksDetailEntity.class);
                // With a null response or null data, nothing is updated and the previous content
                // stays on screen.
                if (responseEntity != null && responseEntity.getData() != null) {
                    detailEntity = responseEntity.getData().getObj();
                    // The +1000 pushes "now" one second later. For example, a biddingEnd 61000 ms
                    // after sysdate leaves a 60000 ms countdown.
                    serverTimeOffset = responseEntity.sysdate + 1000; // +1秒
                    // Needed because only state "0" without a bid starts a new timer; any other
                    // state would otherwise leave the old timer running.
                    cancelCountDown();
                    showDetail(responseEntity.getData().getObj());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoadingManager.getInstance().dismiss();
            }
        });

    }

    private void showDetail(BiddingBuildingBlocksDetailEntity entity) {
        // Status and bottom button are set first, then the remaining fields.
        updateStatus(entity);

        //显示我的报价
        if (entity.getOwnPrice() > 0 || entity.getOwnPriceTP() > 0) {
            llWdbjGroupTp.setVisibility(View.VISIBLE);
            // If only getOwnPriceTP is positive, the row is still shown, but with "未报价" instead of
            // a price.
            if (entity.getOwnPrice() > 0) {
                tvMyPriceTp.setText(priceFormat.format(entity.getOwnPrice())+"元/"+entity.getFhzlLxMc());
            } else {
                tvMyPriceTp.setText("未报价");
            }
        } else {
            llWdbjGroupTp.setVisibility(View.GONE);
        }

        tvGoodsType.setText(entity.getHwlx());
        tvGoodsName.setText(entity.getGoodsinfo());
        tvKhmc.setText(entity.getKhm());
        // Removes every space, then turns slashes into spaces, e.g. "A / B/C" becomes "A B C". The
        // result is written back into the entity.
        if(!TextUtils.isEmpty(entity.getQyd())){
            entity.setQyd(entity.getQyd().replace(" ", "").replace("/", " "));
        }
        tvZhdz.setText(entity.getQyd());
        // Only slashes are replaced here, so existing spaces stay: "A /B" becomes "A  B".
        if(!TextUtils.isEmpty(entity.getMdd())){
            entity.setMdd(entity.getMdd().replace("/", " "));
        }
        tvXcdz.setText(entity.getMdd());
        tvXcxxdz.setText(entity.getMddjtdz());

        //总价
        if(entity.getPriceNow()>0.0){
            // A zero or negative price shows "未公布" instead of a number.
            tvGoodsTotalPriceTp.setText(priceFormat.format(entity.getPriceNow())+"元/"+entity.getFhzlLxMc());
        }else{
            tvGoodsTotalPriceTp.setText("未公布");
        }
        tvRemark.setText(entity.getBz());
        // Passes the remark text just shown back to ContactLinkHelper together with its view.
        new ContactLinkHelper(this).linkify((tvRemark.getText().toString()), tvRemark);
    }

    private void updateStatus(BiddingBuildingBlocksDetailEntity entity) {
        // Only "0" to "3" are handled. A null, empty or unknown state leaves the status views as
        // they were.
        String state = entity.getState();
        if (!TextUtils.isEmpty(state)) {
            switch (state) {
                case "0":
                    //待竞价:开始竞拍时间、报价截止倒计时
                    tvOrderStatus.setText("待竞价");
                    llKssjGroup.setVisibility(View.VISIBLE);
                    btnBottom.setVisibility(View.VISIBLE);
                    tvOrderPublish.setText(ActivityUtil.formatDate(entity.getBiddingStart()));

                    // Both own prices exactly zero means no bid yet: the button becomes clickable
                    // and the countdown starts. Otherwise the button stays visible as a grey,
                    // inert "待筛选" label with no countdown.
                    if (entity.getOwnPrice() == 0.0 && entity.getOwnPriceTP() == 0.0) {
                        btnBottom.setOnClickListener(this);
                        btnBottom.setBackgroundResource(R.drawable.btn_selector);
                        //接着倒计时
                        startCountDown(entity.getBiddingEnd());
                    } else {
                        tvOrderStatus.setText("待筛选");
                        btnBottom.setText("待筛选");
                        btnBottom.setOnClickListener(null);
                        btnBottom.setBackgroundResource(R.drawable.bg_b_666666_circular);
                    }
                    break;
                case "1":
                    tvOrderStatus.setText("已中标");
                    llKssjGroup.setVisibility(View.GONE);
                    btnBottom.setVisibility(View.GONE);
                    break;
                case "2":
                    tvOrderStatus.setText("未中标");
                    llKssjGroup.setVisibility(View.GONE);
                    btnBottom.setVisibility(View.GONE);
                    break;
                case "3":
                    tvOrderStatus.setText("已结束");
                    llKssjGroup.setVisibility(View.GONE);
                    btnBottom.setVisibility(View.GONE);
                    break;
            }

        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap. The callback ignores results where
     * ok is false.
     */
    private void showBidDialog(String ydId, String level, String typeName) {
        LightgageSteelJoistMoneyDialog moneyDialog = new LightgageSteelJoistMoneyDialog(this);
        moneyDialog.setData(BiddingLightgageSteelJoistDetailActivity.this, ydId, level, typeName);
        moneyDialog.setCallback(new LightgageSteelJoistMoneyDialog.ClickCallback() {
            @Override
            public void onResult(Dialog dialog, boolean ok) {
                if (ok) {
                    dialog.dismiss();
                    bidConfirmed = true;
                    // Setting the result right away means any later finish, not only the title
                    // back button, returns RESULT_OK.
                    setResult(RESULT_OK);
                    // Reloading brings in the new own price, so updateStatus switches the screen
                    // to "待筛选".
                    loadDetail();
                }
            }
        });
        moneyDialog.setCancelable(false);
        moneyDialog.show();
    }

    @OnClick({R.id.iv_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                // Repeats the result so the caller is told about a bid placed on this screen.
                if (bidConfirmed) setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_bottom) {
            // Guards against a click before any detail has loaded.
            if (detailEntity == null) {
                ToastUtil.showText("数据缺失，请重新打开页面重试");
                return;
            }
            // The third argument is the unit label shown next to the amount, built as "元/" plus
            // the unit name.
            showBidDialog(detailEntity.getId(), detailEntity.getMlevel(), "元/" + detailEntity.getFhzlLxMc());
        }
    }

    public void startCountDown(long biddingEnd) { //报价截止
        // Both values come from the server, so the device clock plays no part. For example, end
        // 1,000,000 and offset 940,000 give a 60,000 ms timer.
        long deadlineTime = biddingEnd - serverTimeOffset;
        cancelCountDown();
        if (deadlineTime > 0) {
            // Ticks once per second; onTick rewrites the button text with the remaining time.
            this.countDownTimer = new CountDownTimer(deadlineTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The null check keeps a tick from failing if the view reference is gone.
                    if (btnBottom != null) {
                        String time = "报价（距截止：" + ActivityUtil.formatCountdown(millisUntilFinished) + "）";
                        SpannableString spanString = new SpannableString(time);
                        // Keeps the first two characters "报价" at full size and shrinks the
                        // countdown part to 70%. 33 is the value of
                        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                        spanString.setSpan(new RelativeSizeSpan(0.7f), 2, time.length(), 33);
                        btnBottom.setText(spanString);
                    }
                }

                @Override
                public void onFinish() {
                    tvOrderStatus.setText("已结束");
                    btnBottom.setOnClickListener(null);
                    btnBottom.setVisibility(View.GONE);
                }
            }.start();
        } else { //活动已经结束
            // The deadline has already passed when the detail arrives, so the screen shows the
            // ended state at once without starting a timer.
            tvOrderStatus.setText("已结束");
            btnBottom.setOnClickListener(null);
            btnBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Safe to call repeatedly; after the first call the field is null and nothing happens.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


}
