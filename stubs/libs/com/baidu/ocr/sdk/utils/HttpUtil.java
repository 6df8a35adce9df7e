// Stand-in for the Baidu OCR Android SDK (not served here): posts a recognition request to a
// service url. No OCR service is reachable here, so the answer is the one a test handed to
// OCR.answerNext, taken by this request if it carries an image file (or, without a file, a "url"
// parameter); without one the listener gets an OCRError.
package com.baidu.ocr.sdk.utils;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;

public class HttpUtil {

    private static final HttpUtil instance = new HttpUtil();

    public static HttpUtil getInstance() {
        return instance;
    }

    public <T> void post(String url, OcrRequestParams params, Parser<T> parser, OnResultListener<T> listener) {
        Object imageUrl = params.getParam("url");
        String key = params.getImageFile() != null
                ? params.getImageFile().getPath() : imageUrl == null ? null : imageUrl.toString();
        String json = OCR.getInstance(null).takeAnswer(key);
        if (json == null) {
            listener.onError(new OCRError(OCR.NO_ANSWER, "识别服务不可用: " + url));
            return;
        }
        T result;
        try {
            result = parser.parse(json);
        } catch (OCRError error) {
            listener.onError(error);
            return;
        }
        listener.onResult(result);
    }
}
