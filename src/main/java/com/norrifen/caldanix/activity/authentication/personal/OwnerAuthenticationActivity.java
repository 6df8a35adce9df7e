/*
 * Drives a form for company, person, ID card and business-licence details that is either read-only
 * (view mode) or editable, with editMode and the intent extra "type" deciding which. Each picked
 * photo is previewed, stored in uris and run through text recognition, either locally through
 * OcrUtils or by posting a Base64 image to the server. getRemoteConfig picks between the two, and
 * recognised values are written into the form on the main thread. On commit the fields are
 * validated, then startSubmit builds a parameter map. That map passes through a chain of
 * background image uploads keyed by the 1001–1003 step codes, each adding the returned image path,
 * before postAuthentication sends everything and finishes with result code 666.
 */
package com.norrifen.caldanix.activity.authentication.personal;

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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.core.ocr.OcrUtils;
import app.base.core.http.callback.HttpCallback;
import app.base.core.ui.loading.LoadingManager;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import app.http.HttpRequests;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.model.Response;
import app.config.ApiUrls;
import app.common.PrefKeys;
import app.common.AbstractResponseCallback;
import app.util.PreferenceUtil;
import app.util.ActivityUtil;
import app.ui.contact.ToastHelper;
import app.glide.GlideUtils;
import app.util.toolkit.ToastUtil;
import app.util.file.ResourceUtils;
import app.util.thread.ThreadUtils;
import app.base.core.util.date.DateFormatter;
import app.image.picker.ImageUtils;
import app.base.media.picker.manager.PhotoPicker;
import app.base.media.picker.listener.OnPickResultListener;
import app.base.core.util.image.encoder.ImageEncoder;
import app.base.core.cache.UserCache;
import app.base.core.json.JsonUtils;

