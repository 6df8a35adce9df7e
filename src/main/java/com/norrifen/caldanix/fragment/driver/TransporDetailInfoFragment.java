/*
 * Shows one transport record in a fragment and lets the user collapse or expand its goods, sender
 * and receiver sections. onViewCreated reads an id and an open type from the arguments, and
 * loadDetail fetches the record with an authenticated GET while a loading indicator is shown. The
 * parsed entity is stored in detailItem and written into the bound views by bindDetail. bindDetail
 * then calls helpers for the loss-rate text, the customer-order layout, the oil, gas and toll
 * amounts, and a contract button whose click handler reads detailItem again. Three boolean flags
 * track which sections are open, and each header click flips its flag and updates the section and
 * its arrow icon together.
 */
package com.norrifen.caldanix.fragment.driver;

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

import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import app.util.file.ResourceUtils;
import com.lzy.okgo.request.GetRequest;
import app.http.HttpRequests;
import app.util.toolkit.ToastUtil;
import app.util.DictUtils;
import com.app.base.utils.DateUtils;
import app.ui.contact.ContactLinkHelper;
import app.ui.contact.ToastHelper;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;

import com.bumptech.glide.Glide;
import com.caldanix.businessassemblylib.entity.pdf.PdfRequestListEntity;
import com.caldanix.businessassemblylib.pdf.act.PdfRequestListInfoActivity;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.driver.DetailInfoActivity;
import com.norrifen.caldanix.bean.ResponseTransporDetailGroupEntity;
import com.norrifen.caldanix.bean.goods.TransporDetailItemEntity;
import com.norrifen.caldanix.fragment.BaseFragment;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Receives DetailInfoActivity's open-type callback. The record itself is fixed by the id in the
 * fragment arguments, not by that callback.
 */
public class TransporDetailInfoFragment extends BaseFragment implements DetailInfoActivity.DetailInfoCallback {


    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * Read from the "id" argument in onViewCreated and sent as the "Id" query parameter of the
     * detail request.
     */
    private String transportId;
    /**
     * Read from the "openType" argument. When it is 1, loadDetail closes the screen instead of
     * binding a record whose flag is "0".
     */
    private int openType = 0;


    @BindView(R.id.titlebar)
    LinearLayout titlebar;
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
    @BindView(R.id.tv_cars_type)
    TextView tvCarsType;
    @BindView(R.id.tv_cars_num)
    TextView tvCarsNum;


