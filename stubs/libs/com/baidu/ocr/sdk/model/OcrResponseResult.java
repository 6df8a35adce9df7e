// Stand-in for the Baidu OCR Android SDK (not served here): a recognition result, kept as the JSON
// text the service answered.
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {

    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }

    public void setJsonRes(String jsonRes) {
        this.jsonRes = jsonRes;
    }
}
