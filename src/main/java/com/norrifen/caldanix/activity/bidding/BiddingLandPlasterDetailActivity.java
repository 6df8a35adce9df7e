/*
 * Shows one bid request's details, loads them from the bidding-detail endpoint and lets the user
 * submit a quote while bidding is open. The "id" extra read in initViews is sent as qkId by
 * loadDetail, which runs on every onResume and after each successful quote. Its response fills
 * detailEntity and serverTime, then showDetail fills the fields and updateOrderStatus picks the
 * status views. For an open request with no own quote, startCountDown measures the time left from
 * serverTime and turns the bottom button into a ticking quote button that opens
 * LandPlasterMoneyDialog, and a successful quote marks resultChanged so the caller gets RESULT_OK.
 */
package com.norrifen.caldanix.activity.bidding;

import android.app.Activity;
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
import app.http.HttpRequests;
import app.base.core.ui.loading.LoadingManager;
import app.util.toolkit.ToastUtil;
import app.util.file.ResourceUtils;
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
import com.norrifen.caldanix.views.dialogs.LandPlasterMoneyDialog;

import java.text.DecimalFormat;

/**
 * Implements OnClickListener itself so updateOrderStatus can attach or detach the bottom button's
 * handler by passing this or null.
 */
public class BiddingLandPlasterDetailActivity extends APPBaseActivity implements View.OnClickListener {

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
     * Request id from the "id" extra; onCreate sets it before the first onResume, so it is in
     * place whenever loadDetail runs.
     */
    private String detailId;

    /**
     * Server clock from the last response plus 1000, treated as milliseconds; startCountDown
     * subtracts it from biddingEnd instead of reading the device clock.
     */
    public long serverTime;
    private CountDownTimer countDownTimer;
    /**
     * Becomes true after a successful quote and is never reset; the title back button then reports
     * RESULT_OK.
     */
    private boolean resultChanged = false;

    /**
     * Latest parsed detail; onClick reads its id, mlevel and unit name from here and shows a toast
     * instead of the dialog while it is still null.
     */
    private BiddingBuildingBlocksDetailEntity detailEntity;


    private DecimalFormat preciseFormat = new DecimalFormat("#.####");//精确小数点后四位
    /**
     * Drops trailing zeros and keeps at most two decimals, e.g. 12.50 gives "12.5" and 3.0 gives
     * "3".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#.##");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_land_plaster_detail);
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no later tick or finish callback writes to the views
        // after the activity is gone.
        cancelCountDown();
        super.onDestroy();
        detailEntity = null;
        preciseFormat = null;
        priceFormat = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first start right after onCreate, so the page
        // refreshes whenever the user returns to it.
        loadDetail();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void loadDetail() {
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        PostRequest request = HttpRequests.getRefreshedRequest(ApiUrls.BIDDING_DETAIL)
                .params("qkId", detailId);
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String data) {
                LoadingManager.getInstance().dismiss();

                ResponseBiddingBuildingBlocksDetailEntity response =
                        JsonUtils.fromJson(data, ResponseBiddingBuildingBlocksDetailEntity.class);

                // The loading indicator is already dismissed here, so an unparsable or empty
                // response just leaves the previous views and timer as they were.
                if (response == null || response.getData() == null) {
                    return;
                }

                detailEntity = ((BiddingBuildingBlocksDetailGroupEntity) response.getData()).getObj();
                // Example: sysdate 1,000,000 and biddingEnd 1,061,000 give serverTime 1,001,000
                // and a 60,000 ms countdown in startCountDown.
                serverTime = response.sysdate + 1000;
                // Stops the previous timer even when the new state no longer counts down, so an
                // old timer cannot later rewrite the button or status text.
                cancelCountDown();
                showDetail(((BiddingBuildingBlocksDetailGroupEntity) response.getData()).getObj());
            }
        });
    }

    private void initViews() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("详情");

        detailId = getIntent().getStringExtra("id");
    }


    /**
     * Status and button come first via updateOrderStatus, then prices, addresses and the remark
     * are filled from the same entity.
     */
    private void showDetail(BiddingBuildingBlocksDetailEntity entity) {
        updateOrderStatus(entity);

        // Both own-price rows appear as soon as either price is positive; whichever is zero or
        // below then shows the not-quoted text.
        if (entity.getOwnPrice() > 0 || entity.getOwnPriceTP() > 0) {
            llWdbjGroup.setVisibility(View.VISIBLE);
            llWdbjGroupTp.setVisibility(View.VISIBLE);

            if (entity.getOwnPrice() > 0)
                tvMyPrice.setText(priceFormat.format(entity.getOwnPrice()) + "元/" + entity.getFhzlLxMc());
            else
                tvMyPrice.setText("未报价");

            if (entity.getOwnPriceTP() > 0)
                tvMyPriceTp.setText(priceFormat.format(entity.getOwnPriceTP()) + "元/" + entity.getFhzlLxMc());
            else
                tvMyPriceTp.setText("未报价");
        } else {
            llWdbjGroup.setVisibility(View.GONE);
            llWdbjGroupTp.setVisibility(View.GONE);
        }

        tvGoodsType.setText(entity.getHwlx());
        tvGoodsName.setText(entity.getGoodsinfo());
        tvKhmc.setText(entity.getKhm());

        // Removes all spaces and turns each slash into a space, e.g. "a / b" becomes "a b"; the
        // cleaned value is written back into entity.
        if (!TextUtils.isEmpty(entity.getQyd()))
            entity.setQyd(entity.getQyd().replace(" ", "").replace("/", " "));

        tvZhdz.setText(entity.getQyd());

        // Unlike the origin, spaces are kept here, so "a / b" becomes "a   b" with three spaces.
        if (!TextUtils.isEmpty(entity.getMdd()))
            entity.setMdd(entity.getMdd().replace("/", " "));

        tvXcdz.setText(entity.getMdd());
        tvXcxxdz.setText(entity.getMddjtdz());

        // A price of zero or below shows the not-published placeholder instead of a formatted
        // amount with its unit.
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
        tvRemark.setText(entity.getBz());
        // Runs on the text just set, so it must come after tvRemark.setText.
        new ContactLinkHelper(this)
                .linkify(tvRemark.getText().toString(), tvRemark);
    }


