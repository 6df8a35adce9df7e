// Stand-in for the Baidu OCR Android SDK (not served here): parameters of a general text
// recognition request.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class GeneralBasicParams {

    private File imageFile;
    private boolean detectDirection;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }
}
