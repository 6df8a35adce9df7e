/*
 * Collects one carrier price in a centred modal dialog, checks it, and posts it for the stored
 * ydid and level. It then tells the listener when the server accepts the price. The caller
 * registers a listener with setListener and must call setDialogPageData before confirm is pressed,
 * because the activity, ydid and level stored there feed the request. Confirm passes the text
 * through onClick and verification before sourceOfGoodsAddBidPriceForCPXYHBJC sends it. Cancel
 * dismisses the dialog, and dismiss clears the stored references.
 */
package com.norrifen.caldanix.views.dialog;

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

import com.ralmevan.basics.fastjson.JsonManager;
import com.ralmevan.basics.ui.base.ProjectAppBaseActivity;
import com.ralmevan.basics.ui.dialog.UploadAnimDialogUtils;
import app.util.display.ScreenUtils;
import app.util.toolkit.ToastUtil;
import app.util.file.ResourceUtils;
import com.ralmevan.basics.utils.text.ProjectDoubleUtils;
import com.lzy.okgo.request.PostRequest;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.ResponseStringEntity;
import com.norrifen.caldanix.commen.MyStringCallback;
import com.norrifen.caldanix.commen.Urls;
import com.ralmevan.basics.okhttp3.OkgoUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 拟定弹窗(用于输入承运价格)
 **/

public class BiddingFlyashMoneyDialog extends Dialog implements View.OnClickListener {
    private BiddingLandPlasterMoneyDialogCallback clickCallback;
    private ProjectAppBaseActivity activity;
    private String ydid;
    private String level;
    private DecimalFormat decimalFormat = new DecimalFormat("#.####");

    public BiddingFlyashMoneyDialog(Context context, int theme) {
        super(context, theme);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
        // Android accepts window feature requests only before content is set, so this call must
        // come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bidding_flyash_money);
        setDialogWidth();
        initView();
    }

    public BiddingFlyashMoneyDialog(Context context) {
        this(context, 0);
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_hint_two_btn_templet_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_hint_two_btn_templet_confirm).setOnClickListener(this);
    }

    /**
     * Integer division runs first: a 1080-pixel-wide screen gives 108 * 9 = 972 pixels, and so
     * does a 1085-pixel one.
     */
    private void setDialogWidth() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics d = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = ((d.widthPixels / 10) * 9);
        this.getWindow().setAttributes(lp);
    }

    public BiddingFlyashMoneyDialog setListener(BiddingLandPlasterMoneyDialogCallback callback) {
        this.clickCallback = callback;
        return this;
    }

    /**
     * fhzlLxMc is only displayed as the unit label; the other three values are kept for the
     * request and its progress indicator.
     */
    public void setDialogPageData(ProjectAppBaseActivity activity, String ydid, String level, String fhzlLxMc) {
        this.activity = activity;
        this.ydid = ydid;
        this.level = level;
        TextView tvPriceUnitTp = findViewById(R.id.tv_price_unit_tp);
        tvPriceUnitTp.setText(fhzlLxMc);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_hint_two_btn_templet_confirm:
                EditText editText_TP = findViewById(R.id.et_my_price_tp);
                String mMoneyTP = editText_TP.getText().toString().trim();
                if (TextUtils.isEmpty(mMoneyTP)) {
                    ToastUtil.showText("请输入罐装的承运价格");
                } else if (TextUtils.equals("0", mMoneyTP)) {
                    ToastUtil.showText("罐装的承运价格不能为0");
                } else {
                    mMoneyTP = verification(mMoneyTP);
                    if (TextUtils.isEmpty(mMoneyTP)) {
                        ToastUtil.showText("罐装价格输入有误");
                    } else {
                        sourceOfGoodsAddBidPriceForCPXYHBJC(mMoneyTP);
                    }
                }
                break;
            case R.id.dialog_hint_two_btn_templet_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Returns ProjectDoubleUtils' formatting of the parsed value, or null when the number is
     * negative or the text does not parse. For example, "-5" fails the sign test and "abc" throws,
     * so onClick shows the input error for both.
     */
    private String verification(String moneys) {
        try {
            double moneyNum = Double.valueOf(moneys);
            if (moneyNum >= 0) {
                return ProjectDoubleUtils.doubleToString(moneyNum);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * 提交拟定承运价格_产品协议（货编静场）
     */
    public void sourceOfGoodsAddBidPriceForCPXYHBJC(String moneyTP) {
        UploadAnimDialogUtils.singletonDialogUtils().showCustomProgressDialog(activity, ResourceUtils.getString(R.string.loading_02));
        Map<String, Object> map = new HashMap<>();
        // A blank price leaves jjTP out of the payload rather than sending it empty.
        if (!TextUtils.isEmpty(moneyTP))
            map.put("jjTP", moneyTP);
        map.put("ydid", ydid);
        map.put("level", level);
        // Every value travels as one form field named params, which holds the map serialized as
        // JSON.
        PostRequest o = (PostRequest) OkgoUtils.post(Urls.SOURCEOFGOODS_ADDFMHBIDPRICE).params("params", JsonManager.createJsonString(map), new boolean[0]);
        o.execute(new MyStringCallback(activity) {
            @Override
            public void onResponse(String response) {
                UploadAnimDialogUtils.singletonDialogUtils().deleteCustomProgressDialog();
                ResponseStringEntity entity = JsonManager.getJsonBean(response, ResponseStringEntity.class);
                // A reply that fails to parse or lacks data ends here silently, with the progress
                // indicator already hidden.
                if (entity != null && entity.data != null) {
                    if (entity.data.getResult()) {
                        // The listener is null if the dialog was dismissed before the reply
                        // arrived, since dismiss clears it; the dialog itself stays open for the
                        // listener to close.
                        if (clickCallback != null) {
                            clickCallback.callback(BiddingFlyashMoneyDialog.this, true);
                        }
                    } else {
                        ToastUtil.showText(entity.msg);
                    }
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the base dismiss, so closing through the cancel button or from the listener
        // also drops the listener and activity references.
        clear();
    }

    public void clear() {
        //回调
        clickCallback = null;
        decimalFormat = null;
        ydid = null;
        activity = null;
    }

    /**
     * Invoked only on a successful reply, and always with deleteSuccess set to true.
     */
    public interface BiddingLandPlasterMoneyDialogCallback {
        void callback(Dialog dialog, boolean deleteSuccess);
    }
}
