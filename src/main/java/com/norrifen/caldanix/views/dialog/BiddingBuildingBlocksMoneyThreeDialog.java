/*
 * Shows a centred dialog with three price inputs, which the class comment calls a three-price bid,
 * converts each entry to a number with at most four decimals and posts the non-empty ones as a bid
 * for the ydid and level supplied by setDialogPageData. setDialogPageData must run before confirm,
 * because the request uses the stored activity and identifiers. onClick converts all three fields,
 * rejects only the case where none is usable, and hands the rest to
 * sourceOfGoodsAddBidPriceForCPXYHBJC. On a successful server result, that method calls the
 * listener with commit true. dismiss clears the stored references, including decimalFormat.
 */
package com.norrifen.caldanix.views.dialog;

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
 * 功能： 竞价出价弹窗（三项价格）
 *
 */
public class BiddingBuildingBlocksMoneyThreeDialog extends Dialog implements View.OnClickListener {


    /**
     * verification formats through this field: 12.345678 becomes "12.3457", 5.10 becomes "5.1",
     * and 7.0 becomes "7".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.####");

    /**
     * Uses this class's own nested callback interface, separate from the one in the two-price
     * dialog; it is nulled on dismiss.
     */
    private BiddingBuildingBlocksMoneyThreeDialog.BiddingBuildingBlocksMoneyDialogCallback clickCallback;

    private String ydid;

    /**
     * Host activity for the progress dialog and the request callback; null until setDialogPageData
     * runs and again after dismiss.
     */
    private ProjectAppBaseActivity activity;

    private String level;

    public BiddingBuildingBlocksMoneyThreeDialog(Context context) {
        this(context, 0);
    }

    public BiddingBuildingBlocksMoneyThreeDialog(Context context, int themeResId) {
        super(context, themeResId);

        // Resize rather than pan when the keyboard opens, and keep it hidden when the dialog first
        // shows.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
        // The no-title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bidding_building_blocks_money_three);

        setDialogWidth();

        initView();
    }

    private void initView() {
        // A tap outside no longer closes the dialog; the buttons and the back key still do.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_hint_two_btn_templet_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_hint_two_btn_templet_confirm).setOnClickListener(this);

        EditText et_my_price = findViewById(R.id.et_my_price);
        // Each of the three inputs gets its own filter array, holding a PointLengthFilter
        // constructed with 2.
        InputFilter[] filters = {new PointLengthFilter(2)};
        et_my_price.setFilters(filters);

        EditText et_my_price_two_four_sz = findViewById(R.id.et_my_price_two_four_sz);
        InputFilter[] filters2 = {new PointLengthFilter(2)};
        et_my_price_two_four_sz.setFilters(filters2);

        EditText et_my_price_two_four_db = findViewById(R.id.et_my_price_two_four_db);
        InputFilter[] filters3 = {new PointLengthFilter(2)};
        et_my_price_two_four_db.setFilters(filters3);
    }

    /**
     * 设置Dialog宽度为屏幕的90%
     */
    private void setDialogWidth() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics display = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The division is done first in integers: a 1080 px wide screen gives 1080 / 10 * 9 = 972
        // px.
        layoutParams.width = display.widthPixels / 10 * 9;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Returns this so the call can chain after construction.
     */
    public BiddingBuildingBlocksMoneyThreeDialog setListener(BiddingBuildingBlocksMoneyDialogCallback value) {
        clickCallback = value;
        return this;
    }

    public interface BiddingBuildingBlocksMoneyDialogCallback {
        /**
         * This class only calls it with commit true, after a successful bid, and passes itself so
         * the listener can dismiss it.
         */
        void callback(Dialog dialog, boolean commit);
    }

