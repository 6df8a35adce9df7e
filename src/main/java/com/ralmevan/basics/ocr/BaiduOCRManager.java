/*
 * Wraps the Baidu OCR SDK. It gets an access token, sends images for many kinds of recognition,
 * and reports each outcome to a listener as a success flag plus the service's JSON text; bank
 * cards are the exception and report the parsed result object. Methods taking a String path build
 * the request and call the SDK on the caller's thread. Methods taking a Uri first shrink the image
 * with compressImage, inside a Runnable handed to ThreadUtils.openSonThread. Most Runnable-based
 * methods also start a 20-second Timer from getTimer or getBankTimer and share a one-element
 * boolean array with it, so the first of result, error or timeout to claim the flag is reported
 * and later ones are dropped. initAccessToken records success in a static flag, and onDestroy
 * releases the SDK and clears that flag.
 */
package com.ralmevan.basics.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;

import app.App;
import com.ralmevan.basics.utils.file.FileUtil;
import com.ralmevan.basics.utils.file.photo.ProjectPhotoUtils;
import com.ralmevan.basics.utils.hint.LogUtils;
import app.util.thread.ThreadUtils;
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
 * Has only static members. The one piece of state shared across calls is the token flag; each
 * recognition call creates its own callback flag and, where used, its own timer.
 */
public class BaiduOCRManager {

    //获取了token 之后就不再获取了
    private static boolean hasGotToken = false;

    /**
     * 初始化token
     */
    public static void initAccessToken() {
        // The token is requested only until one call succeeds. A failed request leaves the flag
        // false, so the next call tries again. onDestroy resets the flag, so after release this
        // method requests a new token.
        if (!hasGotToken) {
            // The SDK instance and the token request both use the application context held by App,
            // not a context passed in by a caller.
            OCR.getInstance(App.getInstance().application).initAccessToken(new OnResultListener<AccessToken>() {
                @Override
                public void onResult(AccessToken accessToken) {
                    String token = accessToken.getAccessToken();
                    // The flag changes only here, so two calls made before the first success both
                    // send a token request.
                    hasGotToken = true;
                }

                @Override
                public void onError(OCRError error) {
                    // A failed token request is only printed and logged. No listener is told, and
                    // the flag stays false.
                    error.printStackTrace();
                    LogUtils.showE("百度OCR", "初始化百度ocr失败");
                }
            }, App.getInstance().application);
        }
    }

    /**
     * onDestroy 调用
     */
    public static void onDestroy() {
        // 释放内存资源
        OCR.getInstance(App.getInstance().application).release();
        // The flag is cleared after release, so the next initAccessToken sends a new request
        // instead of skipping on a flag set for the released instance.
        hasGotToken = false;
    }

    /**
     * 身份证识别
     *
     * @param imgType IDCardParams.ID_CARD_SIDE_FRONT;
     *              IDCardParams.ID_CARD_SIDE_BACK;
     */
    public static void recIDCard(final Context ctx,
                                 String imgType,
                                 final Uri imageUri,
                                 final ServiceListener listener) {
        // The side is copied into a final local so the Runnable can read it. The doc comment names
        // the two IDCardParams constants this expects.
        final String idCardSide = imgType;
        // A one-element array, because the anonymous listener and the TimerTask may only capture
        // effectively final locals but must flip the same flag. Whichever of result, error or
        // timeout sets it first is the only outcome passed to listener.
        final boolean[] isCallback = new boolean[]{false};
        // Compression, the SDK call and the looper all run inside this Runnable, so this method
        // returns at once and the outcome reaches the caller only through listener.
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                // The timer starts before compression, so the 20-second limit also covers
                // decoding, scaling and saving the image.
                final Timer timer = getTimer(isCallback, listener);
                try {
                    // Produces a new PNG whose longer side is at most 3500 pixels; see
                    // compressImage. The result is null when the Uri cannot be decoded.
                    File file = compressImage(imageUri, 960);
                    IDCardParams param = new IDCardParams();
                    param.setImageFile(file);
                    // 设置身份证正反面
                    param.setIdCardSide(idCardSide);
                    // 设置方向检测
                    param.setDetectDirection(true);
                    // 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长。 不设置则默认值为20
                    param.setImageQuality(20);
                    // Gives this worker thread a message queue before the SDK call; Looper.loop
                    // then keeps the thread servicing that queue until an SDK callback quits it,
                    // so loop must stay the last step of the try block.
                    Looper.prepare();
                    // Captured before the request so that both callbacks quit this thread's
                    // looper, whichever thread the SDK calls them on.
                    final Looper looper = Looper.myLooper();
                    OCR.getInstance(ctx).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
                        @Override
                        public void onResult(IDCardResult result) {
                            // Quit comes first in both callbacks, even for a null result, so the
                            // Runnable leaves Looper.loop as soon as the service answers.
                            looper.quit();
                            // A null result is neither reported nor marked. The flag stays false,
                            // and the timer reports failure when its 20 seconds end.
                            if (result != null) {
                                if (!isCallback[0]) {
                                    isCallback[0] = true;
                                    // Cancelling here stops the Timer thread, so no timeout report
                                    // can follow this result.
                                    if (timer != null) {
                                        timer.cancel();
                                    }
                                    if (listener != null) {
                                        // The listener receives the raw JSON reply text, not
                                        // parsed fields. Parsing is left to the caller.
                                        listener.onResult(true, result.getJsonRes());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(OCRError error) {
                            // Quits the looper even when the timeout has already reported, so the
                            // thread never stays in the loop after the service answers.
                            looper.quit();
                            if (!isCallback[0]) {
                                isCallback[0] = true;
                                if (timer != null) {
                                    timer.cancel();
                                }
                                if (listener != null) {
                                    // On error the SDK's message becomes msg, and the flag shuts
                                    // out the timer's later report.
                                    listener.onResult(false, error.getMessage());
                                }
                            }
                        }
                    });
                    Looper.loop();
                } catch (Exception e) {
                    // Reached when compression or request setup throws. The timer is cancelled and
                    // failure is reported with the fixed failure text.
                    if (timer != null) {
                        timer.cancel();
                    }
                    listener.onResult(false, "识别失败");
                }
            }
        });
    }

