package app.ocr;

/**
 * Prepares the OCR SDK before a screen offers recognition.
 */
public class OcrHelper {

    /**
     * Requests the SDK access token unless one was already granted.
     */
    public static void init() {
        OcrRecognizer.initOcr();
    }
}
