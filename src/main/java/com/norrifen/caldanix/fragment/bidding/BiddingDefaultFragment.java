/*
 * Shows one bidding order's details inside a host BiddingOrderDetailActivity, taking the order
 * entity, waybill id, order type and bottom button from that host. onCreateView inflates and binds
 * the layout, then onViewCreated copies the host state and calls fillOrderInfo. fillOrderInfo
 * picks status text, button label and visible rows from the order type ("2", "3" or "5") and the
 * bidding status, then fills the goods, sender, receiver, price and fuel fields. A tap on the
 * bottom button either opens the quote dialog, whose checked inputs are stored in fields that
 * submitPrice posts, or starts ChooseCompanyActivity. reloadOrder runs the same fill again.
 */
package com.norrifen.caldanix.fragment.bidding;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.base.core.ui.loading.LoadingManager;
import app.util.file.ResourceUtils;
import com.lzy.okgo.request.PostRequest;
import common.app.core.callback.TipsHider;
import app.util.ActivityUtil;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.http.HttpRequests;
import app.ui.contact.ContactLinkHelper;
import app.ui.contact.ToastHelper;
import app.util.toolkit.ToastUtil;
import app.util.input.DecimalInputFilter;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.ChooseCompanyActivity;
import com.norrifen.caldanix.activity.bidding.BiddingOrderDetailActivity;
import com.norrifen.caldanix.bean.bidding.BiddingGoodsEntity;
import com.norrifen.caldanix.fragment.BaseFragment;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * @describe 订单详情默认页
 */
public class BiddingDefaultFragment extends BaseFragment implements View.OnClickListener, TipsHider {
	@BindView(R.id.tv_my_price)//我的报价
			TextView tv_my_price;
	@BindView(R.id.tv_tips)//提示文字
			TextView tvTips;
	@BindView(R.id.tv_order_status)//订单状态
			TextView tvOrderStatus;
	@BindView(R.id.ll_order_status)//订单状态的框
			LinearLayout ll_order_status;
	@BindView(R.id.tv_order_id)//运单号
			TextView tvOrderId;
	@BindView(R.id.ll_my_price)//我的报价的框
			LinearLayout ll_my_price;
	@BindView(R.id.ll_order_total)//总单价的框
			LinearLayout ll_order_total;
	@BindView(R.id.ll_car_type)//车型
			LinearLayout ll_car_type;
	@BindView(R.id.tv_goods_type)//货物类型
			TextView tvGoodsType;
	@BindView(R.id.tv_goods_name)//货物名称
			TextView tvGoodsName;
	@BindView(R.id.tv_goods_id)//货物ID
			TextView tvGoodsId;
	@BindView(R.id.tv_remark)//备注信息
			TextView tvRemark;
	@BindView(R.id.tv_goods_total_weight)//货物总重量
			TextView tvGoodsTotalWeight;
	@BindView(R.id.tv_cars_num)//订车数量
			TextView tvCarsNum;
	@BindView(R.id.tv_hzdj_name)//装货单价
			TextView tvHzdj;
	@BindView(R.id.tv_hlsh_name)//合理损耗
			TextView tvHlsh;
	@BindView(R.id.tv_cars_type)//车型
			TextView tvCarsType;
	@BindView(R.id.tv_cars_dczl)//订车重量
			TextView tvCarsDczl;
	@BindView(R.id.tv_send_name)//联系人名称
			TextView tvSendName;
	@BindView(R.id.tv_send_phone)//联系人电话
			TextView tvSendPhone;
	@BindView(R.id.tv_send_time)//发货时间
			TextView tvSendTime;
	@BindView(R.id.tv_send_address)//发货地址
			TextView tvSendAddress;
	@BindView(R.id.tv_get_name)//收货人名称
			TextView tvGetName;
	@BindView(R.id.tv_get_phone)//收货人电话
			TextView tvGetPhone;
	@BindView(R.id.tv_get_time)//收货时间
			TextView tvGetTime;
	@BindView(R.id.tv_get_address)//收货地址
			TextView tvGetAddress;
	@BindView(R.id.tv_order_publish)//发布时间
			TextView tv_order_publish;
	@BindView(R.id.tv_payment_type)//付款方式
			TextView tvPaymentType;
	@BindView(R.id.tv_pay_type)//运费结算
			TextView tvPayType;
	@BindView(R.id.tv_send_type)//发布模式
			TextView tvSendType;
	@BindView(R.id.ll_order_publish)//发布时间
			LinearLayout ll_order_publish;
	@BindView(R.id.ll_fkzq)//付款时间的框
			LinearLayout ll_fkzq;
	@BindView(R.id.tv_fkzq_line)//付款时间的下划线
			TextView tv_fkzq_line;
	@BindView(R.id.tv_pay_days)//付款时间
			TextView tvPayDays;
	@BindView(R.id.textView2)
	TextView textView2;