//    通用文字识别（标准版），用户向OCR服务请求识别其中的文字，在绝大部分场景下推荐使用通用印刷体识别，用户无需指定模板，并支持识别多场景，多语言。提供多种可选的相关功能，如：生僻字识别功能，位置信息功能，朝向识别功能等。
    public static void recGeneral(Context ctx,String filePath,
                                          final ServiceListener listener) {

        // Runs on the caller's thread with no timer and no compression, so the file is sent as it
        // is on disk. Both callbacks call listener without a null check, so listener must not be
        // null.
        GeneralParams param = new GeneralParams();
        param.setDetectDirection(true);
        param.setVertexesLocation(true);
        // 设置识别粒度
        param.setRecognizeGranularity("small");

        // new File does not check that the path exists or is readable.
        param.setImageFile(new File(filePath));
        // 调用通用文字识别服务
        OCR.getInstance(ctx).recognizeGeneral(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                StringBuilder sb = new StringBuilder();
                for (WordSimple wordSimple : result.getWordList()) {
                    Word word = (Word) wordSimple;
                    sb.append(word.getWords());
                    sb.append("\n");
                }
                // Success passes the full JSON reply from getJsonRes.
                listener.onResult(true,result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                // Failure passes the SDK's error message.
                listener.onResult(false, error.getMessage());

            }
        });
    }


