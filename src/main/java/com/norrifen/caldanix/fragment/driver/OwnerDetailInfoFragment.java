/*
 * Shows one goods order's details to its owner. Once the view exists, it reads an order id and an
 * open type from the arguments, fetches the order from the server behind a loading dialog, and
 * fills the bound views from the returned entity. bindOrderDetail takes a status text and tip from
 * the order's flag, then overrides them for bidding ("竞价") and grab ("抢单") orders. It also fills
 * the goods, sender, receiver, price and loss fields. The fetched entity is kept in biddingGoods,
 * which the contract link and the bottom button read later. Three collapsible sections each toggle
 * with their own flag and arrow image, and back reports a result to the host once the company
 * screen was opened.
 */
package com.norrifen.caldanix.fragment.driver;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.util.ActivityUtil;
import app.ui.contact.ContactLinkHelper;
import app.ui.contact.ToastHelper;
import app.http.HttpRequests;
import app.base.core.json.JsonUtils;
import app.util.file.ResourceUtils;
import app.util.toolkit.ToastUtil;
import app.base.core.ui.loading.LoadingManager;
import com.lzy.okgo.request.GetRequest;

import com.caldanix.businessassemblylib.entity.pdf.PdfRequestListEntity;
import com.caldanix.businessassemblylib.pdf.act.PdfRequestListInfoActivity;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.ChooseCompanyActivity;
import com.norrifen.caldanix.activity.driver.DetailInfoActivity;
import com.norrifen.caldanix.bean.ResponseBiddingOrderDetailEntity;
import com.norrifen.caldanix.bean.bidding.BiddingGoodsEntity;
import com.norrifen.caldanix.bean.bidding.BiddingOrderDetailEntity;
import com.norrifen.caldanix.fragment.BaseFragment;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * The layout is bound with ButterKnife, and DetailInfoActivity can reach the fragment through
 * DetailInfoCallback, whose single method here does nothing.
 */
