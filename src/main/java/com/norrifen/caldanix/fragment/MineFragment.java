/*
 * Builds the user profile screen. It shows the user's name, a verification label and an avatar,
 * and opens the various settings and management pages. On first view creation it inflates and
 * binds the layout, then picks which menu rows are visible based on a stored user type. On every
 * resume it re-fetches user info from the server. The response fills the labels, caches the user,
 * stores the examine type and avatar URL in preferences, and updates the avatar. Clicks on the
 * finance and bank rows are allowed only when the stored examine type is "1". Other rows open
 * pages without that check.
 */
package com.norrifen.caldanix.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.App;
import app.base.core.cache.UserCache;
import app.http.HttpRequests;
import app.glide.GlideUtils;
import app.storage.DeviceUtils;
import app.util.toolkit.LogUtil;
import business.assembly.dialog.ComplaintDialog;
import com.lzy.okgo.request.GetRequest;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.config.AppConfig;
import app.common.PrefKeys;
import app.util.ActivityUtil;
import app.util.DictUtils;
import app.util.PreferenceUtil;

import com.ralmevan.basics.entity.CommenResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldanix.businessassemblylib.entity.pdf.OpenPdfActEntity;
import com.caldanix.businessassemblylib.pdf.act.PdfInfoActivity;
import com.caldanix.qrpay.ui.activity.bank.MyBankManagerActivity;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.CreditQueryDetailActivity;
import com.norrifen.caldanix.activity.DriversManageActivity;
import com.norrifen.caldanix.activity.OftenAddressActivity;
import com.norrifen.caldanix.activity.OftenRouteActivity;
import com.norrifen.caldanix.activity.SettingActivity;
import com.norrifen.caldanix.activity.UserInfoActivity;
import com.norrifen.caldanix.activity.WebH5Activity;
import com.norrifen.caldanix.activity.authentication.vehicle.CarsManageActivity;
import com.norrifen.caldanix.activity.user_info.NewFinanceActivity;
import com.norrifen.caldanix.bean.ImageBean;
import com.norrifen.caldanix.bean.LoginServerBean;
import com.norrifen.caldanix.views.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class MineFragment extends BaseFragment {

    /**
     * Tag passed to LogUtil when saving the examine type preference fails.
     */
    private static final String TAG = "MineFragment";

    /**
     * Reassigned on every onCreateView and released in onDestroyView, so each bind is paired with
     * one unbind.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_cer_status)
    TextView tv_cer_status;
    @BindView(R.id.ll_finance)
    LinearLayout ll_finance;
    @BindView(R.id.ll_owner_sender)
    LinearLayout ll_owner_sender;
    @BindView(R.id.ll_cars_manage)
    LinearLayout ll_cars_manage;
    @BindView(R.id.ll_orders)
    LinearLayout ll_orders;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.iv_head_image)
    CircleImageView iv_head_image;
    @BindView(R.id.userBankType)
    TextView userBankType;
    @BindView(R.id.ll_my_bank)
    LinearLayout ll_my_bank;
    @BindView(R.id.ll_owner_manygoods)
    LinearLayout ll_owner_manygoods;
    @BindView(R.id.ll_evaluate_manage)
    LinearLayout ll_evaluate_manage;
    @BindView(R.id.ll_show_doc)
    LinearLayout ll_show_doc;
    @BindView(R.id.view_status_bar)
    View view_status_bar;
    @BindView(R.id.ll_always_route)
    LinearLayout ll_always_route;
    @BindView(R.id.ll_owner_getter)
    LinearLayout ll_owner_getter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Kept across view destruction, so a returning fragment reuses the same inflated hierarchy
     * instead of inflating again.
     */
    private View rootView;
    /**
     * Null until the first user-info response arrives. Until then a tap on the basic info row does
     * nothing.
     */
    private CommenResponse<LoginServerBean> loginResponse;
    /**
     * Starts empty and keeps its last value when a response contains no matching image entry.
     */
    private String imageUrl="";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first creation inflates the layout and sets menu visibility. Later creations
        // rebind the existing root, whose rows keep the visibility set earlier.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mine, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initMenuVisibility();
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null. The async callbacks below check them for null
        // because a response can arrive after the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on each resume, so changes made in pages opened from here appear when the user
        // returns.
        fetchUserInfo();
    }
    /**
     * The examine type string from the last response. "1" unlocks the finance and bank rows, and
     * any other value, including null before the first response, shows the certification tip
     * instead.
     */
    private String examineType;
    private int accountExamineStatus;

    /**
     * Scans every image and takes the url of each entry whose tableName is WL_USER_INFOR. If
     * several match, the last one wins. With a null or empty list, the previous imageUrl is
     * reused.
     */
    private void refreshHeadImage(ArrayList<ImageBean> iamges) {
        if(iamges != null && iamges.size() >0){
            for(ImageBean bean : iamges){
                if(TextUtils.equals(bean.tableName,"WL_USER_INFOR")){
                    imageUrl = bean.url;
                }
            }
        }
        // The head image is loaded only while the view is bound. The preference below is written
        // either way.
        if (iv_head_image != null) {
            GlideUtils.getInstance().loadFragmentWithPlaceholderOnly(this,imageUrl,iv_head_image,R.mipmap.gerenzhongxin_picture);
        }

        // Persists the chosen URL, even when it is empty, so other screens can read the same
        // avatar.
        PreferenceUtil.put(App.getInstance().appContext, PrefKeys.headImgKey,imageUrl);
    }
    /**
     * 获取用户信息
     */
    private void fetchUserInfo() {
        // The request carries a single JSON query parameter. For example, a stored user id of 42
        // gives params={"Id":42}. With no stored id the value is 0.
        HashMap<String, Object> listMap = new HashMap<String, Object>();
        listMap.put("Id", (Integer) PreferenceUtil.get(getActivity(), PrefKeys.userIdKey, 0));
        Gson gson = new Gson();
        String json = gson.toJson(listMap);
        ((GetRequest) HttpRequests.getAuthRequest(ApiUrls.USER_INFO).params("params", json)).execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String s) {
                Gson gson = new Gson();
                // A TypeToken is needed so Gson keeps the generic LoginServerBean type inside
                // CommenResponse rather than producing untyped maps.
                Type type = new TypeToken<CommenResponse<LoginServerBean>>() {
                }.getType();
                loginResponse = gson.fromJson(s, type);
                // When xm is empty, lxdh is shown as the name and the stored user name is left
                // unchanged. Only a non-empty xm is written to preferences.
                if (TextUtils.isEmpty(loginResponse.data.obj.xm)){
                    if (tv_user_name != null){
                        tv_user_name.setText(loginResponse.data.obj.lxdh);
                    }
                } else {
                    PreferenceUtil.put(App.getInstance().appContext, PrefKeys.userNameKey, loginResponse.data.obj.xm);
                    if (tv_user_name != null){

                        tv_user_name.setText(loginResponse.data.obj.xm);
                    }
                }
                examineType = loginResponse.data.obj.examineType;
                accountExamineStatus = loginResponse.data.accountExamineStatus;
                // The account status comes from the outer data object. It is copied into obj
                // before caching, so the cached user carries it too.
                loginResponse.data.obj.accountExamineStatus = accountExamineStatus;
                UserCache.getInstance().saveUserInfo(loginResponse.data.obj, null,null);

                // An empty examine type leaves both the stored preference and the label as they
                // were.
                if (!TextUtils.isEmpty(examineType)){

                    // A failure while writing the preference is only logged, so the label update
                    // below still runs.
                    try {
                        PreferenceUtil.put(getActivity(), PrefKeys.examineTypeKey, examineType);
                    }catch (Exception e){
                        LogUtil.info(TAG,e.getMessage() + "   ");
                    }


                    // "0", "2" and "3" all show the same unverified label, and "1" shows the
                    // verified one. Any other non-empty value leaves the label unchanged.
                    if (TextUtils.equals("0", examineType)|| TextUtils.equals("2", examineType)){
                        if (tv_cer_status != null){
                            tv_cer_status.setText("未认证");
                        }
                    }else if (TextUtils.equals("1", examineType)){
                        if (tv_cer_status != null){
                            tv_cer_status.setText("已认证");
                        }
                    }else if (TextUtils.equals("3", examineType)){
                        if (tv_cer_status != null){
                            tv_cer_status.setText("未认证");
                        }
                    }

                }

                // The avatar is refreshed last, after the name and status labels, using the image
                // list from the same response.
                refreshHeadImage(loginResponse.data.objs);
            }
        });
    }

    /**
     * 菜单显示
     */
    private void initMenuVisibility() {
        // Sets the title and toggles menu rows by the stored user type. Rows not mentioned for a
        // type keep the visibility given in the layout. An unknown or empty type, the default when
        // nothing is stored, changes nothing.
        tvTitle.setText("个人中心");
        String userType = PreferenceUtil.get(getActivity(), PrefKeys.userTypeKey, "").toString();
        switch (userType) {
            case "2":
                ll_finance.setVisibility(View.VISIBLE);
                ll_owner_sender.setVisibility(View.VISIBLE);
                ll_owner_getter.setVisibility(View.VISIBLE);
                ll_my_bank.setVisibility(View.GONE);
                ll_show_doc.setVisibility(View.GONE);

                break;
            case "3":
                // For type "3", the VIP check decides whether finance, bank, car management and
                // evaluation rows appear. The non-VIP branch hides finance and bank but leaves car
                // management and evaluation as laid out.
                if (DictUtils.isVip()){
                    ll_finance.setVisibility(View.VISIBLE);
                    ll_my_bank.setVisibility(View.VISIBLE);
                    ll_cars_manage.setVisibility(View.VISIBLE);
                    ll_evaluate_manage.setVisibility(View.VISIBLE);
                    ll_orders.setVisibility(View.GONE);
                    ll_always_route.setVisibility(View.VISIBLE);
                    ll_show_doc.setVisibility(View.VISIBLE);


                }else {
                    ll_finance.setVisibility(View.GONE);
                    ll_my_bank.setVisibility(View.GONE);
                    ll_orders.setVisibility(View.GONE);
                    ll_always_route.setVisibility(View.VISIBLE);
                    ll_show_doc.setVisibility(View.VISIBLE);


                }

                break;
            case "5":
                ll_orders.setVisibility(View.GONE);
                ll_finance.setVisibility(View.VISIBLE);
                ll_my_bank.setVisibility(View.VISIBLE);
                ll_cars_manage.setVisibility(View.GONE);
                ll_evaluate_manage.setVisibility(View.VISIBLE);
                ll_show_doc.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    // 开启投诉页面
    private void openComplaint() {
        // Opens the complaint dialog, passing the config endpoint it is given to load from.
        ComplaintDialog.show(getContext(), ApiUrls.APP_CONFIG_ALL);
    }

    @OnClick({R.id.ll_info, R.id.ll_finance, R.id.ll_my_bank,
            R.id.ll_owner_sender, R.id.ll_cars_manage, R.id.ll_orders,
            R.id.ll_energy_wallet, R.id.ll_setting,R.id.ll_owner_getter,
            R.id.ll_always_route,R.id.ll_evaluate_manage,R.id.ll_show_doc,
            R.id.ll_complaint, R.id.ll_owner_manygoods})
    public void onViewClicked(View view) {
        // One Intent is shared by the cases that need extras. Cases without extras build their own
        // Intent instead.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_info://基本信息

                intent.setClass(getActivity(), UserInfoActivity.class);
                // If user info has not loaded yet, the click returns without starting anything,
                // even though the class was already set.
                if (loginResponse==null)return;
                intent.putExtra("data",loginResponse);
                intent.putExtra("image",imageUrl);
                startActivity(intent);
                break;
            case R.id.ll_finance:
                // The finance page opens only for examine type "1". Any other value, including
                // null, shows the certification tip and stops.
                if (!TextUtils.equals("1",examineType)) {
                    ActivityUtil.showCertificationTip(getActivity());
                    return;
                }
                startActivity(new Intent(getActivity(), NewFinanceActivity.class));
                break;
            case R.id.ll_my_bank://我的银行卡
                if (!TextUtils.equals("1",examineType)) {
                    ActivityUtil.showCertificationTip(getActivity());
                    return;
                }
                startActivity(new Intent(getActivity(), MyBankManagerActivity.class));
                break;
            case R.id.ll_owner_sender://常用地址
                intent.setClass(getActivity(),OftenAddressActivity.class);
                // Both address rows open the same activity. The type extra "0" or "1" selects
                // which list it shows.
                intent.putExtra("type","0");
                startActivity(intent);
                break;
            case R.id.ll_owner_getter:
                intent.setClass(getActivity(),OftenAddressActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.ll_always_route://常用线路
                startActivity(new Intent(getActivity(),OftenRouteActivity.class));
                break;
            case R.id.ll_cars_manage://车辆管理
                startActivity(new Intent(getActivity(), CarsManageActivity.class));
                break;
            case R.id.ll_orders:
                startActivity(new Intent(getActivity(),DriversManageActivity.class));
                break;
            case R.id.ll_evaluate_manage:
                intent.setClass(getActivity(),CreditQueryDetailActivity.class);
                // The name is taken from the label text, so it is whatever the last response
                // displayed (xm or lxdh), trimmed.
                intent.putExtra("name", tv_user_name.getText().toString().trim());
                intent.putExtra("type", "mine_5");
                startActivity(intent);
                break;
            case R.id.ll_energy_wallet://能源钱包

                WebH5Activity.start(getActivity(),"能源钱包", ApiUrls.energyWalletUrl);
                break;
            case R.id.ll_setting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.ll_show_doc:

                OpenPdfActEntity entity = new OpenPdfActEntity();
                // The remote URL joins the configured DOCS_HOST with a fixed path. The local path
                // gives where the PDF is kept on the device.
                entity.setPdfUrl(AppConfig.getConfig("DOCS_HOST") + "/download/UserHelp.pdf");
                entity.setTitle("操作文档");
                entity.setPdfPath(DeviceUtils.getPdfPath("UserHelp.pdf"));
                entity.setType(1);
                PdfInfoActivity.start(getActivity(), entity);

               break;
            case R.id.ll_complaint://投诉
                openComplaint();
                break;
        }
    }

    /**
     * 设置银行状态
     */
    private void updateBankStatus(int accountExamineStatus) {
        // Maps status 0 to 3 to a label and color. Other values leave the text unchanged, and
        // nothing happens while the view is unbound. For 0 and 2 the two calls run in the opposite
        // order, but both set the same pair of properties.
        if (userBankType != null) {
            if (accountExamineStatus == 0) {
                userBankType.setText("未绑定");
                userBankType.setTextColor(Color.parseColor("#FF5050"));
            } else if (accountExamineStatus == 1) {
                userBankType.setText("已绑定");
                userBankType.setTextColor(Color.parseColor("#108DE9"));
            } else if (accountExamineStatus == 2) {
                userBankType.setTextColor(Color.parseColor("#FF5050"));
                userBankType.setText("认证失败");
            } else if (accountExamineStatus == 3) {
                userBankType.setText("审核中");
                userBankType.setTextColor(Color.parseColor("#108DE9"));
            }

        }
    }

}
