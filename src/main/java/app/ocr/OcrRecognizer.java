/*
 * Wraps the OCR SDK's recognizers in static methods that each build a request, send one image and
 * report back through a callback with a success flag and either the response JSON or an error
 * message; the bank card path hands over the parsed result object instead. Methods taking a String
 * path build the request and call the SDK directly in the caller's context. Most Uri and File
 * variants put the work in a Runnable given to ThreadUtils.openSonThread, shrink the picture with
 * scaleImage first, and arm a 20-second timer through scheduleTimeout or scheduleBankCardTimeout.
 * There, a one-element isReady array shared by the SDK listener and the timer task lets only the
 * first of result, error or timeout reach the caller. initOcr and releaseOcr manage the access
 * token state kept in the static tokenReady flag.
 */
package app.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;

import app.App;
import app.storage.DeviceUtils;
import app.image.picker.ImageUtils;
import app.util.thread.ThreadUtils;
import app.util.toolkit.LogUtil;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.sdk.model.WordSimple;

import java.io.File;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds no instance state: every member is static, so the token flag and the SDK singleton it
 * refers to are shared by all callers in the process.
 */
public class OcrRecognizer {
    /**
     * Set to true only inside initOcr's success listener and back to false by releaseOcr; initOcr
     * skips the token request while it is true. A failed token request leaves it false, so the
     * next initOcr call tries again.
     */
    private static boolean tokenReady = false;

    /**
     * 通用文字识别
     *
     * @param context
     * @param filePath
     * @param callback
     */
    public static void recognizeGeneral2(Context context,
                                         String filePath,
                                         final ResultCallback callback) {
        // Builds a general-recognition request from the path and calls the SDK in the caller's
        // context, with no timeout. new File(filePath) only wraps the path; it does not check that
        // the file exists.
        GeneralParams param = new GeneralParams();
        // Direction detection, vertex locations and the "small" granularity are the same three
        // settings used by recognizeAccurate2, recognizeAccurateBasicUri and
        // recognizeAccurateBasicFile; changing one here does not change the others.
        param.setDetectDirection(true);
        param.setVertexesLocation(true);
        param.setRecognizeGranularity("small");
        param.setImageFile(new File(filePath));

        // The request is asynchronous: the callback is invoked from the listener below, not from
        // this method body.
        OCR.getInstance(context).recognizeGeneral(param,
                new OnResultListener<GeneralResult>() {
                    @Override
                    public void onResult(GeneralResult result) {
                        StringBuilder sb = new StringBuilder();
                        for (WordSimple wordSimple : result.getWordList()) {
                            // Each entry is cast to Word; an entry of any other WordSimple type
                            // would throw ClassCastException inside onResult, and then the
                            // callback is not reached.
                            Word word = (Word) wordSimple;
                            sb.append(word.getWords());
                            sb.append("\n");
                        }
                        // Success hands over the raw response JSON from getJsonRes, leaving
                        // parsing to the caller.
                        callback.onComplete(true, result.getJsonRes());
                    }

                    @Override
                    public void onError(OCRError error) {
                        // Failure passes only the error's message text; the OCRError object itself
                        // is not forwarded.
                        callback.onComplete(false, error.getMessage());
                    }
                });
    }
    /**
     * Single-method callback shared by every recognizer except recognizeBankCard2: isSuccess tells
     * which branch ran, and result carries the response JSON on success or a message on failure,
     * which on the timeout and catch paths is a fixed string rather than an SDK message.
     */
    public interface ResultCallback {
        public void onComplete(boolean isSuccess, String result);
    }

    /**
     * 通用文字识别（基础版）
     *
     * @param context
     * @param filePath
     * @param callback
     */
    public static void recognizeGeneralBasic2(Context context,
                                              String filePath,
                                              final ResultCallback callback) {
        // Basic variant: only direction detection is set, with no vertex or granularity options,
        // and the word entries are read as plain WordSimple without a cast.
        GeneralBasicParams param = new GeneralBasicParams();
        param.setDetectDirection(true);
        param.setImageFile(new File(filePath));

        // Called straight from the caller's context, with no scaling, no timer and no null check
        // on the callback, so callback must not be null.
        OCR.getInstance(context).recognizeGeneralBasic(param,
                new OnResultListener<GeneralResult>() {
                    @Override
                    public void onResult(GeneralResult result) {
                        StringBuilder sb = new StringBuilder();
                        for (WordSimple wordSimple : result.getWordList()) {
                            sb.append(wordSimple.getWords());
                            sb.append("\n");
                        }
                        callback.onComplete(true, result.getJsonRes());

                    }

                    @Override
                    public void onError(OCRError error) {
                        callback.onComplete(false, error.getMessage());
                    }
                });
    }

    /**
     * 通用文字识别（高精度含位置版
     *
     * @param context
     * @param filePath
     * @param callback
     */
    public static void recognizeAccurate2(Context context,
                                          String filePath,
                                          final ResultCallback callback) {
        // Same request settings as recognizeGeneral2, sent to the accurate recognizer; the
        // listener logic matches too, including the cast of each entry to Word.
        GeneralParams param = new GeneralParams();
        param.setDetectDirection(true);
        param.setVertexesLocation(true);
        param.setRecognizeGranularity("small");
        param.setImageFile(new File(filePath));

        OCR.getInstance(context).recognizeAccurate(param,
                new OnResultListener<GeneralResult>() {
                    @Override
                    public void onResult(GeneralResult result) {
                        StringBuilder sb = new StringBuilder();
                        for (WordSimple wordSimple : result.getWordList()) {
                            Word word = (Word) wordSimple;
                            sb.append(word.getWords());
                            sb.append("\n");
                        }
                        callback.onComplete(true, result.getJsonRes());

                    }

                    @Override
                    public void onError(OCRError error) {
                        callback.onComplete(false, error.getMessage());
                    }
                });
    }

