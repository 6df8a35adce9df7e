/*
 * Shows a centered bid dialog for a fly ash waybill that takes a single tank price and sends it to
 * the fly ash bid endpoint. After construction the caller must run init to provide the activity,
 * ydId, level and unit text, and may attach a ClickCallback. Confirm reads the trimmed tank price
 * field, validates it and runs it through parseMoney, then hands it to submitPrice, which posts it
 * as jjTP. dismiss clears the callback, activity and ydId, so a reused dialog needs init and
 * setClickCallback again.
 */
package com.norrifen.caldanix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralmevan.basics.ui.base.ProjectAppBaseActivity;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.ResponseResultEntity;
import com.norrifen.caldanix.bean.ResponseStringEntity;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.http.HttpRequests;
import app.base.core.json.JsonUtils;
import app.util.input.CoordinateFormatter;
import app.util.file.ResourceUtils;
import app.util.display.ScreenUtils;
import app.util.toolkit.ToastUtil;
import app.base.core.ui.loading.LoadingManager;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class FlyAshBidDialog extends Dialog implements View.OnClickListener {

    /**
     * Receives onResult on a successful bid; cleared on dismiss, so a response that arrives later
     * is not forwarded.
     */
    private ClickCallback callback;
    private DecimalFormat decimalFormat = new DecimalFormat("#.####");
    /**
     * Host for the loading indicator and the response callback; it is valid only between init and
     * the next dismiss.
     */
    private ProjectAppBaseActivity activity;
    private String ydId;
    private String level;

    public FlyAshBidDialog(Context context) {
        this(context, 0);
    }

    public FlyAshBidDialog(Context context, int theme) {
        super(context,theme);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
        // This must precede setContentView, because Android refuses window features after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bidding_flyash_money);
        initWindow();
        bindListeners();
    }

    private void bindListeners(){
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_hint_two_btn_templet_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_hint_two_btn_templet_confirm).setOnClickListener(this);
    }

    private void initWindow(){
        // centered, 9/10 of the screen width
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = 17;
        DisplayMetrics dm = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // With integer division, a 1440 px width gives 144 * 9 = 1296 px.
        params.width = dm.widthPixels / 10 * 9;
        getWindow().setAttributes(params);
    }

    /**
     * Returns formatted text only for a parsed value of at least zero; "-2" gives null through the
     * sign check, and "x" gives null because the thrown exception is caught and ignored.
     */
    private String parseMoney(String money) {
        try {
            double s = Double.valueOf(money);
            if (s >= 0) {
                return CoordinateFormatter.format(s);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Triggered by dismiss; level keeps its value.
     */
    public void reset(){
        callback = null;
        decimalFormat = null;
        ydId = null;
        activity = null;
    }

    /**
     * The label filled here is the tank unit label, tv_price_unit_tp, unlike the other bid
     * dialogs.
     */
    public void init(ProjectAppBaseActivity activity, String ydId, String level, String fhzlLxMc){
        this.activity = activity;
        this.ydId = ydId;
        this.level = level;
        ((TextView)findViewById(R.id.tv_price_unit_tp)).setText(fhzlLxMc);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        reset();
    }

    public FlyAshBidDialog setClickCallback(ClickCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Only the tank amount is sent, under jjTP, and only when non-empty. ydid and level are always
     * added, even when null, and the map goes out as one JSON string named "params".
     */
    public void submitPrice(String tpMoney) {
        LoadingManager.getInstance().show(activity, ResourceUtils.getString(R.string.loading_02));
        Map<String,String> params = new HashMap<>();
        if(!TextUtils.isEmpty(tpMoney)){
            params.put("jjTP",tpMoney);
        }
        params.put("ydid",ydId);
        params.put("level",level);
        HttpRequests.getAuthRequest(ApiUrls.FLY_ASH_BID_URL).params("params", JsonUtils.toJson(params)).execute(new AbstractResponseCallback(activity) {
            @Override
            public void handleData(String s) {
                // The spinner is closed first so it ends for every delivered body; when entity or
                // its data is missing, no toast or callback follows.
                LoadingManager.getInstance().dismiss();
                ResponseStringEntity entity = JsonUtils.fromJson(s,ResponseStringEntity.class);
                if(null != entity && null != entity.data){
                    ResponseResultEntity entity1 = entity.data;
                    if(entity1.getResult()){//true：成功
                        // The dialog stays open after success; the listener decides what happens
                        // next.
                        if(null != callback) callback.onResult(FlyAshBidDialog.this, true);
                    } else {//false:失败
                        ToastUtil.showText(entity.msg);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_hint_two_btn_templet_confirm:
                // Unlike the other bid dialogs, this input is trimmed, so " 0 " counts as "0" and
                // whitespace alone counts as empty.
                String et_my_price = ((EditText) findViewById(R.id.et_my_price_tp)).getText().toString().trim();
                if (TextUtils.isEmpty(et_my_price)) {
                    ToastUtil.showText("请输入罐装的承运价格");
                } else if(TextUtils.equals("0", et_my_price)){
                    ToastUtil.showText("罐装的承运价格不能为0");
                } else {
                    String realMoney = parseMoney(et_my_price);
                    if(TextUtils.isEmpty(realMoney)){
                        ToastUtil.showText("罐装价格输入有误");
                    } else {
                        submitPrice(realMoney);
                    }
                }
                break;
            case R.id.dialog_hint_two_btn_templet_cancel:
                // Runs the overriding dismiss, which also calls reset.
                dismiss();
                break;
        }
    }

    /**
     * In this class onResult is only invoked with true.
     */
    public interface ClickCallback{
        void onResult(Dialog dialog, boolean isSubmitSuccess);
    }
}
