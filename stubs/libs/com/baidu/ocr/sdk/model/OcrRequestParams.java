// Stand-in for the Baidu OCR Android SDK (not served here): the parameters of one recognition
// request, the image file and any raw request parameters.
package com.baidu.ocr.sdk.model;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class OcrRequestParams {

    private File imageFile;
    private final Map<String, Object> params = new HashMap<>();

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    public void putParam(String key, long value) {
        params.put(key, value);
    }

    public Object getParam(String key) {
        return params.get(key);
    }
}
