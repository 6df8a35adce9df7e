/*
 * Collects one price in a centred dialog, validates it and posts it as a bid together with the
 * stored id and level. The caller must call setData first to supply the activity, id, level and
 * unit text, and may register a ClickCallback through setCallback. The confirm button runs
 * onClick, which checks the text, normalises it with formatMoney and passes it to submitPrice. The
 * response handler reports success to the callback or shows the server message. Dismissing the
 * dialog clears the stored references, so setData is needed again before another submit.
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

public class HydratedLimeMoneyDialog extends Dialog implements View.OnClickListener {

	/**
	 * Notified only after a successful bid. It is null after dismiss, which the response handler
	 * checks before calling it.
	 */
	private ClickCallback callback;
	
	private ProjectAppBaseActivity activity;
	private String ydId;
	private String level;
	
	private DecimalFormat moneyFormat = new DecimalFormat("#.####");

	public HydratedLimeMoneyDialog(Context context) {
		this(context, 0);
	}

	public HydratedLimeMoneyDialog(Context context, int theme) {
		super(context, theme);
		// Resize makes room for the soft keyboard instead of letting it cover the input, and the
		// keyboard starts hidden.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_bidding_hydrated_lime_money);
		// Both helpers look up views, so they can only run after the layout is set.
		setupWindow();
		bindListeners();
	}
	
	private void bindListeners() {
		// Taps outside do not close the dialog. Back goes through cancel(), which ends in
		// dismiss() and so also clears references.
		this.setCanceledOnTouchOutside(false);
		findViewById(R.id.dialog_hint_two_btn_templet_cancel).setOnClickListener(this);
		findViewById(R.id.dialog_hint_two_btn_templet_confirm).setOnClickListener(this);
	}
	
	private void setupWindow() {
		getWindow().getAttributes().gravity = Gravity.CENTER;

		DisplayMetrics displayMetrics = ScreenUtils.getDisplayMetrics(getContext());
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// The integer division happens before the multiply. A 1080 px screen gives 108 * 9 = 972
		// px, and so does 1085 px.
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
	 * Must run before confirm, because submitPrice reads activity, ydId and level from these
	 * fields. priceUnit only sets the unit label beside the input.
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
		// Runs after super.dismiss(). A response that arrives later finds callback null and skips
		// onResult.
		clearReferences();
	}
	
	public HydratedLimeMoneyDialog setCallback(ClickCallback callback) {
		this.callback = callback;
		return this;
	}
	
	/** 提交价格 */
	public void submitPrice(String price) {
		LoadingManager.getInstance().show(activity, ResourceUtils.getString(R.string.loading_02));
		Map<String, Object> params = new HashMap<String, Object>();
		// An empty price leaves jjTP out of the map. ydid and level are always put, even when they
		// are null.
		if (!TextUtils.isEmpty(price))
			params.put("jjTP", price);
		params.put("ydid", ydId);
		params.put("level", level);

		// The whole map goes out as one JSON text in the form field named params.
		PostRequest postRequest = (PostRequest) OkgoUtils
				.post(ApiUrls.HYDRATED_LIME_BID).params("params",
						JsonUtils.toJson(params));
		postRequest.execute(new AbstractResponseCallback(activity) {
			@Override
			public void handleData(String jstr) {
				LoadingManager.getInstance().dismiss();
				ResponseStringEntity reStr = (ResponseStringEntity) JsonUtils.fromJson(jstr,
						ResponseStringEntity.class);
				// Success needs a parsed body whose data has result true. A false result shows the
				// server's msg, and a missing body or data ends silently.
				if (reStr != null) {
					ResponseResultEntity reResult = (ResponseResultEntity) reStr.data;
					if (reResult != null) {
						if (reResult.getResult()) {
							if (callback != null) {
								// The dialog does not close itself here; the callback receives the
								// dialog and decides what to do.
								callback.onResult(HydratedLimeMoneyDialog.this, true);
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
			EditText et_my_price_tp  = (EditText) findViewById(R.id.et_my_price_tp);

			// Trimmed, so input made only of spaces counts as empty.
			String priceTP = et_my_price_tp.getText().toString().trim();
			if(TextUtils.isEmpty(priceTP)){
				ToastUtil.showText("请输入罐装的承运价格");
				return;
			}
			// Only the exact text "0" is caught here. Text such as "0.0" goes on to formatMoney,
			// which accepts it because it tests price >= 0.
			if(TextUtils.equals("0",priceTP)){
				ToastUtil.showText("罐装的承运价格不能为0");
				return;
			}
			String saveTp = formatMoney(priceTP);
			if(TextUtils.isEmpty(saveTp)){
				ToastUtil.showText("罐装价格输入有误");
				return;
			}
			submitPrice(saveTp);
			break;
		case R.id.dialog_hint_two_btn_templet_cancel:
			dismiss();
			break;
		}
	}

	/**
	 * Returns CoordinateFormatter's text for a parsable, non-negative number and null otherwise.
	 * For example, "12.5" is formatted, "-3" fails the sign test, and "abc" throws
	 * NumberFormatException, which is swallowed.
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
	 * In this class it is called only with isConfirm true, after the server reports success.
	 */
	public interface ClickCallback {
		public void onResult(Dialog dialog, boolean isConfirm);
	}
	
}
