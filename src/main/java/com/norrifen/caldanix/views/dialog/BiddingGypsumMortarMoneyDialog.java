/*
 * Collects one carrier price in a centred modal dialog, checks it, and posts it with the stored
 * ydid and level, then tells the listener when the server accepts it. setDialogPageData must run
 * before confirm is pressed, since the request and its progress indicator use what it stores.
 * Confirm checks the raw text in onClick and verification, then calls
 * sourceOfGoodsAddBidPriceForCPXYHBJC with the price as jj and no second price. Cancel dismisses,
 * and dismiss clears the stored references.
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

public class BiddingGypsumMortarMoneyDialog extends Dialog implements View.OnClickListener {
    private BiddingGypsumMortarMoneyDialogCallback clickCallback;
    private ProjectAppBaseActivity activity;
    private String ydid;
    private String level;
    private DecimalFormat decimalFormat = new DecimalFormat("#.####");

    public BiddingGypsumMortarMoneyDialog(Context context, int theme) {
        super(context, theme);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
        // Feature requests are accepted only before content is added, so this call must stay ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bidding_gypsum_mortar_money);
        setDialogWidth();
        initView();
    }

    public BiddingGypsumMortarMoneyDialog(Context context) {
        this(context, 0);
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_hint_two_btn_templet_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_hint_two_btn_templet_confirm).setOnClickListener(this);
    }

    private void setDialogWidth() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics d = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // The division comes before the multiplication: 1080 pixels wide gives 108 * 9 = 972, and
        // 1085 gives the same.
        lp.width = ((d.widthPixels / 10) * 9);
        this.getWindow().setAttributes(lp);
    }

    public BiddingGypsumMortarMoneyDialog setListener(BiddingGypsumMortarMoneyDialogCallback callback) {
        this.clickCallback = callback;
        return this;
    }

    /**
     * Only fhzlLxMc reaches the screen, as the unit label; activity, ydid and level wait for the
     * submit request.
     */
    public void setDialogPageData(ProjectAppBaseActivity activity, String ydid, String level, String fhzlLxMc) {
        this.activity = activity;
        this.ydid = ydid;
        this.level = level;
        TextView tvPriceUnit = findViewById(R.id.tv_price_unit);
        tvPriceUnit.setText(fhzlLxMc);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_hint_two_btn_templet_confirm:
                EditText editText = findViewById(R.id.et_my_price);
                // The text is not trimmed, so " 0" slips past the "0" comparison below.
                // Double.valueOf ignores the surrounding spaces, so verification then accepts it
                // as zero.
                String mMoney = editText.getText().toString();
                if (TextUtils.isEmpty(mMoney)) {
                    ToastUtil.showText("请输入承运价格");
                } else if (TextUtils.equals("0", mMoney)) {
                    ToastUtil.showText("承运价格不能为0");
                } else {
                    mMoney = verification(mMoney);
                    if (TextUtils.isEmpty(mMoney)) {
                        ToastUtil.showText("价格输入有误");
                    } else {
                        sourceOfGoodsAddBidPriceForCPXYHBJC(mMoney, null);
                    }
                }
                break;
            case R.id.dialog_hint_two_btn_templet_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Parses the text as a double and returns ProjectDoubleUtils' string for it when it is zero or
     * greater. Otherwise it returns null: "-2" parses but fails the sign test, and "1,5" throws
     * and is swallowed. onClick treats null as a bad price.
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
    public void sourceOfGoodsAddBidPriceForCPXYHBJC(String money, String moneyJM) {
        UploadAnimDialogUtils.singletonDialogUtils().showCustomProgressDialog(activity, ResourceUtils.getString(R.string.loading_02));
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(money))
            map.put("jj", money);
        if (!TextUtils.isEmpty(moneyJM))
            map.put("jjTP", moneyJM);
        map.put("ydid", ydid);
        map.put("level", level);
        // The map is serialized to JSON and posted as the single form field params.
        PostRequest o = (PostRequest) OkgoUtils.post(Urls.SOURCEOFGOODS_ADDSGSJBIDPRICE).params("params", JsonManager.createJsonString(map), new boolean[0]);
        o.execute(new MyStringCallback(activity) {
            @Override
            public void onResponse(String response) {
                UploadAnimDialogUtils.singletonDialogUtils().deleteCustomProgressDialog();
                ResponseStringEntity entity = JsonManager.getJsonBean(response, ResponseStringEntity.class);
                // With no parsable entity or no data, the reply is dropped without a message once
                // the indicator is hidden.
                if (entity != null && entity.data != null) {
                    if (entity.data.getResult()) {
                        // dismiss nulls clickCallback, so a reply arriving after the dialog closed
                        // notifies nobody; on success the dialog is left open for the listener to
                        // close.
                        if (clickCallback != null) {
                            clickCallback.callback(BiddingGypsumMortarMoneyDialog.this, true);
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
        // Clearing happens after the base dismiss, so the cancel button and any listener-driven
        // close both release the references.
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
     * Called only after the server reports success, and always with true for deleteSuccess.
     */
    public interface BiddingGypsumMortarMoneyDialogCallback {
        void callback(Dialog dialog, boolean deleteSuccess);
    }
}
