/*
 * A centered dialog takes one price from an EditText, checks it, and posts it with ydid and level
 * to the server as a JSON string under the form field "params". Callers create it, then call
 * setListener and setDialogPageData before showing it, because the request reads activity, ydid
 * and level from fields those calls set. A confirm click runs onClick, then verification, then
 * sourceOfGoodsAddBidPriceForCPXYHBJC, and a successful response is reported through the callback
 * with true. Dismissing clears the listener, ydid and activity, so a reused instance needs both
 * setters called again.
 */
package com.norrifen.caldanix.views.dialog;

import android.annotation.SuppressLint;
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

import com.ralmevan.basics.fastjson.JsonManager;
import com.ralmevan.basics.ui.base.ProjectAppBaseActivity;
import com.ralmevan.basics.ui.dialog.UploadAnimDialogUtils;
import app.util.display.ScreenUtils;
import app.util.toolkit.ToastUtil;
import app.util.file.ResourceUtils;
import com.ralmevan.basics.utils.text.PointLengthFilter;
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

public class BiddingCoalAshMoneyDialog extends Dialog implements View.OnClickListener {

    /**
     * Hosts both the progress dialog and MyStringCallback. It is set in setDialogPageData and
     * nulled in clear.
     */
    private ProjectAppBaseActivity activity;
    private BiddingLandPlasterMoneyDialogCallback clickCallback;
    private String ydid;
    private String level;
    private DecimalFormat decimalFormat = new DecimalFormat("#.####");

    public BiddingCoalAshMoneyDialog(Context context) {
        this(context, 0);
    }

    /**
     * Order matters here: requestWindowFeature must run before setContentView or the framework
     * throws, and initView's findViewById lookups need the inflated layout.
     */
    public BiddingCoalAshMoneyDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bidding_coal_ash_money);
        setDialogWidth();
        initView();
    }
    private void initView() {
        // Touches outside the window do not close the dialog, so an accidental tap cannot drop a
        // half-typed price.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_hint_two_btn_templet_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_hint_two_btn_templet_confirm).setOnClickListener(this);
        EditText editText = findViewById(R.id.et_my_price_tp);
        // setFilters replaces any filters declared in the layout, so PointLengthFilter(1) is the
        // field's only input filter.
        InputFilter[] filters = {new PointLengthFilter(1)};
        editText.setFilters(filters);
    }
    @SuppressLint("NewApi")
    private void setDialogWidth() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics dm = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The division runs first and drops the remainder. For example, 1085 pixels gives 1085 /
        // 10 = 108, then 108 * 9 = 972.
        params.width = dm.widthPixels / 10 * 9;
        getWindow().setAttributes(params);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public BiddingCoalAshMoneyDialog setListener(BiddingLandPlasterMoneyDialogCallback listener) {
        clickCallback = listener;
        return this;
    }

    /**
     * fhzlLxMc is only displayed in the unit label, while ydid and level are kept for the request.
     */
    public void setDialogPageData(ProjectAppBaseActivity activity, String ydid, String level, String fhzlLxMc) {
        this.activity = activity;
        this.ydid = ydid;
        this.level = level;
        ((TextView) findViewById(R.id.tv_price_unit_tp)).setText(fhzlLxMc);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_hint_two_btn_templet_confirm){
            // Trimmed, so input made only of spaces counts as empty and gets the first toast.
            String price = ((EditText) findViewById(R.id.et_my_price_tp)).getText().toString().trim();
            if (TextUtils.isEmpty(price)) {
                ToastUtil.showText("请输入罐装的承运价格");
            } else if (TextUtils.equals("0", price)) {
                ToastUtil.showText("罐装的承运价格不能为0");
            } else {
                String tpPrice = verification(price);

                // A null from verification means the text did not parse or parsed below zero.
                if (TextUtils.isEmpty(tpPrice)) {
                    ToastUtil.showText("罐装价格输入有误");
                } else {
                    sourceOfGoodsAddBidPriceForCPXYHBJC(tpPrice);
                }
            }
        }else if (id == R.id.dialog_hint_two_btn_templet_cancel){
            dismiss();
        }
    }


    /**
     * Parses with Double.valueOf and formats the number through ProjectDoubleUtils.doubleToString.
     * "abc" throws NumberFormatException and gives null, "-5" parses to -5.0 and gives null, and
     * "NaN" gives null because NaN >= 0 is false.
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

    public void sourceOfGoodsAddBidPriceForCPXYHBJC(String tpPrice) {
        // The shared progress dialog stays up until onResponse below removes it.
        UploadAnimDialogUtils.singletonDialogUtils().showCustomProgressDialog(activity, ResourceUtils.getString(R.string.loading_02));
        Map<String, String> map = new HashMap<>();
        // This guard matters only for direct callers, because onClick always passes a non-empty
        // price.
        if (!TextUtils.isEmpty(tpPrice)) {
            map.put("jjTP", tpPrice);
        }
        // ydid goes in as stored, so it is null once clear has run.
        map.put("ydid", ydid);
        map.put("level", level);
        ((PostRequest) OkgoUtils.post(Urls.SOURCEOFGOODS_ADDMHBIDPRICE).params("params", JsonManager.createJsonString(map))).execute(new MyStringCallback(activity) {
            @Override
            public void onResponse(String response) {
                // Progress is hidden before parsing, so it closes even when the body does not
                // parse.
                UploadAnimDialogUtils.singletonDialogUtils().deleteCustomProgressDialog();
                ResponseStringEntity entity = JsonManager.getJsonBean(response, ResponseStringEntity.class);
                // With no parsed entity or no data, nothing is shown and the callback is not
                // called.
                if (entity != null && entity.data != null) {
                    // Success does not dismiss the dialog here. The callback receives this dialog
                    // so the caller can close it.
                    if (entity.data.getResult()) {
                        // clickCallback is null after dismiss, so a response that arrives after
                        // closing reports nothing.
                        if (clickCallback != null) {
                            clickCallback.callback(BiddingCoalAshMoneyDialog.this, true);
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
        // Closes the window first, then clear drops the stored references.
        super.dismiss();
        clear();
    }
    /**
     * After this, call setListener and setDialogPageData again before showing the same instance.
     */
    public void clear() {
        clickCallback = null;
        decimalFormat = null;
        ydid = null;
        activity = null;
    }

    /**
     * The shown code invokes it only with true, and only after the server reports success.
     */
    public interface BiddingLandPlasterMoneyDialogCallback {
        void callback(Dialog dialog, boolean or);
    }
}
