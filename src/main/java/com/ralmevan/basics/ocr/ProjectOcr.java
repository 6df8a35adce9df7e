/*
 * Runs a Baidu OCR recognition in two asynchronous steps. It first obtains an access token and
 * stores it on the OCR singleton. It then posts the request params to the caller's url, with the
 * token and device fields appended, and parses the reply with OcrResultParser. The caller's
 * listener receives either the parsed result or the error from whichever step failed. Each
 * recognizeCommon call requests the token again.
 */
package com.ralmevan.basics.ocr;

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
 * 对百度Ocr识别的封装：先获取AccessToken，再发起识别请求
 */
public class ProjectOcr {

    /**
     * No separator is added before "access_token=", so url must already end with "?" or "&". A
     * null listener means results and errors are silently dropped.
     */
    public void recognizeCommon(final OcrRequestParams params, final OnResultListener<OcrResponseResult> listener, final String url) {
        final Parser<OcrResponseResult> ocrResultParser = new OcrResultParser();
        getToken(new OnResultListener() {
            @Override
            public void onResult(Object result) {
                // This runs only after the token succeeds; urlAppendCommonParams reads the token
                // back from the OCR singleton that getToken has just set.
                HttpUtil.getInstance().post(
                        urlAppendCommonParams(url),
                        params,
                        ocrResultParser,
                        new OnResultListener<OcrResponseResult>() {
                            @Override
                            public void onResult(OcrResponseResult result) {
                                if (listener != null) {
                                    listener.onResult(result);
                                }
                            }

                            @Override
                            public void onError(OCRError ocrError) {
                                if (listener != null) {
                                    listener.onError(ocrError);
                                }
                            }
                        });
            }

            @Override
            public void onError(OCRError error) {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }

    private void getToken(final OnResultListener listener) {
        OCR.getInstance(App.getInstance().application).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // The token must be stored before notifying, because the next step reads it from
                // the singleton.
                OCR.getInstance(App.getInstance().application).setAccessToken(result);
                // The listener is not null-checked here; recognizeCommon always passes a non-null
                // one.
                listener.onResult(result);
            }

            @Override
            public void onError(OCRError error) {
                listener.onError(error);
            }
        }, App.getInstance().application);
    }

    private String urlAppendCommonParams(String url) {
        // For url ".../ocr?", token T and device id D, the result is
        // ".../ocr?access_token=T&aipSdk=Android&aipSdkVersion=2_0_0&aipDevid=D".
        StringBuilder sb = new StringBuilder(url).append("access_token=").append(OCR.getInstance(App.getInstance().application).getAccessToken().getAccessToken())
                .append("&aipSdk=Android")
                .append("&aipSdkVersion=").append("2_0_0")
                .append("&aipDevid=").append(DeviceUtil.getDeviceId(App.getInstance().application));

        return sb.toString();
    }
}
