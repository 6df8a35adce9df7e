/*
 * Shows one freight order's details, loaded from the server each time the screen resumes, with the
 * id taken from the "id" intent extra. The response is stored in orderDetail and rendered by
 * showOrderDetail. The status text comes from the numeric flag first, then the bidding or
 * grab-order rules may replace it. Three click-toggled sections expand and collapse. The bottom
 * button opens ChooseCompanyActivity for bidding orders, and the title-right text opens the
 * contract PDF list when a final PDF exists. Both click paths read orderDetail, so they depend on
 * a load having finished.
 */
package com.norrifen.caldanix.activity.driver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.util.ActivityUtil;
import app.ui.contact.ContactLinkHelper;
import app.ui.contact.ToastHelper;
import app.http.HttpRequests;
import app.base.core.json.JsonUtils;
import app.util.toolkit.ToastUtil;
import com.lzy.okgo.request.GetRequest;

import com.caldanix.businessassemblylib.entity.pdf.PdfRequestListEntity;
import com.caldanix.businessassemblylib.pdf.act.PdfRequestListInfoActivity;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.activity.ChooseCompanyActivity;
import com.norrifen.caldanix.bean.ResponseBiddingOrderDetailEntity;
import com.norrifen.caldanix.bean.bidding.BiddingGoodsEntity;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * ButterKnife fills the bound fields in onCreate, after setContentView, so no bound view is usable
 * before then.
 */
