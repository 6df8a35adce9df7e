// Stand-in for the Baidu OCR Android SDK (not served here): the result of an ID card recognition.
package com.baidu.ocr.sdk.model;

public class IDCardResult extends OcrResponseResult {
}
