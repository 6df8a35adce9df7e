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

import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.http.HttpRequests;
import app.ui.contact.ContactLinkHelper;
import app.util.ActivityUtil;
import app.util.file.ResourceUtils;
import app.util.toolkit.ToastUtil;

import com.lzy.okgo.request.PostRequest;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.bean.ResponseBiddingBuildingBlocksDetailEntity;
import com.norrifen.caldanix.bean.bidding.BiddingBuildingBlocksDetailEntity;
import com.norrifen.caldanix.views.dialogs.PlasterboardMoneyDialog;

import java.text.DecimalFormat;

/**
 * 石膏板竞价详情: one price per order. Loads the bidding record (qkId), shows the state and counts
 * down to the bidding end against the server clock; the bottom button opens PlasterboardMoneyDialog.
 */
public class BiddingPlasterboardDetailActivity extends APPBaseActivity implements View.OnClickListener {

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

    private String detailId;
    private long serverTime;
    private CountDownTimer countDownTimer;
    private boolean resultChanged;
    private BiddingBuildingBlocksDetailEntity detailEntity;
    private final DecimalFormat priceFormat = new DecimalFormat("#.##");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_plasterboard_detail);
        ButterKnife.bind(this);
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("详情");
        detailId = getIntent().getStringExtra("id");
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadDetail();
    }

    @Override
    protected void onDestroy() {
        cancelCountDown();
        super.onDestroy();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void loadDetail() {
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        PostRequest request = HttpRequests.getRefreshedRequest(ApiUrls.BIDDING_DETAIL).params("qkId", detailId);
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String data) {
                LoadingManager.getInstance().dismiss();
                ResponseBiddingBuildingBlocksDetailEntity response = JsonUtils.fromJson(data, ResponseBiddingBuildingBlocksDetailEntity.class);
                if (response == null || response.getData() == null || response.getData().getObj() == null) {
                    return;
                }
                detailEntity = response.getData().getObj();
                serverTime = response.sysdate + 1000;
                cancelCountDown();
                showDetail(detailEntity);
            }
        });
    }

    private void showDetail(BiddingBuildingBlocksDetailEntity entity) {
        showOrderStatus(entity);
        if (entity.getOwnPrice() > 0) {
            llWdbjGroup.setVisibility(View.VISIBLE);
            tvMyPrice.setText(priceFormat.format(entity.getOwnPrice()) + "元/" + entity.getFhzlLxMc());
        } else {
            llWdbjGroup.setVisibility(View.GONE);
        }
        tvGoodsType.setText(entity.getHwlx());
        tvGoodsName.setText(entity.getGoodsinfo());
        tvKhmc.setText(entity.getKhm());
        tvZhdz.setText(TextUtils.isEmpty(entity.getQyd()) ? entity.getQyd() : entity.getQyd().replace(" ", "").replace("/", " "));
        tvXcdz.setText(TextUtils.isEmpty(entity.getMdd()) ? entity.getMdd() : entity.getMdd().replace("/", " "));
        tvXcxxdz.setText(entity.getMddjtdz());
        if (entity.getPriceNow() > 0) {
            tvGoodsTotalPrice.setText(priceFormat.format(entity.getPriceNow()) + "元/" + entity.getFhzlLxMc());
        } else {
            tvGoodsTotalPrice.setText("未公布");
        }
        tvRemark.setText(entity.getBz());
        new ContactLinkHelper(this).linkify(tvRemark.getText().toString(), tvRemark);
    }

    private void showOrderStatus(BiddingBuildingBlocksDetailEntity entity) {
        if (TextUtils.isEmpty(entity.getState())) {
            return;
        }
        switch (entity.getState()) {
            case "0":
                btnBottom.setVisibility(View.VISIBLE);
                llKssjGroup.setVisibility(View.VISIBLE);
                tvOrderPublish.setText(ActivityUtil.formatTime(entity.getBiddingStart()));
                if (entity.getOwnPrice() == 0) {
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
            case "1":
                showClosed("已中标");
                break;
            case "2":
                showClosed("未中标");
                break;
            case "3":
                showClosed("已结束");
                break;
            default:
                break;
        }
    }

    private void showClosed(String status) {
        llKssjGroup.setVisibility(View.GONE);
        btnBottom.setOnClickListener(null);
        btnBottom.setVisibility(View.GONE);
        tvOrderStatus.setText(status);
    }

    private void startCountDown(long bidEnd) {
        long left = bidEnd - serverTime;
        cancelCountDown();
        if (left <= 0) {
            tvOrderStatus.setText("已结束");
            btnBottom.setOnClickListener(null);
            btnBottom.setVisibility(View.GONE);
            return;
        }
        countDownTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (btnBottom != null) {
                    String title = "报价（距截止：" + ActivityUtil.formatCountdown(millisUntilFinished) + "）";
                    SpannableString ss = new SpannableString(title);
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
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.btn_bottom) {
            return;
        }
        if (detailEntity == null) {
            ToastUtil.showText("数据缺失，请重新打开页面重试");
            return;
        }
        PlasterboardMoneyDialog dialog = new PlasterboardMoneyDialog(this);
        dialog.setData(this, detailEntity.getId(), detailEntity.getMlevel(), detailEntity.getFhzlLxMc());
        dialog.setCallback(new PlasterboardMoneyDialog.ClickCallback() {
            @Override
            public void onResult(Dialog d, boolean isConfirm) {
                if (isConfirm) {
                    d.dismiss();
                    resultChanged = true;
                    setResult(Activity.RESULT_OK);
                    loadDetail();
                }
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_title_back) {
            if (resultChanged) {
                setResult(Activity.RESULT_OK);
            }
            finish();
        }
    }
}
