/*
 * Runs one Baidu OCR recognition request. recognize first asks initToken for an access token,
 * which is stored in the OCR singleton. Only then does it post the parameters to the given url
 * with a query string from buildUrl, parse the reply with OcrResultParser and pass the result or
 * error on to the caller's callback. A token is requested again on every recognize call.
 */
package app.ocr;

import app.App;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.utils.DeviceUtil;
import com.baidu.ocr.sdk.utils.HttpUtil;
import com.baidu.ocr.sdk.utils.OcrResultParser;
import com.baidu.ocr.sdk.utils.Parser;

/**
 * OCR识别请求
 */
public class OcrClient {

    /** 初始化OCR的AccessToken */
    private void initToken(final OnResultListener listener) {

        OCR.getInstance(App.getInstance().context).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                // The token is stored before the listener runs, because buildUrl reads it back
                // from the OCR instance.
                OCR.getInstance(App.getInstance().context).setAccessToken(accessToken);
                listener.onResult(accessToken);
            }

            @Override
            public void onError(OCRError ocrError) {
                listener.onError(ocrError);
            }
        },
                App.getInstance().context);
    }

    /** 构建请求链接url */
    private String buildUrl(String url) {

        // The query is appended straight onto url, so the url must already end in a question mark
        // or an ampersand; a url ending in ? gives ?access_token=<token>&aipSdk=Android and so on.
        StringBuilder postUrl = new StringBuilder(url);

        postUrl.append("access_token=")
                .append(OCR.getInstance(App.getInstance().context).getAccessToken().getAccessToken())
                .append("&aipSdk=Android")
                .append("&aipSdkVersion=")
                .append("2_0_0")
                .append("&aipDevid=")
                .append(DeviceUtil.getDeviceId(App.getInstance().context));

        return postUrl.toString();
    }

    /**  识别单张图片 */
    public void recognize(
            final OcrRequestParams params
            , final OnResultListener<OcrResponseResult> callback, final String url) {

        final Parser<OcrResponseResult> parser = new OcrResultParser();

        initToken(new OnResultListener<Object>() {
            @Override
            public void onResult(Object o) {

                // buildUrl runs here, after the token has been stored.
                HttpUtil.getInstance().post(
                        buildUrl(url)
                        , params, parser, new OnResultListener<OcrResponseResult>() {

                            @Override
                            public void onResult(OcrResponseResult result) {

                                // With a null callback the result is dropped.
                                if (callback != null) {
                                    callback.onResult(result);
                                }

                            }

                            @Override
                            public void onError(OCRError error) {

                                if (callback != null) {
                                    callback.onError(error);
                                }

                            }
                        });
            }

            @Override
            public void onError(OCRError error) {

                callback.onError(error);
            }
        });
    }
}
