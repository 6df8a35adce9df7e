/*
 * Shows one bidding record, loaded by the id passed in the intent, and lets the user bid on it
 * through a dialog while bidding is open. onCreate binds the views and reads the id, and each
 * onResume calls loadDetail. A successful load stores detailEntity and serverTime, cancels any
 * running timer, and calls fillDetail, which calls updateStatus; for state "0" with no own price,
 * that starts startCountDown. A confirmed bid sets dataChanged and the OK result, then reloads.
 * detailEntity, serverTime and countDownTimer are shared across these calls.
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

import app.base.core.http.callback.HttpCallback;
import app.config.ApiUrls;
import com.app.base.utils.DateUtils;
import app.ui.contact.ContactLinkHelper;
import app.http.HttpRequests;
import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import app.util.file.ResourceUtils;
import com.norrifen.caldanix.utils.hint.ToastUtils;
import com.lzy.okgo.request.GetRequest;

import com.ralmevan.basics.entity.CommenResponse;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.bean.ResponseBiddingBuildingBlocksDetailEntity;
import com.norrifen.caldanix.bean.bidding.BiddingBuildingBlocksDetailEntity;
import com.norrifen.caldanix.bean.bidding.BiddingBuildingBlocksDetailGroupEntity;
import com.norrifen.caldanix.views.dialogs.DesulfurizationGypsumBidDialog;

import java.text.DecimalFormat;

public class BiddingDesulfurizationGypsumDetailActivity extends APPBaseActivity implements View.OnClickListener {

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
     * Read from the "id" intent extra in initView and sent as the qkId parameter of every detail
     * request.
     */
    private String recordId;

    /**
     * Null until the first load succeeds; onClick checks for null before opening the bid dialog.
     */
    private BiddingBuildingBlocksDetailEntity detailEntity;

    /**
     * Set only after a confirmed bid, so the title back button returns RESULT_OK.
     */
    private boolean dataChanged = false;
    /**
     * Prints at most two decimals and drops trailing zeros, e.g. 12.50 becomes "12.5" and 30.0
     * becomes "30".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#.##");


    /**
     * Server clock plus one second, taken at load time and never advanced; startCountDown
     * subtracts it from the end time.
     */
    public long serverTime;

    /**
     * 取消倒计时
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Nulling the field makes a second cancel a no-op.
            countDownTimer = null;
        }
    }

    private void loadDetail() {

        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        GetRequest observable;
        observable = HttpRequests.getAuthRequest(ApiUrls.BIDDING_DETAIL).params("qkId", recordId);
        observable.execute(new HttpCallback(this) {
            @Override
            public void onSuccess(String str) {
                LoadingManager.getInstance().dismiss();

                // 网络连接成功
                CommenResponse<BiddingBuildingBlocksDetailGroupEntity> response = JsonUtils.fromJson(str, ResponseBiddingBuildingBlocksDetailEntity.class);
                // If any level of the response is missing, the method returns and the views keep
                // their earlier content.
                if (response == null || response.getData() == null || response.getData().getObj() == null) {
                    return;
                }

                detailEntity = response.getData().getObj();
                // Example: sysdate 1,000,000 and biddingEnd 1,061,000 give serverTime 1,001,000
                // and a 60,000 ms countdown.
                serverTime = response.sysdate + 1000L;
                // Clears the timer from an earlier load, since onResume and a confirmed bid can
                // both reload.
                cancelCountDown();
                fillDetail(response.getData().getObj());
            }
        });
    }

    public void initView() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("详情");

        // Must be set before onResume, because loadDetail sends it.
        recordId = getIntent().getStringExtra("id");
    }

    private void fillDetail(BiddingBuildingBlocksDetailEntity detailEntity) {
        updateStatus(detailEntity);

        // The price group is shown if either own price is positive, but only getOwnPrice is
        // printed; with only getOwnPriceTP positive it reads "未报价".
        if (detailEntity.getOwnPrice() > 0 || detailEntity.getOwnPriceTP() > 0) {
            llWdbjGroup.setVisibility(View.VISIBLE);
            if (detailEntity.getOwnPrice() > 0) {
                tvMyPrice.setText(priceFormat.format(detailEntity.getOwnPrice()) + "元/" + detailEntity.getFhzlLxMc());
            } else {
                tvMyPrice.setText("未报价");
            }
        } else {
            llWdbjGroup.setVisibility(View.GONE);
        }

        tvGoodsType.setText(detailEntity.getHwlx());
        tvGoodsName.setText(detailEntity.getGoodsinfo());
        tvKhmc.setText(detailEntity.getKhm());
        if (!TextUtils.isEmpty(detailEntity.getQyd())) {
            // 装货地特殊字符处理
            detailEntity.setQyd(detailEntity.getQyd().replace(" ", "").replace("/", " "));
        }
        tvZhdz.setText(detailEntity.getQyd());
        if (!TextUtils.isEmpty(detailEntity.getMdd())) {
            // 卸车地特殊字符处理
            detailEntity.setMdd(detailEntity.getMdd().replace("/", " "));
        }
        tvXcdz.setText(detailEntity.getMdd());
        tvXcxxdz.setText(detailEntity.getMddjtdz());

        // A zero or negative price shows "未公布" instead of a number.
        if (detailEntity.getPriceNow() > 0) {
            tvGoodsTotalPrice.setText(priceFormat.format(detailEntity.getPriceNow()) + "元/" + detailEntity.getFhzlLxMc());
        } else {
            tvGoodsTotalPrice.setText("未公布");
        }

        tvRemark.setText(detailEntity.getBz());

        ContactLinkHelper txvPsy = new ContactLinkHelper(this);
        // Hands the remark's current text and its view to ContactLinkHelper.
        txvPsy.linkify(tvRemark.getText().toString(), tvRemark);
    }

    private void updateStatus(BiddingBuildingBlocksDetailEntity detailEntity) {
        // State "0" is handled as well; an empty state or any other value leaves the status views
        // as they are.
        if (!TextUtils.isEmpty(detailEntity.getState())) {  // 竞标状态 1-已中标 2-未中标 3-已结束
            switch (detailEntity.getState()) {
                case "0":
                    btnBottom.setVisibility(View.VISIBLE);
                    llKssjGroup.setVisibility(View.VISIBLE);
                    tvOrderPublish.setText(DateUtils.formatDate(detailEntity.getBiddingStart()));
                    // Bidding is offered only when both own prices are zero; otherwise the user
                    // has already quoted.
                    if (detailEntity.getOwnPrice() == 0 && detailEntity.getOwnPriceTP() == 0) {
                        tvOrderStatus.setText("待竞价");
                        // The bottom button gets no listener from the binding, so the activity
                        // attaches itself here.
                        btnBottom.setOnClickListener(this);
                        btnBottom.setBackgroundResource(R.drawable.btn_selector);
                        startCountDown(detailEntity.getBiddingEnd());
                    } else {
                        tvOrderStatus.setText("待筛选");
                        btnBottom.setText("待筛选");
                        // Removing the listener stops onClick from opening the bid dialog once a
                        // price exists.
                        btnBottom.setOnClickListener(null);
                        btnBottom.setBackgroundResource(R.drawable.bg_b_666666_circular);
                    }
                    break;
                case "1":  // 1-已中标
                    // The states "1", "2" and "3" all hide the start-time group and the button,
                    // and differ only in the status text.
                    llKssjGroup.setVisibility(View.GONE);
                    btnBottom.setVisibility(View.GONE);
                    tvOrderStatus.setText("已中标");
                    break;
                case "2":  // 2-未中标
                    llKssjGroup.setVisibility(View.GONE);
                    btnBottom.setVisibility(View.GONE);
                    tvOrderStatus.setText("未中标");
                    break;
                case "3":  // 3-已结束
                    llKssjGroup.setVisibility(View.GONE);
                    btnBottom.setVisibility(View.GONE);
                    tvOrderStatus.setText("已结束");
                    break;
            }
        }
    }

    /***
     * 竞价
     */
    private void showBidDialog(String id, String ruleType, String unit) {
        DesulfurizationGypsumBidDialog dialog = new DesulfurizationGypsumBidDialog(this);
        dialog.init(this, id, ruleType, unit);
        // Only a positive result is acted on; the dialog is not dismissed here when isOK is false.
        dialog.setClickCallback(new DesulfurizationGypsumBidDialog.ClickCallback() {
            @Override
            public void onResult(Dialog dialog, boolean isOK) {
                if (isOK) {
                    dialog.dismiss();
                    dataChanged = true;
                    // The result is set right away, so it also holds if the activity closes
                    // without the title back button.
                    setResult(RESULT_OK);
                    // The reload shows the submitted bid, and fillDetail runs again with the new
                    // data.
                    loadDetail();
                }
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bottom:   // 竞价按钮
                if (detailEntity != null) {
                    // Passes the record id, getMlevel as the rule type, and a unit label such as
                    // "元/" plus the unit name.
                    showBidDialog(detailEntity.getId(), detailEntity.getMlevel(), "元/" + detailEntity.getFhzlLxMc());
                } else {
                    // Reached when the user taps before any load has succeeded.
                    ToastUtils.showShort("数据缺失，请重新打开页面重试");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_desulfurization_gypsum_detail);

        // Must follow setContentView so the bound ids exist in the layout.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer before teardown so onTick and onFinish no longer touch the views.
        cancelCountDown();
        super.onDestroy();
        detailEntity = null;
        priceFormat = null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads every time the activity returns to the foreground, which also restarts the
        // countdown from fresh server time.
        loadDetail();
    }

    @OnClick({R.id.iv_title_back })
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                if (dataChanged) {
                    setResult(RESULT_OK);
                }
                finish();
            break;
            default:
                break;
        }
    }

    /**
     * Holds at most one timer, because startCountDown and loadDetail both cancel the old one
     * first.
     */
    private CountDownTimer countDownTimer;

    /**
     * The time left (end time minus serverTime) becomes the timer's full length, with a tick each
     * second, e.g. 60,000 ms gives about sixty updates. Zero or less ends bidding at once.
     */
    public void startCountDown(long endTime) {
        long countDownInterval;
        long diff = endTime - serverTime;
        cancelCountDown();
        if (diff > 0) {
            countDownInterval = diff;
            countDownTimer = new CountDownTimer(countDownInterval, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (btnBottom == null) {
                        return;
                    }
                    String content = "报价（距截止：" + DateUtils.formatCountdown(millisUntilFinished) + "）";
                    SpannableString text = new SpannableString(content);
                    // Scales text from index 2 to the end to 70%, so "报价" stays full size and the
                    // countdown in brackets is smaller.
                    text.setSpan(new RelativeSizeSpan(0.7f), 2, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    btnBottom.setText(text);
                }

                @Override
                public void onFinish() {
                    // Marks the bid as ended on the screen only, without asking the server.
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