//    通用文字识别（高精度版），用户向OCR服务请求识别其中的文字，相比标准版该接口识别精度更高，支持生僻字识别，支持位置及朝向信息，支持国内35种语言的识别。
    public static void recAccurate(Context ctx,String filePath,
                                          final ServiceListener listener) {

        // Uses the same options as recGeneral (orientation detection, vertex locations, small
        // granularity) but sends them through recognizeAccurate.
        GeneralParams param = new GeneralParams();
        param.setDetectDirection(true);
        param.setVertexesLocation(true);
        param.setRecognizeGranularity("small");
        param.setImageFile(new File(filePath));
        // 调用通用文字识别服务
        OCR.getInstance(ctx).recognizeAccurate(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                StringBuilder sb = new StringBuilder();
                for (WordSimple wordSimple : result.getWordList()) {
                    Word word = (Word) wordSimple;
                    sb.append(word.getWords());
                    sb.append("\n");
                }
                // As in recGeneral, only the JSON reply from getJsonRes reaches the listener.
                listener.onResult(true,result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(false, error.getMessage());

            }
        });
    }


    // 识别accurateBasic
    public static void recAccurateBasic(final Context ctx,
                                        final File filePath,
                                        final ServiceListener listener){
        // Runs inside the Runnable given to ThreadUtils.openSonThread, but without a timer or
        // shared flag. The listener therefore hears only what the SDK callbacks report.
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                try {
                    GeneralParams param = new GeneralParams();
                    param.setDetectDirection(true);
                    param.setVertexesLocation(true);
                    param.setRecognizeGranularity("small");

                    // The File is sent exactly as passed; the Uri overload below compresses first.
                    param.setImageFile(filePath);
                    // 调用通用文字识别服务
                    OCR.getInstance(ctx).recognizeAccurateBasic(param, new OnResultListener<GeneralResult>() {
                        @Override
                        public void onResult(GeneralResult result) {
                            StringBuilder sb = new StringBuilder();
                            for (WordSimple wordSimple : result.getWordList()) {
                                sb.append(wordSimple.getWords());
                                sb.append("\n");
                            }
                            // Success passes the JSON reply text, as in the path-based methods.
                            listener.onResult(true, result.getJsonRes());
                        }

                        @Override
                        public void onError(OCRError error) {
                            listener.onResult(false, error.getMessage());
                        }
                    });
                }catch (Exception e){

                }
            }
        });
    }

    // 识别accurateBasic
    public static void recAccurateBasic(final Context ctx,
                                        final Uri uri,
                                        final ServiceListener listener){
        // Unlike the File overload, this one compresses the image and races the SDK callbacks
        // against a 20-second timer through the shared flag.
        final boolean[] isCallback = new boolean[]{false};
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The timer is created inside the try, before compression, so it also covers
                    // compressImage.
                    final Timer timer = getTimer(isCallback, listener);
                    // Compresses with the same 960 argument used by every Uri-based recognizer
                    // here.
                    File file = compressImage(uri, 960);

                    GeneralParams param = new GeneralParams();
                    param.setDetectDirection(true);
                    param.setVertexesLocation(true);
                    param.setRecognizeGranularity("small");

                    param.setImageFile(file);
                    // 调用通用文字识别服务
                    OCR.getInstance(ctx).recognizeAccurateBasic(param, new OnResultListener<GeneralResult>() {
                        @Override
                        public void onResult(GeneralResult result) {
                            // Checked before anything else, so a result that arrives after the
                            // timeout has already reported failure is dropped.
                            if (!isCallback[0]) {
                                isCallback[0] = true;
                                if (timer != null) {
                                    timer.cancel();
                                }
                                if (listener != null) {
                                    listener.onResult(true, result.getJsonRes());
                                }
                            }
                        }

                        @Override
                        public void onError(OCRError error) {
                            // Error and result use the same guard, so at most one of them reaches
                            // listener.
                            if (!isCallback[0]) {
                                isCallback[0] = true;
                                if (timer != null) {
                                    timer.cancel();
                                }
                                if (listener != null) {
                                    listener.onResult(false, error.getMessage());
                                }
                            }
                        }
                    });
                }catch (Exception e){
                    // Covers exceptions thrown while building or sending the request, and reports
                    // failure with a fixed text.
                    if (listener!=null){
                        listener.onResult(false,"失败失败");
                    }
                }

            }
        });

    }

    //    通用文字识别（基础版），用户向OCR服务请求识别其中的文字。
    public static void recGeneralBasic(Context ctx,String filePath,
                                          final ServiceListener listener) {
        GeneralBasicParams param = new GeneralBasicParams();
        param.setDetectDirection(true);
        param.setImageFile(new File(filePath));

        // 调用通用文字识别服务
        OCR.getInstance(ctx).recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                StringBuilder sb = new StringBuilder();
                for (WordSimple wordSimple : result.getWordList()) {
                    sb.append(wordSimple.getWords());
                    sb.append("\n");
                }
                listener.onResult(true,result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(false, error.getMessage());

            }
        });
    }

//    通用文字识别（含生僻字版），用户向OCR服务请求识别其中的文字，在标准版的基础上，加强了生僻字识别功能。
    public static void recGeneralEnhanced(Context ctx,String filePath,
                                          final ServiceListener listener){
        GeneralBasicParams param = new GeneralBasicParams();
        param.setDetectDirection(true);
        param.setImageFile(new File(filePath));

        // 调用通用文字识别服务
        OCR.getInstance(ctx).recognizeGeneralEnhanced(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                StringBuilder sb = new StringBuilder();
                for (WordSimple wordSimple : result.getWordList()) {
                    WordSimple word = wordSimple;
                    sb.append(word.getWords());
                    sb.append("\n");
                }
                listener.onResult(true,result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(false, error.getMessage());

            }
        });
    }

//    网络图片文字识别，用户向OCR服务请求识别其中的文字，在绝大部分场景下推荐使用通用印刷体识别，用户无需指定模板，有较高的识别精度。提供多种可选的相关功能，如：语种设定，位置和概率，识别准确率等。
    public static void recWebimage(Context ctx,String filePath,
                                       final ServiceListener listener){
        GeneralBasicParams param = new GeneralBasicParams();
        param.setDetectDirection(true);
        param.setImageFile(new File(filePath));

        // 调用网络图片文字识别服务
        OCR.getInstance(ctx).recognizeWebimage(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                StringBuilder sb = new StringBuilder();
                for (WordSimple wordSimple : result.getWordList()) {
                    WordSimple word = wordSimple;
                    sb.append(word.getWords());
                    sb.append("\n");
                }
                listener.onResult(true,result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(false, error.getMessage());

            }
        });
    }