    @BindView(R.id.tv_send_type)
    TextView tvSendType;
    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_days)
    TextView tvPayDays;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_fkzq_line)
    TextView tv_fkzq_line;

    @BindView(R.id.iv_send_arrow)
    ImageView ivSendArrow;
    @BindView(R.id.ll_send_info_swich)
    LinearLayout llSendInfoSwich;
    @BindView(R.id.tv_send_name)
    TextView tvSendName;
    @BindView(R.id.tv_send_phone)
    TextView tvSendPhone;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.ll_send_info)
    LinearLayout llSendInfo;

    @BindView(R.id.iv_get_arrow)
    ImageView ivGetArrow;
    @BindView(R.id.ll_get_info_swich)
    LinearLayout llGetInfoSwich;
    @BindView(R.id.tv_get_name)
    TextView tvGetName;
    @BindView(R.id.tv_get_phone)
    TextView tvGetPhone;
    @BindView(R.id.tv_get_time)
    TextView tvGetTime;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.ll_get_info)
    LinearLayout llGetInfo;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;


    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_xhsj_group)
    LinearLayout llXhsjGroup;
    @BindView(R.id.ll_zhsj_group)
    LinearLayout llZhsjGroup;
    @BindView(R.id.ll_pch_info)
    LinearLayout llPchInfo;
    @BindView(R.id.tv_goods_pch)
    TextView tvGoodsPch;

    @BindView(R.id.ll_hzdj_group)
    LinearLayout llHzdjGroup;
    @BindView(R.id.ll_hlsh_group)
    LinearLayout llHlshGroup;

    @BindView(R.id.ll_car_nums)
    LinearLayout llCarNums;
    @BindView(R.id.ll_other)
    LinearLayout ll_other;
    @BindView(R.id.ll_fkzq_group)
    LinearLayout llFkzqGroup;
    @BindView(R.id.ll_order_info_group)
    LinearLayout llOrderInfoGroup;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    @BindView(R.id.tv_goods_pch_name)
    TextView tvGoodsPchName;
    @BindView(R.id.tv_hzdj_name)
    TextView tvHzdj;
    @BindView(R.id.tv_hlsh_name)
    TextView tvHlsh;
    @BindView(R.id.ll_zhfs_info)
    LinearLayout llZhfsInfo;
    @BindView(R.id.tv_zhfs)
    TextView tvZhfs;
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.iv_goodsinfo_arrow)
    ImageView ivGoodsinfoArrow;
    @BindView(R.id.ll_goods_info)
    LinearLayout llGoodsInfo;

    @BindView(R.id.ll_order_total)
    LinearLayout ll_order_total;
    @BindView(R.id.tv_order_publish)
    TextView tv_order_publish;
    @BindView(R.id.ll_order_publish)
    LinearLayout ll_order_publish;
    @BindView(R.id.ll_fkzq)
    LinearLayout ll_fkzq;


    /**
     * Kept between onCreateView and onDestroyView. bindOilInfo looks up its views through it, so
     * it must be non-null whenever bindDetail runs.
     */
    private View rootView;
    Unbinder unbinder;

    /**
     * All three section flags start as false, meaning collapsed. bindCustomerOrder sets the goods
     * flag to true when it opens that section, so the next header click collapses it rather than
     * reopening it.
     */
    boolean isGoodsInfoExpanded = false;
    boolean isSendInfoExpanded = false;
    boolean isGetInfoExpanded = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates only when no root view is held. If one still exists, ButterKnife rebinds its
        // fields to that same view instead of building a new layout.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_transpor_detail_info, container, false);
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings and clears rootView, so the next onCreateView inflates
        // a fresh layout.
        if (unbinder != null) {
            unbinder.unbind();
        }
        rootView = null;
    }

    @Override
    public void onOpenTypeChanged(DetailInfoActivity activity, int openType) {

    }

    private TransporDetailItemEntity detailItem;

    /**
     * Shows the loading dialog, then sends the record id to the transport detail endpoint. The
     * response callback parses the JSON, stores the record and then closes or binds the screen.
     */
    private void loadDetail() {
        LoadingManager.getInstance().show(getActivity(), ResourceUtils.getString(R.string.loading_02));
        GetRequest request = HttpRequests.getAuthRequest(ApiUrls.TRANSPORT_DETAIL);
        request.params("Id", transportId);
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String json) {
                // The loading dialog is dismissed before parsing, so it is gone whichever branch
                // follows.
                LoadingManager.getInstance().dismiss();
                ResponseTransporDetailGroupEntity response = JsonUtils.fromJson(json, ResponseTransporDetailGroupEntity.class);
                // Stored in a field, not just passed along, because hasFinalPdf and the contract
                // click handler read it later.
                detailItem = response.data.obj;

                // For example, with openType 1 and flag "0" the user sees a closed-record toast
                // and the activity finishes with nothing bound. In every other case, including a
                // null record, control goes to bindDetail, which handles the null itself.
                if (openType == 1 && detailItem != null && TextUtils.equals("0", detailItem.getFlag())) {
                    ToastUtil.showText("运单已关闭");
                    getActivity().finish();
                } else {
                    bindDetail(detailItem);
                }
            }
        });
    }

    /**
     * Reads the stored record, so it is meaningful only after loadDetail has set detailItem. Its
     * only caller, bindContractLink, runs after bindDetail has confirmed the record is not null.
     */
    private boolean hasFinalPdf() {
        return !TextUtils.isEmpty(detailItem.getFinalPDF());
    }

    /**
     * When type is 1, shows address2 with every "/" turned into a space, so "A/B/C" becomes "A B
     * C"; address2 must then be non-null. Any other type shows address1 unchanged.
     */
    private void setAddressText(int type, TextView textView, String address1, String address2) {
        if (type == 1) {
            textView.setText(address2.replace("/", " "));
        } else {
            textView.setText(address1);
        }

    }

    /**
     * A null record or one with an empty flag only raises a no-record toast and leaves every view
     * as the layout defined it.
     */
    private void bindDetail(TransporDetailItemEntity detail) {
        if (detail == null || TextUtils.isEmpty(detail.getFlag())) {
            ToastHelper.showLongText("没有此记录！");
            return;
        }
        tvOrderId.setText(detail.getYsdh());

        tvGoodsType.setText(detail.getHwlxmc());
        tvGoodsName.setText(detail.getHwmc());
        // Joins the weight and its unit name directly, so a weight of 30 with unit "吨" displays as
        // "30吨".
        tvGoodsTotalWeight.setText(detail.getFhzl() + detail.getFhzlLxmc());

        tvCarsType.setText(detail.getCxyqmc());
        tvCarsNum.setText(detail.getXqclsl() + "辆");

        tvSendType.setText(detail.getFbmsmc());
        tvPaymentType.setText(detail.getFkfsmc());
        tvPayType.setText(detail.getYfjsmc());
        //货物单价
        String ysdjlxmc;
        // Swaps a null or empty unit name for "". Java string concatenation would otherwise print
        // the word "null" after the price.
        if (TextUtils.isEmpty(detail.getYsdjlxmc())) {
            ysdjlxmc = "";
        } else {
            ysdjlxmc = detail.getYsdjlxmc();
        }
        tv_goods_total_price.setText(detail.getYsdj() + ysdjlxmc);
        // When a value is present, a day suffix is added, so "30" shows as "30天". Otherwise both
        // the row and its divider line are hidden.
        if (!TextUtils.isEmpty(detail.getFkzq())) {
            tvPayDays.setText(detail.getFkzq() + "天");
        } else {
            ll_fkzq.setVisibility(View.GONE);
            tv_fkzq_line.setVisibility(View.GONE);
        }

        // The batch row is shown only when a value is present. For customer orders,
        // bindCustomerOrder later reuses this row with a different label.
        if (!TextUtils.isEmpty(detail.getPch())) {
            llPchInfo.setVisibility(View.VISIBLE);
            tvGoodsPch.setText(detail.getPch());
        } else {
            llPchInfo.setVisibility(View.GONE);
        }

        //备注
        tvRemark.setText(TextUtils.isEmpty(detail.getBz()) ? "无" : detail.getBz());
        // Linkify runs on the text already placed in the view, so the "无" placeholder for an empty
        // remark passes through it as well.
        new ContactLinkHelper(getActivity()).linkify(tvRemark.getText().toString(), tvRemark);

        tvSendName.setText(detail.getMrlxr());
        tvSendPhone.setText(detail.getLxrdh());
        tvSendTime.setText(DateUtils.formatDate(detail.getZhkssj()));
        // The begin flag decides whether the sender address shows the detailed field or the
        // slash-separated region field.
        setAddressText(detail.getBeginVagueAddr(), tvSendAddress, detail.getJtfhdz(), detail.getQyd());

        tvGetName.setText(detail.getShrmc());
        tvGetPhone.setText(detail.getShrdh());
        tvGetTime.setText(DateUtils.formatDate(detail.getShsj()));
        setAddressText(detail.getEndVagueAddr(), tvGetAddress, detail.getMddjtdz(), detail.getMdd());

        bindLossRate(detail);
        // A publish time of 0 counts as absent. The publish row is made visible only for a nonzero
        // value; otherwise it keeps whatever visibility the layout gave it.
        if (detail.getFbsj() != 0) {
            ll_order_publish.setVisibility(View.VISIBLE);
            tv_order_publish.setText(DateUtils.formatDate(detail.getFbsj()));
        }

        // Records whose type is 1 get the customer-order layout. It runs after the generic binding
        // above, so it overrides the batch row label and text and hides several sections.
        if (detail.getYdlx() == 1) {
            bindCustomerOrder(detail);

        }
        // Every record that passes the null and flag check gets the fuel rows and the contract
        // button evaluated.
        bindOilInfo(detail);
        bindContractLink();
    }

    /**
     * Adds a unit suffix to the price for type "1" or "2" and shows the raw value for any other
     * type. The loss field is built separately from a compute flag and a loss type.
     */
    private void bindLossRate(TransporDetailItemEntity detail) {
        String hzdj = detail.getHzdj();
        if (TextUtils.equals(detail.getHzdjLx(), "1")) {
            hzdj = hzdj + "元/吨";
        } else if (TextUtils.equals(detail.getHzdjLx(), "2")) {
            hzdj = hzdj + "元/方";
        }
        this.tvHzdj.setText(hzdj);

        String hlsh = "";
        // Flag "N" shows fixed text. Flag "Y" uses the loss value, with empty becoming "0", plus a
        // suffix chosen by type: value "2" with type "2" gives "2%". Any other flag leaves the
        // view empty.
        if (TextUtils.equals(detail.getSfjssh(), "N")) {
            hlsh = "不计算损耗";
        } else if (TextUtils.equals(detail.getSfjssh(), "Y")) {
            hlsh = detail.getHlsh();
            if (TextUtils.isEmpty(hlsh))
                hlsh = "0";
            if (TextUtils.equals("1", detail.getHlshLx())) {
                hlsh = hlsh + "‰";
            } else if (TextUtils.equals("2", detail.getHlshLx())) {
                hlsh = hlsh + "%";
            } else if (TextUtils.equals("3", detail.getHlshLx())) {
                hlsh = hlsh + "方";
            }
        }

        tvHlsh.setText(hlsh);
    }

    /**
     * The title-bar button is shown and wired only when the final PDF field is non-empty.
     * Otherwise it is left as the layout set it.
     */
    private void bindContractLink() {
        if (this.hasFinalPdf()) {
            tvTitleRight.setText("查看合同");
            tvTitleRight.setVisibility(View.VISIBLE);
            tvTitleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PdfRequestListEntity pdf_entity = new PdfRequestListEntity();
                    pdf_entity.setTitle("合同详情");
                    Map<String, Object> requestParam = new HashMap<>();
                    pdf_entity.setRequestUrl(ApiUrls.CONTRACT);
                    // The record id is read from detailItem when the button is clicked, not when
                    // the listener is created. The request body is that id as JSON under
                    // "relatedPK".
                    requestParam.put("relatedPK", detailItem.getYsddid());
                    pdf_entity.setRequestJson(JsonUtils.toJson(requestParam));
                    pdf_entity.setType(-1);
                    PdfRequestListInfoActivity.start(getActivity(), pdf_entity);
                }
            });
        }
    }

    /**
     * Changes the screen into the customer-order variant. It shows the customer name in the batch
     * row, hides the price, loss, vehicle count and vehicle type rows, hides the sender and
     * receiver section headers and the payment-period group, and shows the dictionary-mapped value
     * and the order info.
     */
    private void bindCustomerOrder(TransporDetailItemEntity detail) {
        llPchInfo.setVisibility(View.VISIBLE);
        tvGoodsPchName.setText("客户名称：");
        tvGoodsPch.setText(detail.getKhm());

        llHzdjGroup.setVisibility(View.GONE);
        llHlshGroup.setVisibility(View.GONE);
        llCarNums.setVisibility(View.GONE);
        llSendInfoSwich.setVisibility(View.GONE);
        llGetInfoSwich.setVisibility(View.GONE);
        llFkzqGroup.setVisibility(View.GONE);
        llCarType.setVisibility(View.GONE);
        llZhfsInfo.setVisibility(View.VISIBLE);
        tvZhfs.setText(DictUtils.getDictName(detail.getZhfs()));
        llOrderInfoGroup.setVisibility(View.VISIBLE);
        String info = detail.getHwbz();
        // An empty order info value becomes "无" so the row never shows blank. Linkify is then
        // applied to whatever text ended up in the view.
        if (TextUtils.isEmpty(info)) {
            info = "无";
        }
        tvOrderInfo.setText(info);

        new ContactLinkHelper(getActivity()).linkify(tvOrderInfo.getText().toString(), tvOrderInfo);
        // The flag, the section visibility and the up arrow are set together so they stay
        // consistent. The first click on the goods header will then collapse the section.
        isGoodsInfoExpanded = true;
        llGoodsInfo.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.mipmap.arrow_up).into(ivGoodsinfoArrow);

    }


    /**
     * The parameter shadows the detailItem field, although both refer to the same record here. The
     * oil, gas and toll views are looked up through rootView on each call instead of being bound
     * fields.
     */
    private void bindOilInfo(TransporDetailItemEntity detailItem) {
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
        // Prints at most four decimal places and drops trailing zeros. For example, 100.0 becomes
        // "100", 1234.5 becomes "1234.5" and 12.345678 becomes "12.3457".
        DecimalFormat decimalFormat = new DecimalFormat("###.####");
        // An amount above zero shows both its amount row and its station-type row; zero or a
        // negative amount hides both. The gas block below follows the same rule.
        if (detailItem.getOilje() > 0) {
            ll_order_deal_oil_group.setVisibility(View.VISIBLE);
            tv_order_deal_oil.setText(decimalFormat.format(detailItem.getOilje()) + "元");
            ll_order_petrol_station_group.setVisibility(View.VISIBLE);
            tv_order_petrol_station.setText(detailItem.getJyklxStr());
        } else {
            ll_order_deal_oil_group.setVisibility(View.GONE);
            ll_order_petrol_station_group.setVisibility(View.GONE);
        }
        if (detailItem.getTrqje() > 0) {
            ll_order_deal_natgas_group.setVisibility(View.VISIBLE);
            tv_order_deal_natgas.setText(decimalFormat.format(detailItem.getTrqje()) + "元");
            ll_order_detail_natural_gas_station_group.setVisibility(View.VISIBLE);
            tv_order_detail_natural_gas_station.setText(detailItem.getTrqlxStr());
        } else {
            ll_order_deal_natgas_group.setVisibility(View.GONE);
            ll_order_detail_natural_gas_station_group.setVisibility(View.GONE);
        }
        // The toll amount has only an amount row and no station row, so only that single row is
        // toggled.
        if (detailItem.getLqfje() > 0) {
            ll_order_deal_etc_group.setVisibility(View.VISIBLE);
            tv_order_deal_etc.setText(decimalFormat.format(detailItem.getLqfje()) + "元");
        } else {
            ll_order_deal_etc_group.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves the back button and the three section headers, told apart by view id. The
     * back button finishes the host activity.
     */
    @OnClick({R.id.iv_title_back, R.id.ll_send_info_swich, R.id.ll_get_info_swich, R.id.ll_goods_info_swich})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.ll_goods_info_swich:

                // Each header flips its flag first and then sets the section's visibility and
                // arrow icon from the new value: up when expanded, down when collapsed.
                isGoodsInfoExpanded = !isGoodsInfoExpanded;
                if (isGoodsInfoExpanded) {
                    llGoodsInfo.setVisibility(View.VISIBLE);
                    Glide.with(this).load(R.mipmap.arrow_up).into(ivGoodsinfoArrow);
                } else {
                    llGoodsInfo.setVisibility(View.GONE);
                    Glide.with(this).load(R.mipmap.daingdaanxiangqing_arrow).into(ivGoodsinfoArrow);

                }
                break;
            case R.id.ll_send_info_swich:

                // The sender section follows the same toggle as the goods section, driven by its
                // own flag, layout and arrow.
                isSendInfoExpanded = !isSendInfoExpanded;
                if (isSendInfoExpanded) {
                    llSendInfo.setVisibility(View.VISIBLE);
                    Glide.with(this).load(R.mipmap.arrow_up).into(ivSendArrow);
                } else {
                    llSendInfo.setVisibility(View.GONE);
                    Glide.with(this).load(R.mipmap.daingdaanxiangqing_arrow).into(ivSendArrow);

                }
                break;

            case R.id.ll_get_info_swich:

                // The receiver section toggles the same way using its own flag, layout and arrow.
                isGetInfoExpanded = !isGetInfoExpanded;
                if (isGetInfoExpanded) {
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
     * The arguments are read before loadDetail is called, because the request needs transportId
     * and its callback needs openType. By this point ButterKnife has bound the views the callback
     * writes to.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        transportId = args.getString("id");
        openType = args.getInt("openType");
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("订单详情");
        loadDetail();
    }
}