    /**
     * All three unit labels show the same fhzlLxMc text. The stored activity, ydid and level are
     * needed by the request, so this must precede confirm.
     */
    public void setDialogPageData(ProjectAppBaseActivity activity, String ydid, String level, String fhzlLxMc) {
        this.activity = activity;
        this.ydid = ydid;
        this.level = level;

        TextView tv_price_unit = findViewById(R.id.tv_price_unit);
        tv_price_unit.setText(fhzlLxMc);

        TextView tv_my_price_two_four_sz = findViewById(R.id.tv_my_price_two_four_sz);
        tv_my_price_two_four_sz.setText(fhzlLxMc);

        TextView tv_price_unit_tp = findViewById(R.id.tv_price_unit_tp);
        tv_price_unit_tp.setText(fhzlLxMc);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_hint_two_btn_templet_confirm://确定
                EditText et_my_price = findViewById(R.id.et_my_price);
                EditText et_my_price_two_four_sz = findViewById(R.id.et_my_price_two_four_sz);
                EditText et_my_price_two_four_db = findViewById(R.id.et_my_price_two_four_db);

                String my_price = et_my_price.getText().toString();
                String price_two_four_sz = et_my_price_two_four_sz.getText().toString();
                String price_two_four_db = et_my_price_two_four_db.getText().toString();

                // Every field is converted up front, and empty, non-numeric or negative text
                // becomes null. A literal "0" survives as "0", because zero passes the sign check.
                my_price = verification(my_price);
                price_two_four_sz = verification(price_two_four_sz);
                price_two_four_db = verification(price_two_four_db);


                // Only the all-null case is refused, and its return skips the break. Entries "12",
                // "abc" and "" post only jj "12", with no toast for the field that failed.
                if (TextUtils.isEmpty(my_price) && TextUtils.isEmpty(price_two_four_sz) && TextUtils.isEmpty(price_two_four_db)) {
                    ToastUtil.showText("请输入承运价格");
                    return;
                }

                sourceOfGoodsAddBidPriceForCPXYHBJC(my_price, price_two_four_sz, price_two_four_db);

                break;
            case R.id.dialog_hint_two_btn_templet_cancel://取消

                dismiss();
                break;
        }
    }

    /**
     * 验证 出价金额是否合理
     *
     * @return 合理的数字
     */
    private String verification(String inputMoney) {
        try {
            // Double.valueOf throws on "" or non-numeric text, and the catch maps that to null; a
            // negative value parses but also returns null.
            double inputMoneyNumber = Double.valueOf(inputMoney);
            if (inputMoneyNumber >= 0) {
                // The "#.####" pattern keeps at most four decimals, so 3.14159 is returned as
                // "3.1416".
                return decimalFormat.format(inputMoneyNumber);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /***
     * 新增竞价
     * @param szMoney 做装金额
     * @param szFourMoney 四块托盘金额
     * @param dbFourMoney 大包托盘金额
     */
    public void sourceOfGoodsAddBidPriceForCPXYHBJC(String szMoney, String szFourMoney, String dbFourMoney) {
        // The progress dialog is shown before posting and hidden at the start of onResponse.
        UploadAnimDialogUtils.singletonDialogUtils().showCustomProgressDialog(activity, ResourceUtils.getString(R.string.loading_02));
        Map<String, Object> paramsMap = new HashMap<>();

        // Each of jj, jjTP and jjDB is put only when its price is non-empty, while ydid and level
        // are always present.
        if (!TextUtils.isEmpty(szMoney)) {
            paramsMap.put("jj", szMoney);
        }

        if (!TextUtils.isEmpty(szFourMoney)) {
            paramsMap.put("jjTP", szFourMoney);
        }

        if (!TextUtils.isEmpty(dbFourMoney)) {
            paramsMap.put("jjDB", dbFourMoney);
        }

        paramsMap.put("ydid", ydid);
        paramsMap.put("level", level);


        // This uses a different endpoint from the two-price dialog; the map is sent as one JSON
        // string in the form field "params".
        PostRequest<String> stringPostRequest = OkgoUtils.post(Urls.SOURCEOFGOODS_ADDZYZBIDPRICE)
                .params("params", JsonManager.createJsonString(paramsMap));
        stringPostRequest.execute(new MyStringCallback(activity) {
            @Override
            public void onResponse(String responseString) {
                // The progress dialog is hidden before parsing, so it closes on every response
                // that reaches this method.
                UploadAnimDialogUtils.singletonDialogUtils().deleteCustomProgressDialog();

                ResponseStringEntity responseStringEntity = JsonManager.getJsonBean(responseString, ResponseStringEntity.class);
                // A null entity or null data ends with no message and no callback; a false result
                // shows the server's msg.
                if (responseStringEntity != null) {
                    if (responseStringEntity.data != null) {
                        if (responseStringEntity.data.getResult()) {
                            if (clickCallback != null) {
                                // The dialog is not dismissed here, so closing it after a
                                // successful bid is up to the listener.
                                clickCallback.callback(BiddingBuildingBlocksMoneyThreeDialog.this, true);
                            }
                        } else {
                            ToastUtil.showText(responseStringEntity.msg);
                        }
                    }
                }
            }
        });
    }


    @Override
    public void dismiss() {
        // cancel() and the back key route through dismiss as well, so clear runs on every close.
        super.dismiss();
        clear();
    }

    /**
     * 清空数据
     */
    public void clear() {
        // Drops the listener, the formatter, ydid and the activity reference once the dialog has
        // closed.
        clickCallback = null;
        decimalFormat = null;
        ydid = null;
        activity = null;
    }


}
