/*
 * Shows a centred dialog with two price inputs, which the class comment labels bulk and pallet,
 * checks what the user typed and posts a bid for the ydid and level given to setDialogPageData.
 * The caller has to call setDialogPageData, and usually setListener, before the user confirms,
 * because the request uses the stored activity, ydid and level. Confirm runs onClick, which
 * decides which prices to send. sourceOfGoodsAddBidPriceForCPXYHBJC then posts them, and on a
 * successful result it reports back through the listener with commit true. dismiss drops the
 * stored references, so a dismissed instance needs both setters again before it is reused.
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
 * 功能： 竞价出价弹窗（散装 / 托盘）
 *
 */
public class BiddingBuildingBlocksMoneyDialog extends Dialog implements View.OnClickListener {


    private DecimalFormat decimalFormat = new DecimalFormat("#.####");

    /**
     * Receives success notifications only; clear() nulls it on dismiss, and the response handler
     * checks for null before calling it.
     */
    private BiddingBuildingBlocksMoneyDialogCallback clickCallback;

    /**
     * Set by setDialogPageData and always sent as the "ydid" request field, even when null.
     */
    private String ydid;

    /**
     * Host activity for the progress dialog and the request callback; null until setDialogPageData
     * runs and again after dismiss.
     */
    private ProjectAppBaseActivity activity;

    private String level;

    public BiddingBuildingBlocksMoneyDialog(Context context) {
        this(context, 0);
    }

    public BiddingBuildingBlocksMoneyDialog(Context context, int themeResId) {
        super(context, themeResId);

        // Resize rather than pan when the keyboard opens, and keep the keyboard closed when the
        // dialog first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
        // The no-title feature must be requested before setContentView; Android throws if it is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bidding_building_blocks_money);

        setDialogWidth();

        initView();
    }

    private void initView() {
        // A tap outside no longer closes the dialog; the cancel button and the back key still do.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_hint_two_btn_templet_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_hint_two_btn_templet_confirm).setOnClickListener(this);
    }

    /**
     * 设置Dialog宽度为屏幕的90%
     */
    private void setDialogWidth() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics display = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The integer division happens first, so on a 1080 px screen 1080 / 10 = 108, and 108 * 9
        // = 972; a 1085 px screen also gives 972.
        layoutParams.width = display.widthPixels / 10 * 9;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public BiddingBuildingBlocksMoneyDialog setListener(BiddingBuildingBlocksMoneyDialogCallback value) {
        clickCallback = value;
        return this;
    }

    public interface BiddingBuildingBlocksMoneyDialogCallback {
        /**
         * This class only ever passes commit true, after a successful bid, and it passes itself so
         * the listener decides whether to dismiss.
         */
        void callback(Dialog dialog, boolean commit);
    }