	/*--------------------------------按键定义区域start----------------------------*/
	@BindView(R.id.iv_goodsinfo_arrow)
	ImageView ivGoodsinfoArrow;
	@BindView(R.id.ll_goods_info)
	LinearLayout llGoodsInfo;
	@BindView(R.id.ll_goods_info_swich)
	LinearLayout llGoodsInfoSwich;
	@BindView(R.id.ll_send_info_swich)
	LinearLayout llSendInfoSwich;
	@BindView(R.id.iv_send_arrow)
	ImageView ivSendArrow;
	@BindView(R.id.ll_send_info)
	LinearLayout llSendInfo;
	@BindView(R.id.ll_get_info_swich)
	LinearLayout llGetInfoSwich;
	@BindView(R.id.iv_get_arrow)
	ImageView ivGetArrow;
	@BindView(R.id.ll_get_info)
	LinearLayout llGetInfo;
	/**
	 * Borrowed from the host activity in onViewCreated. The fragment sets its visibility, label
	 * and click listener itself, and clears the reference in onDestroyView.
	 */
	private Button bottomButton;
	/**
	 * Cached layout root that bindOilFields also searches with findViewById. It is set to null in
	 * onDestroyView, so the next onCreateView inflates a new layout.
	 */
	private View rootView;
	Unbinder unbinder;
	/**
	 * Waybill id copied from the host. It is posted as "ydid" when a quote is submitted and passed
	 * as the "id" extra to ChooseCompanyActivity.
	 */
	private String ydId;
	@BindView(R.id.tv_goods_total_price)
	TextView tv_goods_total_price;
	@BindView(R.id.ll_goods_total_weight_group)
	LinearLayout llGoodsTotalWeightGroup;
	@BindView(R.id.ll_goods_total_weight_group_line)
	View llGoodsTotalWeightGroupLine;
	@BindView(R.id.ll_car_nums)
	LinearLayout ll_car_nums;
	/*--------------------------------按键定义区域end----------------------------*/
	@BindView(R.id.ll_other)
	LinearLayout ll_other;
	@BindView(R.id.ll_pch_info)//批次信息的布局
			LinearLayout ll_pch_info;
	@BindView(R.id.tv_goods_pch)//批次信息
			TextView tv_goods_pch;

	/*--------------------------------其他抽象区域start----------------------------*/
	
	boolean goodsInfoExpanded = true;
	/**
	 * Together with goodsInfoExpanded, these flags hold each collapsible section's current state,
	 * and onViewClicked flips them on every tap. Because goodsInfoExpanded starts true, the first
	 * tap collapses the goods section, while the first tap on sender or receiver expands it.
	 */
	boolean sendInfoExpanded = false;
	boolean getInfoExpanded = false;
	
	/**
	 * These three values are written by the dialog's confirm handler just before validation, and
	 * submitPrice reads them afterwards, so they must be set before it runs.
	 */
	private String price;//报价金额
	private String carCount;//车辆数量
	private String grossNum;//货物重量


	/**
	 * 提交报价
	 */
	private void submitPrice() {
		// The loading indicator is dismissed only inside handleData below.
		LoadingManager.getInstance().show(getActivity(), ResourceUtils.getString(R.string.loading_02));
		HashMap<String, String> params = new HashMap<>();
		params.put("jj", price);
		params.put("extPro0", carCount);
		params.put("ydid", ydId);//运单id
		params.put("grossNum", grossNum);//货物重量
		// The four values travel as one JSON string under the single form key "params", not as
		// separate form fields.
		PostRequest postRequest = HttpRequests.getRefreshedRequest(ApiUrls.SUBMIT_BIDDING_PRICE)
											  .params("params", new Gson().toJson(params));
		// On success the host gets RESULT_OK and is finished, which closes the whole detail screen
		// and not just this fragment.
		postRequest.execute(new AbstractResponseCallback(this) {
			
			@Override
			public void handleData(String data) {
				LoadingManager.getInstance().dismiss();
				ToastHelper.showLongText("竞价填报成功");
				BiddingDefaultFragment.this.getActivity().setResult(Activity.RESULT_OK);
				BiddingDefaultFragment.this.getActivity().finish();
			}
		});
	}
	
