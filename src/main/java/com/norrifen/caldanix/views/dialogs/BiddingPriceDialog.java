/*
 * Builds a centered dialog where the user enters a bid price and sends it to the bidding endpoint.
 * The caller must call setPriceContext before the dialog is confirmed, because it supplies the
 * activity, the ydid and level values sent with the request, and the unit label. Pressing confirm
 * runs the input through getInputPrice, and only a positive number reaches submitPrice.
 * submitPrice posts the fields as one JSON string and calls the PriceConfirmListener only when the
 * server reports success. Dismissing the dialog runs clear, which drops the context and listener,
 * so a reused instance must be set up again.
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

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.http.HttpRequests;
import app.base.core.ui.loading.LoadingManager;
import app.util.display.ScreenUtils;
import app.base.core.json.JsonUtils;
import app.util.file.ResourceUtils;
import app.util.toolkit.ToastUtil;
import com.ralmevan.basics.entity.CommenResponse;
import com.ralmevan.basics.ui.base.ProjectAppBaseActivity;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.ResponseResultEntity;
import com.norrifen.caldanix.bean.ResponseStringEntity;
import com.norrifen.caldanix.bean.bidding.BiddingBuildingBlocksDetailEntity;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class BiddingPriceDialog extends Dialog implements View.OnClickListener {

    /**
     * The pattern keeps at most four fraction digits and drops trailing zeros, so 12.345678
     * formats as "12.3457" and 5.0 as "5".
     */
    private DecimalFormat priceFormat;

    private BiddingBuildingBlocksDetailEntity biddingEntity;
    private ProjectAppBaseActivity activity;
    /**
     * ydid and level are sent with every submission, and setPriceContext must set them first.
     */
    private String ydid;
    private String level;

    /**
     * The listener is notified only after the server confirms the bid, and clear sets it back to
     * null.
     */
    private PriceConfirmListener priceListener;

    public BiddingPriceDialog(Context context) {
        this(context, 0);
    }

    public interface PriceConfirmListener {
        /**
         * The only caller shown, submitPrice, passes isYes as true. The dialog stays open, so the
         * listener decides whether to dismiss it.
         */
        void onPriceConfirmed(Dialog dlg, boolean isYes);
    }

    public BiddingPriceDialog(Context context, int themeResId) {
        super(context, themeResId);
        priceFormat = new DecimalFormat("#.####");
        // The keyboard starts hidden, and ADJUST_RESIZE shrinks the window when the keyboard opens
        // so the price field stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
        // Android only accepts window feature requests before content is added, so this line must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bidding_zyjqhntb);
        // initWindow and bindClickListeners run after setContentView because both read the
        // inflated layout.
        initWindow();
        bindClickListeners();
    }

    private void bindClickListeners() {
        // Touching outside the dialog does not close it, so it closes only through the cancel
        // button, a successful listener, or the back key.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_hint_two_btn_templet_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_hint_two_btn_templet_confirm).setOnClickListener(this);
    }

    private void initWindow() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics dm = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The width is rounded down to a whole tenth before taking nine tenths. For example, 1080
        // px gives 108 * 9 = 972, and 1085 px also gives 972.
        layoutParams.width = (dm.widthPixels / 10) * 9;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Called from dismiss. Afterwards setPriceContext and setPriceListener must be called again
     * before another submission. The level field is not reset here.
     */
    public void clear() {
        biddingEntity = null;
        activity = null;
        priceListener = null;
        priceFormat = null;
        ydid = null;
    }

    public TextView getCancelButton() {
        // The try/catch turns any exception from the lookup or the cast into a null return, and
        // the setters below check for that null.
        try {
            TextView tv = (TextView) findViewById(R.id.dialog_hint_two_btn_templet_cancel);
            return tv;
        } catch (Exception e) {
        }
        return null;
    }

    public TextView getConfirmButton() {
        try {
            TextView tv = findViewById(R.id.dialog_hint_two_btn_templet_confirm);
            return tv;
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void dismiss() {
        // The window closes first and the references are dropped afterwards, so nothing used while
        // closing is nulled too early.
        super.dismiss();
        clear();
    }

    /**
     * 标题视图
     *
     * @return
     */
    public TextView getTitleView() {
        try {
            TextView tv = (TextView) findViewById(R.id.dialog_hint_two_btn_templet_title);
            return tv;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 按钮标题
     *
     * @param leftTextRes
     * @param rightTextRes
     * @return
     */
    public BiddingPriceDialog setButtonTextRes(int leftTextRes, int rightTextRes) {
        setLeftButtonTextRes(leftTextRes);
        setRightButtonTextRes(rightTextRes);
        return this;
    }

    /**
     * 按钮标题
     *
     * @param leftText
     * @param rightText
     * @return
     */
    public BiddingPriceDialog setButtonTexts(String leftText, String rightText) {
        setLeftButtonText(leftText);
        setRightButtonText(rightText);
        return this;
    }

    /**
     * Must run before confirm is pressed. For example, unitPrice "吨" shows "元/吨" next to the price
     * field.
     */
    public void setPriceContext(ProjectAppBaseActivity activity,
                                String ydid,
                                String level, String unitPrice) {
        this.activity = activity;
        this.ydid = ydid;
        this.level = level;
        TextView tvUnit = findViewById(R.id.tv_price_unit);
        tvUnit.setText("元/" + unitPrice);
    }


    public BiddingPriceDialog setLeftButtonText(String leftText) {
        TextView left = getCancelButton();
        if (left != null) {
            left.setText(leftText);
        }
        return this;
    }

    /**
     * 按钮标题
     *
     * @param leftTextRes
     * @return
     */
    public BiddingPriceDialog setLeftButtonTextRes(int leftTextRes) {
        TextView left = getCancelButton();
        if (left != null) {
            left.setText(leftTextRes);
        }
        return this;
    }

    public BiddingPriceDialog setPriceListener(PriceConfirmListener clickCallback) {
        this.priceListener = clickCallback;
        return this;
    }

    public BiddingPriceDialog setRightButtonText(String rightText) {
        TextView right = getConfirmButton();
        if (right != null) {
            right.setText(rightText);
        }
        return this;
    }

    /**
     * 按钮标题
     *
     * @param rightTextRes
     * @return
     */
    public BiddingPriceDialog setRightButtonTextRes(int rightTextRes) {
        TextView right = getConfirmButton();
        if (right != null) {
            right.setText(rightTextRes);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //确定
            case R.id.dialog_hint_two_btn_templet_confirm:
                // An empty result means getInputPrice has already shown a toast, so nothing more
                // happens here and the dialog stays open.
                String input = getInputPrice();
                if (!TextUtils.isEmpty(input)) {
                    submitPrice(input);
                }
                break;
            //取消
            case R.id.dialog_hint_two_btn_templet_cancel:
                dismiss();
                break;
        }
    }

    public BiddingPriceDialog setTitle(String titleText) {
        TextView tv = getTitleView();
        if (tv != null) {
            tv.setText(titleText);
        }
        return this;
    }

    public BiddingPriceDialog setTitleRes(int titleTextRes) {
        TextView tv = getTitleView();
        if (tv != null) {
            tv.setText(titleTextRes);
        }
        return this;
    }

    /**
     * Returns the text exactly as typed, so "12.50" stays "12.50", or "" when the input is
     * rejected. Text that cannot be parsed shows a parse toast. The value then stays 0, so the
     * "not positive" toast also appears and "" is returned.
     */
    private String getInputPrice() {
        EditText etPrice = (EditText) findViewById(R.id.et_my_price);
        if (etPrice != null) {
            String inputStr = etPrice.getText().toString();
            if (TextUtils.isEmpty(inputStr)) {
                ToastUtil.showText("请输入承运价格");
                return "";
            } else {
                double inputDouble = 0;
                try {
                    inputDouble = Double.valueOf(inputStr);
                } catch (Exception e) {
                    ToastUtil.showText("价格输入有误");
                }
                if (inputDouble <= 0) {
                    ToastUtil.showText("价格不能为空");
                    return "";
                }
                return inputStr;
            }
        }
        // If the layout has no price field, the method returns "" and no request is made.
        return "";
    }

    public void hideTitle() {
        TextView tv = getTitleView();
        tv.setVisibility(View.GONE);
    }

    /**
     * Shows a loading indicator tied to the activity, builds the request fields, and sends them.
     * The result arrives asynchronously in handleData.
     */
    public void submitPrice(String inputPrice) {
        LoadingManager.getInstance().show(activity,
                ResourceUtils.getString(R.string.loading_02));
        Map<String, String> params = new HashMap<>();
        // The jj entry is left out when the price is empty. The ydid and level entries are always
        // put, even when they are null.
        if (!TextUtils.isEmpty(inputPrice)) {
            params.put("jj", inputPrice);
        }
        params.put("ydid", ydid);
        params.put("level", level);
        // All fields travel as a single "params" value holding the JSON of the map, rather than as
        // separate request parameters.
        HttpRequests.getRefreshedRequest(ApiUrls.SUBMIT_BIDDING_PRICE)
                .params("params", JsonUtils.toJson(params))
                .execute(new AbstractResponseCallback(activity) {
                    @Override
                    public void handleData(String data) {
                        // The loading indicator is dismissed before parsing, so it closes even
                        // when the response turns out to be unusable.
                        LoadingManager.getInstance().dismiss();
                        CommenResponse<ResponseResultEntity> response = JsonUtils.fromJson(data,
                                ResponseStringEntity.class);
                        // An unparsable response, or one without data, ends the callback quietly
                        // with no toast and no listener call.
                        if (response == null || response.data == null) {
                            return;
                        }
                        // On success only the listener is told. The dialog does not dismiss itself
                        // here.
                        if (response.data.getResult()) {
                            if (priceListener != null) {
                                priceListener.onPriceConfirmed(BiddingPriceDialog.this,
                                        true);
                            }
                        } else {
                            // On a false result the server's own msg is shown, and the dialog
                            // stays open for another try.
                            ToastUtil.showText(response.msg);
                        }
                    }
                });
    }
}