@Deprecated
public class OrderDetailActivity extends APPBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_tips)

    TextView tvTips;
    @BindView(R.id.ll_goods_info)
    LinearLayout llGoodsInfo;
    @BindView(R.id.tv_goods_id)
    TextView tvGoodsId;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_total_weight)
    TextView tvGoodsTotalWeight;
    @BindView(R.id.ll_car_type)
    LinearLayout ll_car_type;
    @BindView(R.id.tv_cars_type)
    TextView tvCarsType;
    @BindView(R.id.ll_car_nums)
    LinearLayout ll_car_nums;
    @BindView(R.id.tv_cars_num)
    TextView tvCarsNum;
    @BindView(R.id.tv_send_type)
    TextView tvSendType;
    @BindView(R.id.tv_goods_total_price)
    TextView tv_goods_total_price;

    @BindView(R.id.tv_order_publish)
    TextView tv_order_publish;
    @BindView(R.id.ll_order_publish)
    LinearLayout ll_order_publish;
    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_days)
    TextView tvPayDays;
    @BindView(R.id.ll_fkzq)
    LinearLayout ll_fkzq;
    @BindView(R.id.tv_fkzq_line)
    TextView tv_fkzq_line;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.ll_send_info)
    LinearLayout llSendInfo;
    @BindView(R.id.tv_send_name)
    TextView tvSendName;
    @BindView(R.id.tv_send_phone)
    TextView tvSendPhone;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.ll_get_info)
    LinearLayout llGetInfo;
    @BindView(R.id.tv_get_name)
    TextView tvGetName;
    @BindView(R.id.tv_get_phone)
    TextView tvGetPhone;
    @BindView(R.id.tv_get_time)
    TextView tvGetTime;

    @BindView(R.id.tv_get_address)

    TextView tvGetAddress;

    @BindView(R.id.iv_send_arrow)

    ImageView ivSendArrow;


    @BindView(R.id.tv_goods_pch)
    TextView tv_goods_pch;
    @BindView(R.id.ll_pch_info)
    LinearLayout ll_pch_info;
    @BindView(R.id.btn_bottom)
    Button btn_bottom;
    @BindView(R.id.ll_order_status)
    LinearLayout ll_order_status;
    @BindView(R.id.tv_my_price)
    TextView tv_my_price;
    @BindView(R.id.ll_my_price)
    LinearLayout ll_my_price;
    @BindView(R.id.ll_get_info_swich)
    LinearLayout llGetInfoSwich;
    @BindView(R.id.ll_send_info_swich)
    LinearLayout llSendInfoSwich;
    @BindView(R.id.iv_get_arrow)
    ImageView ivGetArrow;
    @BindView(R.id.iv_goodsinfo_arrow)
    ImageView ivGoodsinfoArrow;
    @BindView(R.id.tv_hlsh_name)
    TextView tvHlsh;
    @BindView(R.id.tv_hzdj_name)
    TextView tvHzdj;
    @BindView(R.id.ll_order_total)
    LinearLayout ll_order_total;
    @BindView(R.id.ll_other)
    LinearLayout ll_other;
    @BindView(R.id.textView2)
    TextView textView2;
    /**
     * Re-read from the launching intent on every load, then used both as the request parameter and
     * as the id passed to ChooseCompanyActivity.
     */
    private String orderId;
    /**
     * Becomes true once ChooseCompanyActivity has been opened from the bottom button; the title
     * back button then returns RESULT_OK to the caller before finishing.
     */
    private boolean resultPending = false;
    /**
     * Only the value 1 changes behaviour: a closed order (flag "0") then shows a toast and
     * finishes instead of being displayed.
     */
    private int openType = 0;
    /**
     * Null until the first response arrives; set before rendering so the click handlers and
     * hasContractPdf can read it later.
     */
    private BiddingGoodsEntity orderDetail;

    /**
     * Runs from onResume, so returning from ChooseCompanyActivity or the PDF screen fetches the
     * order again and redraws every field.
     */
    private void loadOrderDetail() {
        showLoading();
        Intent intent = getIntent();
        orderId = intent.getStringExtra("id");
        openType = intent.getIntExtra("openType", 0);
        ((GetRequest) HttpRequests.getAuthRequest(ApiUrls.ORDER_DETAIL).params("Id", orderId)).execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String json) {
                // Loading is dismissed before any branch, so the indicator also goes away when the
                // activity finishes right after.
                OrderDetailActivity.this.dismissLoading();
                ResponseBiddingOrderDetailEntity entity = JsonUtils.fromJson(json, ResponseBiddingOrderDetailEntity.class);
                orderDetail = entity.data.obj;
                // For example, openType 1 with flag "0" closes the screen, while openType 0 with
                // flag "0" still renders the order with the status "已作废".
                if (openType == 1 && orderDetail != null && TextUtils.equals("0", orderDetail.flag)) {
                    ToastUtil.showText("订单已关闭");
                    finish();
                } else {
                    showOrderDetail(entity.data.obj);
                }
            }
        });
    }

    /**
     * The oil, petrol station, natural gas, gas station and ETC groups are not bound views, so
     * each is looked up by id and set to GONE on every render.
     */
    private void hideOilGroups(BiddingGoodsEntity item) {
        LinearLayout oil_group = findViewById(R.id.ll_order_deal_oil_group);
        TextView oil = findViewById(R.id.tv_order_deal_oil);
        LinearLayout ll_order_petrol_station_group = findViewById(R.id.ll_order_petrol_station_group);
        TextView tv_order_petrol_station = findViewById(R.id.tv_order_petrol_station);
        LinearLayout ll_order_deal_natgas_group = findViewById(R.id.ll_order_deal_natgas_group);
        TextView tv_order_deal_natgas = findViewById(R.id.tv_order_deal_natgas);
        LinearLayout ll_order_natural_gas_station_group = findViewById(R.id.ll_order_detail_natural_gas_station_group);
        TextView tv_order_detail_natural_gas_station = findViewById(R.id.tv_order_detail_natural_gas_station);
        LinearLayout ll_order_deal_etc_group = findViewById(R.id.ll_order_deal_etc_group);
        TextView tv_order_deal_etc = findViewById(R.id.tv_order_deal_etc);
        oil_group.setVisibility(View.GONE);
        ll_order_petrol_station_group.setVisibility(View.GONE);
        ll_order_deal_natgas_group.setVisibility(View.GONE);
        ll_order_natural_gas_station_group.setVisibility(View.GONE);
        ll_order_deal_etc_group.setVisibility(View.GONE);
    }


    /**
     * Keeps at most four decimals and drops trailing zeros; for example 2.50 becomes "2.5" and
     * 1.23456 becomes "1.2346".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.####");

    /**
     * The bottom button, my-price row and status row are hidden first, so a reload never keeps
     * visibility left over from an earlier order state. Status is then decided in three passes,
     * flag switch, bidding rules, grab rules, and later passes overwrite earlier ones.
     */
    private void showOrderDetail(BiddingGoodsEntity obj) {
        btn_bottom.setVisibility(View.GONE);
        ll_my_price.setVisibility(View.GONE);
        ll_order_status.setVisibility(View.GONE);
        String orderStatus = "";
        String tips = "";
        // With no record, only the toast is shown and every view keeps whatever text it already
        // had.
        if (obj == null || TextUtils.isEmpty(obj.flag)) {
            ToastHelper.showLongText("没有此记录！");
        } else {
            // Only flags "1", "2" and "3" reveal the status row with a tip; any flag not listed
            // leaves orderStatus empty.
            switch (obj.flag) {
                case "0":
                    orderStatus = "已作废";
                    tips = "";
                    break;
                case "1":
                    orderStatus = "审核退回";
                    tips = "您提交的货源订单未通过审核！";
                    ll_order_status.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    orderStatus = "待审核";
                    tips = "货源订单正在审核，请耐心等待！";
                    ll_order_status.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    orderStatus = "已发布";
                    tips = "您的货源订单已通过审核！";
                    ll_order_status.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    orderStatus = "待接单";
                    tips = "";
                    break;
                case "5":
                    orderStatus = "已接单";
                    tips = "";
                    break;
                case "6":
                    orderStatus = "已调度";
                    tips = "";
                    break;
                case "7":
                    orderStatus = "已装车";
                    tips = "";
                    break;
                case "8":
                    orderStatus = "已签收";
                    tips = "";
                    break;
                case "9":
                    orderStatus = "已结算";
                    tips = "";
                    break;
                case "10":
                    orderStatus = "已退回";
                    tips = "";
                    break;
            }
            tvOrderId.setText(obj.ydh);
            // Bidding ("竞价") orders override the flag-based status with the bidding state; only
            // "待筛选" and "竞价成功" show the bottom button. A null jJZT is switched on as empty, so
            // it reaches the empty check in the default branch.
            if (!TextUtils.isEmpty(obj.fbmsmc) && TextUtils.equals("竞价", obj.fbmsmc)) {
                switch (obj.jJZT == null ? "" : obj.jJZT) {
                    case "待筛选":
                        orderStatus = obj.jJZT;
                        btn_bottom.setVisibility(View.VISIBLE);
                        btn_bottom.setText("竞价筛选");
                        break;
                    case "竞价成功":
                        orderStatus = obj.jJZT;
                        btn_bottom.setVisibility(View.VISIBLE);
                        btn_bottom.setText("查看竞价列表");
                        break;
                    default:
                        if (TextUtils.isEmpty(obj.jJZT)) {
                            orderStatus = "待竞价";
                        } else {
                            orderStatus = obj.jJZT;
                        }
                        break;
                }
                tips = "";
                tvOrderId.setText(obj.ydh);
            }
            // Grab-order mode only overrides the status while flag is "3". qdzt "1" gives "已抢单",
            // any other non-empty value gives "待抢单", and an empty qdzt keeps "已发布" from the flag
            // switch.
            if (!TextUtils.isEmpty(obj.fbmsmc) && TextUtils.equals("抢单", obj.fbmsmc)) {
                if (TextUtils.equals("3", obj.flag)) {
                    if (!TextUtils.isEmpty(obj.qdzt)) {
                        switch (obj.qdzt) {
                            case "1":
                                orderStatus = "已抢单";
                                break;
                            default:
                                orderStatus = "待抢单";
                                break;
                        }
                    }
                    tips = "";
                    tvOrderId.setText(obj.ydh);
                }
            }
            tvOrderStatus.setText(orderStatus);
            tvTips.setText(tips);
            tvGoodsType.setText(obj.hwlxmc);
            tvGoodsName.setText(obj.hwmc);
            // Weight and its unit name are joined with no separator, e.g. "30" and "吨" give "30吨".
            tvGoodsTotalWeight.setText(obj.fhzl + obj.fhzlLxmc);
            tvCarsType.setText(obj.cxyqmc);
            tvCarsNum.setText(obj.xqclsl + "辆");
            tvSendType.setText(obj.fbmsmc);
            tvPaymentType.setText(obj.fkfsmc);
            tvPayType.setText(obj.yfjsmc);
            String ysdjLx = obj.ysdjLxmc;
            // Bidding orders show fixed text here in place of the unit price and its unit.
            if (TextUtils.equals("竞价", obj.fbmsmc)) {
                tv_goods_total_price.setText("以实际竞标价为准");
            } else {
                tv_goods_total_price.setText(obj.ysdj + ysdjLx);
            }

            // An empty payment period hides both the row and its separator line; otherwise "天" is
            // appended, so "30" shows "30天".
            if (!TextUtils.isEmpty(obj.fkzq)) {
                tvPayDays.setText(obj.fkzq + "天");
            } else {
                ll_fkzq.setVisibility(View.GONE);
                tv_fkzq_line.setVisibility(View.GONE);
            }
            // Visibility is set in both branches because a reload may add or remove the batch
            // number.
            if (!TextUtils.isEmpty(obj.pch)) {
                ll_pch_info.setVisibility(View.VISIBLE);
                tv_goods_pch.setText(obj.pch);
            } else {
                ll_pch_info.setVisibility(View.GONE);
            }

            // The "无" default is applied first, and linkify then reads the text already shown, so
            // an empty remark is processed as "无".
            tvRemark.setText(TextUtils.isEmpty(obj.hwbz) ? "无" : obj.hwbz);
            new ContactLinkHelper(this).linkify(tvRemark.getText().toString(), tvRemark);
            //出发信息
            tvSendName.setText(obj.mrlxr);
            tvSendPhone.setText(obj.lxrdh);
            tvSendTime.setText(ActivityUtil.formatDate(obj.zhkssj));
            // Departure uses beginVagueAddr to choose between the detailed address jtfhdz and the
            // region qyd; the receiving call below does the same with the end fields.
            setAddress(obj.beginVagueAddr, tvSendAddress, obj.jtfhdz, obj.qyd);
            //收货信息
            tvGetName.setText(obj.shrmc);
            tvGetPhone.setText(obj.shrdh);
            tvGetTime.setText(ActivityUtil.formatDate(obj.shsj));
            setAddress(obj.endVagueAddr, tvGetAddress, obj.mddjtdz, obj.mdd);
            showLossInfo(obj);
            // A publish time of 0 leaves the row at its layout visibility; this branch only ever
            // makes it visible.
            if (obj.fbsj != 0) {
                ll_order_publish.setVisibility(View.VISIBLE);
                tv_order_publish.setText(ActivityUtil.formatDate(obj.fbsj));
            }
            // Runs after all text is set, and showContractButton comes last because it reads the
            // orderDetail field rather than obj.
            hideOilGroups(obj);
            showContractButton();
        }
    }

    /**
     * Unit suffix follows hzdjLx: "1" gives "元/吨", "2" gives "元/方", and any other type leaves the
     * value bare, so "120" with type "1" shows "120元/吨".
     */
    private void showLossInfo(BiddingGoodsEntity obj) {
        //单价带单位显示；损耗：不计算损耗，或按损耗类型加单位
        String hzdj = obj.hzdj;
        if (TextUtils.equals(obj.hzdjLx, "1")) {
            hzdj += "元/吨";
        } else if (TextUtils.equals(obj.hzdjLx, "2")) {
            hzdj += "元/方";
        }
        tvHzdj.setText(hzdj);


        String hlsh = "";
        // Only "N" and "Y" set text; any other sfjssh leaves the loss field empty. With "Y", an
        // empty hlsh becomes "0" before its unit is added, so an empty value with hlshLx "2" shows
        // "0%".
        if (TextUtils.equals(obj.sfjssh, "N")) {
            hlsh = "不计算损耗";
        } else if (TextUtils.equals(obj.sfjssh, "Y")) {
            hlsh = obj.hlsh;
            if (TextUtils.isEmpty(hlsh)) {
                hlsh = "0";
            }

            if (TextUtils.equals("1", obj.hlshLx)) {
                hlsh += "‰";
            } else if (TextUtils.equals("2", obj.hlshLx)) {
                hlsh += "%";
            } else if (TextUtils.equals("3", obj.hlshLx)) {
                hlsh += "方";
            }
        }
        tvHlsh.setText(hlsh);

    }

    /**
     * Only ever makes the title-right text visible; without a final PDF it keeps its layout state
     * and gets no listener here.
     */
    private void showContractButton() {
        if (hasContractPdf()) {
            tvTitleRight.setText("查看合同");
            tvTitleRight.setVisibility(View.VISIBLE);

            tvTitleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PdfRequestListEntity entity = new PdfRequestListEntity();
                    entity.setTitle("合同详情");
                    // The request body is JSON of one entry, {"relatedPK": order id}, posted to
                    // the contract PDF list URL with type -1.
                    Map map = new HashMap();
                    entity.setRequestUrl(ApiUrls.CONTRACT_PDF_LIST);
                    map.put("relatedPK", orderDetail.id);
                    entity.setRequestJson(JsonUtils.toJson(map));
                    entity.setType(-1);
                    PdfRequestListInfoActivity.start(OrderDetailActivity.this, entity);
                }
            });
        }
    }

    /**
     * Reads the field rather than a parameter, so it must run only after the response has assigned
     * orderDetail.
     */
    private boolean hasContractPdf() {
        return !TextUtils.isEmpty(orderDetail.finalPDF);
    }

    // 模糊地址时只显示区域，否则显示详细地址
    private void setAddress(int vagueAddr, TextView textView, String jtfhdz, String qyd) {
        // When vague, only the region is shown with its slashes turned into spaces, so "A/B/C"
        // shows "A B C".
        if (vagueAddr == 1) {
            textView.setText(qyd.replace("/", " "));
        } else {
            textView.setText(jtfhdz);
        }

    }

    /**
     * The back area starts hidden in the shared title bar and is shown here; it is bound to the
     * back case in onViewClicked.
     */
    private void initTitle() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("订单详情");

    }

    /**
     * No data is requested here, because onResume, which follows onCreate, performs the first
     * load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_owner_order_detail_info);
        ButterKnife.bind(this);
        initTitle();
    }

    /**
     * Adds nothing beyond the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fetching here rather than in onCreate refreshes the order every time the screen comes back
     * to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadOrderDetail();
    }

    /**
     * Each flag starts false and is flipped by its section's click; a section's starting
     * visibility comes from the layout, not from these flags.
     */
    boolean goodsInfoExpanded = false;
    boolean sendInfoExpanded = false;
    boolean getInfoExpanded = false;

    @OnClick({R.id.iv_title_back, R.id.ll_get_info_swich, R.id.ll_send_info_swich, R.id.ll_goods_info_swich, R.id.btn_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // RESULT_OK is set only after ChooseCompanyActivity was opened; otherwise the activity
            // finishes with the default result.
            case R.id.iv_title_back:
                if (resultPending) {
                    setResult(Activity.RESULT_OK);
                }
                finish();
                break;
            // The receiving section toggles its body and swaps the arrow image between up and
            // down; the two cases below use the same pattern for the sending and goods sections.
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
            // Acts only for bidding orders. When the bidding state is "待筛选" and flag is "3", the
            // chooser opens without a "type" extra. Every other bidding case, such as "竞价成功", adds
            // type "info". The car count is sent as a String in both paths.
            case R.id.btn_bottom:
                if (TextUtils.equals("竞价", orderDetail.fbmsmc)) {
                    Intent intent = new Intent();
                    intent.setClass(this, ChooseCompanyActivity.class);
                    if (TextUtils.equals("待筛选", orderDetail.jJZT) && TextUtils.equals("3", orderDetail.flag)) {
                        intent.putExtra("id", orderId);
                        intent.putExtra("fhzl", orderDetail.fhzl);
                        intent.putExtra("xqclsl", String.valueOf(orderDetail.xqclsl));
                        resultPending = true;
                        startActivity(intent);
                        return;
                    }
                    intent.putExtra("id", orderId);
                    intent.putExtra("fhzl", orderDetail.fhzl);
                    intent.putExtra("xqclsl", String.valueOf(orderDetail.xqclsl));
                    intent.putExtra("type", "info");
                    resultPending = true;
                    startActivity(intent);
                }
                break;
        }
    }

}