//    银行卡识别：识别银行卡卡号、卡类型。
    public static void recBankCard(final Context ctx,
                                   final Uri uri,
                                   final ServiceBankListener listener){
        // Same pattern as the Uri recognizers, except the outcome goes to a ServiceBankListener as
        // the parsed BankCardResult, with null on every failure path.
        final boolean[] isCallback = new boolean[]{false};
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // getBankTimer is used instead of getTimer because the listener type differs.
                    // A timeout arrives as false with a null result.
                    final Timer timer = getBankTimer(isCallback, listener);
                    File file = compressImage(uri, 960);


                    BankCardParams param = new BankCardParams();
                    // Only the image is set. No side, orientation or quality options are added for
                    // bank cards.
                    param.setImageFile(file);

                    OCR.getInstance(ctx).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
                        @Override
                        public void onResult(BankCardResult result) {
                            if (!isCallback[0]) {
                                isCallback[0] = true;
                                if (timer != null) {
                                    timer.cancel();
                                }
                                if (listener != null) {
                                    // Passes the result object itself rather than its JSON text.
                                    listener.onResult(true, result);
                                }
                            }
                        }

                        @Override
                        public void onError(OCRError error) {
                            if (!isCallback[0]) {
                                isCallback[0] = true;
                                if (timer != null) {
                                    timer.cancel();
                                }
                                if (listener != null) {
                                    // The SDK error detail is not passed on. Failure is signalled
                                    // only by false and a null result.
                                    listener.onResult(false, null);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // Exceptions before the request is sent are printed and then reported as
                    // failure with a null result.
                    e.printStackTrace();
                    listener.onResult(false,null);
                }
            }
        });
    }


//    车辆识别（行驶证，含网络图片来源），识别车牌号、发(初)证日期、车辆型号等。
    public static void recVehicleLicenseUrl(final Context ctx,
                                            final String url,
                                            final ServiceListener listener) {
        // Sends a web address in place of image bytes, so nothing is compressed. The request goes
        // through ProjectOcr rather than the OCR singleton.
        final boolean[] isCallback = new boolean[]{false};
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {

                try {
                    final Timer timer = getTimer(isCallback, listener);
                    OcrRequestParams param = new OcrRequestParams();
                    // The address travels as a raw request parameter under the key url.
                    param.putParam("url",url);
                    ProjectOcr projectOcr = new ProjectOcr();
                    // The endpoint string passed as the last argument selects the vehicle-licence
                    // service for the front side. The callbacks follow the same first-wins rule.
                    projectOcr.recognizeCommon(param, new OnResultListener<OcrResponseResult>() {
                        @Override
                        public void onResult(OcrResponseResult result) {
                            if (!isCallback[0]) {
                                isCallback[0] = true;
                                if (timer != null) {
                                    timer.cancel();
                                }
                                if (listener != null) {
                                    // Success passes the JSON reply text.
                                    listener.onResult(true, result.getJsonRes());
                                }
                            }
                        }

                        @Override
                        public void onError(OCRError error) {
                            if (!isCallback[0]) {
                                isCallback[0] = true;
                                if (timer != null) {
                                    timer.cancel();
                                }
                                if (listener != null) {
                                    listener.onResult(false, error.getMessage());
                                }
                            }
                        }
                    },"https://aip.baidubce.com/rest/2.0/ocr/v1/vehicle_license?vehicle_license_side=front&");


                }catch (Exception e){
                    if (listener != null) {
                        listener.onResult(false, "识别失败");
                    }
                }


            }
        });
    }

