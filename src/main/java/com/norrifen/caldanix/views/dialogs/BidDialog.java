/*
 * A centered bidding dialog with three price fields that formats the entered prices and submits
 * the valid ones for one order. The submit request reads the activity, order id and level that
 * setData stores. A successful response is reported through OnBidConfirmListener, and a rejected
 * one shows the server's message. Dismissing clears the stored references, so a response arriving
 * afterwards no longer reaches the listener.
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

import app.http.HttpRequests;
import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import app.util.input.DecimalInputFilter;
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

public class BidDialog extends Dialog implements View.OnClickListener {

    private ProjectAppBaseActivity activity;
    private OnBidConfirmListener callback;
    private String orderId;
    /**
     * Up to four decimal places with no trailing zeros: 12.50 formats as "12.5" and 7.0 as "7".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#.####");
    private String level;

    public BidDialog(Context context) {
        this(context, 0);
    }

    private void bindListeners() {
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_hint_two_btn_templet_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_hint_two_btn_templet_confirm).setOnClickListener(this);
        ((EditText) findViewById(R.id.et_my_price)).setFilters(new InputFilter[]{new DecimalInputFilter(2)});
        ((EditText) findViewById(R.id.et_my_price_two_four_sz)).setFilters(new InputFilter[]{new DecimalInputFilter(2)});
        ((EditText) findViewById(R.id.et_my_price_two_four_db)).setFilters(new InputFilter[]{new DecimalInputFilter(2)});
    }

    private void configureWindow() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics displayMetrics = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Integer division happens first: a 1080-pixel-wide screen gives 108 * 9 = 972 pixels, and
        // 1085 also gives 972 because the remainder is dropped.
        layoutParams.width = displayMetrics.widthPixels / 10 * 9;
        getWindow().setAttributes(layoutParams);
    }

    public BidDialog(Context context, int themeResId) {
        // A themeResId of 0 makes Dialog use the context's default dialog theme.
        super(context, themeResId);
        final Window win = getWindow();
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        win.setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added. bindListeners comes after setContentView because it looks up
        // views in the inflated layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bidding_building_blocks_money_three);
        configureWindow();
        bindListeners();
    }


    /**
     * Double.valueOf throws on empty or non-numeric text, and negative values skip the return, so
     * both cases yield null. "0" is accepted and becomes "0".
     */
    private String formatPrice(String inputMoney) {
        try {
            double money = Double.valueOf(inputMoney);
            if (money >= 0) {
                return priceFormat.format(money);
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
        ((TextView) findViewById(R.id.tv_my_price_two_four_sz)).setText(fhzlLxMc);
        ((TextView) findViewById(R.id.tv_price_unit_tp)).setText(fhzlLxMc);

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the window is gone. Because callback becomes null, a submit response that
        // arrives later is not forwarded to the listener.
        clearReferences();
    }

    public BidDialog setCallback(OnBidConfirmListener clickCallback) {
        this.callback = clickCallback;
        return this;
    }

    public void submitPrices(String szMoney, String szFourMoney, String dbFourMoney) {
        LoadingManager.getInstance().show(activity, ResourceUtils.getString(R.string.loading_02));
        Map<String, String> param = new HashMap<>();
        // Blank prices are left out of the map, so the server receives only the keys that were
        // filled; ydid and level are always sent.
        if (!TextUtils.isEmpty(szMoney))
            param.put("jj", szMoney);
        if (!TextUtils.isEmpty(szFourMoney))
            param.put("jjTP", szFourMoney);
        if (!TextUtils.isEmpty(dbFourMoney))
            param.put("jjDB", dbFourMoney);
        param.put("ydid", orderId);
        param.put("level", level);
        ((PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.submitBidPriceUrl).params("params", JsonUtils.toJson(param))).execute(new AbstractResponseCallback(activity) {
            @Override
            public void handleData(String response) {
                // The loading indicator is closed before the body is examined.
                LoadingManager.getInstance().dismiss();
                ResponseStringEntity stringEntity = JsonUtils.fromJson(response, ResponseStringEntity.class);
                // A null entity or null data ends here with no toast and no callback.
                if (stringEntity != null && stringEntity.data != null) {
                    if (((ResponseResultEntity) stringEntity.data).getResult()) {
                        if (callback != null) {
                            callback.onConfirm(BidDialog.this, true);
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
                EditText et_my_price_gx = findViewById(R.id.et_my_price);
                EditText et_my_price_sz = findViewById(R.id.et_my_price_two_four_sz);
                EditText et_my_price_tp = findViewById(R.id.et_my_price_two_four_db);
                String gxPriceStr = formatPrice(et_my_price_gx.getText().toString());
                String szPriceStr = formatPrice(et_my_price_sz.getText().toString());
                String tpPriceStr = formatPrice(et_my_price_tp.getText().toString());

                // formatPrice returns null for bad input, so an invalid field counts as empty here
                // and the others still go through. Example: "abc", "5", "" submits only jjTP =
                // "5".
                if (TextUtils.isEmpty(gxPriceStr) && TextUtils.isEmpty(szPriceStr) && TextUtils.isEmpty(tpPriceStr)) {
                    ToastUtil.showText("请输入承运价格");
                    return;
                }

                // Field order maps to request keys: et_my_price goes to jj, the _sz field to jjTP
                // and the _db field to jjDB.
                submitPrices(gxPriceStr, szPriceStr, tpPriceStr);
                break;
            default:
                break;
        }
    }

    public interface OnBidConfirmListener {
        void onConfirm(Dialog dialog, boolean isDialog);
    }

}
