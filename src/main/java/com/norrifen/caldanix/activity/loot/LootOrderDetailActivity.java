/*
 * Shows one order's details and lets the user grab it. onResume calls loadOrderDetail, which
 * fetches the order by the intent's "id" extra, stores the server clock and the GoodsBean in
 * fields, and hands the bean to showOrderDetail to fill the bound views. The userType read from
 * preferences in onCreate decides which status text, countdowns, fee rows and contract link
 * appear. For an order whose qdzt is "0", showStartCountdown disables the bottom button until the
 * start time and then chains into showLootCountdown, which counts down to the deadline; both
 * measure from serverTime rather than the device clock. The bottom button opens the
 * contract-signing screen, either directly or after a car-count dialog, and onActivityResult shows
 * a success dialog and finishes.
 */
package com.norrifen.caldanix.activity.loot;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.http.HttpRequests;
import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import app.util.file.ResourceUtils;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.common.PrefKeys;
import app.util.ActivityUtil;
import app.util.PreferenceUtil;
import app.ui.contact.ContactLinkHelper;
import app.ui.contact.ToastHelper;

import com.ralmevan.basics.entity.CommenResponse;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldanix.businessassemblylib.entity.pdf.PdfRequestListEntity;
import com.caldanix.businessassemblylib.pdf.act.PdfRequestListInfoActivity;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.activity.pdf.ShipperPublishShowPdfActivity;
import com.norrifen.caldanix.bean.GoodsBean;
import com.norrifen.caldanix.bean.OrderDetailBean;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Started with an "id" string extra naming the order. After a successful grab it sets RESULT_OK
 * before it finishes.
 */
