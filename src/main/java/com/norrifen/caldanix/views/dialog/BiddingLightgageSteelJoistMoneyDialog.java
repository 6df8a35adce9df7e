/*
 * Shows a centered bid dialog with a single carriage price field and posts that price for one
 * waybill. Callers attach a listener with setListener and call setDialogPageData with the
 * activity, ydid, level and unit text before confirm, since the request reads those fields.
 * Confirm trims the input and checks it in onClick and verification, then
 * sourceOfGoodsAddBidPriceForCPXYHBJC sends it and reports success through the listener.
 * Dismissing clears the listener, activity and ydid, so they must be supplied again before reuse.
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
import com.ralmevan.basics.utils.text.ProjectDoubleUtils;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.ResponseStringEntity;
import com.norrifen.caldanix.commen.MyStringCallback;
import com.norrifen.caldanix.commen.Urls;
import com.ralmevan.basics.okhttp3.OkgoUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 竞价输入对话框(带两个按钮),实现了view点击、对话框消失功能
 */
public class BiddingLightgageSteelJoistMoneyDialog extends Dialog implements View.OnClickListener {
    private BiddingLandPlasterMoneyDialogCallback clickCallback;
    private DecimalFormat decimalFormat = new DecimalFormat("#.####");

    public BiddingLightgageSteelJoistMoneyDialog(Context context) {
        this(context, 0);
    }

    private ProjectAppBaseActivity activity;
    private String ydid;
    private String level;

    public BiddingLightgageSteelJoistMoneyDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);//复写了系统的警告窗口的背景
        requestWindowFeature(Window.FEATURE_NO_TITLE);//不显示系统标题
        setContentView(R.layout.dialog_bidding_lightgage_steel_joist_money);
        setDialogWidth();//宽度为屏宽的9/10
        initView();
    }


    private void initView() {
        setCanceledOnTouchOutside(false);//点击外部不关闭
        findViewById(R.id.dialog_hint_two_btn_templet_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_hint_two_btn_templet_confirm).setOnClickListener(this);
        EditText editText = (EditText) findViewById(R.id.et_my_price_tp);
        // setFilters replaces any filters declared for this field in the layout with this single
        // PointLengthFilter.
        editText.setFilters(new InputFilter[]{new PointLengthFilter(2)});


    }

    private void setDialogWidth() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics displayMetrics = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The same nine-tenths rule applies with integer division: a 720 px screen gives 72 * 9 =
        // 648 px.
        params.width = (displayMetrics.widthPixels / 10) * 9;
        getWindow().setAttributes(params);
    }

    /**
     * 点击事件监听
     *
     * @param listener 监听
     * @return 当前对话框
     */
    public BiddingLightgageSteelJoistMoneyDialog setListener(BiddingLandPlasterMoneyDialogCallback listener) {
        this.clickCallback = listener;
        return this;
    }

    public void setDialogPageData(ProjectAppBaseActivity activity, String ydid, String level, String fhzlLxMc) {
        this.activity = activity;
        this.ydid = ydid;
        this.level = level;
        ((TextView) findViewById(R.id.tv_price_unit_tp)).setText(fhzlLxMc);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_hint_two_btn_templet_confirm) {
            EditText editTextTp = (EditText) findViewById(R.id.et_my_price_tp);
            // The input is trimmed, so text made only of spaces counts as empty and gets the first
            // prompt.
            String tpMoney = editTextTp.getText().toString().trim();
            if (TextUtils.isEmpty(tpMoney)) {
                ToastUtil.showText("请输入承运价格");
            } else if (TextUtils.equals("0", tpMoney)) {
                ToastUtil.showText("承运价格不能为0");
            } else {
                String s = verification(tpMoney);
                if (TextUtils.isEmpty(s))
                    ToastUtil.showText("价格输入有误");
                else
                    sourceOfGoodsAddBidPriceForCPXYHBJC(s);
            }
        } else if (id == R.id.dialog_hint_two_btn_templet_cancel) {
            dismiss();// 关闭按钮则关闭该Dialog
        }
    }

    /**
     * Null means the text could not be parsed or was negative; any other value comes back in the
     * form that ProjectDoubleUtils.doubleToString produces, and that form is what gets posted.
     */
    private String verification(String mMoney) {
        double money = 0;
        try {
            money = Double.valueOf(mMoney);
            if (money < 0) {
                mMoney = null;
            } else {
                mMoney = ProjectDoubleUtils.doubleToString(money);
            }
        } catch (Exception e) {
            return null;
        }
        return mMoney;
    }

    public void sourceOfGoodsAddBidPriceForCPXYHBJC(String tpMoney) {
        UploadAnimDialogUtils.singletonDialogUtils().showCustomProgressDialog(activity, ResourceUtils.getString(R.string.loading_02));
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(tpMoney))
            params.put("jj", tpMoney);
        params.put("ydid", ydid);
        params.put("level", level);
        OkgoUtils.post(Urls.SOURCEOFGOODS_ADDQGLGBIDPRICE).params("params", JsonManager.createJsonString(params)).execute(new MyStringCallback(activity) {
            @Override
            public void onResponse(String s) {
                // Hiding the progress first means it closes whatever the body holds; when there is
                // no bean or no data, nothing else happens.
                UploadAnimDialogUtils.singletonDialogUtils().deleteCustomProgressDialog();//取消
                ResponseStringEntity jsonBean = JsonManager.getJsonBean(s, ResponseStringEntity.class);
                if (jsonBean != null && jsonBean.data != null) {
                    // Success passes true to the listener without dismissing; a failure shows the
                    // server msg and leaves the dialog open for another try.
                    if (jsonBean.data.getResult()) {
                        if (clickCallback != null)
                            clickCallback.callback(BiddingLightgageSteelJoistMoneyDialog.this, true);
                    } else {
                        ToastUtil.showText(jsonBean.msg);
                    }
                }
            }
        });

    }


    /**
     * 关闭弹窗
     */
    @Override
    public void dismiss() {
        super.dismiss();
        clear();
    }

    public void clear() {
        clickCallback = null;
        decimalFormat = null;
        ydid = null;

        activity = null;
    }


    /**
     * This shares its name with the callback of the other bid dialog but is a separate nested
     * type, so listeners are not interchangeable between the two.
     */
    public interface BiddingLandPlasterMoneyDialogCallback {
        // 点击事件返回
        void callback(Dialog dialog, boolean isConform);
    }
}
