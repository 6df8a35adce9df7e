/*
 * Collects one price from et_my_price_tp and posts it as a bid under the key jj, together with the
 * stored id and level. When listeners are bound, that field's input filters are replaced by a
 * DecimalInputFilter. Call setData before confirm and optionally setCallback. onClick validates
 * and normalises the text and calls submitPrice, whose response handler notifies the callback on
 * success or shows the server message. dismiss() clears the stored references.
 */
package com.norrifen.caldanix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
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
import app.util.input.DecimalInputFilter;
import app.util.file.ResourceUtils;
import app.util.display.ScreenUtils;
import app.util.toolkit.ToastUtil;
import com.lzy.okgo.request.PostRequest;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class LightgageSteelJoistMoneyDialog extends Dialog implements View.OnClickListener {

	private ClickCallback callback;
	
	private ProjectAppBaseActivity activity;
	private String ydId;
	private String level;
	
	private DecimalFormat moneyFormat = new DecimalFormat("#.####");

	public LightgageSteelJoistMoneyDialog(Context context) {
		this(context, 0);
	}

	public LightgageSteelJoistMoneyDialog(Context context, int theme) {
		super(context, theme);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
		// Has to come before setContentView, which fixes the window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_bidding_lightgage_steel_joist_money);
		// Runs after the layout is set because both helpers look up views.
		setupWindow();
		bindListeners();
	}
	
	private void bindListeners() {
		// Taps outside are ignored, so closing goes through the cancel button or back, which both
		// reach dismiss().
		this.setCanceledOnTouchOutside(false);
		findViewById(R.id.dialog_hint_two_btn_templet_cancel).setOnClickListener(this);
		findViewById(R.id.dialog_hint_two_btn_templet_confirm).setOnClickListener(this);
		EditText editText = (EditText) findViewById(R.id.et_my_price_tp);
		InputFilter inputFilter = new DecimalInputFilter(2);
		// setFilters replaces the whole array. Any filters declared on this field in the layout,
		// such as a maximum length, no longer apply, and the DecimalInputFilter built with 2 is
		// the only one.
		editText.setFilters(new InputFilter[]{inputFilter});
	}
	
	private void setupWindow() {
		getWindow().getAttributes().gravity = Gravity.CENTER;

		DisplayMetrics displayMetrics = ScreenUtils.getDisplayMetrics(getContext());
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// 1080 px becomes 1080 / 10 * 9 = 972 px; the integer division drops any remainder first.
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
	 * Required before confirm, since submitPrice uses activity, ydId and level stored here.
	 */
	public void setData(ProjectAppBaseActivity activity, String id, String level, String priceUnit) {
		this.activity = activity;
		this.ydId = id;
		this.level = level;
		TextView unitTv = (TextView) findViewById(R.id.tv_price_unit_tp);
		unitTv.setText(priceUnit);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// After this, callback is null, so a response that arrives after closing does not reach
		// onResult.
		clearReferences();
	}
	
	public LightgageSteelJoistMoneyDialog setCallback(ClickCallback callback) {
		this.callback = callback;
		return this;
	}
	
	/** 提交价格 */
	public void submitPrice(String price) {
		LoadingManager.getInstance().show(activity, ResourceUtils.getString(R.string.loading_02));
		Map<String, Object> params = new HashMap<String, Object>();
		// The value read from the tp field is sent under jj. An empty value omits the key, while
		// ydid and level are always put.
		if (!TextUtils.isEmpty(price))
			params.put("jj", price);
		params.put("ydid", ydId);
		params.put("level", level);

		// The map is serialised to JSON and sent as the single form field params.
		PostRequest postRequest = (PostRequest) OkgoUtils
				.post(ApiUrls.LIGHTGAGE_STEEL_JOIST_BID).params("params",
						JsonUtils.toJson(params));
		postRequest.execute(new AbstractResponseCallback(activity) {
			@Override
			public void handleData(String jstr) {
				LoadingManager.getInstance().dismiss();
				ResponseStringEntity reStr = (ResponseStringEntity) JsonUtils.fromJson(jstr,
						ResponseStringEntity.class);
				// A true result notifies the callback and leaves closing to it. A false result
				// shows the server msg, and a missing body or data shows nothing.
				if (reStr != null) {
					ResponseResultEntity reResult = (ResponseResultEntity) reStr.data;
					if (reResult != null) {
						if (reResult.getResult()) {
							if (callback != null) {
								callback.onResult(LightgageSteelJoistMoneyDialog.this, true);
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
			// Reads et_my_price_tp, the field that carries the DecimalInputFilter.
			EditText etMyPrice = (EditText) findViewById(R.id.et_my_price_tp);

			// Trimming makes space-only input count as empty.
			String priceBan = etMyPrice.getText().toString().trim();
			if(TextUtils.isEmpty(priceBan)){
				ToastUtil.showText("请输入承运价格");
				return;
			}
			// Only the exact text "0" is rejected here; other zero spellings reach formatMoney.
			if(TextUtils.equals("0",priceBan)){
				ToastUtil.showText("承运价格不能为0");
				return;
			}
			String saveBan = formatMoney(priceBan);
			if(TextUtils.isEmpty(saveBan)){
				ToastUtil.showText("价格输入有误");
				return;
			}
			submitPrice(saveBan);
			break;
		case R.id.dialog_hint_two_btn_templet_cancel:
			dismiss();
			break;
		}
	}

	/**
	 * Returns formatted text for any parsable number >= 0 and null otherwise. Parse errors are
	 * caught, so "abc" yields null.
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
	 * This class calls it only with isConfirm true, after the server reports success.
	 */
	public interface ClickCallback {
		public void onResult(Dialog dialog, boolean isConfirm);
	}

}
