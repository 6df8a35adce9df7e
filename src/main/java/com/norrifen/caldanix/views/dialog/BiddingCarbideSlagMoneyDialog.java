/*
 * Shows a centred dialog with one price field for a single load and submits that price as a bid.
 * setDialogPageData must run first: it stores the activity, load id and level and sets the unit
 * label. The confirm button then validates the text, and quotation posts jj, ydid and level,
 * calling the listener only when the server reports success. Dismissing clears the stored
 * references.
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
 * 电石渣竞价弹窗
 */
public class BiddingCarbideSlagMoneyDialog extends Dialog implements View.OnClickListener {
    /**
     * Notified only after a successful submission.
     */
    private BiddingLandPlasterMoneyDialogCallback clickCallback;
    private ProjectAppBaseActivity activity;
    private DecimalFormat decimalFormat = new DecimalFormat("#.####");
    /**
     * Load id and level sent with every bid; both stay null until setDialogPageData runs.
     */
    private String ydid;
    private String level;

    public BiddingCarbideSlagMoneyDialog(Context context) {
        this(context, 0);
    }

    public BiddingCarbideSlagMoneyDialog(Context context, int style) {
        super(context, style);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bidding_carbide_slag_money);
        setDialogWidth();
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_hint_two_btn_templet_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_hint_two_btn_templet_confirm).setOnClickListener(this);
    }

    private void setDialogWidth() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics metrics = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Divides first, so a screen 1085 px wide gives 108 * 9 = 972 px.
        p.width = (metrics.widthPixels / 10) * 9;
        getWindow().setAttributes(p);
    }

    /**
     * 监听Dialog上按钮的点击
     *
     * @param callback
     * @return
     */
    public BiddingCarbideSlagMoneyDialog setListener(BiddingLandPlasterMoneyDialogCallback callback) {
        clickCallback = callback;
        return this;
    }

    /**
     * 外部设置数据。竞价弹窗
     *
     * @param activity
     * @param ydid
     * @param level
     */
    public void setDialogPageData(ProjectAppBaseActivity activity, String ydid, String level, String fhzlLxMc) {
        // Does not show the dialog; quotation reads these stored values when confirm is tapped.
        this.activity = activity;
        this.ydid = ydid;
        this.level = level;

        TextView tvPriceUnit = findViewById(R.id.tv_price_unit);
        // The unit label comes from the caller's fhzlLxMc argument.
        tvPriceUnit.setText(fhzlLxMc);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_hint_two_btn_templet_confirm:
                EditText etMyPrice = findViewById(R.id.et_my_price);
                String string = etMyPrice.getText().toString();
                // Checks run in order: empty text, then the exact text "0", then numeric parsing.
                // Only the literal "0" is caught at the second step, so text such as "0.00" goes
                // on to verification.
                if (TextUtils.isEmpty(string)) {
                    ToastUtil.showText("请输入半挂的承运价格");
                } else {
                    if (TextUtils.equals("0", string)) {
                        ToastUtil.showText("半挂的承运价格不能为0");
                    } else {
                        String s = verification(string);
                        // An empty or null result from verification means the text did not parse
                        // or was negative.
                        if (TextUtils.isEmpty(s)) {
                            ToastUtil.showText("半挂价格输入有误");
                        } else {
                            quotation(s);
                        }
                    }
                }

                break;
            case R.id.dialog_hint_two_btn_templet_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Returns the price as rendered by ProjectDoubleUtils.doubleToString, or null for unparsable
     * or negative input; zero passes the >= 0 check here.
     */
    private String verification(String string) {
        try {
            double money = Double.valueOf(string);
            if (money >= 0) {
                return ProjectDoubleUtils.doubleToString(money);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    //电石渣竞价
    public void quotation(String szMoney) {
        UploadAnimDialogUtils.singletonDialogUtils().showCustomProgressDialog(activity, ResourceUtils.getString(R.string.loading_02));

        Map<String, String> map = new HashMap<String, String>();
        // jj is left out of the map when empty, although onClick only calls this with a non-empty
        // value.
        if (!TextUtils.isEmpty(szMoney)) {
            map.put("jj", szMoney);
        }
        // ydid and level are the values stored by setDialogPageData.
        map.put("ydid", ydid);
        map.put("level", level);

        PostRequest postRequest = (PostRequest) OkgoUtils.post(Urls.SOURCEOFGOODS_ADDDSZBIDPRICE).params("params",
                JsonManager.createJsonString(map), new boolean[0]);
        postRequest.execute(new MyStringCallback(activity) {
            @Override
            public void onResponse(String result) {
                UploadAnimDialogUtils.singletonDialogUtils().deleteCustomProgressDialog();
                ResponseStringEntity getRequestResult = (ResponseStringEntity) JsonManager.getJsonBean(result, ResponseStringEntity.class);

                if (getRequestResult != null && getRequestResult.data != null) {
                    // Success calls the listener with true and leaves dismissal to it; failure
                    // shows the server message; a null response or null data only removes the
                    // progress dialog.
                    if (getRequestResult.data.getResult()) {
                        if (clickCallback != null) {
                            clickCallback.callback(BiddingCarbideSlagMoneyDialog.this, true);
                        }
                    } else {
                        ToastUtil.showText(getRequestResult.msg);
                    }
                }

            }
        });
    }

    @Override
    public void dismiss() {
        // Clears the references after the window is gone, so the activity and listener are
        // released once the dialog closes.
        super.dismiss();
        clear();
    }

    public void clear() {
        this.clickCallback = null;
        this.decimalFormat = null;
        this.ydid = null;
        this.activity = null;
    }

    /**
     * 对话框监听
     */
    public interface BiddingLandPlasterMoneyDialogCallback {
        /**
         * 报价提交成功后的回调。
         *
         * @param dialog  Dialog对象
         * @param result  提交是否成功
         */
        void callback(Dialog dialog, boolean result);
    }
}