	@Override
	public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		// Host state must be copied before fillOrderInfo runs, since that method uses bottomButton
		// straight away.
		BiddingOrderDetailActivity activity = getOrderActivity();
		if (activity != null) {
			this.bottomButton = activity.btnBottom;
			this.ydId = activity.ydId;
		}
		fillOrderInfo(getGoodsEntity());
	}
	
	/**
	 * Reads the host's entity field on every call, so reloadOrder picks up an entity the host has
	 * replaced. Returns null when the fragment is not hosted by BiddingOrderDetailActivity.
	 */
	private BiddingGoodsEntity getGoodsEntity() {
		BiddingOrderDetailActivity activity = getOrderActivity();
		if (activity != null) {
			return activity.goodsEntity;
		}
		return null;
	}
	
	private BiddingOrderDetailActivity getOrderActivity() {
		FragmentActivity parent = this.getActivity();
		if (parent instanceof BiddingOrderDetailActivity) {
			return (BiddingOrderDetailActivity) parent;
		}
		return null;
	}
	
	/**
	 * The empty fallback matches no case in fillOrderInfo's switch and none of the equals checks
	 * here, so all type-specific behaviour is skipped.
	 */
	private String getOrderType() {
		BiddingOrderDetailActivity activity = getOrderActivity();
		if (activity != null) {
			return activity.orderType;
		}
		return "";
	}
	
	/**
	 * When the vague flag is 1, only the area string is shown, with each "/" turned into a space:
	 * "A/B/C" becomes "A B C". Any other flag value shows the exact address.
	 */
	private void setAddressText(int beginVagueAddr, TextView tvSendAddress2, String jtfhdz, String qyd) {
		// 模糊地址只显示区域
		if (beginVagueAddr == 1) {
			tvSendAddress2.setText(qyd.replace("/", " "));
		} else {
			tvSendAddress2.setText(jtfhdz);
		}
	}
	
	/**
	 * 数据填充方法
	 */
	private void fillOrderInfo(BiddingGoodsEntity item) {
		//默认隐藏报价按键
		bottomButton.setVisibility(View.GONE);
		//默认隐藏我的报价项
		ll_my_price.setVisibility(View.GONE);
		// The button and the my-price row are hidden above, before this check, so every fill,
		// including one from reloadOrder, starts hidden and only the branches below reveal them. A
		// null entity or an empty flag leaves every field untouched and shows a toast.
		if (null != item && !TextUtils.isEmpty(item.flag)) {
			switch (getOrderType()) {
				case "3":
				case "5":
					if (!TextUtils.isEmpty(item.qdjzsj)) {
						// qdjzsj must be a numeric timestamp string, because it goes through
						// Long.parseLong before formatting.
						tvTips.setText("竞价截止时间：" + ActivityUtil.formatTime(Long.parseLong(item.qdjzsj)));
					}
					if (!TextUtils.isEmpty(item.jJZT)) {
						tvOrderStatus.setText(item.jJZT);
						// Only "待竞价" shows the button, labelled for quoting, and asks the host to
						// switch its listener. Any status not listed keeps the button hidden from
						// the reset above. The weight rows follow showGrossType, the same rule
						// that controls the dialog's weight input.
						switch (item.jJZT) {
							case "待竞价"://待竞价
								bottomButton.setVisibility(View.VISIBLE);
								bottomButton.setText("报价");
								BiddingOrderDetailActivity activity = getOrderActivity();
								if (activity != null) {
									activity.updateBottomButtonListener();//切换竞价底部按键监听
								}
								ll_car_nums.setVisibility(View.GONE);
								if (item.showGrossType == 1) {
									llGoodsTotalWeightGroup.setVisibility(View.VISIBLE);
									llGoodsTotalWeightGroupLine.setVisibility(View.VISIBLE);
								} else {
									llGoodsTotalWeightGroup.setVisibility(View.GONE);
									llGoodsTotalWeightGroupLine.setVisibility(View.GONE);
								}
								break;
							case "竞价超时"://竞价超时
							case "待筛选"://待筛选
								bottomButton.setVisibility(View.GONE);
								ll_car_nums.setVisibility(View.GONE);
								if (item.showGrossType == 1) {
									llGoodsTotalWeightGroup.setVisibility(View.VISIBLE);
									llGoodsTotalWeightGroupLine.setVisibility(View.VISIBLE);
								} else {
									llGoodsTotalWeightGroup.setVisibility(View.GONE);
									llGoodsTotalWeightGroupLine.setVisibility(View.GONE);
								}
								break;
						}
					} else {
						// With no status, the text reads as awaiting bids, but the button stays
						// hidden.
						tvOrderStatus.setText("待竞价");
						ll_car_nums.setVisibility(View.GONE);
						if (item.showGrossType == 1) {
							llGoodsTotalWeightGroup.setVisibility(View.VISIBLE);
							llGoodsTotalWeightGroupLine.setVisibility(View.VISIBLE);
						} else {
							llGoodsTotalWeightGroup.setVisibility(View.GONE);
							llGoodsTotalWeightGroupLine.setVisibility(View.GONE);
						}
					}
					//已有报价时显示我的报价
					if (!TextUtils.isEmpty(item.jj)) {
						// The quote is shown with the unit name appended, for example jj "28" with
						// unit text "元/吨" gives "28元/吨".
						ll_my_price.setVisibility(View.VISIBLE);
						tv_my_price.setText(item.jj + item.hzdjLxmc);
					}
					tvOrderId.setText(item.ydh);
					break;
				case "2":
					if (!TextUtils.isEmpty(item.jJZT)) {
						switch (item.jJZT) {
							// For type 2, "待筛选" still sets the label while keeping the button
							// hidden. Only "竞价成功" makes the button visible.
							case "待筛选"://待筛选
								bottomButton.setVisibility(View.GONE);
								bottomButton.setText("竞价筛选");
								tvOrderStatus.setText(item.jJZT);
								break;
							case "竞价成功"://竞价成功
								bottomButton.setVisibility(View.VISIBLE);
								bottomButton.setText("查看竞价列表");
								tvOrderStatus.setText(item.jJZT);
								break;
							default:
								if (TextUtils.isEmpty(item.jJZT)) {
									tvOrderStatus.setText("待竞价");
								} else {
									tvOrderStatus.setText(item.jJZT);
								}
								break;
						}
					} else {
						// When the status is empty, a type 2 order is shown as awaiting review
						// rather than awaiting bids.
						tvOrderStatus.setText("待审核");
					}
					tvTips.setText("");
					tvOrderId.setText(item.ydh);
					break;
				default:
					break;
			}
			// From here on the fields are filled the same way for every order type.
			tvGoodsType.setText(item.hwlxmc);
			tvGoodsName.setText(item.hwmc);
			tvGoodsTotalWeight.setText(item.fhzl + item.fhzlLxmc);
			tvCarsType.setText(item.cxyqmc);
			tvCarsNum.setText(item.xqclsl + "辆");
			if (!TextUtils.isEmpty(item.dczl)) {
				// The booked weight reuses the goods weight unit fhzlLxmc, and "无" is shown when
				// it is empty.
				tvCarsDczl.setText(item.dczl + item.fhzlLxmc);
			} else {
				tvCarsDczl.setText("无");
			}
			tvSendType.setText(item.fbmsmc);
			tvPaymentType.setText(item.fkfsmc);
			tvPayType.setText(item.yfjsmc);
			// Type 2 shows fixed text in place of a unit price, while other types show ysdj
			// followed by its unit name.
			if (TextUtils.equals("2", getOrderType())) {
				tv_goods_total_price.setText("以实际竞标价为准");
			} else {
				tv_goods_total_price.setText(item.ysdj +
											 item.ysdjLxmc);
			}
			// An empty payment period hides both the row and its divider line.
			if (!TextUtils.isEmpty(item.fkzq)) {
				tvPayDays.setText(item.fkzq + "天");
			} else {
				ll_fkzq.setVisibility(View.GONE);
				tv_fkzq_line.setVisibility(View.GONE);
			}
			//批次信息
			if (!TextUtils.isEmpty(item.pch)) {
				ll_pch_info.setVisibility(View.VISIBLE);
				tv_goods_pch.setText(item.pch);
			} else {
				ll_pch_info.setVisibility(View.GONE);
			}
			//备注信息
			tvRemark.setText(!TextUtils.isEmpty(item.hwbz) ? item.hwbz : "无");
			//检查文本信息
			ContactLinkHelper linkHelper = new ContactLinkHelper(getActivity());
			// The remark is read back from the view after being set, so the "无" placeholder is
			// also passed to the link helper.
			linkHelper.linkify(this.tvRemark.getText().toString(), this.tvRemark);
			tvSendName.setText(item.mrlxr);//发货人
			tvSendPhone.setText(item.lxrdh);
			tvSendTime.setText(ActivityUtil.formatTime(item.zhkssj));
			// The sender address uses beginVagueAddr, and the receiver address below uses
			// endVagueAddr, through the same helper.
			setAddressText(item.beginVagueAddr, tvSendAddress, item.jtfhdz, item.qyd);
			tvGetName.setText(item.shrmc);
			tvGetPhone.setText(item.shrdh);
			tvGetTime.setText(ActivityUtil.formatTime(item.shsj));
			setAddressText(item.endVagueAddr, tvGetAddress, item.mddjtdz, item.mdd);
			bindPriceFields(item);
			//发布时间
			if (item.fbsj!=0){
				ll_order_publish.setVisibility(View.VISIBLE);
				tv_order_publish.setText(ActivityUtil.formatTime(item.fbsj));
			}
			//大宗加油信息
			bindOilFields(item);
			// The listener is attached last, after the host updates its reload listener, so
			// onClick dispatches on the order type of the data just filled.
			BiddingOrderDetailActivity activity = getOrderActivity();
			if (activity != null) {
				activity.updateEncloseReloadListener();
			}
			bottomButton.setOnClickListener(this);
		} else {
			ToastHelper.showLongText("没有此记录！");
		}
	}

	/*--------------------------------service service service区域start----------------------------*/
	/**
	 * 绑定价格相关字段
	 */
	private void bindPriceFields(BiddingGoodsEntity item) {
		// The unit code picks the suffix: hzdj "35" with hzdjLx "1" shows "35元/吨", "2" shows
		// "35元/方", and any other code shows the bare number.
		String hzdj = item.hzdj;
		if (TextUtils.equals(item.hzdjLx, "1")) {// 1/吨  2/方
			hzdj += "元/吨";
		} else if (TextUtils.equals(item.hzdjLx,
									"2")) {
			hzdj += "元/方";
		}
		tvHzdj.setText(hzdj);

		String hlsh = "";
		// "N" shows the no-loss text. "Y" shows the allowance, defaulting to "0" when empty, plus
		// a unit chosen by hlshLx: an empty hlsh with hlshLx "2" shows "0%". Any other sfjssh
		// value leaves the text empty.
		if (TextUtils.equals(item.sfjssh, "N")) {
			hlsh = "不计算损耗";
		} else if (TextUtils.equals(item.sfjssh, "Y")) {
			String hlshOld = item.hlsh;
			if (TextUtils.isEmpty(hlshOld)) {
				hlshOld = "0";
			}
			// 损耗类型，1/千分比 2/% 3/方
			if (TextUtils.equals("1",
								 item.hlshLx)) {
				hlshOld += "‰";
			} else if (TextUtils.equals("2",
										item.hlshLx)) {
				hlshOld += "%";
			} else if (TextUtils.equals("3",
										item.hlshLx)) {
				hlshOld += "方";
			}
			hlsh = hlshOld;
		}
		tvHlsh.setText(hlsh);
	}

	/**
	 * 报价弹框
	 *
	 * @param type 订单类型，为3时车辆数量固定为1
	 */
	private void showCommitPriceDialog(int type) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		View view = View.inflate(getActivity(), R.layout.dialog_commit_price, null);
		EditText etMyPrice;
		EditText etCarNum;
		// The dialog's inputs are looked up in its own inflated view, not through ButterKnife.
		etMyPrice = (EditText) view.findViewById(R.id.et_my_price);
		etCarNum = (EditText) view.findViewById(R.id.et_my_car_num);
		LinearLayout llGoodsWeight = (LinearLayout) view.findViewById(R.id.ll_goods_weight);
		EditText etGoodsWeight = (EditText) view.findViewById(R.id.et_goods_weight);
		TextView tvGoodsUnit = (TextView) view.findViewById(R.id.tv_goods_unit);
		// For type 3 the car count is fixed at 1 and cannot be focused for editing. Type 5 leaves
		// it editable.
		if (type == 3) {
			etCarNum.setText("1");
			etCarNum.setFocusable(false);
		}
		// The weight row is shown only when showGrossType is 1, and its input is restricted by
		// DecimalInputFilter(4).
		if (getGoodsEntity().showGrossType == 1) {
			llGoodsWeight.setVisibility(View.VISIBLE);
			etGoodsWeight.setFilters(new InputFilter[]{new DecimalInputFilter(4)});
		}
		((TextView) view.findViewById(R.id.tv_price_unit)).setText(getGoodsEntity().hzdjLxmc);
		tvGoodsUnit.setText(getGoodsEntity().fhzlLxmc);
		builder.setView(view).setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Each input is trimmed before its checks, so an entry of only spaces counts as
				// empty.
				price = etMyPrice.getText().toString().trim();
				carCount = etCarNum.getText().toString().trim();
				grossNum = etGoodsWeight.getText().toString().trim();
				if (TextUtils.isEmpty(price)) {
					ToastHelper.showLongText("请填写报价金额！");
				} else if (TextUtils.isEmpty(carCount)) {
					ToastHelper.showLongText("请填写车辆数量！");
				} else if (!price.matches("-?(\\d+\\.?\\d*|\\.\\d+)")) {
					ToastHelper.showLongText("请填写报价金额！");
				} else if (Double.parseDouble(price) > Double.parseDouble(
						getGoodsEntity().ysdj)) {
					ToastHelper.showLongText("填报单价必须等于或小于货主发布的单价！");
				} else if (Double.parseDouble(price) < 0) {
					ToastHelper.showLongText("填报单价必须为正数！");
				} else if (Integer.parseInt(carCount) <= 0) {
					ToastHelper.showLongText("填报车数必须为正整数！");
				} else if (getGoodsEntity().showGrossType == 1 && TextUtils.isEmpty(grossNum)) {
					ToastUtil.showText("请填报承运数量！");
				} else if (getGoodsEntity().showGrossType == 1 && Double.parseDouble(grossNum) <= 0) {
					ToastHelper.showLongText("填报承运数量必须为正整数！");
				} else {
					// Only input that passes every check reaches submitPrice.
					submitPrice();
					dialog.dismiss();
				}
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}
	/*--------------------------------service service service区域end----------------------------*/

	/**
	 * 填充加油、天然气及路桥费信息
	 */
	private void bindOilFields(BiddingGoodsEntity item) {
		// These rows are looked up in rootView instead of being bound fields, so rootView must
		// still be set when fillOrderInfo runs.
		LinearLayout llOrderDealOilGroup = (LinearLayout) rootView.findViewById(R.id.ll_order_deal_oil_group);
		TextView tvOrderDealOil = (TextView) rootView.findViewById(R.id.tv_order_deal_oil);
		LinearLayout llOrderPetrolStationGroup = (LinearLayout) rootView.findViewById(R.id.ll_order_petrol_station_group);
		TextView tvOrderPetrolStation = (TextView) rootView.findViewById(R.id.tv_order_petrol_station);
		LinearLayout llOrderDealNatgasGroup = (LinearLayout) rootView.findViewById(R.id.ll_order_deal_natgas_group);
		TextView tvOrderDealNatgas = (TextView) rootView.findViewById(R.id.tv_order_deal_natgas);
		LinearLayout llOrderDetailNaturalGasStationGroup = (LinearLayout) rootView.findViewById(R.id.ll_order_detail_natural_gas_station_group);
		TextView tvOrderDetailNaturalGasStation = (TextView) rootView.findViewById(R.id.tv_order_detail_natural_gas_station);
		LinearLayout llOrderDealEtcGroup = (LinearLayout) rootView.findViewById(R.id.ll_order_deal_etc_group);
		TextView tvOrderDealEtc = (TextView) rootView.findViewById(R.id.tv_order_deal_etc);
			// Type 2 hides all five oil, gas and toll groups, whatever the amounts.
			if (TextUtils.equals("2", getOrderType())) {
				llOrderDealOilGroup.setVisibility(View.GONE);
				llOrderPetrolStationGroup.setVisibility(View.GONE);
				llOrderDealNatgasGroup.setVisibility(View.GONE);
				llOrderDetailNaturalGasStationGroup.setVisibility(View.GONE);
				llOrderDealEtcGroup.setVisibility(View.GONE);
			} else {
				// The pattern drops trailing zeros and keeps at most four decimals, so an oilje of
				// 120.5 shows "120.5元" and 100.0 shows "100元".
				DecimalFormat format = new DecimalFormat("###.####");
				// Each group appears only for a positive amount, and a zero or negative amount
				// hides it together with its station row.
				if (item.oilje > 0.0d) {
					llOrderDealOilGroup.setVisibility(View.VISIBLE);
					tvOrderDealOil.setText(format.format(item.oilje) + "元");
					llOrderPetrolStationGroup.setVisibility(View.VISIBLE);
					tvOrderPetrolStation.setText(item.jyklxStr);
				} else {
					llOrderDealOilGroup.setVisibility(View.GONE);
					llOrderPetrolStationGroup.setVisibility(View.GONE);
				}
				if (item.trqje > 0.0d) {
					llOrderDealNatgasGroup.setVisibility(View.VISIBLE);
					tvOrderDealNatgas.setText(format.format(item.trqje) + "元");
					llOrderDetailNaturalGasStationGroup.setVisibility(View.VISIBLE);
					tvOrderDetailNaturalGasStation.setText(item.trqlxStr);
				} else {
					llOrderDealNatgasGroup.setVisibility(View.GONE);
					llOrderDetailNaturalGasStationGroup.setVisibility(View.GONE);
				}
				if (item.lqfje > 0.0d) {
					llOrderDealEtcGroup.setVisibility(View.VISIBLE);
					tvOrderDealEtc.setText(format.format(item.lqfje) + "元");
				} else {
					llOrderDealEtcGroup.setVisibility(View.GONE);
				}
			}
	}

	/****************************************************************************
	 * 隐藏提示栏
	 ****************************************************************************/
	@Override
	public void hideTips() {
		// ButterKnife's unbind sets bound fields to null, so the check stops this from failing
		// after the view is destroyed.
		if (tvTips != null) {
			tvTips.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the shared bottom button is handled here, and the action is chosen by order type at
		// the moment of the tap.
		if (v.getId() == R.id.btn_bottom) {
			if (TextUtils.equals("5", getOrderType())) {
				showCommitPriceDialog(5);
			} else if (TextUtils.equals("2", getOrderType())) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), ChooseCompanyActivity.class);
				// A "待筛选" order with flag "3" opens the company chooser without the "type" extra.
				// Any other type 2 case adds "type" = "info". Both paths set RESULT_OK on the host
				// but leave it open.
				if (TextUtils.equals("待筛选", getGoodsEntity().jJZT)
						&& TextUtils.equals("3", getGoodsEntity().flag)) {
					intent.putExtra("id", ydId);
					intent.putExtra("fhzl", getGoodsEntity().fhzl);
					intent.putExtra("xqclsl", String.valueOf(getGoodsEntity().xqclsl));
					getActivity().setResult(Activity.RESULT_OK);
					startActivity(intent);
				} else {
					intent.putExtra("id", ydId);
					intent.putExtra("fhzl", getGoodsEntity().fhzl);
					intent.putExtra("xqclsl", String.valueOf(getGoodsEntity().xqclsl));
					intent.putExtra("type", "info");
					getActivity().setResult(Activity.RESULT_OK);
					startActivity(intent);
				}
			} else if (TextUtils.equals("3", getOrderType())) {
				showCommitPriceDialog(3);
			}
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The else branch runs only when onCreateView is called again before onDestroyView; it
		// binds the cached root again instead of inflating a new one.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_bidding_default_layout, container, false);
			unbinder = ButterKnife.bind(this, rootView);
		} else {
			unbinder = ButterKnife.bind(this, rootView);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding sets the bound views to null, and rootView and bottomButton are cleared so the
		// next view creation inflates a new layout and takes the button from the host again.
		unbinder.unbind();
		this.rootView = null;
		bottomButton = null;
	}

	@OnClick({R.id.ll_get_info_swich, R.id.ll_goods_info_swich, R.id.ll_send_info_swich})
	public void onViewClicked(View view) {
		// Each header flips its flag, then shows or hides its section and loads the up arrow when
		// expanded or the down-style arrow when collapsed.
		switch (view.getId()) {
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
			default:
				break;
		}
	}


	@Override
	public void reloadOrder() {
		// Runs the full fill again with the host's current entity, including the reset of the
		// button and the my-price row.
		fillOrderInfo(getGoodsEntity());
	}
}
