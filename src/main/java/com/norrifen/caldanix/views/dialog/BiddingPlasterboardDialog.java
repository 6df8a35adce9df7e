/*
 * Shows a centered bid dialog with one price field, validates the price and posts it for one
 * waybill; the unit label is built as 元/ plus the given unit. Besides the setListener and
 * setDialogPageData setup, which must come before confirm because the request reads activity, ydid
 * and level, it offers chainable setters for the title and both button texts. These setters go
 * through getters that may return null. Confirm runs verification and then
 * sourceOfGoodsAddBidPriceForCPXYHBJC, whose reply reaches the listener only on success, and
 * dismiss clears the stored references.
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
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.ResponseStringEntity;
import com.norrifen.caldanix.bean.bidding.BiddingBuildingBlocksDetailEntity;
import com.norrifen.caldanix.commen.MyStringCallback;
import com.norrifen.caldanix.commen.Urls;
import com.ralmevan.basics.okhttp3.OkgoUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 竞价输入对话框(带两个按钮),实现了view点击、对话框消失功能
 */
public class BiddingPlasterboardDialog extends Dialog implements View.OnClickListener {
    private BiddingPlasterboardDialog.BiddingPlasterboardCallback clickCallback;
    private BiddingBuildingBlocksDetailEntity entity;
    private DecimalFormat decimalFormat = new DecimalFormat("#.####");

    public BiddingPlasterboardDialog(Context context) {
        this(context, 0);
    }

    private ProjectAppBaseActivity activity;
    private String level;
    private String ydid;