public class LootOrderDetailActivity extends APPBaseActivity {

    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_fkzq_line)
    TextView tv_fkzq_line;
    @BindView(R.id.iv_get_arrow)
    ImageView ivGetArrow;
    @BindView(R.id.ll_get_info_swich)
    LinearLayout llGetInfoSwich;
    @BindView(R.id.iv_send_arrow)
    ImageView ivSendArrow;
    @BindView(R.id.ll_send_info_swich)
    LinearLayout llSendInfoSwich;
    @BindView(R.id.iv_goodsinfo_arrow)
    ImageView ivGoodsinfoArrow;
    @BindView(R.id.ll_goods_info_swich)
    LinearLayout llGoodsInfoSwich;
    @BindView(R.id.btn_bottom)
    Button btn_bottom;
    @BindView(R.id.ll_get_info)
    LinearLayout llGetInfo;
    @BindView(R.id.ll_send_info)
    LinearLayout llSendInfo;
    @BindView(R.id.ll_goods_info)
    LinearLayout llGoodsInfo;
    @BindView(R.id.ll_order_status)
    LinearLayout ll_order_status;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_cars_num)
    TextView tvCarsNum;
    @BindView(R.id.tv_cars_type)
    TextView tvCarsType;
    @BindView(R.id.tv_get_name)
    TextView tvGetName;
    @BindView(R.id.tv_get_phone)
    TextView tvGetPhone;
    @BindView(R.id.tv_get_time)
    TextView tvGetTime;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_send_name)
    TextView tvSendName;
    @BindView(R.id.tv_send_phone)
    TextView tvSendPhone;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_total_weight)
    TextView tvGoodsTotalWeight;
    @BindView(R.id.tv_goods_total_price)
    TextView tv_goods_total_price;
    @BindView(R.id.tv_send_type)
    TextView tvSendType;
    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;
    @BindView(R.id.tv_pay_days)
    TextView tvPayDays;
    @BindView(R.id.tv_goods_id)
    TextView tvGoodsId;
    @BindView(R.id.ll_my_price)
    LinearLayout ll_my_price;
    @BindView(R.id.tv_my_price)
    TextView tv_my_price;
    @BindView(R.id.tv_hzdj_name)
    TextView tvHzdj;
    @BindView(R.id.tv_hlsh_name)
    TextView tvHlsh;

    @BindView(R.id.ll_order_publish)
    LinearLayout ll_order_publish;
    @BindView(R.id.tv_order_publish)
    TextView tv_order_publish;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.ll_fkzq)
    LinearLayout ll_fkzq;
    @BindView(R.id.ll_car_nums)
    LinearLayout ll_car_nums;
    @BindView(R.id.ll_car_type)
    LinearLayout ll_car_type;
    @BindView(R.id.ll_other)
    LinearLayout ll_other;
    @BindView(R.id.ll_order_total)
    LinearLayout ll_order_total;
    @BindView(R.id.ll_pch_info)
    LinearLayout ll_pch_info;
    @BindView(R.id.tv_goods_pch)
    TextView tv_goods_pch;

    private Unbinder unbinder;
    /**
     * Counts down to the grab deadline; cancelled in onDestroy.
     */
    private CountDownTimer tipsTimer;
    private String orderId;
    private String userType;
    /**
     * Server clock in milliseconds, taken from the detail response's sysdate. Both countdowns
     * subtract it from the order's timestamps, so their length does not depend on the device
     * clock.
     */
    private long serverTime;
    /**
     * Last loaded order, null until the first response arrives. The bottom-button handler, the
     * car-count dialog and the contract link all read it.
     */
    private GoodsBean goods;
    /**
     * Counts down to the grab start. It is non-null only while running, and showStartCountdown
     * checks that so it never starts a second one.
     */
    private CountDownTimer startTimer;
    /**
     * False while the start countdown runs, so clicks on the greyed bottom button are ignored.
     */
    private boolean bottomEnabled = true;
    private String pendingValue;
    /**
     * Each section starts collapsed, and its header click flips the flag.
     */
    boolean goodsInfoExpanded = false;
    boolean sendInfoExpanded = false;
    boolean getInfoExpanded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loot_order_detail);
        // Binding must happen before initTitle, which writes to bound views.
        unbinder = ButterKnife.bind(this);
        initTitle();
    }

    @Override
    protected void onDestroy() {
        // Timers are cancelled before the views are unbound so no tick arrives after the bound
        // fields are cleared.
        if (startTimer != null) {
            startTimer.cancel();
            startTimer = null;
        }
        if (tipsTimer != null) {
            tipsTimer.cancel();
        }
        super.onDestroy();
        startTimer = null;
        tipsTimer = null;

        // After unbinding, the bound view fields are null. This is why the timer callbacks
        // null-check every view they touch.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        orderId = null;
        userType = null;
        goods = null;
        pendingValue = null;
    }


    /**
     * The three section headers each toggle one panel and swap its arrow icon; the bottom button
     * starts a grab.
     */
    @OnClick({R.id.iv_title_back, R.id.ll_get_info_swich, R.id.ll_send_info_swich, R.id.ll_goods_info_swich, R.id.btn_bottom})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ll_get_info_swich:
                getInfoExpanded = !getInfoExpanded;
                if (getInfoExpanded) {
                    llGetInfo.setVisibility(View.VISIBLE);
                    Glide.with(this).load(R.mipmap.arrow_up).into(ivGetArrow);
                } else {
                    llGetInfo.setVisibility(View.GONE);
                    Glide.with(this).load(R.mipmap.daingdaanxiangqing_arrow).into(ivGetArrow);
                }
                break;
            case R.id.ll_send_info_swich:
                sendInfoExpanded = !sendInfoExpanded;
                if (sendInfoExpanded) {
                    llSendInfo.setVisibility(View.VISIBLE);
                    Glide.with(this).load(R.mipmap.arrow_up).into(ivSendArrow);
                } else {
                    llSendInfo.setVisibility(View.GONE);
                    Glide.with(this).load(R.mipmap.daingdaanxiangqing_arrow).into(ivSendArrow);
                }
                break;
            case R.id.ll_goods_info_swich:
                goodsInfoExpanded = !goodsInfoExpanded;
                if (goodsInfoExpanded) {
                    llGoodsInfo.setVisibility(View.VISIBLE);
                    Glide.with(this).load(R.mipmap.arrow_up).into(ivGoodsinfoArrow);
                } else {
                    llGoodsInfo.setVisibility(View.GONE);
                    Glide.with(this).load(R.mipmap.daingdaanxiangqing_arrow).into(ivGoodsinfoArrow);
                }
                break;
            case R.id.btn_bottom:
                // While the start countdown runs, the button is visible but inert.
                if (!bottomEnabled) return;
                // For user type "3" the signing screen opens at once with a car count of "1", but
                // only while qdzt is "0". For type "5" the car-count dialog is shown first, and
                // only while xqclsl (remaining cars) is above zero. Any other type does nothing
                // here.
                if (TextUtils.equals("3", userType)) {
                    if (TextUtils.equals("0", goods.qdzt)) {
                        ShipperPublishShowPdfActivity.startForQd(LootOrderDetailActivity.this, "签署合同", orderId, "1", 203);
                    }
                } else if (TextUtils.equals("5", userType) && goods.xqclsl > 0) {
                    showCarNumDialog(Integer.valueOf(userType));
                }
                break;
        }

    }

    /**
     * Decides whether the title bar offers the contract link. It returns false for types "5" and
     * "3", true for "2" only when finalPDF is non-empty, and true for every other type, including
     * the empty default.
     */
    private boolean shouldShowContract(String userType) {
        switch (userType) {
            case "5":
            case "3":
                return false;
            case "2":
                return !TextUtils.isEmpty(goods.finalPDF);
            default:
                return true;
        }
    }


    /**
     * Puts the screen in the "grab now" state and counts down to the deadline qdjzsj. When the
     * deadline is already past, it shows the expired state instead.
     */
    private void showLootCountdown(GoodsBean item) {
        tvOrderStatus.setText("待抢单");
        btn_bottom.setVisibility(View.VISIBLE);
        btn_bottom.setText("立即抢单");
        tvTips.setText("");

        // qdjzsj is a millisecond timestamp held as a string. Half a second is taken off as a
        // margin. Example: deadline 1,000,000 and serverTime 990,000 give 9,500 ms. A result of 0
        // or less, meaning the deadline is under half a second away or already passed, shows "已过时"
        // and hides the button.
        final long expires = (Long.parseLong(item.qdjzsj) - serverTime) - 500;
        if (expires <= 0) {
            tvOrderStatus.setText("已过时");
            btn_bottom.setVisibility(View.GONE);
            return;
        }

        tipsTimer = new CountDownTimer(expires, 1000) {
            @Override
            public void onTick(long miSec) {
                // Remaining milliseconds are truncated to whole seconds before formatting, e.g.
                // 9,500 becomes 9.
                if (tvTips != null)
                    tvTips.setText("距结束：" + ActivityUtil.formatSeconds(miSec / 1000));
            }

            @Override
            public void onFinish() {
                // At the deadline the tips are cleared, the status becomes expired, and the grab
                // button is hidden.
                if (tvTips != null) tvTips.setText("");
                if (tvOrderStatus != null) tvOrderStatus.setText("已过时");
                if (btn_bottom != null) btn_bottom.setVisibility(View.GONE);
                if (tipsTimer != null) tipsTimer.cancel();
            }
        }.start();
    }

    /**
     * qdkssj is the grab start in milliseconds, with a one-second margin. Example: a start 60,000
     * ms after serverTime gives 59,000 ms of greyed, disabled button showing the time to start.
     * When that runs out, the button is re-enabled and the deadline countdown begins for the same
     * item.
     */
    private void showStartCountdown(final GoodsBean item) {
        long expires = (item.qdkssj - serverTime) - 1000;
        if (expires > 0) {
            bottomEnabled = false;
            btn_bottom.setBackgroundResource(R.drawable.bg_b_666666_circular);
            tvOrderStatus.setText("待抢单");
            btn_bottom.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.INVISIBLE);

            // onResume reloads the order every time, so this check stops a repeated load from
            // starting a second start timer while one is running. The button state above is still
            // reapplied.
            if (startTimer == null) {
                startTimer = new CountDownTimer(expires, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (btn_bottom != null) {
                            btn_bottom.setText("距开始：" + ActivityUtil.formatCountdown(millisUntilFinished));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The normal background and the tips line are restored before the deadline
                        // countdown takes over the button text.
                        bottomEnabled = true;
                        if (tvTips != null) tvTips.setVisibility(View.VISIBLE);
                        if (btn_bottom != null) btn_bottom.setBackgroundResource(R.drawable.btn_selector);

                        showLootCountdown(item);

                        // Clearing the field lets a later load create a fresh start countdown.
                        if (startTimer != null) {
                            startTimer.cancel();
                            startTimer = null;
                        }
                    }
                }.start();
            }
        } else {
            // The start is already past or less than a second away, so the code goes straight to
            // the deadline countdown with the button enabled.
            bottomEnabled = true;
            showLootCountdown(item);
        }
    }

    /**
     * Posts the order id (hyid) and car count (clsl). On success it shows a dialog whose OK button
     * sets RESULT_OK and finishes. The message differs for user type "3".
     */
    private void submitLoot(int carNum) {
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        HttpRequests.getAuthRequest(ApiUrls.lootSubmit)
                .params("hyid", orderId)
                .params("clsl", carNum)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String data) {
                        String dialogText = TextUtils.equals(userType, "3") ? "抢单成功，请去装车!" : "抢单成功，请去调度车辆！";

                        AlertDialog.Builder builder = new AlertDialog.Builder(LootOrderDetailActivity.this);
                        builder.setMessage(dialogText)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });
                        builder.show();
                    }
                });
    }

    /**
     * A vagueAddress of exactly 1 shows the coarse region text with slashes turned into spaces,
     * e.g. "A/B/C" becomes "A B C". Any other value shows the full address.
     */
    private void setAddress(int vagueAddress, TextView addressTv, String address, String vagueAddrText) {

        if (vagueAddress == 1) {
            addressTv.setText(vagueAddrText.replace("/", " "));
        } else {
            addressTv.setText(address);
        }
    }

    /**
     * Fills every section from one loaded order. The bottom button and the my-price row are hidden
     * first; only the status branches below show the button again.
     */
    private void showOrderDetail(final GoodsBean item) {
        btn_bottom.setVisibility(View.GONE);
        ll_my_price.setVisibility(View.GONE);
        // A null item or an empty flag is treated as no record. A toast is shown and the method
        // returns, leaving the other views as they were.
        if (item == null || TextUtils.isEmpty(item.flag)) {
            ToastHelper.showLongText("没有此记录！");
            return;
        }

        // Types "5" and "3" drive status from qdzt: "0" starts the countdowns, "1" shows grabbed
        // plus a "继续抢单" (continue grabbing) button while cars remain, and anything else hides the
        // status row. Type "2" only sets status text. Other types skip straight to the shared
        // fields.
        switch (userType) {
            case "5":
            case "3":
                tvOrderId.setText(item.ydh);
                if (!TextUtils.isEmpty(item.qdzt)) {
                    switch (item.qdzt) {
                        case "0":
                            showStartCountdown(item);
                            break;
                        case "1":
                            tvOrderStatus.setText("已抢单");
                            if (item.xqclsl > 0) {
                                btn_bottom.setText("继续抢单");
                                btn_bottom.setVisibility(View.VISIBLE);
                            } else btn_bottom.setVisibility(View.GONE);
                            break;
                        default:
                            btn_bottom.setVisibility(View.GONE);
                            ll_order_status.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    ll_order_status.setVisibility(View.GONE);
                }
                break;
            case "2":

                if (!TextUtils.isEmpty(item.qdzt)) {
                    switch (item.qdzt) {
                        case "0":
                            // For type "2", flag "10" shows "已退回" (returned) whenever qdzt is not
                            // "1"; otherwise the status reads "待抢单" (waiting to be grabbed).
                            if (TextUtils.equals("10", item.flag)) {
                                tvOrderStatus.setText("已退回");
                            } else {
                                tvOrderStatus.setText("待抢单");
                            }
                            break;
                        case "1":
                            tvOrderStatus.setText("已抢单");
                            break;
                        default:
                            if (TextUtils.equals("10", item.flag)) {
                                tvOrderStatus.setText("已退回");
                            } else {
                                tvOrderStatus.setText("待抢单");
                            }
                            break;
                    }
                } else {
                    // An empty qdzt for type "2" shows "待审核" (awaiting review).
                    tvOrderStatus.setText("待审核");
                }
                tvTips.setText("");
                tvOrderId.setText(item.ydh);

                break;
        }

        tvGoodsType.setText(item.hwlxmc);
        tvGoodsName.setText(item.hwmc);
        // Amount and unit name are joined directly with no separator. The same holds for the price
        // below.
        tvGoodsTotalWeight.setText(item.fhzl + item.fhzlLxmc);
        tvCarsType.setText(item.cxyqmc);
        tvCarsNum.setText(item.xqclsl + "辆");
        tvSendType.setText(item.fbmsmc);
        tvPaymentType.setText(item.fkfsmc);
        tvPayType.setText(item.yfjsmc);
        tv_goods_total_price.setText(item.ysdj + item.ysdjLxmc);
        // Only the empty case changes visibility: it hides both the payment-days row and its
        // divider line.
        if (!TextUtils.isEmpty(item.fkzq)) {
            tvPayDays.setText(item.fkzq + "天");
        } else {
            ll_fkzq.setVisibility(View.GONE);
            tv_fkzq_line.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.pch)) {
            ll_pch_info.setVisibility(View.VISIBLE);
            tv_goods_pch.setText(item.pch);
        } else {
            ll_pch_info.setVisibility(View.GONE);
        }

        // An empty remark shows "无" (none). The displayed text is then linkified, so the
        // placeholder is processed too.
        tvRemark.setText(TextUtils.isEmpty(item.hwbz) ? "无" : item.hwbz);
        ContactLinkHelper helper = new ContactLinkHelper(LootOrderDetailActivity.this);
        helper.linkify(tvRemark.getText().toString(), tvRemark);

        tvSendName.setText(item.mrlxr);
        tvSendPhone.setText(item.lxrdh);

        tvSendTime.setText(ActivityUtil.formatDate(item.zhkssj));
        //判断详情页发货信息是否模糊化
        setAddress(item.beginVagueAddr, tvSendAddress, item.jtfhdz, item.qyd);
        tvGetName.setText(item.shrmc);
        tvGetPhone.setText(item.shrdh);
        tvGetTime.setText(ActivityUtil.formatDate(item.shsj));

        setAddress(item.endVagueAddr, tvGetAddress, item.mddjtdz, item.mdd);
        // 显示价格和损耗字段
        showPriceAndLoss(item);
        // 显示发布时间
        if (item.fbsj != 0) {
            ll_order_publish.setVisibility(View.VISIBLE);
            tv_order_publish.setText(ActivityUtil.formatDate(item.fbsj));
        }
        // 展示费用预估
        showFeeRows(item);

        // 查看合同
        if (shouldShowContract(userType)) {

            // The link is wired on every load that passes the check. It opens a PDF list screen
            // whose request is built when it is tapped.
            tvTitleRight.setText("查看合同");
            tvTitleRight.setVisibility(View.VISIBLE);
            tvTitleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    PdfRequestListEntity pdfRequestListEntity = new PdfRequestListEntity();
                    pdfRequestListEntity.setTitle("合同详情");

                    // This URL is the default. Types "5" and "3" query by the order's ysddid, and
                    // type "2" by its id. Any other type keeps the default URL with an empty
                    // parameter map.
                    pdfRequestListEntity.setRequestUrl(ApiUrls.CONTRACT_PDF_LIST);
                    Map params = new HashMap();
                    switch (userType) {
                        case "5":
                        case "3":
                            pdfRequestListEntity.setRequestUrl(ApiUrls.CONTRACT);
                            params.put("relatedPK", goods.ysddid);
                            break;
                        case "2":
                            pdfRequestListEntity.setRequestUrl(ApiUrls.CONTRACT_PDF_LIST);
                            params.put("relatedPK", goods.id);
                            break;
                    }
                    // The request body is the parameter map serialised to JSON.
                    pdfRequestListEntity.setRequestJson(JsonUtils.toJson(params));
                    pdfRequestListEntity.setType(-1);
                    PdfRequestListInfoActivity.start(LootOrderDetailActivity.this, pdfRequestListEntity);

                }
            });
        }
    }

    /**
     * The unit price hzdj gets "元/吨" (per ton) for hzdjLx "1", "元/方" (per cubic metre) for "2",
     * and no unit otherwise. Loss text follows sfjssh: "N" shows "不计算损耗" (loss not counted), "Y"
     * shows hlsh with a unit, and any other value clears the field.
     */
    private void showPriceAndLoss(final GoodsBean item) {
        String tvHzdjStr = item.hzdj;
        if (TextUtils.equals(item.hzdjLx, "1")) tvHzdjStr += "元/吨";
        else if (TextUtils.equals(item.hzdjLx, "2")) tvHzdjStr += "元/方";

        tvHzdj.setText(tvHzdjStr);
        if (TextUtils.equals(item.sfjssh, "N")) {//是否计算损耗 不计算
            tvHlsh.setText("不计算损耗");
        } else if (TextUtils.equals(item.sfjssh, "Y")) {//是否计算损耗 计算
            String hlsh = item.hlsh;
            // A missing loss value shows as "0". With hlshLx "2" and hlsh "5" the result is "5%",
            // and with hlshLx "1" it is "5‰". An unknown hlshLx leaves the bare number.
            if (TextUtils.isEmpty(hlsh)) hlsh = "0";

            if (TextUtils.equals("1", item.hlshLx)) {//损耗类型 按千分之一  这地方显示 千分号 (alt+0137)
                hlsh += "‰";
            } else if (TextUtils.equals("2", item.hlshLx)) {//损耗类型按比例
                hlsh += "%";
            } else if (TextUtils.equals("3", item.hlshLx)) {//损耗类型按方
                hlsh += "方";
            }
            tvHlsh.setText(hlsh);
        } else {
            tvHlsh.setText("");
        }
    }

    /**
     * Shows the estimated fuel, gas and toll costs. These rows are looked up by id here rather
     * than through the bound fields.
     */
    private void showFeeRows(GoodsBean item) {

        LinearLayout ll_order_deal_oil_group, ll_order_petrol_station_group, ll_order_deal_natgas_group, ll_order_detail_natural_gas_station_group, ll_order_deal_etc_group;
        TextView tv_order_deal_oil, tv_order_petrol_station, tv_order_deal_natgas, tv_order_detail_natural_gas_station, tv_order_deal_etc;

        ll_order_deal_oil_group = findViewById(R.id.ll_order_deal_oil_group);
        tv_order_deal_oil = findViewById(R.id.tv_order_deal_oil);

        ll_order_petrol_station_group = findViewById(R.id.ll_order_petrol_station_group);
        tv_order_petrol_station = findViewById(R.id.tv_order_petrol_station);

        ll_order_deal_natgas_group = findViewById(R.id.ll_order_deal_natgas_group);
        tv_order_deal_natgas = findViewById(R.id.tv_order_deal_natgas);

        ll_order_detail_natural_gas_station_group = findViewById(R.id.ll_order_detail_natural_gas_station_group);
        tv_order_detail_natural_gas_station = findViewById(R.id.tv_order_detail_natural_gas_station);

        ll_order_deal_etc_group = findViewById(R.id.ll_order_deal_etc_group);
        tv_order_deal_etc = findViewById(R.id.tv_order_deal_etc);

        // User type "2" never sees any fee rows.
        if (TextUtils.equals("2", userType)) {
            ll_order_deal_oil_group.setVisibility(View.GONE);
            ll_order_petrol_station_group.setVisibility(View.GONE);
            ll_order_deal_natgas_group.setVisibility(View.GONE);
            ll_order_detail_natural_gas_station_group.setVisibility(View.GONE);
            ll_order_deal_etc_group.setVisibility(View.GONE);
        } else {
            // The pattern shows at most four decimals and drops trailing zeros: 120.5 gives
            // "120.5元" and 100.0 gives "100元".
            DecimalFormat decimalFormat = new DecimalFormat("###.####");
            // An amount of zero or less hides both its amount row and its paired station-type row.
            // The toll amount has no paired row.
            if (item.oilje > 0) {
                ll_order_deal_oil_group.setVisibility(View.VISIBLE);
                tv_order_deal_oil.setText(decimalFormat.format(item.oilje) + "元");
                ll_order_petrol_station_group.setVisibility(View.VISIBLE);
                tv_order_petrol_station.setText(item.jyklxStr);
            } else {
                ll_order_deal_oil_group.setVisibility(View.GONE);
                ll_order_petrol_station_group.setVisibility(View.GONE);
            }
            if (item.trqje > 0) {
                ll_order_deal_natgas_group.setVisibility(View.VISIBLE);
                tv_order_deal_natgas.setText(decimalFormat.format(item.trqje) + "元");
                ll_order_detail_natural_gas_station_group.setVisibility(View.VISIBLE);
                tv_order_detail_natural_gas_station.setText(item.trqlxStr);
            } else {
                ll_order_deal_natgas_group.setVisibility(View.GONE);
                ll_order_detail_natural_gas_station_group.setVisibility(View.GONE);
            }
            if (item.lqfje > 0) {
                ll_order_deal_etc_group.setVisibility(View.VISIBLE);
                tv_order_deal_etc.setText(decimalFormat.format(item.lqfje) + "元");
            } else {
                ll_order_deal_etc_group.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on every onResume, so returning from the signing screen refreshes the status. It
     * re-reads orderId from the intent each time.
     */
    private void loadOrderDetail() {
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        String url = ApiUrls.ORDER_DETAIL;
        Intent intent = getIntent();
        orderId = intent.getStringExtra("id");
        HttpRequests.getAuthRequest(url)
                .params("Id", orderId)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String data) {
                        // The loading indicator is dismissed before parsing, so it also closes
                        // when display returns early.
                        LoadingManager.getInstance().dismiss();
                        Gson gson = new Gson();
                        // The response is parsed as a generic wrapper whose data.obj holds the
                        // order, and whose sysdate gives the server clock.
                        CommenResponse<OrderDetailBean> responseInfo = gson.fromJson(data, new TypeToken<CommenResponse<OrderDetailBean>>() {
                        }.getType());
                        // serverTime must be set before showOrderDetail, because the countdowns
                        // started there subtract it.
                        serverTime = responseInfo.sysdate;
                        // The order is stored so the button handler, the dialog and the contract
                        // link can use it after this callback returns.
                        goods = responseInfo.data.obj;
                        showOrderDetail(responseInfo.data.obj);
                    }
                });

    }

    /**
     * Asks how many cars to grab and checks the entry in this order: it must be non-empty, no more
     * than xqclsl, and greater than zero. Example: with 3 cars remaining, "5" and "0" each show a
     * toast, while "2" opens the signing screen with "2".
     */
    private void showCarNumDialog(int userType) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.dialog_loot_input_car_num, null);
        final EditText carNumEdit = (EditText) dialogView.findViewById(R.id.et_my_car_num);
        builder.setView(dialogView).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                String carNum = carNumEdit.getText().toString().trim();
                if (TextUtils.isEmpty(carNum)) {
                    ToastHelper.showLongText("请填写车辆数量！");
                    return;
                }
                if (Integer.parseInt(carNum) > goods.xqclsl) {
                    ToastHelper.showLongText("填报车辆数量必须等于或小于剩余的车辆数量！");
                    return;
                }
                if (Integer.parseInt(carNum) <= 0) {
                    ToastHelper.showLongText("填报车数必须为正整数！");
                    return;
                }
                ShipperPublishShowPdfActivity.startForQd(LootOrderDetailActivity.this, "签署合同", orderId, carNum, 203);
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void initTitle() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("订单详情");

        // A missing preference gives "" rather than null, so the switches on userType take their
        // default paths. onCreate runs this before the first onResume load reads the value.
        userType = PreferenceUtil.get(this, PrefKeys.userTypeKey, "").toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order is reloaded whenever the screen becomes visible, which also rebuilds its
        // countdowns.
        loadOrderDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 333 with result code 666666 is handled. RESULT_OK is set at once, and
        // the success dialog's OK button finishes the screen; the message differs for user type
        // "3".
        if (requestCode == 333 && resultCode == 666666) {
            String dialogText = TextUtils.equals(userType, "3") ? "抢单成功，请去装车!" : "抢单成功，请去调度车辆！";
            setResult(RESULT_OK);
            AlertDialog.Builder builder = new AlertDialog.Builder(LootOrderDetailActivity.this);
            builder.setMessage(dialogText)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            finish();
                        }
                    });
            builder.show();
        }
    }
}
