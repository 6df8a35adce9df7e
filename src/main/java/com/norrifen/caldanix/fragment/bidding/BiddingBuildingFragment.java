/*
 * Shows the details of one bidding order inside BiddingOrderDetailActivity. It reads the goods
 * entity, order type and bottom button from fields of that host activity. bindGoodsInfo fills
 * every section and picks the status text and bottom-button label from the order type ("2", "3" or
 * "5") and the bid status. It then notifies the host through onWaitingForBid and onGoodsInfoBound.
 * A tap on the bottom button opens a BiddingOfferDialog, either to submit an offer or to query an
 * existing one. The goods, sender and receiver sections collapse and expand independently.
 */
package com.norrifen.caldanix.fragment.bidding;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.config.common.callback.BiddingRefreshable;
import app.util.DictUtils;
import app.util.ActivityUtil;
import app.ui.contact.ToastHelper;
import app.ui.contact.ContactLinkHelper;
import app.util.toolkit.ToastUtil;

import com.bumptech.glide.Glide;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.bidding.BiddingOrderDetailActivity;
import com.norrifen.caldanix.bean.bidding.BiddingGoodsEntity;
import com.norrifen.caldanix.bean.bidding.ItemCargoDetailsEntity;
import com.norrifen.caldanix.fragment.BaseFragment;
import com.norrifen.caldanix.views.dialogs.BiddingOfferDialog;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Acts as the click listener for the host's bottom button, and implements BiddingRefreshable so
 * the host can rebind it or hide the tips line.
 */
