// Stand-in for the Baidu OCR Android SDK (not served here): the result of a bank card recognition.
package com.baidu.ocr.sdk.model;

public class BankCardResult extends OcrResponseResult {
}
