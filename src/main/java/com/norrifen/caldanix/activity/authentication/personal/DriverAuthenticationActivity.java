package com.norrifen.caldanix.activity.authentication.personal;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.common.PrefKeys;
import app.common.TypeMapsKt;
import app.util.ActivityUtil;
import app.util.PreferenceUtil;
import app.ocr.vehicle.VehicleLicenseParser;
import app.base.core.ui.loading.LoadingManager;
import app.http.HttpRequests;
import app.base.lib.http.callback.JsonCallback;
import app.glide.GlideUtils;
import app.base.core.json.JsonUtils;
import app.base.core.ocr.OcrUtils;
import app.base.core.cache.UserCache;
import app.base.core.util.date.DateFormatter;
import app.base.core.util.image.encoder.ImageEncoder;
import app.image.picker.ImageUtils;
import app.common.core.utils.regex.RegexUtil;
import app.util.file.ResourceUtils;
import app.util.thread.ThreadUtils;
import app.util.toolkit.ToastUtil;
import app.base.media.picker.listener.OnPickResultListener;
import app.base.media.picker.manager.PhotoPicker;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.ralmevan.basics.entity.CommenResponse;
import com.ralmevan.basics.entity.UserEntity;
import com.ralmevan.basics.ui.dialog.templet.CloseableDialog;
import com.ralmevan.basics.ui.dialog.templet.TwoButtonDialog;
import com.ralmevan.basics.ui.dialog.templet.listener.DialogItemListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.activity.MyImageActivity;
import com.norrifen.caldanix.adapter.driver.DriverSelectTypeDialogAdapter;
import com.norrifen.caldanix.bean.CerBean;
import com.norrifen.caldanix.bean.ImageBean;
import com.norrifen.caldanix.bean.ResponseDrivingLicenseEntity;
import com.norrifen.caldanix.bean.ResponseIdCardEntity;
import com.norrifen.caldanix.bean.ResponseImageEntity;
import com.norrifen.caldanix.bean.ResponseOcrConfigEntity;
import com.norrifen.caldanix.bean.ResponseQueryVehiclesProgressEntity;
import com.norrifen.caldanix.bean.StringAndIntMapEntity;
import com.norrifen.caldanix.bean.driver.DriverAuthenticationPageRequestEntity;
import com.norrifen.caldanix.bean.ocr.DrivingLicenseResponseEntity;
import com.norrifen.caldanix.bean.ocr.IdCardResponseEntity;
import com.norrifen.caldanix.bean.ocr.item.BdOcrDrivingLicenseBackEntity;
import com.norrifen.caldanix.bean.ocr.item.BdOcrDrivingLicenseEntity;
import com.norrifen.caldanix.bean.ocr.item.BdOcrIdCardBackEntity;
import com.norrifen.caldanix.bean.ocr.item.BdOcrIdCardFrontEntity;
import com.norrifen.caldanix.bean.ocr.item.OcrAccurateBasicEntity;
import com.norrifen.caldanix.bean.ocr.item.OcrCallbackItemEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity built on APPBaseActivity, which provides the showLoading and dismissLoading calls used
 * by loadAuthInfo; every view below is injected by ButterKnife in onCreate and is null before that
 * bind.
 */
public class DriverAuthenticationActivity extends APPBaseActivity {

    /**
     * Title bar views: rlTitleRight holds the modify action, which restoreState shows only for
     * status 3 and enterEditMode hides again with INVISIBLE, so the layout keeps its space.
     */
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;

    // ================= 认证状态 =================
    private int pageState = 0;
    /**
     * Numeric vehicle-class code, where 0 means none chosen; 0 blocks submission and makes
     * enterEditMode show the selection prompt. It is set by licence OCR through
     * TypeMapsKt.getTypeCode, by the picker dialog, or from the stored record, and is sent as
     * quasiDrivingVehicle.
     */
    private int vehicleType = 0;

    /**
     * Certification record from loadAuthInfo; it is null until that response arrives, and
     * restoreState, fillAuthInfo, enterEditMode and the id added in submitAuthentication all read
     * it.
     */
    private CerBean.Obj authInfo;
    /**
     * Status code string, read first from the launching Intent extra "type" and then replaced by
     * the record's rzzt. restoreState branches on "0", "2" and "3"; "1" and "3" decide where
     * fillAuthInfo writes placeholder text; "1" and "2" add the record id on submit; "0" and "2"
     * let empty photo rows open the picker.
     */
    private String authType;
    /**
     * Stored image entries from the record's objs list; fillAuthInfo uses each entry's columnName
     * to pick which of the six URL fields below receives its url.
     */
    private ArrayList<ImageBean> imageList;
    /**
     * Newly picked, not yet uploaded images, indexed by picker type minus one, so type 1 uses slot
     * 0 and type 6 uses slot 5. A null slot is skipped by the upload chain, and counts as a
     * missing photo on commit only if the matching stored URL is also empty.
     */
    private Uri[] pickedUris = new Uri[6];

    /**
     * Image URLs already on the server, filled from imageList by fillAuthInfo. A non-empty URL
     * meets the matching photo check on commit, and onViewClicked previews it in MyImageActivity
     * when no new image is picked for that slot.
     */
    private String idCardFrontUrl = "";
    private String idCardBackUrl = "";
    private String licenseFrontUrl = "";
    private String licenseBackUrl = "";
    private String handCardUrl = "";
    private String qualificationUrl = "";

