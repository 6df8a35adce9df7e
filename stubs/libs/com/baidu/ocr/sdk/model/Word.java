// Stand-in for the Baidu OCR Android SDK (not served here): one recognized line of text as the
// location-aware requests give it.
package com.baidu.ocr.sdk.model;

public class Word extends WordSimple {
}
