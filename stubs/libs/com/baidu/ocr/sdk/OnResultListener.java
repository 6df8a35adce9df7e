// Stand-in for the Baidu OCR Android SDK (not served here): the callback every request answers,
// with either its result or an OCRError.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
