/*
 * A centered pricing dialog with a bulk price and a pallet price for one order. setData stores the
 * activity, order id and level that the submit request reads, and it labels two unit views. The
 * confirm handler rejects empty or "0" input, formats each filled price and posts only the filled
 * ones. Success reaches SinglePriceCallback and failure shows the server's message. Dismissing
 * clears the stored references, so later responses no longer reach the callback.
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

import app.http.HttpRequests;
import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import app.util.input.CoordinateFormatter;
import app.util.file.ResourceUtils;
import app.util.display.ScreenUtils;
import app.util.toolkit.ToastUtil;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;

import com.lzy.okgo.request.PostRequest;

import com.ralmevan.basics.ui.base.ProjectAppBaseActivity;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.ResponseResultEntity;
import com.norrifen.caldanix.bean.ResponseStringEntity;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class SinglePriceDialog extends Dialog implements View.OnClickListener {

    private ProjectAppBaseActivity activity;
    private SinglePriceCallback callback;
    private String orderId;
    private DecimalFormat priceFormat = new DecimalFormat("#.####");
    private String level;

    public SinglePriceDialog(Context context) {
        this(context, 0);
    }

    private void bindListeners() {
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_hint_two_btn_templet_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_hint_two_btn_templet_confirm).setOnClickListener(this);

    }

    private void configureWindow() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics displayMetrics = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Integer division happens first: a 1080-pixel-wide screen gives 108 * 9 = 972 pixels.
        layoutParams.width = displayMetrics.widthPixels / 10 * 9;
        getWindow().setAttributes(layoutParams);
    }

    public SinglePriceDialog(Context context, int themeResId) {
        super(context, themeResId);
        final Window win = getWindow();
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        win.setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
        // Must precede setContentView, since Android refuses window features once content exists.
        // bindListeners follows because it finds views in that layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bidding_building_blocks_money);
        configureWindow();
        bindListeners();
    }


    /**
     * Empty, non-numeric or negative text returns null; accepted values go through
     * CoordinateFormatter.format.
     */
    private String formatPrice(String inputMoney) {
        try {
            double money = Double.valueOf(inputMoney);
            if (money >= 0) {
                return CoordinateFormatter.format(money);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public void clearReferences() {
        this.callback = null;
        this.priceFormat = null;
        this.orderId = null;
        activity = null;
    }

    public void setData(ProjectAppBaseActivity activity, String ydid, String level, String fhzlLxMc) {
        this.activity = activity;
        this.orderId = ydid;
        this.level = level;
        ((TextView) findViewById(R.id.tv_price_unit)).setText(fhzlLxMc);
        ((TextView) findViewById(R.id.tv_price_unit_tp)).setText(fhzlLxMc);

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the callback, so a response arriving after dismissal is not forwarded.
        clearReferences();
    }

    public SinglePriceDialog setCallback(SinglePriceCallback clickCallback) {
        this.callback = clickCallback;
        return this;
    }

    public void submitPrices(String szMoney, String tpMoney) {
        LoadingManager.getInstance().show(activity, ResourceUtils.getString(R.string.loading_02));
        Map<String, String> param = new HashMap<>();
        // Only filled prices become jj (bulk) and jjTP (pallet); ydid and level are always
        // included.
        if (!TextUtils.isEmpty(szMoney))
            param.put("jj", szMoney);
        if (!TextUtils.isEmpty(tpMoney))
            param.put("jjTP", tpMoney);
        param.put("ydid", orderId);
        param.put("level", level);
        ((PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.submitSinglePriceUrl).params("params", JsonUtils.toJson(param))).execute(new AbstractResponseCallback(activity) {
            @Override
            public void handleData(String response) {
                LoadingManager.getInstance().dismiss();
                ResponseStringEntity stringEntity = JsonUtils.fromJson(response, ResponseStringEntity.class);
                // A null entity or null data ends handling with only the loading indicator closed.
                if (stringEntity != null && stringEntity.data != null) {
                    if (((ResponseResultEntity) stringEntity.data).getResult()) {
                        if (callback != null) {
                            callback.onConfirm(SinglePriceDialog.this, true);
                        }
                    } else {
                        ToastUtil.showText(stringEntity.msg);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_hint_two_btn_templet_cancel:
                dismiss();
                break;
            case R.id.dialog_hint_two_btn_templet_confirm:
                EditText et_my_price = findViewById(R.id.et_my_price);
                EditText et_my_price_tp = findViewById(R.id.et_my_price_tp);
                // The raw text is validated before formatting, so the checks below see exactly
                // what was typed.
                String szPriceStr = et_my_price.getText().toString();
                String tpPriceStr = et_my_price_tp.getText().toString();

                if (TextUtils.isEmpty(szPriceStr) && TextUtils.isEmpty(tpPriceStr)) {
                    ToastUtil.showText("请输入散装或托盘的承运价格");
                    return;
                }
                // Only the exact text "0" is caught. "0.00" passes, and formatPrice then accepts
                // it because it rejects only negatives.
                if (TextUtils.equals("0", szPriceStr)) {
                    ToastUtil.showText("散装的承运价格不能为0");
                    return;
                }
                if (TextUtils.equals("0", tpPriceStr)) {
                    ToastUtil.showText("托盘的承运价格不能为0");
                    return;
                }
                // From here at least one field is non-empty and neither is "0". An empty bulk
                // field means only the pallet price is formatted and sent, as submitPrices(null,
                // price).
                if (TextUtils.isEmpty(szPriceStr)) {
                    String price = formatPrice(tpPriceStr);
                    if (TextUtils.isEmpty(price)) {
                        ToastUtil.showText("托盘价格输入有误");
                    } else {
                        submitPrices(null, price);
                    }
                } else {
                    // With a bulk price present, a bad bulk value stops everything. Otherwise a
                    // blank pallet field sends bulk alone, and a filled pallet field must also
                    // format. For example, "12.5" and "x" show the pallet error and submit
                    // nothing.
                    String price = formatPrice(szPriceStr);
                    if (TextUtils.isEmpty(price)) {
                        ToastUtil.showText("散装价格输入有误");
                    } else {
                        if (TextUtils.isEmpty(tpPriceStr)) {
                            submitPrices(price, null);
                        } else {
                            String price_tp = formatPrice(tpPriceStr);
                            if (TextUtils.isEmpty(price_tp)) {
                                ToastUtil.showText("托盘价格输入有误");
                            } else {
                                submitPrices(price, price_tp);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives the dialog and true once the server accepts the submitted prices.
     */
    public interface SinglePriceCallback {
        void onConfirm(Dialog dialog, boolean isDialog);
    }

}
