/*
 * Modal dialog that shows a picture code fetched from the server and posts the user's typed answer
 * to a verification endpoint. initOpenMethod must run first, because it stores the type and phone
 * number that both requests send and loads the first image. When the confirm button is tapped, the
 * answer is posted with those values. A "Y" flag tells the listener true and closes the dialog,
 * and any other result loads a fresh image. Both requests RSA-encrypt the phone number and the
 * current time. A shared progress dialog covers only the verify call.
 */
package com.caldanix.qrpay.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import app.crash.RequestErrorReporter;
import app.glide.GlideUtils;
import com.ralmevan.basics.okhttp3.OkgoUtils;
import com.ralmevan.basics.ui.dialog.UploadAnimDialogUtils;
import app.base.core.util.date.DateFormatter;
import app.crypto.RsaUtils;
import app.util.display.ScreenUtils;
import app.util.toolkit.ToastUtil;
import app.util.file.ResourceUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldanix.qrpay.R;
import com.caldanix.qrpay.config.PayUrls;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SendSmsCodeImgDialog extends Dialog implements View.OnClickListener{
    public SendSmsCodeImgDialog(Context context) {
        this(context,0);
    }
    public SendSmsCodeImgDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_b_f8f8f8_j_8);
        // requestWindowFeature has to come before setContentView, because Android rejects window
        // features once content is set; the width is set afterwards, on the window that now holds
        // the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_send_sms_code_img);
        setDialogWidth();
        initView();
    }

    private void initView() {
        // Outside taps do not close it, so the user leaves through ivExit or by finishing
        // verification.
        setCanceledOnTouchOutside(false);
        // The image and the hint text both reload the captcha image.
        findViewById(R.id.iv_tw).setOnClickListener(this);
        findViewById(R.id.tv_hint).setOnClickListener(this);
        findViewById(R.id.ivExit).setOnClickListener(this);
        findViewById(R.id.tvButton).setOnClickListener(this);
    }

    /**
     * @Description 设置对话框的宽度
     */
    private void setDialogWidth(){
        //获得窗口对象
        getWindow().getAttributes().gravity = Gravity.CENTER;
        //获得显示器对象
        DisplayMetrics d = ScreenUtils.getDisplayMetrics(getContext());
        //修改属性
        WindowManager.LayoutParams lp=getWindow().getAttributes();
        // The division truncates before the multiply: a 1085-pixel-wide screen gives 1085/10 =
        // 108, then times 9 = 972.
        lp.width =d.widthPixels/10*9;
        getWindow().setAttributes(lp);
    }
    /**
     * Optional; when it is null, a successful verify still closes the dialog, but no one is told.
     */
    private SendSmsCodeImgListener listener;
    public SendSmsCodeImgDialog setListener(SendSmsCodeImgListener listener){
        this.listener = listener;
        return this;
    }

    /**
     * 传入手机号码
     */
    private String openType;
    /**
     * openType and mobile are set only by initOpenMethod, and both requests read them, so they
     * stay null until it is called.
     */
    private String mobile;
    public SendSmsCodeImgDialog initOpenMethod(String type,String phone){
        this.openType = type;
        this.mobile = phone;
        // Only a dialog that is showing uses the image response, so show should follow this call
        // promptly or the first image is dropped.
        getImageCode();
        return this;
    }

    /**
     *  设置验证码信息
     */
    private void getImageCode(){
        HttpParams params = new HttpParams();
        // The "mobile" field carries the encrypted constant "android", the phone number goes
        // encrypted in "tel", and type is sent as plain text.
        params.put("mobile", RsaUtils.encryptByDefaultKey("android"));
        params.put("time", RsaUtils.encryptByDefaultKey(DateFormatter.getCurrentTime()));
        params.put("type",openType);
        params.put("tel",RsaUtils.encryptByDefaultKey(mobile));
        PostRequest postRequest = OkgoUtils.post(PayUrls.INSTANCE.getAPP_SMS_IMAGE());
        postRequest.params(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A response can arrive after the dialog has closed; in that case the result is
                // dropped, so no views of a closed window are touched.
                if(isShowing()){
                    try {
                        HashMap<String, String> httpinfo = OkgoUtils.httpinfo(response);
                        // Only the flag value "Y" counts as success; any other value, a missing
                        // flag included, shows the server's msg as a toast.
                        if (TextUtils.equals("Y", httpinfo.get("flag"))) {
                            ImageView imageView = getImageView();
                            String data = httpinfo.get("data");
                            // data is parsed as a JSON string; if it cannot be parsed, the
                            // JSONException is rethrown as a RuntimeException.
                            JSONObject jsonObject = new JSONObject(data);
                            // The image field is taken as bare base64 PNG data and is wrapped into
                            // a data URI before loading, with bg_def_image as the placeholder.
                            String image = jsonObject.optString("image");
                            //显示图片
                            GlideUtils.getInstance().loadBase64("data:image/png;base64," + image, imageView, R.drawable.bg_def_image);
                        } else {
                            ToastUtil.showText(httpinfo.get("msg"));
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(isShowing()){
                    String message = response.getException().getMessage();
                    // Only a message containing "Connection timed out" gets the network hint;
                    // every other failure, a null message included, gets the generic busy toast.
                    if (!TextUtils.isEmpty(message) && message.contains("Connection timed out")) {
                        ToastUtil.showText("无法连接服务器，请检查您的网络环境");
                    } else {
                        ToastUtil.showText("服务器繁忙，稍后重试");
                    }
                }
                // The error is reported whether or not the dialog is still showing.
                new RequestErrorReporter(response);
            }
        });
    }
    /**
     *  进行验证
     */
    private void sendcode(String value){
        // The progress dialog is held by a singleton and is removed in both onSuccess and onError,
        // so every way out of the request clears it.
        UploadAnimDialogUtils.singletonDialogUtils().showCustomProgressDialog(getContext(), ResourceUtils.getString(R.string.loading_02));
        HttpParams params = new HttpParams();
        params.put("mobile", RsaUtils.encryptByDefaultKey("android"));
        params.put("time", RsaUtils.encryptByDefaultKey(DateFormatter.getCurrentTime()));
        params.put("tel",RsaUtils.encryptByDefaultKey(mobile));
        // The user's answer is sent unencrypted, next to the encrypted phone number and time.
        params.put("phoneImgCode",value);
        params.put("type",openType);
        PostRequest postRequest = OkgoUtils.post(PayUrls.INSTANCE.getVERCODE_V2());
        postRequest.params(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UploadAnimDialogUtils.singletonDialogUtils().deleteCustomProgressDialog();
                HashMap<String, String> httpinfo = OkgoUtils.httpinfo(response);
                if (TextUtils.equals("Y", httpinfo.get("flag"))) {
                    if(listener!=null){
                        // The listener runs before dismiss, while the dialog is still attached.
                        listener.callback(true);
                    }
                    dismiss();
                } else {
                    ToastUtil.showText(httpinfo.get("msg"));
                    // A rejected code loads a new image, as the old one is taken to be spent, and
                    // the dialog stays open for another try.
                    getImageCode();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UploadAnimDialogUtils.singletonDialogUtils().deleteCustomProgressDialog();
                String message = response.getException().getMessage();
                if (!TextUtils.isEmpty(message) && message.contains("Connection timed out")) {
                    ToastUtil.showText("无法连接服务器，请检查您的网络环境");
                } else {
                    ToastUtil.showText("服务器繁忙，稍后重试");
                }
                new RequestErrorReporter(response);
            }
        });
    }

    /**
     * 获取 图片
     * @return
     */
    public ImageView getImageView(){
        ImageView imageViewById=null;
        try {
            // If the lookup throws, the getter returns null instead; getImageCode passes the
            // result straight to Glide.
            imageViewById = findViewById(R.id.iv_tw);
        }catch (Exception e){
            imageViewById = null;
        }
        return imageViewById;
    }
    /**
     * 获取 输入框
     * @return
     */
    public EditText getEditView(){
        EditText imageViewById=null;
        try {
            // Like getImageView, this returns null when the lookup throws.
            imageViewById = findViewById(R.id.edt_input);
        }catch (Exception e){
            imageViewById = null;
        }
        return imageViewById;
    }
    @Override
    public void onClick(View v) {
        if(v.getId() ==R.id.tvButton){
            EditText editView = getEditView();
            // The text is trimmed first, so input of only spaces counts as empty and the field's
            // hint is shown as a toast instead of sending.
            String value = editView.getText().toString().trim();
            if(!TextUtils.isEmpty(value)){
                sendcode(value);
            }else{
                ToastUtil.showText(editView.getHint().toString());
            }
        }else if(v.getId() ==R.id.iv_tw||v.getId() ==R.id.tv_hint){
            getImageCode();
        }else if(v.getId() ==R.id.ivExit){
            dismiss();
        }
    }

    /**
     * Reports the verify result; the calls here only ever pass true.
     */
    public interface SendSmsCodeImgListener{
        public void callback(boolean flag);
    }
}