public class BiddingBuildingFragment extends BaseFragment implements View.OnClickListener, BiddingRefreshable {
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.ll_goods_info)
    LinearLayout llGoodsInfo;
    @BindView(R.id.iv_goodsinfo_arrow)
    ImageView ivGoodsinfoArrow;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_zhfs)
    TextView tvZhfs;
    @BindView(R.id.tv_goods_total_weight)
    TextView tvGoodsTotalWeight;
    @BindView(R.id.tv_cars_num)
    TextView tvCarsNum;

    @BindView(R.id.ll_zhfs_group)
    LinearLayout llZhfsGroup;

    @BindView(R.id.tv_send_type)
    TextView tvSendType;

    // 货单备注
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_goods_total_price)
    TextView tv_goods_total_price;

    /**
     * The weight rows are switched only for order types "3" and "5", from showGrossType; for other
     * types they keep their layout visibility.
     */
    @BindView(R.id.ll_goods_total_weight_group)
    LinearLayout llGoodsTotalWeightGroup;
    @BindView(R.id.ll_goods_total_weight_group_line)
    View llGoodsTotalWeightGroupLine;
    /**
     * Hidden for order types "3" and "5"; nothing in this class shows it again.
     */
    @BindView(R.id.ll_car_nums)
    LinearLayout ll_car_nums;

    @BindView(R.id.ll_pch_info)
    LinearLayout ll_pch_info;
    @BindView(R.id.tv_goods_pch)
    TextView tv_goods_pch;

    @BindView(R.id.ll_order_publish)
    LinearLayout ll_order_publish;
    @BindView(R.id.tv_order_publish)
    TextView tv_order_publish;

    // 发货信息
    @BindView(R.id.tv_send_name)
    TextView tvSendName;
    @BindView(R.id.tv_send_phone)
    TextView tvSendPhone;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.ll_send_info)
    LinearLayout llSendInfo;
    @BindView(R.id.iv_send_arrow)
    ImageView ivSendArrow;
    // 收货信息
    @BindView(R.id.tv_get_name)
    TextView tvGetName;
    @BindView(R.id.tv_get_phone)
    TextView tvGetPhone;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.ll_get_info)
    LinearLayout llGetInfo;
    @BindView(R.id.iv_get_arrow)
    ImageView ivGetArrow;

    @BindView(R.id.ll_model_group)
    LinearLayout modelGroup;

    /**
     * onViewClicked flips these flags without reading the views, so they are taken to match the
     * sections' initial visibility: goods expanded, sender and receiver collapsed.
     */
    boolean goodsInfoExpanded = true;
    boolean sendInfoExpanded = false;
    boolean getInfoExpanded = false;

    /**
     * Reassigned on every onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Cached so a repeated onCreateView reuses the inflated layout; bindOilInfo also looks up its
     * views through it.
     */
    private View rootView;
    /**
     * Owned by the host activity, not inflated here; set in onViewCreated and cleared in
     * onDestroyView.
     */
    private Button bottomButton;
    private String goodsKey;

    /**
     * Returns the host's goodsEntity field, or null when the fragment is not hosted by
     * BiddingOrderDetailActivity; bindGoodsInfo treats null as a missing record.
     */
    private BiddingGoodsEntity getBiddingGoods() {
        BiddingOrderDetailActivity parent = getDetailActivity();
        if (parent != null)
            return parent.goodsEntity;
        return null;
    }

    /**
     * instanceof is also false when getActivity() returns null after detach, so every caller
     * receives null then.
     */
    private BiddingOrderDetailActivity getDetailActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BiddingOrderDetailActivity)
            return (BiddingOrderDetailActivity) activity;
        return null;
    }

    /**
     * With no host it returns "", so no order-type case in bindGoodsInfo matches and the status
     * block is skipped.
     */
    private String getOrderType() {
        BiddingOrderDetailActivity parent = getDetailActivity();
        if (parent != null)
            return parent.orderType;
        return "";
    }

    /**
     * A vagueAddr of 1 shows suf with slashes replaced by spaces, e.g. "A/B/C" becomes "A B C";
     * any other value shows pre unchanged.
     */
    private void setAddressText(int vagueAddr, TextView tv, String pre, String suf) {
        if (vagueAddr == 1) {
            tv.setText(suf.replace("/", " "));
        } else {
            tv.setText(pre);
        }
    }

    /**
     * Keeps at most four fraction digits and drops trailing zeros: 12.50 prints "12.5" and 3.0
     * prints "3".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.####");

    /**
     * Hiding the button first means only the status cases that set it visible show it after a
     * rebind. bottomButton must already be set, which onViewCreated does. A null entity or an
     * empty flag shows a toast and returns, leaving the views as they were.
     */
    private void bindGoodsInfo(BiddingGoodsEntity entity) {
        bottomButton.setVisibility(View.GONE);
        if (entity == null || TextUtils.isEmpty(entity.flag)) {
            ToastHelper.show("没有此记录！");
            return;
        }

        // Any order type other than "2", "3" or "5" skips the status, tips and order ID, but the
        // sections below are still filled.
        switch (getOrderType()) {
            case "2":
                // For type "2", an empty status shows "待审核". "待筛选" and "竞价成功" reveal the button
                // with their own labels, and any other status is shown as it stands.
                if (!TextUtils.isEmpty(entity.jJZT)) {
                    switch (entity.jJZT) {
                        case "待筛选":
                            tvOrderStatus.setText(entity.jJZT);
                            bottomButton.setVisibility(View.VISIBLE);
                            bottomButton.setText("竞价筛选");
                            break;
                        case "竞价成功":
                            tvOrderStatus.setText(entity.jJZT);
                            bottomButton.setVisibility(View.VISIBLE);
                            bottomButton.setText("查看竞价列表");
                            break;
                        default:
                            if (TextUtils.isEmpty(entity.jJZT))
                                tvOrderStatus.setText("待竞价");
                            else
                                tvOrderStatus.setText(entity.jJZT);
                            break;
                    }
                } else {
                    tvOrderStatus.setText("待审核");
                }
                // Type "2" never shows a bidding deadline, so the tips line is cleared.
                tvTips.setText("");

                tvOrderId.setText(entity.ydh);
                break;
            case "3":
            case "5":
                // A non-empty qdjzsj must be a decimal long, because Long.parseLong throws
                // NumberFormatException otherwise.
                if (!TextUtils.isEmpty(entity.qdjzsj)) {
                    tvTips.setText("竞价截止时间：" + ActivityUtil.formatTime(Long.parseLong(entity.qdjzsj)));
                }

                if (!TextUtils.isEmpty(entity.jJZT)) {
                    tvOrderStatus.setText(entity.jJZT);
                    switch (entity.jJZT) {
                        // 待竞价 只有当前订单待竞价才可以竞价
                        case "待竞价":
                            bottomButton.setVisibility(View.VISIBLE);
                            bottomButton.setText("报价");
                            BiddingOrderDetailActivity parent = getDetailActivity();
                            if (parent != null)
                                parent.onWaitingForBid();
                            break;
                        // 竞价超时
                        case "竞价超时":
                            bottomButton.setVisibility(View.GONE);
                            break;
                        // 待筛选
                        case "待筛选":
                            bottomButton.setVisibility(View.VISIBLE);
                            bottomButton.setText("查看我的报价");
                            break;
                    }
                } else {
                    tvOrderStatus.setText("待竞价");
                }
                // For types "3" and "5" the car-count row is hidden, and the weight rows follow
                // showGrossType == 1.
                ll_car_nums.setVisibility(View.GONE);
                if (entity.showGrossType == 1) {
                    llGoodsTotalWeightGroup.setVisibility(View.VISIBLE);
                    llGoodsTotalWeightGroupLine.setVisibility(View.VISIBLE);
                } else {
                    llGoodsTotalWeightGroup.setVisibility(View.GONE);
                    llGoodsTotalWeightGroupLine.setVisibility(View.GONE);
                }
                tvOrderId.setText(entity.ydh);
                break;
        }

        // 货物信息
        tvGoodsType.setText(entity.hwlxmc);
        // 设置货物名称
        tvGoodsName.setText(entity.hwmc);
        // 装货方式
        tvZhfs.setText(DictUtils.getDictName(entity.zhfs));
        //填充子货物
        fillCargoDetails(entity);

        // 货物总重
        tvGoodsTotalWeight.setText(entity.fhzl + entity.fhzlLxmc);
        // 需求车量数量
        tvCarsNum.setText(entity.xqclsl + "辆");
        // 发布模式
        tvSendType.setText(entity.fbmsmc);
        // 付款方式
        tvPaymentType.setText(entity.fkfsmc);
        // 运费结算方式
        tvPayType.setText(entity.yfjsmc);

        // Type "2" shows fixed text instead of a price; other types join ysdj with its unit text
        // ysdjLxmc.
        if (TextUtils.equals("2", getOrderType())) {
            tv_goods_total_price.setText("以实际竞标价为准");
        } else {
            // 运输单价
            tv_goods_total_price.setText(entity.ysdj + entity.ysdjLxmc);
        }
        //检量流水号
        if (!TextUtils.isEmpty(entity.pch)) {
            // The pch row appears only when pch is non-empty, and is hidden again on a rebind when
            // it is empty.
            ll_pch_info.setVisibility(View.VISIBLE);
            tv_goods_pch.setText(entity.pch);
        } else {
            ll_pch_info.setVisibility(View.GONE);
        }

        //货物备注
        tvRemark.setText(TextUtils.isEmpty(entity.hwbz) ? "无" : entity.hwbz);
        // Runs after the text is set, so the linkifier reads the final text, including the "无"
        // placeholder.
        new ContactLinkHelper(getActivity()).linkify(tvRemark.getText().toString(), tvRemark);

        // 发货信息
        tvSendName.setText(entity.mrlxr);
        tvSendPhone.setText(entity.lxrdh);
        // Sender address: the vague flag picks between the detailed and the coarse field.
        setAddressText(entity.beginVagueAddr, tvSendAddress, entity.jtfhdz, entity.qyd);

        tvGetName.setText(entity.shrmc);
        tvGetPhone.setText(entity.shrdh);
        // Receiver address, chosen the same way with the end-point flag.
        setAddressText(entity.endVagueAddr, tvGetAddress, entity.mddjtdz, entity.mdd);

        // An fbsj of 0 means no publish time; the row then keeps whatever visibility it already
        // has.
        if (entity.fbsj != 0) {
            ll_order_publish.setVisibility(View.VISIBLE);
            tv_order_publish.setText(ActivityUtil.formatTime(entity.fbsj));
        }
        // 油卡相关
        bindOilInfo(entity);

        // The host is notified only on this full path, after every field is filled, never after
        // the early return.
        BiddingOrderDetailActivity parent = getDetailActivity();
        if (parent != null) {
            parent.onGoodsInfoBound();
        }

        // onClick reacts only to the R.id.btn_bottom id, so this listener is meant for the host's
        // bottom button.
        bottomButton.setOnClickListener(this);
    }

    /**
     * 填充货品信息
     */
    private void fillCargoDetails(BiddingGoodsEntity entity) {

        // Clearing first keeps a rebind through refreshData from stacking duplicate rows.
        modelGroup.removeAllViews();

        List<ItemCargoDetailsEntity> detailsEntities = entity.cargoDetails;

        // A null or empty list leaves the group empty.
        if (detailsEntities != null && detailsEntities.size() > 0) {
            for (int i = 0; i < detailsEntities.size(); i++) {
                ItemCargoDetailsEntity itemCargoDetailsEntity = detailsEntities.get(i);
                View v = View.inflate(modelGroup.getContext(), R.layout.item_bidding_model_layout, null);
                TextView title = v.findViewById(R.id.tv_title);
                TextView value = v.findViewById(R.id.tv_value);
                title.setText(itemCargoDetailsEntity.goodsTypeName);
                // Each row uses the parent entity's unit; e.g. goodsDeliverTotal 12.5 becomes
                // "：12.5" followed by fhzlLxmc.
                value.setText("：" + decimalFormat.format(itemCargoDetailsEntity.goodsDeliverTotal) + entity.fhzlLxmc);
                modelGroup.addView(v);
            }
        }

    }

    /**
     * Type 0 binds the goods for a new offer, shows a dialog that cannot be cancelled, and on
     * success closes the host with RESULT_OK. Any other type hands both objects to queryAndShow.
     */
    private void showActionDialog(int type) {
        BiddingOfferDialog dialog = new BiddingOfferDialog(getActivity());
        if (type == 0) {
            dialog.bindGoods(getDetailActivity(), getBiddingGoods());
            dialog.setClickCallback(new BiddingOfferDialog.ResultCallback() {
                @Override
                public void onResult(Dialog subDialog, boolean result) {
                    if (result) {
                        subDialog.dismiss();
                        // The result is set before finish so the activity that started the host
                        // receives RESULT_OK.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        } else {
            dialog.queryAndShow(getDetailActivity(), getBiddingGoods());
        }
    }

    /**
     * These views are looked up through rootView on each call. Type "2" hides all five groups;
     * otherwise each group is shown only when its amount is above zero.
     */
    private void bindOilInfo(BiddingGoodsEntity entity) {
        LinearLayout llOrderDealOilGroup = rootView.findViewById(R.id.ll_order_deal_oil_group);
        TextView tvOrderDealOil = rootView.findViewById(R.id.tv_order_deal_oil);

        LinearLayout llOrderPetrolStationGroup = rootView.findViewById(R.id.ll_order_petrol_station_group);
        TextView tvOrderPetrolStation = rootView.findViewById(R.id.tv_order_petrol_station);

        LinearLayout llOrderDealNatgasGroup = rootView.findViewById(R.id.ll_order_deal_natgas_group);
        TextView tvOrderDealNatgas = rootView.findViewById(R.id.tv_order_deal_natgas);
        LinearLayout llOrderDetailNaturalGasStationGroup = rootView.findViewById(R.id.ll_order_detail_natural_gas_station_group);
        TextView tvOrderDetailNaturalGasStation = rootView.findViewById(R.id.tv_order_detail_natural_gas_station);

        LinearLayout llOrderDealEtcGroup = rootView.findViewById(R.id.ll_order_deal_etc_group);
        TextView tvOrderDealEtc = rootView.findViewById(R.id.tv_order_deal_etc);

        if (TextUtils.equals("2", getOrderType())) {
            llOrderDealOilGroup.setVisibility(View.GONE);
            llOrderPetrolStationGroup.setVisibility(View.GONE);
            llOrderDealNatgasGroup.setVisibility(View.GONE);
            llOrderDetailNaturalGasStationGroup.setVisibility(View.GONE);
            llOrderDealEtcGroup.setVisibility(View.GONE);
        } else {
            // E.g. 150.0 prints "150" and 1.23456 prints "1.2346" under DecimalFormat's default
            // half-even rounding.
            DecimalFormat df = new DecimalFormat("###.####");

            // The oil amount also controls the petrol-station row, so both show or hide together.
            if (entity.oilje > 0) {
                llOrderDealOilGroup.setVisibility(View.VISIBLE);
                tvOrderDealOil.setText(df.format(entity.oilje) + "元");
                // 加油站
                llOrderPetrolStationGroup.setVisibility(View.VISIBLE);
                tvOrderPetrolStation.setText(entity.jyklxStr);
            } else {
                llOrderDealOilGroup.setVisibility(View.GONE);
                llOrderPetrolStationGroup.setVisibility(View.GONE);
            }

            // The natural-gas amount controls its station row in the same way.
            if (entity.trqje > 0) {
                llOrderDealNatgasGroup.setVisibility(View.VISIBLE);
                tvOrderDealNatgas.setText(df.format(entity.trqje) + "元");
                llOrderDetailNaturalGasStationGroup.setVisibility(View.VISIBLE);
                tvOrderDetailNaturalGasStation.setText(entity.trqlxStr);
            } else {
                llOrderDealNatgasGroup.setVisibility(View.GONE);
                llOrderDetailNaturalGasStationGroup.setVisibility(View.GONE);
            }

            // Only lqfje controls this row, and it has no station line.
            if (entity.lqfje > 0) {
                llOrderDealEtcGroup.setVisibility(View.VISIBLE);
                tvOrderDealEtc.setText(df.format(entity.lqfje) + "元");
            } else {
                llOrderDealEtcGroup.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void hideTips() {
        // The null check covers calls made before the views are bound or after unbind, which
        // resets ButterKnife fields to null.
        if (tvTips != null)
            tvTips.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The entity is read again from the host at click time, so it reflects any change made
        // since the last bind.
        switch (v.getId()) {
            case R.id.btn_bottom:
                BiddingGoodsEntity entity = getBiddingGoods();
                if (entity == null)
                    return;
                // 当前订单待竞价才可以竞价
                switch (entity.jJZT) {
                    // For "待竞价", types "3" and "5" open the offer dialog and type "2" shows a
                    // message to use the desktop. Other order types do nothing.
                    case "待竞价":
                        if (TextUtils.equals("5", getOrderType())) {
                            showActionDialog(0);
                        } else if (TextUtils.equals("2", getOrderType())) {
                            ToastUtil.showText("请登录电脑端选标");
                        } else if (TextUtils.equals("3", getOrderType())) {
                            showActionDialog(0);
                        }
                        break;
                    // Any other status, e.g. "待筛选" with its "查看我的报价" button, opens the query
                    // dialog; type "2" shows the desktop message instead.
                    default:
                        if (TextUtils.equals("2", getOrderType()))
                            ToastUtil.showText("请登录电脑端选标");
                        else
                            showActionDialog(1);
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout that is still cached is reused, but it is rebound each time because
        // onDestroyView released the earlier binding.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_bidding_building_layout, container, false);
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unbinding resets the bound fields. Clearing rootView and bottomButton makes the next
        // view inflate afresh and fetch the button again from the host.
        super.onDestroyView();
        unbinder.unbind();
        rootView = null;
        bottomButton = null;
    }

    /**
     * Each header flips its flag and shows or hides its section. It loads arrow_up when the
     * section is expanded and the other arrow when it is collapsed.
     */
    @OnClick({R.id.ll_get_info_swich, R.id.ll_goods_info_swich, R.id.ll_send_info_swich})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button must be taken from the host before bindGoodsInfo runs, because that method
        // uses it in its first step.
        BiddingOrderDetailActivity parent = getDetailActivity();
        if (parent != null) {
            this.bottomButton = parent.btnBottom;
            this.goodsKey = parent.goodsKey;
        }
        bindGoodsInfo(getBiddingGoods());
    }

    @Override
    public void refreshData() {
        // Re-reads the host's current entity and repeats the full bind; the cargo rows are not
        // duplicated because fillCargoDetails clears its group first.
        bindGoodsInfo(getBiddingGoods());
    }

}