// 车辆识别（行驶证），识别车牌号、发(初)证日期、车辆型号等。
    public static void recVehicleLicense(final Context ctx,
                                            final Uri uri,
                                            final ServiceListener listener) {
        // Compresses the image from the Uri and calls the SDK's dedicated vehicle-licence method.
        // No side is chosen here, unlike recVehicleLicenseBack.
        final boolean[] isCallback = new boolean[]{false};
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Timer timer = getTimer(isCallback, listener);
                    // The timer is already running, so slow compression counts against the 20
                    // seconds.
                    File file = compressImage(uri, 960);
                    OcrRequestParams param = new OcrRequestParams();
                    param.setImageFile(file);
                    OCR.getInstance(ctx).recognizeVehicleLicense(param, new OnResultListener<OcrResponseResult>() {
                        @Override
                        public void onResult(OcrResponseResult result) {
                            if (!isCallback[0]) {
                                isCallback[0] = true;
                                if (timer != null) {
                                    timer.cancel();
                                }
                                if (listener != null) {
                                    // Only the first outcome is passed on; the flag shuts out a
                                    // later timeout.
                                    listener.onResult(true, result.getJsonRes());
                                }
                            }
                        }

                        @Override
                        public void onError(OCRError error) {
                            if (!isCallback[0]) {
                                isCallback[0] = true;
                                if (timer != null) {
                                    timer.cancel();
                                }
                                if (listener != null) {
                                    listener.onResult(false, error.getMessage());
                                }
                            }
                        }
                    });
                }catch (Exception e){
                    if (listener != null) {
                        listener.onResult(false, "识别失败");
                    }
                }
            }
        });
    }

    // 车辆识别（行驶证 反面），识别车牌号、发(初)证日期、车辆型号等。
    public static void recVehicleLicenseBack(final Context ctx,
                                         final Uri uri,
                                         final ServiceListener listener) {
        // Same as recVehicleLicense, except the request goes through recognizeCommon, with an
        // endpoint string passed last that asks for the back side.
        final boolean[] isCallback = new boolean[]{false};
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {

                try {
                    final Timer timer = getTimer(isCallback, listener);
                    File file = compressImage(uri, 960);
                    OcrRequestParams param = new OcrRequestParams();
                    param.setImageFile(file);

                    // recognizeCommon takes the endpoint as its final argument, so the whole
                    // service choice lives in that string.
                    OCR.getInstance(ctx).recognizeCommon(param, new OnResultListener<OcrResponseResult>() {
                        @Override
                            public void onResult(OcrResponseResult result) {
                            if (!isCallback[0]) {
                                isCallback[0] = true;
                                if (timer != null) {
                                    timer.cancel();
                                }
                                if (listener != null) {
                                    listener.onResult(true, result.getJsonRes());
                                }
                            }
                                }

                                @Override
                                    public void onError(OCRError error) {
                            if (!isCallback[0]) {
                                isCallback[0] = true;
                                if (timer != null) {
                                    timer.cancel();
                                }
                                if (listener != null) {
                                    listener.onResult(false, error.getMessage());
                                }
                            }
                            }
                    },"https://aip.baidubce.com/rest/2.0/ocr/v1/vehicle_license?vehicle_license_side=back&");
                }catch (Exception e){
                    if (listener != null) {
                        listener.onResult(false, "识别失败");
                    }
                }
            }
        });
    }


//    车辆识别（驾驶证），识别证号、贴证照片、证件有效期等
    public static void recDrivingLicense(final Context ctx, final Uri uri,
                                         final ServiceListener listener) {
        // Runs without a timer, shared flag or try block, so the listener hears only from the SDK
        // callbacks. Both callbacks call listener without a null check.
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                // compressImage catches its own exceptions, so none reach this Runnable from
                // compression.
                File file = compressImage(uri, 960);
                OcrRequestParams param = new OcrRequestParams();
                param.setImageFile(file);
                // 调用驾驶证识别服务
                OCR.getInstance(ctx).recognizeDrivingLicense(param, new OnResultListener<OcrResponseResult>() {
                    @Override
                    public void onResult(OcrResponseResult result) {
                        listener.onResult(true, result.getJsonRes());
                    }

                    @Override
                    public void onError(OCRError error) {
                        listener.onResult(false, error.getMessage());
                    }
                });
            }
        });
    }


    // 车辆识别（驾驶证），识别证号、贴证照片、证件有效期等
    public static void recDrivingLicense(final Context ctx, final File file, final ServiceListener listener) {
        // Takes an already prepared File and sends it without compression, under the same
        // 20-second timer and flag as the Uri recognizers.
        final boolean[] isCallback = new boolean[]{false};
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Timer timer = getTimer(isCallback, listener);
                    OcrRequestParams param = new OcrRequestParams();
                    // The File is passed straight to the request. Its size and format are up to
                    // the caller.
                    param.setImageFile(file);
                    // 调用驾驶证识别服务
                    OCR.getInstance(ctx).recognizeDrivingLicense(param, new OnResultListener<OcrResponseResult>() {
                        @Override
                        public void onResult(OcrResponseResult result) {
                            if (!isCallback[0]) {
                                isCallback[0] = true;
                                if (timer != null) {
                                    timer.cancel();
                                }
                                if (listener != null) {
                                    listener.onResult(true, result.getJsonRes());
                                }
                            }
                        }

                        @Override
                        public void onError(OCRError error) {
                            if (!isCallback[0]) {
                                isCallback[0] = true;
                                if (timer != null) {
                                    timer.cancel();
                                }
                                if (listener != null) {
                                    listener.onResult(false, error.getMessage());
                                }
                            }
                        }
                    });
                }catch (Exception e){
                    if (listener != null) {
                        listener.onResult(false, "识别失败");
                    }
                }
            }
        });
    }
