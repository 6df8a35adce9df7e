/*
 * Collects two optional prices, from et_my_price and et_my_price_tp, and posts whichever are
 * filled in as one bid under the keys jj and jjTP. setData must run first to supply the activity,
 * id, level and the unit shown beside both fields. onClick checks the pair, normalises each
 * present value with formatMoney and calls submitPrices once. The response handler then notifies
 * the ClickCallback on success or shows the server message. dismiss() clears the stored
 * references, including the callback.
 */
package com.norrifen.caldanix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralmevan.basics.ui.base.ProjectAppBaseActivity;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.ResponseResultEntity;
import com.norrifen.caldanix.bean.ResponseStringEntity;

import com.ralmevan.basics.okhttp3.OkgoUtils;
import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import app.util.input.CoordinateFormatter;
import app.util.file.ResourceUtils;
import app.util.display.ScreenUtils;
import app.util.toolkit.ToastUtil;
import com.lzy.okgo.request.PostRequest;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class LandPlasterMoneyDialog extends Dialog implements View.OnClickListener {

	private ClickCallback callback;
	
	private ProjectAppBaseActivity activity;
	private String ydId;
	private String level;
	
	private DecimalFormat moneyFormat = new DecimalFormat("#.####");

	public LandPlasterMoneyDialog(Context context) {
		this(context, 0);
	}

	public LandPlasterMoneyDialog(Context context, int theme) {
		super(context, theme);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
		// Must precede setContentView, or Android rejects the feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_bidding_land_plaster_money);
		// Both helpers find views, so they run after the layout is inflated.
		setupWindow();
		bindListeners();
	}
	
	private void bindListeners() {
		// Only the cancel button or back closes the dialog, and both end in dismiss().
		this.setCanceledOnTouchOutside(false);
		findViewById(R.id.dialog_hint_two_btn_templet_cancel).setOnClickListener(this);
		findViewById(R.id.dialog_hint_two_btn_templet_confirm).setOnClickListener(this);
	}
	
	private void setupWindow() {
		getWindow().getAttributes().gravity = Gravity.CENTER;

		DisplayMetrics displayMetrics = ScreenUtils.getDisplayMetrics(getContext());
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// Integer math divides first, so 1080 px and 1085 px widths both give 972 px.
		params.width = displayMetrics.widthPixels / 10 * 9;
		getWindow().setAttributes(params);
	}

	public void clearReferences() {
		callback = null;
		moneyFormat = null;
		ydId = null;
		activity = null;
	}

	/**
	 * Must run before confirm, since submitPrices reads activity, ydId and level. Both unit labels
	 * receive the same priceUnit text.
	 */
	public void setData(ProjectAppBaseActivity activity, String id, String level, String priceUnit) {
		this.activity = activity;
		this.ydId = id;
		this.level = level;
		TextView unitTv = (TextView) findViewById(R.id.tv_price_unit);
		unitTv.setText(priceUnit);
		TextView unitTvTP = (TextView) findViewById(R.id.tv_price_unit_tp);
		unitTvTP.setText(priceUnit);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Clearing after super.dismiss() means a late response finds callback null and does not
		// call onResult.
		clearReferences();
	}
	
	public LandPlasterMoneyDialog setCallback(ClickCallback callback) {
		this.callback = callback;
		return this;
	}
	
	/** 提交价格 */
	public void submitPrices(String price,String priceTP) {
		LoadingManager.getInstance().show(activity, ResourceUtils.getString(R.string.loading_02));
		Map<String, Object> params = new HashMap<String, Object>();
		// Each price is added only when non-empty, so passing null for one sends just the other
		// key. ydid and level are always put.
		if (!TextUtils.isEmpty(price))
			params.put("jj", price);
		if (!TextUtils.isEmpty(priceTP))
			params.put("jjTP", priceTP);
		params.put("ydid", ydId);
		params.put("level", level);

		// Both prices travel inside one JSON object sent as the form field params.
		PostRequest postRequest = (PostRequest) OkgoUtils
				.post(ApiUrls.LAND_PLASTER_BID).params("params",
						JsonUtils.toJson(params));
		postRequest.execute(new AbstractResponseCallback(activity) {
			@Override
			public void handleData(String jstr) {
				LoadingManager.getInstance().dismiss();
				ResponseStringEntity reStr = (ResponseStringEntity) JsonUtils.fromJson(jstr,
						ResponseStringEntity.class);
				// Only a body whose data reports result true reaches the callback. A false result
				// shows msg, and missing body or data ends silently.
				if (reStr != null) {
					ResponseResultEntity reResult = (ResponseResultEntity) reStr.data;
					if (reResult != null) {
						if (reResult.getResult()) {
							if (callback != null) {
								callback.onResult(LandPlasterMoneyDialog.this, true);
							}
						} else {
							ToastUtil.showText(reStr.msg);
						}
					}
				}

			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_hint_two_btn_templet_confirm:
			EditText etMyPrice = (EditText) findViewById(R.id.et_my_price);
			EditText et_my_price_tp  = (EditText) findViewById(R.id.et_my_price_tp);

			// These values are not trimmed. A field holding only spaces is therefore not empty,
			// reaches formatMoney, and is reported as wrong input.
			String priceBan = etMyPrice.getText().toString();
			String priceTP = et_my_price_tp.getText().toString();
			// The checks run in order: both fields empty, the first field exactly "0", then the
			// second exactly "0". Each failure shows a toast and sends nothing.
			if(TextUtils.isEmpty(priceBan)&&TextUtils.isEmpty(priceTP)){
				ToastUtil.showText("请输入半挂或罐装的承运价格");
			}else if(TextUtils.equals("0",priceBan)) {
				ToastUtil.showText("半挂的承运价格不能为0");
			}else if(TextUtils.equals("0",priceTP)) {
				ToastUtil.showText("罐装的承运价格不能为0");
			}else{
				// Only the second price is given. For example, "" and "3.5" lead to
				// submitPrices(null, formatted "3.5").
				if(TextUtils.isEmpty(priceBan)) {
					String saveTp = formatMoney(priceTP);
					if(TextUtils.isEmpty(saveTp)){
						ToastUtil.showText("罐装价格输入有误");
						return;
					}
					submitPrices(null,saveTp);
				}else {
					// The first price is validated before the second, so "abc" with "2" stops at
					// the first field's error and nothing is sent.
					String saveBan = formatMoney(priceBan);
					if(TextUtils.isEmpty(saveBan)){
						ToastUtil.showText("半挂价格输入有误");
						return;
					}
					if(TextUtils.isEmpty(priceTP)) {
						// Only the first price is given, so jjTP is left out of the request.
						submitPrices(saveBan,null);
					}else {
						String saveTp = formatMoney(priceTP);
						if(TextUtils.isEmpty(saveTp)){
							ToastUtil.showText("罐装价格输入有误");
							return;
						}
						// Both prices passed validation and go out in a single request.
						submitPrices(saveBan,saveTp);
					}
				}
			}
			break;
		case R.id.dialog_hint_two_btn_templet_cancel:
			dismiss();
			break;
		}
	}

	/**
	 * Returns formatted text for a parsable number >= 0 and null otherwise. "-3" fails the sign
	 * test, and "abc" throws an exception that is swallowed.
	 */
	private String formatMoney(String priceStr) {
		try {
			double price = Double.valueOf(priceStr);
			if (price >= 0) {
				return CoordinateFormatter.format(price);
			}
		}catch (Exception e){
		}
		return null;
	}

	/**
	 * Only ever called with isConfirm true, after a successful response.
	 */
	public interface ClickCallback {
		public void onResult(Dialog dialog, boolean isConfirm);
	}
	
}
