/*
 * Shows the detail page of one driver order. onViewCreated reads the order id and an open type
 * from the fragment arguments and starts loadDetail, which shows a loading dialog and sends a GET
 * request. The response is parsed into a group entity whose obj holds the order and whose ysdd
 * holds the freight, loss and vague-address data. bindData then fills the status, goods, sender,
 * receiver, price, loss and payment rows, and may switch the page into customer mode. Three
 * collapsible sections share expanded flags that bindData sets and onViewClicked toggles.
 */
package com.norrifen.caldanix.fragment.driver;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import app.config.ApiUrls;
import app.common.AbstractResponseCallback;
import com.app.base.utils.DateUtils;
import app.util.DictUtils;
import app.ui.contact.ContactLinkHelper;
import com.ralmevan.basics.okhttp3.OkgoUtils;
import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import app.util.file.ResourceUtils;
import com.norrifen.caldanix.utils.hint.ToastUtils;
import com.lzy.okgo.request.GetRequest;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.driver.DetailInfoActivity;
import com.norrifen.caldanix.bean.ResponseDriverDetailItemGroupEntity;
import com.norrifen.caldanix.bean.goods.DriverDetailItemEntity;
import com.norrifen.caldanix.bean.goods.DriverDetailItemGroupEntity;
import com.norrifen.caldanix.bean.goods.TransporDetailItemEntity;
import com.norrifen.caldanix.fragment.BaseFragment;

import java.text.DecimalFormat;

/**
 * Also registered as the host activity's DetailInfoCallback, but only the arguments read in
 * onViewCreated decide its behaviour.
 */
