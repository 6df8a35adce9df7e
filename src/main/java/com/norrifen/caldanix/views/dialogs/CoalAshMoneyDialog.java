/*
 * Collects a tank carriage price for one waybill and posts it as jjTP, together with the waybill
 * id and level. setupData supplies the activity, waybill id and level that submitTpMoney sends,
 * and labels the unit. A confirm tap trims and checks the tank price field, normalizes it through
 * parseMoney, then submits. Success goes to ResultCallback without closing the dialog, and dismiss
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
import com.norrifen.caldanix.bean.ResponseStringEntity;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.http.HttpRequests;
import app.util.toolkit.ToastUtil;
import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import app.util.display.ScreenUtils;
import app.util.file.ResourceUtils;
import app.util.input.CoordinateFormatter;
import app.util.input.DecimalInputFilter;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class CoalAshMoneyDialog extends Dialog implements View.OnClickListener {
    private DecimalFormat decimalFormat = new DecimalFormat("#.####");
    private ResultCallback resultCallback;
    private ProjectAppBaseActivity activity;
    private String waybillId;
    private String level;

    public CoalAshMoneyDialog(Context context) {
        this(context, 0);
    }

    public CoalAshMoneyDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bidding_coal_ash_money);
        setDialogWidth();
        bindListeners();
    }

    private void bindListeners() {
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_hint_two_btn_templet_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_hint_two_btn_templet_confirm).setOnClickListener(this);
        // The tank price field gets its input filter once, at construction, so onClick only ever
        // reads filtered text.
        EditText et_my_price_tp = findViewById(R.id.et_my_price_tp);
        et_my_price_tp.setFilters(new InputFilter[]{new DecimalInputFilter(1)});
    }

    private void setDialogWidth() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics dm = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Takes nine tenths of the width, floored per tenth first: 1085 px gives 108 * 9 = 972.
        layoutParams.width = dm.widthPixels / 10 * 9;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Null marks an invalid amount, either a negative value like "-2" or text that does not parse,
     * like "1.2.3"; 0 and above are formatted.
     */
    private String parseMoney(String src) {
        String price = null;
        double dPrice = -1;
        try {
            dPrice = Double.valueOf(src);
            if (dPrice >= 0) {
                price = CoordinateFormatter.format(dPrice);
            }
        } catch (Exception e) {
        }
        return price;
    }

    public void clearReferences() {
        resultCallback = null;
        decimalFormat = null;
        waybillId = null;
        activity = null;
    }

    /**
     * Must run before a confirm tap; otherwise ydid and level are sent as null.
     */
    public void setupData(ProjectAppBaseActivity activity, String ydid, String level, String fhzlLxmc) {
        this.activity = activity;
        this.waybillId = ydid;
        this.level = level;
        // 承运单位
        TextView tv_unit = findViewById(R.id.tv_price_unit_tp);
        tv_unit.setText(fhzlLxmc);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Fields are cleared after the window is closed; level is kept.
        clearReferences();
    }

    public CoalAshMoneyDialog setClickCallback(ResultCallback callback) {
        this.resultCallback = callback;
        return this;
    }

    /**
     * Posts to the tank price endpoint. An empty amount omits the jjTP key, while ydid and level
     * are always sent, inside one JSON string under "params". Loading is dismissed before parsing.
     * On success the callback gets (this, true); a false result shows the server message, and a
     * null body or data shows nothing.
     */
    public void submitTpMoney(String strMoney) {
        LoadingManager.getInstance().show(activity, ResourceUtils.getString(R.string.loading_02));
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(strMoney)) {
            map.put("jjTP", strMoney);
        }
        map.put("ydid", waybillId);
        map.put("level", level);
        HttpRequests.getRefreshedRequest(ApiUrls.UPDATE_TANK_PRICE).params("params", JsonUtils.toJson(map)).execute(new AbstractResponseCallback(activity) {
            @Override
            public void handleData(String response) {
                LoadingManager.getInstance().dismiss();
                ResponseStringEntity jsonBean = JsonUtils.fromJson(response, ResponseStringEntity.class);
                if (jsonBean != null) {
                    if (jsonBean.data != null) {
                        if (jsonBean.data.getResult()) {
                            if (resultCallback != null) {
                                resultCallback.onResult(CoalAshMoneyDialog.this, true);
                            }
                        } else {
                            ToastUtil.showText(jsonBean.msg);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_hint_two_btn_templet_confirm) {
            EditText et_my_price_tp = findViewById(R.id.et_my_price_tp);
            // The text is trimmed first, so "  " counts as empty and " 0 " is caught by the zero
            // check.
            String orgMoney = et_my_price_tp.getText().toString().trim();
            if (TextUtils.isEmpty(orgMoney)) {
                ToastUtil.showText("请输入罐装的承运价格");
            } else if (TextUtils.equals("0", orgMoney)) {
                ToastUtil.showText("罐装的承运价格不能为0");
            } else {
                String validMoney = parseMoney(orgMoney);
                if (TextUtils.isEmpty(validMoney)) {
                    ToastUtil.showText("罐装价格输入有误");
                } else {
                    submitTpMoney(validMoney);
                }
            }
        } else if (id == R.id.dialog_hint_two_btn_templet_cancel) {
            dismiss();
        }
    }

    public interface ResultCallback {
        void onResult(Dialog dialog, boolean success);
    }
}