import com.ralmevan.basics.entity.CommenResponse;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.activity.MyImageActivity;
import com.norrifen.caldanix.bean.CerBean;
import com.norrifen.caldanix.bean.ImageBean;
import com.norrifen.caldanix.bean.ImageEntity;
import com.norrifen.caldanix.bean.ResponseBusinessLicenseEntity;
import com.norrifen.caldanix.bean.ResponseIdCardEntity;
import com.norrifen.caldanix.bean.ResponseImageEntity;
import com.norrifen.caldanix.bean.ResponseOcrConfigEntity;
import com.norrifen.caldanix.bean.ocr.BusinessLicenseResponseEntity;
import com.norrifen.caldanix.bean.ocr.IdCardResponseEntity;
import com.norrifen.caldanix.bean.ocr.item.BdOcrBusinessLicenseEntity;
import com.norrifen.caldanix.bean.ocr.item.BdOcrIdCardBackEntity;
import com.norrifen.caldanix.bean.ocr.item.BdOcrIdCardFrontEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OwnerAuthenticationActivity extends APPBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.ll_opinion_group)
    LinearLayout llOpinionGroup;
    @BindView(R.id.tv_opinion)
    TextView tvOpinion;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.tv_idcard_start)
    TextView tvIdcardStart;
    @BindView(R.id.ll_idcard_start)
    LinearLayout llIdcardStart;
    @BindView(R.id.tv_idcard_end)
    TextView tvIdcardEnd;
    @BindView(R.id.ll_idcard_end)
    LinearLayout llIdcardEnd;
    @BindView(R.id.et_business_license)
    EditText etBusinessLicense;
    @BindView(R.id.tv_business_license_start)
    TextView tvBusinessLicenseStart;
    @BindView(R.id.ll_business_license_start)
    LinearLayout llBusinessLicenseStart;
    @BindView(R.id.tv_business_license_end)
    TextView tvBusinessLicenseEnd;
    @BindView(R.id.ll_business_license_end)
    LinearLayout llBusinessLicenseEnd;
    @BindView(R.id.iv_idcard_front)
    ImageView ivIdcardFront;
    @BindView(R.id.ll_idcard_front)
    LinearLayout llIdcardFront;
    @BindView(R.id.rl_idcard_front)
    RelativeLayout rlIdcardFront;
    @BindView(R.id.iv_idcard_reverse)
    ImageView ivIdcardReverse;
    @BindView(R.id.ll_idcard_reverse)
    LinearLayout llIdcardReverse;
    @BindView(R.id.rl_idcard_reverse)
    RelativeLayout rlIdcardReverse;
    @BindView(R.id.iv_business_license_front)
    ImageView ivBusinessLicenseFront;
    @BindView(R.id.ll_business_license_front)
    LinearLayout llBusinessLicenseFront;
    @BindView(R.id.rl_business_license_front)
    RelativeLayout rlBusinessLicenseFront;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.arrow1)
    ImageView arrow1;
    @BindView(R.id.arrow2)
    ImageView arrow2;
    @BindView(R.id.arrow3)
    ImageView arrow3;
    @BindView(R.id.arrow4)
    ImageView arrow4;

    /**
     * Copy of the "type" intent extra. "0" starts with an empty form; "2" loads cerData and
     * imageList, shows the opinion text and leaves the form editable; "3" loads them in view mode
     * with no edit button; any other value, null included, loads them in view mode with the edit
     * button. Values "1" and "2" also make startSubmit send cerData.id.
     */
    private String pageType;
    /**
     * Stored server images from the "image" extra; populateFromCerData maps each entry by
     * columnName onto the three img_ URL fields.
     */
    private ArrayList<ImageBean> imageList;

    private int editMode = 0;//0:view mode 1: edit mode

    /**
     * Existing record from the "data" extra. It is left null for pageType "0", so resetView,
     * populateFromCerData and the id lookup in startSubmit must only run when it was loaded.
     */
    private CerBean.Obj cerData;

    /**
     * The four validity dates as strings in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z', written by
     * the date picker, recognition results or populateFromCerData. These strings, not the
     * TextViews, are what validation compares and what startSubmit sends.
     */
    private String businessLicenseIsoBeginTime;
    private String businessLicenseIsoEndTime;
    private String cardIsoBeginTime;
    private String cardIsoEndTime;


    /**
     * Newly picked local images: index 0 is the ID front, 1 the ID reverse, 2 the licence. A
     * non-null slot means that image is uploaded on submit and is preferred over the remote URL
     * when previewing.
     */
    private Uri[] uris = new Uri[4];
    /**
     * Remote URLs of already stored images, with an empty string meaning none. Validation accepts
     * either a URL here or a picked uri in the matching slot.
     */
    private String img_card_front = "";
    private String img_card_reverse = "";
    private String img_business_license_front = "";

    /**
     * Step identifiers for the submit upload chain rather than activity request codes: 1001
     * uploads uris[0], 1002 uris[1], 1003 uris[2], after which postAuthentication runs.
     */
    private final int last_request_code_card_front = 1001;
    private final int last_request_code_card_reverse = 1002;
    private final int last_request_code_business_license_front = 1003;

    // 2 sends the image to the server for recognition, anything else uses OcrUtils
    private int idCardIdentifyMode = 1;
    /**
     * Licence recognition mode, following the same rule as idCardIdentifyMode. Both start at 1
     * (local recognition) and change only when getRemoteConfig succeeds, so images picked before
     * that response arrives use local recognition.
     */
    private int businessLicenseIdentifyMode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_authentication);

        // Views must be bound before initParams, which reads and writes them immediately; the
        // remote config request is started only after the screen is set up.
        ButterKnife.bind(this);
        initParams();
        getRemoteConfig();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * In edit mode the back key returns to view mode and restores the saved values instead of
     * closing the screen. Returning true consumes the event so the activity stays open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (editMode == 1) { //edit mode (view mode <-> edit mode reset view)
                editMode = 0;
                rlTitleRight.setVisibility(View.VISIBLE);
                resetView();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * One handler serves every clickable area, and the keyboard is hidden first so it does not
     * stay open over a picker, date dialog or preview. The intent is used only by the three
     * preview branches.
     */
    @OnClick({R.id.iv_title_back, R.id.rl_title_right, R.id.rl_idcard_front, R.id.rl_idcard_reverse, R.id.rl_business_license_front, R.id.ll_idcard_front, R.id.ll_idcard_reverse, R.id.ll_business_license_front, R.id.btn_commit, R.id.ll_idcard_start, R.id.ll_idcard_end, R.id.ll_business_license_start, R.id.ll_business_license_end})
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, MyImageActivity.class);
        ActivityUtil.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.iv_title_back:
                // Same rule as the back key: the first press leaves edit mode and reloads saved
                // values, and only a press in view mode closes the screen.
                if (editMode == 1) {//edit mode (view mode <-> edit mode reset view)
                    editMode = 0;
                    rlTitleRight.setVisibility(View.VISIBLE);
                    resetView();
                } else {
                    finish();
                }
                break;
            // The title button is visible only for the default pageType while not editing, so this
            // is the single way into edit mode.
            case R.id.rl_title_right:
                enterEditMode();
                break;
            // These picker rows are hidden by resetView, so a new picture can be chosen only while
            // editing or when pageType is "0" or "2", where resetView does not run at start.
            case R.id.ll_idcard_front:
                pickImage(1);
                break;
            case R.id.ll_idcard_reverse:
                pickImage(2);
                break;
            case R.id.ll_business_license_front:
                pickImage(3);
                break;
            case R.id.ll_idcard_start:
                showDatePick(0);
                break;
            case R.id.ll_idcard_end:
                showDatePick(1);
                break;
            case R.id.ll_business_license_start:
                showDatePick(2);
                break;
            case R.id.ll_business_license_end:
                showDatePick(3);
                break;
            // Checks run in order and the first failure shows its toast and stops. Each date pair
            // needs both ends, and the end must not be earlier than the start, compared in the ISO
            // pattern. Each image passes when either a remote URL or a newly picked uri exists.
            case R.id.btn_commit:
                if (TextUtils.isEmpty(etCompanyName.getText().toString().trim())) {
                    ToastHelper.showLongText("请输入公司名称");
                } else if (TextUtils.isEmpty(etUserName.getText().toString().trim())) {
                    ToastHelper.showLongText("请输入法人姓名");
                } else if (TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
                    ToastHelper.showLongText("请输入法人身份证号");
                } else if (TextUtils.isEmpty(cardIsoBeginTime)) {
                    ToastHelper.showLongText("请选择身份证有效起始日期");
                } else if (TextUtils.isEmpty(cardIsoEndTime)) {
                    ToastHelper.showLongText("请选择身份证有效截止日期");
                } else if (!DateFormatter.isEndNotBefore("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", cardIsoBeginTime, cardIsoEndTime)) {
                    ToastUtil.showText("身份证截止日期不得早于起始日期");
                } else if (TextUtils.isEmpty(etBusinessLicense.getText().toString().trim())) {
                    ToastHelper.showLongText("请输入营业执照编号");
                } else if (TextUtils.isEmpty(businessLicenseIsoBeginTime)) {
                    ToastHelper.showLongText("请选择营业执照有效起始日期");
                } else if (TextUtils.isEmpty(businessLicenseIsoEndTime)) {
                    ToastHelper.showLongText("请选择营业执照有效截止日期");
                } else if (!DateFormatter.isEndNotBefore("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", businessLicenseIsoBeginTime, businessLicenseIsoEndTime)) {
                    ToastUtil.showText("营业执照截止日期不得早于起始日期");
                } else if (TextUtils.isEmpty(img_card_front) && uris[0] == null) {
                    ToastHelper.showLongText("请上传法人身份证正面照片");
                } else if (TextUtils.isEmpty(img_card_reverse) && uris[1] == null) {
                    ToastHelper.showLongText("请上传法人身份证反面照片");
                } else if (TextUtils.isEmpty(img_business_license_front) && uris[2] == null) {
                    ToastHelper.showLongText("请上传营业执照照片");
                } else {
                    startSubmit();
                }
                break;
            // Preview order: a freshly picked image wins over the stored URL. With neither, a tap
            // opens the picker only when pageType is "0" or "2", and otherwise does nothing.
            case R.id.rl_idcard_front:
                if (uris[0] != null) {
                    intent.putExtra("Uri", uris[0]);
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(img_card_front)) {
                    intent.putExtra("url", img_card_front);
                    startActivity(intent);
                } else if (TextUtils.equals("0", pageType) || TextUtils.equals("2", pageType)) {
                    pickImage(1);
                }
                break;
            case R.id.rl_idcard_reverse:
                if (uris[1] != null) {
                    intent.putExtra("Uri", uris[1]);
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(img_card_reverse)) {
                    intent.putExtra("url", img_card_reverse);
                    startActivity(intent);
                } else if (TextUtils.equals("0", pageType) || TextUtils.equals("2", pageType)) {
                    pickImage(2);
                }
                break;
            case R.id.rl_business_license_front:
                if (uris[2] != null) {
                    intent.putExtra("Uri", uris[2]);
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(img_business_license_front)) {
                    intent.putExtra("url", img_business_license_front);
                    startActivity(intent);
                } else if (TextUtils.equals("0", pageType) || TextUtils.equals("2", pageType)) {
                    pickImage(3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Server-side recognition for the licence photo. The token is the cached user's lxdh, a plus
     * sign and the current epoch millis; for example, lxdh "abc" at 1700000000000 gives
     * "abc+1700000000000". The loading dialog is dismissed on success, error and failure alike,
     * and fields are filled only when the response carries data.
     */
    private void uploadBusinessLicense(Uri uri) {
        LoadingManager.getInstance().show(OwnerAuthenticationActivity.this, ResourceUtils.getString(R.string.loading_02));
        Map<String, Object> postParams = new HashMap<>();
        postParams.put("token", UserCache.getInstance().getUser(null).lxdh + "+" + new Date().getTime());
        postParams.put("appType", 1);
        postParams.put("faceData", ImageEncoder.encodeBase64(uri, 960));
        HttpRequests.postJson(ApiUrls.BUSINESS_LICENSE_OCR, JsonUtils.toJson(postParams))
                .execute(new HttpCallback<ResponseBusinessLicenseEntity>() {
                    @Override
                    public Class<ResponseBusinessLicenseEntity> getType() {
                        return ResponseBusinessLicenseEntity.class;
                    }

                    @Override
                    public void onSuccess(ResponseBusinessLicenseEntity jsonBean) {
                        LoadingManager.getInstance().dismiss();
                        if (jsonBean != null && jsonBean.data != null) {
                            BusinessLicenseResponseEntity entity = jsonBean.data;
                            fillLicenseFields(entity);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingManager.getInstance().dismiss();
                    }

                    @Override
                    public void onFailure(String s) {
                        LoadingManager.getInstance().dismiss();
                    }
                });
    }

    /**
     * Local recognition: the JSON from OcrUtils is parsed into BdOcrBusinessLicenseEntity and
     * converted with toBusinessLicenseEntity, so one fillLicenseFields serves both modes. An
     * unsuccessful or empty result only closes the loading dialog.
     */
    private void recognizeBusinessLicense(Uri uri) {
        LoadingManager.getInstance().show(OwnerAuthenticationActivity.this, "证件识别中");
        OcrUtils.recognizeBusinessLicense(this, uri, new OcrUtils.OcrCallback() {
            @Override
            public void onResult(boolean success, String json) {
                LoadingManager.getInstance().dismiss();
                if (success && !TextUtils.isEmpty(json)) {
                    BdOcrBusinessLicenseEntity ocrEntity =
                            JsonUtils.fromJson(json, BdOcrBusinessLicenseEntity.class);
                    if (ocrEntity != null && ocrEntity.words_result != null) {
                        BusinessLicenseResponseEntity entity =
                                toBusinessLicenseEntity(ocrEntity.words_result);
                        fillLicenseFields(entity);
                    }
                }
            }
        });
    }

    /**
     * Routes a picked image by slot type. Types 1 and 2 follow idCardIdentifyMode and type 3
     * follows businessLicenseIdentifyMode, where 2 means server recognition and any other value
     * means local. Any other type does nothing.
     */
    private void recognizeImage(int type, Uri uri) {
        try {
            switch (type) {
                case 1:
                    if (idCardIdentifyMode == 2) {
                        uploadIdCard(uri, 1);
                    } else {
                        recognizeIdCardFront(uri);
                    }
                    break;
                case 2:
                    if (idCardIdentifyMode == 2) {
                        uploadIdCard(uri, 2);
                    } else {
                        recognizeIdCardBack(uri);
                    }
                    break;
                case 3:
                    if (businessLicenseIdentifyMode == 2) {
                        uploadBusinessLicense(uri);
                    } else {
                        recognizeBusinessLicense(uri);
                    }
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * The encoded image goes under faceData for the front (type 1) and under backData for any
     * other type. The same type later chooses between fillIdCardInfo and fillIdCardBackFields for
     * the response.
     */
    private void uploadIdCard(Uri uri, int type) {
        LoadingManager.getInstance().show(OwnerAuthenticationActivity.this, ResourceUtils.getString(R.string.loading_02));
        Map<String, Object> postParams = new HashMap<>();
        postParams.put("token", UserCache.getInstance().getUser(null).lxdh + "+" + new Date().getTime());
        postParams.put("appType", 1);
        String faceData = ImageEncoder.encodeBase64(uri, 960);
        if (type == 1) {
            postParams.put("faceData", faceData);
        } else {
            postParams.put("backData", faceData);
        }

        HttpRequests.postJson(ApiUrls.OCR_ID_CARD, JsonUtils.toJson(postParams))
                .execute(new HttpCallback<ResponseIdCardEntity>() {
                    @Override
                    public Class<ResponseIdCardEntity> getType() {
                        return ResponseIdCardEntity.class;
                    }

                    @Override
                    public void onSuccess(ResponseIdCardEntity jsonBean) {
                        LoadingManager.getInstance().dismiss();
                        if (jsonBean != null && jsonBean.data != null) {
                            IdCardResponseEntity entity = jsonBean.data;
                            if (type == 1) {
                                fillIdCardInfo(entity);
                            } else {
                                fillIdCardBackFields(entity);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingManager.getInstance().dismiss();
                    }

                    @Override
                    public void onFailure(String s) {
                        LoadingManager.getInstance().dismiss();
                    }
                });
    }

    /**
     * Unlike the back and licence paths, a failed or empty front result also shows a failure
     * toast.
     */
    private void recognizeIdCardFront(Uri uri) {
        LoadingManager.getInstance().show(OwnerAuthenticationActivity.this, "证件识别中");
        OcrUtils.recognizeIdCard(this, "front", uri, new OcrUtils.OcrCallback() {
            @Override
            public void onResult(boolean success, String json) {
                LoadingManager.getInstance().dismiss();
                if (success && !TextUtils.isEmpty(json)) {
                    BdOcrIdCardFrontEntity ocrEntity =
                            JsonUtils.fromJson(json, BdOcrIdCardFrontEntity.class);
                    if (ocrEntity != null && ocrEntity.words_result != null) {
                        IdCardResponseEntity entity =
                                toIdCardFrontEntity(ocrEntity.words_result);
                        fillIdCardInfo(entity);
                    }
                } else {
                    ToastUtil.showText("识别失败");
                }
            }
        });
    }

    private void recognizeIdCardBack(Uri uri) {
        LoadingManager.getInstance().show(OwnerAuthenticationActivity.this, "证件识别中");
        OcrUtils.recognizeIdCard(this, "back", uri, new OcrUtils.OcrCallback() {
            @Override
            public void onResult(boolean success, String json) {
                LoadingManager.getInstance().dismiss();
                if (success && !TextUtils.isEmpty(json)) {
                    BdOcrIdCardBackEntity ocrEntity =
                            JsonUtils.fromJson(json, BdOcrIdCardBackEntity.class);
                    if (ocrEntity != null && ocrEntity.words_result != null) {
                        IdCardResponseEntity entity =
                                toIdCardBackEntity(ocrEntity.words_result);
                        fillIdCardBackFields(entity);
                    }
                }
            }
        });
    }

    /**
     * Collects trimmed inputs, the ISO date strings and the contact stored in preferences under
     * PrefKeys.CONTACT, which defaults to empty. Images are not added here: the chain starting at
     * step 1001 adds sfzA, sfzB and yyzzA as each picked image is uploaded, then ends in
     * postAuthentication.
     */
    private void startSubmit() {
        LoadingManager.getInstance().show(OwnerAuthenticationActivity.this, ResourceUtils.getString(R.string.loading_03));
        HashMap<String, String> params = new HashMap<>();
        params.put("gsmc", etCompanyName.getText().toString().trim());
        params.put("frxm", etUserName.getText().toString().trim());
        params.put("zjhm", etIdCard.getText().toString().trim());
        params.put("zjyxqs", cardIsoBeginTime);
        params.put("zjyxqz", cardIsoEndTime);
        params.put("yyzzbh", etBusinessLicense.getText().toString().trim());
        params.put("yyzzyxqs", businessLicenseIsoBeginTime);
        params.put("yyzzyxqz", businessLicenseIsoEndTime);
        params.put("lxfs", PreferenceUtil.get(this, PrefKeys.CONTACT, "").toString());
        // Only existing records carry an id, which relies on cerData having been loaded from the
        // intent for pageType "1" or "2".
        if (TextUtils.equals("2", pageType) || TextUtils.equals("1", pageType)) {
            params.put("id", cerData.id);
        }
        uploadImageStep(last_request_code_card_front, params);
    }

    /**
     * The whole map is serialised into a single JSON string in the "params" form field, sent with
     * type "hz". On success a toast is shown and the screen finishes with a result for the caller.
     */
    private void postAuthentication(Map<String, String> params) {
        LoadingManager.getInstance().show(OwnerAuthenticationActivity.this, ResourceUtils.getString(R.string.loading_03));
        ((PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.SUBMIT_AUTH)
                .params("params", new Gson().toJson(params))
                .params("type", "hz"))
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String data) {
                        LoadingManager.getInstance().dismiss();
                        ToastHelper.showLongText("操作成功");
                        finishWithResult();
                    }
                });

    }

    /**
     * Switches to view mode. It reloads every value from cerData, so unsaved edits are discarded,
     * then disables inputs, hides the picker rows, arrows and commit button, and colours values
     * blue. Making the date rows unclickable is what keeps showDatePick from opening in this mode.
     */
    private void resetView() {
        tvTitle.setText("认证信息");
        populateFromCerData();
        etCompanyName.setEnabled(false);
        etUserName.setEnabled(false);
        etIdCard.setEnabled(false);
        etBusinessLicense.setEnabled(false);
        llIdcardFront.setVisibility(View.GONE);
        llBusinessLicenseFront.setVisibility(View.GONE);
        llIdcardReverse.setVisibility(View.GONE);
        llIdcardStart.setClickable(false);
        llIdcardEnd.setClickable(false);
        llBusinessLicenseEnd.setClickable(false);
        llBusinessLicenseStart.setClickable(false);
        btnCommit.setVisibility(View.GONE);
        etCompanyName.setTextColor(ContextCompat.getColor(this, R.color.app_blue));
        etUserName.setTextColor(ContextCompat.getColor(this, R.color.app_blue));
        etIdCard.setTextColor(ContextCompat.getColor(this, R.color.app_blue));
        tvIdcardStart.setTextColor(ContextCompat.getColor(this, R.color.app_blue));
        tvIdcardEnd.setTextColor(ContextCompat.getColor(this, R.color.app_blue));
        etBusinessLicense.setTextColor(ContextCompat.getColor(this, R.color.app_blue));
        tvBusinessLicenseStart.setTextColor(ContextCompat.getColor(this, R.color.app_blue));
        tvBusinessLicenseEnd.setTextColor(ContextCompat.getColor(this, R.color.app_blue));
        arrow1.setVisibility(View.GONE);
        arrow2.setVisibility(View.GONE);
        arrow3.setVisibility(View.GONE);
        arrow4.setVisibility(View.GONE);
    }

    /**
     * Fetches the recognition mode for ID cards and licences. On failure, or on a response without
     * data, the default modes stay in place.
     */
    private void getRemoteConfig() {
        HttpRequests.getRefreshedRequest(ApiUrls.OCR_CONFIG)
                .execute(new HttpCallback<ResponseOcrConfigEntity>() {
                    @Override
                    public Class<ResponseOcrConfigEntity> getType() {
                        return ResponseOcrConfigEntity.class;
                    }

                    @Override
                    public void onSuccess(ResponseOcrConfigEntity config) {
                        if (config != null && config.data != null) {
                            idCardIdentifyMode = config.data.getIdCard();
                            businessLicenseIdentifyMode = config.data.getBusinessLicense();
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                    }
                });
    }

    /**
     * Maps recognised licence words onto the common entity read by fillLicenseFields. The
     * registration number uses the credit-code field and falls back to the certificate-number
     * field. The literal 无 is treated as no value, except for the validity field, where it becomes
     * 2099年12月31日 so the end date still parses with the yyyy年MM月dd日 pattern. Missing or empty
     * fields leave the entity value unset.
     */
    private BusinessLicenseResponseEntity toBusinessLicenseEntity(BdOcrBusinessLicenseEntity.WordsResultBean wr) {
        BusinessLicenseResponseEntity entity = new BusinessLicenseResponseEntity();
        if (wr.单位名称 != null && !TextUtils.isEmpty(wr.单位名称.words) && !TextUtils.equals("无", wr.单位名称.words)) {
            entity.setName(wr.单位名称.words);
        }
        if (wr.社会信用代码 != null && !TextUtils.isEmpty(wr.社会信用代码.words) && !TextUtils.equals("无", wr.社会信用代码.words)) {
            entity.setRegistrationNumber(wr.社会信用代码.words);
        } else if (wr.证件编号 != null && !TextUtils.equals("无", wr.证件编号.words)) {
            entity.setRegistrationNumber(wr.证件编号.words);
        }
        if (wr.成立日期 != null && !TextUtils.isEmpty(wr.成立日期.words)) {
            entity.setFoundDate(wr.成立日期.words);
        }
        if (wr.有效期 != null && !TextUtils.isEmpty(wr.有效期.words)) {
            if (TextUtils.equals("无", wr.有效期.words)) {
                entity.setEndDate("2099年12月31日");
            } else {
                entity.setEndDate(wr.有效期.words);
            }
        }
        return entity;
    }

    /**
     * Copies the name and ID number only when present and non-empty, so fillIdCardInfo leaves the
     * matching inputs untouched otherwise.
     */
    private IdCardResponseEntity toIdCardFrontEntity(BdOcrIdCardFrontEntity.WordsResultBean wr) {
        IdCardResponseEntity entity = new IdCardResponseEntity();
        if (wr.姓名 != null && !TextUtils.isEmpty(wr.姓名.words)) {
            entity.setName(wr.姓名.words);
        }
        if (wr.公民身份号码 != null && !TextUtils.isEmpty(wr.公民身份号码.words)) {
            entity.setIdcard(wr.公民身份号码.words);
        }
        return entity;
    }

    /**
     * Copies the issue and expiry words as they are; fillIdCardBackFields later works out which
     * date format they use.
     */
    private IdCardResponseEntity toIdCardBackEntity(BdOcrIdCardBackEntity.WordsResultBean wr) {
        IdCardResponseEntity entity = new IdCardResponseEntity();
        if (wr.签发日期 != null && !TextUtils.isEmpty(wr.签发日期.words)) {
            entity.setValidFrom(wr.签发日期.words);
        }
        if (wr.失效日期 != null && !TextUtils.isEmpty(wr.失效日期.words)) {
            entity.setValidTo(wr.失效日期.words);
        }
        return entity;
    }

    /**
     * Mirror of resetView without reloading data: current values stay on screen and become
     * editable. The edit button is hidden until view mode returns through back.
     */
    private void enterEditMode() {
        editMode = 1;
        rlTitleRight.setVisibility(View.INVISIBLE);
        tvTitle.setText("修改认证信息");
        etCompanyName.setEnabled(true);
        etUserName.setEnabled(true);
        etIdCard.setEnabled(true);
        etBusinessLicense.setEnabled(true);
        llIdcardFront.setVisibility(View.VISIBLE);

        llBusinessLicenseFront.setVisibility(View.VISIBLE);
        llIdcardReverse.setVisibility(View.VISIBLE);
        llIdcardStart.setClickable(true);
        llIdcardEnd.setClickable(true);
        llBusinessLicenseEnd.setClickable(true);
        llBusinessLicenseStart.setClickable(true);
        btnCommit.setVisibility(View.VISIBLE);
        etCompanyName.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        etUserName.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        etIdCard.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        tvIdcardStart.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        tvIdcardEnd.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        etBusinessLicense.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        tvBusinessLicenseStart.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        tvBusinessLicenseEnd.setTextColor(ContextCompat.getColor(this, R.color.color_757575));

        arrow1.setVisibility(View.VISIBLE);
        arrow2.setVisibility(View.VISIBLE);
        arrow3.setVisibility(View.VISIBLE);
        arrow4.setVisibility(View.VISIBLE);
    }

    /**
     * Result code 666 tells the calling screen that a submission succeeded.
     */
    private void finishWithResult() {
        setResult(666);
        finish();
    }

    private void fillLicenseFields(BusinessLicenseResponseEntity entity) {
        // Posted to the main thread because recognition callbacks may arrive on another thread.
        // The view null checks guard against a callback running after the bindings are gone, and
        // only non-empty values overwrite the form.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (etCompanyName != null && !TextUtils.isEmpty(entity.getName())) {
                    etCompanyName.setText(entity.getName());
                }
                if (etBusinessLicense != null && !TextUtils.isEmpty(entity.getRegistrationNumber())) {
                    etBusinessLicense.setText(entity.getRegistrationNumber());
                }
                if (tvBusinessLicenseStart != null && !TextUtils.isEmpty(entity.getFoundDate())) {
                    // Recognised licence dates are expected in yyyy年MM月dd日. The found date becomes
                    // the start and the validity date the end, each stored as yyyy-MM-dd for
                    // display and in the ISO pattern for submission.
                    tvBusinessLicenseStart.setText(DateFormatter.formatDate(
                            entity.getFoundDate(), "yyyy年MM月dd日", "yyyy-MM-dd"));
                    businessLicenseIsoBeginTime = DateFormatter.formatDate(
                            entity.getFoundDate(), "yyyy年MM月dd日", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                }
                if (tvBusinessLicenseEnd != null && !TextUtils.isEmpty(entity.getEndDate())) {
                    tvBusinessLicenseEnd.setText(DateFormatter.formatDate(
                            entity.getEndDate(), "yyyy年MM月dd日", "yyyy-MM-dd"));
                    businessLicenseIsoEndTime = DateFormatter.formatDate(
                            entity.getEndDate(), "yyyy年MM月dd日", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                }
            }
        });
    }

    /**
     * Back-of-card dates come in two shapes, told apart by a hyphen. 2020-01-15 is parsed with
     * yyyy-MM-dd and shown as it is, while 20200115 is parsed with yyyyMMdd and shown as
     * 2020-01-15. Both are also stored in the ISO pattern.
     */
    private void fillIdCardBackFields(IdCardResponseEntity de) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (tvIdcardStart != null && !TextUtils.isEmpty(de.getValidFrom())) {
                    if (de.getValidFrom().contains("-")) {
                        tvIdcardStart.setText(de.getValidFrom());
                        cardIsoBeginTime = DateFormatter.formatDate(de.getValidFrom(),
                                "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    } else {
                        tvIdcardStart.setText(DateFormatter.formatDate(
                                de.getValidFrom(), "yyyyMMdd", "yyyy-MM-dd"));
                        cardIsoBeginTime = DateFormatter.formatDate(de.getValidFrom(),
                                "yyyyMMdd", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    }
                }
                if (tvIdcardEnd != null && !TextUtils.isEmpty(de.getValidTo())) {
                    String validTo = de.getValidTo();
                    // An expiry of 长期 carries no date, so it is replaced by 2099-12-31, which then
                    // takes the hyphen branch.
                    if (TextUtils.equals("长期", validTo)) {
                        validTo = "2099-12-31";
                    }
                    if (validTo.contains("-")) {
                        tvIdcardEnd.setText(validTo);
                        cardIsoEndTime = DateFormatter.formatDate(validTo,
                                "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    } else {
                        tvIdcardEnd.setText(DateFormatter.formatDate(
                                validTo, "yyyyMMdd", "yyyy-MM-dd"));
                        cardIsoEndTime = DateFormatter.formatDate(validTo,
                                "yyyyMMdd", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    }
                }
            }
        });
    }

    /**
     * Front-of-card results fill only the person name and ID number, never dates, and only when
     * each value is non-empty.
     */
    private void fillIdCardInfo(IdCardResponseEntity de) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (etUserName != null && !TextUtils.isEmpty(de.getName())) {
                    etUserName.setText(de.getName());
                }
                if (etIdCard != null && !TextUtils.isEmpty(de.getIdcard())) {
                    etIdCard.setText(de.getIdcard());
                }
            }
        });
    }

    /**
     * Flags 0 and 1 set the ID start and end, 2 the licence start, and any other value the licence
     * end. Each choice updates both the shown text and the ISO string used by validation and
     * submission.
     */
    private void showDatePick(final int flag) {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (flag == 0) {
                    tvIdcardStart.setText(ActivityUtil.formatDisplay(date));
                    cardIsoBeginTime = ActivityUtil.formatIso(date);
                } else if (flag == 1) {
                    tvIdcardEnd.setText(ActivityUtil.formatDisplay(date));
                    cardIsoEndTime = ActivityUtil.formatIso(date);
                } else if (flag == 2) {
                    tvBusinessLicenseStart.setText(ActivityUtil.formatDisplay(date));
                    businessLicenseIsoBeginTime = ActivityUtil.formatIso(date);
                } else {
                    tvBusinessLicenseEnd.setText(ActivityUtil.formatDisplay(date));
                    businessLicenseIsoEndTime = ActivityUtil.formatIso(date);
                }
            }
        }).build().show();
    }

    /**
     * editMode starts in view mode for every type. pageType "0" skips loading and resetView, so
     * the form stays as inflated. pageType "2" shows cerData.rzxx as an opinion and fills the
     * form, but leaves it editable.
     */
    private void initParams() {
        editMode = 0;
        ivTitleBack.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        pageType = intent.getStringExtra("type");
        tvTitle.setText("货主认证");
        if (TextUtils.equals("0", pageType)) {
            tvTitleRight.setText("");
            rlTitleRight.setVisibility(View.GONE);
        } else if (TextUtils.equals("2", pageType)) {
            tvTitleRight.setText("");
            rlTitleRight.setVisibility(View.GONE);
            cerData = (CerBean.Obj) intent.getSerializableExtra("data");
            imageList = (ArrayList<ImageBean>) intent.getSerializableExtra("image");
            showOpinion(cerData.rzxx);
            populateFromCerData();
        } else if (TextUtils.equals("3", pageType)) {
            tvTitleRight.setText("");
            rlTitleRight.setVisibility(View.GONE);
            cerData = (CerBean.Obj) intent.getSerializableExtra("data");
            imageList = (ArrayList<ImageBean>) intent.getSerializableExtra("image");
            resetView();
        } else {
            // Any other type, including "1" or a missing extra, starts in view mode with an edit
            // button that calls enterEditMode.
            tvTitleRight.setText("修改");
            rlTitleRight.setVisibility(View.VISIBLE);
            cerData = (CerBean.Obj) intent.getSerializableExtra("data");
            imageList = (ArrayList<ImageBean>) intent.getSerializableExtra("image");
            resetView();
        }
    }

    /**
     * Date fields in cerData hold epoch milliseconds as strings, and a non-numeric value makes
     * Long.parseLong throw. Empty dates show 未填写, except for pageType "2", where the text is left
     * as it is. In every case the ISO string stays unset, so validation asks for that date.
     */
    private void populateFromCerData() {
        etCompanyName.setText(cerData.gsmc);
        etUserName.setText(cerData.frxm);
        etIdCard.setText(cerData.zjhm);
        if (!TextUtils.isEmpty(cerData.zjyxqs)) {
            tvIdcardStart.setText(ActivityUtil.formatMillis(Long.parseLong(cerData.zjyxqs)));
            cardIsoBeginTime = ActivityUtil.formatIso(new Date(Long.parseLong(cerData.zjyxqs)));
        } else {
            if (!TextUtils.equals("2", pageType)) {
                tvIdcardStart.setText("未填写");
            }
        }
        if (!TextUtils.isEmpty(cerData.zjyxqz)) {
            tvIdcardEnd.setText(ActivityUtil.formatMillis(Long.parseLong(cerData.zjyxqz)));
            cardIsoEndTime = ActivityUtil.formatIso(new Date(Long.parseLong(cerData.zjyxqz)));
        } else {
            if (!TextUtils.equals("2", pageType)) {
                tvIdcardEnd.setText("未填写");
            }
        }
        etBusinessLicense.setText(cerData.yyzzbh);
        if (!TextUtils.isEmpty(cerData.yyzzyxqs)) {
            tvBusinessLicenseStart.setText(ActivityUtil.formatMillis(Long.parseLong(cerData.yyzzyxqs)));
            businessLicenseIsoBeginTime = ActivityUtil.formatIso(new Date(Long.parseLong(cerData.yyzzyxqs)));
        } else {
            if (!TextUtils.equals("2", pageType)) {
                tvBusinessLicenseStart.setText("未填写");
            }
        }
        if (!TextUtils.isEmpty(cerData.yyzzyxqz)) {
            tvBusinessLicenseEnd.setText(ActivityUtil.formatMillis(Long.parseLong(cerData.yyzzyxqz)));
            businessLicenseIsoEndTime = ActivityUtil.formatIso(new Date(Long.parseLong(cerData.yyzzyxqz)));
        } else {
            if (!TextUtils.equals("2", pageType)) {
                tvBusinessLicenseEnd.setText("未填写");
            }
        }
        // Server images are matched by columnName, and these three names are the same keys
        // uploadImageStep uses. Unmatched entries are ignored, and a later entry with the same
        // name overwrites an earlier one.
        if (imageList != null && imageList.size() > 0) {
            for (ImageBean bean : imageList) {
                if (TextUtils.equals(bean.columnName, "hzxs_img")) {
                    img_card_front = bean.url;
                } else if (TextUtils.equals(bean.columnName, "hzjz_img")) {
                    img_card_reverse = bean.url;
                } else if (TextUtils.equals(bean.columnName, "hzyy_img")) {
                    img_business_license_front = bean.url;
                }
            }
        }
        // Each URL, including an empty one, goes to Glide with a shared placeholder and an error
        // drawable.
        GlideUtils.getInstance().loadActivityPath(this, img_card_front, ivIdcardFront, R.mipmap.dingdanxiangqing_shaangchuanhuidan, R.drawable.jiazaishibai);
        GlideUtils.getInstance().loadActivityPath(this, img_card_reverse, ivIdcardReverse, R.mipmap.dingdanxiangqing_shaangchuanhuidan, R.drawable.jiazaishibai);
        GlideUtils.getInstance().loadActivityPath(this, img_business_license_front, ivBusinessLicenseFront, R.mipmap.dingdanxiangqing_shaangchuanhuidan, R.drawable.jiazaishibai);
    }

    /**
     * Only pageType "2" reaches this, showing the text from cerData in the opinion group.
     */
    private void showOpinion(String showStr) {
        llOpinionGroup.setVisibility(View.VISIBLE);
        tvOpinion.setText(showStr);
    }

    /**
     * Requests a single image, so only result.get(0) is read. A content path is parsed directly
     * and a file path is wrapped with Uri.fromFile. The uri is then previewed, stored in slot
     * type-1 and passed to recognition.
     */
    private void pickImage(final int type) {
        PhotoPicker.getInstance().pick(this, 1, null, new OnPickResultListener() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                LocalMedia media = result.get(0);
                String picturePath = media.getAvailablePath();
                Uri cameraUri;
                if (PictureMimeType.isContent(picturePath)) {
                    cameraUri = Uri.parse(picturePath);
                } else {
                    cameraUri = Uri.fromFile(new File(picturePath));
                }

                switch (type) {
                    case 1:
                        GlideUtils.getInstance().loadUri(OwnerAuthenticationActivity.this, cameraUri, ivIdcardFront);
                        uris[0] = cameraUri;
                        break;
                    case 2:
                        GlideUtils.getInstance().loadUri(OwnerAuthenticationActivity.this, cameraUri, ivIdcardReverse);
                        uris[1] = cameraUri;
                        break;
                    case 3:
                        GlideUtils.getInstance().loadUri(OwnerAuthenticationActivity.this, cameraUri, ivBusinessLicenseFront);
                        uris[2] = cameraUri;
                        break;
                }

                recognizeImage(type, cameraUri);
            }
        });
    }

    /**
     * Advances the upload chain: 1001 leads to 1002, 1002 to 1003, and 1003 to postAuthentication.
     * Any other code stops the chain without posting.
     */
    private void nextUploadStep(int lastRequestCode, Map<String, String> params) {
        if (last_request_code_card_front == lastRequestCode) { //sfz front
            uploadImageStep(last_request_code_card_reverse, params);
        } else if (last_request_code_card_reverse == lastRequestCode) { //sfz back
            uploadImageStep(last_request_code_business_license_front, params);
        } else if (last_request_code_business_license_front == lastRequestCode) { //yyzz
            postAuthentication(params);
        }
    }

    /**
     * Loading the photo into a File happens on a background thread. A slot with no picked image is
     * skipped by calling this method again with the next step. For example, with only a licence
     * picked, 1001 and 1002 are skipped, and 1003 uploads it and adds yyzzA.
     */
    private void uploadImageStep(final int lastRequestCode, final Map<String, String> params) {
        LoadingManager.getInstance().show(OwnerAuthenticationActivity.this, ResourceUtils.getString(R.string.loading_04));
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                String key = "";
                File file = null;

                //sfz front
                if (last_request_code_card_front == lastRequestCode) {
                    if (uris[0] == null) {
                        uploadImageStep(last_request_code_card_reverse, params);
                        return;
                    }

                    key = "hzxs_img";
                    file = ImageUtils.loadPhoto(uris[0]);
                    //sfz back
                } else if (last_request_code_card_reverse == lastRequestCode) {
                    if (uris[1] == null) {
                        uploadImageStep(last_request_code_business_license_front, params);
                        return;
                    }

                    key = "hzjz_img";
                    file = ImageUtils.loadPhoto(uris[1]);
                    //yyzz
                } else if (last_request_code_business_license_front == lastRequestCode) {
                    if (uris[2] == null) {
                        postAuthentication(params);
                        return;
                    }

                    key = "hzyy_img";
                    file = ImageUtils.loadPhoto(uris[2]);
                }

                uploadFile(lastRequestCode, key, file, params);
            }
        });
    }

    /**
     * Posts the file in the "img" field and stores the returned image path as sfzA, sfzB or yyzzA
     * according to the step, then advances the chain. A null file advances without adding a key.
     */
    private void uploadFile(final int lastRequestCode, final String key, final File file, final Map<String, String> params) {
        if (file != null) {
            ((PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.UPLOAD_IMAGE)
                    .params("img", file))
                    .execute(new AbstractResponseCallback(this) {
                        @Override
                        public void handleData(String data) {
                            // The response is parsed as ResponseImageEntity, and its data supplies
                            // the stored image path.
                            CommenResponse<ImageEntity> imageRes = JsonUtils.fromJson(data,
                                    ResponseImageEntity.class);
                            //sfz front
                            if (last_request_code_card_front == lastRequestCode) {
                                params.put("sfzA", imageRes.data.getImg());
                                //sfz back
                            } else if (last_request_code_card_reverse == lastRequestCode) {
                                params.put("sfzB", imageRes.data.getImg());
                                //yyzz
                            } else if (last_request_code_business_license_front == lastRequestCode) {
                                params.put("yyzzA", imageRes.data.getImg());
                            }

                            nextUploadStep(lastRequestCode, params);
                        }
                    });
        } else {
            nextUploadStep(lastRequestCode, params);
        }
    }
}
