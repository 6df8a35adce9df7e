/*
 * Shows a centered modal dialog where the user enters one carrier price as a bid on a
 * desulfurization gypsum waybill. The constructor builds the window and wires the cancel and
 * confirm buttons. The caller must then call init to supply the activity, ydId, level and unit
 * label, and may register a ClickCallback. Confirm checks the typed text, normalizes it through
 * parseMoney and hands it to submitPrice as the jj amount, which posts the bid and reports success
 * through the callback. Dismissing clears the callback, activity and ydId, so a reused instance
 * needs init and setClickCallback again.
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

public class DesulfurizationGypsumBidDialog extends Dialog implements View.OnClickListener {

    /**
     * Told only when the server reports success; reset nulls it, so a response that arrives after
     * dismiss reaches no listener.
     */
    private ClickCallback callback;
    private DecimalFormat decimalFormat = new DecimalFormat("#.####");
    /**
     * Used as the host for the loading indicator and for the response callback; init sets it and
     * dismiss clears it.
     */
    private ProjectAppBaseActivity activity;
    private String ydId;
    private String level;

    public DesulfurizationGypsumBidDialog(Context context) {
        this(context, 0);
    }

    public DesulfurizationGypsumBidDialog(Context context, int theme) {
        super(context,theme);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_white_j_8);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bidding_desulfurization_gypsum_money);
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
        // Integer division happens first, so a 1080 px screen gives 108 * 9 = 972 px, and a 1085
        // px screen also gives 972 px.
        params.width = dm.widthPixels / 10 * 9;
        getWindow().setAttributes(params);
    }

    /**
     * Returns the CoordinateFormatter text for a non-negative number, or null otherwise; "-3"
     * fails the sign test and "abc" throws inside Double.valueOf, where the exception is
     * swallowed, so both yield null.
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
     * Runs from dismiss; level and the unit label keep their values.
     */
    public void reset(){
        callback = null;
        decimalFormat = null;
        ydId = null;
        activity = null;
    }

    /**
     * Call after construction and before confirm can be pressed; fhzlLxMc is shown unchanged as
     * the price unit label.
     */
    public void init(ProjectAppBaseActivity activity, String ydId, String level, String fhzlLxMc){
        this.activity = activity;
        this.ydId = ydId;
        this.level = level;
        ((TextView)findViewById(R.id.tv_price_unit)).setText(fhzlLxMc);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        reset();
    }

    public DesulfurizationGypsumBidDialog setClickCallback(ClickCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * An empty or null amount is left out of the map, while ydid and level are always put, even
     * when null. The map travels as a single JSON string in the form field "params". onClick
     * passes only szMoney, so the request carries jj and no jjTP.
     */
    public void submitPrice(String szMoney, String tpMoney) {
        LoadingManager.getInstance().show(activity, ResourceUtils.getString(R.string.loading_02));
        Map<String,String> params = new HashMap<>();
        if(!TextUtils.isEmpty(szMoney)){
            params.put("jj",szMoney);
        }
        if(!TextUtils.isEmpty(tpMoney)){
            params.put("jjTP",tpMoney);
        }
        params.put("ydid",ydId);
        params.put("level",level);
        HttpRequests.getAuthRequest(ApiUrls.DESULFURIZATION_GYPSUM_BID_URL).params("params", JsonUtils.toJson(params)).execute(new AbstractResponseCallback(activity) {
            @Override
            public void handleData(String s) {
                // Closing the loading indicator first means it goes away whatever the body holds;
                // a body without data triggers neither the callback nor a toast.
                LoadingManager.getInstance().dismiss();
                ResponseStringEntity entity = JsonUtils.fromJson(s,ResponseStringEntity.class);
                if(null != entity && null != entity.data){
                    ResponseResultEntity entity1 = entity.data;
                    if(entity1.getResult()){//true：成功
                        // The dialog stays open on success; the listener receives it and decides
                        // whether to close it.
                        if(null != callback) callback.onResult(DesulfurizationGypsumBidDialog.this, true);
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
                // The text is not trimmed. Only an empty field or the exact string "0" is refused
                // before parsing.
                String et_my_price = ((EditText) findViewById(R.id.et_my_price)).getText().toString();
                if (TextUtils.isEmpty(et_my_price)) {
                    ToastUtil.showText("请输入承运价格");
                } else if(TextUtils.equals("0", et_my_price)){
                    ToastUtil.showText("承运价格不能为0");
                } else {
                    String realMoney = parseMoney(et_my_price);
                    if(TextUtils.isEmpty(realMoney)){
                        ToastUtil.showText("价格输入有误");
                    } else {
                        submitPrice(realMoney,null);
                    }
                }
                break;
            case R.id.dialog_hint_two_btn_templet_cancel:
                // This goes through the overridden dismiss, so reset runs as well.
                dismiss();
                break;
        }
    }

    /**
     * In this class onResult is only ever called with true.
     */
    public interface ClickCallback{
        void onResult(Dialog dialog, boolean isSubmitSuccess);
    }
}
