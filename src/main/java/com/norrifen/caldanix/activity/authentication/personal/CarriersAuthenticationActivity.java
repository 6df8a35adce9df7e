/*
 * Drives a carrier verification form that collects company, legal-person ID card, business licence
 * and road transport licence details with four document photos, then submits them. The intent's
 * "type" extra picks the starting mode: a blank form, a prefilled resubmission showing a reviewer
 * opinion, or a read-only view whose title button unlocks editing. A picked photo is previewed,
 * kept in pickedUris and sent to recognition. Recognition runs either through OcrUtils or through
 * server OCR endpoints, as chosen by loadOcrConfig. The recognised text is written back into the
 * fields on the main thread. Commit validates the fields, then uploads the new photos one after
 * another on background threads, adding each returned path to one parameter map, and finally posts
 * that map as JSON.
 */
package com.norrifen.caldanix.activity.authentication.personal;

import android.content.Intent;
import android.graphics.Color;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lzy.okgo.model.Response;

import app.base.core.ocr.OcrUtils;
import app.http.HttpRequests;
import app.base.lib.http.callback.JsonCallback;
import app.glide.GlideUtils;
import app.image.picker.ImageUtils;
import app.util.toolkit.ToastUtil;
import app.ui.contact.ToastHelper;
import app.config.ApiUrls;
import app.common.PrefKeys;
import app.common.AbstractResponseCallback;
import app.util.PreferenceUtil;
import app.util.ActivityUtil;
import app.base.core.cache.UserCache;
import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import app.base.core.util.date.DateFormatter;
import app.base.core.util.image.encoder.ImageEncoder;
import app.util.file.ResourceUtils;
import app.util.thread.ThreadUtils;
import app.base.media.picker.listener.OnPickResultListener;
import app.base.media.picker.manager.PhotoPicker;

import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.activity.MyImageActivity;
import com.norrifen.caldanix.bean.CerBean;
import com.norrifen.caldanix.bean.ImageBean;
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

/**
 * One screen serves both entry and review: initData picks the mode from "type", enterEditMode and
 * setReadOnlyMode flip the same views between editable and locked, and fillFromCerBean copies the
 * passed certificate into them.
 */
public class CarriersAuthenticationActivity extends APPBaseActivity {
	