// 车辆识别（驾驶证 反面）
    public static void recDrivingLicenseV2(final Context ctx,
                                             final Uri uri,
                                             final ServiceListener listener) {
        // Back side of the driving licence, sent through recognizeCommon with the endpoint string
        // passed last. Otherwise it follows the same timer-and-flag pattern as the other Uri
        // recognizers.
        final boolean[] isCallback = new boolean[]{false};
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Timer timer = getTimer(isCallback, listener);
                    OcrRequestParams param = new OcrRequestParams();
                    // Compression happens after the params object is built, but both steps are
                    // inside the try, so either failing reports the fixed failure text.
                    File file = compressImage(uri, 960);
                    param.setImageFile(file);

                    OCR.getInstance(ctx).recognizeCommon(param, new OnResultListener<OcrResponseResult>() {
                        @Override
                        public void onResult(OcrResponseResult result) {
                            if (!isCallback[0]) {
                                isCallback[0] = true;
                                if (timer != null) {
                                    timer.cancel();
                                }
                                if (listener != null) {
                                    listener.onResult(true, result.getJsonRes());
                                }
                            }
                        }

                        @Override
                        public void onError(OCRError error) {
                            if (!isCallback[0]) {
                                isCallback[0] = true;
                                if (timer != null) {
                                    timer.cancel();
                                }
                                if (listener != null) {
                                    listener.onResult(false, error.getMessage());
                                }
                            }
                        }
                    },"https://aip.baidubce.com/rest/2.0/ocr/v1/driving_license?driving_license_side=back&");

                }catch (Exception e){
                    if (listener != null) {
                        listener.onResult(false, "识别失败");
                    }
                }
            }
        });
    }


//   道路运输证识别
    public static void roadTransportCertificate(final Context ctx,
                                             final Uri uri,
                                             final ServiceListener listener) {
        // Sends the compressed image through recognizeCommon with a road-transport endpoint string
        // as the last argument, under the usual 20-second timer.
        final boolean[] isCallback = new boolean[]{false};
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Timer timer = getTimer(isCallback, listener);
                    File file = compressImage(uri, 960);

                    OcrRequestParams param = new OcrRequestParams();
                    param.setImageFile(file);

                    OCR.getInstance(ctx).recognizeCommon(param, new OnResultListener<OcrResponseResult>() {
                        @Override
                        public void onResult(OcrResponseResult result) {
                            if (!isCallback[0]) {
                                isCallback[0] = true;
                                if (timer != null) {
                                    timer.cancel();
                                }
                                if (listener != null) {
                                    // Success passes the JSON reply text; parsing the certificate
                                    // fields is left to the caller.
                                    listener.onResult(true, result.getJsonRes());
                                }
                            }
                        }

                        @Override
                        public void onError(OCRError error) {
                            if (!isCallback[0]) {
                                isCallback[0] = true;
                                if (timer != null) {
                                    timer.cancel();
                                }
                                if (listener != null) {
                                    listener.onResult(false, error.getMessage());
                                }
                            }
                        }
                    },"https://aip.baidubce.com/rest/2.0/ocr/v1/road_transport_certificate?");

                }catch (Exception e){
                    if (listener != null) {
                        listener.onResult(false, "识别失败");
                    }
                }
            }
        });
    }
//    车牌识别：识别车牌号、车牌颜色。
    public static void recLicensePlate(Context ctx,String filePath,
                                          final ServiceListener listener) {
        // Like the other String-path methods, this runs on the caller's thread with no
        // compression, no timer, and no null check on listener.
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));

        OCR.getInstance(ctx).recognizeLicensePlate(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                listener.onResult(true, result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(false, error.getMessage());
            }
        });
    }
//          营业执照：识别营业执照上的关键字段。
    public static void recBusinessLicense(final Context ctx,
                                             final Uri uri,
                                             final ServiceListener listener) {
        // Compresses the image, then calls the SDK's business-licence method under the 20-second
        // timer and shared flag.
        final boolean[] isCallback = new boolean[]{false};
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Timer timer = getTimer(isCallback, listener);
                    File file = compressImage(uri, 960);
                    OcrRequestParams param = new OcrRequestParams();
                    param.setImageFile(file);

                    OCR.getInstance(ctx).recognizeBusinessLicense(param, new OnResultListener<OcrResponseResult>() {
                        @Override
                        public void onResult(OcrResponseResult result) {
                            if (!isCallback[0]) {
                                isCallback[0] = true;
                                if (timer != null) {
                                    timer.cancel();
                                }
                                if (listener != null) {
                                    listener.onResult(true, result.getJsonRes());
                                }
                            }
                        }

                        @Override
                        public void onError(OCRError error) {
                            if (!isCallback[0]) {
                                isCallback[0] = true;
                                if (timer != null) {
                                    timer.cancel();
                                }
                                if (listener != null) {
                                    listener.onResult(false, error.getMessage());
                                }
                            }
                        }
                    });
                }catch (Exception e){
                    // Prints the exception before reporting failure with the fixed text.
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onResult(false, "识别失败");
                    }
                }
            }
        });
    }