    public BiddingPlasterboardDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);//复写了系统的警告窗口的背景
        requestWindowFeature(Window.FEATURE_NO_TITLE);//不显示系统标题
        setContentView(R.layout.dialog_bidding_plasterboard);
        setDialogWidth();//宽度为屏宽的9/10
        initView();
    }


    private void initView() {
        setCanceledOnTouchOutside(false);//点击外部不关闭
        findViewById(R.id.dialog_hint_two_btn_templet_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_hint_two_btn_templet_confirm).setOnClickListener(this);
        EditText etIDCARDNO = (EditText) findViewById(R.id.et_my_price);
        // Replaces any filters from the layout on the price field with one PointLengthFilter.
        etIDCARDNO.setFilters(new InputFilter[]{new PointLengthFilter(2)});
    }


    private void setDialogWidth() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics displayMetrics = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // As in the other bid dialogs, the width is nine tenths of the screen after integer
        // division: a 1440 px screen gives 144 * 9 = 1296 px.
        params.width = (displayMetrics.widthPixels / 10) * 9;
        getWindow().setAttributes(params);
    }


    /**
     * unitStr is appended to 元/ by string concatenation, so a null unit would show as 元/null.
     */
    public void setDialogPageData(ProjectAppBaseActivity activity, String ydid, String level, String unitStr) {
        this.activity = activity;
        this.ydid = ydid;
        this.level = level;
        ((TextView) findViewById(R.id.tv_price_unit)).setText("元/" + unitStr);
    }

    /**
     * 点击事件监听
     *
     * @param listener 监听
     * @return 当前对话框
     */
    public BiddingPlasterboardDialog setListener(BiddingPlasterboardDialog.BiddingPlasterboardCallback listener) {
        this.clickCallback = listener;
        return this;
    }


    /**
     * 获取标题View
     *
     * @return TextView 标题View
     */
    public TextView getTitleView() {
        // The cast sits inside try, so a view of another type yields null instead of a
        // ClassCastException; findViewById itself returns null when the id is absent from the
        // layout.
        try {
            return (TextView) findViewById(R.id.dialog_hint_two_btn_templet_title);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取左边按钮
     *
     * @return TextView 左边按钮
     */
    public TextView getLeftBtn() {
        try {
            return (TextView) findViewById(R.id.dialog_hint_two_btn_templet_cancel);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取右边按钮
     *
     * @return TextView 右边按钮
     */
    public TextView getRightBtn() {
        try {
            return (TextView) findViewById(R.id.dialog_hint_two_btn_templet_confirm);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 设置标题不可见
     */
    public void setTitleVisibilityGone() {
        getTitleView().setVisibility(View.GONE);
    }

    /**
     * 设置标题的提示文字
     *
     * @param msg 标题的文字
     * @return 当前对话框
     */
    public BiddingPlasterboardDialog setTitleText(String msg) {
        // The setters below skip silently when their getter returns null, and each returns this so
        // calls can be chained.
        TextView textTitle = getTitleView();
        if (textTitle != null) {
            textTitle.setText(msg);
        }
        return this;
    }

    /**
     * 设置标题的提示文字
     *
     * @param strRes 标题的文字资源
     * @return 当前对话框
     */
    public BiddingPlasterboardDialog setTitleTextRes(int strRes) {
        TextView textTitle = getTitleView();
        if (textTitle != null) {
            textTitle.setText(strRes);
        }
        return this;
    }

    /**
     * 设置左边按钮
     *
     * @param msg 左边按钮的文字
     * @return 当前对话框
     */
    public BiddingPlasterboardDialog setLeftBtnText(String msg) {
        TextView leftbtn = getLeftBtn();
        if (leftbtn != null) {
            leftbtn.setText(msg);
        }
        return this;
    }

    /**
     * 设置左边按钮
     *
     * @param strRes 左边按钮的文字资源
     * @return 当前对话框
     */
    public BiddingPlasterboardDialog setLeftBtnTextRes(int strRes) {
        TextView leftbtn = getLeftBtn();
        if (leftbtn != null) {
            leftbtn.setText(strRes);
        }
        return this;
    }

    /**
     * 设置右边按钮
     *
     * @param msg 右边按钮的文字
     * @return 当前对话框
     */
    public BiddingPlasterboardDialog setRightBtnText(String msg) {
        TextView rightbtn = getRightBtn();
        if (rightbtn != null) {
            rightbtn.setText(msg);
        }
        return this;
    }

    /**
     * 设置右边按钮
     *
     * @param strRes 右边按钮的文字资源
     * @return 当前对话框
     */
    public BiddingPlasterboardDialog setRightBtnTextRes(int strRes) {
        TextView rightbtn = getRightBtn();
        if (rightbtn != null) {
            rightbtn.setText(strRes);
        }
        return this;
    }

    /**
     * 设置左右按钮的文字
     *
     * @param msg_left  左边按钮的文字
     * @param msg_right 右边按钮的文字
     * @return 当前对话框
     */
    public BiddingPlasterboardDialog setBtnText(String msg_left, String msg_right) {
        // Delegates to the single-button setters, so each side keeps its own null check.
        setLeftBtnText(msg_left);
        setRightBtnText(msg_right);
        return this;
    }

    /**
     * 设置左右按钮的文字
     *
     * @param strRes_left  左边按钮的文字
     * @param strRes_right 右边按钮的文字
     * @return 当前对话框
     */
    public BiddingPlasterboardDialog setBtnText(int strRes_left, int strRes_right) {
        // The resource overload follows the same path through the Res setters.
        setLeftBtnTextRes(strRes_left);
        setRightBtnTextRes(strRes_right);
        return this;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_hint_two_btn_templet_confirm) {
            // verification shows its own toast on each rejection and returns an empty string, so
            // nothing is posted in that case.
            String money = verification();
            if (!TextUtils.isEmpty(money))
                sourceOfGoodsAddBidPriceForCPXYHBJC(money);
        } else if (id == R.id.dialog_hint_two_btn_templet_cancel) {
            dismiss();// 关闭按钮则关闭该Dialog
        }
    }

    private String verification() {
        EditText textMoney = (EditText) findViewById(R.id.et_my_price);
        if (textMoney != null) {
            String money = textMoney.getText().toString();
            if (TextUtils.isEmpty(money)) {
                ToastUtil.showText("请输入承运价格");
            } else {
                // A parse failure leaves moneyM at 0, so the non-positive branch below also runs
                // after the format toast.
                double moneyM = 0;
                try {
                    moneyM = Double.valueOf(money);
                } catch (Exception e) {
                    ToastUtil.showText("价格输入有误");
                }
                // Zero and negative values are rejected, for example "0.00" or "-3"; a positive
                // value such as "12.50" is returned as typed, not reformatted.
                if (moneyM <= 0) {
                    ToastUtil.showText("价格不能为空");
                } else {
                    return money;
                }
            }
        }
        // An empty string, not null, marks rejection, and it is also returned when the price field
        // is not in the layout.
        return "";
    }

    public void sourceOfGoodsAddBidPriceForCPXYHBJC(String money) {
        UploadAnimDialogUtils.singletonDialogUtils().showCustomProgressDialog(activity, ResourceUtils.getString(R.string.loading_02));
        Map<String, String> params = new HashMap<>();
        // money is never empty when this is called from onClick, but a direct call with an empty
        // value still leaves jj out of the map.
        if (!TextUtils.isEmpty(money))
            params.put("jj", money);
        params.put("ydid", ydid);
        params.put("level", level);
        // All fields travel as one JSON string under the params form key.
        OkgoUtils.post(Urls.SOURCEOFGOODS_ADDQKBIDPRICE).params("params", JsonManager.createJsonString(params)).execute(new MyStringCallback(activity) {
            @Override
            public void onResponse(String s) {
                // The progress dialog is removed before parsing; a null bean or missing data ends
                // with no message.
                UploadAnimDialogUtils.singletonDialogUtils().deleteCustomProgressDialog();//取消
                ResponseStringEntity jsonBean = JsonManager.getJsonBean(s, ResponseStringEntity.class);
                if (jsonBean != null && jsonBean.data != null) {
                    // Success hands the dialog to the listener with true and leaves dismissal to
                    // it; a failed result shows the server message.
                    if (jsonBean.data.getResult()) {
                        if (clickCallback != null)
                            clickCallback.callback(BiddingPlasterboardDialog.this, true);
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
        // Clearing after dismiss drops the activity and listener, so a reply that arrives later
        // skips the callback.
        super.dismiss();
        clear();
    }

    public void clear() {
        entity = null;
        activity = null;
        clickCallback = null;
        decimalFormat = null;
        ydid = null;
    }


    /**
     * Only invoked on a successful bid, always with true.
     */
    public interface BiddingPlasterboardCallback {
        // 点击事件返回
        void callback(Dialog dialog, boolean isConform);
    }
}