public class OwnerDetailInfoFragment
  extends BaseFragment
  implements DetailInfoActivity.DetailInfoCallback
{
  @BindView(R.id.btn_bottom)
  Button btnBottom;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.iv_get_arrow)
  ImageView ivGetArrow;
  @BindView(R.id.iv_goodsinfo_arrow)
  ImageView ivGoodsinfoArrow;
  @BindView(R.id.iv_send_arrow)
  ImageView ivSendArrow;
  @BindView(R.id.iv_title_back)
  RelativeLayout ivTitleBack;
  @BindView(R.id.iv_title_right)
  ImageView ivTitleRight;
  @BindView(R.id.ll_car_nums)
  LinearLayout llCarNums;
  @BindView(R.id.ll_car_type)
  LinearLayout llCarType;
  @BindView(R.id.ll_fkzq)
  LinearLayout llFkzq;
  @BindView(R.id.ll_get_info)
  LinearLayout llGetInfo;
  @BindView(R.id.ll_get_info_swich)
  LinearLayout llGetInfoSwich;
  @BindView(R.id.ll_goods_info)
  LinearLayout llGoodsInfo;
  @BindView(R.id.ll_goods_info_swich)
  LinearLayout llGoodsInfoSwich;
  @BindView(R.id.ll_my_price)
  LinearLayout llMyPrice;
  @BindView(R.id.ll_order_deal_etc_group)
  LinearLayout llOrderDealEtcGroup;
  @BindView(R.id.ll_order_deal_natgas_group)
  LinearLayout llOrderDealNatgasGroup;
  @BindView(R.id.ll_order_deal_oil_group)
  LinearLayout llOrderDealOilGroup;
  @BindView(R.id.ll_order_detail_natural_gas_station_group)
  LinearLayout llOrderDetailNaturalGasStationGroup;
  @BindView(R.id.ll_order_petrol_station_group)
  LinearLayout llOrderPetrolStationGroup;
  @BindView(R.id.ll_order_publish)
  LinearLayout llOrderPublish;
  @BindView(R.id.ll_order_status)
  LinearLayout llOrderStatus;
  @BindView(R.id.ll_order_total)
  LinearLayout llOrderTotal;
  @BindView(R.id.ll_other)
  LinearLayout llOther;
  @BindView(R.id.ll_pch_info)
  LinearLayout llPchInfo;
  @BindView(R.id.ll_send_info)
  LinearLayout llSendInfo;
  @BindView(R.id.ll_send_info_swich)
  LinearLayout llSendInfoSwich;
  @BindView(R.id.rl_title_right)
  RelativeLayout rlTitleRight;
  @BindView(R.id.textView2)
  TextView textView2;
  @BindView(R.id.titlebar)
  LinearLayout titlebar;
  @BindView(R.id.tv_cars_num)
  TextView tvCarsNum;
  @BindView(R.id.tv_cars_type)
  TextView tvCarsType;
  @BindView(R.id.tv_fkzq_line)
  TextView tvFkzqLine;
  @BindView(R.id.tv_get_address)
  TextView tvGetAddress;
  @BindView(R.id.tv_get_name)
  TextView tvGetName;
  @BindView(R.id.tv_get_phone)
  TextView tvGetPhone;
  @BindView(R.id.tv_get_time)
  TextView tvGetTime;
  @BindView(R.id.tv_goods_id)
  TextView tvGoodsId;
  @BindView(R.id.tv_goods_name)
  TextView tvGoodsName;
  @BindView(R.id.tv_goods_pch)
  TextView tvGoodsPch;
  @BindView(R.id.tv_goods_total_price)
  TextView tvGoodsTotalPrice;
  @BindView(R.id.tv_goods_total_weight)
  TextView tvGoodsTotalWeight;
  @BindView(R.id.tv_goods_type)
  TextView tvGoodsType;
  @BindView(R.id.tv_hlsh_name)
  TextView tvHlshName;
  @BindView(R.id.tv_hzdj_name)
  TextView tvHzdjName;
  @BindView(R.id.tv_my_price)
  TextView tvMyPrice;
  @BindView(R.id.tv_order_deal_etc)
  TextView tvOrderDealEtc;
  @BindView(R.id.tv_order_deal_natgas)
  TextView tvOrderDealNatgas;
  @BindView(R.id.tv_order_deal_oil)
  TextView tvOrderDealOil;
  @BindView(R.id.tv_order_detail_natural_gas_station)
  TextView tvOrderDetailNaturalGasStation;
  @BindView(R.id.tv_order_id)
  TextView tvOrderId;
  @BindView(R.id.tv_order_petrol_station)
  TextView tvOrderPetrolStation;
  @BindView(R.id.tv_order_publish)
  TextView tvOrderPublish;
  @BindView(R.id.tv_order_status)
  TextView tvOrderStatus;
  @BindView(R.id.tv_pay_days)
  TextView tvPayDays;
  @BindView(R.id.tv_pay_type)
  TextView tvPayType;
  @BindView(R.id.tv_payment_type)
  TextView tvPaymentType;
  @BindView(R.id.tv_remark)
  TextView tvRemark;
  @BindView(R.id.tv_send_address)
  TextView tvSendAddress;
  @BindView(R.id.tv_send_name)
  TextView tvSendName;
  @BindView(R.id.tv_send_phone)
  TextView tvSendPhone;
  @BindView(R.id.tv_send_time)
  TextView tvSendTime;
  @BindView(R.id.tv_send_type)
  TextView tvSendType;
  @BindView(R.id.tv_tips)
  TextView tvTips;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_title_right)
  TextView tvTitleRight;
  /**
   * Binding returned by ButterKnife.bind in onCreateView; onDestroyView unbinds it so the fields
   * stop referring to the destroyed views.
   */
  Unbinder unbinder;
  /**
   * Order from the latest successful fetch. It stays null until the response arrives and can be
   * null if the response carries no obj; hasFinalPdf, the contract link and the bottom button all
   * dereference it.
   */
  private BiddingGoodsEntity biddingGoods;
  /**
   * Set just before the company screen is launched; from then on the title back button sends
   * Activity.RESULT_OK (-1) to the host activity before finishing.
   */
  private boolean companyChosen = false;
  /**
   * Order id from the "id" argument; sent as the "Id" request parameter and passed as the "id"
   * extra to the company screen.
   */
  private String orderId;
  /**
   * Taken from the "openType" argument, defaulting to 0 when absent; only the value 1 changes
   * behaviour, making a voided order (flag "0") close the screen instead of being shown.
   */
  private int openType = 0;
  /**
   * Inflated layout reused by onCreateView while it is held; onDestroyView drops it so the next
   * creation inflates a new one.
   */
  private View rootView;

  /**
   * Expansion state of the goods, sender and receiver sections; each starts false and flips on
   * every tap of its switch row.
   */
  boolean goodsInfoExpanded = false;
  boolean sendInfoExpanded = false;
  boolean getInfoExpanded = false;

  /**
   * Formats with at most four fraction digits and no trailing zeros: 3.14159 gives "3.1416", 12.50
   * gives "12.5" and 7.0 gives "7".
   */
  private DecimalFormat priceFormat = new DecimalFormat("#.####");

  /**
   * The bottom button, my-price row and status row are hidden first, so only the cases below that
   * need them show them again. A null entity or empty flag shows a "no such record" toast and
   * leaves every other field as it was.
   */
  private void bindOrderDetail(BiddingGoodsEntity biddingGoodsEntity) {
    this.btnBottom.setVisibility(View.GONE);
    this.llMyPrice.setVisibility(View.GONE);
    this.llOrderStatus.setVisibility(View.GONE);
    if (biddingGoodsEntity == null || TextUtils.isEmpty(biddingGoodsEntity.flag)) {
      ToastHelper.showLongText("没有此记录！");

      return;
    }
    String str2;

    String str1;
    // Maps the flag to a status text (str1) and a tip (str2). Only flags "3", "2" and "1" show the
    // status row and carry a review tip; any unlisted flag gives empty texts.
    switch (biddingGoodsEntity.flag) {
      case "10":
        str1 = "已退回";
        str2 = "";
        break;
      case "9":
        str1 = "已结算";
        str2 = "";
        break;
      case "8":
        str1 = "已签收";
        str2 = "";
        break;
      case "7":
        str1 = "已装车";
        str2 = "";
        break;
      case "6":
        str1 = "已调度";
        str2 = "";
        break;
      case "5":
        str1 = "已接单";
        str2 = "";
        break;
      case "4":
        str1 = "待接单";
        str2 = "";
        break;
      case "3":
        this.llOrderStatus.setVisibility(View.VISIBLE);
        str1 = "已发布";
        str2 = "您的货源订单已通过审核！";
        break;
      case "2":
        this.llOrderStatus.setVisibility(View.VISIBLE);
        str1 = "待审核";
        str2 = "货源订单正在审核，请耐心等待！";
        break;
      case "1":
        this.llOrderStatus.setVisibility(View.VISIBLE);
        str1 = "审核退回";
        str2 = "您提交的货源订单未通过审核！";
        break;
      case "0":
        str1 = "已作废";
        str2 = "";
        break;
      default:
        str1 = "";
        str2 = "";
        break;
    }
    this.tvOrderId.setText(biddingGoodsEntity.ydh);
    this.tvOrderStatus.setText(str1);
    this.tvTips.setText(str2);
    // Bidding orders take their status from jJZT instead and clear the flag's tip. For example,
    // flag "3" with jJZT "待筛选" leaves the status row visible, shows "待筛选" and reveals the button
    // labelled "竞价筛选"; an empty jJZT shows "待竞价".
    if (!TextUtils.isEmpty(biddingGoodsEntity.fbmsmc) && TextUtils.equals("竞价", biddingGoodsEntity.fbmsmc)) {
      // A null jJZT is mapped to "" because switching on a null String throws
      // NullPointerException.
      switch (biddingGoodsEntity.jJZT == null ? "" : biddingGoodsEntity.jJZT) {
        case "待筛选":
          this.tvOrderStatus.setText(biddingGoodsEntity.jJZT);
          this.btnBottom.setVisibility(View.VISIBLE);
          this.btnBottom.setText("竞价筛选");
          break;
        case "竞价成功":
          this.tvOrderStatus.setText(biddingGoodsEntity.jJZT);
          this.btnBottom.setVisibility(View.VISIBLE);
          this.btnBottom.setText("查看竞价列表");
          break;
        default:
          if (TextUtils.isEmpty(biddingGoodsEntity.jJZT)) {
            this.tvOrderStatus.setText("待竞价");
          } else {
            this.tvOrderStatus.setText(biddingGoodsEntity.jJZT);
          }
          break;
      }
      this.tvTips.setText("");
      this.tvOrderId.setText(biddingGoodsEntity.ydh);
    }
    // Grab orders at flag "3" show "已抢单" when qdzt is "1" and "待抢单" for any other non-empty value.
    // An empty qdzt keeps "已发布" from the flag switch; the tip is cleared in every case.
    if (!TextUtils.isEmpty(biddingGoodsEntity.fbmsmc) && TextUtils.equals("抢单", biddingGoodsEntity.fbmsmc) && TextUtils.equals("3", biddingGoodsEntity.flag)) {
      if (!TextUtils.isEmpty(biddingGoodsEntity.qdzt)) {
        switch (biddingGoodsEntity.qdzt) {
          case "1":
            this.tvOrderStatus.setText("已抢单");
            break;
          case "0":
            this.tvOrderStatus.setText("待抢单");
            break;
          default:
            this.tvOrderStatus.setText("待抢单");
            break;
        }
      }
      this.tvTips.setText("");
      this.tvOrderId.setText(biddingGoodsEntity.ydh);
    }
    this.tvGoodsType.setText(biddingGoodsEntity.hwlxmc);
    this.tvGoodsName.setText(biddingGoodsEntity.hwmc);
    this.tvGoodsTotalWeight.setText(biddingGoodsEntity.fhzl + biddingGoodsEntity.fhzlLxmc);
    this.tvCarsType.setText(biddingGoodsEntity.cxyqmc);
    // Vehicle count is followed by its unit, so 3 shows as "3辆".
    this.tvCarsNum.setText(biddingGoodsEntity.xqclsl + "辆");
    this.tvSendType.setText(biddingGoodsEntity.fbmsmc);
    this.tvPaymentType.setText(biddingGoodsEntity.fkfsmc);
    this.tvPayType.setText(biddingGoodsEntity.yfjsmc);
    String str5 = biddingGoodsEntity.ysdjLxmc;
    // A bidding order has no set freight price, so the text "以实际竞标价为准" replaces ysdj followed by
    // its unit name ysdjLxmc.
    if (TextUtils.equals("竞价", biddingGoodsEntity.fbmsmc)) {
      this.tvGoodsTotalPrice.setText("以实际竞标价为准");
    } else {
      this.tvGoodsTotalPrice.setText(biddingGoodsEntity.ysdj + str5);
    }
    // A payment period shows in days, e.g. "30" becomes "30天". When it is empty, both the period
    // row and the view after it are hidden.
    if (!TextUtils.isEmpty(biddingGoodsEntity.fkzq)) {
      this.tvPayDays.setText(biddingGoodsEntity.fkzq + "天");
    } else {
      this.llFkzq.setVisibility(View.GONE);
      this.tvFkzqLine.setVisibility(View.GONE);
    }
    // Both branches set the batch row's visibility, so the row matches the current order whatever
    // it showed before.
    if (!TextUtils.isEmpty(biddingGoodsEntity.pch)) {
      this.llPchInfo.setVisibility(View.VISIBLE);
      this.tvGoodsPch.setText(biddingGoodsEntity.pch);
    } else {
      this.llPchInfo.setVisibility(View.GONE);
    }
    // An empty remark shows "无". The text actually displayed, placeholder included, is handed to
    // ContactLinkHelper to linkify inside tvRemark.
    this.tvRemark.setText(TextUtils.isEmpty(biddingGoodsEntity.hwbz) ? "无" : biddingGoodsEntity.hwbz);
    ContactLinkHelper contactLinkHelper = new ContactLinkHelper(getActivity());
    contactLinkHelper.linkify(this.tvRemark.getText().toString(), this.tvRemark);
    this.tvSendName.setText(biddingGoodsEntity.mrlxr);
    this.tvSendPhone.setText(biddingGoodsEntity.lxrdh);
    this.tvSendTime.setText(ActivityUtil.formatTime(biddingGoodsEntity.zhkssj));
    // The sender address follows beginVagueAddr with the detailed jtfhdz or the region qyd; the
    // receiver below uses endVagueAddr with mddjtdz or mdd.
    setAddressText(biddingGoodsEntity.beginVagueAddr, this.tvSendAddress, biddingGoodsEntity.jtfhdz, biddingGoodsEntity.qyd);
    this.tvGetName.setText(biddingGoodsEntity.shrmc);
    this.tvGetPhone.setText(biddingGoodsEntity.shrdh);
    this.tvGetTime.setText(ActivityUtil.formatTime(biddingGoodsEntity.shsj));
    setAddressText(biddingGoodsEntity.endVagueAddr, this.tvGetAddress, biddingGoodsEntity.mddjtdz, biddingGoodsEntity.mdd);
    bindPriceAndLoss(biddingGoodsEntity);
    // The publish row is shown only for a non-zero fbsj; this method never hides it.
    if (biddingGoodsEntity.fbsj != 0L) {
      this.llOrderPublish.setVisibility(View.VISIBLE);
      this.tvOrderPublish.setText(ActivityUtil.formatTime(biddingGoodsEntity.fbsj));
    }
    hideDealGroups(biddingGoodsEntity);
    // Must run after biddingGoods is stored, since setupContractButton reads that field rather
    // than the argument.
    setupContractButton();
  }

  /**
   * When finalPDF is non-empty, shows "查看合同" in the title bar. A tap opens the PDF list screen,
   * which requests CONTRACT_PDF_LIST with the JSON body {"relatedPK": order id} and type -1.
   * Nothing here hides the link for an order without a PDF.
   */
  private void setupContractButton() {
    if (hasFinalPdf()) {
      this.tvTitleRight.setText("查看合同");
      this.tvTitleRight.setVisibility(View.VISIBLE);
      this.tvTitleRight.setOnClickListener(new View.OnClickListener()
          {
            @Override
            public void onClick(View v) {
              PdfRequestListEntity pdfRequestListEntity = new PdfRequestListEntity();
              pdfRequestListEntity.setTitle("合同详情");
              Map map = new HashMap<>();
              pdfRequestListEntity.setRequestUrl(ApiUrls.CONTRACT_PDF_LIST);
              // The id is read when the link is tapped, so it follows whatever order biddingGoods
              // holds at that moment.
              map.put("relatedPK", OwnerDetailInfoFragment.this.biddingGoods.id);
              pdfRequestListEntity.setRequestJson(JsonUtils.toJson(map));
              pdfRequestListEntity.setType(-1);
              PdfRequestListInfoActivity.start(OwnerDetailInfoFragment.this
                  .getActivity(), pdfRequestListEntity);
            }
          });
    }
  }

  // A vague address shows only the region, with its "/" separators turned into spaces.
  private void setAddressText(int paramInt, TextView paramTextView, String paramString1, String paramString2) {
    if (paramInt == 1) {
      // For example, "A/B/C" is shown as "A B C".
      paramTextView.setText(paramString2.replace("/", " "));
    } else {
      paramTextView.setText(paramString1);
    }
  }

  /**
   * The unit price hzdj gets its unit from hzdjLx: "1" appends "元/吨", "2" appends "元/方", and
   * anything else shows the bare value, so "120" with "1" gives "120元/吨".
   */
  private void bindPriceAndLoss(BiddingGoodsEntity paramBiddingGoodsEntity) {
    String str1 = paramBiddingGoodsEntity.hzdj;
    if (TextUtils.equals(paramBiddingGoodsEntity.hzdjLx, "1")) {
      str1 = str1 + "元/吨";
    } else if (TextUtils.equals(paramBiddingGoodsEntity.hzdjLx, "2")) {
      str1 = str1 + "元/方";
    }
    this.tvHzdjName.setText(str1);
    String str3 = "";
    // sfjssh "N" shows "不计算损耗". "Y" shows hlsh (empty treated as "0") with a unit chosen by hlshLx
    // ("1" ‰, "2" %, "3" 方, otherwise none), so hlsh "2" with hlshLx "1" gives "2‰". Any other
    // sfjssh leaves the text empty.
    if (TextUtils.equals(paramBiddingGoodsEntity.sfjssh, "N")) {
      str3 = "不计算损耗";
    } else if (TextUtils.equals(paramBiddingGoodsEntity.sfjssh, "Y")) {
      String str2 = paramBiddingGoodsEntity.hlsh;
      if (TextUtils.isEmpty(str2)) {
        str2 = "0";
      }
      if (TextUtils.equals("1", paramBiddingGoodsEntity.hlshLx)) {
        str3 = str2 + "‰";
      } else if (TextUtils.equals("2", paramBiddingGoodsEntity.hlshLx)) {
        str3 = str2 + "%";
      } else if (TextUtils.equals("3", paramBiddingGoodsEntity.hlshLx)) {
        str3 = str2 + "方";
      } else {
        str3 = str2;
      }
    }
    this.tvHlshName.setText(str3);
  }

  /**
   * Precondition: biddingGoods must already be set by a fetch, since it is dereferenced directly.
   */
  private boolean hasFinalPdf() {
    return !TextUtils.isEmpty(this.biddingGoods.finalPDF);
  }

  /**
   * Looks up the oil, petrol station, natural gas, gas station and etc groups in rootView and
   * hides all five, whatever the entity contains.
   */
  private void hideDealGroups(BiddingGoodsEntity paramBiddingGoodsEntity) {
    LinearLayout linearLayout1 = (LinearLayout)this.rootView.findViewById(R.id.ll_order_deal_oil_group);
    TextView textView1 = (TextView)this.rootView.findViewById(R.id.tv_order_deal_oil);
    LinearLayout linearLayout2 = (LinearLayout)this.rootView.findViewById(R.id.ll_order_petrol_station_group);
    TextView textView2 = (TextView)this.rootView.findViewById(R.id.tv_order_petrol_station);
    LinearLayout linearLayout3 = (LinearLayout)this.rootView.findViewById(R.id.ll_order_deal_natgas_group);
    TextView textView3 = (TextView)this.rootView.findViewById(R.id.tv_order_deal_natgas);
    LinearLayout linearLayout4 = (LinearLayout)this.rootView.findViewById(R.id.ll_order_detail_natural_gas_station_group);
    TextView textView4 = (TextView)this.rootView.findViewById(R.id.tv_order_detail_natural_gas_station);
    LinearLayout linearLayout5 = (LinearLayout)this.rootView.findViewById(R.id.ll_order_deal_etc_group);
    TextView textView5 = (TextView)this.rootView.findViewById(R.id.tv_order_deal_etc);
    linearLayout1.setVisibility(View.GONE);
    linearLayout2.setVisibility(View.GONE);
    linearLayout3.setVisibility(View.GONE);
    linearLayout4.setVisibility(View.GONE);
    linearLayout5.setVisibility(View.GONE);
  }

  /**
   * Shows a loading dialog, then sends an authenticated GET to ORDER_DETAIL with "Id" set to
   * orderId. The callback dismisses the dialog, parses the response, stores its obj in
   * biddingGoods and either closes the screen or binds the order.
   */
  private void loadOrderDetail() {
    LoadingManager.getInstance().show(getActivity(), ResourceUtils.getString(R.string.loading_02));
    ((GetRequest)HttpRequests.getAuthRequest(ApiUrls.ORDER_DETAIL)
        .params("Id", this.orderId))
      .execute(new AbstractResponseCallback(this)
          {
            @Override
            public void handleData(String param1String) {
              OwnerDetailInfoFragment.this.dismissLoading();
              // The response's data is cast to BiddingOrderDetailEntity, whose obj holds the
              // order.
              ResponseBiddingOrderDetailEntity responseBiddingOrderDetailEntity = (ResponseBiddingOrderDetailEntity)JsonUtils.fromJson(param1String, ResponseBiddingOrderDetailEntity.class);
              OwnerDetailInfoFragment.this.biddingGoods = ((BiddingOrderDetailEntity)responseBiddingOrderDetailEntity.data).obj;
              // Orders opened with type 1 are closed right away when they have been voided.
              if (OwnerDetailInfoFragment.this.openType == 1 && OwnerDetailInfoFragment.this.biddingGoods != null && TextUtils.equals("0", OwnerDetailInfoFragment.this.biddingGoods.flag)) {
                ToastUtil.showText("订单已关闭");
                // The activity finishes without binding, so none of the order's fields are filled.
                OwnerDetailInfoFragment.this.getActivity().finish();
              } else {
                // The same obj just stored in biddingGoods; if it is null, bindOrderDetail shows
                // its toast and returns.
                OwnerDetailInfoFragment.this.bindOrderDetail(((BiddingOrderDetailEntity)responseBiddingOrderDetailEntity.data).obj);
              }
            }
          });
  }

  /**
   * Inflates the layout only when no root view is held, otherwise binds again to the held one.
   * Either way a new Unbinder replaces the previous one.
   */
  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, @Nullable Bundle paramBundle) {
    if (this.rootView == null) {
      this.rootView = paramLayoutInflater.inflate(R.layout.fragment_owner_order_detail_info, paramViewGroup, false);
      this.unbinder = ButterKnife.bind(this, this.rootView);
    } else {
      this.unbinder = ButterKnife.bind(this, this.rootView);
    }
    return this.rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Only unbinds after a bind has happened in onCreateView.
    Unbinder unbinder = this.unbinder;
    if (unbinder != null)
      unbinder.unbind();
    this.rootView = null;
  }

  /**
   * Handles the title back button, the three section switch rows and the bottom button.
   */
  @OnClick({2131296425, 2131296858, 2131297018, 2131297121, 2131297015})
  public void onViewClicked(View paramView) {
    switch (paramView.getId()) {
      case R.id.iv_title_back:
        // The host only receives RESULT_OK after the company screen was launched from this
        // fragment.
        if (this.companyChosen)
          getActivity().setResult(-1);
        getActivity().finish();
        break;
      case R.id.ll_send_info_swich:
        // Each switch row flips its flag, shows or hides its section, and loads arrow_up when
        // expanded or daingdaanxiangqing_arrow when collapsed into its arrow view through Glide.
        this.sendInfoExpanded = !this.sendInfoExpanded;
        if (this.sendInfoExpanded) {
          this.llSendInfo.setVisibility(View.VISIBLE);
          Glide.with(this).load(Integer.valueOf(R.mipmap.arrow_up)).into(this.ivSendArrow);
        } else {
          this.llSendInfo.setVisibility(View.GONE);
          Glide.with(this).load(Integer.valueOf(R.mipmap.daingdaanxiangqing_arrow)).into(this.ivSendArrow);
        }
        break;
      case R.id.ll_goods_info_swich:
        // XOR with true negates the flag, the same as the send-info branch above.
        this.goodsInfoExpanded = this.goodsInfoExpanded ^ true;
        if (this.goodsInfoExpanded) {
          this.llGoodsInfo.setVisibility(View.VISIBLE);
          Glide.with(this).load(Integer.valueOf(R.mipmap.arrow_up)).into(this.ivGoodsinfoArrow);
        } else {
          this.llGoodsInfo.setVisibility(View.GONE);
          Glide.with(this).load(Integer.valueOf(R.mipmap.daingdaanxiangqing_arrow)).into(this.ivGoodsinfoArrow);
        }
        break;
      case R.id.ll_get_info_swich:
        this.getInfoExpanded = this.getInfoExpanded ^ true;
        if (this.getInfoExpanded) {
          this.llGetInfo.setVisibility(View.VISIBLE);
          Glide.with(this).load(Integer.valueOf(R.mipmap.arrow_up)).into(this.ivGetArrow);
        } else {
          this.llGetInfo.setVisibility(View.GONE);
          Glide.with(this).load(Integer.valueOf(R.mipmap.daingdaanxiangqing_arrow)).into(this.ivGetArrow);
        }
        break;
      // Acts only for bidding orders. Both branches launch ChooseCompanyActivity with the id, fhzl
      // and xqclsl (as a String) extras and set companyChosen first. A "待筛选" order at flag "3" is
      // launched without a type extra; any other bidding order, such as one with jJZT "竞价成功", also
      // gets type "info".
      case R.id.btn_bottom:
        if (TextUtils.equals(this.biddingGoods.fbmsmc, "竞价")) {
          Intent intent = new Intent();
          intent.setClass(getActivity(), ChooseCompanyActivity.class);
          if (TextUtils.equals(this.biddingGoods.jJZT, "待筛选") && TextUtils.equals("3", this.biddingGoods.flag)) {
            intent.putExtra("id", this.orderId);
            intent.putExtra("fhzl", this.biddingGoods.fhzl);
            intent.putExtra("xqclsl", String.valueOf(this.biddingGoods.xqclsl));
            this.companyChosen = true;
            startActivity(intent);
          } else {
            intent.putExtra("id", this.orderId);
            intent.putExtra("fhzl", this.biddingGoods.fhzl);
            intent.putExtra("xqclsl", String.valueOf(this.biddingGoods.xqclsl));
            intent.putExtra("type", "info");
            this.companyChosen = true;
            startActivity(intent);
          }
        }
        break;
    }
  }

  /**
   * Requires arguments to be set: getArguments() is dereferenced directly. Reads the id and open
   * type, shows the back button and title, and starts a new fetch every time the view is created.
   */
  @Override
  public void onViewCreated(@NonNull View paramView, @Nullable Bundle paramBundle) {
    super.onViewCreated(paramView, paramBundle);
    Bundle bundle = getArguments();
    this.orderId = bundle.getString("id");
    this.openType = bundle.getInt("openType");
    this.ivTitleBack.setVisibility(View.VISIBLE);
    this.tvTitle.setText("订单详情");
    loadOrderDetail();
  }

  /**
   * The body is empty, so open-type changes reported by DetailInfoActivity do not affect openType,
   * which keeps the value from the arguments.
   */
  @Override
  public void onOpenTypeChanged(DetailInfoActivity paramDetailInfoActivity, int paramInt) {}
}
