// Stand-in for the Baidu OCR Android SDK (not served here): turns the JSON text the OCR service
// answered into a result, or into the OCRError it reports.
package com.baidu.ocr.sdk.utils;

import com.baidu.ocr.sdk.exception.OCRError;

public interface Parser<T> {
    T parse(String json) throws OCRError;
}
