/*
 * Shows a carrier certification form that opens blank, prefilled for editing, or read-only, chosen
 * by the "type" intent extra. Submitting first validates every text field, date and image slot,
 * then posts the text fields as one JSON string, and the id in the reply becomes the table id for
 * the image uploads. Those uploads run as a chain of four steps, one per image slot, and the last
 * step closes the screen with result code 666. The steps share state through fields: the ISO date
 * strings, the picked Uris, the stored image URLs and certId. Edit mode is a flag set by the
 * title-right button and cleared by either back control.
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
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.model.Response;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.common.PrefKeys;
import app.util.ActivityUtil;
import app.util.PreferenceUtil;
import app.ui.contact.ToastHelper;
import app.base.core.ui.loading.LoadingManager;
import app.http.HttpRequests;
import core.basics.lib.imageloader.ImageLoader;
import app.image.picker.ImageUtils;
import app.image.picker.PhotoPicker;
import app.util.file.ResourceUtils;
import app.util.thread.ThreadUtils;
import app.util.toolkit.ToastUtil;

import com.ralmevan.basics.entity.CommenResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.activity.MyImageActivity;
import com.norrifen.caldanix.bean.CerBean;
import com.norrifen.caldanix.bean.ImageBean;
import com.norrifen.caldanix.bean.NewCarBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Holds the form state shared by the pickers, the submit request and the upload chain. Every view
 * field is injected by ButterKnife.bind in onCreate and is null before that call.
 */
@Deprecated
public class CarriersCerActivity extends APPBaseActivity {

