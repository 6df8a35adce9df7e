// Stand-in for the Baidu OCR Android SDK (not served here): reads an OCR service answer. An answer
// carrying "error_code" becomes an OCRError with that code and its "error_msg"; any other JSON
// object becomes an OcrResponseResult holding the text.
package com.baidu.ocr.sdk.utils;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import org.json.JSONException;
import org.json.JSONObject;

public class OcrResultParser implements Parser<OcrResponseResult> {

    /** Code of the error given for text that is not a JSON object. */
    private static final int NOT_JSON = -2;

    @Override
    public OcrResponseResult parse(String json) throws OCRError {
        JSONObject object;
        try {
            object = new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            throw new OCRError(NOT_JSON, "识别结果不是JSON: " + json);
        }
        if (object.has("error_code")) {
            throw new OCRError(object.optInt("error_code"), object.optString("error_msg"));
        }
        OcrResponseResult result = new OcrResponseResult();
        result.setJsonRes(json);
        return result;
    }
}