    private void updateOrderStatus(final BiddingBuildingBlocksDetailEntity entity) {
        // A null or empty state returns before touching any view, and unknown codes fall to
        // default, so views keep whatever an earlier load set.
        if (TextUtils.isEmpty(entity.getState()))
            return;
        switch (entity.getState()) {
            case "0":
                btnBottom.setVisibility(View.VISIBLE);
                llKssjGroup.setVisibility(View.VISIBLE);
                tvOrderPublish.setText(ActivityUtil.formatTime(entity.getBiddingStart()));
                // Only with neither own price set does the button stay clickable and start the
                // deadline countdown; once either quote exists it is greyed, relabelled and
                // detached.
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
                break;
            // States 1 to 3 hide the start time and the button and change only the status text;
            // none starts a timer, which is why loadDetail cancels the old one first.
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
            default:
                break;
        }

    }

    /**
     * A failed result leaves the dialog open for another try; a successful one closes it, flags
     * the result and reloads so the page shows the new own price and state.
     */
    private void showBidDialog(String ydId, String level, String danwei) {
        LandPlasterMoneyDialog moneyDialog = new LandPlasterMoneyDialog(this);
        moneyDialog.setData(this, ydId, level, danwei);
        moneyDialog.setCallback(new LandPlasterMoneyDialog.ClickCallback() {
            @Override
            public void onResult(Dialog dialog, boolean success) {
                if (!success) {
                    return;
                }
                dialog.dismiss();

                resultChanged = true;
                setResult(Activity.RESULT_OK);
                loadDetail();
            }
        });
        // Back presses and outside touches cannot close it, so it ends only through its own
        // controls and callback.
        moneyDialog.setCancelable(false);
        moneyDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only btn_bottom is handled; it is registered with this only while the state is 0 and no
        // own quote exists.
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
        if (view.getId() == R.id.iv_title_back) {
            // Only this title back view reports RESULT_OK, and only after a successful quote
            // during this visit.
            if (resultChanged) {
                setResult(Activity.RESULT_OK);
            }
            finish();
        }
    }

    /**
     * Example: bidEnd 1,061,000 and serverTime 1,001,000 give 60,000 ms ticking once per second; a
     * deadline at or before serverTime ends bidding at once.
     */
    public void startCountDown(long bidEnd) {

        long countDown = bidEnd - serverTime;

        cancelCountDown();//取消上次的任务

        if (countDown > 0) {
            countDownTimer = new CountDownTimer(countDown, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (btnBottom != null) {
                        String title = "报价（距截止：" + ActivityUtil.formatCountdown(millisUntilFinished) + "）";

                        SpannableString ss = new SpannableString(title);
                        // Keeps the first two characters at full size and shrinks the rest, the
                        // countdown part, to 70%.
                        ss.setSpan(new RelativeSizeSpan(0.7f), 2, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        btnBottom.setText(ss);
                    }
                }

                @Override
                public void onFinish() {
                    tvOrderStatus.setText("已结束");
                    btnBottom.setOnClickListener(null);
                    btnBottom.setVisibility(View.GONE);
                }
            }.start();
        } else {
            // Same ended state applied immediately when no time remains at load.
            tvOrderStatus.setText("已结束");
            btnBottom.setOnClickListener(null);
            btnBottom.setVisibility(View.GONE);
        }
    }
}
