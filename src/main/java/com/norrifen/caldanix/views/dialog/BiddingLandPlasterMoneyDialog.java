/*
 * Shows a centered bid dialog with two price fields, one for semi-trailer and one for tank
 * carriage, checks what was typed and posts the bid for one waybill. The caller attaches a
 * listener with setListener and passes the activity, ydid, level and unit text with
 * setDialogPageData before the user confirms, because the request reads those fields. Confirm runs
 * onClick, which checks each price through verification and then calls
 * sourceOfGoodsAddBidPriceForCPXYHBJC, whose response callback reports success to the listener.
 * Dismissing clears the listener, activity and ydid, so they must be set again before the same
 * instance is shown again.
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
public class BiddingLandPlasterMoneyDialog extends Dialog implements View.OnClickListener {
    private BiddingLandPlasterMoneyDialogCallback clickCallback;
    private DecimalFormat decimalFormat = new DecimalFormat("#.####");

    public BiddingLandPlasterMoneyDialog(Context context) {
        this(context, 0);
    }

    private ProjectAppBaseActivity activity;
    private String ydid;
    private String level;

    public BiddingLandPlasterMoneyDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);//复写了系统的警告窗口的背景
        // requestWindowFeature has to run before setContentView, otherwise Android throws when the
        // feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//不显示系统标题
        setContentView(R.layout.dialog_bidding_land_plaster_money);
        setDialogWidth();//宽度为屏宽的9/10
        initView();
    }


    private void initView() {
        setCanceledOnTouchOutside(false);//点击外部不关闭
        findViewById(R.id.dialog_hint_two_btn_templet_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_hint_two_btn_templet_confirm).setOnClickListener(this);

    }

    private void setDialogWidth() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics displayMetrics = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The division comes first, so the remainder is dropped: a 1080 px wide screen gives 108 *
        // 9 = 972 px, and a 1085 px screen also gives 972 px.
        params.width = (displayMetrics.widthPixels / 10) * 9;
        getWindow().setAttributes(params);
    }

    /**
     * 点击事件监听
     * @param  listener 监听
     * @return 当前对话框
     */
    public BiddingLandPlasterMoneyDialog setListener(BiddingLandPlasterMoneyDialogCallback listener) {
        this.clickCallback = listener;
        return this;
    }

    /**
     * Stores the request context that the bid call uses and shows the same unit label after both
     * price fields; the typed prices are left as they are.
     */
    public void setDialogPageData(ProjectAppBaseActivity activity, String ydid, String level, String fhzlLxMc) {
        this.activity = activity;
        this.ydid = ydid;
        this.level = level;
        ((TextView) findViewById(R.id.tv_price_unit)).setText(fhzlLxMc);
        ((TextView) findViewById(R.id.tv_price_unit_tp)).setText(fhzlLxMc);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_hint_two_btn_templet_confirm) {
            EditText editText = (EditText) findViewById(R.id.et_my_price);
            EditText editTextTp = (EditText) findViewById(R.id.et_my_price_tp);
            String szMoney = editText.getText().toString();
            String tpMoney = editTextTp.getText().toString();
            // Either price may be left blank, but not both.
            if (TextUtils.isEmpty(szMoney) && TextUtils.isEmpty(tpMoney)) {
                ToastUtil.showText("请输入半挂或罐装的承运价格");
            } else if (TextUtils.equals("0", szMoney)) {
                ToastUtil.showText("半挂的承运价格不能为0");
            } else if (TextUtils.equals("0", tpMoney)) {
                ToastUtil.showText("罐装的承运价格不能为0");
            } else if (TextUtils.isEmpty(szMoney)) {
                String s = verification(tpMoney);
                if (TextUtils.isEmpty(s))
                    ToastUtil.showText("罐装价格输入有误");
                else
                    sourceOfGoodsAddBidPriceForCPXYHBJC(null, s);
            } else {
                // The semi-trailer price is checked first, and the tank price is added only if it
                // was typed and is valid; for example "12.5" with a blank tank field posts only
                // jj.
                String s = verification(szMoney);
                if (TextUtils.isEmpty(s))
                    ToastUtil.showText("半挂价格输入有误");
                else {
                    if (TextUtils.isEmpty(tpMoney)) {
                        sourceOfGoodsAddBidPriceForCPXYHBJC(s, null);
                    } else {
                        String ss = verification(tpMoney);
                        if (TextUtils.isEmpty(ss))
                            ToastUtil.showText("罐装价格输入有误");
                        else
                            sourceOfGoodsAddBidPriceForCPXYHBJC(s, ss);
                    }

                }
            }
        } else if (id == R.id.dialog_hint_two_btn_templet_cancel) {
            dismiss();// 关闭按钮则关闭该Dialog
        }
    }

    /**
     * Returns null for text that Double.valueOf cannot parse and for a negative number; otherwise
     * it returns the parsed value rewritten by ProjectDoubleUtils.doubleToString, so the server
     * gets that form rather than the raw input.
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

    /**
     * A null or empty price is left out of the map, so the server sees only the fields that passed
     * the checks; the whole map is sent as one JSON string in the params form field.
     */
    public void sourceOfGoodsAddBidPriceForCPXYHBJC(String szMoney, String tpMoney) {
        UploadAnimDialogUtils.singletonDialogUtils().showCustomProgressDialog(activity, ResourceUtils.getString(R.string.loading_02));
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(szMoney))
            params.put("jj", szMoney);
        if (!TextUtils.isEmpty(tpMoney))
            params.put("jjTP", tpMoney);
        params.put("ydid", ydid);
        params.put("level", level);
        OkgoUtils.post(Urls.SOURCEOFGOODS_ADDSGFBIDPRICE).params("params", JsonManager.createJsonString(params)).execute(new MyStringCallback(activity) {
            @Override
            public void onResponse(String s) {
                // The progress dialog is removed before parsing, so it closes even when the body
                // cannot be read; a null bean or null data ends without a toast.
                UploadAnimDialogUtils.singletonDialogUtils().deleteCustomProgressDialog();//取消
                ResponseStringEntity jsonBean = JsonManager.getJsonBean(s, ResponseStringEntity.class);
                if (jsonBean != null && jsonBean.data != null) {
                    // On success the listener gets true but the dialog stays open; closing it is
                    // left to the listener.
                    if (jsonBean.data.getResult()) {
                        if (clickCallback != null)
                            clickCallback.callback(BiddingLandPlasterMoneyDialog.this, true);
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
        // The fields are cleared after the window is dismissed, so a reply that arrives later
        // finds no listener and skips the callback.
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
     * Receives the dialog itself so the listener can dismiss it; only the success path calls it,
     * always with true.
     */
    public interface BiddingLandPlasterMoneyDialogCallback {
        // 点击事件返回
        void callback(Dialog dialog, boolean isConform);
    }
}