	/**
	 * 1 while the user edits after pressing the title-right button, 0 otherwise; the back key and
	 * the title back button use it to leave edit mode instead of closing.
	 */
	private int editMode = 0;
	/**
	 * Raw "type" intent extra: "0" is a blank form, "2" is a prefilled editable form with an
	 * opinion, "3" is read-only with a modify button, and anything else, including "1" or null, is
	 * read-only without one.
	 */
	private String type;
	@BindView(R.id.ll_opinion_group)
	LinearLayout llOpinionGroup;
	@BindView(R.id.tv_opinion)
	TextView tvOpinion;
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_title_right)
	TextView tvTitleRight;
	@BindView(R.id.rl_title_right)
	RelativeLayout rlTitleRight;
	@BindView(R.id.iv_title_back)
	RelativeLayout ivTitleBack;
	@BindView(R.id.main)
	LinearLayout main;
	@BindView(R.id.titlebar)
	LinearLayout titlebar;
	@BindView(R.id.et_company_name)
	EditText etCompanyName;
	@BindView(R.id.et_user_name)
	EditText etUserName;
	@BindView(R.id.et_id_card)
	EditText etIdCard;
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
	@BindView(R.id.tv_transport_license_start)
	TextView tv_transport_license_start;
	@BindView(R.id.tv_transport_license_end)
	TextView tv_transport_license_end;
	@BindView(R.id.ll_transport_license_start)
	LinearLayout ll_transport_license_start;
	@BindView(R.id.ll_transport_license_end)
	LinearLayout ll_transport_license_end;
	@BindView(R.id.tv_idcard_start)
	TextView tvIdcardStart;
	@BindView(R.id.tv_idcard_end)
	TextView tvIdcardEnd;
	@BindView(R.id.ll_idcard_start)
	LinearLayout llIdcardStart;
	@BindView(R.id.ll_idcard_end)
	LinearLayout llIdcardEnd;
	@BindView(R.id.et_business_license)
	EditText etBusinessLicense;
	@BindView(R.id.iv_business_license_front)
	ImageView ivBusinessLicenseFront;
	@BindView(R.id.ll_business_license_front)
	LinearLayout llBusinessLicenseFront;
	@BindView(R.id.rl_business_license_front)
	RelativeLayout rlBusinessLicenseFront;
	@BindView(R.id.tv_business_license_start)
	TextView tvBusinessLicenseStart;
	@BindView(R.id.tv_business_license_end)
	TextView tvBusinessLicenseEnd;
	@BindView(R.id.ll_business_license_start)
	LinearLayout llBusinessLicenseStart;
	@BindView(R.id.ll_business_license_end)
	LinearLayout llBusinessLicenseEnd;
	@BindView(R.id.btn_commit)
	Button btnCommit;
	@BindView(R.id.iv_transport_license_front)
	ImageView iv_transport_license_front;
	@BindView(R.id.ll_transport_license_front)
	LinearLayout ll_transport_license_front;
	@BindView(R.id.rl_transport_license_front)
	RelativeLayout rl_transport_license_front;
	@BindView(R.id.iv_arrow2)
	ImageView iv_arrow2;
	@BindView(R.id.iv_arrow3)
	ImageView iv_arrow3;
	@BindView(R.id.iv_arrow4)
	ImageView iv_arrow4;
	@BindView(R.id.iv_arrow5)
	ImageView iv_arrow5;
	@BindView(R.id.iv_arrow6)
	ImageView iv_arrow6;
	@BindView(R.id.iv_arrow1)
	ImageView iv_arrow1;
	@BindView(R.id.et_transport_license)
	EditText et_transport_license;

	/**
	 * Newly picked photo URIs by slot: 0 ID front, 1 ID back, 2 business licence, 3 transport
	 * licence. A null slot means nothing new was picked, so only the server URL for that slot, if
	 * any, is shown.
	 */
	private Uri[] pickedUris = new Uri[4];

	/**
	 * Server URLs of already stored photos, filled by fillFromCerBean from the imageBeans column
	 * names; an empty string means no stored photo.
	 */
	private String idCardFrontUrl = "";
	private String idCardBackUrl = "";
	private String businessLicenseUrl = "";
	private String transportLicenseUrl = "";
	/**
	 * Step codes for the upload chain in uploadImages and uploadImage; they differ from the
	 * RESULT_ picker codes (1 to 4) and only order the four uploads.
	 */
	private final int requestIdFront = 1001;
	private final int requestIdBack = 1002;
	private final int requestBusinessLicense = 1003;
	private final int requestTransportLicense = 1004;
	/**
	 * Validity dates in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z', as sent to the server; the
	 * TextViews hold the separate display text, so both must be updated together.
	 */
	private String idCardStartIso;
	private String idCardEndIso;
	private String businessLicenseStartIso;
	private String businessLicenseEndIso;
	/**
	 * Filled through the same formatIso helper as the other dates, so they share the ISO-style
	 * format despite the different names.
	 */
	private String transportLicenseStartDate;
	private String transportLicenseEndDate;

	/**
	 * Certificate passed in by the caller; it stays null for type "0", and submit reads its id
	 * only for types "1" and "2".
	 */
	private CerBean.Obj certificate;
	private ArrayList<ImageBean> imageBeans;

	/**
	 * A value of 2 routes recognition to the server OCR endpoints; any other value uses OcrUtils.
	 * Both start at 1, so photos picked before loadOcrConfig answers use OcrUtils.
	 */
	private int idCardOcrType = 1;
	private int businessLicenseOcrType = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carrier_authentication);
		ButterKnife.bind(this);
		// Runs after ButterKnife.bind because initData touches bound views; the OCR config is
		// fetched afterwards and only affects later picks.
		initData();
		loadOcrConfig();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();


	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// In edit mode the back key cancels editing: setReadOnlyMode refills the text fields and
		// dates from certificate, and returning true keeps the activity open.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(editMode == 1){
				editMode = 0;
				rlTitleRight.setVisibility(View.VISIBLE);
				setReadOnlyMode();
				return true;
			}else{
				return super.onKeyDown(keyCode, event);
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@OnClick({R.id.iv_title_back,
		R.id.rl_title_right, R.id.ll_idcard_start, R.id.ll_idcard_end,
		R.id.ll_business_license_start, R.id.ll_business_license_end, R.id.btn_commit, R.id.rl_idcard_front,
		R.id.rl_idcard_reverse, R.id.ll_idcard_front, R.id.ll_idcard_reverse,
		R.id.rl_business_license_front, R.id.ll_business_license_front, R.id.rl_transport_license_front, R.id.ll_transport_license_front,
		R.id.ll_transport_license_start,R.id.ll_transport_license_end})
	public void onViewClicked(View view) {
		// Built up front for the preview branches, which open MyImageActivity with either a "Uri"
		// or a "url" extra; other branches never start it.
		Intent intent = new Intent(this, MyImageActivity.class);
		// Hides the soft keyboard before any action so the date picker or photo picker opens
		// uncovered.
		ActivityUtil.hideKeyboard(this);
		switch (view.getId()) {
		// Same rule as onKeyDown: in edit mode, return to the read-only state; otherwise close.
		case R.id.iv_title_back:
			if(editMode == 1){
				editMode = 0;
				rlTitleRight.setVisibility(View.VISIBLE);
				setReadOnlyMode();
				return;
			}
			finish();
            break;
		case R.id.rl_title_right:
			enterEditMode();
			break;
		// Picker targets 0 to 5 map to ID start/end, business licence start/end and transport
		// licence start/end, in that order.
		case R.id.ll_idcard_start:
			showDatePicker(0);
			break;
		case R.id.ll_idcard_end:
			showDatePicker(1);
			break;
		case R.id.ll_business_license_start:
			showDatePicker(2);
			break;
		case R.id.ll_business_license_end:
			showDatePicker(3);
			break;
		case R.id.ll_transport_license_start:
			showDatePicker(4);
			break;
		case R.id.ll_transport_license_end:
			showDatePicker(5);
			break;
		// Checks run in a fixed order and stop at the first failure with a toast naming the
		// missing item. Text is trimmed, so a field holding only spaces counts as empty.
		case R.id.btn_commit:
			if (TextUtils.isEmpty(etCompanyName.getText().toString().trim())) {
				ToastHelper.showLongText("请输入公司名称");
				return;
			}
			if (TextUtils.isEmpty(etUserName.getText().toString().trim())) {
				ToastHelper.showLongText("请输入法人姓名");
				return;
			}
			if (TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
				ToastHelper.showLongText("请输入身份证号");
				return;
			}
			if (TextUtils.isEmpty(idCardStartIso)) {
				ToastHelper.showLongText("请选择身份证有效期起始日期");
				return;
			}
			if (TextUtils.isEmpty(idCardEndIso)) {
				ToastHelper.showLongText("请选择身份证有效期截止日期");
				return;
			}
			// The pair is compared with the same ISO-style pattern used to store it; if the helper
			// reports the end as earlier than the start, the form is not submitted.
			if (!DateFormatter.isEndNotBefore("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", idCardStartIso, idCardEndIso)) {
				ToastUtil.showText("身份证截止日期不得早于起始日期");
				return;
			}
			if (TextUtils.isEmpty(etBusinessLicense.getText().toString().trim())) {
				ToastHelper.showLongText("请输入营业执照编号");
				return;
			}
			if (TextUtils.isEmpty(businessLicenseStartIso)) {
				ToastHelper.showLongText("请选择营业执照有效期起始日期");
				return;
			}
			if (TextUtils.isEmpty(businessLicenseEndIso)) {
				ToastHelper.showLongText("请选择营业执照有效期截止日期");
				return;
			}
			if (!DateFormatter.isEndNotBefore("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", businessLicenseStartIso, businessLicenseEndIso)) {
				ToastUtil.showText("营业执照截止日期不得早于起始日期");
				return;
			}
			if (TextUtils.isEmpty(et_transport_license.getText().toString().trim())) {
				ToastHelper.showLongText("请输入道路运输许可证号");
				return;
			}
			// The transport licence dates are only checked for presence here, with no start/end
			// ordering check as there is for the other two documents.
			if (TextUtils.isEmpty(transportLicenseStartDate)) {
				ToastHelper.showLongText("请选择道路运输许可证有效期起始日");
				return;
			}
			if (TextUtils.isEmpty(transportLicenseEndDate)) {
				ToastHelper.showLongText("请选择道路运输许可证有效期截止日");
				return;
			}
			// Each photo is satisfied either by a stored server URL or by a newly picked URI, so a
			// resubmission may keep old photos.
			if (TextUtils.isEmpty(idCardFrontUrl) && pickedUris[0] == null) {
				ToastHelper.showLongText("请上传法人身份证正面照");
				return;
			}
			if (TextUtils.isEmpty(idCardBackUrl)&& pickedUris[1] == null) {
				ToastHelper.showLongText("请上传法人身份证反面照");
				return;
			}
			if (TextUtils.isEmpty(businessLicenseUrl) && pickedUris[2] == null) {
				ToastHelper.showLongText("请上传营业执照正面照");
				return;
			}
			if (TextUtils.isEmpty(transportLicenseUrl) && pickedUris[3] == null) {
				ToastHelper.showLongText("请上传道路运输许可证照");
				return;
			}
			submit();
			break;
		// Tapping the photo area previews the new pick first, then the stored URL. Only when
		// neither exists does it open the picker, and only for types "0" and "2". The separate ll_
		// buttons below always pick.
		case R.id.rl_idcard_front:
			if (pickedUris[0] != null) {
				intent.putExtra("Uri", pickedUris[0]);
				startActivity(intent);
				return;
			}
			if (!TextUtils.isEmpty(idCardFrontUrl)) {
				intent.putExtra("url", idCardFrontUrl);
				startActivity(intent);
				return;
			}
			if(TextUtils.equals(type, "0") || TextUtils.equals(type, "2")){
				pickImage(RESULT_ID_FRONT);
			}
			break;
		case R.id.rl_idcard_reverse:
			if (pickedUris[1] != null) {
				intent.putExtra("Uri", pickedUris[1]);
				startActivity(intent);
				return;
			}
			if (!TextUtils.isEmpty(idCardBackUrl)) {
				intent.putExtra("url", idCardBackUrl);
				startActivity(intent);
				return;
			}
			if(TextUtils.equals(type, "0") || TextUtils.equals(type,"2")){
				pickImage(RESULT_ID_BACK);
			}
			break;
		case R.id.rl_business_license_front:
			if (pickedUris[2] != null) {
				intent.putExtra("Uri", pickedUris[2]);
				startActivity(intent);
				return;
			}
			if (!TextUtils.isEmpty(businessLicenseUrl)) {
				intent.putExtra("url", businessLicenseUrl);
				startActivity(intent);
				return;
			}
			if(TextUtils.equals(type, "0") || TextUtils.equals(type,"2")) {
				pickImage(RESULT_BUSINESS_LICENSE);
			}
			break;
		case R.id.rl_transport_license_front:
			if (pickedUris[3] != null) {
				intent.putExtra("Uri", pickedUris[3]);
				startActivity(intent);
				return;
			}
			if (!TextUtils.isEmpty(transportLicenseUrl)) {
				intent.putExtra("url", transportLicenseUrl);
				startActivity(intent);
				return;
			}
			if(TextUtils.equals(type, "0") || TextUtils.equals(type,"2")) {
				pickImage(RESULT_TRANSPORT_LICENSE);
			}
			break;
		// These buttons pick without any type check; setReadOnlyMode hides them and enterEditMode
		// shows them.
		case R.id.ll_idcard_front:
			pickImage(RESULT_ID_FRONT);
			break;
		case R.id.ll_idcard_reverse:
			pickImage(RESULT_ID_BACK);
			break;
		case R.id.ll_business_license_front:
			pickImage(RESULT_BUSINESS_LICENSE);
			break;
		case R.id.ll_transport_license_front:
			pickImage(RESULT_TRANSPORT_LICENSE);
			break;
		}
	}
	/**
	 * Picker states passed through pickImage into recognizeByType to choose the preview view, the
	 * pickedUris slot and the recognition route.
	 */
	private static final int RESULT_ID_FRONT = 1;
	private static final int RESULT_ID_BACK = 2;
	private static final int RESULT_BUSINESS_LICENSE = 3;
	private static final int RESULT_TRANSPORT_LICENSE = 4;
	/**
	 * Asks the picker for one image and uses the first result. The path becomes a Uri, is
	 * previewed, is stored in the slot matching state, and is then handed to recognition.
	 */
	private void pickImage(final int state) {
		PhotoPicker.getInstance().pick(this, 1, null, new OnPickResultListener() {
			@Override
			public void onResult(ArrayList<LocalMedia> selectList) {
				String path = selectList.get(0).getAvailablePath();
				// Content paths are parsed as they are, while plain file paths must be wrapped
				// with Uri.fromFile so that Glide and the encoders get a usable Uri.
				Uri uri = PictureMimeType.isContent(path) ? Uri.parse(path) : Uri.fromFile(new File(path));
				switch (state){
					case RESULT_ID_FRONT:
						GlideUtils.getInstance().loadUri(CarriersAuthenticationActivity.this, uri, ivIdcardFront);
						pickedUris[0] = uri;
						break;
					case RESULT_ID_BACK:
						GlideUtils.getInstance().loadUri(CarriersAuthenticationActivity.this, uri, ivIdcardReverse);
						pickedUris[1] = uri;
						break;
					case RESULT_BUSINESS_LICENSE:
						GlideUtils.getInstance().loadUri(CarriersAuthenticationActivity.this, uri, ivBusinessLicenseFront);
						pickedUris[2] = uri;
						break;
					case RESULT_TRANSPORT_LICENSE:
						GlideUtils.getInstance().loadUri(CarriersAuthenticationActivity.this, uri, iv_transport_license_front);
						pickedUris[3] = uri;
						break;
					default:
						break;
				}
				// Recognition runs after the Uri is stored, so the photo stays selected for upload
				// even if recognition fails or fills nothing.
				recognizeByType(state, uri);
			}
		});
	}

	/**
	 * Chooses server OCR or OcrUtils per document from the config fields. RESULT_TRANSPORT_LICENSE
	 * reaches the default branch, so that photo is never recognised. Exceptions thrown while
	 * starting recognition are swallowed so the pick itself still completes.
	 */
	private void recognizeByType(final int state, Uri uri) {
		try {
			switch (state) {
				case RESULT_ID_FRONT:
					if (idCardOcrType == 2) {
						uploadIdCard(uri, 1);
					} else {
						recognizeIdCardFront(uri);
					}
					break;
				case RESULT_ID_BACK:
					if (idCardOcrType == 2) {
						uploadIdCard(uri, 2);
					} else {
						recognizeIdCardBack(uri);
					}
					break;
				case RESULT_BUSINESS_LICENSE:
					if (businessLicenseOcrType == 2) {
						uploadBusinessLicense(uri);
					} else {
						recognizeBusinessLicense(uri);
					}
					break;
				default:
					break;
			}
		} catch (Exception e) {
			// 识别出错时忽略
		}
	}

	/**
	 * Shows a loading dialog, runs front-side OcrUtils recognition, and maps the JSON into
	 * IdCardResponseEntity to fill the name and ID number. It is the only OcrUtils path that shows
	 * a failure toast.
	 */
	private void recognizeIdCardFront(Uri uri) {
		LoadingManager.getInstance().show(CarriersAuthenticationActivity.this, "证件识别中");
		OcrUtils.recognizeIdCard(this, "front", uri, new OcrUtils.OcrCallback() {
			@Override
			public void onResult(boolean success, String json) {
				LoadingManager.getInstance().dismiss();
				if (success && !TextUtils.isEmpty(json)) {
					BdOcrIdCardFrontEntity obj = JsonUtils.fromJson(json, BdOcrIdCardFrontEntity.class);
					if (obj != null && obj.words_result != null) {
						IdCardResponseEntity entity = buildIdCardFrontEntity(obj.words_result);
						fillIdCardInfo(entity);

					}
				} else {
					ToastUtil.showText("识别失败");
				}
			}
		});
	}

	/**
	 * Back-side counterpart: the parsed issue and expiry dates go to fillIdCardValidity, and a
	 * failed or empty result silently dismisses the dialog.
	 */
	private void recognizeIdCardBack(Uri uri) {
		LoadingManager.getInstance().show(CarriersAuthenticationActivity.this, "证件识别中");
		OcrUtils.recognizeIdCard(this, "back", uri, new OcrUtils.OcrCallback() {
			@Override
			public void onResult(boolean success, String json) {
				LoadingManager.getInstance().dismiss();
				if (success && !TextUtils.isEmpty(json)) {
					BdOcrIdCardBackEntity obj = JsonUtils.fromJson(json, BdOcrIdCardBackEntity.class);
					if (obj != null && obj.words_result != null) {
						IdCardResponseEntity entity = buildIdCardBackEntity(obj.words_result);
						fillIdCardValidity(entity);

					}
				}
			}
		});
	}

	/**
	 * Maps the OcrUtils licence JSON through buildBusinessLicenseEntity so the fill step sees the
	 * same entity type as the server route.
	 */
	private void recognizeBusinessLicense(Uri uri) {
		LoadingManager.getInstance().show(CarriersAuthenticationActivity.this, "证件识别中");
		OcrUtils.recognizeBusinessLicense(this, uri, new OcrUtils.OcrCallback() {
			@Override
			public void onResult(boolean success, String json) {
				LoadingManager.getInstance().dismiss();
				if (success && !TextUtils.isEmpty(json)) {
					BdOcrBusinessLicenseEntity obj = JsonUtils.fromJson(json, BdOcrBusinessLicenseEntity.class);
					if (obj != null && obj.words_result != null) {
						BusinessLicenseResponseEntity entity = buildBusinessLicenseEntity(obj.words_result);
						fillBusinessLicense(entity);

					}
				}
			}
		});
	}

	/**
	 * Server OCR for one ID side: the body carries a token made of the cached user's lxdh, a plus
	 * sign and the current millisecond time, plus appType 1 and the photo as Base64 (encoded with
	 * the 960 argument). Side 1 sends it as faceData and fills name and number; side 2 sends it as
	 * backData and fills validity.
	 */
	private void uploadIdCard(Uri uri, int side) {
		LoadingManager.getInstance().show(CarriersAuthenticationActivity.this, ResourceUtils.getString(R.string.loading_02));
		Map<String, Object> data = new HashMap<>();
		data.put("token", UserCache.getInstance().getUser(null).lxdh + "+" + new Date().getTime());
		data.put("appType", 1);
		String base64 = ImageEncoder.encodeBase64(uri, 960);
		if (side == 1) {
			data.put("faceData", base64);
		} else {
			data.put("backData", base64);
		}

		// The response data is already an IdCardResponseEntity, so the same fill methods used by
		// the OcrUtils route apply unchanged.
		HttpRequests.postJson(ApiUrls.OCR_ID_CARD, JsonUtils.toJson(data)).execute(new JsonCallback<ResponseIdCardEntity>() {
			@Override
			public Class<ResponseIdCardEntity> getEntityClass() {
				return ResponseIdCardEntity.class;
			}

			@Override
			public void onSuccess(ResponseIdCardEntity jsonBean) {
				LoadingManager.getInstance().dismiss();
				if (jsonBean != null && jsonBean.data != null) {
					if (side == 1) {
						fillIdCardInfo(jsonBean.data);
					} else {
						fillIdCardValidity(jsonBean.data);
					}
				}
			}

			// Both the error and the failure callbacks dismiss the dialog so it does not stay on
			// screen after a failed request.
			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				LoadingManager.getInstance().dismiss();
			}

			@Override
			public void onFailure(String errorMsg) {
				LoadingManager.getInstance().dismiss();
			}
		});
	}

	/**
	 * Same request shape as uploadIdCard, with only faceData sent to the licence endpoint.
	 */
	private void uploadBusinessLicense(Uri uri) {
		LoadingManager.getInstance().show(CarriersAuthenticationActivity.this, ResourceUtils.getString(R.string.loading_02));
		Map<String, Object> data = new HashMap<>();
		data.put("token", UserCache.getInstance().getUser(null).lxdh + "+" + new Date().getTime());
		data.put("appType", 1);
		data.put("faceData", ImageEncoder.encodeBase64(uri, 960));

		HttpRequests.postJson(ApiUrls.BUSINESS_LICENSE_OCR, JsonUtils.toJson(data)).execute(new JsonCallback<ResponseBusinessLicenseEntity>() {
			@Override
			public Class<ResponseBusinessLicenseEntity> getEntityClass() {
				return ResponseBusinessLicenseEntity.class;
			}

			@Override
			public void onSuccess(ResponseBusinessLicenseEntity jsonBean) {
				LoadingManager.getInstance().dismiss();
				if (jsonBean != null && jsonBean.data != null) {
					fillBusinessLicense(jsonBean.data);
				}
			}

			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				LoadingManager.getInstance().dismiss();
			}

			@Override
			public void onFailure(String errorMsg) {
				LoadingManager.getInstance().dismiss();
			}
		});
	}

	/**
	 * Collects the validated fields into params, adds the certificate id for types "1" and "2" so
	 * the server updates that record, then starts the photo chain at the ID front step. The photo
	 * paths are added to params later, by the chain.
	 */
	private void submit(){
		LoadingManager.getInstance().show(CarriersAuthenticationActivity.this, ResourceUtils.getString(R.string.loading_03));
		HashMap<String, String> params = new HashMap<>();
		params.put("gsmc", etCompanyName.getText().toString().trim()); // 公司名称
		params.put("frxm", etUserName.getText().toString().trim()); // 法人姓名
		params.put("zjhm", etIdCard.getText().toString().trim()); // 身份证号码
		params.put("zjyxqs", idCardStartIso); // 身份证有效期起始
		params.put("zjyxqz", idCardEndIso); // 身份证有效期截止
		params.put("yyzzbh", etBusinessLicense.getText().toString().trim()); // 营业执照编号
		params.put("yyzzyxqs", businessLicenseStartIso); // 营业执照有效期起始
		params.put("yyzzyxqz", businessLicenseEndIso); // 营业执照有效期截止
		// The contact value comes from preferences, not from the form, and falls back to an empty
		// string when unset.
		params.put("lxfs", PreferenceUtil.get(CarriersAuthenticationActivity.this, PrefKeys.contact, "").toString()); // 联系方式

		params.put("xkzbh", et_transport_license.getText().toString().trim()); // 道路运输许可证编号
		params.put("xkzxqs", transportLicenseStartDate); // 道路运输许可证有效期起始日
		params.put("xkzyxqz", transportLicenseEndDate); // 道路运输许可证有效期截止日

		if(TextUtils.equals("2", type) || TextUtils.equals("1", type)) {
			params.put("id", certificate.id);
		}
		uploadImages(requestIdFront,params);
	}

	//上传图片
	private void uploadImages(final int step, final Map<String, String> params) {
		LoadingManager.getInstance().show(CarriersAuthenticationActivity.this, ResourceUtils.getString(R.string.loading_04));
		ThreadUtils.openSonThread(new Runnable() {
			@Override
			public void run() {
				// Stays null if loadPhoto gives nothing, and uploadImage then advances as if the
				// slot were skipped.
				File file = null;
				String columnName = "";
				switch (step) {
				case requestIdFront:
					if (pickedUris[0] == null) { // 未选择则跳过
						uploadImages(requestIdBack, params);
						return;
					}

					file = ImageUtils.loadPhoto(pickedUris[0]);
					columnName = "cysxs_img";
					break;
				case requestIdBack:
					if (pickedUris[1] == null) { // 未选择则跳过
						uploadImages(requestBusinessLicense, params);
						return;
					}

					file = ImageUtils.loadPhoto(pickedUris[1]);
					columnName = "cysjz_img";
					break;
				case requestBusinessLicense:
					if (pickedUris[2] == null) { // 未选择则跳过
						uploadImages(requestTransportLicense, params);
						return;
					}

					file = ImageUtils.loadPhoto(pickedUris[2]);
					columnName = "cysyy_img";
					break;

				case requestTransportLicense:
					if (pickedUris[3] == null) { // 未选择则跳过
						submitInfo(params);
						return;
					}

					file = ImageUtils.loadPhoto(pickedUris[3]);
					columnName = "cysdl_img";
					break;
				default:
					break;
				}

				uploadImage(step, columnName, file, params);
			}
		});

	}

	//上传单张图片
	private void uploadImage(final int step, final String columnName, File file, final Map<String, String> params) {
		if (file != null) {
			HttpRequests.getRefreshedRequest(ApiUrls.UPLOAD_IMAGE)
					.params("img", file)
					.execute(new AbstractResponseCallback(CarriersAuthenticationActivity.this) {
						@Override
						public void handleData(String jsonData) {
							ResponseImageEntity response = JsonUtils.fromJson(jsonData, ResponseImageEntity.class);
							if (requestIdFront == step) {
								params.put("sfzA", response.data.getImg()); // 法人身份证照片A
								uploadImages(requestIdBack, params);
							} else if (requestIdBack == step) {
								params.put("sfzB", response.data.getImg()); // 法人身份证照片B
								uploadImages(requestBusinessLicense, params);
							} else if (requestBusinessLicense == step) {
								params.put("yyzzA", response.data.getImg()); // 营业执照照片A
								uploadImages(requestTransportLicense, params);
							} else if (requestTransportLicense == step) {
								params.put("xkzA", response.data.getImg()); // 道路运输许可证照片A
								submitInfo(params);
							}
						}
					});
		} else {
			// Mirrors the skip rules in uploadImages so that a missing file still reaches
			// submitInfo at the end of the chain.
			if (step == requestIdFront) {
				uploadImages(requestIdBack, params);
			} else if (step == requestIdBack) {
				uploadImages(requestBusinessLicense, params);
			} else if (step == requestBusinessLicense) {
				uploadImages(requestTransportLicense, params);
			}else if (step == requestTransportLicense) {
				submitInfo(params);
			}
		}
	}

	//请求提交接口
	private void submitInfo(Map<String, String> params) {
		LoadingManager.getInstance().show(CarriersAuthenticationActivity.this, ResourceUtils.getString(R.string.loading_03));

		HttpRequests.getRefreshedRequest(ApiUrls.SUBMIT_AUTH)
				.params("params", new Gson().toJson(params))
				.params("type", "cys")
				.execute(new AbstractResponseCallback(CarriersAuthenticationActivity.this) {
					@Override
					public void handleData(String jsonData) {
						LoadingManager.getInstance().dismiss();
						ToastHelper.showLongText("操作成功");
						finishWithResult();
					}
				});
	}

	/**
	 * Result code 666 tells the caller that a submission succeeded; the back paths close without
	 * setting it.
	 */
	private void finishWithResult() {
		setResult(666);
		finish();
	}

	/**
	 * Reads "type" and prepares the screen. Types other than "0" cast the "data" and "image"
	 * extras to CerBean.Obj and ArrayList<ImageBean>. Type "2" shows the reviewer opinion from
	 * certificate.rzxx and prefills the fields while leaving them editable. The other non-blank
	 * types go through setReadOnlyMode, which also fills from the certificate.
	 */
	public void initData() {
		editMode = 0;
		ivTitleBack.setVisibility(View.VISIBLE);
		Intent intent = getIntent();
		type = intent.getStringExtra("type");
		tvTitle.setText("承运商认证");
		if(TextUtils.equals("0", type)){
			rlTitleRight.setVisibility(View.GONE);
			tvTitleRight.setText("");
		}else if(TextUtils.equals("2", type)){
			rlTitleRight.setVisibility(View.GONE);
			tvTitleRight.setText("");
			certificate = (CerBean.Obj) intent.getSerializableExtra("data");
			imageBeans = (ArrayList<ImageBean>) intent.getSerializableExtra("image");
			showOpinion(certificate.rzxx);
			fillFromCerBean();
		}else if(TextUtils.equals("3", type)){
			rlTitleRight.setVisibility(View.VISIBLE);
			tvTitleRight.setText("修改");
			certificate = (CerBean.Obj) intent.getSerializableExtra("data");
			imageBeans = (ArrayList<ImageBean>) intent.getSerializableExtra("image");
			setReadOnlyMode();
		}else{
			rlTitleRight.setVisibility(View.GONE);
			tvTitleRight.setText("");
			certificate = (CerBean.Obj) intent.getSerializableExtra("data");
			imageBeans = (ArrayList<ImageBean>) intent.getSerializableExtra("image");
			setReadOnlyMode();
		}
	}

	/**
	 * Replaces both OCR route fields with the server's values on success; on failure the defaults
	 * of 1 remain, so OcrUtils is used.
	 */
	private void loadOcrConfig() {
		HttpRequests.getRefreshedRequest(ApiUrls.OCR_CONFIG)
			.execute(new JsonCallback<ResponseOcrConfigEntity>() {
				@Override
				public Class<ResponseOcrConfigEntity> getEntityClass() {
					return ResponseOcrConfigEntity.class;
				}

				@Override
				public void onSuccess(ResponseOcrConfigEntity jsonBean) {
					if (jsonBean != null && jsonBean.data != null) {
						idCardOcrType = jsonBean.data.getIdCard();
						businessLicenseOcrType = jsonBean.data.getBusinessLicense();
					}
				}

				@Override
				public void onFailure(String errorMsg) {
				}
			});
	}

	/**
	 * Posted to the main thread because OCR callbacks may arrive elsewhere. Only non-empty values
	 * overwrite a field, so a partial result keeps what the user typed.
	 */
	private void fillIdCardInfo(final IdCardResponseEntity result) {
		ThreadUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if (etUserName != null && !TextUtils.isEmpty(result.getName())) {
					etUserName.setText(result.getName());
				}

				if (etIdCard != null && !TextUtils.isEmpty(result.getIdcard())) {
					etIdCard.setText(result.getIdcard());
				}

			}
		});
	}

	/**
	 * Handles two date shapes: values containing a dash are shown as they are and parsed with
	 * yyyy-MM-dd, and compact values such as an eight-digit string are parsed with yyyyMMdd for
	 * both the display text and the ISO form.
	 */
	private void fillIdCardValidity(final IdCardResponseEntity result) {
		ThreadUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if (tvIdcardStart != null && !TextUtils.isEmpty(result.getValidFrom())) {
					String from = result.getValidFrom();
					if (from.contains("-")) {
						tvIdcardStart.setText(from);
						idCardStartIso = DateFormatter.formatDate(from, "yyyy-MM-dd",
								"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
					} else {
						tvIdcardStart.setText(DateFormatter.formatDate(from, "yyyyMMdd", "yyyy-MM-dd"));
						idCardStartIso = DateFormatter.formatDate(from, "yyyyMMdd",
								"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
					}
				}

				if (tvIdcardEnd != null && !TextUtils.isEmpty(result.getValidTo())) {
					String to = result.getValidTo();
					// The long-term marker is replaced by a fixed far-future date written with
					// dashes, so it takes the dashed branch below.
					if (TextUtils.equals("长期", to)) {
						to = "2099-12-31";
					}
					if (to.contains("-")) {
						tvIdcardEnd.setText(to);
						idCardEndIso = DateFormatter.formatDate(to, "yyyy-MM-dd",
								"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
					} else {
						tvIdcardEnd.setText(DateFormatter.formatDate(to, "yyyyMMdd", "yyyy-MM-dd"));
						idCardEndIso = DateFormatter.formatDate(to, "yyyyMMdd",
								"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
					}
				}
			}
		});
	}

	/**
	 * Fills company name and registration number, then converts both licence dates from the
	 * yyyy年MM月dd日 pattern into display and ISO forms; empty values leave the existing entries
	 * untouched.
	 */
	private void fillBusinessLicense(final BusinessLicenseResponseEntity result) {
		ThreadUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if (etCompanyName != null && !TextUtils.isEmpty(result.getName())) {
					etCompanyName.setText(result.getName());
				}

				if (etBusinessLicense != null && !TextUtils.isEmpty(result.getRegistrationNumber())) {
					etBusinessLicense.setText(result.getRegistrationNumber());
				}

				if (tvBusinessLicenseStart != null && !TextUtils.isEmpty(result.getFoundDate())) {
					tvBusinessLicenseStart.setText(DateFormatter.formatDate(result.getFoundDate(),
							"yyyy年MM月dd日", "yyyy-MM-dd"));
					businessLicenseStartIso = DateFormatter.formatDate(result.getFoundDate(),
							"yyyy年MM月dd日", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
				}

				if (tvBusinessLicenseEnd != null && !TextUtils.isEmpty(result.getEndDate())) {
					tvBusinessLicenseEnd.setText(DateFormatter.formatDate(result.getEndDate(),
							"yyyy年MM月dd日", "yyyy-MM-dd"));
					businessLicenseEndIso = DateFormatter.formatDate(result.getEndDate(),
							"yyyy年MM月dd日", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
				}
			}
		});
	}

	/**
	 * Copies only fields that exist and are non-empty, so anything missing stays unset and the
	 * fill step skips it.
	 */
	private IdCardResponseEntity buildIdCardFrontEntity(BdOcrIdCardFrontEntity.WordsResultBean words) {
		IdCardResponseEntity entity = new IdCardResponseEntity();
		if (words.姓名 != null && !TextUtils.isEmpty(words.姓名.words)) {
			entity.setName(words.姓名.words);
		}
		if (words.公民身份号码 != null && !TextUtils.isEmpty(words.公民身份号码.words)) {
			entity.setIdcard(words.公民身份号码.words);
		}
		return entity;
	}

	/**
	 * Carries the issue date as validFrom and the expiry as validTo; either may be absent.
	 */
	private IdCardResponseEntity buildIdCardBackEntity(BdOcrIdCardBackEntity.WordsResultBean words) {
		IdCardResponseEntity entity = new IdCardResponseEntity();
		if (words.签发日期 != null && !TextUtils.isEmpty(words.签发日期.words)) {
			entity.setValidFrom(words.签发日期.words);
		}
		if (words.失效日期 != null && !TextUtils.isEmpty(words.失效日期.words)) {
			entity.setValidTo(words.失效日期.words);
		}
		return entity;
	}

	/**
	 * Drops the placeholder "无" from the name. The registration number prefers 社会信用代码 and falls
	 * back to 证件编号 when the first is missing, empty or "无". A validity of "无" becomes a fixed
	 * far-future date in the same Chinese pattern so fillBusinessLicense can parse it like any
	 * other.
	 */
	private BusinessLicenseResponseEntity buildBusinessLicenseEntity(BdOcrBusinessLicenseEntity.WordsResultBean words) {
		BusinessLicenseResponseEntity entity = new BusinessLicenseResponseEntity();
		if (words.单位名称 != null && !TextUtils.isEmpty(words.单位名称.words)) {
			if(!TextUtils.equals("无", words.单位名称.words)) {
				entity.setName(words.单位名称.words);
			}
		}
		if (words.社会信用代码 != null && !TextUtils.isEmpty(words.社会信用代码.words)
				&& !TextUtils.equals("无", words.社会信用代码.words)) {
			entity.setRegistrationNumber(words.社会信用代码.words);
		} else if (words.证件编号!= null) {
			if (!TextUtils.equals("无", words.证件编号.words)) {
				entity.setRegistrationNumber(words.证件编号.words);
			}
		}
		if (words.成立日期 != null && !TextUtils.isEmpty(words.成立日期.words)) {
			entity.setFoundDate(words.成立日期.words);
		}
		if (words.有效期 != null && !TextUtils.isEmpty(words.有效期.words)) {
			if(TextUtils.equals("无", words.有效期.words)){
				entity.setEndDate("2099年12月31日");
			}else {
				entity.setEndDate(words.有效期.words);
			}
		}
		return entity;
	}


	/**
	 * Opens a date picker and writes the chosen date to one display view and its matching ISO
	 * field. Targets 0 to 4 are matched explicitly and every other value falls to the transport
	 * end date, so target 5 lands there.
	 */
	private void showDatePicker(final int target) {
		new TimePickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				if (target == 0) {
					tvIdcardStart.setText(ActivityUtil.formatDisplay(date));
					idCardStartIso = ActivityUtil.formatIso(date);
				} else if (target == 1) {
					tvIdcardEnd.setText(ActivityUtil.formatDisplay(date));
					idCardEndIso = ActivityUtil.formatIso(date);
				} else if (target == 2) {
					tvBusinessLicenseStart.setText(ActivityUtil.formatDisplay(date));
					businessLicenseStartIso = ActivityUtil.formatIso(date);
				}else if (target == 3) {
					tvBusinessLicenseEnd.setText(ActivityUtil.formatDisplay(date));
					businessLicenseEndIso = ActivityUtil.formatIso(date);
				} else if (target == 4) {
					tv_transport_license_start.setText(ActivityUtil.formatDisplay(date));
					transportLicenseStartDate = ActivityUtil.formatIso(date);
				}else {
					tv_transport_license_end.setText(ActivityUtil.formatDisplay(date));
					transportLicenseEndDate = ActivityUtil.formatIso(date);
				}
			}
		}).build().show();
	}

	/**
	 * Unlocks every text field and date row, shows the pick buttons, arrows and commit button, and
	 * switches text to the edit colour. The title-right button becomes INVISIBLE rather than GONE,
	 * keeping its space in the title bar.
	 */
	private void enterEditMode() {
		   editMode = 1;
		   rlTitleRight.setVisibility(View.INVISIBLE);
		   tvTitle.setText("修改认证信息");
		   etCompanyName.setEnabled(true);
		   etCompanyName.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
		   etCompanyName.setHint("");
		   etUserName.setEnabled(true);
		    etUserName.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
		    etUserName.setHint("");
		    etIdCard.setEnabled(true);
		   etIdCard.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
		   etIdCard.setHint("");
		   etBusinessLicense.setEnabled(true);
		    etBusinessLicense.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
		   etBusinessLicense.setHint("");
			et_transport_license.setEnabled(true);
			et_transport_license.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
			et_transport_license.setHint("");
		   ll_transport_license_front.setVisibility(View.VISIBLE);
		   llIdcardFront.setVisibility(View.VISIBLE);
		   llBusinessLicenseFront.setVisibility(View.VISIBLE);
		   llIdcardReverse.setVisibility(View.VISIBLE);
		   llIdcardStart.setClickable(true);
		   llIdcardEnd.setClickable(true);
			ll_transport_license_end.setClickable(true);
			ll_transport_license_start.setClickable(true);
		   llBusinessLicenseEnd.setClickable(true);
		   llBusinessLicenseStart.setClickable(true);
		   btnCommit.setVisibility(View.VISIBLE);
		   iv_arrow1.setVisibility(View.VISIBLE);
		   iv_arrow2.setVisibility(View.VISIBLE);
		   iv_arrow3.setVisibility(View.VISIBLE);
		   iv_arrow4.setVisibility(View.VISIBLE);
		   iv_arrow5.setVisibility(View.VISIBLE);
		   iv_arrow6.setVisibility(View.VISIBLE);
		   tv_transport_license_start.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
		   tvIdcardEnd.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
		   tvIdcardStart.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
		   tvBusinessLicenseStart.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
		   tvBusinessLicenseEnd.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
			tv_transport_license_end.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
		  }

	  /**
	   * Refills from certificate first, then locks the fields, hides the pick buttons, arrows and
	   * commit button, and colours text as read-only. It therefore needs a non-null certificate,
	   * which initData supplies for every type except "0".
	   */
	  private void setReadOnlyMode() {
		   tvTitle.setText("认证信息");
			fillFromCerBean();
		   etCompanyName.setEnabled(false);
		   etCompanyName.setTextColor(Color.parseColor("#108DE9"));
		   etCompanyName.setHint("");
		   etUserName.setEnabled(false);
		    etUserName.setTextColor(Color.parseColor("#108DE9"));
		    etUserName.setHint("");
		    etIdCard.setEnabled(false);
		   etIdCard.setTextColor(Color.parseColor("#108DE9"));
		   etIdCard.setHint("");
		   etBusinessLicense.setEnabled(false);
		    etBusinessLicense.setTextColor(Color.parseColor("#108DE9"));
		   etBusinessLicense.setHint("");
			et_transport_license.setEnabled(false);
			et_transport_license.setTextColor(Color.parseColor("#108DE9"));
			et_transport_license.setHint("");
		   ll_transport_license_front.setVisibility(View.GONE);
		   llIdcardFront.setVisibility(View.GONE);
		   llBusinessLicenseFront.setVisibility(View.GONE);
		   llIdcardReverse.setVisibility(View.GONE);
		   llIdcardStart.setClickable(false);
		   llIdcardEnd.setClickable(false);
			ll_transport_license_end.setClickable(false);
			ll_transport_license_start.setClickable(false);
		   llBusinessLicenseEnd.setClickable(false);
		   llBusinessLicenseStart.setClickable(false);
		   btnCommit.setVisibility(View.GONE);
		   iv_arrow1.setVisibility(View.GONE);
		   iv_arrow2.setVisibility(View.GONE);
		   iv_arrow3.setVisibility(View.GONE);
		   iv_arrow4.setVisibility(View.GONE);
		   iv_arrow5.setVisibility(View.GONE);
		   iv_arrow6.setVisibility(View.GONE);
		   tv_transport_license_start.setTextColor(Color.parseColor("#108DE9"));
		   tvIdcardEnd.setTextColor(Color.parseColor("#108DE9"));
		   tvIdcardStart.setTextColor(Color.parseColor("#108DE9"));
		   tvBusinessLicenseStart.setTextColor(Color.parseColor("#108DE9"));
		   tvBusinessLicenseEnd.setTextColor(Color.parseColor("#108DE9"));
			tv_transport_license_end.setTextColor(Color.parseColor("#108DE9"));
	  }

	/**
	 * Date fields hold millisecond timestamps as strings and are parsed with Long.parseLong, so a
	 * non-numeric value throws NumberFormatException. An empty date shows the placeholder text
	 * only for types "1" and "3"; for type "2" it stays blank for the user to pick.
	 */
	private void fillFromCerBean() {
		etCompanyName.setText(certificate.gsmc);
		etUserName.setText(certificate.frxm);
		etIdCard.setText(certificate.zjhm);
		et_transport_license.setText(certificate.xkzbh);
			// 道路运输许可证有效起止日期
			if(TextUtils.isEmpty(certificate.xkzxqs)){
				if(TextUtils.equals("1", type) || TextUtils.equals("3", type)) {
					tv_transport_license_start.setText("未填写");
				}
			}else{
				tv_transport_license_start.setText(ActivityUtil.formatTimestamp(Long.parseLong(certificate.xkzxqs)));
				transportLicenseStartDate = ActivityUtil.formatIso(new Date(Long.parseLong(certificate.xkzxqs)));
			}
			if(TextUtils.isEmpty(certificate.xkzyxqz)){
				if(TextUtils.equals("1", type) || TextUtils.equals("3", type)) {
					tv_transport_license_end.setText("未填写");
				}
			}else{
				tv_transport_license_end.setText(ActivityUtil.formatTimestamp(Long.parseLong(certificate.xkzyxqz)));
				transportLicenseEndDate = ActivityUtil.formatIso(new Date(Long.parseLong(certificate.xkzyxqz)));
			}

		if(TextUtils.isEmpty(certificate.zjyxqs)){//身份证有效起始日期
			if(TextUtils.equals("1", type) || TextUtils.equals("3", type)) {
				tvIdcardStart.setText("未填写");
			}
		}else{
			tvIdcardStart.setText(ActivityUtil.formatTimestamp(Long.parseLong(certificate.zjyxqs)));
			idCardStartIso = ActivityUtil.formatIso(new Date(Long.parseLong(certificate.zjyxqs)));
		}
		if(TextUtils.isEmpty(certificate.zjyxqz)){
			if(TextUtils.equals("1", type) || TextUtils.equals("3", type)) {
				tvIdcardEnd.setText("未填写");
			}
		}else{
			tvIdcardEnd.setText(ActivityUtil.formatTimestamp(Long.parseLong(certificate.zjyxqz)));
			idCardEndIso = ActivityUtil.formatIso(new Date(Long.parseLong(certificate.zjyxqz)));
		}

		if(TextUtils.isEmpty(certificate.yyzzyxqs)) {
			if(TextUtils.equals("1", type) || TextUtils.equals("3", type)) {
				tvBusinessLicenseStart.setText("未填写");
			}
		}else{
			tvBusinessLicenseStart.setText(ActivityUtil.formatTimestamp(Long.parseLong(certificate.yyzzyxqs)));
			businessLicenseStartIso = ActivityUtil.formatIso(new Date(Long.parseLong(certificate.yyzzyxqs)));
		}
		if(TextUtils.isEmpty(certificate.yyzzyxqz)) {
			if(TextUtils.equals("1", type) || TextUtils.equals("3", type)) {
				tvBusinessLicenseEnd.setText("未填写");
			}
		}else{
			tvBusinessLicenseEnd.setText(ActivityUtil.formatTimestamp(Long.parseLong(certificate.yyzzyxqz)));
			businessLicenseEndIso = ActivityUtil.formatIso(new Date(Long.parseLong(certificate.yyzzyxqz)));
		}
		etBusinessLicense.setText(certificate.yyzzbh);
		// Matches stored photos by the same column names the upload chain uses; if a column
		// appears more than once, the last entry wins.
		if (imageBeans != null && imageBeans.size() > 0) {
			for (ImageBean imageBean : imageBeans) {
				if (TextUtils.equals(imageBean.columnName, "cysxs_img")) {
					idCardFrontUrl = imageBean.url;
				}else if (TextUtils.equals(imageBean.columnName, "cysjz_img")) {
					idCardBackUrl = imageBean.url;
				}else if (TextUtils.equals(imageBean.columnName, "cysyy_img")) {
					businessLicenseUrl = imageBean.url;
				}else if (TextUtils.equals(imageBean.columnName, "cysdl_img")) {
					transportLicenseUrl = imageBean.url;
				}
			}
		}
		// Loads each stored URL with a placeholder and an error image, so slots with an empty URL
		// show the placeholder.
		GlideUtils.getInstance().loadActivityPath(this, idCardFrontUrl, ivIdcardFront, R.mipmap.dingdanxiangqing_shaangchuanhuidan, R.drawable.jiazaishibai);
		GlideUtils.getInstance().loadActivityPath(this, idCardBackUrl, ivIdcardReverse, R.mipmap.dingdanxiangqing_shaangchuanhuidan, R.drawable.jiazaishibai);
		GlideUtils.getInstance().loadActivityPath(this, businessLicenseUrl, ivBusinessLicenseFront, R.mipmap.dingdanxiangqing_shaangchuanhuidan, R.drawable.jiazaishibai);
		GlideUtils.getInstance().loadActivityPath(this, transportLicenseUrl, iv_transport_license_front, R.mipmap.dingdanxiangqing_shaangchuanhuidan, R.drawable.jiazaishibai);
	}

	/**
	 * Shows the hidden opinion group with the given text; only the type "2" path calls it.
	 */
	private void showOpinion(String opinion) {
		llOpinionGroup.setVisibility(View.VISIBLE);
		tvOpinion.setText(opinion);
	}

}
