/*
 * Profile screen that loads the current user's certification status and basic details from the
 * server and shows name, phone, head image and certification state. Network callbacks fill shared
 * fields (userEntity, headImageUrl, cerObj, cerImageList), and the click handlers later read them.
 * The certification row stays disabled until a status arrives. Tapping the head image either opens
 * the photo picker or shows the existing image. A picked photo is uploaded and then triggers a
 * full reload. The certification row opens one of three authentication screens with request code
 * 123, and returning from that screen reloads everything.
 */
package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.App;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.common.PrefKeys;
import app.util.PreferenceUtil;
import app.glide.GlideUtils;
import app.http.HttpRequests;
import app.image.picker.ImageUtils;
import app.ocr.OcrHelper;
import app.base.media.picker.listener.OnPickResultListener;
import app.base.media.picker.manager.PhotoPicker;
import app.ui.contact.ToastHelper;
import app.base.core.ui.loading.LoadingManager;

import com.ralmevan.basics.entity.CommenResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.authentication.personal.CarriersAuthenticationActivity;
import com.norrifen.caldanix.activity.authentication.personal.DriverAuthenticationActivity;
import com.norrifen.caldanix.activity.authentication.personal.OwnerAuthenticationActivity;
import com.norrifen.caldanix.bean.CerBean;
import com.norrifen.caldanix.bean.ImageBean;
import com.norrifen.caldanix.bean.LoginServerBean;
import com.norrifen.caldanix.bean.ProjectUserEntity;
import com.norrifen.caldanix.views.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserInfoActivity extends APPBaseActivity {

    private static final String TAG = "UserInfoActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.civ_head_pic)
    CircleImageView civ_head_pic;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.ll_info_cer)
    LinearLayout llInfoCer;
    @BindView(R.id.tv_info_cer)
    TextView tv_info_cer;
    @BindView(R.id.tv_cer_status)
    TextView tv_cer_status;
    @BindView(R.id.main)
    LinearLayout main;
    /**
     * Read from preferences as text; "2", "3" and "5" choose both the row label and the
     * authentication screen opened.
     */
    private String userType;
    /**
     * Null until the USER_INFO callback runs; uploadHeadImage and the name row do nothing while it
     * is null.
     */
    private ProjectUserEntity userEntity;
    /**
     * Empty means no head image is known, which makes a tap on the avatar open the picker instead
     * of the viewer.
     */
    private String headImageUrl;
    /**
     * Set by the CERT_INFO callback; its rzzt code drives the status label and what gets passed to
     * the authentication screen.
     */
    private CerBean.Obj cerObj;
    private ArrayList<ImageBean> cerImageList;
    private final int requestCode = 1001;

    /**
     * Keeps the url of the last entry whose tableName is "WL_USER_INFOR". For example, with
     * entries for another table, then WL_USER_INFOR with url a, then WL_USER_INFOR with url b, the
     * result is b. The url, possibly empty, goes to GlideUtils with a mipmap resource.
     */
    private void loadHeadImage(final ArrayList<ImageBean> list) {
        // Reset first, so an image from an earlier load does not survive a response that has none.
        headImageUrl = "";
        if (list != null && list.size() > 0) {
            for (ImageBean imageBean : list) {
                if (TextUtils.equals(imageBean.tableName, "WL_USER_INFOR")) {
                    headImageUrl = imageBean.url;
                }
            }
        }
        // Runs from a network callback, so it checks that the bound view is still set.
        if (civ_head_pic != null) {
            GlideUtils.getInstance().loadBaseActivityPath(this, headImageUrl, civ_head_pic, R.mipmap.shangchuantouxiang_picture);
        }
    }

    private void loadUserInfo() {
        Map<String, Object> params = new HashMap<>();
        // The stored value comes back as Object and is cast to Integer; when no id is stored, 0 is
        // sent.
        params.put("Id", (Integer) PreferenceUtil.get(this, PrefKeys.userIdKey, 0));
        Gson gson = new Gson();
        String json = gson.toJson(params);
        HttpRequests.getAuthRequest(ApiUrls.USER_INFO)
                .params("params", json)
                .execute(new AbstractResponseCallback(this) {

                    @Override
                    public void handleData(String response) {
                        Gson gson = new Gson();
                        CommenResponse<LoginServerBean> data = gson.fromJson(response, new TypeToken<CommenResponse<LoginServerBean>>() {
                        }.getType());
                        // loadCertStatus writes the same preference key from rzzt, so whichever of
                        // the two responses arrives last decides the stored value.
                        PreferenceUtil.put(UserInfoActivity.this, PrefKeys.examineTypeKey, data.data.obj.examineType);
                        userEntity = data.data.obj;
                        // The hint shows when the name is empty, because the else branch sets
                        // empty text.
                        tvUserName.setHint("未设置");
                        if (!TextUtils.isEmpty(data.data.obj.xm)) {
                            tvUserName.setText(data.data.obj.xm);
                            // The name is cached in preferences only when it is non-empty.
                            PreferenceUtil.put(App.getInstance().context, PrefKeys.userNameKey, data.data.obj.xm);
                        } else {
                            tvUserName.setText("");
                        }
                        // An empty phone leaves whatever text the view already had.
                        if (!TextUtils.isEmpty(data.data.obj.lxdh)) {
                            tvUserPhone.setText(data.data.obj.lxdh);
                        }

                        loadHeadImage(data.data.objs);
                    }
                });
    }


    private void loadCertStatus() {
        // The loading indicator is dismissed only inside handleData.
        LoadingManager.getInstance().show(this, getResources().getString(R.string.loading_02));
        Map<String, Object> params = new HashMap<>();
        params.put("Id", (Integer) PreferenceUtil.get(this, PrefKeys.userIdKey, 0));
        Gson gson = new Gson();
        HttpRequests.getAuthRequest(ApiUrls.CERT_INFO)
                .execute(new AbstractResponseCallback(this) {

                    @Override
                    public void handleData(String response) {
                        LoadingManager.getInstance().dismiss();
                        Gson gson = new Gson();
                        CommenResponse<CerBean> data = gson.fromJson(response, new TypeToken<CommenResponse<CerBean>>() {
                        }.getType());
                        // Stored for the certification row, which forwards them to the
                        // authentication screen.
                        cerObj = data.data.obj;
                        cerImageList = data.data.objs;
                        PreferenceUtil.put(App.getInstance().context, PrefKeys.examineTypeKey, cerObj.rzzt);

                        // Maps rzzt to a label and color. For example, "2" gives 认证失败 in the same
                        // color as "0". Any code outside 0 to 3 returns early, which leaves the
                        // row unclickable.
                        if (TextUtils.equals("0", data.data.obj.rzzt)) {
                            // 0 未认证 1已经认证 2审核失败  3，审核中
                            tv_cer_status.setText("未认证");
                            tv_cer_status.setTextColor(Color.parseColor("#FF5050"));
                        } else if (TextUtils.equals("1", data.data.obj.rzzt)) {
                            tv_cer_status.setText("已认证");
                            tv_cer_status.setTextColor(Color.parseColor("#108DE9"));
                        } else if (TextUtils.equals("2", data.data.obj.rzzt)) {
                            tv_cer_status.setTextColor(Color.parseColor("#FF5050"));
                            tv_cer_status.setText("认证失败");
                        } else if (TextUtils.equals("3", data.data.obj.rzzt)) {
                            tv_cer_status.setText("审核中");
                            tv_cer_status.setTextColor(Color.parseColor("#108DE9"));
                        } else {
                            return;
                        }
                        // Reached only for the four known codes; this undoes the
                        // setClickable(false) from onCreate.
                        llInfoCer.setClickable(true);
                    }
                });
        // Called right after the status request is sent, without waiting for it, so both requests
        // are in flight together and each callback updates its own views.
        loadUserInfo();
    }


    public void initView() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("个人资料");
        // The default "" keeps toString from failing when no type is stored; it matches no case
        // below.
        userType = PreferenceUtil.get(this, PrefKeys.userTypeKey, "").toString();
        loadCertStatus();
        // 2 货主 3 司机

        switch (userType) {
            case "2":
                tv_info_cer.setText("货主认证");
                break;
            case "3":
                tv_info_cer.setText("司机认证");
                break;
            case "5":
                tv_info_cer.setText("企业认证");
                break;
        }
        OcrHelper.init();
    }

    private void pickHeadImage() {
        // Only the first selected item is used.
        PhotoPicker.getInstance().pick(this, 1, null, new OnPickResultListener() {
            @Override
            public void onResult(ArrayList<LocalMedia> selectList) {
                String path = selectList.get(0).getAvailablePath();
                // A content-scheme path is parsed directly; anything else is treated as a file
                // path and wrapped in a file Uri.
                Uri uri = PictureMimeType.isContent(path) ? Uri.parse(path) : Uri.fromFile(new File(path));
                File photo = ImageUtils.loadPhoto(uri);
                uploadHeadImage(photo);
            }
        });
    }

    /**
     * Requires userEntity, because its id is the tableId. The table name matches the one
     * loadHeadImage filters on, so the reload after success can pick up the new image.
     */
    private void uploadHeadImage(File photo) {
        if (userEntity == null) {
            return;
        }
        LoadingManager.getInstance().show(this, "提交数据中...");
        HttpRequests.getRefreshedRequest(ApiUrls.UPLOAD_IMAGE)
                .params("tableName", "WL_USER_INFOR")
                .params("tableId", userEntity.id)
                .params("columnName", "tx1")
                .params("image", photo)
                .execute(new AbstractResponseCallback(this) {

                    @Override
                    public void handleData(String response) {
                        LoadingManager.getInstance().dismiss();
                        // Reloads both the status and the user info, which refreshes the head
                        // image through loadHeadImage.
                        loadCertStatus();
                    }
                });
    }

    /**
     * 重写 onActivityResult 的方法及重新加载
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code used for the certification row. resultCode is ignored, so any
        // return from that screen triggers a reload.
        if (requestCode == 123) {
            loadCertStatus();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        initView();

        // Runs after initView has started loading, so the row stays disabled until the status
        // callback enables it again.
        llInfoCer.setClickable(false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.iv_title_back, R.id.ll_username, R.id.ll_area, R.id.ll_info_cer, R.id.ll_user_cer, R.id.ll_user_faceimage, R.id.btn_commit, R.id.civ_head_pic})
    public void onViewClicked(View view) {
        // One intent is shared by all branches; each branch sets its own target class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.civ_head_pic:
                // The viewer opens only when a head image url is known; otherwise the user picks a
                // new one.
                if (TextUtils.isEmpty(headImageUrl)) {
                    pickHeadImage();
                } else {
                    intent.setClass(UserInfoActivity.this, MyImageActivity.class);
                    intent.putExtra("url", headImageUrl);
                    startActivity(intent);
                }
                break;
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ll_username:
                //编辑用户名
                if (userEntity == null) {
                    break;
                }
                intent.setClass(UserInfoActivity.this, EditInfoActivity.class);
                intent.putExtra("xm", userEntity.xm);
                intent.putExtra("lxdh", userEntity.lxdh);
                intent.putExtra("type", "name");
                startActivity(intent);
                break;
            case R.id.ll_area:
                //所属区域
                ToastHelper.showLongText("所属区域");
                break;
            case R.id.ll_user_faceimage:
                //头像
                pickHeadImage();
                break;
            case R.id.ll_user_cer:
                //身份认证
                ToastHelper.showLongText("身份认证");
                break;
            case R.id.ll_info_cer:
                switch (userType) {
                    case "2":
                        intent.setClass(UserInfoActivity.this, OwnerAuthenticationActivity.class);
                        break;
                    case "3":
                        intent.setClass(UserInfoActivity.this, DriverAuthenticationActivity.class);
                        break;
                    case "5":
                        intent.setClass(UserInfoActivity.this, CarriersAuthenticationActivity.class);
                        break;
                }

                // With no status loaded, nothing opens.
                if (TextUtils.isEmpty(cerObj.rzzt)) {
                    return;
                }
                // Status "0" opens the screen without existing data; "1" to "3" also pass the
                // certification object and its images; any other code returns without opening.
                if (TextUtils.equals("0", cerObj.rzzt)) {
                    // 0 未认证 1已经认证 2审核失败  3，审核中
                } else if (TextUtils.equals("1", cerObj.rzzt)) {
                    intent.putExtra("data", cerObj);
                    intent.putExtra("image", cerImageList);
                } else if (TextUtils.equals("2", cerObj.rzzt)) {
                    intent.putExtra("data", cerObj);
                    intent.putExtra("image", cerImageList);
                } else if (TextUtils.equals("3", cerObj.rzzt)) {
                    intent.putExtra("data", cerObj);
                    intent.putExtra("image", cerImageList);
                } else {
                    return;
                }
                // The screen receives the status code as "type", and its return is caught in
                // onActivityResult via 123.
                intent.putExtra("type", cerObj.rzzt);
                startActivityForResult(intent, 123);
                break;
            case R.id.btn_commit:
                //提交按钮
                break;

        }
    }
}