    /**
     * Both unit labels get the same text, fhzlLxMc. The stored fields feed every later request, so
     * this must run before confirm can be pressed.
     */
    public void setDialogPageData(ProjectAppBaseActivity activity, String ydid, String level,String fhzlLxMc) {
        this.activity = activity;
        this.ydid = ydid;
        this.level = level;

        TextView tv_price_unit = findViewById(R.id.tv_price_unit);
        tv_price_unit.setText(fhzlLxMc);

        TextView tv_price_unit_tp = findViewById(R.id.tv_price_unit_tp);
        tv_price_unit_tp.setText(fhzlLxMc);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_hint_two_btn_templet_confirm://确定
                EditText et_my_price = findViewById(R.id.et_my_price);
                EditText et_my_price_tp = findViewById(R.id.et_my_price_tp);

                String szString = et_my_price.getText().toString();
                String tpString = et_my_price_tp.getText().toString();

                // Order matters: the both-empty check runs first, then the exact text "0" in
                // either field is rejected, and only then are one or both prices sent. This is a
                // text comparison, so "0.0" goes on to verification, which accepts zero.
                if (TextUtils.isEmpty(szString) && TextUtils.isEmpty(tpString)) {
                    ToastUtil.showText("请输入散装或托盘的承运价格");
                } else if (TextUtils.equals("0", szString)) {
                    ToastUtil.showText("散装的承运价格不能为0");
                } else if (TextUtils.equals("0", tpString)) {
                    ToastUtil.showText("托盘的承运价格不能为0");
                } else if (TextUtils.isEmpty(szString)) {

                    // Bulk is empty here, so only the pallet price is sent: bulk "" and pallet
                    // "15" posts jjTP alone.
                    String tpJJ = verification(tpString);
                    if (!TextUtils.isEmpty(tpJJ)) {
                        sourceOfGoodsAddBidPriceForCPXYHBJC(null,tpJJ);
                    } else {
                        ToastUtil.showText("托盘价格输入有误");
                    }
                } else {
                    // Bulk has text and must parse as a non-negative number, and so must a
                    // non-empty pallet entry; otherwise a toast names the failing field and
                    // nothing is posted.
                    String szJJ = verification(szString);
                    if (!TextUtils.isEmpty(szJJ)){

                        if (TextUtils.isEmpty(tpString)){
                            sourceOfGoodsAddBidPriceForCPXYHBJC(szJJ,null);
                        }else {
                            String tpJj = verification(tpString);
                            if (!TextUtils.isEmpty(tpJj)){
                                sourceOfGoodsAddBidPriceForCPXYHBJC(szJJ,tpJj);
                            }else {
                                ToastUtil.showText("托盘价格输入有误");
                            }
                        }
                    }else {
                        ToastUtil.showText("散装价格输入有误");
                    }
                }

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
            // Double.valueOf throws NumberFormatException for "" or "abc", and the catch turns
            // that into a null result. "-3" parses but fails the sign check and also yields null.
            double inputMoneyNumber = Double.valueOf(inputMoney);
            if (inputMoneyNumber >= 0) {
                // The text is produced by the shared ProjectDoubleUtils formatter, not by
                // decimalFormat.
                return ProjectDoubleUtils.doubleToString(inputMoneyNumber);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /***
     * 新增竞价
     * @param szMoney 散装金额
     * @param tpMoney 托盘金额
     */
    public void sourceOfGoodsAddBidPriceForCPXYHBJC(String szMoney, String tpMoney) {
        // The progress dialog is shown before the request and hidden at the top of onResponse.
        UploadAnimDialogUtils.singletonDialogUtils().showCustomProgressDialog(activity, ResourceUtils.getString(R.string.loading_02));
        Map<String, Object> paramsMap = new HashMap<>();

        // An empty price leaves its key out of the map entirely, while ydid and level are always
        // put.
        if (!TextUtils.isEmpty(szMoney)) {
            paramsMap.put("jj", szMoney);
        }

        if (!TextUtils.isEmpty(tpMoney)) {
            paramsMap.put("jjTP", tpMoney);
        }

        paramsMap.put("ydid", ydid);
        paramsMap.put("level", level);


        // The whole map is serialised to one JSON string and posted as the single form parameter
        // "params".
        PostRequest<String> stringPostRequest = OkgoUtils.post(Urls.SOURCEOFGOODS_ADDQKBIDPRICE)
                .params("params", JsonManager.createJsonString(paramsMap));
        stringPostRequest.execute(new MyStringCallback(activity) {
            @Override
            public void onResponse(String responseString) {
                // The progress dialog is hidden before parsing, so it closes even when the body
                // cannot be parsed.
                UploadAnimDialogUtils.singletonDialogUtils().deleteCustomProgressDialog();

                ResponseStringEntity responseStringEntity = JsonManager.getJsonBean(responseString, ResponseStringEntity.class);
                // A null entity or null data ends with no toast and no callback; a false result
                // shows the server's msg.
                if (responseStringEntity != null) {
                    if (responseStringEntity.data != null) {
                        if (responseStringEntity.data.getResult()) {
                            if (clickCallback != null) {
                                // The dialog stays open, and closing it is left to the listener.
                                clickCallback.callback(BiddingBuildingBlocksMoneyDialog.this, true);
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
        // cancel() and the back key also end up here, so references are dropped however the dialog
        // closes.
        super.dismiss();
        clear();
    }

    /**
     * 清空数据
     */
    public void clear() {
        // Leaves the dialog holding neither the listener nor the host activity once it has closed.
        clickCallback = null;
        decimalFormat = null;
        ydid = null;
        activity = null;
    }


}
