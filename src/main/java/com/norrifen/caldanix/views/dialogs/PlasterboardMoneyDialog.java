/*
 * Collects one price from et_my_price and posts it as a bid under the key jj, and also offers
 * chainable setters for the title and the two button labels. setData must run first to supply the
 * activity, id, level and unit. onClick asks readPrice for checked text and passes it unchanged to
 * submitMoney, whose response handler notifies the ClickCallback on success or shows the server
 * message. readPrice shows its own toasts and returns an empty string on any failure. dismiss()
 * clears the stored references.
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
import com.norrifen.caldanix.bean.bidding.BiddingBuildingBlocksDetailEntity;

import com.ralmevan.basics.okhttp3.OkgoUtils;
import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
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

public class PlasterboardMoneyDialog extends Dialog implements View.OnClickListener {

	private ClickCallback callback;
	private BiddingBuildingBlocksDetailEntity detailEntity;

	private ProjectAppBaseActivity activity;
	private String ydId;
	private String level;

	private DecimalFormat moneyFormat = new DecimalFormat("#.####");

	public PlasterboardMoneyDialog(Context context) {
		this(context, 0);
	}

	public PlasterboardMoneyDialog(Context context, int theme) {
		super(context, theme);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
		// Must be requested before setContentView adds the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_bidding_plasterboard);
		setupWindow();
		// Both helpers need the inflated layout, so they follow setContentView.
		bindListeners();
	}

	private void bindListeners() {
		this.setCanceledOnTouchOutside(false);
		findViewById(R.id.dialog_hint_two_btn_templet_cancel).setOnClickListener(this);
		findViewById(R.id.dialog_hint_two_btn_templet_confirm).setOnClickListener(this);
		EditText editText = (EditText) findViewById(R.id.et_my_price);
		InputFilter inputFilter = new DecimalInputFilter(2);
		// This array replaces every filter the layout declared on et_my_price, leaving the
		// DecimalInputFilter built with 2 as the only one.
		editText.setFilters(new InputFilter[]{inputFilter});
	}

	private void setupWindow() {
		getWindow().getAttributes().gravity = Gravity.CENTER;

		DisplayMetrics displayMetrics = ScreenUtils.getDisplayMetrics(getContext());
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// Integer division comes first: a 1080 px screen gives 972 px, and 1089 px gives the same.
		params.width = displayMetrics.widthPixels / 10 * 9;
		getWindow().setAttributes(params);
	}

	/**
	 * 读取输入框里面的数据
	 */
	private String readPrice() {
		// Returns the raw text for any number above 0, without reformatting it, so "12.50" comes
		// back as "12.50". Every other case returns "".
		EditText et = (EditText) findViewById(R.id.et_my_price);
		// A missing field returns "" with no toast.
		if (et != null) {
			String priceStr = et.getText().toString();
			if (TextUtils.isEmpty(priceStr)) {
				ToastUtil.showText("请输入承运价格");
			} else {
				double price = 0;
				try {
					price = Double.valueOf(priceStr);
				} catch (Exception e) {
					// After a parse failure price stays 0, so the <= 0 branch below also runs and
					// shows its message before "" is returned.
					ToastUtil.showText("价格输入有误");
				}
				// Zero and negative values, such as "-1", show a toast and fall through to "".
				if (price <= 0) {
					ToastUtil.showText("价格不能为空");
				} else {
					return priceStr;
				}
			}

		}
		return "";
	}

	/**
	 * Releases the activity and callback references once the dialog is closed; dismiss() calls it.
	 */
	public void clearReferences() {
		detailEntity = null;
		activity = null;
		callback = null;
		moneyFormat = null;
		ydId = null;
	}

	public TextView getLeftButton() {
		// findViewById returns null when the id is absent, and the catch turns a view of another
		// type into null as well.
		try {
			return (TextView) findViewById(R.id.dialog_hint_two_btn_templet_cancel);
		} catch (Exception e) {
			return null;
		}
	}

	public TextView getRightButton() {
		try {
			return (TextView) findViewById(R.id.dialog_hint_two_btn_templet_confirm);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
		clearReferences();
	}

	public TextView getTitleView() {
		try {
			return (TextView) findViewById(R.id.dialog_hint_two_btn_templet_title);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Sets the left label, then the right, from string resources. Each setter does nothing when
	 * its button cannot be found.
	 */
	public PlasterboardMoneyDialog setButtonTextRes(int leftBtnTextRes, int reghtBtnTextRes) {
		setLeftTextRes(leftBtnTextRes);
		setRightTextRes(reghtBtnTextRes);
		return this;
	}

	public PlasterboardMoneyDialog setButtonTexts(String leftBtnText, String reghtBtnText) {
		setLeftText(leftBtnText);
		setRightText(reghtBtnText);
		return this;
	}

	/**
	 * Must run before confirm, since submitMoney reads activity, ydId and level. The label is
	 * prefixed, so "吨" becomes "元/吨".
	 */
	public void setData(ProjectAppBaseActivity activity, String id, String level, String unitStr) {
		this.activity = activity;
		this.ydId = id;
		this.level = level;
		TextView unitTv = (TextView) findViewById(R.id.tv_price_unit);
		unitTv.setText("元/" + unitStr);
	}

	public PlasterboardMoneyDialog setLeftText(String str) {
		TextView btn = getLeftButton();
		if (btn != null) {
			btn.setText(str);
		}
		return this;
	}

	public PlasterboardMoneyDialog setLeftTextRes(int res) {
		TextView btn = getLeftButton();
		if (btn != null) {
			btn.setText(res);
		}
		return this;
	}

	public PlasterboardMoneyDialog setCallback(ClickCallback callback) {
		this.callback = callback;
		return this;
	}

	public PlasterboardMoneyDialog setRightText(String str) {
		TextView btn = getRightButton();
		if (btn != null) {
			btn.setText(str);
		}
		return this;
	}

	public PlasterboardMoneyDialog setRightTextRes(int res) {
		TextView btn = getRightButton();
		if (btn != null) {
			btn.setText(res);
		}
		return this;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_hint_two_btn_templet_confirm:
			// 如果输入价格有问题或者价格为0，auto给与提示
			String money = readPrice();
			// An empty result means readPrice has already shown the reason, so nothing is sent.
			if (!TextUtils.isEmpty(money)) {
				submitMoney(money);
			}
			break;
		case R.id.dialog_hint_two_btn_templet_cancel:
			dismiss();
			break;
		}
	}

	/**
	 * This is an overload next to Dialog's setTitle(CharSequence). A String argument selects this
	 * version, which writes the layout's title view rather than the window title, and it returns
	 * this for chaining.
	 */
	public PlasterboardMoneyDialog setTitle(String str) {
		TextView btn = getTitleView();
		if (btn != null) {
			btn.setText(str);
		}
		return this;
	}

	public PlasterboardMoneyDialog setTitleRes(int res) {
		TextView btn = getTitleView();
		if (btn != null) {
			btn.setText(res);
		}
		return this;
	}


	public void hideTitle(){
		TextView btn = getTitleView();
		btn.setVisibility(View.GONE);
	}

	/** 提交价格 */
	public void submitMoney(String money) {
		LoadingManager.getInstance().show(activity, ResourceUtils.getString(R.string.loading_02));
		Map<String, Object> params = new HashMap<String, Object>();
		// The text from readPrice is always non-empty here when reached through onClick. ydid and
		// level are always put.
		if (!TextUtils.isEmpty(money))
			params.put("jj", money);
		params.put("ydid", ydId);
		params.put("level", level);

		// The map goes out as one JSON text in the form field params.
		PostRequest postRequest = (PostRequest) OkgoUtils
				.post(ApiUrls.PLASTERBOARD_BID).params("params",
						JsonUtils.toJson(params));
		postRequest.execute(new AbstractResponseCallback(activity) {
			@Override
			public void handleData(String jstr) {
				LoadingManager.getInstance().dismiss();
				ResponseStringEntity reStr = (ResponseStringEntity) JsonUtils.fromJson(jstr,
						ResponseStringEntity.class);
				// A true result calls back with this dialog and leaves closing to the caller. A
				// false result shows msg, and a missing body or data does nothing.
				if (reStr != null) {
					ResponseResultEntity reResult = (ResponseResultEntity) reStr.data;
					if (reResult != null) {
						if (reResult.getResult()) {
							if (callback != null) {
								callback.onResult(PlasterboardMoneyDialog.this, true);
							}
						} else {
							ToastUtil.showText(reStr.msg);
						}
					}
				}

			}
		});
	}

	/**
	 * Called only with isConfirm true, after the server accepts the bid.
	 */
	public interface ClickCallback {
		public void onResult(Dialog dialog, boolean isConfirm);


	}

}