public class DriverTwoDetailInfoFragment extends BaseFragment implements DetailInfoActivity.DetailInfoCallback {
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    /**
     * ButterKnife binding created in onCreateView and released in onDestroyView; after unbind the
     * bound view fields are cleared.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_order_status)
    LinearLayout llOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_cars_type)
    TextView tvCarsType;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_goods_pch_name)
    TextView tvGoodsPchName;
    @BindView(R.id.tv_goods_pch)
    TextView tvGoodsPch;
    @BindView(R.id.ll_order_deal_oil_group)
    LinearLayout llOrderDealOilGroup;
    @BindView(R.id.tv_order_deal_oil)
    TextView tvOrderDealOil;
    @BindView(R.id.ll_order_petrol_station_group)
    LinearLayout llOrderPetrolStationGroup;
    @BindView(R.id.tv_order_petrol_station)
    TextView tvOrderPetrolStation;
    @BindView(R.id.ll_order_deal_natgas_group)
    LinearLayout llOrderDealNatgasGroup;
    @BindView(R.id.tv_order_deal_natgas)
    TextView tvOrderDealNatgas;
    @BindView(R.id.ll_order_detail_natural_gas_station_group)
    LinearLayout llOrderDetailNaturalGasStationGroup;
    @BindView(R.id.tv_order_detail_natural_gas_station)
    TextView tvOrderDetailNaturalGasStation;
    @BindView(R.id.ll_order_deal_etc_group)
    LinearLayout llOrderDealEtcGroup;
    @BindView(R.id.tv_order_deal_etc)
    TextView tvOrderDealEtc;
    @BindView(R.id.ll_order_total)
    LinearLayout llOrderTotal;
    @BindView(R.id.ll_pch_info)
    LinearLayout llPchInfo;
    @BindView(R.id.ll_goods_info)
    LinearLayout llGoodsInfo;
    @BindView(R.id.ll_goods_info_swich)
    LinearLayout llGoodsInfoSwich;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.ll_my_price)
    LinearLayout llMyPrice;
    @BindView(R.id.tv_goods_total_weight)
    TextView tvGoodsTotalWeight;
    @BindView(R.id.tv_goods_total_price)
    TextView tvGoodsTotalPrice;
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
    @BindView(R.id.ll_send_info_swich)
    LinearLayout llSendInfoSwich;
    @BindView(R.id.ll_get_info_swich)
    LinearLayout llGetInfoSwich;
    @BindView(R.id.iv_goodsinfo_arrow)
    ImageView ivGoodsinfoArrow;
    @BindView(R.id.iv_send_arrow)
    ImageView ivSendArrow;
    @BindView(R.id.iv_get_arrow)
    ImageView ivGetArrow;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_days)
    TextView tvPayDays;

    @BindView(R.id.ll_car_nums)
    LinearLayout llCarNums;
    @BindView(R.id.ll_order_publish)//订单发布时间
            LinearLayout llOrderPublish;
    @BindView(R.id.tv_order_publish)//订单发布时间
            TextView tvOrderPublish;
    @BindView(R.id.tv_cars_num)
    TextView tvCarsNum;
    @BindView(R.id.tv_hzdj_name)
    TextView tvHzdjName;
    @BindView(R.id.tv_hlsh_name)
    TextView tvHlshName;
    @BindView(R.id.ll_fkzq)
    LinearLayout llFkzq;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    @BindView(R.id.ll_hzdj_group)
    LinearLayout llHzdjGroup;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_goods_group)
    LinearLayout llGoodsGroup;
    @BindView(R.id.ll_zhfs_info)
    LinearLayout llZhfsInfo;
    @BindView(R.id.tv_zhfs)
    TextView tvZhfs;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_get_group)
    LinearLayout llGetGroup;
    @BindView(R.id.ll_send_group)
    LinearLayout llSendGroup;
    @BindView(R.id.tv_zhfs_name)
    TextView tvZhfsName;
    /**
     * Inflated layout, cached until onDestroyView sets it back to null.
     */
    private View rootView;
    private String orderId;
    /**
     * Set from the response in loadDetail, while bindData works on the instance passed to it.
     */
    private DriverDetailItemGroupEntity groupEntity;
    /**
     * Read from the "openType" argument; the value 1 makes a closed order end the page instead of
     * showing it.
     */
    private int openType = 0;
    /**
     * Prints at most four fraction digits and drops trailing zeros, so 12.5 gives "12.5" and 30.0
     * gives "30"; extra digits are rounded half-even, the DecimalFormat default.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.####");
    /**
     * The three flags track whether the goods, sender and receiver sections are open; they start
     * false but bindData sets them true to match the sections it shows.
     */
    boolean goodsInfoExpanded = false;
    boolean sendInfoExpanded = false;
    boolean getInfoExpanded = false;

    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;
    @BindView(R.id.tv_my_price)
    TextView tvMyPrice;
    @BindView(R.id.tv_send_type)
    TextView tvSendType;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached rootView is reused and only bound again; binding runs on both paths because
        // unbind clears every bound field.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_driver_two_detail_info, container, false);
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Clearing the cache makes the next onCreateView inflate a fresh layout rather than
        // rebinding a detached one.
        rootView = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be present or getString throws; a missing "openType" reads as 0,
        // which skips the closed-order check.
        Bundle bundle = getArguments();
        this.orderId = bundle.getString("id");
        this.openType = bundle.getInt("openType");
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("订单详情");
        loadDetail();
    }

    private void loadDetail() {
        // The dialog stays up until handleData dismisses it when a result arrives.
        LoadingManager.getInstance().show(getActivity(), ResourceUtils.getString(R.string.loading_02));
        ((GetRequest) OkgoUtils.get(ApiUrls.DRIVER_DETAIL)
                .params("Id", orderId))
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String result) {
                        LoadingManager.getInstance().dismiss();
                        // The parsed data and data.obj are dereferenced without checks, so the
                        // response must contain both.
                        ResponseDriverDetailItemGroupEntity responseDriverDetailItemGroupEntity
                                = JsonUtils.fromJson(result, ResponseDriverDetailItemGroupEntity.class);
                        groupEntity = responseDriverDetailItemGroupEntity.data;
                        DriverDetailItemEntity item = responseDriverDetailItemGroupEntity.data.obj;
                        // Opened with openType 1, a closed order (flag "0") shows a toast and
                        // finishes the host activity before any view is filled. Other open types
                        // show it with the status row visible.
                        if (openType == 1 && item != null && TextUtils.equals("0", item.flag)) {
                            ToastUtils.showShort("运单已关闭");
                            getActivity().finish();
                            return;
                        }
                        bindData(responseDriverDetailItemGroupEntity.data);
                    }
                });
    }

    /**
     * 设置地址，处理模糊地址的展示
     */
    private void setAddressText(int beginVagueAddr, TextView tvSendAddress, String jtfhdz, String qyd) {
        // A vague-address flag of 1 shows the region string with slashes turned into spaces, so
        // "A/B/C" becomes "A B C"; any other value shows the full address. The TextView parameter
        // is whichever view the caller passes, sender or receiver.
        if (beginVagueAddr == 1) {
            tvSendAddress.setText(qyd.replace("/", " "));
        } else {
            tvSendAddress.setText(jtfhdz);
        }
    }

    private void bindData(DriverDetailItemGroupEntity groupEntity) {
        DriverDetailItemEntity item = groupEntity.obj;
        String statusName = "";
        // Both rows start hidden, and the switch below reopens only the status row.
        llMyPrice.setVisibility(View.GONE);
        llOrderStatus.setVisibility(View.GONE);
        // Switching on a null flag throws NullPointerException. Only "0" (closed) and "10"
        // (returned) make the status row visible; other known flags set a label the hidden row
        // never shows. Flags "1" to "3" and unknown values leave the label empty.
        switch (item.flag) {
            case "0":
                llOrderStatus.setVisibility(View.VISIBLE);
                statusName = "已关闭";
                break;
            case "1":
                break;
            case "2":
                break;
            case "3":
                break;
            case "4":
                statusName = "待接单";
                break;
            case "5":
            case "6":
                statusName = "待装车";
                break;
            case "7":
                statusName = "待卸车";
                break;
            case "8":
                statusName = "已签收";
                break;
            case "9":
                statusName = "已结算";
                break;
            case "10":
                llOrderStatus.setVisibility(View.VISIBLE);
                statusName = "已退回";
                break;
        }
        tvOrderStatus.setText(statusName);
        tvOrderId.setText(item.clydh);
        tvGoodsType.setText(item.hwlxmc);
        tvGoodsName.setText(item.hwmc);
        // The quantity goes through decimalFormat and the unit name is appended directly, so 30.0
        // followed by the unit text prints "30" and then the unit.
        tvGoodsTotalWeight.setText(decimalFormat.format(item.dcddsl) + item.dddsllxmc);
        // These rows start hidden; llOrderTotal can be reopened below by the payment amounts,
        // while the other three stay hidden in this method.
        llOrderTotal.setVisibility(View.GONE);
        llCarType.setVisibility(View.GONE);
        llCarNums.setVisibility(View.GONE);
        llOther.setVisibility(View.GONE);
        // 批次信息
        if (!TextUtils.isEmpty(item.pch)) {
            llPchInfo.setVisibility(View.VISIBLE);
            tvGoodsPch.setText(item.pch);
        } else {
            llPchInfo.setVisibility(View.GONE);
        }
        tvSendName.setText(groupEntity.obj.mrlxr);
        tvSendPhone.setText(groupEntity.obj.lxrdh);
        tvSendTime.setText(DateUtils.formatDateTime(groupEntity.obj.zhkssj));
        // The sender address is chosen by ysdd's begin flag and qyd, the receiver address below by
        // its end flag and mdd.
        setAddressText(groupEntity.ysdd.getBeginVagueAddr(), tvSendAddress, groupEntity.obj.jtfhdz, groupEntity.ysdd.getQyd());
        tvGetName.setText(groupEntity.obj.shrmc);
        tvGetPhone.setText(groupEntity.obj.shrdh);
        tvGetTime.setText(DateUtils.formatDateTime(groupEntity.obj.shsj));
        setAddressText(groupEntity.ysdd.getEndVagueAddr(), tvGetAddress, groupEntity.obj.mddjtdz, groupEntity.ysdd.getMdd());
        // Set true because the three sections are shown with up arrows below, so the first tap on
        // a switch collapses its section.
        goodsInfoExpanded = true;
        sendInfoExpanded = true;
        getInfoExpanded = true;
        // 订单发布时间
        if (item.fbsj != 0) {
            llOrderPublish.setVisibility(View.VISIBLE);
            tvOrderPublish.setText(DateUtils.formatDateTime(item.fbsj));
        }
        bindPriceAndLoss(groupEntity.ysdd);

        // An empty remark shows "无"; the linkify step then runs on whatever text the view now
        // holds.
        tvRemark.setText(TextUtils.isEmpty(item.getBz()) ? "无" : item.getBz());
        ContactLinkHelper mPicassoLinkify = new ContactLinkHelper(getActivity());
        mPicassoLinkify.linkify(tvRemark.getText().toString(), tvRemark);
        llGoodsInfo.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.mipmap.arrow_up).into(ivGoodsinfoArrow);
        llSendInfo.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.mipmap.arrow_up).into(ivSendArrow);
        llGetInfo.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.mipmap.arrow_up).into(ivGetArrow);

        // Any positive fuel, natural gas or toll amount makes llOrderTotal visible, but with its
        // height set to 1 pixel.
        if (groupEntity.obj.oilje > 0 || groupEntity.obj.trqje > 0 || groupEntity.obj.lqfje > 0) {
            llOrderTotal.setVisibility(View.VISIBLE);
            // 控件高度 LinearLayout
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) llOrderTotal.getLayoutParams();
            linearParams.height = 1;// 控件的高强制设成1
            llOrderTotal.setLayoutParams(linearParams); //使设置好的布局参数应用到控件上
        }
        // Payment rows are filled after the total row is set up; customer mode runs last so its
        // visibility changes override everything set above.
        bindPaymentDetails(groupEntity.obj);
        // 客户模式
        if (item.getItemType() == 1) {
            bindCustomerMode(item);
        }
    }

    /**
     * 处理价格和损耗
     */
    private void bindPriceAndLoss(TransporDetailItemEntity obj) {
        //运费
        String yf = obj.getHzdj();
        if (TextUtils.equals(obj.getHzdjLx(), "1")) {
            yf += "元/吨";
        } else if (TextUtils.equals(obj.getHzdjLx(), "2")) {
            yf += "元/方";
        }
        tvHzdjName.setText(yf);
        //损耗
        String sh = "";
        //是否进行损耗计算（Y/N）
        if (TextUtils.equals(obj.getSfjssh(), "N")) {
            sh = "不计算损耗";
        } else if (TextUtils.equals(obj.getSfjssh(), "Y")) {
            // An empty loss becomes "0". Its unit comes from the loss type: "1" per-mille, "2"
            // percent, "3" cubic; so "2" with type "1" prints "2‰". Other types keep the bare
            // number.
            sh = obj.getHlsh();
            if (TextUtils.isEmpty(sh)) {
                sh = "0";
            }
            if (TextUtils.equals("1", obj.getHlshLx())) {
                sh = sh + "‰";
            } else if (TextUtils.equals("2", obj.getHlshLx())) {
                sh = sh + "%";
            } else if (TextUtils.equals("3", obj.getHlshLx())) {
                sh = sh + "方";
            }
        }
        tvHlshName.setText(sh);
    }

    /**
     * 处理客户模式
     */
    private void bindCustomerMode(DriverDetailItemEntity item) {
        // Customer mode hides the goods, freight-price, sender and receiver sections together with
        // their switches. It reuses the batch row, relabelled as customer name, to show pchClyd,
        // and shows the zhfs row with its dictionary name.
        llGoodsGroup.setVisibility(View.GONE);
        llHzdjGroup.setVisibility(View.GONE);
        llSendInfoSwich.setVisibility(View.GONE);
        llSendInfo.setVisibility(View.GONE);
        llGetInfoSwich.setVisibility(View.GONE);
        llGetInfo.setVisibility(View.GONE);
        tvGoodsPchName.setText("客户名称：");
        llPchInfo.setVisibility(View.VISIBLE);
        tvGoodsPch.setText(item.pchClyd);
        llZhfsInfo.setVisibility(View.VISIBLE);
        tvZhfs.setText(DictUtils.getDictName(item.getZhfs()));
    }

    /**
     * 支付方式明细
     */
    private void bindPaymentDetails(DriverDetailItemEntity item) {
        // Looks the payment rows up in rootView by id; they are the same views ButterKnife bound
        // to the ll_order_deal_* and tv_order_* fields.
        LinearLayout ll_order_deal_oil_group = (LinearLayout) rootView.findViewById(R.id.ll_order_deal_oil_group);
        TextView tv_order_deal_oil = (TextView) rootView.findViewById(R.id.tv_order_deal_oil);
        LinearLayout ll_order_petrol_station_group = (LinearLayout) rootView.findViewById(R.id.ll_order_petrol_station_group);
        TextView tv_order_petrol_station = (TextView) rootView.findViewById(R.id.tv_order_petrol_station);
        LinearLayout ll_order_deal_natgas_group = (LinearLayout) rootView.findViewById(R.id.ll_order_deal_natgas_group);
        TextView tv_order_deal_natgas = (TextView) rootView.findViewById(R.id.tv_order_deal_natgas);
        LinearLayout ll_order_detail_natural_gas_station_group = (LinearLayout) rootView.findViewById(R.id.ll_order_detail_natural_gas_station_group);
        TextView tv_order_detail_natural_gas_station = (TextView) rootView.findViewById(R.id.tv_order_detail_natural_gas_station);
        LinearLayout ll_order_deal_etc_group = (LinearLayout) rootView.findViewById(R.id.ll_order_deal_etc_group);
        TextView tv_order_deal_etc = (TextView) rootView.findViewById(R.id.tv_order_deal_etc);

        // Prints at most four fraction digits, so 150.5 becomes "150.5元" and 200.0 becomes "200元".
        DecimalFormat decimalFormatmoney = new DecimalFormat("###.####");
        // A positive fuel amount shows both the amount and the jyklxStr station row; zero or less
        // hides both.
        if (item.oilje > 0) {
            ll_order_deal_oil_group.setVisibility(View.VISIBLE);
            tv_order_deal_oil.setText(decimalFormatmoney.format(item.oilje) + "元");
            ll_order_petrol_station_group.setVisibility(View.VISIBLE);
            tv_order_petrol_station.setText(item.jyklxStr);
        } else {
            ll_order_deal_oil_group.setVisibility(View.GONE);
            ll_order_petrol_station_group.setVisibility(View.GONE);
        }
        // The natural gas amount and its trqlxStr station row are shown or hidden together in the
        // same way.
        if (item.trqje > 0) {
            ll_order_deal_natgas_group.setVisibility(View.VISIBLE);
            tv_order_deal_natgas.setText(decimalFormatmoney.format(item.trqje) + "元");

            ll_order_detail_natural_gas_station_group.setVisibility(View.VISIBLE);
            tv_order_detail_natural_gas_station.setText(item.trqlxStr);
        } else {
            ll_order_deal_natgas_group.setVisibility(View.GONE);
            ll_order_detail_natural_gas_station_group.setVisibility(View.GONE);
        }
        // Toll fees have only an amount row, with no station row.
        if (item.lqfje > 0) {
            ll_order_deal_etc_group.setVisibility(View.VISIBLE);
            tv_order_deal_etc.setText(decimalFormatmoney.format(item.lqfje) + "元");
        } else {
            ll_order_deal_etc_group.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_title_back, R.id.ll_goods_info_swich, R.id.ll_get_info_swich, R.id.ll_send_info_swich})
    public void onViewClicked(View view) {
        // Each switch case flips its flag, then shows the section with arrow_up or hides it with
        // daingdaanxiangqing_arrow, so the arrow always follows the flag.
        switch (view.getId()) {
            case R.id.iv_title_back:
                // RESULT_OK is set only when needsResult is true, and finish runs either way.
                if (needsResult) {
                    getActivity().setResult(Activity.RESULT_OK);
                }
                getActivity().finish();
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
        }
    }

    /**
     * Starts false and decides whether the back button returns RESULT_OK.
     */
    private boolean needsResult = false;

    /**
     * Has no effect; openType keeps the value read from the arguments.
     */
    @Override
    public void onOpenTypeChanged(DetailInfoActivity context, int openType) {
    }
}
