/*
 * A centered dialog reads one price from its EditText, validates it, and posts it under the key
 * "jj", together with ydid and level, as a JSON string in the form field "params". setListener and
 * setDialogPageData must run before the user confirms, since the request uses the activity, ydid
 * and level they store. Confirm goes through onClick, verification and
 * sourceOfGoodsAddBidPriceForCPXYHBJC. A server success is passed to the listener with true, and
 * dismissing drops the listener, ydid and activity.
 */
package com.norrifen.caldanix.views.dialog;

import android.annotation.SuppressLint;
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

public class BiddingDesulfurizationGypsumMoneyDialog extends Dialog implements View.OnClickListener {

    /**
     * Needed by the progress dialog and MyStringCallback, and nulled again in clear.
     */
    private ProjectAppBaseActivity activity;
    private BiddingDesulfurizationGypsumMoneyDialogCallback clickCallback;
    private String ydid;
    private String level;
    private DecimalFormat decimalFormat = new DecimalFormat("#.####");

    public BiddingDesulfurizationGypsumMoneyDialog(Context context) {
        this(context, 0);
    }

    /**
     * requestWindowFeature has to precede setContentView, or the framework throws. setDialogWidth
     * and initView come after because they rely on the window and the inflated layout.
     */
    public BiddingDesulfurizationGypsumMoneyDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bidding_desulfurization_gypsum_money);
        setDialogWidth();
        initView();
    }
    private void initView() {
        // Taps outside the dialog are ignored, leaving the buttons to close it.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_hint_two_btn_templet_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_hint_two_btn_templet_confirm).setOnClickListener(this);
    }
    @SuppressLint("NewApi")
    private void setDialogWidth() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics dm = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Integer division happens first. A 1080-pixel screen gives 1080 / 10 * 9 = 972, and 1089
        // also gives 972 because the remainder is lost.
        params.width = dm.widthPixels / 10 * 9;
        getWindow().setAttributes(params);
    }

    /**
     * Returns this for chaining after construction.
     */
    public BiddingDesulfurizationGypsumMoneyDialog setListener(BiddingDesulfurizationGypsumMoneyDialogCallback listener) {
        clickCallback = listener;
        return this;
    }

    /**
     * The unit label only shows fhzlLxMc, while ydid and level are held for the request body.
     */
    public void setDialogPageData(ProjectAppBaseActivity activity, String ydid, String level, String fhzlLxMc) {
        this.activity = activity;
        this.ydid = ydid;
        this.level = level;
        ((TextView) findViewById(R.id.tv_price_unit)).setText(fhzlLxMc);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_hint_two_btn_templet_confirm){
            // The text is not trimmed. " 5 " still parses, since Double.valueOf ignores
            // surrounding spaces, but "  " is non-empty here and then fails parsing, giving the
            // invalid-price toast.
            String price = ((EditText) findViewById(R.id.et_my_price)).getText().toString();
            if (TextUtils.isEmpty(price)) {
                ToastUtil.showText("请输入承运价格");
            } else if (TextUtils.equals("0", price)) {
                ToastUtil.showText("承运价格不能为0");
            } else {
                String priceStatus = verification(price);

                if (TextUtils.isEmpty(priceStatus)) {
                    ToastUtil.showText("价格输入有误");
                } else {
                    // Only the "jj" price comes from this dialog, so the second argument is null
                    // and "jjTP" is left out of the request.
                    sourceOfGoodsAddBidPriceForCPXYHBJC(priceStatus, null);
                }
            }
        }else if (id == R.id.dialog_hint_two_btn_templet_cancel){
            dismiss();
        }
    }


    /**
     * Returns the ProjectDoubleUtils.doubleToString form of the parsed value, or null. "12.5" is
     * formatted, "-1" is below zero and returns null, and unparsable text throws and is caught,
     * also returning null.
     */
    private String verification(String money) {
        String price;
        try {
            double inPutPrice = Double.valueOf(money);
            if (inPutPrice >= 0) {
                price = ProjectDoubleUtils.doubleToString(inPutPrice);
            } else {
                price = null;
            }
        } catch (Exception e) {
            price = null;
        }
        return price;
    }

    public void sourceOfGoodsAddBidPriceForCPXYHBJC(String szPrice, String tpPrice) {
        // The progress dialog opened here is closed in onResponse.
        UploadAnimDialogUtils.singletonDialogUtils().showCustomProgressDialog(activity, ResourceUtils.getString(R.string.loading_02));
        Map<String, String> map = new HashMap<>();
        // Empty or null prices are left out of the map rather than sent as empty values.
        if (!TextUtils.isEmpty(szPrice)) {
            map.put("jj", szPrice);
        }
        if (!TextUtils.isEmpty(tpPrice)) {
            map.put("jjTP", tpPrice);
        }
        // ydid is null after clear, so the request needs setDialogPageData to have run since the
        // last dismiss.
        map.put("ydid", ydid);
        map.put("level", level);
        ((PostRequest) OkgoUtils.post(Urls.SOURCEOFGOODS_ADDTLSGBIDPRICE).params("params", JsonManager.createJsonString(map))).execute(new MyStringCallback(activity) {
            @Override
            public void onResponse(String response) {
                // Hidden first, so a body that fails to parse still removes the progress dialog.
                UploadAnimDialogUtils.singletonDialogUtils().deleteCustomProgressDialog();
                ResponseStringEntity entity = JsonManager.getJsonBean(response, ResponseStringEntity.class);
                // A missing entity or data ends the response silently.
                if (entity != null && entity.data != null) {
                    // The dialog stays open on success. The listener gets the dialog and decides
                    // whether to dismiss it.
                    if (entity.data.getResult()) {
                        if (clickCallback != null) {
                            clickCallback.callback(BiddingDesulfurizationGypsumMoneyDialog.this, true);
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
        // super.dismiss runs before clear, which nulls the listener, so late responses skip the
        // callback.
        super.dismiss();
        clear();
    }
    /**
     * After clear, setListener and setDialogPageData must be called again before the instance is
     * reused.
     */
    public void clear() {
        clickCallback = null;
        decimalFormat = null;
        ydid = null;
        activity = null;
    }

    /**
     * Shown code calls it only with true, after a successful server result.
     */
    public interface BiddingDesulfurizationGypsumMoneyDialogCallback {
        void callback(Dialog dialog, boolean or);
    }
}
