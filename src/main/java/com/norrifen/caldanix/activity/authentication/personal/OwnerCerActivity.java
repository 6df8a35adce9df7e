/*
 * Runs a company certification form that opens in one of three ways: as a blank form, as a
 * prefilled editable form, or as a read-only view with or without a title-bar entry that switches
 * it into editing. The intent's "type" extra picks the mode, and the "data" and "image" extras
 * fill the fields. The pick callback stores chosen photos, the date picker stores four date
 * strings, and the commit button validates everything before a two-stage send. The form fields go
 * first as one JSON request, and its response supplies the record id. Each newly picked photo is
 * then uploaded against that id in a fixed order, and the activity finishes with a result.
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

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.common.PrefKeys;
import app.util.ActivityUtil;
import app.util.PreferenceUtil;
import app.ui.contact.ToastHelper;
import app.http.HttpRequests;
import app.glide.GlideUtils;
import app.image.picker.ImageUtils;
import app.image.picker.PhotoPicker;
import app.util.file.ResourceUtils;
import app.util.thread.ThreadUtils;
import app.util.toolkit.ToastUtil;
import app.base.core.ui.loading.LoadingManager;

import com.ralmevan.basics.entity.CommenResponse;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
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

@Deprecated
public class OwnerCerActivity extends APPBaseActivity{
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.iv_idcard_front)
    ImageView ivIdcardFront;
    @BindView(R.id.ll_idcard_front)
    LinearLayout llIdcardFront;
    @BindView(R.id.iv_idcard_reverse)
    ImageView ivIdcardReverse;
    @BindView(R.id.ll_idcard_reverse)
    LinearLayout llIdcardReverse;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.rl_idcard_front)
    RelativeLayout rlIdcardFront;
    @BindView(R.id.rl_idcard_reverse)
    RelativeLayout rlIdcardReverse;
    @BindView(R.id.rl_business_license_front)
    RelativeLayout rlBusinessLicenseFront;
    @BindView(R.id.ll_business_license_front)
    LinearLayout llBusinessLicenseFront;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.ll_idcard_start)
    LinearLayout llIdcardStart;
    @BindView(R.id.ll_idcard_end)
    LinearLayout llIdcardEnd;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_business_license)
    EditText etBusinessLicense;
    @BindView(R.id.ll_business_license_start)
    LinearLayout llBusinessLicenseStart;
    @BindView(R.id.ll_business_license_end)
    LinearLayout llBusinessLicenseEnd;
    @BindView(R.id.iv_business_license_front)
    ImageView ivBusinessLicenseFront;
    @BindView(R.id.tv_idcard_start)
    TextView tvIdcardStart;
    @BindView(R.id.tv_idcard_end)
    TextView tvIdcardEnd;
    @BindView(R.id.tv_business_license_start)
    TextView tvBusinessLicenseStart;
    @BindView(R.id.tv_business_license_end)
    TextView tvBusinessLicenseEnd;
    @BindView(R.id.arrow1)
    ImageView arrow1;
    @BindView(R.id.arrow2)
    ImageView arrow2;
    @BindView(R.id.arrow3)
    ImageView arrow3;
    @BindView(R.id.arrow4)
    ImageView arrow4;
    /**
     * Set to 1 only by enterEditMode and back to 0 by either back path; both back handlers read it
     * to choose between leaving edit mode and closing the screen.
     */
    private int editMode=0;//0:查看模式 1:编辑模式
    /**
     * Compared as a string. "0" is a blank form, "2" is prefilled and editable, "3" is read-only,
     * and any other value is read-only with the edit entry shown. submitCertification sends the
     * record id only for "1" and "2".
     */
    private String authType;//页面类型
    private PhotoPicker imagePicker;
    /**
     * Photos chosen in this session, indexed by picker type minus one (type 1 to index 0, 2 to 1,
     * 3 to 2). A non-null entry outranks the matching stored url for both preview and validation,
     * and only non-null entries are uploaded.
     */
    private Uri[] pickedUris=new Uri[4];//上传拍照和相册获取的图片Uri
    /**
     * The three url fields start as empty strings rather than null and are filled from the image
     * list by populateFields; empty means that slot has no stored photo.
     */
    private String idCardFrontUrl="";//已有身份证正面图片url
    private String idCardBackUrl="";//已有身份证反面图片url
    private String licenseUrl="";//已有营业执照图片url
    /**
     * Read from intent extras in every mode except "0"; populateFields reads certData directly, so
     * any mode that calls it needs the "data" extra.
     */
    private CerBean.Obj certData;//数据
    private ArrayList<ImageBean> imageList;
    /**
     * Taken from the record when fields are populated and replaced by the id returned from the
     * submit call. Every photo upload sends it as tableId, so it must be set before
     * uploadImageStep(1) runs.
     */
    private String recordId;//认证信息记录ID
    /**
     * These four date strings are what gets submitted. Each stays null until a record value or a
     * picker choice fills it, and the commit checks reject an empty one.
     */
    private String idCardStartDate;//身份证开始日期
    private String idCardEndDate;//身份证结束日期
    private String licenseStartDate;//执照开始日期
    private String licenseEndDate;//执照结束日期

    /**
     * 根据type设置界面
     */
    private void initFromIntent() {
        // Resetting to view mode and building the picker before the branch means the picker exists
        // in every mode, whichever type arrives.
        editMode = 0;//重置编辑模式为查看模式
        ivTitleBack.setVisibility(View.VISIBLE);
        Intent intent=getIntent();
        authType = intent.getStringExtra("type");
        initImagePicker();
        tvTitle.setText("货主认证");
        // Type "0" leaves every field empty and editable, and no record is read.
        if(TextUtils.equals("0",authType)){//新增 默认页面
            tvTitleRight.setText("");
            rlTitleRight.setVisibility(View.GONE);
        }else if(TextUtils.equals("2",authType)) {//回显数据 可编辑
            tvTitleRight.setText("");
            rlTitleRight.setVisibility(View.GONE);
            certData = (CerBean.Obj) intent.getSerializableExtra("data");
            imageList = (ArrayList<ImageBean>) intent.getSerializableExtra("image");
            populateFields();
        } else if(TextUtils.equals("3",authType)){//查看模式 不可修改
            tvTitleRight.setText("");
            rlTitleRight.setVisibility(View.GONE);
            certData = (CerBean.Obj) intent.getSerializableExtra("data");
            imageList = (ArrayList<ImageBean>) intent.getSerializableExtra("image");
            setViewMode();
        }else {//查看模式 可"修改"
            tvTitleRight.setText("修改");
            rlTitleRight.setVisibility(View.VISIBLE);
            certData = (CerBean.Obj) intent.getSerializableExtra("data");
            imageList = (ArrayList<ImageBean>) intent.getSerializableExtra("image");
            setViewMode();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_cer);
        // Binding must come before initFromIntent, because every branch there touches the bound
        // views.
        ButterKnife.bind(this);
        initFromIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the reference is cleared, so the null checks in the click handler and the
        // forwarding methods skip the picker from then on.
        if (imagePicker != null) {
            imagePicker.release();
            imagePicker = null;
        }
    }


    /**
     * One handler serves every clickable view. The keyboard is hidden before any branch runs, so a
     * date or photo dialog does not open under it. The viewer intent is built up front but is
     * started only by the three preview cases.
     */
    @OnClick({R.id.ll_idcard_start, R.id.ll_idcard_end, R.id.ll_business_license_start, R.id.ll_business_license_end,
            R.id.ll_idcard_front, R.id.ll_idcard_reverse, R.id.ll_business_license_front,
            R.id.rl_idcard_front, R.id.rl_idcard_reverse, R.id.rl_business_license_front,R.id.rl_title_right,R.id.btn_commit,R.id.iv_title_back})
    public void onViewClicked(View view) {
        Intent intent=new Intent(this,MyImageActivity.class);
        ActivityUtil.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.iv_title_back://返回键
                // In edit mode the title back arrow returns to view mode instead of closing and
                // re-shows the edit entry. setViewMode repopulates from the record, so text typed
                // while editing is replaced by the stored values.
                if(editMode==1){//退出编辑模式 回到详情页
                    editMode=0;
                    rlTitleRight.setVisibility(View.VISIBLE);
                    setViewMode();
                }else {
                    finish();
                }
                break;
            case R.id.rl_title_right://切换编辑模式
                enterEditMode();
                break;
            // Dates use picker codes 0 to 3 in the order ID start, ID end, license start, license
            // end. In view mode these rows are made non-clickable, so touch does not reach these
            // cases.
            case R.id.ll_idcard_start://身份证开始时间
                showDatePicker(0);
                break;
            case R.id.ll_idcard_end://身份证结束时间
                showDatePicker(1);
                break;
            case R.id.ll_business_license_start://执照开始时间
                showDatePicker(2);
                break;
            case R.id.ll_business_license_end://执照结束时间
                showDatePicker(3);
                break;
            // The upload buttons pass picker types 1 to 3, which the pick callback maps back to
            // the matching image view and pickedUris slot.
            case R.id.ll_idcard_front://身份证正面图片
                if(imagePicker!=null){
                    imagePicker.show(1,main);
                }
                break;
            case R.id.ll_idcard_reverse://身份证反面图片
                if(imagePicker!=null){
                    imagePicker.show(2, main);
                }
                break;
            case R.id.ll_business_license_front://营业执照图片
                if(imagePicker!=null){
                    imagePicker.show(3,main);
                }
                break;
            // Preview order is a newly picked photo first, then the stored url. Only when neither
            // exists does the tap open the picker, and then only for types "0" and "2". For
            // example, in the default mode after entering edit mode, tapping an empty slot here
            // does nothing and the upload button must be used instead.
            case R.id.rl_idcard_front://身份证大图
                if(pickedUris[0]!=null){
                    intent.putExtra("Uri", pickedUris[0]);
                    startActivity(intent);
                }else if(!TextUtils.isEmpty(idCardFrontUrl)){
                    intent.putExtra("url",idCardFrontUrl);
                    startActivity(intent);
                }else if(TextUtils.equals("0",authType)||TextUtils.equals("2",authType)){
                    if(imagePicker!=null){
                        imagePicker.show(1,main);
                    }
                }
                break;
            case R.id.rl_idcard_reverse://身份证大图
                if(pickedUris[1]!=null){
                    intent.putExtra("Uri", pickedUris[1]);
                    startActivity(intent);
                }else if(!TextUtils.isEmpty(idCardBackUrl)){
                    intent.putExtra("url",idCardBackUrl);
                    startActivity(intent);
                }else if(TextUtils.equals("0",authType)||TextUtils.equals("2",authType)){
                    if(imagePicker!=null){
                        imagePicker.show(2,main);
                    }
                }
                break;
            case R.id.rl_business_license_front://营业执照大图
                if(pickedUris[2]!=null){
                    intent.putExtra("Uri", pickedUris[2]);
                    startActivity(intent);
                }else if(!TextUtils.isEmpty(licenseUrl)){
                    intent.putExtra("url",licenseUrl);
                    startActivity(intent);
                }else if(TextUtils.equals("0",authType)||TextUtils.equals("2",authType)){
                    if(imagePicker!=null){
                        imagePicker.show(3,main);
                    }
                }
                break;
            // Checks run in screen order and stop at the first failure with a toast: the three
            // text fields and four dates as they appear, then the three photos. A photo slot
            // passes when either a stored url or a newly picked uri exists, so editing an existing
            // record needs no re-upload.
            case R.id.btn_commit://提交
                if(TextUtils.isEmpty(etCompanyName.getText().toString().trim())){
                    ToastHelper.showLongText("请输入公司名称");
                    return;
                }
                if(TextUtils.isEmpty(etUserName.getText().toString().trim())){
                    ToastHelper.showLongText("请输入法人姓名");
                    return;
                }
                if(TextUtils.isEmpty(etIdCard.getText().toString().trim())){
                    ToastHelper.showLongText("请输入法人身份证号");
                    return;
                }
                if(TextUtils.isEmpty(idCardStartDate)){
                    ToastHelper.showLongText("请选择身份证有效起始日期");
                    return;
                }
                if(TextUtils.isEmpty(idCardEndDate)){
                    ToastHelper.showLongText("请选择身份证有效截止日期");
                    return;
                }
                if(TextUtils.isEmpty(etBusinessLicense.getText().toString().trim())){
                    ToastHelper.showLongText("请输入营业执照编号");
                    return;
                }
                if(TextUtils.isEmpty(licenseStartDate)){
                    ToastHelper.showLongText("请选择营业执照有效起始日期");
                    return;
                }
                if(TextUtils.isEmpty(licenseEndDate)){
                    ToastHelper.showLongText("请选择营业执照有效截止日期");
                    return;
                }
                if(TextUtils.isEmpty(idCardFrontUrl)&&pickedUris[0]==null){
                    ToastHelper.showLongText("请上传法人身份证正面照片");
                    return;
                }
                if(TextUtils.isEmpty(idCardBackUrl)&&pickedUris[1]==null){
                    ToastHelper.showLongText("请上传法人身份证反面照片");
                    return;
                }
                if(TextUtils.isEmpty(licenseUrl)&&pickedUris[2]==null){
                    ToastHelper.showLongText("请上传营业执照照片");
                    return;
                }
                submitCertification();
                break;
            default:
                break;
        }
    }

    /**
     * 提交认证
     */
    private void submitCertification() {
        // The loading dialog opened here stays up through the whole chain and is dismissed by the
        // upload steps when step 3 ends.
        LoadingManager.getInstance().show(this,ResourceUtils.getString(R.string.loading_03));
        // Text values are trimmed, matching the emptiness checks in the commit handler; the
        // contact value comes from preferences with an empty-string default.
        HashMap<String,String> map=new HashMap<>();
        map.put("gsmc",etCompanyName.getText().toString().trim());
        map.put("frxm",etUserName.getText().toString().trim());
        map.put("zjhm",etIdCard.getText().toString().trim());
        map.put("zjyxqs",idCardStartDate);
        map.put("zjyxqz",idCardEndDate);
        map.put("yyzzbh",etBusinessLicense.getText().toString().trim());
        map.put("yyzzyxqs",licenseStartDate);
        map.put("yyzzyxqz",licenseEndDate);
        map.put("lxfs", PreferenceUtil.get(this, PrefKeys.CONTACT,"").toString());
        // Only types "1" and "2" carry the existing record id, taken from certData; a type "0"
        // submission sends none.
        if(TextUtils.equals("2",authType)|| TextUtils.equals("1",authType)){
            map.put("id",certData.id);//认证信息记录ID
        }
        // The whole map travels as one JSON string in the "params" field, alongside a fixed "type"
        // of "hz".
        PostRequest request= (PostRequest) ((PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.SUBMIT_AUTH)
                .params("params",new Gson().toJson(map)))
                .params("type","hz");
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String response) {
                // The generic type token makes bean.data.obj typed. Its id replaces any id from
                // the record, and the photo chain starts at step 1 only after this handler runs.
                CommenResponse<NewCarBean> bean = new Gson().fromJson(response,new TypeToken<CommenResponse<NewCarBean>>(){}.getType());
                recordId = bean.data.obj.id;//回显认证信息记录ID
                uploadImageStep(1);
            }
        });
    }

    /**
     * 设置查看模式
     */
    private void setViewMode() {
        // View mode repopulates first and then locks every input: text fields are disabled, date
        // rows made non-clickable, and upload buttons, arrows and the commit button hidden, with
        // values recolored. enterEditMode reverses each of these settings.
        tvTitle.setText("认证信息");
        populateFields();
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
        etCompanyName.setTextColor(ContextCompat.getColor(this,R.color.app_blue));
        etUserName.setTextColor(ContextCompat.getColor(this,R.color.app_blue));
        etIdCard.setTextColor(ContextCompat.getColor(this,R.color.app_blue));
        tvIdcardStart.setTextColor(ContextCompat.getColor(this,R.color.app_blue));
        tvIdcardEnd.setTextColor(ContextCompat.getColor(this,R.color.app_blue));
        etBusinessLicense.setTextColor(ContextCompat.getColor(this,R.color.app_blue));
        tvBusinessLicenseStart.setTextColor(ContextCompat.getColor(this,R.color.app_blue));
        tvBusinessLicenseEnd.setTextColor(ContextCompat.getColor(this,R.color.app_blue));
        arrow1.setVisibility(View.GONE);
        arrow2.setVisibility(View.GONE);
        arrow3.setVisibility(View.GONE);
        arrow4.setVisibility(View.GONE);
    }

    /**
     * 回显认证信息
     */
    private void populateFields() {
        // Stored dates are epoch-millisecond strings. Each is parsed with Long.parseLong for
        // display and converted again into the string form used on submit. A non-numeric value
        // makes Long.parseLong throw NumberFormatException.
        etCompanyName.setText(certData.gsmc);
        etUserName.setText(certData.frxm);
        etIdCard.setText(certData.zjhm);

        if (!TextUtils.isEmpty(certData.zjyxqs)) {
            tvIdcardStart.setText(ActivityUtil.formatTimestamp(Long.parseLong(certData.zjyxqs)));
            idCardStartDate = ActivityUtil.toDateString(new Date(Long.parseLong(certData.zjyxqs)));
        } else if (!TextUtils.equals("2", authType)) {
            tvIdcardStart.setText("未填写");
        }
        if (!TextUtils.isEmpty(certData.zjyxqz)) {
            tvIdcardEnd.setText(ActivityUtil.formatTimestamp(Long.parseLong(certData.zjyxqz)));
            idCardEndDate = ActivityUtil.toDateString(new Date(Long.parseLong(certData.zjyxqz)));
        } else if (!TextUtils.equals("2", authType)) {
            tvIdcardEnd.setText("未填写");
        }
        etBusinessLicense.setText(certData.yyzzbh);
        if (!TextUtils.isEmpty(certData.yyzzyxqs)) {
            tvBusinessLicenseStart.setText(ActivityUtil.formatTimestamp(Long.parseLong(certData.yyzzyxqs)));
            licenseStartDate = ActivityUtil.toDateString(new Date(Long.parseLong(certData.yyzzyxqs)));
        } else if (!TextUtils.equals("2", authType)) {
            tvBusinessLicenseStart.setText("未填写");
        }
        if (!TextUtils.isEmpty(certData.yyzzyxqz)) {
            tvBusinessLicenseEnd.setText(ActivityUtil.formatTimestamp(Long.parseLong(certData.yyzzyxqz)));
            licenseEndDate = ActivityUtil.toDateString(new Date(Long.parseLong(certData.yyzzyxqz)));
        } else if (!TextUtils.equals("2", authType)) {
            tvBusinessLicenseEnd.setText("未填写");
        }
        recordId = certData.id;//回显认证信息记录ID
        //回显图片url
        if (imageList != null && imageList.size() > 0) {
            for (ImageBean bean : imageList) {
                if (TextUtils.equals(bean.columnName, "hzxs_img")) {//身份证正面
                    idCardFrontUrl = bean.url;
                } else if (TextUtils.equals(bean.columnName, "hzjz_img")) {//身份证反面
                    idCardBackUrl = bean.url;
                } else if (TextUtils.equals(bean.columnName, "hzyy_img")) {//营业执照图片
                    licenseUrl = bean.url;
                }
            }
        }
        // Loading runs for every slot, including any whose url is still the empty string.
        GlideUtils.getInstance().loadActivityPath(this, idCardFrontUrl, ivIdcardFront,R.mipmap.dingdanxiangqing_shaangchuanhuidan,R.drawable.jiazaishibai);
        GlideUtils.getInstance().loadActivityPath(this, idCardBackUrl, ivIdcardReverse,R.mipmap.dingdanxiangqing_shaangchuanhuidan,R.drawable.jiazaishibai);
        GlideUtils.getInstance().loadActivityPath(this, licenseUrl, ivBusinessLicenseFront,R.mipmap.dingdanxiangqing_shaangchuanhuidan,R.drawable.jiazaishibai);
    }

    /**
     * The callback receives the type passed to show(). Each case both previews the image and
     * records the uri, so preview taps and validation see the new photo at once. A type outside 1
     * to 3 matches no case and is ignored.
     */
    private void initImagePicker() {
        imagePicker = new PhotoPicker(OwnerCerActivity.this, null);
        imagePicker.setPickCallback(new PhotoPicker.PickCallback() {
            @Override
            public void onPicked(int customerType, int type, Uri imageUri) {
                //type:1-身份证正面 2-身份证反面 3-营业执照
                switch (type) {
                    case 1://身份证正面
                        GlideUtils.getInstance().loadUri(OwnerCerActivity.this,imageUri,ivIdcardFront);
                        pickedUris[0]=imageUri;
                        break;
                    case 2://身份证反面
                        GlideUtils.getInstance().loadUri(OwnerCerActivity.this,imageUri,ivIdcardReverse);
                        pickedUris[1]=imageUri;
                        break;
                    case 3://营业执照
                        GlideUtils.getInstance().loadUri(OwnerCerActivity.this,imageUri,ivBusinessLicenseFront);
                        pickedUris[2]=imageUri;
                        break;
                }
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadImageStep(final int id) {
        // Each step runs on a worker thread, where the picked uri is loaded into a File. A slot
        // with no new photo skips straight to the next step by calling this method again, and step
        // 3 with none ends the chain with a success toast and finishWithResult. For example, with
        // only the reverse photo picked: step 1 skips, step 2 uploads, its callback moves to step
        // 3, which skips and finishes.
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                File file = null;
                String columnName = "";
                if (id == 1) {//身份证正面
                    columnName = "hzxs_img";
                    if (pickedUris[0] != null) {
                        file = ImageUtils.loadPhoto(pickedUris[0]);
                    }else {
                        uploadImageStep(2);
                        return;
                    }
                } else if (id == 2) {//身份证反面
                    columnName = "hzjz_img";
                    if (pickedUris[1] != null) {
                        file = ImageUtils.loadPhoto(pickedUris[1]);
                    }else {
                        uploadImageStep(3);
                        return;
                    }
                } else if (id == 3) {//营业执照
                    columnName = "hzyy_img";
                    if (pickedUris[2] != null) {
                        file = ImageUtils.loadPhoto(pickedUris[2]);
                    }else {
                        LoadingManager.getInstance().dismiss();
                        ToastUtil.showText("操作成功");
                        finishWithResult();
                        return;
                    }
                }
                // Reached only when the slot had a picked uri. If loading yields a null file,
                // uploadFile moves on without sending a request.
                uploadFile(id, columnName, file);
            }
        });
    }

    /**
     * Tags the photo with table name, record id and column name so it attaches to the record
     * created by the submit call. Success and error both call continueUpload, so a failed upload
     * stops neither the remaining steps nor the final finish.
     */
    private void uploadFile(int id, String columnName, File file) {
        if (file != null) {
            PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.UPLOAD_IMAGE)
                    .params("tableName", "WL_HZ_AUTH_INFOR"))
                    .params("tableId", recordId))//认证信息记录ID
                    .params("columnName", columnName))//认证信息-图片字段
                    .params("image", file);//文件
            request.execute(new AbstractResponseCallback(this) {
                @Override
                public void handleData(String response) {
                    continueUpload(id);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    continueUpload(id);
                }
            });
        } else {
            continueUpload(id);
        }
    }


    /**
     * Advances the chain from 1 to 2 and from 2 to 3. After 3 it dismisses the loading dialog,
     * shows a success toast and finishes; any other id does nothing.
     */
    private void continueUpload(int id) {
        if (id == 1) {
            uploadImageStep(2);
        } else if (id == 2) {
            uploadImageStep(3);
        } else if (id == 3) {
            LoadingManager.getInstance().dismiss();
            ToastHelper.showLongText("操作成功");
            finishWithResult();
        }
    }

    /**
     * 设置编辑模式
     */
    private void enterEditMode() {
        // Reverses setViewMode without repopulating, so the values already shown become editable.
        // The edit entry is made INVISIBLE rather than GONE, keeping its space in the title bar,
        // and both back paths make it VISIBLE again.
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
        etCompanyName.setTextColor(ContextCompat.getColor(this,R.color.color_757575));
        etUserName.setTextColor(ContextCompat.getColor(this,R.color.color_757575));
        etIdCard.setTextColor(ContextCompat.getColor(this,R.color.color_757575));
        tvIdcardStart.setTextColor(ContextCompat.getColor(this,R.color.color_757575));
        tvIdcardEnd.setTextColor(ContextCompat.getColor(this,R.color.color_757575));
        etBusinessLicense.setTextColor(ContextCompat.getColor(this,R.color.color_757575));
        tvBusinessLicenseStart.setTextColor(ContextCompat.getColor(this,R.color.color_757575));
        tvBusinessLicenseEnd.setTextColor(ContextCompat.getColor(this,R.color.color_757575));
        arrow1.setVisibility(View.VISIBLE);
        arrow2.setVisibility(View.VISIBLE);
        arrow3.setVisibility(View.VISIBLE);
        arrow4.setVisibility(View.VISIBLE);
    }

    /**
     * Result code 666 is set before finishing on each completing path of the upload chain, which
     * sets it apart from the cancelled result a plain back press leaves.
     */
    private void finishWithResult() {
        setResult(666);
        finish();
    }

    /**
     * 日期选择器
     * @param ptype 类型
     */
    private void showDatePicker(final int ptype) {
        // Codes 0 to 2 pick a specific date field, and any other code falls into the last branch
        // and sets the license end date. Each branch writes a display string to the row and a
        // separate toDateString value to the field, and only the field value is submitted.
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (ptype == 0) {//身份证开始日期
                    tvIdcardStart.setText(ActivityUtil.formatDisplayDate(date));
                    idCardStartDate = ActivityUtil.toDateString(date);
                } else if (ptype == 1) {//身份证结束日期
                    tvIdcardEnd.setText(ActivityUtil.formatDisplayDate(date));
                    idCardEndDate = ActivityUtil.toDateString(date);
                } else if (ptype == 2) {//执照开始日期
                    tvBusinessLicenseStart.setText(ActivityUtil.formatDisplayDate(date));
                    licenseStartDate = ActivityUtil.toDateString(date);
                }else {//执照结束日期
                    tvBusinessLicenseEnd.setText(ActivityUtil.formatDisplayDate(date));
                    licenseEndDate = ActivityUtil.toDateString(date);
                }
            }
        }).build().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the picker can complete a camera or gallery request it started; the null
        // check skips it once onDestroy has released the picker.
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers go to the picker for the same reason as activity results, since the
        // picker asks for them.
        if (imagePicker != null) {
            imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key mirrors the title back arrow. In edit mode it returns true to
        // consume the event and switches back to view mode; otherwise the key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(editMode==1){//返回到查看模式
                editMode=0;
                rlTitleRight.setVisibility(View.VISIBLE);
                setViewMode();
                return true;
            }else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
