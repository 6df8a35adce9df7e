/*
 * Shows a centred dialog for editing a loading or unloading quantity and posts the new value to
 * the server. setDialogPageData fills the input and labels and stores the host activity, record id
 * and openType. An openType of 1 means loading, and any other value means unloading. Confirm
 * checks the text and calls updateClydNum, which sends type, clydid and zxcsl; when the reply flag
 * is "Y", it hands openType and the submitted text to the DialogCallback set through setListener.
 * Dismissing clears the callback, activity and id, so page data must be set again before reuse.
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
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.ResponseStringEntity;
import com.norrifen.caldanix.commen.MyStringCallback;
import com.norrifen.caldanix.commen.Urls;
import com.ralmevan.basics.okhttp3.OkgoUtils;

// 两个按钮的弹窗模版
public class CarOrderDetailUpdateNumDialog extends Dialog implements View.OnClickListener {
    /**
     * Called only on a "Y" reply, and set to null by clear.
     */
    private DialogCallback clickCallback;
    private ProjectAppBaseActivity activity;
    private String clydId;
    /**
     * Chooses the labels, is sent as the type parameter, and is echoed back through the callback.
     */
    private int openType;
    private String inputNum;

    public CarOrderDetailUpdateNumDialog(Context context) {
        this(context, 0);
    }

    public CarOrderDetailUpdateNumDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_car_order_detail_update_num);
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
        // Integer division runs first, so a 720-pixel screen gives 72 * 9 = 648 pixels of dialog
        // width.
        params.width = dm.widthPixels / 10 * 9;
        getWindow().setAttributes(params);
    }


    public CarOrderDetailUpdateNumDialog setListener(DialogCallback callback) {
        clickCallback = callback;
        return this;
    }

    /**
     * Prefills et_num with num and moves the cursor to its end, so typing appends to the current
     * value; numUnit is shown as given.
     */
    public void setDialogPageData(ProjectAppBaseActivity activity, String id, int openType, String num, String numUnit) {
        this.activity = activity;
        this.clydId = id;
        this.openType = openType;
        EditText editText = findViewById(R.id.et_num);
        editText.setText(num);
        editText.setSelection(editText.length());
        String str = "修改装车数量";
        String num1 = "装车数量";
        // Any openType other than 1 switches both the title and the field label to the unloading
        // wording.
        if (openType != 1) {
            num1 = "卸车数量";
            str = "修改卸车数量";
        }
        ((TextView) findViewById(R.id.dialog_hint_two_btn_templet_title)).setText(str);
        ((TextView) findViewById(R.id.tv_num_title)).setText(num1);
        ((TextView) findViewById(R.id.tv_num_unit)).setText(numUnit);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_hint_two_btn_templet_confirm:
                // Only empty text and the exact string "0" are rejected; other text, such as
                // "0.0", goes straight to updateClydNum.
                String num = ((EditText) findViewById(R.id.et_num)).getText().toString();
                if (TextUtils.isEmpty(num)) {
                    ToastUtil.showText("数量不能为空");
                } else if (TextUtils.equals("0", num)) {
                    ToastUtil.showText("数量不能为0");
                } else {
                    updateClydNum(num);
                }
                break;
            case R.id.dialog_hint_two_btn_templet_cancel:
                // Cancel goes through the overridden dismiss, which also clears the stored state.
                this.dismiss();
                break;
        }
    }

    /**
     * 校验录入的信息是否合法。
     *
     * @param inputMoney 待做校验的录入数据
     * @return 若合法，则返回格式化后的数值；反之，返回null。
     */
    private String verification(String inputMoney) {
        // Parses the text as a double and returns ProjectDoubleUtils' string for it when the value
        // is zero or more; negative values and unparsable text such as "abc" give null.
        try {
            double money = Double.valueOf(inputMoney);
            return money >= 0 ? ProjectDoubleUtils.doubleToString(money) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 提交的数据等进行网络操作
     *
     * @param inputNum 输入的数量
     */
    public void updateClydNum(final String inputNum) {
        // The progress dialog is removed in both onResponse and onError, so it does not stay on
        // screen after either outcome.
        UploadAnimDialogUtils.singletonDialogUtils().showCustomProgressDialog(activity, ResourceUtils.getString(R.string.loading_02));

        String httpUrl;

        httpUrl = Urls.LOADINGRECEIPT_MODIFYWEIGHING;

        PostRequest postRequest = OkgoUtils.post(httpUrl);
        // Sent as separate form parameters: type is openType, clydid is the id from
        // setDialogPageData, and zxcsl is the entered quantity.
        postRequest.params("type", openType);
        postRequest.params("clydid", clydId);
        postRequest.params("zxcsl", inputNum);
        postRequest.execute(new MyStringCallback(activity) {
            @Override
            public void onResponse(String response) {
                UploadAnimDialogUtils.singletonDialogUtils().deleteCustomProgressDialog();
                ResponseStringEntity responseEntity = JsonManager.getJsonBean(response, ResponseStringEntity.class);
                if (responseEntity != null) {
                    // Success is decided by flag equal to "Y"; any other flag shows the server
                    // msg, and an unparsable reply shows a parse-failure toast.
                    if (TextUtils.equals("Y", responseEntity.flag)) {
                        if (clickCallback != null) {
                            // Passes openType and the submitted text back; the dialog stays open,
                            // so the caller decides whether to dismiss it.
                            clickCallback.callback(CarOrderDetailUpdateNumDialog.this, openType, inputNum);
                        }
                    } else
                        ToastUtil.showText(responseEntity.msg);
                } else
                    ToastUtil.showText("数据解析失败");
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                // Runs after the parent handler, removes the progress dialog and shows a generic
                // failure toast.
                UploadAnimDialogUtils.singletonDialogUtils().deleteCustomProgressDialog();
                ToastUtil.showText("请求失败");
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Because clearing follows dismiss, a later confirm would post a null clydid unless
        // setDialogPageData runs again.
        clear();
    }

    public void clear() {
        clickCallback = null;
        activity = null;
        clydId = null;
        inputNum = null;
    }


    /**
     * Receives the dialog, the openType and the quantity text after a successful update.
     */
    public interface DialogCallback {

        void callback(Dialog dialog, int type, String num);

    }

}
