package app.base.core.ocr;

import android.app.Activity;
import android.net.Uri;

import java.io.File;

import app.ocr.OcrRecognizer;
import app.util.thread.ThreadUtils;

/**
 * The recognitions the authentication screens run on the OCR SDK. Each call works off the main
 * thread and reports through OcrCallback on the main thread: success with the SDK's raw JSON, or
 * failure with the error text.
 */
public class OcrUtils {

    /**
     * @param side "front" or "back"
     */
    public static void recognizeIdCard(Activity activity, String side, Uri uri, OcrCallback callback) {
        OcrRecognizer.recognizeIdCard(activity, side, uri, adapt(callback));
    }

    public static void recognizeBusinessLicense(Activity activity, Uri uri, OcrCallback callback) {
        OcrRecognizer.recognizeBusinessLicense2(activity, uri, adapt(callback));
    }

    /**
     * Sends the file as given; compress it first with compressFile.
     */
    public static void recognizeDrivingLicenseFront(Activity activity, File file, OcrCallback callback) {
        OcrRecognizer.recognizeDrivingLicenseFile(activity, file, adapt(callback));
    }

    public static void recognizeDrivingLicenseBack(Activity activity, Uri uri, OcrCallback callback) {
        OcrRecognizer.recognizeDrivingLicenseBack(activity, uri, adapt(callback));
    }

    /**
     * High-accuracy plain text recognition.
     */
    public static void recognizeAccurateBasic(Activity activity, Uri uri, OcrCallback callback) {
        OcrRecognizer.recognizeAccurateBasicUri(activity, uri, adapt(callback));
    }

    /**
     * Scales the image so its longest side is at most maxLength and saves it as a file; null when
     * the image cannot be read.
     */
    public static File compressFile(Uri uri, int maxLength) {
        return OcrRecognizer.scaleImage(uri, maxLength);
    }

    private static OcrRecognizer.ResultCallback adapt(final OcrCallback callback) {
        return new OcrRecognizer.ResultCallback() {
            @Override
            public void onComplete(final boolean isSuccess, final String result) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(isSuccess, result);
                    }
                });
            }
        };
    }

    public interface OcrCallback {
        /**
         * @param json the SDK's JSON answer on success, the error text otherwise
         */
        void onResult(boolean success, String json);
    }
}
