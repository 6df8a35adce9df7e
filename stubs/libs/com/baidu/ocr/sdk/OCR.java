// Stand-in for the Baidu OCR Android SDK (not served here): the OCR client. No OCR service is
// reachable here, so every request answers its listener with an OCRError, except the next request
// carrying an image (file or url) after a test has handed over an answer with answerNext (the app
// never does): that JSON is then read as the service's answer (an "error_code" in it still gives
// an OCRError) and used up. Answers come at once, on the calling thread. initAccessToken answers
// with the token last set through setAccessToken, or with an OCRError when there is none.
package com.baidu.ocr.sdk;

import android.content.Context;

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
import com.baidu.ocr.sdk.utils.HttpUtil;
import com.baidu.ocr.sdk.utils.OcrResultParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class OCR {

    /** Code of the error answered when no service answer is at hand. */
    public static final int NO_ANSWER = -1;

    private static OCR instance;

    /** The service answer (JSON text) a test handed over for the next recognition, or null. */
    private String nextAnswer;
    private AccessToken accessToken;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** Test-only: hands over the service's JSON answer for the next recognition request. */
    public synchronized void answerNext(String json) {
        nextAnswer = json;
    }

    /**
     * The answer handed over for a request with this image (file path or url) and uses it up;
     * null when the request has no image or no answer is at hand.
     */
    public synchronized String takeAnswer(String image) {
        String json = image == null ? null : nextAnswer;
        if (json != null) {
            nextAnswer = null;
        }
        return json;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        AccessToken token = accessToken;
        if (token == null) {
            listener.onError(new OCRError(NO_ANSWER, "无法获取识别服务的AccessToken"));
        } else {
            listener.onResult(token);
        }
    }

    public void setAccessToken(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    /** Drops the access token; a later initAccessToken needs a new one. */
    public void release() {
        accessToken = null;
    }

    public void recognizeGeneral(GeneralParams params, OnResultListener<GeneralResult> listener) {
        answer(keyOf(params.getImageFile()), new GeneralResult(), listener);
    }

    public void recognizeAccurate(GeneralParams params, OnResultListener<GeneralResult> listener) {
        answer(keyOf(params.getImageFile()), new GeneralResult(), listener);
    }

    public void recognizeAccurateBasic(GeneralParams params, OnResultListener<GeneralResult> listener) {
        answer(keyOf(params.getImageFile()), new GeneralResult(), listener);
    }

    public void recognizeGeneralBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        answer(keyOf(params.getImageFile()), new GeneralResult(), listener);
    }

    public void recognizeGeneralEnhanced(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        answer(keyOf(params.getImageFile()), new GeneralResult(), listener);
    }

    public void recognizeWebimage(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        answer(keyOf(params.getImageFile()), new GeneralResult(), listener);
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        answer(keyOf(params.getImageFile()), new IDCardResult(), listener);
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        answer(keyOf(params.getImageFile()), new BankCardResult(), listener);
    }

    /** A request to the service endpoint at url (which ends in "?" or "&"). */
    public void recognizeCommon(OcrRequestParams params, OnResultListener<OcrResponseResult> listener, String url) {
        HttpUtil.getInstance().post(url, params, new OcrResultParser(), listener);
    }

    public void recognizeLicensePlate(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        answer(keyOf(params), new OcrResponseResult(), listener);
    }

    public void recognizeDrivingLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        answer(keyOf(params), new OcrResponseResult(), listener);
    }

    public void recognizeVehicleLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        answer(keyOf(params), new OcrResponseResult(), listener);
    }

    public void recognizeBusinessLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        answer(keyOf(params), new OcrResponseResult(), listener);
    }

    public void recognizeReceipt(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        answer(keyOf(params), new OcrResponseResult(), listener);
    }

    public void recognizeVatInvoice(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        answer(keyOf(params), new OcrResponseResult(), listener);
    }

    public void recognizeHandwriting(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        answer(keyOf(params), new OcrResponseResult(), listener);
    }

    public void recognizeNumbers(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        answer(keyOf(params), new OcrResponseResult(), listener);
    }

    public void recognizePassport(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        answer(keyOf(params), new OcrResponseResult(), listener);
    }

    public void recognizeQrcode(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        answer(keyOf(params), new OcrResponseResult(), listener);
    }

    public void recognizeLottery(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        answer(keyOf(params), new OcrResponseResult(), listener);
    }

    public void recognizeCustom(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        answer(keyOf(params), new OcrResponseResult(), listener);
    }

    public void recognizeBusinessCard(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        answer(keyOf(params), new OcrResponseResult(), listener);
    }

    private static String keyOf(File imageFile) {
        return imageFile == null ? null : imageFile.getPath();
    }

    private static String keyOf(OcrRequestParams params) {
        if (params.getImageFile() != null) {
            return params.getImageFile().getPath();
        }
        Object url = params.getParam("url");
        return url == null ? null : url.toString();
    }

    private <T extends OcrResponseResult> void answer(String key, T result, OnResultListener<T> listener) {
        String json = takeAnswer(key);
        if (json == null) {
            listener.onError(new OCRError(NO_ANSWER, "识别服务不可用"));
            return;
        }
        try {
            result.setJsonRes(new OcrResultParser().parse(json).getJsonRes());
            if (result instanceof GeneralResult) {
                readWords(json, (GeneralResult) result);
            }
        } catch (OCRError error) {
            listener.onError(error);
            return;
        }
        listener.onResult(result);
    }

    /** Reads the recognized lines from the answer's "words_result" array. */
    private static void readWords(String json, GeneralResult result) throws OCRError {
        try {
            JSONArray lines = new JSONObject(json).optJSONArray("words_result");
            for (int i = 0; lines != null && i < lines.length(); i++) {
                Word word = new Word();
                word.setWords(lines.getJSONObject(i).optString("words"));
                result.getWordList().add(word);
            }
        } catch (JSONException e) {
            throw new OCRError(NO_ANSWER, "识别结果无法读取: " + e.getMessage());
        }
    }
}