//           通用票据：识别票据上的文字。
    public static void recReceipt(Context ctx,String filePath,
                                       final ServiceListener listener) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        // Orientation detection is requested as a raw key-value parameter whose value is the
        // string true.
        param.putParam("detect_direction","true");
        OCR.getInstance(ctx).recognizeReceipt(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                // The receipt reply is passed on as JSON text. No field is pulled out here.
                listener.onResult(true, result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(false, error.getMessage());
            }
        });
    }
//          护照：识别护照上的关键字段。
    public static void recPassport(Context ctx,String filePath,
                                    final ServiceListener listener){
        // The file at filePath is sent uncompressed to recognizePassport. The JSON reply or the
        // error message goes to listener.
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));

        OCR.getInstance(ctx).recognizePassport(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                listener.onResult(true, result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(false, error.getMessage());
            }
        });
    }

//    增值税发票:识别增值税发票上的关键字段。
    public static void recVatInvoice(Context ctx,String filePath,
                                  final ServiceListener listener){
        // Same direct pattern: no thread switch, no timer, and the file sent as it is on disk.
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));

        OCR.getInstance(ctx).recognizeVatInvoice(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                listener.onResult(true, result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(false, error.getMessage());
            }
        });
    }
//     二维码：识别二维码和条形码。
    public static void recQrcode(Context ctx,String filePath,
                           final ServiceListener listener){
        // One request covers both QR codes and barcodes; listener receives the service's JSON
        // text.
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));

        OCR.getInstance(ctx).recognizeQrcode(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                listener.onResult(true, result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(false, error.getMessage());
            }
        });
    }
//      数字识别：识别纯数字（数字+英文字母+简单符号）。
    public static void recNumbers(Context ctx,String filePath,
                                 final ServiceListener listener){
        // The file is not compressed, so large images are sent at full size.
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));

        OCR.getInstance(ctx).recognizeNumbers(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                listener.onResult(true, result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(false, error.getMessage());
            }
        });
    }
//      彩票识别：识别彩票类型、号码、注数、合买信息等关键信息。
    public static void recLottery(Context ctx,String filePath,
                                  final ServiceListener listener){
        // Both callbacks call listener without a null check, so listener must not be null.
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));

        OCR.getInstance(ctx).recognizeLottery(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                listener.onResult(true, result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(false, error.getMessage());
            }
        });
    }
//    名片识别：识别名片上的关键字段。
    public static void recBusinessCard(Context ctx,String filePath,
                                  final ServiceListener listener){
        // Sends the file as-is; the card fields arrive only inside the JSON reply.
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));

        OCR.getInstance(ctx).recognizeBusinessCard(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                listener.onResult(true, result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(false, error.getMessage());
            }
        });
    }

    //    手写体识别：识别纯手写汉字。
    public static void recHandwriting(Context ctx,String filePath,
                                       final ServiceListener listener){
        // Same direct pattern as the other path-based recognizers. Only the SDK method differs.
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));

        OCR.getInstance(ctx).recognizeHandwriting(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                listener.onResult(true, result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(false, error.getMessage());
            }
        });
    }

