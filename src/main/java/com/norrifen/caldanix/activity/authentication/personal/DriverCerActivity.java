/*
 * Runs a driver certification screen that loads the user's saved certification record and shows it
 * as an editable or read-only form, depending on the record's status code. It then submits the
 * text fields, six dates and up to five photos. initView starts the request; loadCertInfo stores
 * the record in certInfo and imageList, replaces pageType with the record's rzzt value and calls
 * restoreView to pick the layout. Date pickers, the type dialog and the photo picker write into
 * shared fields (the six date strings, drivingType, imageUris), and the commit handler validates
 * those fields. Submission is strictly ordered: submitCert posts the text data and stores the
 * returned record id in certId, and only then does uploadImageStep walk photo steps 1 to 5, ending
 * in finishWithResult.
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lzy.okgo.request.PostRequest;

import app.common.TypeMapsKt;
import app.base.core.http.callback.HttpCallback;
import app.common.PrefKeys;
import com.norrifen.caldanix.commen.Urls;
import app.util.ActivityUtil;
import app.util.PreferenceUtil;
import app.base.core.ui.loading.LoadingManager;
import app.http.HttpRequests;
import core.basics.lib.imageloader.ImageLoader;
import app.util.toolkit.LogUtil;
import app.util.toolkit.ToastUtil;
import app.image.picker.PhotoPicker;
import app.image.picker.ImageUtils;
import app.util.file.ResourceUtils;
import app.util.thread.ThreadUtils;

import com.ralmevan.basics.entity.CommenResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.activity.MyImageActivity;
import com.norrifen.caldanix.adapter.driver.DriverSelectTypeDialogAdapter;
import com.norrifen.caldanix.bean.CerBean;
import com.norrifen.caldanix.bean.ImageBean;
import com.norrifen.caldanix.bean.NewCarBean;
import com.norrifen.caldanix.bean.StringAndIntMapEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class DriverCerActivity extends APPBaseActivity {
    /**
     * Holds the open driving-type dialog so an item click can dismiss it. It is set to null after
     * dismissal and replaced each time showTypeDialog runs.
     */
    AlertDialog typeDialog;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.ll_idcard_front)
    LinearLayout llIdcardFront;
    @BindView(R.id.ll_idcard_reverse)
    LinearLayout llIdcardReverse;
    @BindView(R.id.iv_idcard_front)
    ImageView ivIdcardFront;
    @BindView(R.id.iv_idcard_reverse)
    ImageView ivIdcardReverse;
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
    @BindView(R.id.ll_business_license_front)
    LinearLayout llBusinessLicenseFront;
    @BindView(R.id.iv_business_license_front)
    ImageView ivBusinessLicenseFront;
    @BindView(R.id.tv_business_license_start)
    TextView tvBusinessLicenseStart;
    @BindView(R.id.ll_business_license_start)
    LinearLayout llBusinessLicenseStart;
    @BindView(R.id.tv_business_license_end)
    TextView tvBusinessLicenseEnd;
    @BindView(R.id.ll_business_license_end)
    LinearLayout llBusinessLicenseEnd;
    @BindView(R.id.ll_handle_card)
    LinearLayout llHandleCard;
    @BindView(R.id.iv_handle_card)
    ImageView ivHandleCard;
    @BindView(R.id.et_qualification_license)
    EditText etQualificationLicense;
    @BindView(R.id.ll_qualification_license_front)
    LinearLayout llQualificationLicenseFront;
    @BindView(R.id.iv_qualification_license_front)
    ImageView ivQualificationLicenseFront;
    @BindView(R.id.tv_qualification_license_start)
    TextView tvQualificationLicenseStart;
    @BindView(R.id.ll_qualification_license_start)
    LinearLayout llQualificationLicenseStart;
    @BindView(R.id.tv_qualification_license_end)
    TextView tvQualificationLicenseEnd;
    @BindView(R.id.ll_qualification_license_end)
    LinearLayout llQualificationLicenseEnd;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rl_idcard_front)
    RelativeLayout rlIdcardFront;
    @BindView(R.id.rl_idcard_reverse)
    RelativeLayout rlIdcardReverse;
    @BindView(R.id.rl_business_license_front)
    RelativeLayout rlBusinessLicenseFront;
    @BindView(R.id.rl_handle_card)
    RelativeLayout rlHandleCard;
    @BindView(R.id.rl_qualification_license_front)
    RelativeLayout rlQualificationLicenseFront;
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
    @BindView(R.id.arrow5)
    ImageView arrow5;
    @BindView(R.id.arrow6)
    ImageView arrow6;

    @BindView(R.id.tv_business_zjlx)
    TextView tvZjlx;
    @BindView(R.id.ll_business_zjlx_group)
    LinearLayout zjlxGroup;
    @BindView(R.id.et_business_fzjg)
    EditText etFzjg;
    @BindView(R.id.ivArrowZjlx)
    ImageView ivArrowZjlx;

    /**
     * Status code that picks the layout. "0" prefills the name for a new entry, "2" fills editable
     * fields, "3" shows a read-only view with no edit entry, and any other value (such as "1")
     * shows a read-only view with an edit button. It starts from the intent extra, but
     * loadCertInfo overwrites it with the server's rzzt.
     */
    private String pageType;
    /**
     * These six date strings are what submitCert sends and what the commit check tests for
     * emptiness. They are set by the date picker or by fillFields, always through
     * ActivityUtil.formatDate, and stay null until one of those runs.
     */
    private String idCardStartDate;
    private String idCardEndDate;
    private String licenseStartDate;
    private String licenseEndDate;
    private String qualificationStartDate;
    private String qualificationEndDate;
    /**
     * Newly picked photos, indexed by picker type minus one: type 1 goes to slot 0 and type 5 to
     * slot 4. A non-null slot takes priority over the matching server URL, both for previewing and
     * for upload.
     */
    private Uri[] imageUris = new Uri[5];
    /**
     * Image records from the server. fillFields matches them to the five URL fields by columnName.
     */
    private ArrayList<ImageBean> imageList;
    /**
     * The server record. It is null until loadCertInfo succeeds, so fillFields, setReadOnlyView,
     * enterEditMode and submitCert (for statuses "1" and "2") must run only after that.
     */
    private CerBean.Obj certInfo;
    private PhotoPicker imagePicker;
    /**
     * Server URLs of photos already on record. An empty string means no photo, so the commit check
     * and the preview taps fall back to the picked Uri or to the picker.
     */
    private String idCardFrontUrl = "";
    private String idCardBackUrl = "";
    private String licenseImageUrl = "";
    private String handCardUrl = "";
    private String qualificationImageUrl = "";
    /**
     * Set to 1 while the user edits a read-only record. While it is 1, the back key and title back
     * call restoreView instead of closing the screen.
     */
    private int editMode = 0;
    /**
     * Record id sent as tableId with every photo upload. fillFields sets it from certInfo, and
     * submitCert replaces it with the returned id before any upload starts.
     */
    private String certId = "";
    /**
     * Selected driving type code. 0 means no type is chosen, and commit is then blocked with a
     * toast.
     */
    private int drivingType = 0;

    /**
     * Switches a read-only record into edit mode: it re-enables every input, shows the photo
     * pickers, date rows and commit button, and swaps the read-only text color for the edit color.
     * It mirrors setReadOnlyView step for step, so a new field needs changes in both methods.
     */
    private void enterEditMode() {
        editMode = 1;
        // The edit action is hidden while editing; leaving through restoreView brings it back for
        // statuses that offer it.
        rlTitleRight.setVisibility(View.INVISIBLE);
        tvTitle.setText("修改认证信息");
        etUserName.setEnabled(true);
        etUserName.setHint("true");
        etIdCard.setEnabled(true);
        etIdCard.setHint("true");
        etBusinessLicense.setEnabled(true);
        etBusinessLicense.setHint("未填写");

        llIdcardFront.setVisibility(View.VISIBLE);
        llBusinessLicenseFront.setVisibility(View.VISIBLE);
        llIdcardReverse.setVisibility(View.VISIBLE);
        llIdcardStart.setClickable(true);
        llIdcardEnd.setClickable(true);
        llBusinessLicenseEnd.setClickable(true);
        llBusinessLicenseStart.setClickable(true);

        btnCommit.setVisibility(View.VISIBLE);
        etQualificationLicense.setEnabled(true);
        etQualificationLicense.setHint("未填写");
        llHandleCard.setVisibility(View.VISIBLE);
        llQualificationLicenseFront.setVisibility(View.VISIBLE);
        llQualificationLicenseEnd.setClickable(true);
        llQualificationLicenseStart.setClickable(true);

        etFzjg.setEnabled(true);
        etFzjg.setHint("请输入发证机关");
        // Overwrites the authority text because fillFields may have put a placeholder into the
        // field's text rather than its hint. Left in place, that placeholder would pass the commit
        // check and be submitted.
        etFzjg.setText(certInfo.certificationAuthority);
        etFzjg.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        zjlxGroup.setClickable(true);
        ivArrowZjlx.setVisibility(View.VISIBLE);
        tvZjlx.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        // With no stored type, fillFields may have written a placeholder into the label, so it is
        // replaced with the select prompt. The commit check reads drivingType, not this text.
        if (drivingType == 0) {
            tvZjlx.setText("请选择");
        }

        etUserName.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        etIdCard.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        tvIdcardStart.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        tvIdcardEnd.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        etQualificationLicense.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
        etBusinessLicense.setTextColor(ContextCompat.getColor(this, R.color.color_757575));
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

    /**
     * Result code 666 tells the calling screen that a submission finished. It is reached only at
     * the end of the upload chain.
     */
    private void finishWithResult() {
        setResult(666);
        finish();
    }

    private void showDrivingTypeSelector() {
        showTypeDialog(loadDrivingTypes());
    }

    /**
     * Options for the type dialog come from TypeMapsKt. Each entry's name is displayed, and its
     * int type becomes drivingType when chosen.
     */
    private List<StringAndIntMapEntity> loadDrivingTypes() {
        return TypeMapsKt.getPrimaryTypes();
    }

    /**
     * Loads the record with an authorized request. On success it parses the body as
     * CommenResponse<CerBean>, keeps data.obj and data.objs, and takes the status from obj.rzzt,
     * so the layout follows the server rather than the intent extra.
     */
    private void loadCertInfo() {
        showLoading();
        HttpRequests.getAuthRequest(Urls.DRIVER_CERT_INFO).execute(new HttpCallback(this) {
            @Override
            public void onSuccess(String s) {
                DriverCerActivity.this.dismissLoading();
                Gson gson = new Gson();
                CommenResponse<CerBean> commenresponse = gson.fromJson(s, new TypeToken<CommenResponse<CerBean>>() {
                }.getType());
                certInfo = commenresponse.data.obj;
                imageList = commenresponse.data.objs;
                // restoreView runs only after certInfo, imageList and pageType are all set,
                // because its branches read all three.
                pageType = certInfo.rzzt;
                restoreView();
            }
        });
    }

    /**
     * Opens a date picker whose type selects the target field. 0 and 1 are the ID card start and
     * end dates, 2 and 3 the business-license pair, and 4 and 5 the qualification pair. For
     * example, type 3 writes the formatted date to both tvBusinessLicenseEnd and licenseEndDate,
     * and licenseEndDate is what submitCert sends. Values outside 0 to 5 are ignored.
     */
    private void showDatePicker(final int type) {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (type == 0) {
                    tvIdcardStart.setText(ActivityUtil.formatDate(date));
                    idCardStartDate = ActivityUtil.formatDate(date);
                } else if (type == 1) {
                    tvIdcardEnd.setText(ActivityUtil.formatDate(date));
                    idCardEndDate = ActivityUtil.formatDate(date);
                } else if (type == 2) {
                    tvBusinessLicenseStart.setText(ActivityUtil.formatDate(date));
                    licenseStartDate = ActivityUtil.formatDate(date);
                } else if (type == 3) {
                    tvBusinessLicenseEnd.setText(ActivityUtil.formatDate(date));
                    licenseEndDate = ActivityUtil.formatDate(date);
                } else if (type == 4) {
                    tvQualificationLicenseStart.setText(ActivityUtil.formatDate(date));
                    qualificationStartDate = ActivityUtil.formatDate(date);
                } else if (type == 5) {
                    tvQualificationLicenseEnd.setText(ActivityUtil.formatDate(date));
                    qualificationEndDate = ActivityUtil.formatDate(date);
                }
            }
        }).build().show();
    }

    /**
     * Called once from onCreate after binding. The title-right action starts hidden, and
     * restoreView shows it only for statuses that allow editing. The picker is set up before the
     * request so photo callbacks are wired even while the record is loading.
     */
    public void initView() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitleRight.setText("");
        rlTitleRight.setVisibility(View.GONE);
        // This value lasts only until loadCertInfo's response replaces it with the server status.
        pageType = getIntent().getStringExtra("type"); //上个页面传递过来的
        setupImagePicker();
        tvTitle.setText("司机认证");
        loadCertInfo();
    }

    /**
     * Posts the text fields as one JSON string under "params", plus type "driver". On success the
     * response id goes into certId and the photo chain starts at step 1, so uploads target the
     * record this call created or updated. The loading dialog shown here stays up through the
     * whole chain and is dismissed only when step 5 finishes.
     */
    private void submitCert() {
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_03));
        HashMap<String, String> params = new HashMap<>();
        params.put("xm", etUserName.getText().toString().trim());
        params.put("sfzhm", etIdCard.getText().toString().trim());
        params.put("sfzyxqs", idCardStartDate);
        params.put("sfzyxqz", idCardEndDate);
        params.put("jszbh", etBusinessLicense.getText().toString().trim());
        params.put("jszyxqs", licenseStartDate);
        params.put("jszyxqz", licenseEndDate);
        params.put("cyzgzshm", etQualificationLicense.getText().toString().trim());
        params.put("cyzyxqs", qualificationStartDate);
        params.put("cyzyxqz", qualificationEndDate);
        // The phone number comes from stored preferences, not from a field on this screen.
        params.put("lxdh", PreferenceUtil.get(this, PrefKeys.USER_PHONE, "").toString());
        params.put("certificationAuthority", etFzjg.getText().toString().trim()); //发证机关名字
        // drivingType is sent as its decimal string, so 3 becomes "3". The commit check has
        // already made sure it is non-zero.
        params.put("quasiDrivingVehicle", String.valueOf(drivingType));
        // An id is sent only for statuses "1" and "2", which have an existing record. For "0" it
        // is left out.
        if (TextUtils.equals("2", pageType) || TextUtils.equals("1", pageType)) {
            params.put("id", certInfo.id);
        }
        PostRequest request = HttpRequests.getRefreshedRequest(Urls.DRIVER_CERT_SUBMIT);
        request.params("params", new Gson().toJson(params));
        request.params("type", "driver");
        request.execute(new HttpCallback(this) {
            @Override
            public void onSuccess(String s) {
                LogUtil.log("解析数据", s);
                Gson gson = new Gson();
                CommenResponse<NewCarBean> commenresponse = gson.fromJson(s, new TypeToken<CommenResponse<NewCarBean>>() {
                }.getType());
                certId = commenresponse.data.obj.id;
                // The chain starts only here, once the id is known, because each upload sends
                // certId as tableId.
                uploadImageStep(1);
            }
        });
    }

    /**
     * Rebuilds the screen for the current pageType and clears edit mode. It runs after loading and
     * when leaving edit mode through the back key or title back.
     */
    private void restoreView() {
        editMode = 0;
        // A new entry only prefills the saved user name, and only when that name is not empty; all
        // other fields stay blank.
        if (TextUtils.equals("0", pageType)) {
            Object o = PreferenceUtil.get(this, PrefKeys.USER_NAME, "");
            String name = o.toString();
            if (!TextUtils.isEmpty(name)) {
                etUserName.setText(name);
            }
        } else if (TextUtils.equals("2", pageType)) {
            fillFields();
        } else if (TextUtils.equals("3", pageType)) {
            tvTitle.setText("认证信息");
            setReadOnlyView();
        } else {
            tvTitleRight.setText("修改");
            rlTitleRight.setVisibility(View.VISIBLE);
            tvTitle.setText("认证信息");
            setReadOnlyView();
        }
    }

    /**
     * Shows the record read-only. It first resets drivingType from the record, dropping any choice
     * made while editing, then fills every field. It then disables the inputs, hides the photo
     * pickers, date arrows and commit button, and applies the read-only color.
     */
    private void setReadOnlyView() {

        drivingType = certInfo.quasiDrivingVehicle;
        fillFields();
        etFzjg.setEnabled(false);
        etFzjg.setTextColor(ContextCompat.getColor(this, R.color.color_108de9));

        zjlxGroup.setClickable(false);
        ivArrowZjlx.setVisibility(View.GONE);
        tvZjlx.setTextColor(ContextCompat.getColor(this, R.color.color_108de9));

        etUserName.setEnabled(false);
        etUserName.setHint("未填写");
        etIdCard.setEnabled(false);
        etIdCard.setHint("未填写");
        etBusinessLicense.setEnabled(false);
        etBusinessLicense.setHint("未填写");


        llIdcardFront.setVisibility(View.GONE);
        llBusinessLicenseFront.setVisibility(View.GONE);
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
        etBusinessLicense.setTextColor(ContextCompat.getColor(this, R.color.color_108de9));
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
     * Copies the record into the views and into the date and URL fields that submission and
     * validation use. Each date is a string of epoch milliseconds: it is displayed through
     * formatTimestamp and stored through formatDate. A non-numeric value makes Long.parseLong
     * throw. An empty date leaves the stored string unchanged and shows the placeholder only for
     * status "1".
     */
    private void fillFields() {
        etUserName.setText(certInfo.xm);
        etIdCard.setText(certInfo.sfzhm);
        if (TextUtils.isEmpty(certInfo.sfzyxqs)) {
            if (TextUtils.equals("1", pageType)) {
                tvIdcardStart.setText("未填写");
            }
        } else {
            tvIdcardStart.setText(ActivityUtil.formatTimestamp(Long.parseLong(certInfo.sfzyxqs)));
            idCardStartDate = ActivityUtil.formatDate(new Date(Long.parseLong(certInfo.sfzyxqs)));
        }
        if (TextUtils.isEmpty(certInfo.sfzyxqz)) {
            if (TextUtils.equals("1", pageType)) {
                tvIdcardEnd.setText("未填写");
            }
        } else {
            tvIdcardEnd.setText(ActivityUtil.formatTimestamp(Long.parseLong(certInfo.sfzyxqz)));
            idCardEndDate = ActivityUtil.formatDate(new Date(Long.parseLong(certInfo.sfzyxqz)));
        }
        etBusinessLicense.setText(certInfo.jszbh);
        if (TextUtils.isEmpty(certInfo.jszyxqs)) {
            if (TextUtils.equals("1", pageType)) {
                tvBusinessLicenseStart.setText("未填写");
            }
        } else {
            tvBusinessLicenseStart.setText(ActivityUtil.formatTimestamp(Long.parseLong(certInfo.jszyxqs)));
            licenseStartDate = ActivityUtil.formatDate(new Date(Long.parseLong(certInfo.jszyxqs)));
        }
        if (TextUtils.isEmpty(certInfo.jszyxqz)) {
            if (TextUtils.equals("1", pageType)) {
                tvBusinessLicenseEnd.setText("未填写");
            }
        } else {
            tvBusinessLicenseEnd.setText(ActivityUtil.formatTimestamp(Long.parseLong(certInfo.jszyxqz)));
            licenseEndDate = ActivityUtil.formatDate(new Date(Long.parseLong(certInfo.jszyxqz)));
        }
        if (TextUtils.isEmpty(certInfo.cyzyxqs)) {
            if (TextUtils.equals("1", pageType)) {
                tvQualificationLicenseStart.setText("未填写");
            }
        } else {
            tvQualificationLicenseStart.setText(ActivityUtil.formatTimestamp(Long.parseLong(certInfo.cyzyxqs)));
            qualificationStartDate = ActivityUtil.formatDate(new Date(Long.parseLong(certInfo.cyzyxqs)));
        }
        if (TextUtils.isEmpty(certInfo.cyzyxqz)) {
            if (TextUtils.equals("1", pageType)) {
                tvQualificationLicenseEnd.setText("未填写");
            }
        } else {
            tvQualificationLicenseEnd.setText(ActivityUtil.formatTimestamp(Long.parseLong(certInfo.cyzyxqz)));
            qualificationEndDate = ActivityUtil.formatDate(new Date(Long.parseLong(certInfo.cyzyxqz)));
        }
        etQualificationLicense.setText(certInfo.cyzgzshm);
        // certId starts as the existing record id; submitCert replaces it with the id it gets
        // back.
        certId = certInfo.id;
        //图片赋值
        if (imageList != null && imageList.size() > 0) {
            for (int i = 0; i < imageList.size(); i++) {
                ImageBean imageBean = imageList.get(i);
                if (TextUtils.equals(imageBean.columnName, "sfzzm_img")) {
                    idCardFrontUrl = imageBean.url;
                } else if (TextUtils.equals(imageBean.columnName, "sfzfm_img")) {
                    idCardBackUrl = imageBean.url;
                } else if (TextUtils.equals(imageBean.columnName, "jszzp_img")) {
                    licenseImageUrl = imageBean.url;
                } else if (TextUtils.equals(imageBean.columnName, "rzhz_img")) {
                    handCardUrl = imageBean.url;
                } else if (TextUtils.equals(imageBean.columnName, "gyzgzszp_img")) {
                    qualificationImageUrl = imageBean.url;
                }
            }
        }
        // Each view is loaded even when its URL is empty, with placeholder and failure drawables
        // passed to the loader.
        ImageLoader.getInstance().loadUrl(this, idCardFrontUrl, ivIdcardFront, R.mipmap.dingdanxiangqing_shaangchuanhuidan, R.drawable.jiazaishibai);
        ImageLoader.getInstance().loadUrl(this, idCardBackUrl, ivIdcardReverse, R.mipmap.dingdanxiangqing_shaangchuanhuidan, R.drawable.jiazaishibai);
        ImageLoader.getInstance().loadUrl(this, licenseImageUrl, ivBusinessLicenseFront, R.mipmap.dingdanxiangqing_shaangchuanhuidan, R.drawable.jiazaishibai);
        ImageLoader.getInstance().loadUrl(this, handCardUrl, ivHandleCard, R.mipmap.dingdanxiangqing_shaangchuanhuidan, R.drawable.jiazaishibai);
        ImageLoader.getInstance().loadUrl(this, qualificationImageUrl, ivQualificationLicenseFront, R.mipmap.dingdanxiangqing_shaangchuanhuidan, R.drawable.jiazaishibai);

        // The authority and type placeholders appear only for statuses "1" and "3"; other statuses
        // keep the field as it was.
        if (TextUtils.isEmpty(certInfo.certificationAuthority)) {

            if (TextUtils.equals("1", pageType) || TextUtils.equals("3", pageType)) {
                etFzjg.setText("未填写");
            }

        } else {
            etFzjg.setText(certInfo.certificationAuthority);
        }

        // 0 is the no-type value, the same value the commit check rejects. A non-zero code is
        // displayed by its category title and copied into drivingType.
        if (certInfo.quasiDrivingVehicle == 0) {
            if (TextUtils.equals("1", pageType) || TextUtils.equals("3", pageType)) {
                tvZjlx.setText("未填写");
            }
        } else {
            tvZjlx.setText(TypeMapsKt.indexToCategoryTitle(certInfo.quasiDrivingVehicle));
            drivingType = certInfo.quasiDrivingVehicle;
        }
    }

    /**
     * Wires the picker so each result goes into the preview for its type and into imageUris at
     * index type minus one. Types outside 1 to 5 are dropped. The click handlers pass the same
     * type numbers to imagePicker.show.
     */
    private void setupImagePicker() {
        imagePicker = new PhotoPicker(this, null);
        imagePicker.setPickCallback(new PhotoPicker.PickCallback() {
            @Override
            public void onPicked(int position, int type, Uri uri) {
                switch (type) {
                    case 1:
                        //身份证正面
                        ImageLoader.getInstance().loadUri(DriverCerActivity.this, uri, ivIdcardFront);
                        imageUris[0] = uri;
                        break;
                    case 2:
                        //身份证反面
                        ImageLoader.getInstance().loadUri(DriverCerActivity.this, uri, ivIdcardReverse);
                        imageUris[1] = uri;
                        break;
                    case 3:
                        //驾驶证
                        ImageLoader.getInstance().loadUri(DriverCerActivity.this, uri, ivBusinessLicenseFront);
                        imageUris[2] = uri;
                        break;
                    case 4:
                        //手持身份证
                        ImageLoader.getInstance().loadUri(DriverCerActivity.this, uri, ivHandleCard);
                        imageUris[3] = uri;
                        break;
                    case 5:
                        //从业资格证
                        ImageLoader.getInstance().loadUri(DriverCerActivity.this, uri, ivQualificationLicenseFront);
                        imageUris[4] = uri;
                        break;
                }
            }
        });
    }

    /**
     * Shows the type list in a dialog and passes the current label text to the adapter. Tapping an
     * item updates the label and drivingType, then closes the dialog.
     */
    private void showTypeDialog(final List<StringAndIntMapEntity> types) {
        final String currentType = tvZjlx.getText().toString().trim();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_sendgoods_rv, null);
        RecyclerView rv_item = view.findViewById(R.id.rv_item);
        rv_item.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<StringAndIntMapEntity, BaseViewHolder> adapter = new DriverSelectTypeDialogAdapter(types, currentType);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list given to the adapter, so the displayed name and
                // the stored type stay paired.
                tvZjlx.setText(types.get(position).getName());
                drivingType = types.get(position).getType();
                // The null check covers a click that arrives after the dialog was already
                // dismissed and cleared.
                if (typeDialog != null) {
                    typeDialog.dismiss();
                    typeDialog = null;
                }
            }
        });
        rv_item.setAdapter(adapter);
        builder.setView(view);
        typeDialog = builder.show();
    }

    /**
     * Advances the upload chain after step n by starting step n plus one. After step 5 it
     * dismisses the loading shown by submitCert, shows the success toast and returns result 666.
     * Any other step value does nothing.
     */
    private void onUploadStepDone(int step) {
        if (step == 1) {
            uploadImageStep(2);
        } else if (step == 2) {
            uploadImageStep(3);
        } else if (step == 3) {
            uploadImageStep(4);
        } else if (step == 4) {
            uploadImageStep(5);
        } else if (step == 5) {
            LoadingManager.getInstance().dismiss();
            ToastUtil.showText("操作成功");
            finishWithResult();
        }
    }

    /**
     * Uploads the picked photos one at a time, in the fixed order 1 to 5, and only after
     * submitCert has stored the server's record id in certId. Each step runs on a ThreadUtils
     * worker. A slot with no new photo is skipped by scheduling the next step as a new task. Step
     * 5 always ends the chain with the success toast and finishWithResult, whether or not it had
     * anything to upload.
     */
    private void uploadImageStep(int step) {
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                // file stays null if loadPhoto cannot produce one; uploadFile then skips the
                // request but still advances the chain.
                File file = null;
                String columnName = "";
                // Worked case: with only imageUris[0] and imageUris[3] set, step 1 uploads, steps
                // 2 and 3 are skipped, step 4 uploads, and step 5 finds imageUris[4] empty and
                // finishes.
                switch (step) {
                    case 1:
                        if (imageUris[0] == null) {
                            uploadImageStep(2);
                            return;
                        }
                        file = ImageUtils.loadPhoto(imageUris[0]);
                        columnName = "sfzzm_img";
                        break;
                    case 2:
                        if (imageUris[1] == null) {
                            uploadImageStep(3);
                            return;
                        }
                        file = ImageUtils.loadPhoto(imageUris[1]);
                        columnName = "sfzfm_img";
                        break;
                    case 3:
                        if (imageUris[2] == null) {
                            uploadImageStep(4);
                            return;
                        }
                        file = ImageUtils.loadPhoto(imageUris[2]);
                        columnName = "jszzp_img";
                        break;
                    case 4:
                        if (imageUris[3] == null) {
                            uploadImageStep(5);
                            return;
                        }
                        file = ImageUtils.loadPhoto(imageUris[3]);
                        columnName = "rzhz_img";
                        break;
                    case 5:
                        if (imageUris[4] == null) {
                            LoadingManager.getInstance().dismiss();
                            ToastUtil.showText("操作成功");
                            finishWithResult();
                            return;
                        }
                        file = ImageUtils.loadPhoto(imageUris[4]);
                        columnName = "gyzgzszp_img";
                        break;
                }
                // The column name must match the one fillFields reads back, so a photo uploaded
                // here appears in the matching view the next time the record loads.
                uploadFile(step, columnName, file);
            }
        });
    }

    /**
     * Posts one photo to the upload endpoint, tagged with the table name, certId and column name.
     * Only onSuccess advances the chain from this request.
     */
    private void uploadFile(final int step, String columnName, File file) {
        if (file != null) {
            PostRequest fileHTTP = HttpRequests.getRefreshedRequest(Urls.UPLOAD_IMAGE);
            fileHTTP.params("tableName", "WL_DRIVER_AUTH_INFOR");
            fileHTTP.params("tableId", certId);
            fileHTTP.params("columnName", columnName);
            fileHTTP.params("image", file);
            fileHTTP.execute(new HttpCallback(this) {
                @Override
                public void onSuccess(String s) {
                    onUploadStepDone(step);
                }
            });
        } else {
            onUploadStepDone(step);
        }
    }

    /**
     * Forwards activity results to the picker so camera or gallery results reach the PickCallback
     * set in setupImagePicker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * ButterKnife.bind must come before initView, which uses the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_cer);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * In edit mode the back key leaves the editing layout through restoreView and consumes the
     * event instead of closing the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (editMode == 1) {
                restoreView();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Qualification end-date row, which maps to type 5 in showDatePicker. setReadOnlyView makes
     * this row non-clickable.
     */
    @OnClick(R.id.ll_qualification_license_end)
    public void onLlQualificationLicenseEndClicked() {
        ActivityUtil.hideKeyboard(this);
        showDatePicker(5);
    }

    /**
     * Qualification start-date row, which maps to type 4 in showDatePicker.
     */
    @OnClick(R.id.ll_qualification_license_start)
    public void onLlQualificationLicenseStartClicked() {
        ActivityUtil.hideKeyboard(this);
        showDatePicker(4);
    }


    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded so the picker can continue after the user answers its permission request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (imagePicker != null) {
            imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Picker type 4; the result is stored in imageUris[3] and uploaded at step 4.
     */
    @OnClick(R.id.ll_handle_card)
    public void onRlHandleCardClicked() {
        ActivityUtil.hideKeyboard(this);
        if (imagePicker != null) {
            imagePicker.show(4, main);
        }
    }

    /**
     * Picker type 5; the result is stored in imageUris[4] and uploaded at the last step.
     */
    @OnClick(R.id.ll_qualification_license_front)
    public void onRlQualificationLicenseFrontClicked() {
        ActivityUtil.hideKeyboard(this);
        if (imagePicker != null) {
            imagePicker.show(5, main);
        }
    }

    /**
     * Handles the title actions, photo rows, date rows, type row and commit button, hiding the
     * keyboard first for all of them. The preview intent is built up front but started only by the
     * photo preview cases.
     */
    @OnClick({R.id.ll_idcard_front, R.id.ll_idcard_reverse,
            R.id.ll_business_license_front, R.id.rl_idcard_front, R.id.rl_idcard_reverse,
            R.id.rl_business_license_front, R.id.rl_handle_card, R.id.rl_qualification_license_front,
            R.id.iv_title_back, R.id.ll_idcard_start, R.id.ll_idcard_end, R.id.ll_business_license_end,
            R.id.ll_business_license_start, R.id.btn_commit, R.id.rl_title_right, R.id.ll_business_zjlx_group})
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, MyImageActivity.class);
        ActivityUtil.hideKeyboard(this);
        switch (view.getId()) {
            // Title back behaves like the back key: it leaves edit mode if active, otherwise it
            // closes the screen.
            case R.id.iv_title_back:
                if (editMode == 1) {
                    restoreView();
                } else {
                    finish();
                }
                break;
            case R.id.rl_title_right:
                enterEditMode();
                break;
            case R.id.ll_business_zjlx_group:
                showDrivingTypeSelector();
                break;
            case R.id.ll_idcard_front:
                if (imagePicker != null) {
                    imagePicker.show(1, main);
                }
                break;
            case R.id.ll_idcard_reverse:
                if (imagePicker != null) {
                    imagePicker.show(2, main);
                }
                break;
            case R.id.ll_business_license_front:
                if (imagePicker != null) {
                    imagePicker.show(3, main);
                }
                break;
            // Preview taps prefer a newly picked photo, then the server URL. With neither, they
            // open the picker only for statuses "0" and "2"; on read-only statuses an empty slot
            // does nothing.
            case R.id.rl_idcard_front:
                if (imageUris[0] != null) {
                    intent.putExtra("Uri", imageUris[0]);
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(idCardFrontUrl)) {
                    intent.putExtra("url", idCardFrontUrl);
                    startActivity(intent);
                } else {
                    if (TextUtils.equals("0", pageType) || TextUtils.equals("2", pageType)) {
                        if (imagePicker != null) {
                            imagePicker.show(1, main);
                        }
                    }
                }
                break;
            case R.id.rl_idcard_reverse:
                if (imageUris[1] != null) {
                    intent.putExtra("Uri", imageUris[1]);
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(idCardBackUrl)) {
                    intent.putExtra("url", idCardBackUrl);
                    startActivity(intent);
                } else {
                    if (TextUtils.equals("0", pageType) || TextUtils.equals("2", pageType)) {
                        if (imagePicker != null) {
                            imagePicker.show(2, main);
                        }
                    }
                }
                break;
            case R.id.rl_business_license_front:
                if (imageUris[2] != null) {
                    intent.putExtra("Uri", imageUris[2]);
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(licenseImageUrl)) {
                    intent.putExtra("url", licenseImageUrl);
                    startActivity(intent);
                } else {
                    if (TextUtils.equals("0", pageType) || TextUtils.equals("2", pageType)) {
                        if (imagePicker != null) {
                            imagePicker.show(3, main);
                        }
                    }
                }
                break;
            case R.id.rl_handle_card:
                if (imageUris[3] != null) {
                    intent.putExtra("Uri", imageUris[3]);
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(handCardUrl)) {
                    intent.putExtra("url", handCardUrl);
                    startActivity(intent);
                } else {
                    if (TextUtils.equals("0", pageType) || TextUtils.equals("2", pageType)) {
                        if (imagePicker != null) {
                            imagePicker.show(4, main);
                        }
                    }
                }
                break;
            case R.id.rl_qualification_license_front:
                if (imageUris[4] != null) {
                    intent.putExtra("Uri", imageUris[4]);
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(qualificationImageUrl)) {
                    intent.putExtra("url", qualificationImageUrl);
                    startActivity(intent);
                } else {
                    if (TextUtils.equals("0", pageType) || TextUtils.equals("2", pageType)) {
                        if (imagePicker != null) {
                            imagePicker.show(5, main);
                        }
                    }
                }
                break;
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
            // Checks run in a fixed order and stop at the first failure with its toast; only when
            // all pass does submitCert run. A photo check passes if either a server URL or a
            // picked Uri exists. For example, an existing ID front URL with no new pick is
            // accepted, and no upload is made for that slot.
            case R.id.btn_commit:
                if (TextUtils.isEmpty(etUserName.getText().toString().trim())) {
                    ToastUtil.showText("司机姓名不能为空");
                } else if (TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
                    ToastUtil.showText("请输入身份证号");
                } else if (TextUtils.isEmpty(idCardStartDate)) {
                    ToastUtil.showText("请选择身份证有效期起始日");
                } else if (TextUtils.isEmpty(idCardEndDate)) {
                    ToastUtil.showText("请选择身份证有效期截止日");
                } else if (TextUtils.isEmpty(etBusinessLicense.getText().toString().trim())) {
                    ToastUtil.showText("请输入驾驶证号");
                } else if (drivingType == 0) {
                    ToastUtil.showText("请选择准驾类型");
                } else if (TextUtils.isEmpty(etFzjg.getText().toString().trim())) {
                    ToastUtil.showText("请填写发证机关");
                } else if (TextUtils.isEmpty(licenseStartDate)) {
                    ToastUtil.showText("请选择驾驶证有效期起始日");
                } else if (TextUtils.isEmpty(licenseEndDate)) {
                    ToastUtil.showText("请选择驾驶证有效期截止日");
                } else if (TextUtils.isEmpty(etQualificationLicense.getText().toString().trim())) {
                    ToastUtil.showText("请输入从业资格证编号");
                } else if (TextUtils.isEmpty(qualificationStartDate)) {
                    ToastUtil.showText("请选择从业资格证有效期起始日");
                } else if (TextUtils.isEmpty(qualificationEndDate)) {
                    ToastUtil.showText("请选择从业资格证有效期截止日");
                } else if (TextUtils.isEmpty(idCardFrontUrl) && imageUris[0] == null) {
                    ToastUtil.showText("请上传身份证正面照");
                } else if (TextUtils.isEmpty(idCardBackUrl) && imageUris[1] == null) {
                    ToastUtil.showText("请上传身份证反面照");
                } else if (TextUtils.isEmpty(licenseImageUrl) && imageUris[2] == null) {
                    ToastUtil.showText("请上传驾驶证照片");
                } else if (TextUtils.isEmpty(handCardUrl) && imageUris[3] == null) {
                    ToastUtil.showText("请上传手持身份证照片");
                } else if (TextUtils.isEmpty(qualificationImageUrl) && imageUris[4] == null) {
                    ToastUtil.showText("请上传从业资格证照片");
                } else {
                    submitCert();
                }
                break;
        }
    }
}