    /**
     * 通用文字识别（高精度版）
     *
     * @param context
     * @param filePath
     * @param callback
     */
    public static void recognizeAccurateBasicUri(final Context context,
                                                 final Uri filePath,
                                                 final ResultCallback callback) {
        // Anonymous classes can only capture effectively final locals, so the done flag and the
        // timer are kept in one-element arrays that the Runnable, the SDK listener and the timer
        // task can all update.
        final boolean[] isReady = {false};
        final Timer[] timer = {null};
        ThreadUtils threadUtils = null;
        // All later work, including the image scaling and the request setup, is placed in the
        // Runnable given to openSonThread.
        threadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {

                try {
                    // The timer is armed before scaleImage, so the 20-second budget covers scaling
                    // the image as well as the network request.
                    timer[0] = scheduleTimeout(isReady, callback);
                    // scaleImage decodes the Uri, caps the longest side at 3500 pixels and writes
                    // a new PNG under the pictures directory; 960 is passed on to
                    // ImageUtils.compressToFile.
                    File photo = scaleImage(filePath, 960);

                    GeneralParams param = new GeneralParams();
                    param.setDetectDirection(true);
                    param.setVertexesLocation(true);
                    param.setRecognizeGranularity("small");
                    param.setImageFile(photo);

                    OCR.getInstance(context).recognizeAccurateBasic(param,
                            new OnResultListener<GeneralResult>() {
                                @Override
                                public void onResult(GeneralResult result) {
                                    // The first of onResult, onError and the timeout task to see
                                    // isReady false sets it and wins; any later one finds it true
                                    // and does nothing, so the caller gets one outcome from these
                                    // three.
                                    if (!isReady[0]) {
                                        isReady[0] = true;
                                        if (timer[0] != null) {
                                            // Cancelling drops the pending timeout task and lets
                                            // the timer's thread end.
                                            timer[0].cancel();
                                        }
                                        if (callback != null) {
                                            callback.onComplete(true, result.getJsonRes());
                                        }
                                    }
                                }

                                @Override
                                public void onError(OCRError error) {
                                    if (!isReady[0]) {
                                        isReady[0] = true;
                                        if (timer[0] != null) {
                                            timer[0].cancel();
                                        }
                                        if (callback != null) {
                                            callback.onComplete(false, error.getMessage());
                                        }
                                    }
                                }
                            });
                } catch (Exception e) {
                    // An exception during setup, such as from scaleImage or the SDK call, is
                    // reported as a failure with a fixed message instead of the exception text.
                    if (callback != null) {
                        callback.onComplete(false, "失败失败");
                    }
                }
            }
        });


    }



    /**
     * 通用文字识别（高精度版）
     *
     * @param context
     * @param file
     * @param callback
     */
    public static void recognizeAccurateBasicFile(final Context context,
                                                  final File file,
                                                  final ResultCallback callback) {

        // File variant of the accurate-basic path: the given file is sent as is, with no
        // scaleImage step and no timeout timer, so the callback fires only when the SDK answers.
        ThreadUtils threadUtils = null;
        threadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {

                try {

                    GeneralParams param = new GeneralParams();
                    param.setDetectDirection(true);
                    param.setVertexesLocation(true);
                    param.setRecognizeGranularity("small");
                    param.setImageFile(file);

                    // These listeners check no done flag, since no timer competes with them; both
                    // branches call callback unguarded, so it must not be null.
                    OCR.getInstance(context).recognizeAccurateBasic(param,
                            new OnResultListener<GeneralResult>() {
                                @Override
                                public void onResult(GeneralResult result) {
                                    StringBuilder sb = new StringBuilder();
                                    for (WordSimple wordSimple : result.getWordList()) {
                                        sb.append(wordSimple.getWords());
                                        sb.append("\n");
                                    }
                                    callback.onComplete(true, result.getJsonRes());

                                }

                                @Override
                                public void onError(OCRError error) {
                                    callback.onComplete(false, error.getMessage());

                                }
                            });
                } catch (Exception e) {

                }
            }
        });


    }

    /**
     * 通用文字识别（含生僻字版）
     *
     * @param context
     * @param filePath
     * @param callback
     */
    public static void recognizeGeneralEnhanced2(Context context,
                                                 String filePath,
                                                 final ResultCallback callback) {
        // Enhanced variant with the same request shape as recognizeGeneralBasic2: a
        // GeneralBasicParams with direction detection and the file from the path.
        GeneralBasicParams param = new GeneralBasicParams();
        param.setDetectDirection(true);
        param.setImageFile(new File(filePath));

        // Same listener shape as the other direct methods: JSON on success, the error message on
        // failure.
        OCR.getInstance(context).recognizeGeneralEnhanced(param,
                new OnResultListener<GeneralResult>() {
                    @Override
                    public void onResult(GeneralResult result) {
                        StringBuilder sb = new StringBuilder();
                        for (WordSimple wordSimple : result.getWordList()) {
                            sb.append(wordSimple.getWords());
                            sb.append("\n");
                        }
                        callback.onComplete(true, result.getJsonRes());

                    }

                    @Override
                    public void onError(OCRError error) {
                        callback.onComplete(false, error.getMessage());
                    }
                });
    }

    /**
     * 网络图片文字识别
     *
     * @param context
     * @param filePath
     * @param callback
     */
    public static void recognizeWebImage(Context context,
                                         String filePath,
                                         final ResultCallback callback) {
        // Same request shape again, sent to recognizeWebimage; the image still comes from a local
        // file path.
        GeneralBasicParams param = new GeneralBasicParams();
        param.setDetectDirection(true);
        param.setImageFile(new File(filePath));

        OCR.getInstance(context).recognizeWebimage(param,
                new OnResultListener<GeneralResult>() {
                    @Override
                    public void onResult(GeneralResult result) {
                        StringBuilder sb = new StringBuilder();
                        for (WordSimple wordSimple : result.getWordList()) {
                            sb.append(wordSimple.getWords());
                            sb.append("\n");
                        }
                        callback.onComplete(true, result.getJsonRes());

                    }

                    @Override
                    public void onError(OCRError error) {
                        callback.onComplete(false, error.getMessage());
                    }
                });
    }

    /**
     * 身份证识别
     *
     * @param context
     * @param side
     * @param filePath
     * @param callback
     */
    public static void recognizeIdCard(final Context context,
                                       final String side, final Uri filePath,
                                       final ResultCallback callback) {

        // ID card path: the only method that runs its own Looper, so the Runnable stays inside
        // Looper.loop until a listener method quits it.
        final boolean[] isReady = {false};
        final Timer[] timer = {null};
        ThreadUtils threadUtils = null;
        threadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {

                // Unlike the other timed methods, the timer is armed outside the try block, so it
                // is already running if anything inside the try throws.
                timer[0] = scheduleTimeout(isReady, callback);

                try {
                    // The scaled copy, not the original picture behind the Uri, is what the SDK
                    // receives.
                    File photo = scaleImage(filePath, 960);

                    IDCardParams idCardParams = new IDCardParams();
                    idCardParams.setImageFile(photo);
                    // side is passed through unchanged; this method does not check its value.
                    idCardParams.setIdCardSide(side);
                    idCardParams.setDetectDirection(true);
                    // Image quality is fixed at 20 for every ID card request made here.
                    idCardParams.setImageQuality(20);
                    // Looper.prepare attaches a message queue to the current thread and throws if
                    // one is already attached; that exception lands in the catch below like any
                    // other setup failure.
                    Looper.prepare();
                    // The Looper is captured in a final local so both listener methods can quit
                    // the same loop.
                    final Looper looper = Looper.myLooper();
                    // 调用身份证识别服务
                    OCR.getInstance(context).recognizeIDCard(idCardParams, new OnResultListener<IDCardResult>() {
                        @Override
                        public void onResult(IDCardResult result) {
                            // Quitting comes first in both branches, so the loop ends even when
                            // the result is null and no callback is made.
                            looper.quit();
                            // A null result quits the loop without calling back and without
                            // marking isReady, so the caller then hears only the timer's failure
                            // after 20 seconds.
                            if (result != null) {
                                if (!isReady[0]) {
                                    isReady[0] = true;
                                    if (timer[0] != null) {
                                        timer[0].cancel();
                                    }
                                    if (callback != null) {
                                        callback.onComplete(true, result.getJsonRes());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(OCRError error) {
                            // Error path: quits the loop, then reports the error message if
                            // nothing has been reported yet.
                            looper.quit();
                            if (!isReady[0]) {
                                isReady[0] = true;
                                if (timer[0] != null) {
                                    timer[0].cancel();
                                }
                                if (callback != null) {
                                    callback.onComplete(false, error.getMessage());
                                }
                            }
                        }
                    });
                    // Looper.loop() blocks this thread while it runs the queue prepared above.
                    // The listener quits it once a result or an error arrives.
                    Looper.loop();

                } catch (Exception e) {
                    // On a setup failure the timer is cancelled before reporting, so the timeout
                    // task does not fire later.
                    if (timer[0] != null) {
                        timer[0].cancel();
                    }
                    callback.onComplete(false, "识别失败");
                }
            }
        });


    }

    /**
     * ocr初始化
     */
    public static void initOcr() {
        // Requests an access token only while tokenReady is false; a call made while an earlier
        // request is still pending starts another one, because the flag is set only once the token
        // arrives.
        if(!tokenReady){
            // Uses the application context from App for both the SDK instance and the token
            // request, so no Context argument is needed.
            OCR.getInstance(App.getInstance().context).initAccessToken(new OnResultListener<AccessToken>() {
                @Override
                public void onResult(AccessToken accessToken) {
                    accessToken.getAccessToken();

                    // tokenReady flips here, inside the success listener, not when initOcr
                    // returns.
                    tokenReady = true;
                }

                @Override
                public void onError(OCRError error) {
                    // On failure the flag stays false, the stack trace is printed and an error is
                    // logged; nothing is reported to any caller.
                    error.printStackTrace();
                    LogUtil.error("百度OCR", "初始化百度ocr失败");
                }
            }, App.getInstance().context);
        }
    }

    /**
     * ocr释放
     */
    public static void releaseOcr() {
        // Resets tokenReady, so initOcr() requests a new token after this.
        OCR.getInstance(App.getInstance().context).release();
        tokenReady = false;
    }

    /**
     * 银行卡识别
     *
     * @param context
     * @param filePath
     * @param callback
     */
    public static void recognizeBankCard2(final Context context,
                                          final Uri filePath,
                                          final BankCardCallback callback) {

        // Bank card path: same isReady and timer pattern as the others, but the callback type is
        // BankCardCallback and the timer comes from scheduleBankCardTimeout.
        final boolean[] isReady = {false};
        final Timer[] timer = {null};
        ThreadUtils threadUtils = null;
        threadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                try {

                    // Armed before scaling, so the 20-second limit covers scaleImage as well as
                    // the request.
                    timer[0] = scheduleBankCardTimeout(isReady, callback);
                    File photo = scaleImage(filePath, 960);

                    BankCardParams param = new BankCardParams();
                    param.setImageFile(photo);
                    // 调用银行卡识别服务
                    OCR.getInstance(context).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
                        @Override
                        public void onResult(BankCardResult result) {
                            if (!isReady[0]) {
                                isReady[0] = true;
                                if (timer[0] != null) {
                                    timer[0].cancel();
                                }

                                if (callback != null) {
                                    // Success forwards the parsed BankCardResult object, not its
                                    // JSON.
                                    callback.onComplete(true, result);
                                }
                            }

                        }

                        @Override
                        public void onError(OCRError error) {
                            if (!isReady[0]) {
                                isReady[0] = true;
                                if (timer[0] != null) {
                                    timer[0].cancel();
                                }
                                if (callback != null) {
                                    // Every failure on this path, whether SDK error, timeout or
                                    // exception, reaches the caller as false with a null result,
                                    // so the caller cannot tell them apart.
                                    callback.onComplete(false, null);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions are printed, then reported as false with null.
                    callback.onComplete(false, null);
                }
            }
        });


    }

    /**
     * 银行卡识别超时：20秒内无结果则回调失败
     */
    public static Timer scheduleBankCardTimeout(final boolean[] isReady, final BankCardCallback callback) {
        // Each call creates a new Timer and with it a new background thread. Only cancel() from a
        // result, an error or the timeout task itself ends that thread.
        final Timer timer = new Timer();
        // First run after 20000 ms; that run cancels the timer, and the flag keeps the callback to
        // one call against a result that came first.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (!isReady[0]) {
                    isReady[0] = true;
                    if (callback != null) {
                        callback.onComplete(false, null);
                    }
                }
            }
        }, 20000, 20000);
        // The caller stores this in its timer array so the listener can cancel it on a result or
        // an error.
        return timer;
    }

    /**
     * Bank card counterpart of ResultCallback: result is the parsed BankCardResult on success and
     * null on any failure.
     */
    public interface BankCardCallback {
        public void onComplete(boolean isSuccess, BankCardResult result);
    }

    /**
     * 车牌识别
     *
     * @param context
     * @param filePath
     * @param callback
     */
    public static void recognizeLicensePlate2(Context context,
                                              String filePath,
                                              final ResultCallback callback) {
        // The license plate request carries only the image file; no other options are set on the
        // generic OcrRequestParams.
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));

        // Direct call with no timer; the listener forwards JSON or the error message.
        OCR.getInstance(context).recognizeLicensePlate(param,
                new OnResultListener<OcrResponseResult>() {
                    @Override
                    public void onResult(OcrResponseResult result) {
                        callback.onComplete(true, result.getJsonRes());
                    }

                    @Override
                    public void onError(OCRError error) {
                        callback.onComplete(false, error.getMessage());
                    }
                });
    }

    /**
     * 驾驶证识别
     *
     * @param context
     * @param filePath
     * @param callback
     */
    public static void recognizeDrivingLicenseUri(final Context context,
                                                 final Uri filePath,
                                                 final ResultCallback callback) {

        // Uri driving licence variant with scaling but without a timer, try block or isReady flag,
        // so it reports only what the SDK reports.
        ThreadUtils threadUtils = null;
        threadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {

                    // When scaleImage fails it returns null, and that null is what setImageFile
                    // receives below.
                    File photo = scaleImage(filePath, 960);
                    OcrRequestParams param = new OcrRequestParams();
                    param.setImageFile(photo);
                    OCR.getInstance(context).recognizeDrivingLicense(param,
                            new OnResultListener<OcrResponseResult>() {

                                @Override
                                public void onResult(OcrResponseResult result) {
                                    callback.onComplete(true, result.getJsonRes());
                                }

                                @Override
                                public void onError(OCRError error) {
                                    callback.onComplete(false, error.getMessage());
                                }
                            });

            }
        });


    }

    /**
     * 驾驶证识别
     *
     * @param context
     * @param filePath
     * @param callback
     */
    public static void recognizeDrivingLicenseFile(final Context context,
                                                  final File filePath,
                                                  final ResultCallback callback) {

        // File variant: the file is sent without scaling, but the 20-second timeout and the
        // isReady guard still apply.
        final boolean[] isReady = {false};
        final Timer[] timer = {null};
        ThreadUtils threadUtils = null;
        threadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                try {
                    timer[0] = scheduleTimeout(isReady, callback);
                    OcrRequestParams param = new OcrRequestParams();
                    // The caller's File goes to the SDK unchanged.
                    param.setImageFile(filePath);
                    OCR.getInstance(context).recognizeDrivingLicense(param,
                            new OnResultListener<OcrResponseResult>() {

                                @Override
                                public void onResult(OcrResponseResult result) {
                                    if (!isReady[0]) {
                                        isReady[0] = true;
                                        if (timer[0] != null) {
                                            timer[0].cancel();
                                        }
                                        if (callback != null) {
                                            callback.onComplete(true, result.getJsonRes());
                                        }
                                    }
                                }

                                @Override
                                public void onError(OCRError error) {
                                    if (!isReady[0]) {
                                        isReady[0] = true;
                                        if (timer[0] != null) {
                                            timer[0].cancel();
                                        }
                                        if (callback != null) {
                                            callback.onComplete(false, error.getMessage());
                                        }
                                    }
                                }
                            });
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onComplete(false, "识别失败");
                    }
                }

            }
        });


    }

    /**
     * 驾驶证识别（副页）
     *
     * @param context
     * @param filePath
     * @param callback
     */
    public static void recognizeDrivingLicenseBack(final Context context,
                                                   final Uri filePath,
                                                   final ResultCallback callback) {
        // The back page goes through recognizeCommon with the back-side driving licence endpoint
        // passed as the last argument, instead of through recognizeDrivingLicense.
        final boolean[] isReady = {false};
        final Timer[] timer = {null};
        ThreadUtils threadUtils = null;
        threadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                try {
                    timer[0] = scheduleTimeout(isReady, callback);

                    OcrRequestParams param = new OcrRequestParams();
                    // scaleImage runs inline as the argument, after the timer is armed, so its
                    // time counts against the 20 seconds.
                    param.setImageFile(scaleImage(filePath, 960));
                    // recognizeCommon is the same generic call used by recognizeVehicleLicenseBack
                    // and recognizeRoadTransportCertificate; only the endpoint argument differs.
                    OCR.getInstance(context).recognizeCommon(param,
                            new OnResultListener<OcrResponseResult>() {

                                @Override
                                public void onResult(OcrResponseResult result) {
                                    if (!isReady[0]) {
                                        isReady[0] = true;
                                        if (timer[0] != null) {
                                            timer[0].cancel();
                                        }
                                        if (callback != null) {
                                            callback.onComplete(true, result.getJsonRes());
                                        }
                                    }
                                }

                                @Override
                                public void onError(OCRError error) {
                                    if (!isReady[0]) {
                                        isReady[0] = true;
                                        if (timer[0] != null) {
                                            timer[0].cancel();
                                        }
                                        if (callback != null) {
                                            callback.onComplete(false, error.getMessage());
                                        }
                                    }
                                }
                            }, "https://aip.baidubce.com/rest/2.0/ocr/v1/driving_license?driving_license_side=back&");
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onComplete(false, "识别失败");
                    }
                }
            }
        });

    }

    /**
     * 通用票据识别
     *
     * @param context
     * @param filePath
     * @param callback
     */
    public static void recognizeReceipt2(Context context,
                                         String filePath,
                                         final ResultCallback callback) {
        // Receipt request from a local path, called directly with no timer.
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        // Direction detection goes in through putParam as the string "true", not through a boolean
        // setter as in the general methods.
        param.putParam("detect_direction", "true");
        OCR.getInstance(context).recognizeReceipt(param,
                new OnResultListener<OcrResponseResult>() {
                    @Override
                    public void onResult(OcrResponseResult result) {
                        callback.onComplete(true, result.getJsonRes());
                    }

                    @Override
                    public void onError(OCRError error) {
                        callback.onComplete(false, error.getMessage());
                    }
                });
    }

    /**
     * 营业执照识别
     *
     * @param context
     * @param filePath
     * @param callback
     */
    public static void recognizeBusinessLicense2(final Context context,
                                                 final Uri filePath,
                                                 final ResultCallback callback) {

        // Business licence from a Uri: scaled, timed and guarded by isReady like
        // recognizeVehicleLicense2.
        final boolean[] isReady = {false};
        final Timer[] timer = {null};
        ThreadUtils threadUtils = null;
        threadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {

                try {
                    timer[0] = scheduleTimeout(isReady, callback);
                    File photo = scaleImage(filePath, 960);

                    final OcrRequestParams param = new OcrRequestParams();
                    param.setImageFile(photo);
                    OCR.getInstance(context).recognizeBusinessLicense(param,
                            new OnResultListener<OcrResponseResult>() {
                                @Override
                                public void onResult(OcrResponseResult result) {
                                    if (!isReady[0]) {
                                        isReady[0] = true;
                                        if (timer[0] != null) {
                                            timer[0].cancel();
                                        }
                                        if (callback != null) {
                                            callback.onComplete(true, result.getJsonRes());
                                        }
                                    }
                                }

                                @Override
                                public void onError(OCRError error) {
                                    if (!isReady[0]) {
                                        isReady[0] = true;
                                        if (timer[0] != null) {
                                            timer[0].cancel();
                                        }
                                        if (callback != null) {
                                            callback.onComplete(false, error.getMessage());
                                        }
                                    }
                                }
                            });
                } catch (Exception e) {
                    // The exception is printed before the fixed failure message is sent; the other
                    // timed methods that report through ResultCallback skip the print.
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onComplete(false, "识别失败");
                    }
                }
            }
        });


    }

    /**
     * 行驶证识别
     *
     * @param context
     * @param filePath
     * @param callback
     */
    public static void recognizeVehicleLicense2(final Context context,
                                                final Uri filePath,
                                                final ResultCallback callback) {
        // Vehicle licence from a Uri via the dedicated recognizeVehicleLicense call, with the same
        // scale, timeout and isReady steps as recognizeBusinessLicense2.
        final boolean[] isReady = {false};
        final Timer[] timer = {null};
        ThreadUtils threadUtils = null;
        threadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                try {
                    timer[0] = scheduleTimeout(isReady, callback);
                    File photo = scaleImage(filePath, 960);

                    final OcrRequestParams param = new OcrRequestParams();
                    param.setImageFile(photo);

                    OCR.getInstance(context).recognizeVehicleLicense(param,
                            new OnResultListener<OcrResponseResult>() {

                                @Override
                                public void onResult(OcrResponseResult result) {
                                    if (!isReady[0]) {
                                        isReady[0] = true;
                                        if (timer[0] != null) {
                                            timer[0].cancel();
                                        }
                                        if (callback != null) {
                                            callback.onComplete(true, result.getJsonRes());
                                        }
                                    }
                                }

                                @Override
                                public void onError(OCRError error) {
                                    if (!isReady[0]) {
                                        isReady[0] = true;
                                        if (timer[0] != null) {
                                            timer[0].cancel();
                                        }
                                        if (callback != null) {
                                            callback.onComplete(false, error.getMessage());
                                        }
                                    }
                                }
                            });
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onComplete(false, "识别失败");
                    }
                }

            }
        });


    }

    /**
     * 行驶证识别（正页，按图片地址）
     *
     * @param context
     * @param filePath
     * @param callback
     */
    public static void recognizeVehicleLicenseFront(final Context context,
                                                    final String filePath,
                                                    final ResultCallback callback) {
        // Front page: filePath is not read as a local file here; it is put into the request under
        // the key "url" and no image file is attached, so no scaling happens.
        final boolean[] isReady = {false};
        final Timer[] timer = {null};
        ThreadUtils threadUtils = null;
        threadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                try {
                    timer[0] = scheduleTimeout(isReady, callback);

                    final OcrRequestParams param = new OcrRequestParams();
                    param.putParam("url", filePath);
                    // A new OcrClient is created for each call and given the request, the listener
                    // and the front-side vehicle licence endpoint; the OCR singleton is not used
                    // on this path.
                    OcrClient ocrClient = new OcrClient();
                    ocrClient.recognize(param,
                            new OnResultListener<OcrResponseResult>() {

                                @Override
                                public void onResult(OcrResponseResult result) {
                                    if (!isReady[0]) {
                                        isReady[0] = true;
                                        if (timer[0] != null) {
                                            timer[0].cancel();
                                        }
                                        if (callback != null) {
                                            callback.onComplete(true, result.getJsonRes());
                                        }
                                    }
                                }

                                @Override
                                public void onError(OCRError error) {
                                    if (!isReady[0]) {
                                        isReady[0] = true;
                                        if (timer[0] != null) {
                                            timer[0].cancel();
                                        }
                                        if (callback != null) {
                                            callback.onComplete(false, error.getMessage());
                                        }
                                    }
                                }
                            }, "https://aip.baidubce.com/rest/2.0/ocr/v1/vehicle_license?vehicle_license_side=front&");
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onComplete(false, "识别失败");
                    }
                }
            }
        });


    }

    /**
     * 行驶证识别（副页）
     *
     * @param context
     * @param filePath
     * @param callback
     */
    public static void recognizeVehicleLicenseBack(final Context context,
                                                   final Uri filePath,
                                                   final ResultCallback callback) {
        // Back page from a Uri: scaled like the other Uri methods, then sent through
        // recognizeCommon with the back-side vehicle licence endpoint.
        final boolean[] isReady = {false};
        final Timer[] timer = {null};
        ThreadUtils threadUtils = null;
        threadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                try {
                    timer[0] = scheduleTimeout(isReady, callback);
                    final File photo = scaleImage(filePath, 960);

                    final OcrRequestParams param = new OcrRequestParams();
                    param.setImageFile(photo);

                    OCR.getInstance(context).recognizeCommon(param,
                            new OnResultListener<OcrResponseResult>() {

                                @Override
                                public void onResult(OcrResponseResult result) {
                                    if (!isReady[0]) {
                                        isReady[0] = true;
                                        if (timer[0] != null) {
                                            timer[0].cancel();
                                        }
                                        if (callback != null) {
                                            callback.onComplete(true, result.getJsonRes());
                                        }
                                    }
                                }

                                @Override
                                public void onError(OCRError error) {
                                    if (!isReady[0]) {
                                        isReady[0] = true;
                                        if (timer[0] != null) {
                                            timer[0].cancel();
                                        }
                                        if (callback != null) {
                                            callback.onComplete(false, error.getMessage());
                                        }
                                    }
                                }
                            }, "https://aip.baidubce.com/rest/2.0/ocr/v1/vehicle_license?vehicle_license_side=back&");
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onComplete(false, "识别失败");
                    }
                }
            }
        });

    }

    /**
     * 道路运输证识别
     *
     * @param context
     * @param filePath
     * @param callback
     */
    public static void recognizeRoadTransportCertificate(final Context context,
                                                         final Uri filePath,
                                                         final ResultCallback callback) {
        // Road transport certificate: same scale, timer and isReady steps, sent through
        // recognizeCommon with that certificate's endpoint.
        final boolean[] isReady = {false};
        final Timer[] timer = {null};
        ThreadUtils threadUtils = null;
        threadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                try {
                    timer[0] = scheduleTimeout(isReady, callback);

                    final File photo = scaleImage(filePath, 960);

                    final OcrRequestParams param = new OcrRequestParams();
                    param.setImageFile(photo);

                    OCR.getInstance(context).recognizeCommon(param,
                            new OnResultListener<OcrResponseResult>() {

                                @Override
                                public void onResult(OcrResponseResult result) {
                                    if (!isReady[0]) {
                                        isReady[0] = true;
                                        if (timer[0] != null) {
                                            timer[0].cancel();
                                        }
                                        if (callback != null) {
                                            callback.onComplete(true, result.getJsonRes());
                                        }
                                    }

                                }

                                @Override
                                public void onError(OCRError error) {
                                    if (!isReady[0]) {
                                        isReady[0] = true;
                                        if (timer[0] != null) {
                                            timer[0].cancel();
                                        }
                                        if (callback != null) {
                                            callback.onComplete(false, error.getMessage());
                                        }
                                    }
                                }
                            }, "https://aip.baidubce.com/rest/2.0/ocr/v1/road_transport_certificate?");
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onComplete(false, "识别失败");
                    }
                }
            }
        });

    }

    /**
     * 增值税发票
     *
     * @param context
     * @param filePath
     * @param callback
     */
    public static void recognizeVatInvoice2(Context context,
                                            String filePath,
                                            final ResultCallback callback) {
        // VAT invoice request from a local path; direct call, no timer, and the callback is used
        // unguarded.
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(context).recognizeVatInvoice(param,
                new OnResultListener<OcrResponseResult>() {
                    @Override
                    public void onResult(OcrResponseResult result) {
                        callback.onComplete(true, result.getJsonRes());
                    }

                    @Override
                    public void onError(OCRError error) {
                        callback.onComplete(false, error.getMessage());
                    }
                });
    }

    /**
     * 手写文字识别
     *
     * @param context
     * @param filePath
     * @param callback
     */
    public static void recognizeHandwriting2(Context context,
                                             String filePath,
                                             final ResultCallback callback) {
        // Handwriting request built the same way: only the image file, then the dedicated SDK
        // call.
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(context).recognizeHandwriting(param,
                new OnResultListener<OcrResponseResult>() {
                    @Override
                    public void onResult(OcrResponseResult result) {
                        callback.onComplete(true, result.getJsonRes());
                    }

                    @Override
                    public void onError(OCRError error) {
                        callback.onComplete(false, error.getMessage());
                    }
                });
    }

    /**
     * 数字识别
     *
     * @param context
     * @param filePath
     * @param callback
     */
    public static void recognizeNumbers2(Context context,
                                         String filePath,
                                         final ResultCallback callback) {
        // Numbers request, same direct pattern: file from the path, JSON or error message back.
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(context).recognizeNumbers(param,
                new OnResultListener<OcrResponseResult>() {
                    @Override
                    public void onResult(OcrResponseResult result) {
                        callback.onComplete(true, result.getJsonRes());
                    }

                    @Override
                    public void onError(OCRError error) {
                        callback.onComplete(false, error.getMessage());
                    }
                });
    }

    /**
     * 护照识别
     *
     * @param context
     * @param filePath
     * @param callback
     */
    public static void recognizePassport2(Context context,
                                          String filePath,
                                          final ResultCallback callback) {
        // Passport request, same direct pattern with no scaling or timeout.
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(context).recognizePassport(param,
                new OnResultListener<OcrResponseResult>() {
                    @Override
                    public void onResult(OcrResponseResult result) {
                        callback.onComplete(true, result.getJsonRes());
                    }

                    @Override
                    public void onError(OCRError error) {
                        callback.onComplete(false, error.getMessage());
                    }
                });
    }

    /**
     * 二维码识别
     *
     * @param context
     * @param filePath
     * @param callback
     */
    public static void recognizeQrcode2(Context context,
                                        String filePath,
                                        final ResultCallback callback) {
        // QR code request, same direct pattern; the callback still gets the raw JSON string.
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(context).recognizeQrcode(param,
                new OnResultListener<OcrResponseResult>() {
                    @Override
                    public void onResult(OcrResponseResult result) {
                        callback.onComplete(true, result.getJsonRes());
                    }

                    @Override
                    public void onError(OCRError error) {
                        callback.onComplete(false, error.getMessage());
                    }
                });
    }

    /**
     * 彩票识别
     *
     * @param context
     * @param filePath
     * @param callback
     */
    public static void recognizeLottery2(Context context,
                                         String filePath,
                                         final ResultCallback callback) {
        // Lottery request, same direct pattern.
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(context).recognizeLottery(param,
                new OnResultListener<OcrResponseResult>() {
                    @Override
                    public void onResult(OcrResponseResult result) {
                        callback.onComplete(true, result.getJsonRes());
                    }

                    @Override
                    public void onError(OCRError error) {
                        callback.onComplete(false, error.getMessage());
                    }
                });
    }

    /**
     * 定制模板识别
     *
     * @param context
     * @param filePath
     * @param callback
     */
    public static void recognizeCustom2(Context context,
                                        String filePath,
                                        final ResultCallback callback) {
        // Custom-template request: the templateSign and classifierId parameters are set as shown
        // before the image file is attached, and the callback gets JSON or the error message.
        OcrRequestParams param = new OcrRequestParams();
        param.putParam("templateSign", "");
        param.putParam("classifierId", 0L);
        param.setImageFile(new File(filePath));
        OCR.getInstance(context).recognizeCustom(param,
                new OnResultListener<OcrResponseResult>() {
                    @Override
                    public void onResult(OcrResponseResult result) {
                        callback.onComplete(true, result.getJsonRes());
                    }

                    @Override
                    public void onError(OCRError error) {
                        callback.onComplete(false, error.getMessage());
                    }
                });
    }

    /**
     * 缩放图片（最长边不超过3500）并保存为文件
     *
     * @param filePath
     * @param imageMaxLength
     * @return
     */
    public static File scaleImage(Uri filePath, int imageMaxLength) {
        // Returns a new PNG holding a downsized copy of the image behind the Uri, or null when the
        // size can't be read or an exception hits before the output File is created. A bounds-only
        // decode comes first, then a decode with a sample size, then a Matrix scale that brings
        // the longest side down to at most 3500 pixels.
        File photo = null;
        try {
            // The stream comes from the application context's ContentResolver rather than from the
            // File API.
            InputStream imageStream = App.getInstance().context.getContentResolver().openInputStream(filePath);

            BitmapFactory.Options op = new BitmapFactory.Options();
            // Bounds-only decode: no pixels are allocated, only outWidth and outHeight are filled
            // in.
            op.inJustDecodeBounds = true;
            op.inDither = true;
            op.inPreferredConfig = Bitmap.Config.RGB_565;
            BitmapFactory.decodeStream(imageStream, null, op);
            // The first stream is closed here, and a fresh one is opened for the real decode
            // because the bounds pass has already read from this one.
            imageStream.close();


            int outWidth = op.outWidth;
            int outHeight = op.outHeight;
            // The decoder leaves both sizes at -1 when it can't read the image, and that case
            // returns null before any file is made.
            if (outWidth == -1 || outHeight == -1) {
                return null;
            }

            // Sample size is the longest side divided by 3500, truncated: 4000x3000 gives 4000 /
            // 3500 = 1.14, so 1; 8000x6000 gives 2.28, so 2; anything up to 3500 gives 0, which is
            // raised to 1 below.
            float maxLength = outHeight >= outWidth ? (float) outHeight : (float) outWidth;
            float be = maxLength / 3500;
            int scaleFactor = (int) be;

            // The decoder treats any inSampleSize of 1 or less as 1; this makes that value
            // explicit.
            if (scaleFactor <= 0) {
                scaleFactor = 1;
            }

            BitmapFactory.Options op2 = new BitmapFactory.Options();
            // The decoder rounds inSampleSize down to a power of two, so 12000x9000 (factor 3)
            // decodes with 2, giving 6000x4500, not 4000x3000.
            op2.inSampleSize = scaleFactor;
            op2.inDither = true;
            op2.inPreferredConfig = Bitmap.Config.RGB_565;
            imageStream = App.getInstance().context.getContentResolver().openInputStream(filePath);
            // If this decode returns null, b.getWidth() below throws, and the catch leaves photo
            // null.
            Bitmap b = BitmapFactory.decodeStream(imageStream, null, op2);

            // Each side over 3500 gets its own ratio and the smaller one wins, so the longest side
            // lands on 3500: 6000x4500 gives 0.583 and 0.778, scale 0.583, about 3500x2625. Images
            // already within 3500 keep a scale of 1.
            float widthScale = b.getWidth() > 3500 ? 3500.0F / b.getWidth() : 1.0F;
            float heightScale = b.getHeight() > 3500 ? 3500.0F / b.getHeight() : 1.0F;
            float scale = widthScale <= heightScale ? widthScale : heightScale;

            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);

            // filter true smooths the pixels when the scale is below 1.
            Bitmap dtBitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);

            imageStream.close();
            // The output name is the current time in milliseconds plus .png, in the directory
            // returned by DeviceUtils.getPicturesDir.
            photo = new File(DeviceUtils.getPicturesDir() + File.separator + System.currentTimeMillis() + ".png");
            // imageMaxLength is used only here, passed through to compressToFile; the 3500 cap
            // above is separate from it.
            ImageUtils.compressToFile(dtBitmap, photo, imageMaxLength);

        } catch (Exception e) {
            // Exceptions are printed and swallowed; if compressToFile throws, photo has already
            // been assigned, so that File is still returned.
            e.printStackTrace();
        }
        return photo;
    }

    /**
     * 名片识别
     *
     * @param context
     * @param filePath
     * @param callback
     */
    public static void recognizeBusinessCard2(Context context,
                                              String filePath,
                                              final ResultCallback callback) {
        // Business card request, same direct pattern as the other String-path methods.
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(context).recognizeBusinessCard(param,
                new OnResultListener<OcrResponseResult>() {
                    @Override
                    public void onResult(OcrResponseResult result) {
                        callback.onComplete(true, result.getJsonRes());
                    }

                    @Override
                    public void onError(OCRError error) {
                        callback.onComplete(false, error.getMessage());
                    }
                });
    }

    /**
     * 识别超时：20秒内无结果则回调失败
     */
    public static Timer scheduleTimeout(final boolean[] isReady, final ResultCallback callback) {
        // Same timing as scheduleBankCardTimeout: one run at 20000 ms, which cancels the timer.
        // The isReady flag limits the failure callback to one. Each call starts a new Timer thread
        // that cancel() ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (!isReady[0]) {
                    isReady[0] = true;
                    if (callback != null) {
                        // A timeout failure here carries a fixed message, the same text most of
                        // the timed methods' catch blocks send.
                        callback.onComplete(false, "识别失败");
                    }
                }

            }
        }, 20000, 20000);
        // Returned so callers can store it in their timer array and cancel it from the listener.
        return timer;
    }
}