//    自定义模版OCR:识别结构性较强的文字，如：表单、票据等。需要提前配置模板。
    public static void recCustom(Context ctx,String filePath,
                                      final ServiceListener listener){
        OcrRequestParams param = new OcrRequestParams();
        // The template is chosen by two raw parameters, a string and a long, set to the fixed
        // values written here; callers cannot change them.
        param.putParam("templateSign","");
        param.putParam("classifierId",0L);
        param.setImageFile(new File(filePath));

        OCR.getInstance(ctx).recognizeCustom(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                listener.onResult(true, result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(false, error.getMessage());
            }
        });
    }

    //////////////////////////////////////////////////百度ocr 辅助方法//////////////////////////////////////////////////

    /**
     * 压缩图片
     */
    public static File compressImage(Uri uri, int questComPressSize) {
        // Stays null when opening or decoding fails before the file name is built, so callers may
        // get null. It is set before the final write, so a failure while writing still returns the
        // File object.
        File iconFile = null;
        try{
            InputStream in = App.getInstance().application.getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions into options and allocates no pixels. With
            // this flag set, decodeStream returns null.
            options.inJustDecodeBounds = true;
            options.inDither=true;
            // RGB_565 uses two bytes per pixel instead of four for ARGB_8888. That halves the
            // memory of the decoded image but drops alpha and some colour depth.
            options.inPreferredConfig= Bitmap.Config.RGB_565;
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();

            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;
            // BitmapFactory leaves outWidth and outHeight at -1 when the stream cannot be decoded,
            // so such a Uri yields null.
            if (imageWidth == -1 || imageHeight == -1) {
                return null;
            }

            int maxSize = imageWidth>=imageHeight?imageWidth:imageHeight;
            // Integer part of longer side over 3500. Example: 8000x6000 gives 8000 / 3500 = 2.28,
            // so 2. A longer side under 3500 gives 0; one from 3500 up to 6999 gives 1.
            int simpleSize = (int) ((float)maxSize / 3500f);

            // A ratio of 0 is raised to 1, which means decoding at full resolution.
            if (simpleSize <= 0) {
                simpleSize = 1;
            }
            options = new BitmapFactory.Options();
            // The decoder rounds inSampleSize down to a power of two. Example: 11000 px wide gives
            // 11000 / 3500 = 3, which becomes 2, so the decoded width is 5500.
            options.inSampleSize = (int) simpleSize;
            options.inDither=true;
            options.inPreferredConfig= Bitmap.Config.RGB_565;
            // A second stream is opened because the size pass already consumed and closed the
            // first.
            InputStream stream=App.getInstance().application.getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(stream, null, options);
            // The sampled bitmap can still exceed 3500 px, because sampling only divides by powers
            // of two. This second stage scales it down exactly.
            float maxPixels = 3500;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // 等比缩放
            float s1 = 1.0f;
            float s2 = 1.0f;
            // Each side over the limit gets its own factor. A side at or under 3500 keeps 1.0, so
            // small images are never enlarged.
            if (width > maxPixels) {
                s1 = maxPixels / bitmap.getWidth();
            }
            if (height > maxPixels) {
                s2 = maxPixels / bitmap.getHeight();
            }
            // The smaller factor is used for both axes, which keeps the aspect ratio and brings
            // the longer side to 3500. Example: 5500x4125 gives s1 = 0.636 and s2 = 0.848, so s =
            // 0.636 and the output is 3500x2625.
            float s = s1 <= s2 ? s1 : s2;
            Matrix m = new Matrix();
            m.postScale(s, s);
            // filter true smooths the downscale. When s is 1 the copy keeps the source size.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), m, true);
            stream.close();
            String dirLowerPath = FileUtil.getProjectPicturesPath();
            // The file is placed in the project pictures directory and named by the current time
            // in milliseconds, with a png extension.
            iconFile = new File(dirLowerPath + File.separator
                    + System.currentTimeMillis() + ".png");
            // questComPressSize is passed to ProjectPhotoUtils unchanged; every caller here passes
            // 960.
            ProjectPhotoUtils.compressBmpToFile(bitmap,iconFile,questComPressSize);
        } catch (Exception e) {
            // Any failure is only printed. The caller sees it as a null return or a file that was
            // not fully written.
            e.printStackTrace();
        }
        return iconFile;
    }

    /**
     * Reports a timeout as a failure with the fixed failure text unless a result already set the
     * flag. The task runs once, after 20 * 1000 = 20000 ms, and cancels its timer. Each Timer has
     * its own background thread, so callers cancel it once an outcome is reported.
     */
    public static Timer getTimer(final boolean[] isCallback, final ServiceListener listener){
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelled at the start of the first run, so the repeating schedule set below
                // never reaches a second run.
                timer.cancel();
                if (!isCallback[0]) {
                    isCallback[0] = true;
                    if (listener != null) {
                        // This report comes on the Timer's own thread, not the thread that started
                        // the request, so listeners must not assume a particular thread.
                        listener.onResult(false, "识别失败");
                    }
                }
            }
        },20 * 1000, 20 * 1000);
        return timer;
    }

    /**
     * Same single 20-second timeout as getTimer, for bank-card requests. The failure is reported
     * as false with a null BankCardResult, on the Timer's thread.
     */
    public static Timer getBankTimer(final boolean[] isCallback, final ServiceBankListener listener){
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // As in getTimer, cancelling first stops the period from causing a second run.
                timer.cancel();
                if (!isCallback[0]) {
                    isCallback[0] = true;
                    if (listener != null) {
                        listener.onResult(false, null);
                    }
                }
            }
        },20 * 1000, 20 * 1000);
        return timer;
    }

    /////////////////////////////////////////// 回调 /////////////////////////////////////////////////////


    public interface ServiceBankListener {
        /**
         * result is true with the parsed card data. It is false with null from the error,
         * exception and timeout paths.
         */
        void onResult(boolean result, BankCardResult bankCardResult);
    }

    public interface ServiceListener {
        /**
         * result true pairs with the service's JSON reply text. false pairs with the SDK error
         * message or a fixed failure text from the timeout and exception paths.
         */
        void onResult(boolean result, String msg);
    }

}