    /**
     * Step codes of the upload chain, run in the order 1001 to 1006 and matching pickedUris slots
     * 0 to 5. uploadPendingImage and uploadFile compare against the literal numbers rather than
     * these fields, so changing a value here requires changing those case labels and comparisons
     * too.
     */
    private final int requestIdCardFront = 1001;
    private final int requestIdCardBack = 1002;
    private final int requestLicenseFront = 1003;
    private final int requestHandCard = 1004;
    private final int requestQualification = 1005;
    private final int requestLicenseBack = 1006;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.ll_idcard_front)
    LinearLayout llIdcardFront;
    @BindView(R.id.rl_idcard_front)
    RelativeLayout rlIdcardFront;
    @BindView(R.id.iv_idcard_front)
    ImageView ivIdcardFront;
    @BindView(R.id.ll_idcard_reverse)
    LinearLayout llIdcardReverse;
    @BindView(R.id.rl_idcard_reverse)
    RelativeLayout rlIdcardReverse;
    @BindView(R.id.iv_idcard_reverse)
    ImageView ivIdcardReverse;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.ll_idcard_start)
    LinearLayout llIdcardStart;
    @BindView(R.id.tv_idcard_start)
    TextView tvIdcardStart;
    @BindView(R.id.arrow4)
    ImageView arrow4;
    @BindView(R.id.ll_idcard_end)
    LinearLayout llIdcardEnd;
    @BindView(R.id.tv_idcard_end)
    TextView tvIdcardEnd;
    @BindView(R.id.arrow3)
    ImageView arrow3;
    /**
     * Row that opens the vehicle-class dialog; enterEditMode and fillReadOnlyInfo switch its
     * clickability, and tvZjlx shows the chosen class name.
     */
    @BindView(R.id.ll_business_zjlx_group)
    LinearLayout zjlxGroup;
    @BindView(R.id.tv_business_zjlx)
    TextView tvZjlx;
    @BindView(R.id.ivArrowZjlx)
    ImageView ivArrowZjlx;
    @BindView(R.id.et_jszbh)
    EditText etJszbh;
    @BindView(R.id.ll_business_license_start)
    LinearLayout llBusinessLicenseStart;
    @BindView(R.id.tv_business_license_start)
    TextView tvBusinessLicenseStart;
    @BindView(R.id.arrow2)
    ImageView arrow2;
    @BindView(R.id.ll_business_license_end)
    LinearLayout llBusinessLicenseEnd;
    @BindView(R.id.tv_business_license_end)
    TextView tvBusinessLicenseEnd;
    @BindView(R.id.arrow1)
    ImageView arrow1;
    @BindView(R.id.rl_qualification_license_front)
    RelativeLayout rlQualificationLicenseFront;
    @BindView(R.id.iv_qualification_license_front)
    ImageView ivQualificationLicenseFront;
    @BindView(R.id.et_qualification_license)
    EditText etQualificationLicense;
    @BindView(R.id.arrow6)
    ImageView arrow6;
    @BindView(R.id.ll_qualification_license_start)
    LinearLayout llQualificationLicenseStart;
    @BindView(R.id.tv_qualification_license_start)
    TextView tvQualificationLicenseStart;
    @BindView(R.id.arrow5)
    ImageView arrow5;
    @BindView(R.id.ll_qualification_license_end)
    LinearLayout llQualificationLicenseEnd;
    @BindView(R.id.tv_qualification_license_end)
    TextView tvQualificationLicenseEnd;
    @BindView(R.id.ll_qualification_license_front)
    LinearLayout llQualificationLicenseFront;
    @BindView(R.id.ll_handle_card)
    LinearLayout llHandleCard;
    @BindView(R.id.rl_handle_card)
    RelativeLayout rlHandleCard;
    @BindView(R.id.iv_handle_card)
    ImageView ivHandleCard;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_audit_progress_inquiry)
    Button btnAuditProgressInquiry;
    @BindView(R.id.ll_opinion_group)
    LinearLayout llOpinionGroup;
    @BindView(R.id.tv_opinion)
    TextView tvOpinion;
    @BindView(R.id.et_business_fzjg)
    EditText etFzjg;
    @BindView(R.id.ll_business_license_front_back)
    LinearLayout llBusinessLicenseFrontBack;
    @BindView(R.id.rl_business_license_front_back)
    RelativeLayout rlBusinessLicenseFrontBack;
    @BindView(R.id.iv_business_license_front_back)
    ImageView ivBusinessLicenseFrontBack;
    @BindView(R.id.ll_business_license_front)
    LinearLayout llBusinessLicenseFront;
    @BindView(R.id.rl_business_license_front)
    RelativeLayout rlBusinessLicenseFront;
    @BindView(R.id.iv_business_license_front)
    ImageView ivBusinessLicenseFront;

    /**
     * Dates that go to the server, in yyyy-MM-dd'T'HH:mm:ss.SSS'Z' form, kept apart from the
     * yyyy-MM-dd text shown on screen. Validation and submitAuthentication read dates only from
     * here, so a TextView changed without the matching setter call does not affect what is sent.
     * The qualification-certificate dates are displayed but never stored in this object.
     */
    private DriverAuthenticationPageRequestEntity pageRequest = new DriverAuthenticationPageRequestEntity();
    /**
     * OCR routing flags, both 1 by default. In recognizeByType a value of 2 sends recognition to
     * the server endpoints and any other value uses the OcrUtils paths. loadOcrConfig may replace
     * them after onCreate, so an image picked before that response arrives uses the default
     * routing.
     */
    private int idCardOcrMode = 1;
    private int licenseOcrMode = 1;

    /**
     * Vehicle-class dialog that is open, if any; the item click dismisses it and sets it to null,
     * so a dialog is not dismissed twice through this field.
     */
    AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, because initView and everything after it
        // touch the bound views. loadAuthInfo (started from initView) and loadOcrConfig are
        // independent requests, and their responses can arrive in either order.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_authentication);
        ButterKnife.bind(this);
        initView();
        loadOcrConfig();
    }

    /**
     * 加载 OCR 识别模式配置
     */
    private void loadOcrConfig() {
        // Fetches the recognition mode for ID cards and driving licences. When the request fails
        // or returns no data, both flags keep their values, so recognition stays on the OcrUtils
        // paths unless a 2 has arrived.
        HttpRequests.getRequest(ApiUrls.OCR_CONFIG)
                .execute(new JsonCallback<ResponseOcrConfigEntity>() {
                    @Override
                    public Class<ResponseOcrConfigEntity> getEntityClass() {
                        return ResponseOcrConfigEntity.class;
                    }

                    @Override
                    public void onSuccess(ResponseOcrConfigEntity response) {
                        if (response != null && response.data != null) {
                            idCardOcrMode = response.data.getIdCard();
                            licenseOcrMode = response.data.getDrivingLicense();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                });
    }

    // ==================== OCR 识别 ====================

    private void recognizeIdCardFront(Uri uri) {
        // Front of the ID card through OcrUtils: the JSON goes into the front entity, through
        // buildIdCardFrontInfo, and into fillIdCardNameNumber. The loading indicator is dismissed
        // before parsing, so it closes even when nothing is filled. Unlike the other OcrUtils
        // paths, this one shows a toast when recognition fails.
        LoadingManager.getInstance().show(this, "证件识别中");
        OcrUtils.recognizeIdCard(this, "front", uri, new OcrUtils.OcrCallback() {
            @Override
            public void onResult(boolean success, String json) {
                LoadingManager.getInstance().dismiss();
                // Success with empty JSON takes the same branch as a failure; a result that parses
                // to no words_result is ignored without a toast.
                if (success && !TextUtils.isEmpty(json)) {
                    BdOcrIdCardFrontEntity entity = JsonUtils.fromJson(json, BdOcrIdCardFrontEntity.class);
                    if (entity != null && entity.words_result != null) {
                        IdCardResponseEntity info = buildIdCardFrontInfo(entity.words_result);
                        fillIdCardNameNumber(info);
                    }
                } else {
                    ToastUtil.showText("识别失败");
                }
            }
        });
    }

    /**
     * Back of the ID card: same flow as the front, but the dates go through buildIdCardBackInfo
     * and fillIdCardValidity, and a failed or empty result is ignored silently.
     */
    private void recognizeIdCardBack(Uri uri) {
        LoadingManager.getInstance().show(this, "证件识别中");
        OcrUtils.recognizeIdCard(this, "back", uri, new OcrUtils.OcrCallback() {
            @Override
            public void onResult(boolean success, String json) {
                LoadingManager.getInstance().dismiss();
                if (success && !TextUtils.isEmpty(json)) {
                    BdOcrIdCardBackEntity entity = JsonUtils.fromJson(json, BdOcrIdCardBackEntity.class);
                    if (entity != null && entity.words_result != null) {
                        IdCardResponseEntity info = buildIdCardBackInfo(entity.words_result);
                        fillIdCardValidity(info);
                    }
                }
            }
        });
    }

    /**
     * Licence main page: compression and recognition start on a worker thread from
     * ThreadUtils.openSonThread, and the image is first shrunk by OcrUtils.compressFile with 960
     * as its size argument. The fill method posts its own view updates through runOnMainThread, so
     * this callback needs no thread switch of its own.
     */
    private void recognizeLicenseFront(Uri uri) {
        LoadingManager.getInstance().show(this, "证件识别中");
        ThreadUtils.openSonThread(() -> {
            File compressed = OcrUtils.compressFile(uri, 960);
            OcrUtils.recognizeDrivingLicenseFront(this, compressed, new OcrUtils.OcrCallback() {
                @Override
                public void onResult(boolean success, String json) {
                    LoadingManager.getInstance().dismiss();
                    if (success && !TextUtils.isEmpty(json)) {
                        BdOcrDrivingLicenseEntity entity = JsonUtils.fromJson(json, BdOcrDrivingLicenseEntity.class);
                        if (entity != null && entity.words_result != null) {
                            DrivingLicenseResponseEntity info = buildLicenseFrontInfo(entity.words_result);
                            fillDrivingLicenseInfo(info);
                        }
                    }
                }
            });
        });
    }

    /**
     * Licence back page: the URI goes to recognition without compression, and only the file number
     * field is filled.
     */
    private void recognizeLicenseBack(Uri uri) {
        LoadingManager.getInstance().show(this, "证件识别中");
        OcrUtils.recognizeDrivingLicenseBack(this, uri, new OcrUtils.OcrCallback() {
            @Override
            public void onResult(boolean success, String json) {
                LoadingManager.getInstance().dismiss();
                if (success && !TextUtils.isEmpty(json)) {
                    BdOcrDrivingLicenseBackEntity entity = JsonUtils.fromJson(json, BdOcrDrivingLicenseBackEntity.class);
                    if (entity != null && entity.words_result != null) {
                        DrivingLicenseResponseEntity info = buildLicenseBackInfo(entity.words_result);
                        fillFileNumber(info);
                    }
                }
            }
        });
    }

    // ==================== 远程 OCR ====================

    private void ocrIdCardRemote(Uri uri, int side) {
        // Server-side ID card recognition. side 1 sends the image as faceData and fills name and
        // number; any other side sends backData and fills the validity dates. The indicator shows
        // the loading_02 text and is closed in every callback.
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        Map<String, Object> map = new HashMap<>();
        // The token is the cached user's lxdh, a plus sign, and the current time in epoch
        // milliseconds joined as one string; appType is always 1.
        map.put("token", UserCache.getInstance().getUser(null).lxdh + "+" + new Date().getTime());
        map.put("appType", 1);
        // The Base64 encoding runs on the calling thread through ImageEncoder, with 960 passed as
        // its size argument, before the request is built.
        String imageBase64 = ImageEncoder.encodeBase64(uri, 960);
        if (side == 1) {
            map.put("faceData", imageBase64);
        } else {
            map.put("backData", imageBase64);
        }
        // The JSON body carries token, appType and exactly one of faceData or backData, and the
        // side captured by the callback decides which fill method receives the data.
        HttpRequests.postJson(ApiUrls.OCR_ID_CARD, JsonUtils.toJson(map))
                .execute(new JsonCallback<ResponseIdCardEntity>() {
                    @Override
                    public Class<ResponseIdCardEntity> getEntityClass() {
                        return ResponseIdCardEntity.class;
                    }

                    @Override
                    public void onSuccess(ResponseIdCardEntity response) {
                        LoadingManager.getInstance().dismiss();
                        if (response != null && response.data != null) {
                            if (side == 1) {
                                fillIdCardNameNumber(response.data);
                            } else {
                                fillIdCardValidity(response.data);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingManager.getInstance().dismiss();
                    }

                    // The loading indicator is dismissed in onSuccess, onError and onFailure.
                    @Override
                    public void onFailure(String error) {
                        LoadingManager.getInstance().dismiss();
                    }
                });
    }

    /**
     * Licence version of ocrIdCardRemote, with the same token, appType and faceData or backData
     * body. side 1 fills issuing authority, vehicle class and validity dates through
     * fillDrivingLicenseInfo; any other side fills only the file number.
     */
    private void ocrDrivingLicenseRemote(Uri uri, int side) {
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserCache.getInstance().getUser(null).lxdh + "+" + new Date().getTime());
        map.put("appType", 1);
        String imageBase64 = ImageEncoder.encodeBase64(uri, 960);
        if (side == 1) {
            map.put("faceData", imageBase64);
        } else {
            map.put("backData", imageBase64);
        }
        HttpRequests.postJson(ApiUrls.OCR_DRIVING_LICENSE, JsonUtils.toJson(map))
                .execute(new JsonCallback<ResponseDrivingLicenseEntity>() {
                    @Override
                    public Class<ResponseDrivingLicenseEntity> getEntityClass() {
                        return ResponseDrivingLicenseEntity.class;
                    }

                    @Override
                    public void onSuccess(ResponseDrivingLicenseEntity response) {
                        LoadingManager.getInstance().dismiss();
                        if (response != null && response.data != null) {
                            if (side == 1) {
                                fillDrivingLicenseInfo(response.data);
                            } else {
                                fillFileNumber(response.data);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingManager.getInstance().dismiss();
                    }

                    @Override
                    public void onFailure(String error) {
                        LoadingManager.getInstance().dismiss();
                    }
                });
    }

    // ==================== 统一识别入口 ====================

    private void recognizeByType(int type, Uri uri) {
        // Sends a picked image to recognition by picker type. Types 1 and 2 follow idCardOcrMode,
        // types 3 and 6 follow licenseOcrMode, and type 5 always uses general text recognition.
        // Type 4 matches no case, so the ivHandleCard photo is never recognised. An exception
        // thrown while starting recognition is caught and ignored, so the pick itself still
        // completes.
        try {
            switch (type) {
                case 1: // 身份证正面
                    if (idCardOcrMode == 2) ocrIdCardRemote(uri, 1);
                    else recognizeIdCardFront(uri);
                    break;
                case 2: // 身份证反面
                    if (idCardOcrMode == 2) ocrIdCardRemote(uri, 2);
                    else recognizeIdCardBack(uri);
                    break;
                case 3: // 驾驶证主页
                    if (licenseOcrMode == 2) ocrDrivingLicenseRemote(uri, 1);
                    else recognizeLicenseFront(uri);
                    break;
                case 5: // 从业资格证
                    // The qualification certificate has no mode flag; it always goes through
                    // OcrUtils.recognizeAccurateBasic and the keyword search below.
                    recognizeQualificationLicense(uri);
                    break;
                case 6: // 驾驶证副页
                    if (licenseOcrMode == 2) ocrDrivingLicenseRemote(uri, 2);
                    else recognizeLicenseBack(uri);
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs general text recognition, then findLicenseNumber searches the returned lines for a
     * certificate number. Example: a line made of the keyword followed by AB-12 34 yields AB-12
     * 34, which the cleaning step reduces to AB1234 before it is placed in etQualificationLicense.
     */
    private void recognizeQualificationLicense(Uri uri) {
        LoadingManager.getInstance().show(this, "证件识别中");
        OcrUtils.recognizeAccurateBasic(this, uri, new OcrUtils.OcrCallback() {
            @Override
            public void onResult(boolean success, String json) {
                LoadingManager.getInstance().dismiss();
                if (success && !TextUtils.isEmpty(json)) {
                    OcrAccurateBasicEntity entity = JsonUtils.fromJson(json, OcrAccurateBasicEntity.class);
                    if (entity != null && entity.words_result != null) {
                        // An empty search result leaves the field as the user typed it; only a
                        // non-empty match replaces it.
                        String words = findLicenseNumber(entity.words_result);
                        if (!TextUtils.isEmpty(words)) {
                            // 只保留字母和数字
                            final String cleaned = words.replaceAll("[^a-zA-Z0-9]", "");
                            // 切换到主线程更新文本框
                            ThreadUtils.runOnMainThread(()->{
                                        // The update is posted to the main thread and runs later,
                                        // so the field is checked for null at the moment the
                                        // runnable executes.
                                        if(etQualificationLicense!=null) {
                                            etQualificationLicense.setText(cleaned);
                                        }
                                    }
                            );
                        }
                    }
                }
            }
        });
    }

    // ==================== 识别数据填充 ====================

    private void fillFileNumber(DrivingLicenseResponseEntity info) {
        // Replaces the licence file number only when OCR returned a non-empty value, so user input
        // survives a poor read, and moves the cursor to the end of the new text.
        ThreadUtils.runOnMainThread(()->{
                if(etJszbh!=null && !TextUtils.isEmpty(info.getFileNumber())){
                    etJszbh.setText(info.getFileNumber());
                    etJszbh.setSelection(etJszbh.getText().length());
                }
        });
    }

    /**
     * Each field is overwritten only when its recognised value is non-empty, so a card read only
     * in part leaves the other field as it was.
     */
    private void fillIdCardNameNumber(IdCardResponseEntity info) {
        ThreadUtils.runOnMainThread(()->{
            if (etUserName != null && !TextUtils.isEmpty(info.getName())) {
                etUserName.setText(info.getName());
            }
            if (etIdCard != null && !TextUtils.isEmpty(info.getIdcard())) {
                etIdCard.setText(info.getIdcard());
            }
        });
    }

    /**
     * Turns each OCR date into two forms: yyyy-MM-dd text for display and the ISO-style value
     * stored in pageRequest. A value containing a hyphen is taken as already yyyy-MM-dd; any other
     * value is parsed as an eight-digit yyyyMMdd and reformatted for both targets.
     */
    private void fillIdCardValidity(IdCardResponseEntity info) {
        ThreadUtils.runOnMainThread(()->{
            if (tvIdcardStart != null && !TextUtils.isEmpty(info.getValidFrom())) {
                // The hyphen test is the only format check; a value with neither form goes to the
                // yyyyMMdd branch, and what DateFormatter returns then decides what is shown and
                // stored.
                if(info.getValidFrom().contains("-")) {
                    tvIdcardStart.setText(info.getValidFrom());
                    pageRequest.setTvIdcardStartStr(DateFormatter.formatDate(info.getValidFrom(),
                            "yyyy-MM-dd","yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                }else {
                    tvIdcardStart.setText(DateFormatter.formatDate(info.getValidFrom(),
                            "yyyyMMdd","yyyy-MM-dd"));
                    pageRequest.setTvIdcardStartStr(DateFormatter.formatDate(info.getValidFrom(),
                            "yyyyMMdd","yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                }
            }
            if (tvIdcardEnd != null && !TextUtils.isEmpty(info.getValidTo())) {
                String dateStr = info.getValidTo();
                // The fixed literal compared here is replaced by a hyphenated far-future date
                // before formatting, so the hyphen branch handles it like any other end date.
                if(TextUtils.equals("长期",dateStr)){
                    dateStr = "2099-12-31";
                }
                if(dateStr.contains("-")) {
                    tvIdcardEnd.setText(dateStr);
                    pageRequest.setTvIdcardEndStr(DateFormatter.formatDate(dateStr,
                            "yyyy-MM-dd","yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                }else {
                    tvIdcardEnd.setText(DateFormatter.formatDate(dateStr,
                            "yyyyMMdd","yyyy-MM-dd"));
                    pageRequest.setTvIdcardEndStr(DateFormatter.formatDate(dateStr,
                            "yyyyMMdd","yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                }
            }
        });
    }

    /**
     * Fills issuing authority, vehicle class and licence validity from OCR data. The class text is
     * both shown and mapped to a numeric code, which replaces any vehicleType chosen earlier.
     * Dates follow the same hyphen or yyyyMMdd rule as fillIdCardValidity, including the
     * far-future replacement for the fixed end-date literal.
     */
    private void fillDrivingLicenseInfo(DrivingLicenseResponseEntity info) {
        ThreadUtils.runOnMainThread(()->{
            if (etFzjg != null && !TextUtils.isEmpty(info.getIssuingAuthority())) {
                etFzjg.setText(info.getIssuingAuthority());
                etFzjg.setSelection(etFzjg.getText().length());
            }
            if (tvZjlx != null && !TextUtils.isEmpty(info.getQuasiDriveType())) {
                tvZjlx.setText(info.getQuasiDriveType());
                // vehicleType takes whatever getTypeCode returns for this text; a 0 result leaves
                // the text on screen but the commit check still asks for a class.
                vehicleType = TypeMapsKt.getTypeCode(info.getQuasiDriveType());
            }
            if (tvBusinessLicenseStart != null && !TextUtils.isEmpty(info.getBeginDate())) {
                if(info.getBeginDate().contains("-")) {
                    tvBusinessLicenseStart.setText(info.getBeginDate());
                    pageRequest.setTvBusinessLicenseStartStr(DateFormatter.formatDate(info.getBeginDate(),
                            "yyyy-MM-dd","yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                }else{
                    tvBusinessLicenseStart.setText(DateFormatter.formatDate(info.getBeginDate(),
                            "yyyyMMdd","yyyy-MM-dd"));
                    pageRequest.setTvBusinessLicenseStartStr(DateFormatter.formatDate(info.getBeginDate(),
                            "yyyyMMdd","yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                }
            }
            if (tvBusinessLicenseEnd != null && !TextUtils.isEmpty(info.getEndDate())) {
                String dateStr = info.getEndDate();
                if(TextUtils.equals("长期",dateStr)){
                    dateStr = "2099-12-31";
                }
                if(dateStr.contains("-")) {
                    tvBusinessLicenseEnd.setText(dateStr);
                    pageRequest.setTvBusinessLicenseEndStr(DateFormatter.formatDate(dateStr,
                            "yyyy-MM-dd","yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                }else{
                    tvBusinessLicenseEnd.setText(DateFormatter.formatDate(dateStr,
                            "yyyyMMdd","yyyy-MM-dd"));
                    pageRequest.setTvBusinessLicenseEndStr(DateFormatter.formatDate(dateStr,
                            "yyyyMMdd","yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                }
            }
        });
    }

    // ==================== 统一实体构建 ====================

    private IdCardResponseEntity buildIdCardFrontInfo(BdOcrIdCardFrontEntity.WordsResultBean r) {
        // Copies only OCR fields that are present and non-empty into the shared entity; fields
        // left unset are then skipped by the fill methods' isEmpty checks.
        IdCardResponseEntity e = new IdCardResponseEntity();
        if (r.姓名 != null && !TextUtils.isEmpty(r.姓名.words)) e.setName(r.姓名.words);
        if (r.公民身份号码 != null && !TextUtils.isEmpty(r.公民身份号码.words)) e.setIdcard(r.公民身份号码.words);
        return e;
    }

    /**
     * The two date fields become validFrom and validTo, which fillIdCardValidity reformats.
     */
    private IdCardResponseEntity buildIdCardBackInfo(BdOcrIdCardBackEntity.WordsResultBean r) {
        IdCardResponseEntity e = new IdCardResponseEntity();
        if (r.签发日期 != null && !TextUtils.isEmpty(r.签发日期.words)) e.setValidFrom(r.签发日期.words);
        if (r.失效日期 != null && !TextUtils.isEmpty(r.失效日期.words)) e.setValidTo(r.失效日期.words);
        return e;
    }

    /**
     * Maps the licence main page into the same entity the server path returns, so
     * fillDrivingLicenseInfo serves both. The two date fields become beginDate and endDate.
     */
    private DrivingLicenseResponseEntity buildLicenseFrontInfo(BdOcrDrivingLicenseEntity.WordsResultBean r) {
        DrivingLicenseResponseEntity e = new DrivingLicenseResponseEntity();
        if (r.发证单位 != null && !TextUtils.isEmpty(r.发证单位.words)) e.setIssuingAuthority(r.发证单位.words);
        // The vehicle class passes through VehicleLicenseParser.parseVehicleType first, so the
        // displayed text and the code from getTypeCode come from the parsed form, not the raw OCR
        // words.
        if (r.准驾车型 != null && !TextUtils.isEmpty(r.准驾车型.words)) e.setQuasiDriveType(new VehicleLicenseParser().parseVehicleType(r.准驾车型.words));
        if (r.有效期限 != null && !TextUtils.isEmpty(r.有效期限.words)) e.setBeginDate(r.有效期限.words);
        if (r.至 != null && !TextUtils.isEmpty(r.至.words)) e.setEndDate(r.至.words);
        return e;
    }

    /**
     * Only the file number is taken from the licence back page; fillFileNumber ignores every other
     * field.
     */
    private DrivingLicenseResponseEntity buildLicenseBackInfo(BdOcrDrivingLicenseBackEntity.WordsResultBean r) {
        DrivingLicenseResponseEntity e = new DrivingLicenseResponseEntity();
        if (r.档案编号 != null && !TextUtils.isEmpty(r.档案编号.words)) e.setFileNumber(r.档案编号.words);
        return e;
    }

    /**
     * 从 OCR words 列表中提取证号/证件号
     */
    private String findLicenseNumber(List<OcrCallbackItemEntity> wordsList) {
        // Returns an empty string for a null or empty list. Otherwise it scans lines in order and
        // returns the result for the first line that contains a keyword, even when that result is
        // empty, so later lines are never searched after a match.
        if (wordsList == null || wordsList.size() <= 0) {
            return "";
        }

        // 遍历 wordsList 找证号/证件号关键词
        for (int i = 0; i < wordsList.size(); i++) {
            OcrCallbackItemEntity firstItem = wordsList.get(i);
            if (TextUtils.isEmpty(firstItem.words)) {
                continue;
            }
            String words = firstItem.words;
            // The first keyword is tested before the second, so a line that contains both is
            // handled as the first keyword.
            if (words.contains("证号")) {
                return extractValueAfter(wordsList, "证号", i, words);
            }
            // The second keyword counts only when the line does not also contain the excluded
            // longer literal, so such a line is passed over and the scan goes on.
            if (words.contains("证件号") && !words.contains("份证件号")) {
                return extractValueAfter(wordsList, "证件号", i, words);
            }
        }
        return "";
    }

    /**
     * 提取关键词后的值
     * 1. 关键词后有内容，直接用
     * 2. 关键词后为空，取下一个 words
     */
    private String extractValueAfter(List<OcrCallbackItemEntity> wordsList, String keyword,
                                      int index, String fullWords) {

        // 计算关键词后的内容
        int startIndex = fullWords.lastIndexOf(keyword) + keyword.length();
        // Takes the text after the last occurrence of the keyword in the line. Example: for
        // keyword K and the line "K AB12", the result is " AB12" including the space, which
        // recognizeQualificationLicense strips later; if the keyword appears twice, only the text
        // after the second one is used.
        String result = fullWords.substring(startIndex, fullWords.length());

        // 情况1：关键词后有内容
        if (!TextUtils.isEmpty(result)) {
            return result;
        }

        // 情况2：关键词后为空，取下一个词
        int nextIndex = index + 1;
        // When nothing follows the keyword, the next line is used only if it consists entirely of
        // ASCII letters and digits; a last line with nothing after the keyword, or a next line
        // with other characters, yields an empty string.
        if (nextIndex < wordsList.size()) {
            OcrCallbackItemEntity nextItem = wordsList.get(nextIndex);
            // 验证格式：由字母和数字组成
            if (RegexUtil.matches(nextItem.words, "^[a-z0-9A-Z]+$")) {
                return nextItem.words;
            }
        }

        return "";
    }

    /**
     * Builds the selectable list from TypeMapsKt.getPrimaryTypes and shows it; the list is rebuilt
     * each time the row is tapped.
     */
    private void showVehicleTypeDialog() {
        List<StringAndIntMapEntity> vehicleTypes = loadVehicleTypes();
        showVehicleTypeList(vehicleTypes);
    }

    private List<StringAndIntMapEntity> loadVehicleTypes() {
        return TypeMapsKt.getPrimaryTypes();
    }

    private void showVehicleTypeList(List<StringAndIntMapEntity> data) {
        // The current label text goes to DriverSelectTypeDialogAdapter together with the list, and
        // the dialog content is inflated from dialog_sendgoods_rv with a vertical RecyclerView.
        String text = tvZjlx.getText().toString().trim();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = View.inflate(this, R.layout.dialog_sendgoods_rv, null);
        RecyclerView recyclerView = inflate.findViewById(R.id.rv_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<StringAndIntMapEntity, BaseViewHolder> adapter = new DriverSelectTypeDialogAdapter(data, text);
        // An item click sets the label and vehicleType from the same entry, so what is shown
        // matches the code that is submitted, then closes the dialog and clears the field.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvZjlx.setText(data.get(position).getName());
                vehicleType = data.get(position).getType();
                if (alertDialog != null) {
                    alertDialog.dismiss();
                    alertDialog = null;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        builder.setView(inflate);
        // builder.show creates and shows the dialog in one call; keeping the returned dialog is
        // what lets the item click close it.
        alertDialog = builder.show();
    }

    // ==================== 保存与上传 ====================

    private void submitAuthentication() {
        // Collects the text fields, the four stored ISO dates, the saved USER_PHONE preference and
        // vehicleType into the string map that later becomes the params JSON. Image paths are
        // added afterwards by the upload chain.
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_03));
        HashMap<String, String> map = new HashMap<>();
        map.put("xm", etUserName.getText().toString().trim());
        map.put("sfzhm", etIdCard.getText().toString().trim());
        map.put("sfzyxqs", pageRequest.getTvIdcardStartStr());
        map.put("sfzyxqz",  pageRequest.getTvIdcardEndStr());
        map.put("jszyxqs", pageRequest.getTvBusinessLicenseStartStr());
        map.put("jszyxqz",  pageRequest.getTvBusinessLicenseEndStr());
        map.put("cyzgzshm", etQualificationLicense.getText().toString().trim());
        map.put("lxdh", PreferenceUtil.get(this, PrefKeys.USER_PHONE, "").toString());
        map.put("certificationAuthority", etFzjg.getText().toString().trim());
        map.put("jszbh", etJszbh.getText().toString().trim());
        map.put("quasiDrivingVehicle", String.valueOf(vehicleType));
        // The existing record id is added only for status 1 or 2; other statuses, including a
        // record edited from status 3, are submitted without it.
        if (TextUtils.equals("2", authType) || TextUtils.equals("1", authType)) {
            map.put("id", authInfo.id);
        }
        // The chain always starts at the first step; empty slots are skipped on the way, so this
        // one call leads to exactly one submitAuthInfo as long as each upload callback reaches
        // handleData.
        uploadPendingImage(requestIdCardFront, map);
    }

    // 依次上传各证件照片，未选择的跳过，全部完成后提交认证信息
    private void uploadPendingImage(int requestCode, Map<String, String> map) {
        // Each step runs on a worker thread. An empty slot calls the next step directly; a filled
        // slot loads a File through ImageUtils.loadPhoto and passes it to uploadFile. Example:
        // with only slots 0 and 5 picked, step 1001 uploads, steps 1002 to 1005 are skipped one by
        // one, 1006 uploads, and uploadNextImage then submits.
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_04));
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                String key = "";
                File file = null;
                // Each case names its slot, its skip target and a key string; the skip targets
                // must stay in the same order as uploadNextImage. A code outside 1001 to 1006
                // leaves file null, and uploadNextImage ignores such a code as well, so the chain
                // then ends without submitting.
                switch (requestCode) {
                    case 1001:
                        if (pickedUris[0] == null) {
                            uploadPendingImage(requestIdCardBack, map);
                            return;
                        }
                        file = ImageUtils.loadPhoto(pickedUris[0]);
                        key = "sfzzm_img";
                        break;
                    case 1002:
                        if (pickedUris[1] == null) {
                            uploadPendingImage(requestLicenseFront, map);
                            return;
                        }
                        file = ImageUtils.loadPhoto(pickedUris[1]);
                        key = "sfzfm_img";
                        break;
                    case 1003:
                        if (pickedUris[2] == null) {
                            uploadPendingImage(requestHandCard, map);
                            return;
                        }
                        file = ImageUtils.loadPhoto(pickedUris[2]);
                        key = "jszzp_img";
                        break;
                    case 1004:
                        if (pickedUris[3] == null) {
                            uploadPendingImage(requestQualification, map);
                            return;
                        }
                        file = ImageUtils.loadPhoto(pickedUris[3]);
                        key = "rzhz_img";
                        break;
                    case 1005:
                        if (pickedUris[4] == null) {
                            uploadPendingImage(requestLicenseBack, map);
                            return;
                        }
                        file = ImageUtils.loadPhoto(pickedUris[4]);
                        key = "gyzgzszp_img";
                        break;
                    case 1006:
                        if (pickedUris[5] == null) {
                            submitAuthInfo(map);
                            return;
                        }
                        file = ImageUtils.loadPhoto(pickedUris[5]);
                        key = "jszzp_back_img";
                        break;
                }
                // Reached only for a filled slot; if loadPhoto returned null, uploadFile goes
                // straight on to the next step without a request.
                uploadFile(requestCode, key, file, map);
            }
        });
    }

    /**
     * Posts the file as the img parameter to UPLOAD_IMAGE. On a handled response the returned path
     * is stored under the key for the step, then the chain moves on; a null file moves on at once.
     */
    private void uploadFile(int requestCode, String key, File file, Map<String, String> map) {
        if (file != null) {
            PostRequest postRequest = (PostRequest) HttpRequests.getRequest(ApiUrls.UPLOAD_IMAGE)
                    .params("img", file);
            postRequest.execute(new AbstractResponseCallback(this) {
                @Override
                public void handleData(String data) {
                    ResponseImageEntity uploadResponse = JsonUtils.fromJson(data, ResponseImageEntity.class);
                    // Step-to-field mapping: 1001 to sfzA, 1002 to sfzB, 1003 to jszA, 1004 to
                    // rzhzA, 1005 to cyzgzA and 1006 to jszB. These map keys differ from the
                    // columnName values that fillAuthInfo reads back.
                    if (1001 == requestCode) {
                        map.put("sfzA", uploadResponse.data.getImg());
                    } else if (1002 == requestCode) {
                        map.put("sfzB", uploadResponse.data.getImg());
                    } else if (1003 == requestCode) {
                        map.put("jszA", uploadResponse.data.getImg());
                    } else if (1004 == requestCode) {
                        map.put("rzhzA", uploadResponse.data.getImg());
                    } else if (1005 == requestCode) {
                        map.put("cyzgzA", uploadResponse.data.getImg());
                    } else if (1006 == requestCode) {
                        map.put("jszB", uploadResponse.data.getImg());
                    }
                    uploadNextImage(requestCode, map);
                }
            });
        } else {
            uploadNextImage(requestCode, map);
        }
    }

    /**
     * Table of next steps for the chain, matching the skip targets inside uploadPendingImage; both
     * must change together when a step is added or reordered. The last step leads to
     * submitAuthInfo.
     */
    private void uploadNextImage(int requestCode, Map<String, String> map) {
        if (requestCode == requestIdCardFront) {
            uploadPendingImage(requestIdCardBack, map);
        } else if (requestCode == requestIdCardBack) {
            uploadPendingImage(requestLicenseFront, map);
        } else if (requestCode == requestLicenseFront) {
            uploadPendingImage(requestHandCard, map);
        } else if (requestCode == requestHandCard) {
            uploadPendingImage(requestQualification, map);
        } else if (requestCode == requestQualification) {
            uploadPendingImage(requestLicenseBack, map);
        } else if (requestCode == requestLicenseBack) {
            submitAuthInfo(map);
        }
    }

    /**
     * Sends the whole map as one JSON string in the params field and type set to driver, then
     * shows the loading_03 indicator again, since the upload steps had switched it to loading_04.
     */
    private void submitAuthInfo(Map<String, String> map) {
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_03));
        PostRequest request = (PostRequest) HttpRequests.getRequest(ApiUrls.SUBMIT_AUTH)
                .params("params", new Gson().toJson(map));
        // On a handled response it closes the indicator, shows a toast and finishes with result
        // code 666; no failure handling is added here beyond what AbstractResponseCallback does.
        request.params("type", "driver").execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String data) {
                LoadingManager.getInstance().dismiss();
                ToastUtil.showText("操作成功");
                finishWithResult();
            }
        });
    }

    // ==================== 编辑与查询 ====================

    private void enterEditMode() {
        // Makes the read-only layout editable. pageState 1 makes the back key and title back call
        // restoreState instead of closing. Inputs, photo rows, date rows and arrows are enabled
        // again, and color_757575 replaces the color_108de9 used by fillReadOnlyInfo.
        pageState = 1;
        rlTitleRight.setVisibility(View.INVISIBLE);
        tvTitle.setText("修改认证信息");
        etUserName.setEnabled(true);
        etUserName.setHint("请输入司机姓名");
        etIdCard.setEnabled(true);
        etIdCard.setHint("请输入司机身份证号");
        llIdcardFront.setVisibility(View.VISIBLE);
        llBusinessLicenseFront.setVisibility(View.VISIBLE);
        llBusinessLicenseFrontBack.setVisibility(View.VISIBLE);
        llIdcardReverse.setVisibility(View.VISIBLE);
        llIdcardStart.setClickable(true);
        llIdcardEnd.setClickable(true);
        llBusinessLicenseEnd.setClickable(true);
        llBusinessLicenseStart.setClickable(true);
        btnCommit.setVisibility(View.VISIBLE);
        btnAuditProgressInquiry.setVisibility(View.GONE);
        etQualificationLicense.setEnabled(true);
        etQualificationLicense.setHint("未填写");
        llHandleCard.setVisibility(View.VISIBLE);
        llQualificationLicenseFront.setVisibility(View.VISIBLE);
        llQualificationLicenseEnd.setClickable(true);
        llQualificationLicenseStart.setClickable(true);
        etFzjg.setEnabled(true);
        // Authority and file number are reloaded from authInfo, and the placeholder literal that
        // fillAuthInfo writes for empty values in status 1 or 3 is cleared, so it is not submitted
        // as real text.
        etFzjg.setText(authInfo.certificationAuthority);
        if (TextUtils.equals("未填写", etFzjg.getText().toString())) {
            etFzjg.setText("");
        }
        etFzjg.setHint("请输入发证机关");
        etFzjg.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        etJszbh.setEnabled(true);
        etJszbh.setText(authInfo.jszbh);
        if (TextUtils.equals("未填写", etJszbh.getText().toString())) {
            etJszbh.setText("");
        }
        etJszbh.setHint("请输入驾驶证档案编号");
        etJszbh.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        zjlxGroup.setClickable(true);
        ivArrowZjlx.setVisibility(View.VISIBLE);
        tvZjlx.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        // vehicleType 0 means no class, so the label switches from the read-only placeholder to
        // the selection prompt.
        if (vehicleType == 0) {
            tvZjlx.setText("请选择");
        }
        etUserName.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        etIdCard.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        tvIdcardStart.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        tvIdcardEnd.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        etQualificationLicense.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        tvBusinessLicenseStart.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        tvBusinessLicenseEnd.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        tvQualificationLicenseStart.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        tvQualificationLicenseEnd.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        arrow6.setVisibility(View.VISIBLE);
        arrow5.setVisibility(View.VISIBLE);
        arrow4.setVisibility(View.VISIBLE);
        arrow3.setVisibility(View.VISIBLE);
        arrow2.setVisibility(View.VISIBLE);
        arrow1.setVisibility(View.VISIBLE);
    }

    private void finishWithResult() {
        // Result code 666 is set before finish so that it reaches the activity that started this
        // screen.
        setResult(666);
        finish();
    }

    /**
     * Sets pageState to 0 and rebuilds the view for authType. Status 0 prefills the name from
     * USER_NAME and asks for consent; 2 shows rzxx in the opinion group and fills editable data; 3
     * fills read-only data with the modify action and progress button visible; any other value,
     * including 1 or null, fills read-only data only. Called again on back from edit mode, it
     * replaces typed edits with authInfo values.
     */
    private void restoreState() {
        pageState = 0;
        if (TextUtils.equals("0", authType)) {
            String name = PreferenceUtil.get(this, PrefKeys.USER_NAME, "").toString();
            if (!TextUtils.isEmpty(name)) {
                etUserName.setText(name);
            }
            showPrivacyDialog();
        } else if (TextUtils.equals("2", authType)) {
            // Status 2 keeps the inputs in their layout state and only fills them, so the form
            // stays editable and commit remains available.
            showOpinion(authInfo.rzxx);
            fillAuthInfo();
        } else if (TextUtils.equals("3", authType)) {
            tvTitleRight.setText("修改");
            rlTitleRight.setVisibility(View.VISIBLE);
            tvTitle.setText("认证信息");
            fillReadOnlyInfo();
            btnAuditProgressInquiry.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText("认证信息");
            fillReadOnlyInfo();
        }
    }

    /**
     * Copies the stored vehicle class into vehicleType before fillAuthInfo, so a return from edit
     * mode drops any class picked there, then disables the inputs, hides the photo rows, arrows
     * and commit button, and colours the text color_108de9.
     */
    private void fillReadOnlyInfo() {
        // This assignment is repeated inside fillAuthInfo only for non-zero classes, so it is the
        // line that resets vehicleType to 0 for an empty record.
        vehicleType = authInfo.quasiDrivingVehicle;
        fillAuthInfo();
        etFzjg.setEnabled(false);
        etFzjg.setTextColor(ContextCompat.getColor(this, R.color.color_108de9));
        etJszbh.setEnabled(false);
        etJszbh.setTextColor(ContextCompat.getColor(this, R.color.color_108de9));
        zjlxGroup.setClickable(false);
        ivArrowZjlx.setVisibility(View.GONE);
        tvZjlx.setTextColor(ContextCompat.getColor(this, R.color.color_108de9));
        etUserName.setEnabled(false);
        etUserName.setHint("未填写");
        etIdCard.setEnabled(false);
        etIdCard.setHint("未填写");
        llIdcardFront.setVisibility(View.GONE);
        llBusinessLicenseFront.setVisibility(View.GONE);
        llBusinessLicenseFrontBack.setVisibility(View.GONE);
        llIdcardReverse.setVisibility(View.GONE);
        llIdcardStart.setClickable(false);
        llIdcardEnd.setClickable(false);
        llBusinessLicenseEnd.setClickable(false);
        llBusinessLicenseStart.setClickable(false);
        btnCommit.setVisibility(View.GONE);
        etQualificationLicense.setEnabled(false);
        etQualificationLicense.setHint("未填写");
        llHandleCard.setVisibility(View.GONE);
        llQualificationLicenseFront.setVisibility(View.GONE);
        llQualificationLicenseEnd.setClickable(false);
        llQualificationLicenseStart.setClickable(false);
        etUserName.setTextColor(ContextCompat.getColor(this, R.color.color_108de9));
        etIdCard.setTextColor(ContextCompat.getColor(this, R.color.color_108de9));
        tvIdcardStart.setTextColor(ContextCompat.getColor(this, R.color.color_108de9));
        tvIdcardEnd.setTextColor(ContextCompat.getColor(this, R.color.color_108de9));
        etQualificationLicense.setTextColor(ContextCompat.getColor(this, R.color.color_108de9));
        tvBusinessLicenseStart.setTextColor(ContextCompat.getColor(this, R.color.color_108de9));
        tvBusinessLicenseEnd.setTextColor(ContextCompat.getColor(this, R.color.color_108de9));
        tvQualificationLicenseStart.setTextColor(ContextCompat.getColor(this, R.color.color_108de9));
        tvQualificationLicenseEnd.setTextColor(ContextCompat.getColor(this, R.color.color_108de9));
        arrow6.setVisibility(View.GONE);
        arrow5.setVisibility(View.GONE);
        arrow4.setVisibility(View.GONE);
        arrow3.setVisibility(View.GONE);
        arrow2.setVisibility(View.GONE);
        arrow1.setVisibility(View.GONE);
    }

    /**
     * Fills the form from authInfo. Stored dates are epoch-millisecond strings; each is shown
     * through ActivityUtil.formatMillis, and the ID and licence dates are also stored in
     * pageRequest through formatIso, so an unchanged record passes the commit date checks. An
     * empty value shows the placeholder literal only for status 1, or for 1 or 3 for authority,
     * class and file number.
     */
    private void fillAuthInfo() {
        etUserName.setText(authInfo.xm);
        etIdCard.setText(authInfo.sfzhm);
        if (TextUtils.isEmpty(authInfo.sfzyxqs)) {
            if (TextUtils.equals("1", authType)) {
                tvIdcardStart.setText("未填写");
            }
        } else {
            // The same millisecond value feeds both targets: formatted text for the TextView and
            // an ISO string for the request, keeping display and submission in step.
            tvIdcardStart.setText(ActivityUtil.formatMillis(Long.parseLong(authInfo.sfzyxqs)));
            pageRequest.setTvIdcardStartStr(ActivityUtil.formatIso(new Date(Long.parseLong(authInfo.sfzyxqs))));
        }
        if (TextUtils.isEmpty(authInfo.sfzyxqz)) {
            if (TextUtils.equals("1", authType)) {
                tvIdcardEnd.setText("未填写");
            }
        } else {
            tvIdcardEnd.setText(ActivityUtil.formatMillis(Long.parseLong(authInfo.sfzyxqz)));
            pageRequest.setTvIdcardEndStr(ActivityUtil.formatIso(new Date(Long.parseLong(authInfo.sfzyxqz))));
        }
        if (TextUtils.isEmpty(authInfo.jszyxqs)) {
            if (TextUtils.equals("1", authType)) {
                tvBusinessLicenseStart.setText("未填写");
            }
        } else {
            tvBusinessLicenseStart.setText(ActivityUtil.formatMillis(Long.parseLong(authInfo.jszyxqs)));
            pageRequest.setTvBusinessLicenseStartStr(ActivityUtil.formatIso(new Date(Long.parseLong(authInfo.jszyxqs))));
        }
        if (TextUtils.isEmpty(authInfo.jszyxqz)) {
            if (TextUtils.equals("1", authType)) {
                tvBusinessLicenseEnd.setText("未填写");
            }
        } else {
            tvBusinessLicenseEnd.setText(ActivityUtil.formatMillis(Long.parseLong(authInfo.jszyxqz)));
            pageRequest.setTvBusinessLicenseEndStr(ActivityUtil.formatIso(new Date(Long.parseLong(authInfo.jszyxqz))));
        }
        if (TextUtils.isEmpty(authInfo.cyzyxqs)) {
            if (TextUtils.equals("1", authType)) {
                tvQualificationLicenseStart.setText("未填写");
            }
        } else {
            tvQualificationLicenseStart.setText(ActivityUtil.formatMillis(Long.parseLong(authInfo.cyzyxqs)));
        }
        if (TextUtils.isEmpty(authInfo.cyzyxqz)) {
            if (TextUtils.equals("1", authType)) {
                tvQualificationLicenseEnd.setText("未填写");
            }
        } else {
            tvQualificationLicenseEnd.setText(ActivityUtil.formatMillis(Long.parseLong(authInfo.cyzyxqz)));
        }
        etQualificationLicense.setText(authInfo.cyzgzshm);
        // Later entries with the same columnName overwrite earlier ones; unknown names are
        // ignored, and a URL field with no entry keeps its previous value.
        if (imageList != null && imageList.size() > 0) {
            for (ImageBean imgItem : imageList) {
                if (TextUtils.equals(imgItem.columnName, "sfzzm_img")) {
                    idCardFrontUrl = imgItem.url;
                } else if (TextUtils.equals(imgItem.columnName, "sfzfm_img")) {
                    idCardBackUrl = imgItem.url;
                } else if (TextUtils.equals(imgItem.columnName, "jszzp_img")) {
                    licenseFrontUrl = imgItem.url;
                } else if (TextUtils.equals(imgItem.columnName, "jszzp_back_img")) {
                    licenseBackUrl = imgItem.url;
                } else if (TextUtils.equals(imgItem.columnName, "rzhz_img")) {
                    handCardUrl = imgItem.url;
                } else if (TextUtils.equals(imgItem.columnName, "gyzgzszp_img")) {
                    qualificationUrl = imgItem.url;
                }
            }
        }
        GlideUtils.getInstance().loadActivityPath(this, idCardFrontUrl, ivIdcardFront, R.mipmap.dingdanxiangqing_shaangchuanhuidan, R.drawable.jiazaishibai);
        GlideUtils.getInstance().loadActivityPath(this, idCardBackUrl, ivIdcardReverse, R.mipmap.dingdanxiangqing_shaangchuanhuidan, R.drawable.jiazaishibai);
        GlideUtils.getInstance().loadActivityPath(this, licenseFrontUrl, ivBusinessLicenseFront, R.mipmap.dingdanxiangqing_shaangchuanhuidan, R.drawable.jiazaishibai);
        GlideUtils.getInstance().loadActivityPath(this, licenseBackUrl, ivBusinessLicenseFrontBack, R.mipmap.dingdanxiangqing_shaangchuanhuidan, R.drawable.jiazaishibai);
        GlideUtils.getInstance().loadActivityPath(this, handCardUrl, ivHandleCard, R.mipmap.dingdanxiangqing_shaangchuanhuidan, R.drawable.jiazaishibai);
        GlideUtils.getInstance().loadActivityPath(this, qualificationUrl, ivQualificationLicenseFront, R.mipmap.dingdanxiangqing_shaangchuanhuidan, R.drawable.jiazaishibai);
        if (TextUtils.isEmpty(authInfo.certificationAuthority)) {
            if (TextUtils.equals("1", authType) || TextUtils.equals("3", authType)) {
                etFzjg.setText("未填写");
            }
        } else {
            etFzjg.setText(authInfo.certificationAuthority);
        }
        // A stored class of 0 counts as unset, matching the commit rule; otherwise
        // indexToCategoryTitle supplies the label and vehicleType is set to match.
        if (authInfo.quasiDrivingVehicle == 0) {
            if (TextUtils.equals("1", authType) || TextUtils.equals("3", authType)) {
                tvZjlx.setText("未填写");
            }
        } else {
            tvZjlx.setText(TypeMapsKt.indexToCategoryTitle(authInfo.quasiDrivingVehicle));
            vehicleType = authInfo.quasiDrivingVehicle;
        }
        if (TextUtils.isEmpty(authInfo.jszbh)) {
            if (TextUtils.equals("1", authType) || TextUtils.equals("3", authType)) {
                etJszbh.setText("未填写");
            }
        } else {
            etJszbh.setText(authInfo.jszbh);
        }
    }

    private void showOpinion(String text) {
        llOpinionGroup.setVisibility(View.VISIBLE);
        tvOpinion.setText(text);
    }

    // ==================== 工具方法 ====================

    private void pickImage(int type) {
        // Opens PhotoPicker and reads only the first returned item. The type selects both the
        // preview view and the pickedUris slot (type n uses slot n minus 1), replacing any earlier
        // pick for that slot, and the image then goes to recognizeByType.
        PhotoPicker.getInstance().pick(this, 1, null,
                new OnPickResultListener() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> data) {
                        String path = data.get(0).getAvailablePath();
                        Uri uri;
                        // A path already in content form is parsed as a URI; any other path is
                        // treated as a local file, so both kinds reach Glide and OCR as a Uri.
                        if (PictureMimeType.isContent(path)) {
                            uri = Uri.parse(path);
                        } else {
                            uri = Uri.fromFile(new File(path));
                        }
                        switch (type) {
                            case 1:
                                GlideUtils.getInstance().loadUri(DriverAuthenticationActivity.this, uri, ivIdcardFront);
                                pickedUris[0] = uri;
                                break;
                            case 2:
                                GlideUtils.getInstance().loadUri(DriverAuthenticationActivity.this, uri, ivIdcardReverse);
                                pickedUris[1] = uri;
                                break;
                            case 3:
                                GlideUtils.getInstance().loadUri(DriverAuthenticationActivity.this, uri, ivBusinessLicenseFront);
                                pickedUris[2] = uri;
                                break;
                            case 4:
                                GlideUtils.getInstance().loadUri(DriverAuthenticationActivity.this, uri, ivHandleCard);
                                pickedUris[3] = uri;
                                break;
                            case 5:
                                GlideUtils.getInstance().loadUri(DriverAuthenticationActivity.this, uri, ivQualificationLicenseFront);
                                pickedUris[4] = uri;
                                break;
                            case 6:
                                GlideUtils.getInstance().loadUri(DriverAuthenticationActivity.this, uri, ivBusinessLicenseFrontBack);
                                pickedUris[5] = uri;
                                break;
                        }
                        // Recognition runs for every picked type, and recognizeByType ignores
                        // types with no case.
                        recognizeByType(type, uri);
                    }
                });
    }

    /**
     * Shows the count returned by the progress query in a dialog that cannot be cancelled with
     * back or an outside touch, so only its button closes it.
     */
    private void showPendingDialog(int count) {
        CloseableDialog dialog = new CloseableDialog(this);
        dialog.setTextContent("提示", "您前面还有" + count + "位司机未审核，请耐心等待。", "知道了");
        dialog.setListener(new DialogItemListener() {
            @Override
            public void onDialogItem(Dialog dialog, int i) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The Intent's type extra is only a first value for authType; loadAuthInfo replaces it with
     * the server status before restoreState reads it.
     */
    public void initView() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitleRight.setText("");
        rlTitleRight.setVisibility(View.GONE);
        // Until loadAuthInfo returns, authType comes from this extra, so photo rows tapped early
        // follow the extra's value.
        authType = getIntent().getStringExtra("type");
        tvTitle.setText("司机认证");
        loadAuthInfo();
    }

    private void loadAuthInfo() {
        // restoreState is reached only from this response and from back navigation, so the form
        // stays in its bare initView state until the record arrives.
        showLoading();
        HttpRequests.getAuthRequest(ApiUrls.CERT_INFO)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String data) {
                        dismissLoading();
                        // A TypeToken keeps the generic CommenResponse<CerBean> type for Gson; obj
                        // becomes authInfo, objs becomes imageList, and rzzt becomes authType.
                        Gson g = new Gson();
                        CommenResponse<CerBean> commenResponse = g.fromJson(data,
                                new TypeToken<CommenResponse<CerBean>>() {
                                }.getType());
                        authInfo = commenResponse.data.obj;
                        imageList = commenResponse.data.objs;
                        authType = authInfo.rzzt;
                        restoreState();
                    }
                });
    }

    /**
     * Queries progress for the cached user's lxdh with TYPE 2 and shows the returned num in
     * showPendingDialog; a response without data closes the indicator and shows nothing.
     */
    private void queryAuditProgress() {
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        UserEntity user = UserCache.getInstance().getUser(null);
        // When no user is cached, an empty phone string is sent instead of failing on the field
        // access.
        String phone = user != null ? user.lxdh : "";
        HttpRequests.getAuthRequest(ApiUrls.AUDIT_PROGRESS)
                .params("SJH", phone)
                .params("TYPE", 2)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String data) {
                        LoadingManager.getInstance().dismiss();
                        ResponseQueryVehiclesProgressEntity response =
                                JsonUtils.fromJson(data, ResponseQueryVehiclesProgressEntity.class);
                        if (response != null && response.data != null) {
                            showPendingDialog(response.data.num);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingManager.getInstance().dismiss();
                        ToastUtil.showText("查询失败");
                    }
                });
    }

    /**
     * type selects the target: 0 and 1 are the ID validity start and end, 2 and 3 the licence
     * validity, 4 and 5 the qualification certificate dates. Types 0 to 3 also store the ISO form
     * in pageRequest; 4 and 5 change only the displayed text, and other values change nothing.
     */
    private void showDatePicker(final int type) {
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type == 0) {
                    tvIdcardStart.setText(ActivityUtil.formatDate(date));
                    pageRequest.setTvIdcardStartStr(ActivityUtil.formatIso(date));
                } else if (type == 1) {
                    tvIdcardEnd.setText(ActivityUtil.formatDate(date));
                    pageRequest.setTvIdcardEndStr(ActivityUtil.formatIso(date));
                } else if (type == 2) {
                    tvBusinessLicenseStart.setText(ActivityUtil.formatDate(date));
                    pageRequest.setTvBusinessLicenseStartStr(ActivityUtil.formatIso(date));
                } else if (type == 3) {
                    tvBusinessLicenseEnd.setText(ActivityUtil.formatDate(date));
                    pageRequest.setTvBusinessLicenseEndStr(ActivityUtil.formatIso(date));
                } else if (type == 4) {
                    tvQualificationLicenseStart.setText(ActivityUtil.formatDate(date));
                } else if (type == 5) {
                    tvQualificationLicenseEnd.setText(ActivityUtil.formatDate(date));
                }
            }
        });
        builder.build().show();
    }

    /**
     * Consent prompt shown only for status 0. Back and outside touches are disabled, so a button
     * is the only way to close it, and the left button text is recoloured with color_666666.
     */
    private void showPrivacyDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog(this);
        dialog.setTitle("收集使用个人敏感信息提示");
        dialog.setMessage("我们将收集您提交的【身份证】信息，用于道路运输个人资料安全合规补全。如果您不同意该项授权，并且当前功能将无法正常使用");
        dialog.setButtonTexts("不同意", "同意");
        dialog.setListener(new DialogItemListener() {
            @Override
            public void onDialogItem(Dialog dialog, int type) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Button index 2 finishes the activity; any other index only closes the dialog and
                // leaves the form open.
                if (type == 2) {
                    finish();
                }
            }
        });
        dialog.getLeftButton().setTextColor(ResourceUtils.getColor(R.color.color_666666));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * In edit mode the back key calls restoreState and consumes the event; in every other case the
     * default handling applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pageState == 1) {
                restoreState();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.ll_qualification_license_end)
    public void onLlQualificationLicenseEndClicked() {
        ActivityUtil.hideKeyboard(this);
        showDatePicker(5);
    }

    @OnClick(R.id.ll_qualification_license_start)
    public void onLlQualificationLicenseStartClicked() {
        ActivityUtil.hideKeyboard(this);
        showDatePicker(4);
    }

    /**
     * This row picks type 4, which fills slot 3 and gets no recognition.
     */
    @OnClick(R.id.ll_handle_card)
    public void onRlHandleCardClicked() {
        ActivityUtil.hideKeyboard(this);
        pickImage(4);
    }

    @OnClick(R.id.ll_qualification_license_front)
    public void onRlQualificationLicenseFrontClicked() {
        ActivityUtil.hideKeyboard(this);
        pickImage(5);
    }

    /**
     * Shared click handler for the remaining views; the MyImageActivity Intent is built up front
     * for the preview cases. The photo rows share one rule: preview the new pick as the Uri extra,
     * otherwise the stored URL as the url extra, otherwise open the picker only for status 0 or 2.
     */
    @OnClick({R.id.iv_title_back, R.id.ll_idcard_start, R.id.ll_idcard_end, R.id.rl_idcard_front,
            R.id.rl_idcard_reverse, R.id.ll_business_license_start, R.id.ll_business_license_end,
            R.id.rl_business_license_front, R.id.rl_business_license_front_back, R.id.btn_commit,
            R.id.ll_idcard_front, R.id.ll_idcard_reverse, R.id.ll_business_license_front,
            R.id.ll_business_license_front_back, R.id.rl_handle_card, R.id.rl_qualification_license_front,
            R.id.rl_title_right, R.id.ll_business_zjlx_group, R.id.btn_audit_progress_inquiry})
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, MyImageActivity.class);
        ActivityUtil.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.btn_audit_progress_inquiry:
                queryAuditProgress();
                break;
            case R.id.iv_title_back:
                if (pageState == 1) {
                    restoreState();
                } else {
                    finish();
                }
                break;
            case R.id.rl_title_right:
                enterEditMode();
                break;
            // The ll_ rows always open the picker, even when an image exists; the rl_ cases below
            // prefer previewing.
            case R.id.ll_idcard_front:
                pickImage(1);
                break;
            case R.id.ll_idcard_reverse:
                pickImage(2);
                break;
            case R.id.ll_business_zjlx_group:
                showVehicleTypeDialog();
                break;
            case R.id.ll_idcard_start:
                showDatePicker(0);
                break;
            case R.id.ll_idcard_end:
                showDatePicker(1);
                break;
            case R.id.ll_business_license_front:
                pickImage(3);
                break;
            case R.id.ll_business_license_front_back:
                pickImage(6);
                break;
            case R.id.ll_business_license_start:
                showDatePicker(2);
                break;
            case R.id.ll_business_license_end:
                showDatePicker(3);
                break;
            // In read-only statuses with no stored image, a tap on this row does nothing, because
            // the picker opens only for status 0 or 2.
            case R.id.rl_idcard_front:
                if (pickedUris[0] != null) {
                    intent.putExtra("Uri", pickedUris[0]);
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(idCardFrontUrl)) {
                    intent.putExtra("url", idCardFrontUrl);
                    startActivity(intent);
                } else if (TextUtils.equals("0", authType) || TextUtils.equals("2", authType)) {
                    pickImage(1);
                }
                break;
            case R.id.rl_idcard_reverse:
                if (pickedUris[1] != null) {
                    intent.putExtra("Uri", pickedUris[1]);
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(idCardBackUrl)) {
                    intent.putExtra("url", idCardBackUrl);
                    startActivity(intent);
                } else if (TextUtils.equals("0", authType) || TextUtils.equals("2", authType)) {
                    pickImage(2);
                }
                break;
            case R.id.rl_business_license_front:
                if (pickedUris[2] != null) {
                    intent.putExtra("Uri", pickedUris[2]);
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(licenseFrontUrl)) {
                    intent.putExtra("url", licenseFrontUrl);
                    startActivity(intent);
                } else if (TextUtils.equals("0", authType) || TextUtils.equals("2", authType)) {
                    pickImage(3);
                }
                break;
            case R.id.rl_handle_card:
                if (pickedUris[3] != null) {
                    intent.putExtra("Uri", pickedUris[3]);
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(handCardUrl)) {
                    intent.putExtra("url", handCardUrl);
                    startActivity(intent);
                } else if (TextUtils.equals("0", authType) || TextUtils.equals("2", authType)) {
                    pickImage(4);
                }
                break;
            case R.id.btn_commit:
                // Checks run in a fixed order and stop at the first failure with a toast: name, ID
                // number, ID dates and their order, vehicle class, authority, file number, licence
                // dates and their order, qualification number, then the photos.
                if (TextUtils.isEmpty(etUserName.getText().toString().trim())) {
                    ToastUtil.showText("司机姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
                    ToastUtil.showText("请输入身份证号");
                    return;
                }
                // Dates are read from pageRequest, so a date shown only as text, such as one
                // written by fillAuthInfo's placeholder, does not satisfy this check.
                if(TextUtils.isEmpty(pageRequest.getTvIdcardStartStr())){
                    ToastUtil.showText("请选择身份证有效期起始日");
                    return;
                }
                if (TextUtils.isEmpty(pageRequest.getTvIdcardEndStr())) {
                    ToastUtil.showText("请选择身份证有效期截止日");
                    return;
                }
                if(!DateFormatter.isEndNotBefore("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",pageRequest.getTvIdcardStartStr(),pageRequest.getTvIdcardEndStr())){
                    ToastUtil.showText("身份证截止日期不得早于起始日期");
                    return;
                }
                if(vehicleType==0) {
                    ToastUtil.showText("请选择准驾类型");
                    return;
                }
                if (TextUtils.isEmpty(etFzjg.getText().toString().trim())) {
                    ToastUtil.showText("请填写发证机关");
                    return;
                }
                if (TextUtils.isEmpty(etJszbh.getText().toString().trim())) {
                    ToastUtil.showText("请输入驾驶证档案编号");
                    return;
                }
                if(TextUtils.isEmpty(pageRequest.getTvBusinessLicenseStartStr())){
                    ToastUtil.showText("请选择驾驶证有效期起始日期");
                    return;
                }
                if (TextUtils.isEmpty(pageRequest.getTvBusinessLicenseEndStr())) {
                    ToastUtil.showText("请选择驾驶证有效期截止日期");
                    return;
                }
                if(!DateFormatter.isEndNotBefore("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        pageRequest.getTvBusinessLicenseStartStr(),
                        pageRequest.getTvBusinessLicenseEndStr())){
                    ToastUtil.showText("驾驶证截止日期不得早于起始日期");
                    return;
                }
                if (TextUtils.isEmpty(etQualificationLicense.getText().toString().trim())) {
                    ToastUtil.showText("请输入从业资格证编号");
                    return;
                }
                // Each photo check passes when either a stored URL or a new pick exists for that
                // slot.
                if (TextUtils.isEmpty(idCardFrontUrl) && pickedUris[0] == null) {
                    ToastUtil.showText("请上传身份证正面照");
                    return;
                }
                if (TextUtils.isEmpty(idCardBackUrl) && pickedUris[1] == null) {
                    ToastUtil.showText("请上传身份证反面照");
                    return;
                }
                if (TextUtils.isEmpty(licenseFrontUrl) && pickedUris[2] == null) {
                    ToastUtil.showText("请上传驾驶证主页照片");
                    return;
                }
                // The photo checks follow neither click order nor slot order: the licence back
                // page in slot 5 is checked before slots 3 and 4.
                if (TextUtils.isEmpty(licenseBackUrl) && pickedUris[5] == null) {
                    ToastUtil.showText("请上传驾驶证副页");
                    return;
                }
                if (TextUtils.isEmpty(handCardUrl) && pickedUris[3] == null) {
                    ToastUtil.showText("请上传手持身份证照片");
                    return;
                }
                if (TextUtils.isEmpty(qualificationUrl) && pickedUris[4] == null) {
                    ToastUtil.showText("请上传从业资格证照片");
                    return;
                }
                submitAuthentication();
                break;
            case R.id.rl_business_license_front_back:
                if (pickedUris[5] != null) {
                    intent.putExtra("Uri", pickedUris[5]);
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(licenseBackUrl)) {
                    intent.putExtra("url", licenseBackUrl);
                    startActivity(intent);
                } else if (TextUtils.equals("0", authType) || TextUtils.equals("2", authType)) {
                    pickImage(6);
                }
                break;
            case R.id.rl_qualification_license_front:
                if (pickedUris[4] != null) {
                    intent.putExtra("Uri", pickedUris[4]);
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(qualificationUrl)) {
                    intent.putExtra("url", qualificationUrl);
                    startActivity(intent);
                } else if (TextUtils.equals("0", authType) || TextUtils.equals("2", authType)) {
                    pickImage(5);
                }
                break;
        }
    }
}
