/*
 * Shows a dialog for editing a loading or unloading quantity for one record and sends the new
 * value to the server. setupView must run first: it stores the activity, the record id and the
 * mode, and fills in the title, label, unit and initial value. Pressing confirm rejects empty text
 * and the exact string "0", and submitNum handles anything else. A flag of "Y" from the server
 * passes the mode and the typed string to the NumUpdateListener. Dismissing the dialog clears the
 * stored references, so a reused instance needs setupView and setNumListener again.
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
import com.lzy.okgo.model.Response;
import app.util.display.ScreenUtils;
import app.util.input.CoordinateFormatter;
import app.base.core.json.JsonUtils;
import app.util.file.ResourceUtils;
import app.util.toolkit.ToastUtil;
import com.ralmevan.basics.entity.CommenResponse;
import com.ralmevan.basics.ui.base.ProjectAppBaseActivity;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.ResponseStringEntity;
import app.base.core.ui.loading.LoadingManager;

public class CarNumUpdateDialog extends Dialog implements View.OnClickListener {

    public interface NumUpdateListener {
        void onNumUpdated(Dialog dlg, int openType, String input);
    }

    private ProjectAppBaseActivity activity;
    private String clydId;
    /**
     * 1 selects the loading wording and any other value selects unloading. The same value is sent
     * to the server as "type".
     */
    private int openType;
    private String numUnit;

    private NumUpdateListener numListener;

    public CarNumUpdateDialog(Context context) {
        this(context, 0);
    }

    public CarNumUpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_car_order_detail_update_num);
        initWindow();
        bindClickListeners();
    }

    private void bindClickListeners() {
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_hint_two_btn_templet_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_hint_two_btn_templet_confirm).setOnClickListener(this);
    }

    private void initWindow() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics dm = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = (dm.widthPixels / 10) * 9;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Returns null for text that is negative or not a number, so "-3" and "abc" both give null.
     * Any value of zero or more is passed to CoordinateFormatter.
     */
    private String formatNumber(String rawNum) {
        String valueStr = null;
        try {
            double value = Double.valueOf(rawNum);
            if (value >= 0) {
                valueStr = CoordinateFormatter.format(value);
            }
        } catch (Exception e) {
        }
        return valueStr;
    }

    /**
     * Runs on every dismiss. openType is a primitive and keeps its last value.
     */
    public void clear() {
        numListener = null;
        activity = null;
        clydId = null;
        numUnit = null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        clear();
    }

    /**
     * The numUnit argument is only written to the unit label; the numUnit field is not assigned
     * here.
     */
    public void setupView(ProjectAppBaseActivity activity,
                          String clydId,
                          int openType, String initialInput, String numUnit) {
        this.activity = activity;
        this.clydId = clydId;
        this.openType = openType;
        EditText nameInput = findViewById(R.id.et_num);
        nameInput.setText(initialInput);
        // Places the cursor after the prefilled text so the user can edit from the end.
        nameInput.setSelection(nameInput.length());
        String titleText, unitText;
        // Mode 1 gets the loading title and label, and every other mode gets the unloading ones.
        if (openType == 1) {
            titleText = "修改装车数量";
            unitText = "装车数量";
        } else {
            titleText = "修改卸车数量";
            unitText = "卸车数量";
        }
        TextView tvTitle = findViewById(R.id.dialog_hint_two_btn_templet_title);
        tvTitle.setText(titleText);
        TextView tvNumTitle = findViewById(R.id.tv_num_title);
        tvNumTitle.setText(unitText);
        TextView tvNumUnit = findViewById(R.id.tv_num_unit);
        tvNumUnit.setText(numUnit);
    }

    public CarNumUpdateDialog setNumListener(NumUpdateListener clickCallback) {
        this.numListener = clickCallback;
        return this;
    }

    public void submitNum(final String num) {
        LoadingManager.getInstance().show(activity,
                ResourceUtils.getString(R.string.loading_02));
        // Unlike the bidding dialog, the fields go as three separate request parameters: type,
        // clydid and zxcsl.
        HttpRequests.getRefreshedRequest(ApiUrls.UPDATE_LOAD_UNLOAD_NUM)
                .params("type", openType)
                .params("clydid", clydId)
                .params("zxcsl", num)
                .execute(new AbstractResponseCallback(activity) {
                    @Override
                    public void handleData(String data) {
                        LoadingManager.getInstance().dismiss();
                        CommenResponse<?> response = JsonUtils.fromJson(data,
                                ResponseStringEntity.class);
                        if (response != null) {
                            // Success is recognised only by a flag exactly equal to "Y". Any other
                            // flag shows the server message.
                            if (TextUtils.equals("Y", response.flag)) {
                                if (numListener != null) {
                                    // The listener receives the string as typed, not a reformatted
                                    // number, and decides whether to close the dialog.
                                    numListener.onNumUpdated(CarNumUpdateDialog.this, openType, num);
                                }
                            } else {
                                ToastUtil.showText(response.msg);
                            }
                        } else {
                            ToastUtil.showText("数据解析失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingManager.getInstance().dismiss();
                        ToastUtil.showText("请求失败");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //确定
            case R.id.dialog_hint_two_btn_templet_confirm:
                EditText etNum = findViewById(R.id.et_num);
                String inputNum = etNum.getText().toString();
                // Only the empty string and the exact text "0" are blocked here. Input such as
                // "00" or "0.0" is still submitted.
                if (TextUtils.isEmpty(inputNum)) {
                    ToastUtil.showText("数量不能为空");
                } else if (TextUtils.equals("0", inputNum)) {
                    ToastUtil.showText("数量不能为0");
                } else {
                    submitNum(inputNum);
                }
                break;
            //取消
            case R.id.dialog_hint_two_btn_templet_cancel:
                dismiss();
                break;
        }
    }
}