    /**
     * Root layout, also passed to imagePicker.show by every picker-opening click.
     */
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.tv_idcard_start)
    TextView tvIdcardStart;
    /**
     * Date rows open showDatePicker when clicked; setReadOnly makes them unclickable and
     * enterEditMode makes them clickable again.
     */
    @BindView(R.id.ll_idcard_start)
    LinearLayout llIdcardStart;
    @BindView(R.id.tv_idcard_end)
    TextView tvIdcardEnd;
    @BindView(R.id.ll_idcard_end)
    LinearLayout llIdcardEnd;
    @BindView(R.id.rl_idcard_front)
    RelativeLayout rlIdcardFront;
    @BindView(R.id.iv_idcard_front)
    ImageView ivIdcardFront;
    @BindView(R.id.rl_idcard_reverse)
    RelativeLayout rlIdcardReverse;
    @BindView(R.id.iv_idcard_reverse)
    ImageView ivIdcardReverse;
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
    @BindView(R.id.rl_business_license_front)
    RelativeLayout rlBusinessLicenseFront;
    @BindView(R.id.iv_business_license_front)
    ImageView ivBusinessLicenseFront;
    /**
     * Hidden in read-only mode and shown by enterEditMode; its click runs the whole
     * validate-then-submit path.
     */
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * The ll_*_front rows open the picker directly, while the matching rl_* containers first try
     * to preview an existing image.
     */
    @BindView(R.id.ll_idcard_front)
    LinearLayout llIdcardFront;
    @BindView(R.id.ll_idcard_reverse)
    LinearLayout llIdcardReverse;
    @BindView(R.id.ll_business_license_front)
    LinearLayout llBusinessLicenseFront;
    /**
     * The transport license views follow the same pattern as the other documents, with date picker
     * indexes 4 and 5 and image slot 4.
     */
    @BindView(R.id.tv_transport_license_start)
    TextView tv_transport_license_start;
    @BindView(R.id.ll_transport_license_start)
    LinearLayout ll_transport_license_start;
    @BindView(R.id.tv_transport_license_end)
    TextView tv_transport_license_end;
    @BindView(R.id.ll_transport_license_end)
    LinearLayout ll_transport_license_end;
    @BindView(R.id.rl_transport_license_front)
    RelativeLayout rl_transport_license_front;
    @BindView(R.id.iv_transport_license_front)
    ImageView iv_transport_license_front;
    @BindView(R.id.ll_transport_license_front)
    LinearLayout ll_transport_license_front;
    @BindView(R.id.et_transport_license)
    EditText et_transport_license;

    /**
     * The six arrows are hidden by setReadOnly and shown by enterEditMode, and nothing else in
     * this class changes them.
     */
    @BindView(R.id.iv_arrow1)
    ImageView iv_arrow1;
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

    /**
     * 0 is the plain or read-only state and 1 means enterEditMode has run. Both back controls
     * check it so they drop back to read-only instead of closing.
     */
    private int editMode = 0;

    // 4张图片
    private Uri[] imageUris = new Uri[4];
    /**
     * URLs of images already stored on the server, taken from the image extra by column name in
     * fillForm. They start empty so the submit checks and preview taps can test them with
     * TextUtils.isEmpty. A slot passes validation when either this URL or the picked Uri at the
     * same index of imageUris is set: 0 ID front, 1 ID reverse, 2 business license, 3 transport
     * license.
     */
    private String idCardFrontUrl = "";
    private String idCardReverseUrl = "";
    private String businessLicenseFrontUrl = "";
    private String transportLicenseFrontUrl = "";

    /**
     * Table id sent with every image upload. fillForm seeds it from certData, and submit
     * overwrites it with the id in the server reply before uploadImage(1) starts.
     */
    private String certId;
    /**
     * Dates kept as ISO strings for the request, separate from the text shown in the matching
     * TextViews. The commit check requires each one to be non-empty, and submit sends them as they
     * stand.
     */
    private String idCardStartDate;
    private String idCardEndDate;
    private String businessLicenseStartDate;
    private String businessLicenseEndDate;
    private String transportLicenseStartDate;
    private String transportLicenseEndDate;
    private PhotoPicker imagePicker;
    /**
     * Existing record read from the data extra. It stays null for type "0", where neither fillForm
     * nor the id branch of submit is reached.
     */
    private CerBean.Obj certData;
    private ArrayList<ImageBean> images;
    /**
     * Mode string from the intent: "0" is a blank editable form, "2" a prefilled editable form,
     * "3" read-only with no edit button. Any other value, including "1" or a missing extra, gives
     * read-only with the edit button.
     */
    private String type;

    /**
     * Index mapping: 0 and 1 are ID card start and end, 2 and 3 business license start and end, 4
     * transport license start. Any other value, such as 5, falls to the final branch and sets
     * transport license end. Each pick writes both the display text (formatDate) and the ISO
     * string (formatIso) that the request uses.
     */
    private void showDatePicker(final int type) {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type == 0){
                    tvIdcardStart.setText(ActivityUtil.formatDate(date));
                    idCardStartDate = ActivityUtil.formatIso(date);
                }else if (type == 1){
                    tvIdcardEnd.setText(ActivityUtil.formatDate(date));
                    idCardEndDate = ActivityUtil.formatIso(date);
                }else if (type == 2){
                    tvBusinessLicenseStart.setText(ActivityUtil.formatDate(date));
                    businessLicenseStartDate = ActivityUtil.formatIso(date);
                }else if (type == 3){
                    tvBusinessLicenseEnd.setText(ActivityUtil.formatDate(date));
                    businessLicenseEndDate = ActivityUtil.formatIso(date);
                }else if (type == 4){
                    tv_transport_license_start.setText(ActivityUtil.formatDate(date));
                    transportLicenseStartDate = ActivityUtil.formatIso(date);
                }else {
                    tv_transport_license_end.setText(ActivityUtil.formatDate(date));
                    transportLicenseEndDate = ActivityUtil.formatIso(date);
                }
            }
        }).build().show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_carrier_cer);
        // Binding must come after setContentView, which creates the views, and before init, which
        // reads the injected fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        editMode = 0;
        ivTitleBack.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // getStringExtra returns null when no type was passed, and TextUtils.equals accepts null,
        // so that case reaches the last branch.
        type = intent.getStringExtra("type");
        initImagePicker();

        tvTitle.setText("承运商认证");
        // The picker is set up above before any branch, so the ll_*_front rows can open it in
        // every mode.
        if (TextUtils.equals("0", type)) {
            rlTitleRight.setVisibility(View.GONE);
            tvTitleRight.setText("");
        } else if (TextUtils.equals("2", type)) {
            rlTitleRight.setVisibility(View.GONE);
            tvTitleRight.setText("");
            // The image extra is cast without a check. A missing extra leaves images null, which
            // fillForm tolerates.
            certData = (CerBean.Obj) intent.getSerializableExtra("data");
            images = (ArrayList<ImageBean>) intent.getSerializableExtra("image");
            fillForm();
        } else if (TextUtils.equals("3", type)) {
            // 只读模式
            rlTitleRight.setVisibility(View.GONE);
            tvTitleRight.setText("");
            certData = (CerBean.Obj) intent.getSerializableExtra("data");
            images = (ArrayList<ImageBean>) intent.getSerializableExtra("image");
            // setReadOnly calls fillForm itself, so the read-only branches do not call it here.
            setReadOnly();
        } else {
            // 只读模式，可点击修改
            rlTitleRight.setVisibility(View.VISIBLE);
            // Only this branch shows the title-right button at start, and that button is the only
            // way into enterEditMode.
            tvTitleRight.setText("修改");
            certData = (CerBean.Obj) intent.getSerializableExtra("data");
            images = (ArrayList<ImageBean>) intent.getSerializableExtra("image");
            setReadOnly();
        }
    }

    /**
     * 提交信息
     */
    private void submit() {
        // The loading dialog shown here is dismissed at the end of the upload chain, not in this
        // method.
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_03));
        // Keys are the server's field names. Text values are trimmed, and date values are the ISO
        // strings prepared by the picker or by fillForm.
        HashMap<String, String> params = new HashMap<>();
        params.put("gsmc", etCompanyName.getText().toString().trim());
        params.put("frxm", etUserName.getText().toString().trim());
        params.put("zjhm", etIdCard.getText().toString().trim());
        params.put("zjyxqs", idCardStartDate);
        params.put("zjyxqz", idCardEndDate);
        params.put("yyzzbh", etBusinessLicense.getText().toString().trim());
        params.put("yyzzyxqs", businessLicenseStartDate);
        params.put("yyzzyxqz", businessLicenseEndDate);
        // The contact value comes from preferences and defaults to an empty string when none is
        // stored.
        params.put("lxfs", PreferenceUtil.get(this, PrefKeys.CONTACT,"").toString());
        params.put("xkzbh", et_transport_license.getText().toString().trim());
        params.put("xkzxqs", transportLicenseStartDate);
        params.put("xkzyxqz", transportLicenseEndDate);

        // Types "1" and "2" send the id of the existing record, read from certData, which these
        // types load from the data extra. Type "0" sends no id.
        if (TextUtils.equals("2", type) || TextUtils.equals("1", type)) {
            // type为1或2时需要在参数中加认证表中的主键
            params.put("id", certData.id);
        }

        ((PostRequest) ((PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.SUBMIT_AUTH)
                .params("params", new Gson().toJson(params)))
                .params("type", "cys"))
                .execute(new AbstractResponseCallback(this) {
                    // The map reaches the server as one JSON string under "params", with "type"
                    // set to "cys". On success, the reply is parsed as CommenResponse<NewCarBean>.
                    @Override
                    public void handleData(String data) {
                        // 获取到id之后上传图片
                        CommenResponse<NewCarBean> response = new Gson().fromJson(data, new TypeToken<CommenResponse<NewCarBean>>() {
                        }.getType());
                        // The record id becomes certId before the chain starts, because each
                        // upload names it as tableId.
                        certId = response.data.obj.id;
                        uploadImage(1);
                    }
                });
    }

    /**
     * 设置为只读模式
     */
    private void setReadOnly() {
        // Used both when the screen opens read-only and when a back control leaves edit mode.
        tvTitle.setText("认证信息");

        // fillForm runs again on each return from edit mode, so text typed while editing is
        // replaced by the values in certData.
        fillForm();

        etCompanyName.setEnabled(false);
        etCompanyName.setTextColor(Color.parseColor("#108DE9"));
        // Hints are cleared so that empty disabled fields show nothing.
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

        // Hiding the ll_*_front rows removes the direct way to open the picker. The rl_* image
        // areas still respond to taps, but for types other than "0" and "2" they only preview.
        ll_transport_license_front.setVisibility(View.GONE);
        llIdcardFront.setVisibility(View.GONE);
        llBusinessLicenseFront.setVisibility(View.GONE);
        llIdcardReverse.setVisibility(View.GONE);
        // Unclickable date rows cannot open showDatePicker while read-only.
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
     *  将数据填入表单
     */
    private void fillForm() {
        etCompanyName.setText(certData.gsmc);
        etUserName.setText(certData.frxm);
        etIdCard.setText(certData.zjhm);
        et_transport_license.setText(certData.xkzbh);
        // Each date arrives as a string of epoch milliseconds and is parsed with Long.parseLong,
        // which throws NumberFormatException on non-numeric text. A non-empty value fills both the
        // display text and the ISO string used by submit. An empty value leaves the ISO string
        // unchanged and, for types "1" and "3", shows a placeholder text.
        if (TextUtils.isEmpty(certData.xkzxqs)) {
            // 类型为1或3时显示未填写
            if (TextUtils.equals("1", type) || TextUtils.equals("3", type)) {
                tv_transport_license_start.setText("未填写");
            }
        } else {
            tv_transport_license_start.setText(ActivityUtil.formatDateFromMillis(Long.parseLong(certData.xkzxqs)));
            transportLicenseStartDate = ActivityUtil.formatIso(new Date(Long.parseLong(certData.xkzxqs)));
        }

        if (TextUtils.isEmpty(certData.xkzyxqz)) {
            // 类型为1或3时显示未填写
            if (TextUtils.equals("1", type) || TextUtils.equals("3", type)) {
                tv_transport_license_end.setText("未填写");
            }
        } else {
            tv_transport_license_end.setText(ActivityUtil.formatDateFromMillis(Long.parseLong(certData.xkzyxqz)));
            transportLicenseEndDate = ActivityUtil.formatIso(new Date(Long.parseLong(certData.xkzyxqz)));
        }

        if (TextUtils.isEmpty(certData.zjyxqs)) {
            // 类型为1或3时显示未填写
            if (TextUtils.equals("1", type) || TextUtils.equals("3", type)) {
                tvIdcardStart.setText("未填写");
            }
        } else {
            tvIdcardStart.setText(ActivityUtil.formatDateFromMillis(Long.parseLong(certData.zjyxqs)));
            idCardStartDate = ActivityUtil.formatIso(new Date(Long.parseLong(certData.zjyxqs)));
        }

        if (TextUtils.isEmpty(certData.zjyxqz)) {
            // 类型为1或3时显示未填写
            if (TextUtils.equals("1", type) || TextUtils.equals("3", type)) {
                tvIdcardEnd.setText("未填写");
            }
        } else {
            tvIdcardEnd.setText(ActivityUtil.formatDateFromMillis(Long.parseLong(certData.zjyxqz)));
            idCardEndDate = ActivityUtil.formatIso(new Date(Long.parseLong(certData.zjyxqz)));
        }

        if (TextUtils.isEmpty(certData.yyzzyxqs)) {
            // 类型为1或3时显示未填写
            if (TextUtils.equals("1", type) || TextUtils.equals("3", type)) {
                tvBusinessLicenseStart.setText("未填写");
            }
        } else {
            tvBusinessLicenseStart.setText(ActivityUtil.formatDateFromMillis(Long.parseLong(certData.yyzzyxqs)));
            businessLicenseStartDate = ActivityUtil.formatIso(new Date(Long.parseLong(certData.yyzzyxqs)));
        }

        if (TextUtils.isEmpty(certData.yyzzyxqz)) {
            // 类型为1或3时显示未填写
            if (TextUtils.equals("1", type) || TextUtils.equals("3", type)) {
                tvBusinessLicenseEnd.setText("未填写");
            }
        } else {
            tvBusinessLicenseEnd.setText(ActivityUtil.formatDateFromMillis(Long.parseLong(certData.yyzzyxqz)));
            businessLicenseEndDate = ActivityUtil.formatIso(new Date(Long.parseLong(certData.yyzzyxqz)));
        }

        etBusinessLicense.setText(certData.yyzzbh);

        // Seeds certId from the record; submit later replaces it with the id in the server reply.
        certId = certData.id;
        //赋值图片
        if (images != null && images.size() > 0) {
            for (ImageBean image : images) {
                if (TextUtils.equals(image.columnName, "cysxs_img")) {
                    idCardFrontUrl = image.url;
                } else if (TextUtils.equals(image.columnName, "cysjz_img")) {
                    idCardReverseUrl = image.url;
                } else if (TextUtils.equals(image.columnName, "cysyy_img")) {
                    businessLicenseFrontUrl = image.url;
                } else if (TextUtils.equals(image.columnName, "cysdl_img")) {
                    transportLicenseFrontUrl = image.url;
                }
            }
        }
        // Runs for all four slots whether or not a URL was found, each with the same pair of
        // drawable resources.
        ImageLoader.getInstance().loadUrl(this, idCardFrontUrl, ivIdcardFront, R.mipmap.dingdanxiangqing_shaangchuanhuidan, R.drawable.jiazaishibai);
        ImageLoader.getInstance().loadUrl(this, idCardReverseUrl, ivIdcardReverse, R.mipmap.dingdanxiangqing_shaangchuanhuidan, R.drawable.jiazaishibai);
        ImageLoader.getInstance().loadUrl(this, businessLicenseFrontUrl, ivBusinessLicenseFront, R.mipmap.dingdanxiangqing_shaangchuanhuidan, R.drawable.jiazaishibai);
        ImageLoader.getInstance().loadUrl(this, transportLicenseFrontUrl, iv_transport_license_front, R.mipmap.dingdanxiangqing_shaangchuanhuidan, R.drawable.jiazaishibai);
    }

    /**
     * 初始化图片选择器
     */
    private void initImagePicker() {
        // This activity forwards onActivityResult and onRequestPermissionsResult to the picker,
        // and onDestroy releases it.
        imagePicker = new PhotoPicker(this, null);
        imagePicker.setPickCallback(new PhotoPicker.PickCallback() {
            @Override
            public void onPicked(int page, int type, Uri uri) {
                // This type parameter shadows the activity's type field and holds the slot number.
                // Slot n is stored at imageUris[n - 1] and shown in the matching ImageView; for
                // example, slot 3 goes to imageUris[2] and the business license view. Other values
                // are ignored.
                switch (type) {
                    case 1:
                        ImageLoader.getInstance().loadUri(CarriersCerActivity.this, uri, ivIdcardFront);
                        imageUris[0] = uri;
                        break;
                    case 2:
                        ImageLoader.getInstance().loadUri(CarriersCerActivity.this, uri, ivIdcardReverse);
                        imageUris[1] = uri;
                        break;
                    case 3:
                        ImageLoader.getInstance().loadUri(CarriersCerActivity.this, uri, ivBusinessLicenseFront);
                        imageUris[2] = uri;
                        break;
                    case 4:
                        ImageLoader.getInstance().loadUri(CarriersCerActivity.this, uri, iv_transport_license_front);
                        imageUris[3] = uri;
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * 单张单张图片上传
     */
    private void uploadImage(final int step){
        // Runs each step on a worker thread through ThreadUtils.openSonThread. The four images go up
        // one at a time in the fixed order 1 to 4, and each step starts the next only when it has
        // finished, so the chain reaches its end (dismiss, toast, finishWithResult) once, at step
        // 4. Step n reads imageUris[n-1]. A null entry means no new image was picked for that
        // slot, and the step is skipped.
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                // For a step outside 1 to 4, neither value is set, and uploadImageFile then does
                // nothing.
                File imageFile = null;
                String columnName = "";
                switch (step){
                    case 1:
                        if (imageUris[0] == null){
                            // 图片未改变，上传下一张
                            uploadImage(2);
                            return;
                        }else{
                            // The photo is loaded on the worker thread. A null result is passed
                            // on, and uploadImageFile treats it as a slot with nothing to send.
                            imageFile = ImageUtils.loadPhoto(imageUris[0]);
                            // These column names are the same ones fillForm uses to map stored
                            // images to slots.
                            columnName = "cysxs_img";
                        }
                        break;
                    case 2:
                        if (imageUris[1] == null){
                            // 图片未改变，上传下一张
                            uploadImage(3);
                            return;
                        }else{
                            imageFile = ImageUtils.loadPhoto(imageUris[1]);
                            columnName = "cysjz_img";
                        }
                        break;
                    case 3:
                        if (imageUris[2] == null){
                            // 图片未改变，跳过上传下一张
                            uploadImage(4);
                            return;
                        }else{
                            imageFile = ImageUtils.loadPhoto(imageUris[2]);
                            columnName = "cysyy_img";
                        }
                        break;
                    case 4:
                        if (imageUris[3] == null){
                            // 图片未改变，跳过收工
                            LoadingManager.getInstance().dismiss();
                            ToastUtil.showText("操作成功");
                            finishWithResult();
                            return;
                        }else{
                            imageFile = ImageUtils.loadPhoto(imageUris[3]);
                            columnName = "cysdl_img";
                        }
                        break;
                    default:
                        break;
                }
                // Only a step with a file to send gets here. The next step then starts from the
                // request's callback, not from this thread.
                uploadImageFile(step, columnName, imageFile);
            }
        });
    }

    /**
     * 上传单张图片文件
     */
    private void uploadImageFile(final int step, String columnName, File imageFile) {
        // Each upload sends the fixed table name, certId as the table id, the column for this
        // slot, and the file.
        if (imageFile != null) {
            ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.UPLOAD_IMAGE)
                    .params("tableName", "WL_CYS_AUTH_INFOR"))
                    .params("tableId", certId))
                    .params("columnName", columnName))
                    .params("image", imageFile))
                    .execute(new AbstractResponseCallback(this) {
                        @Override
                        public void handleData(String s) {
                            // The step number picks the next step. Step 4 ends the chain by
                            // dismissing the loading dialog, showing the success toast and closing
                            // with the result code.
                            if (step == 1){
                                uploadImage(2);
                            }else if (step == 2){
                                uploadImage(3);
                            }else if (step == 3){
                                uploadImage(4);
                            }else if (step == 4){
                                LoadingManager.getInstance().dismiss();
                                ToastHelper.showLongText("操作成功");
                                finishWithResult();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // The base callback's error handling runs first. The chain then
                            // advances exactly as on success, so the later slots are still
                            // uploaded and the final message is the same.
                            super.onError(response);
                            if (step == 1){
                                uploadImage(2);
                            }else if (step == 2){
                                uploadImage(3);
                            }else if (step == 3){
                                uploadImage(4);
                            }else if (step == 4){
                                LoadingManager.getInstance().dismiss();
                                ToastHelper.showLongText("操作成功");
                                finishWithResult();
                            }
                        }
                    });
        } else {
            // A null file advances the chain the same way, so a slot whose photo could not be
            // loaded is passed over.
            if (step == 1){
                uploadImage(2);
            }else if (step == 2){
                uploadImage(3);
            }else if (step == 3){
                uploadImage(4);
            }else if (step == 4){
                LoadingManager.getInstance().dismiss();
                ToastHelper.showLongText("操作成功");
                finishWithResult();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's results come through this activity's callbacks. The null check covers calls
        // that arrive after onDestroy has released it.
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded for the same reason, with the same null check.
        if (imagePicker != null) {
            imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @OnClick({R.id.ll_idcard_start, R.id.ll_idcard_end, R.id.ll_business_license_start, R.id.ll_business_license_end, R.id.iv_title_back, R.id.rl_title_right, R.id.btn_commit, R.id.ll_idcard_front, R.id.ll_idcard_reverse, R.id.ll_business_license_front, R.id.ll_transport_license_start, R.id.ll_transport_license_end, R.id.ll_transport_license_front, R.id.rl_idcard_front, R.id.rl_idcard_reverse, R.id.rl_business_license_front, R.id.rl_transport_license_front})
    public void onViewClicked(View view) {

        // The intent is built before the switch but started only by the rl_* preview cases. It
        // carries either a "Uri" extra for a newly picked image or a "url" extra for a stored one.
        Intent intent = new Intent(this, MyImageActivity.class);
        // The keyboard is hidden on every click in this handler, before any dialog or new screen
        // opens.
        ActivityUtil.hideKeyboard(CarriersCerActivity.this);

        switch (view.getId()) {
            case R.id.btn_commit:
                // Checks run in form order and stop at the first missing value, each with its own
                // toast, so one problem is reported per tap. Dates are checked through the ISO
                // strings, not the TextViews, so a placeholder text shown for an empty date does
                // not count as filled.
                if (TextUtils.isEmpty(etCompanyName.getText().toString().trim())){
                    ToastHelper.showLongText("请输入公司名称");
                    return;
                }

                if (TextUtils.isEmpty(etUserName.getText().toString().trim())){
                    ToastHelper.showLongText("请输入法人姓名");
                    return;
                }

                if (TextUtils.isEmpty(etIdCard.getText().toString().trim())){
                    ToastHelper.showLongText("请输入身份证号");
                    return;
                }

                if (TextUtils.isEmpty(idCardStartDate)){
                    ToastHelper.showLongText("请选择身份证有效期起始日");
                    return;
                }

                if (TextUtils.isEmpty(idCardEndDate)){
                    ToastHelper.showLongText("请选择身份证有效期截止日");
                    return;
                }

                if (TextUtils.isEmpty(etBusinessLicense.getText().toString().trim())){
                    ToastHelper.showLongText("请输入营业执照编号");
                    return;
                }

                if (TextUtils.isEmpty(businessLicenseStartDate)){
                    ToastHelper.showLongText("请选择营业执照有效期起始日");
                    return;
                }

                if (TextUtils.isEmpty(businessLicenseEndDate)){
                    ToastHelper.showLongText("请选择营业执照有效期截止日");
                    return;
                }

                if (TextUtils.isEmpty(et_transport_license.getText().toString().trim())){
                    ToastHelper.showLongText("请输入道路运输许可证号");
                    return;
                }

                if (TextUtils.isEmpty(transportLicenseStartDate)){
                    ToastHelper.showLongText("请选择道路运输许可证有效期起始日");
                    return;
                }

                if (TextUtils.isEmpty(transportLicenseEndDate)){
                    ToastHelper.showLongText("请选择道路运输许可证有效期截止日");
                    return;
                }

                // An image slot passes with either a stored URL or a newly picked Uri. A stored
                // URL alone sends nothing in the upload chain.
                if (TextUtils.isEmpty(idCardFrontUrl) && imageUris[0] == null){
                    ToastHelper.showLongText("请上传法人身份证正面照");
                    return;
                }

                if (TextUtils.isEmpty(idCardReverseUrl) && imageUris[1] == null){
                    ToastHelper.showLongText("请上传法人身份证反面照");
                    return;
                }

                if (TextUtils.isEmpty(businessLicenseFrontUrl) && imageUris[2] == null){
                    ToastHelper.showLongText("请上传营业执照正面照");
                    return;
                }

                if (TextUtils.isEmpty(transportLicenseFrontUrl) && imageUris[3] == null){
                    ToastHelper.showLongText("请上传道路运输许可证照");
                    return;
                }

                // 申请认证
                submit();

                break;

            // Matches onKeyDown: in edit mode it returns to read-only and shows the edit button
            // again; otherwise it closes without setting a result.
            case R.id.iv_title_back:
                if (editMode == 1) {
                    // 如果处于编辑状态，则变为只读模式
                    editMode = 0;
                    rlTitleRight.setVisibility(View.VISIBLE);
                    setReadOnly();
                } else {
                    finish();
                }
                break;

            case R.id.rl_title_right:
                // 点击修改按钮
                enterEditMode();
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

            // The case order does not follow the index order: transport start is 4, and business
            // license end is 3.
            case R.id.ll_transport_license_start:
                showDatePicker(4);
                break;

            case R.id.ll_business_license_end:
                showDatePicker(3);
                break;

            case R.id.ll_transport_license_end:
                showDatePicker(5);
                break;

            // A tap previews the newly picked image first, then the stored URL. Only when neither
            // exists and the type is "0" or "2" does it open the picker for slot 1.
            case R.id.rl_idcard_front:
                if (imageUris[0] != null){
                    intent.putExtra("Uri", imageUris[0]);
                    startActivity(intent);
                }else if (!TextUtils.isEmpty(idCardFrontUrl)){
                    intent.putExtra("url", idCardFrontUrl);
                    startActivity(intent);
                }else if (TextUtils.equals("0", type) || TextUtils.equals("2", type)){
                    if (imagePicker != null) {
                        imagePicker.show(1, main);
                    }
                }
                break;
            // The ll_*_front rows open the picker with no type check. Hiding them in setReadOnly
            // is what stops picking in read-only mode.
            case R.id.ll_idcard_front:
                if (imagePicker != null) {
                    imagePicker.show(1, main);
                }
                break;

            // Same order as the ID front case, for slot 2 and imageUris[1].
            case R.id.rl_idcard_reverse:
                if (imageUris[1] != null){
                    intent.putExtra("Uri", imageUris[1]);
                    startActivity(intent);
                }else if (!TextUtils.isEmpty(idCardReverseUrl)){
                    intent.putExtra("url", idCardReverseUrl);
                    startActivity(intent);
                }else if (TextUtils.equals("0", type) || TextUtils.equals("2", type)){
                    if (imagePicker != null) {
                        imagePicker.show(2, main);
                    }
                }
                break;
            case R.id.ll_idcard_reverse:
                if (imagePicker != null) {
                    imagePicker.show(2, main);
                }
                break;

            // Same order as the ID front case, for slot 3 and imageUris[2].
            case R.id.rl_business_license_front:
                if (imageUris[2] != null){
                    intent.putExtra("Uri", imageUris[2]);
                    startActivity(intent);
                }else if (!TextUtils.isEmpty(businessLicenseFrontUrl)){
                    intent.putExtra("url", businessLicenseFrontUrl);
                    startActivity(intent);
                }else if (TextUtils.equals("0", type) || TextUtils.equals("2", type)){
                    if (imagePicker != null) {
                        imagePicker.show(3, main);
                    }
                }
                break;
            case R.id.ll_business_license_front:
                if (imagePicker != null) {
                    imagePicker.show(3, main);
                }
                break;

            // Same order as the ID front case, for slot 4 and imageUris[3].
            case R.id.rl_transport_license_front:
                if (imageUris[3] != null){
                    intent.putExtra("Uri", imageUris[3]);
                    startActivity(intent);
                }else if (!TextUtils.isEmpty(transportLicenseFrontUrl)){
                    intent.putExtra("url", transportLicenseFrontUrl);
                    startActivity(intent);
                }else if (TextUtils.equals("0", type) || TextUtils.equals("2", type)){
                    if (imagePicker != null) {
                        imagePicker.show(4, main);
                    }
                }
                break;
            case R.id.ll_transport_license_front:
                if (imagePicker != null) {
                    imagePicker.show(4, main);
                }
                break;
        }
    }

    /**
     * Reverses setReadOnly view by view, using a color resource instead of the fixed read-only
     * color, and sets editMode to 1 so both back controls return to read-only. The edit button is
     * hidden with INVISIBLE, so it keeps its space. The type field is left unchanged, so rl_* taps
     * with nothing to preview still do not open the picker. New images come through the ll_*_front
     * rows this method shows again.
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
     * Sets result code 666 before finishing so the calling activity can read it. Every end of the
     * upload chain goes through here.
     */
    private void finishWithResult() {
        setResult(666);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press while leaving edit mode, so the activity stays
        // open. Any other key, or back outside edit mode, gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (editMode == 1) {
                // 如果处于编辑状态，则变为只读模式
                editMode = 0;
                rlTitleRight.setVisibility(View.VISIBLE);
                setReadOnly();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the picker and nulling the field is what the null checks in the result
        // callbacks and the click handler rely on.
        if (imagePicker != null) {
            imagePicker.release();
            imagePicker = null;
        }
    }

}
