/*
 * Shows one bidding order's details on screen and drives a bottom button that opens a price dialog
 * while bidding is open. On every resume, loadDetail fetches the order from the server, stores the
 * entity and a server clock value, and hands the order to showDetail. showDetail calls
 * updateOrderStatus, which chooses the status label, the button and the countdown by state and by
 * the user's own prices. startCountDown turns the remaining time into a ticking button label and
 * hides the button when the time is up. A successful bid sets RESULT_OK, marks bidSubmitted and
 * reloads, so the calling screen can refresh; the views must be bound in onCreate before any of
 * this runs.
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
import app.base.core.ui.loading.LoadingManager;
import app.util.toolkit.ToastUtil;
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
import com.norrifen.caldanix.views.dialogs.HydratedLimeMoneyDialog;

import java.text.DecimalFormat;

public class BiddingHydratedLimeDetailActivity extends APPBaseActivity implements View.OnClickListener {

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

    /**
     * Order id read from the launching intent's "id" extra and posted as the qkId parameter; it
     * stays null if the extra is missing.
     */
    private String detailId;
    /**
     * Latest entity from the server; the bottom button reads its id, level and unit from here and
     * shows a toast instead of the dialog while it is still null.
     */
    private BiddingBuildingBlocksDetailEntity detailEntity;
    //是否状态改变了,返回上一页面 是否更新
    private boolean bidSubmitted = false;
    private DecimalFormat decimalFormat = new DecimalFormat("#.####");
    /**
     * Prices are shown with at most two decimals and no trailing zeros, for example 3.0 becomes
     * "3" and 12.5 stays "12.5".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#.##");
    @BindView(R.id.tv_my_price_tp)
    TextView tvMyPriceTp;
    @BindView(R.id.ll_wdbj_group_tp)
    LinearLayout llWdbjGroupTp;
    @BindView(R.id.tv_goods_total_price_tp)
    TextView tvGoodsTotalPriceTp;

    /**
     * At most one timer at a time: every start goes through cancelCountDown first, so an older
     * timer cannot keep rewriting the button label.
     */
    private CountDownTimer countDownTimer;

    /**
     * Server time plus one second, taken at the last load and not advanced afterwards, so the
     * countdown length is fixed at the moment of loading.
     */
    public long serverTimeMillis;


    /**
     * Can be called repeatedly; nulling the field turns later calls into no-ops until a new timer
     * is created.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Shows the loading indicator and posts the id. If the parsed body or its data is null, only
     * the indicator is dismissed, and the screen and timer keep their previous state.
     */
    private void loadDetail() {

        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        PostRequest post = HttpRequests.getRefreshedRequest(ApiUrls.BIDDING_DETAIL);
        post.params("qkId", detailId);
        post.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String data) {


                LoadingManager.getInstance().dismiss();

                ResponseBiddingBuildingBlocksDetailEntity detail = JsonUtils.fromJson(data, ResponseBiddingBuildingBlocksDetailEntity.class);

                if (detail != null && detail.getData() != null) {
                    detailEntity = detail.getData().getObj();

                    // For example, a sysdate of 940000 gives 941000; with a biddingEnd of 1001000
                    // the timer then runs for 60000 ms.
                    serverTimeMillis = detail.sysdate + 1000;
                    // The old timer stops before showDetail may start a new one, so states 1 to 3
                    // leave no timer running.
                    cancelCountDown();
                    showDetail(detail.getData().getObj());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoadingManager.getInstance().dismiss();
            }
        });


    }

    /**
     * Called once from onCreate after binding; the order itself is loaded later, in onResume.
     */
    public void initData() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("详情");
        detailId = getIntent().getStringExtra("id");

    }

    /**
     * Status runs first, so the button and the countdown are set before the other fields are
     * filled from the entity.
     */
    private void showDetail(BiddingBuildingBlocksDetailEntity detail) {
        updateOrderStatus(detail);

        // If either own price is positive, the single-price group is hidden and the two-price
        // group is shown, each side with its value or a placeholder; if neither is positive, both
        // groups are hidden.
        if (detail.getOwnPrice() > 0 || detail.getOwnPriceTP() > 0) {
            llWdbjGroup.setVisibility(View.GONE);
            llWdbjGroupTp.setVisibility(View.VISIBLE);

            if (detail.getOwnPrice() > 0) {
                tvMyPrice.setText(priceFormat.format(detail.getOwnPrice()) + "元/" + detail.getFhzlLxMc());
            } else {
                tvMyPrice.setText("未报价");
            }

            if (detail.getOwnPriceTP() > 0) {
                tvMyPriceTp.setText(priceFormat.format(detail.getOwnPriceTP()) + "元/" + detail.getFhzlLxMc());
            } else {
                tvMyPriceTp.setText("未报价");
            }

        } else {
            llWdbjGroup.setVisibility(View.GONE);
            llWdbjGroupTp.setVisibility(View.GONE);
        }

        //商品信息
        tvGoodsType.setText(detail.getHwlx());
        tvGoodsName.setText(detail.getGoodsinfo());

        tvKhmc.setText(detail.getKhm());

        // Spaces are removed first and then slashes become spaces, so "A / B" becomes "A B". The
        // result is written back into the entity, while the destination address below only has its
        // slashes replaced.
        if (!TextUtils.isEmpty(detail.getQyd())) {
            String qyd = detail.getQyd().replace(" ", "").replace("/", " ");
            detail.setQyd(qyd);
        }
        tvZhdz.setText(detail.getQyd());

        if (!TextUtils.isEmpty(detail.getMdd())) {
            String mdd = detail.getMdd().replace("/", " ");
            detail.setMdd(mdd);
        }

        tvXcdz.setText(detail.getMdd());
        tvXcxxdz.setText(detail.getMddjtdz());

        if (detail.getPriceNowTP() > 0) {
            tvGoodsTotalPriceTp.setText(priceFormat.format(detail.getPriceNowTP()) + "元/" + detail.getFhzlLxMc());
        } else {
            tvGoodsTotalPriceTp.setText("未公布");
        }


        tvRemark.setText(detail.getBz());

        // The remark text is read back from the view after it is set and passed to
        // ContactLinkHelper.linkify together with that view.
        new ContactLinkHelper(this).linkify(tvRemark.getText().toString(), tvRemark);

    }


    /**
     * 更新订单状态  设置按钮
     */
    private void updateOrderStatus(BiddingBuildingBlocksDetailEntity detail) {
        // A null or empty state, or any value other than "0" to "3", leaves the views as the
        // layout or an earlier load left them.
        if (!TextUtils.isEmpty(detail.getState())) {
            switch (detail.getState()) {
                case "0":
                    //待竞标
                    btnBottom.setVisibility(View.VISIBLE);
                    llKssjGroup.setVisibility(View.VISIBLE);
                    String publishTime = ActivityUtil.formatTime(detail.getBiddingStart());
                    tvOrderPublish.setText(publishTime);
                    // Both own prices at zero means no bid yet: the button gets this activity as
                    // its click listener and the countdown starts. Any own price turns the button
                    // into a grey label with no listener.
                    if (detail.getOwnPrice() == 0 && detail.getOwnPriceTP() == 0) {
                        tvOrderStatus.setText("待竞价");
                        btnBottom.setOnClickListener(this);
                        btnBottom.setBackgroundResource(R.drawable.btn_selector);
                        startCountDown(detail.getBiddingEnd());
                    } else {
                        tvOrderStatus.setText("待筛选");
                        btnBottom.setText("待筛选");
                        btnBottom.setOnClickListener(null);
                        btnBottom.setBackgroundResource(R.drawable.bg_b_666666_circular);

                    }
                    break;
                case "1":
                    //已中标
                    llKssjGroup.setVisibility(View.GONE);
                    btnBottom.setVisibility(View.GONE);
                    tvOrderStatus.setText("已中标");

                    break;
                case "2":
                    //未中标
                    llKssjGroup.setVisibility(View.GONE);
                    btnBottom.setVisibility(View.GONE);
                    tvOrderStatus.setText("未中标");
                    break;
                case "3":
                    //已结束
                    llKssjGroup.setVisibility(View.GONE);
                    btnBottom.setVisibility(View.GONE);
                    tvOrderStatus.setText("已结束");
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * With setCancelable(false), back and outside taps do not close the dialog. The callback
     * dismisses it only on a successful commit and does nothing when commitSuccess is false.
     */
    private void showBidDialog(String id, String mLevel, String fhzlLx) {
        HydratedLimeMoneyDialog dialog = new HydratedLimeMoneyDialog(this);
        dialog.setData(this, id, mLevel, fhzlLx);
        dialog.setCallback(new HydratedLimeMoneyDialog.ClickCallback() {
            @Override
            public void onResult(Dialog dialog1, boolean commitSuccess) {
                if (commitSuccess) {
                    dialog1.dismiss();
                    bidSubmitted = true;
                    // The result is set right away, so it reaches the caller even if the user
                    // leaves by system back rather than the title button.
                    setResult(Activity.RESULT_OK);
                    //设置刷新 重新加载详情
                    loadDetail();
                }
            }
        });
        dialog.setCancelable(false);
        dialog.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_hydrated_lime_detail);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * The timer is cancelled before super, so no tick or finish runs against a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        cancelCountDown();
        super.onDestroy();
        detailEntity = null;
        decimalFormat = null;
        priceFormat = null;
    }

    /**
     * Sets RESULT_OK again before finishing when a bid was made on this screen.
     */
    @OnClick({R.id.iv_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                if (bidSubmitted) {
                    setResult(Activity.RESULT_OK);
                }
                finish();
                break;
        }
    }

    /**
     * Only btn_bottom is handled here; updateOrderStatus attaches this listener only in state "0"
     * with no own price and clears it otherwise.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bottom:
                if (detailEntity != null) {
                    showBidDialog(detailEntity.getId(), detailEntity.getMlevel(), "元/" + detailEntity.getFhzlLxMc());
                } else {
                    ToastUtil.showText("数据缺失，请重新打开页面重试");
                }
                break;
        }
    }

    /**
     * Runs on each resume, including returns from other screens; each reload cancels and may
     * restart the countdown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //每次进入页面都重新加载详情
        loadDetail();

    }

    /**
     * timeStart is biddingEnd minus serverTimeMillis, and a zero or negative value shows the ended
     * state at once; for example, 1001000 minus 941000 gives a 60000 ms timer.
     */
    public void startCountDown(long biddingEnd) {

        long timeStart = biddingEnd - serverTimeMillis;

        cancelCountDown();
        if (timeStart > 0) {
            //启动倒计时
            countDownTimer = new CountDownTimer(timeStart, 1000) {
                @Override
                public void onFinish() {
                    //时间结束
                    tvOrderStatus.setText("已结束");
                    //拦截点击事件
                    btnBottom.setOnClickListener(null);
                    btnBottom.setVisibility(View.GONE);

                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // btnBottom becomes null once the bindings are cleared, so a late tick stops
                    // here.
                    if (btnBottom == null) {
                        return;
                    }
                    String startCountDown = "报价（距截止：" + ActivityUtil.formatCountdown(millisUntilFinished) + "）";
                    SpannableString spannableString = new SpannableString(startCountDown);
                    RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.7f);//0.7f表示默认字体大小的0.7倍
                    // The span runs from index 2 to the end, so every character after the first
                    // two is drawn at 0.7 times the size, and the first two stay full size.
                    spannableString.setSpan(relativeSizeSpan, 2, startCountDown.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    btnBottom.setText(spannableString);
                }
            };

            countDownTimer.start();
        } else {

            //时间结束
            tvOrderStatus.setText("已结束");
            //拦截点击事件
            btnBottom.setOnClickListener(null);
            btnBottom.setVisibility(View.GONE);
        }


    }

}
