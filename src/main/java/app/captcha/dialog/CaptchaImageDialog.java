/*
 * Shows an image captcha in a dialog and checks the user's answer with the server. openWith stores
 * the captcha type and phone number and fetches the first image, and tapping the image or the
 * refresh text fetches another. The confirm button sends the trimmed input to the verify endpoint.
 * On success that tells the listener and closes the dialog; on rejection it toasts the server
 * message and loads a fresh image. Both requests send the type and phone fields, so openWith has
 * to run before any fetch or verify.
 */
package app.captcha.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import app.R;
import core.util.encode.StringEncoder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.model.HttpParams;
import app.base.core.ui.loading.LoadingManager;
import app.base.core.util.date.DateFormatter;
import app.http.HttpRequests;
import app.glide.GlideUtils;
import app.crash.RequestErrorReporter;
import app.util.toolkit.ToastUtil;
import app.util.display.ScreenUtils;
import app.util.file.ResourceUtils;
import app.config.ApiConfig;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CaptchaImageDialog extends Dialog implements View.OnClickListener {
    /**
     * Captcha type and phone number set by openWith. Both are sent with the image request and the
     * verify request, and they stay null until openWith is called.
     */
    private String type, mobile;
    private ImageCaptchaListener listener;

    public CaptchaImageDialog(Context context) {
        this(context, 0);
    }

    public CaptchaImageDialog(Context context, int themeResId) {
        // Dialog requires the window feature request to come before setContentView. setupWindow
        // and bindViews both need the inflated layout, so they run last.
        super(context, themeResId);
        getWindow().setSoftInputMode(18);
        getWindow().setBackgroundDrawableResource(R.mipmap.bg_confirm_dialog);
        requestWindowFeature(1);
        setContentView(R.layout.dialog_captcha_image);
        setupWindow();
        bindViews();
    }

    private void requestImageCaptcha() {
        HttpParams params = new HttpParams();
        params.put("mobile", StringEncoder.encode("android"));
        params.put("time", StringEncoder.encode(DateFormatter.getCurrentTime()));
        params.put("type", type);
        params.put("tel", StringEncoder.encode(mobile));

        ((PostRequest) HttpRequests.getRefreshedRequest(ApiConfig.config.getCaptchaImageUrl()).params(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A reply that arrives after the dialog was closed is dropped, so no image is
                // loaded into a dismissed dialog.
                if (!isShowing()) return;
                try {
                    HashMap<String, String> map = HttpRequests.parseResponse(response);
                    // The server marks success with flag "Y". In that case data holds a JSON
                    // object string whose image field is the picture; any other flag shows the
                    // server's msg as a toast.
                    if (TextUtils.equals("Y", map.get("flag"))) {
                        ImageView imgCaptcha = getCaptchaView();
                        String data = map.get("data");
                        JSONObject json = new JSONObject(data);
                        String image = json.optString("image");
                        // The captcha image arrives as base64-encoded PNG data
                        GlideUtils.getInstance().loadBase64("data:image/png;base64," + image, imgCaptcha, R.mipmap.ic_captcha_placeholder);
                    } else {
                        ToastUtil.showText(map.get("msg"));
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Toasts only while the dialog is visible. It shows the network message when the
                // exception text mentions a connection time-out, and a busy message otherwise. The
                // error is handed to RequestErrorReporter either way.
                if (isShowing()) {
                    String msg = response.getException().getMessage();
                    if (!TextUtils.isEmpty(msg) && msg.contains("Connection timed out")) {
                        ToastUtil.showText("无法连接服务器，请检查您的网络环境");
                    } else {
                        ToastUtil.showText("服务器繁忙，稍后重试");
                    }
                }
                new RequestErrorReporter(response);
            }
        });
    }

    private void bindViews() {
        // A tap outside the window does not close it; the close icon calls dismiss instead.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_captcha_image).setOnClickListener(this);
        findViewById(R.id.tv_refresh_code).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.btn_sure).setOnClickListener(this);
    }

    private void verifyImageCode(String code) {
        // The loading indicator shown here is dismissed in both callbacks below, before success or
        // failure is handled.
        LoadingManager.getInstance().show(getContext(), ResourceUtils.getString(R.string.verifying_captcha));
        HttpParams params = new HttpParams();
        params.put("mobile", StringEncoder.encode("android"));
        params.put("time", StringEncoder.encode(DateFormatter.getCurrentTime()));
        params.put("tel", StringEncoder.encode(mobile));
        // The user's code is sent as typed, while tel, mobile and time go through StringEncoder.
        params.put("phoneImgCode", code);
        params.put("type", type);

        ((PostRequest) HttpRequests.getRefreshedRequest(ApiConfig.config.getVerifyImageUrl()).params(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LoadingManager.getInstance().dismiss();
                HashMap<String, String> map = HttpRequests.parseResponse(response);
                if (TextUtils.equals("Y", map.get("flag"))) {
                    if (listener != null) listener.onResult(true);
                    // The dialog closes once the code is accepted.
                    dismiss();
                } else {
                    ToastUtil.showText(map.get("msg"));
                    // A rejected code fetches a new image, and the dialog stays open for another try.
                    requestImageCaptcha();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoadingManager.getInstance().dismiss();
                String msg = response.getException().getMessage();
                if (!TextUtils.isEmpty(msg) && msg.contains("Connection timed out")) {
                    ToastUtil.showText("无法连接服务器，请检查您的网络环境");
                } else {
                    ToastUtil.showText("服务器繁忙，稍后重试");
                }
                new RequestErrorReporter(response);
            }
        });
    }

    private void setupWindow() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        DisplayMetrics displayMetrics = ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Integer division runs first. A 1080-pixel-wide screen gives 1080 / 10 * 9 = 972, and
        // 1085 also gives 972 because the remainder is dropped.
        layoutParams.width = displayMetrics.widthPixels / 10 * 9;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Returns null when the id is absent or the view cannot be cast to EditText, because any
     * exception from the lookup is swallowed.
     */
    public EditText getCodeInput() {
        EditText editText = null;
        try {
            editText = (EditText) findViewById(R.id.tv_captcha_input);
        } catch (Exception ignored) {
        }
        return editText;
    }

    /**
     * Uses the same null-on-failure lookup as getCodeInput. This id is also wired as a click
     * target in bindViews, so tapping the picture fetches a new one.
     */
    public ImageView getCaptchaView() {
        ImageView imageView = null;
        try {
            imageView = (ImageView) findViewById(R.id.tv_captcha_image);
        } catch (Exception ignored) {
        }
        return imageView;
    }

    /**
     * Stores the request fields and starts the first image fetch at once. It returns this so it
     * can be chained with setListener and show.
     */
    public CaptchaImageDialog openWith(String type, String mobile) {
        this.type = type;
        this.mobile = mobile;
        requestImageCaptcha();
        return this;
    }

    public CaptchaImageDialog setListener(ImageCaptchaListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int r = v.getId();
        if (r == R.id.btn_sure) {
            EditText codeInput = getCodeInput();
            String s = codeInput.getText().toString().trim();
            // Empty or whitespace-only input is not sent; the field's hint is toasted as the
            // prompt instead.
            if (!TextUtils.isEmpty(s)) {
                verifyImageCode(s);
            } else {
                ToastUtil.showText(codeInput.getHint().toString());
            }
        } else if (r == R.id.tv_captcha_image || r == R.id.tv_refresh_code) {
            requestImageCaptcha();
        } else if (r == R.id.iv_close) {
            dismiss();
        }
    }

    /**
     * Receives the verification outcome; in this class it is called with true after the server
     * accepts the code.
     */
    public interface ImageCaptchaListener {
        void onResult(boolean success);
    }
}
