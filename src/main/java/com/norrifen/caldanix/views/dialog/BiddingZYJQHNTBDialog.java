/*
 * Shows a centred price-entry dialog with cancel and confirm buttons and submits the entered price
 * to the server. The caller must call setDialogPageData to supply the host activity, ydid, level
 * and unit label, and may register a BiddingZYJQHNTBCallback through setListener. Confirm runs
 * verification on the text in et_my_price. When that yields a positive number, it posts the number
 * with ydid and level as one JSON params field and reports a successful result through the
 * callback. Dismissing clears the stored activity, callback and ydid, so page data has to be set
 * again before the dialog is confirmed a second time.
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
import com.lzy.okgo.request.PostRequest;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.ResponseStringEntity;
import com.norrifen.caldanix.bean.bidding.BiddingBuildingBlocksDetailEntity;
import com.norrifen.caldanix.commen.MyStringCallback;
import com.norrifen.caldanix.commen.Urls;
import com.ralmevan.basics.okhttp3.OkgoUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

// 两个按钮的弹窗模版
public class BiddingZYJQHNTBDialog extends Dialog implements View.OnClickListener {

    /**
     * Set by setListener; it is invoked only after the server reports a successful result, and
     * clear sets it to null on dismiss.
     */
    private BiddingZYJQHNTBCallback clickCallback;
    private ProjectAppBaseActivity activity;
    private BiddingBuildingBlocksDetailEntity entity;
    private DecimalFormat decimalFormat = new DecimalFormat("#.####");
    private String ydid;
    private String level;//等级

    public BiddingZYJQHNTBDialog(Context context) {
        this(context, 0);
    }

    /**
     * Window setup happens before setContentView because requestWindowFeature must be called
     * before content is added; passing 0 lets Dialog use its default theme, as the one-argument
     * constructor does.
     */
    public BiddingZYJQHNTBDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bidding_zyjqhntb);
        setDialogWidth();
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        // 取消按钮
        findViewById(R.id.dialog_hint_two_btn_templet_cancel).setOnClickListener(this);
        // 确认按钮
        findViewById(R.id.dialog_hint_two_btn_templet_confirm).setOnClickListener(this);
    }

    // 设置弹窗宽度
    private void setDialogWidth() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics dm = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Integer division runs first, so a 1080-pixel-wide screen gives 108 * 9 = 972 pixels, and
        // a 1085-pixel screen also gives 972.
        params.width = dm.widthPixels / 10 * 9;
        getWindow().setAttributes(params);
    }

    /**
     * 载入页面数据
     */
    public void setDialogPageData(ProjectAppBaseActivity activity,String ydid, String level,String danwei) {
        // These values are read later by the confirm request: activity hosts the progress dialog
        // and the network callback, while ydid and level go into the request body.
        this.activity = activity;
        this.ydid = ydid;
        this.level = level;
        ((TextView) findViewById(R.id.tv_price_unit)).setText("元/" + danwei);
    }

    public BiddingZYJQHNTBDialog setListener(BiddingZYJQHNTBCallback callback) {
        clickCallback = callback;
        return this;
    }

    // 标题文案
    public TextView getTitleView() {
        // Each getter catches any exception from the lookup and returns null, and the text setters
        // below skip the update in that case.
        try {
            return findViewById(R.id.dialog_hint_two_btn_templet_title);
        } catch (Exception e) {
            return null;
        }
    }

    public TextView getLeftBtn() {
        try {
            return findViewById(R.id.dialog_hint_two_btn_templet_cancel);
        } catch (Exception e) {
            return null;
        }
    }

    public TextView getRightBtn() {
        try {
            return findViewById(R.id.dialog_hint_two_btn_templet_confirm);
        } catch (Exception e) {
            return null;
        }
    }

    public void setTitleVisibilityGone() {
        getTitleView().setVisibility(View.GONE);
    }

    public BiddingZYJQHNTBDialog setTitleText(String text) {
        TextView titleView = getTitleView();
        if (titleView != null)
            titleView.setText(text);
        return this;
    }

    public BiddingZYJQHNTBDialog setTitleTextRes(int res) {
        TextView titleView = getTitleView();
        if (titleView != null)
            titleView.setText(res);
        return this;
    }

    public BiddingZYJQHNTBDialog setLeftBtnText(String text) {
        TextView titleView = getLeftBtn();
        if (titleView != null)
            titleView.setText(text);
        return this;
    }

    public BiddingZYJQHNTBDialog setLeftBtnTextRes(int res) {
        TextView titleView = getLeftBtn();
        if (titleView != null)
            titleView.setText(res);
        return this;
    }

    public BiddingZYJQHNTBDialog setRightBtnText(String text) {
        TextView titleView = getRightBtn();
        if (titleView != null)
            titleView.setText(text);
        return this;
    }

    public BiddingZYJQHNTBDialog setRightBtnTextRes(int res) {
        TextView titleView = getRightBtn();
        if (titleView != null)
            titleView.setText(res);
        return this;
    }

    /**
     * Sets both button labels in one chained call, and each side goes through its own null-checked
     * setter.
     */
    public BiddingZYJQHNTBDialog setBtnText(String left, String right) {
        setLeftBtnText(left);
        setRightBtnText(right);
        return this;
    }

    public BiddingZYJQHNTBDialog setBtnText(int left, int right) {
        setLeftBtnTextRes(left);
        setRightBtnTextRes(right);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Confirm only submits and does not close the dialog, while cancel dismisses and so
        // triggers clear.
        switch (v.getId()) {
            case R.id.dialog_hint_two_btn_templet_confirm:
                String moneyStr = verification();
                if (!TextUtils.isEmpty(moneyStr)) {
                    sourceOfGoodsAddBidPriceForCPXYHBJC(moneyStr);
                }
                break;
            case R.id.dialog_hint_two_btn_templet_cancel:
                this.dismiss();
                break;
        }
    }

    /**
     * 校验输入的价格
     *
     * @return 返回校验后的合法输入。
     */
    private String verification() {
        // Returns the typed text unchanged when it parses to a number above zero; otherwise it
        // shows a toast and returns an empty string. For example, "12.5" is returned as "12.5",
        // while "0" and "-3" show the non-positive message.
        EditText editText = findViewById(R.id.et_my_price);
        if (editText != null) {
            String scoreStr = editText.getText().toString();
            if (TextUtils.isEmpty(scoreStr)) {
                ToastUtil.showText("请输入承运价格");
            } else {
                // Text that fails to parse leaves dou at 0, so after the format toast it also
                // reaches the non-positive branch and returns an empty string.
                double dou = 0;
                try {
                    dou = Double.valueOf(scoreStr);
                } catch (Exception e) {
                    ToastUtil.showText("价格输入有误");
                }
                if (dou <= 0) {
                    ToastUtil.showText("价格不能为空");
                } else {
                    return scoreStr;
                }
            }
        }

        return "";
    }

    /**
     * 详情 -- 货源:提交价格
     */
    public void sourceOfGoodsAddBidPriceForCPXYHBJC(final String moneyStr) {
        // The progress dialog is attached to the activity given to setDialogPageData and is
        // removed in onResponse.
        UploadAnimDialogUtils.singletonDialogUtils().showCustomProgressDialog(activity, ResourceUtils.getString(R.string.loading_02));
        Map<String, Object> map = new HashMap<>();
        // onClick only calls this with non-empty text, so jj is normally present.
        if (!TextUtils.isEmpty(moneyStr)) {
            map.put("jj", moneyStr);
        }
        map.put("ydid", ydid);
        map.put("level", level);

        PostRequest postRequest = OkgoUtils.post(Urls.SOURCEOFGOODS_ADDHNTBBIDPRICE);
        // All fields go as a single form parameter named params that holds the map serialized as
        // JSON.
        postRequest.params("params", JsonManager.createJsonString(map));
        postRequest.execute(new MyStringCallback(activity) {
            @Override
            public void onResponse(String response) {
                UploadAnimDialogUtils.singletonDialogUtils().deleteCustomProgressDialog();

                // A null entity or null data ends the handler with no message; a false result
                // shows the server's msg instead.
                ResponseStringEntity responseEntity = JsonManager.getJsonBean(response, ResponseStringEntity.class);
                if (responseEntity != null && responseEntity.data != null) {
                    if (responseEntity.data.getResult()) {
                        if (clickCallback != null) {
                            // The callback gets this dialog and true; the dialog stays open here,
                            // so closing it is left to the callback.
                            clickCallback.callback(BiddingZYJQHNTBDialog.this, true);
                        }

                    } else {
                        ToastUtil.showText(responseEntity.msg);
                    }
                }

            }
        });

    }

    @Override
    public void dismiss() {
        // clear runs after the framework dismiss, so any later confirm sends a null ydid until
        // setDialogPageData is called again.
        super.dismiss();
        clear();
    }

    public void clear() {
        this.entity = null;
        this.activity = null;
        this.clickCallback = null;
        this.decimalFormat = null;
        this.ydid = null;
    }

    /**
     * Implemented by the caller to learn of a successful submission; the dialog passes itself so
     * the caller can dismiss it.
     */
    public interface BiddingZYJQHNTBCallback {

        void callback(Dialog dialog, boolean success);

    }
}
