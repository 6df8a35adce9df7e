/*
 * Shows one driver waybill fetched from the server and takes the driver through confirming it,
 * uploading load and unload photos, and submitting load and unload records. loadOrderDetail fills
 * detail, then bindOrderDetail chooses the visible sections and buttons from obj.flag and from the
 * latest load and unload review records, setting loadAudited and unloadAudited as it goes. The
 * bottom button starts a chain of steps: quantity check, optional confirm dialog, location fix,
 * district check, device permission, shipping-note SDK start or stop, then the submit request,
 * whose success reloads the detail and rebinds the screen. The fields currentLocation, distanceKm,
 * isFetchingData and the image URLs carry state between these asynchronous steps, so they must be
 * set in that order.
 */
package com.norrifen.caldanix.activity.driver;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.App;
import app.base.core.cache.UserCache;
import app.location.upload.ProvinceDao;
import com.app.core.data.cache.upload.entity.TransportRecord;
import app.glide.GlideUtils;
import app.http.HttpRequests;
import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import app.base.core.util.date.DateFormatter;
import app.device.DeviceInfo;
import com.basics.core.utils.image.task.TaskState;
import app.image.picker.ImageUtils;
import app.util.input.CoordinateFormatter;
import app.util.file.ResourceUtils;
import app.util.toolkit.ToastUtil;
import app.picker.PermissionManager;
import com.ralmevan.picture.selector.manager.PictureSelectorManager;
import app.model2.PermissionDialogEntity;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.common.PrefKeys;
import app.util.DictUtils;
import app.util.PreferenceUtil;
import app.ui.contact.ToastHelper;
import location.voluntary.VoluntarilyLocationManager;
import app.location.auto.core.util.device.DeviceIdProvider;
import app.location.locator.LocationPermissionHelper;
import app.location.task.LocationReporter;
import app.location.task.LocationTaskManager;
import app.location.task.ShippingNoteManager;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.ralmevan.basics.entity.UserEntity;
import com.ralmevan.basics.ui.dialog.templet.CloseableDialog;
import com.ralmevan.basics.ui.dialog.templet.listener.DialogItemListener;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.obrovio.voluntarily.loacation.entity.WlClydSdkInfor;
import com.obrovio.voluntarily.loacation.hdgq_location.entity.ProjectShippingNoteInfo;
import com.obrovio.voluntarily.loacation.hdgq_location.entity.RemarkStrEntity;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.activity.MyImageActivity;
import com.norrifen.caldanix.activity.pdf.ShipperPublishShowPdfActivity;
import com.norrifen.caldanix.bean.ResponseDriverDetailItemGroupEntity;
import com.norrifen.caldanix.bean.ReturnBean;
import com.norrifen.caldanix.bean.goods.DriverDetailItemEntity;
import com.norrifen.caldanix.bean.goods.DriverDetailItemGroupEntity;
import com.norrifen.caldanix.bean.response.CarOrderDetailImageResponseEntity;
import com.norrifen.caldanix.views.dialogs.CarNumUpdateDialog;

import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//司机运单详情
public class CarOrderDetailThreeActivity extends APPBaseActivity implements View.OnClickListener {
    /**
     * Request code passed with both CALL_PHONE permission requests in callPhone; it is public,
     * static and not final, so its value is shared by every instance of this screen.
     */
    public static int CALL_PERMISSION_REQUEST_CODE = 0x08;
    /**
     * Set to true only in uploadImage, after a load receipt upload (type 0) succeeds. Binding the
     * server detail never sets it, so the load branch of onBottomButtonClick requires a receipt
     * uploaded during this activity instance, even if the server already holds one.
     */
    private boolean loadReturnUploaded;
    /**
     * Counterpart of loadReturnUploaded for the unload receipt (upload type 1); the unload branch
     * of onBottomButtonClick checks it before reading the unload quantity.
     */
    private boolean unloadReturnUploaded;
    /**
     * The four photo URLs come either from the latest review record in bindLoadReturnState and
     * bindUnloadReturnState or from a fresh upload in uploadImage. onClick opens the image viewer
     * when the matching URL is non-empty and otherwise starts a new pick or shows a toast.
     */
    private String loadSceneImageUrl;
    private String unloadSceneImageUrl;
    private String loadReturnImageUrl;
    private String unloadReturnImageUrl;
    private static final String TAG = "CarOrderDetailActivity";
    /**
     * Kilometre limit compared with distanceKm in buildRemark when the current district code
     * equals the destination code.
     */
    private static final int NEAR_DISTANCE_THRESHOLD_KM = 15;
    /**
     * Minimum minutes between the last load record's zcjssj and now, enforced by isWithinTimeLimit
     * while a shipping note is running; 20 * 60 * 1000 gives 1,200,000 ms.
     */
    private static final int MIN_INTERVAL_MINUTES = 20;
    private static final int REQUEST_CODE_IMAGE = 101;
    private static final int REQUEST_CODE_CAPTURE = 103;
    @BindView(R.id.iv_get_call)
    RelativeLayout ivGetCall;
    @BindView(R.id.iv_send_call)
    RelativeLayout ivSendCall;
    @BindView(R.id.iv_send_navi)
    RelativeLayout ivSendNavi;
    @BindView(R.id.btn_bottom)
    Button btn_bottom;
    @BindView(R.id.btn_bottom_navi)
    Button btn_bottom_navi;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.tv_car_order_id)
    TextView tvCarOrderId;
    @BindView(R.id.iv_get_navi)
    RelativeLayout ivGetNavi;
    @BindView(R.id.tv_car_order_status)
    TextView tvCarOrderStatus;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_send_name)
    TextView tvSendName;
    @BindView(R.id.tv_send_phone)
    TextView tvSendPhone;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_get_name)
    TextView tvGetName;
    @BindView(R.id.tv_get_phone)
    TextView tvGetPhone;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_load_num)
    TextView tvLoadNum;
    /**
     * The unload quantity is an editable field whose enabled state is switched by flag 7 and by
     * the unload review status; its trimmed text is what submitUnloadRecord sends as xcsl.
     */
    @BindView(R.id.tv_unload_num)
    EditText tv_unload_num;

    @BindView(R.id.tv_load_return_status)
    TextView tvLoadReturnStatus;
    @BindView(R.id.tv_unload_return_status)
    TextView tvUnloadReturnStatus;
    @BindView(R.id.tv_num_type)
    TextView tv_num_type;
    @BindView(R.id.tv_unnum_type)
    TextView tv_unnum_type;
    @BindView(R.id.ivLoadCjImage)
    ImageView ivLoadCjImage;
    @BindView(R.id.iv_load_return_image)
    ImageView ivLoadReturnImage;
    @BindView(R.id.ivUnloadCjImage)
    ImageView ivUnloadCjImage;
    @BindView(R.id.iv_unload_return_image)
    ImageView ivUnloadReturnImage;
    @BindView(R.id.ll_to_order_detail)
    LinearLayout llToOrderDetail;
    @BindView(R.id.llGoodsPriceGroup)
    LinearLayout llGoodsPriceGroup;

    @BindView(R.id.ll_xclxr_group)
    LinearLayout llXclxrGroup;
    @BindView(R.id.ll_zhlxr_group)
    LinearLayout llZhlxrGroup;

    @BindView(R.id.tv_xccj_show_img_text)
    TextView tvXccjShowImgText;
    @BindView(R.id.tv_xccj_text)
    TextView tvXccjText;
    @BindView(R.id.tv_xchd_show_img_text)
    TextView tvXchdShowImgText;
    @BindView(R.id.tv_xchd_text)
    TextView tvXchdText;
    @BindView(R.id.tv_xcsl_update)
    TextView tvXcslUpdate;
    @BindView(R.id.tv_zccj_show_img_text)
    TextView tvZccjShowImgText;
    @BindView(R.id.tv_zccj_text)
    TextView tvZccjText;
    @BindView(R.id.tv_zchd_show_img_text)
    TextView tvZchdShowImgText;
    @BindView(R.id.tv_zchd_text)
    TextView tvZchdText;
    @BindView(R.id.tv_zcsl_update)
    TextView tvZcslUpdate;
    @BindView(R.id.ll_unload_return)
    LinearLayout llUnloadReturn;
    @BindView(R.id.ll_load_info)
    LinearLayout ll_load_info;
    @BindView(R.id.ll_unload_info)
    LinearLayout ll_unload_info;

    private TaskState progressDialog;
    /**
     * Waybill id read from the id extra. It is sent as Id and clydid, and buildSdkInfo parses it
     * with Long.valueOf, so it must be numeric by the time the SDK path runs.
     */
    private String orderId;
    /**
     * Waybill number copied from each successful fetch; buildWatermarkText stamps it on photos, so
     * it stays null until the first fetch succeeds.
     */
    private String orderNumber;
    private boolean initialized = true;
    /**
     * Lets callPhone make one permission request while no rationale is due; after that request, a
     * later call with no rationale due goes to showSettingsDialog instead of asking again.
     */
    private boolean canAskCallPermission = true;
    /**
     * Latest fix from a location request. requestLoadLocation sets it to null when the fix fails,
     * and buildSdkInfo, buildRemark and buildLocationRecord dereference it, so the SDK paths need
     * a successful fix first.
     */
    private AMapLocation currentLocation;
    /**
     * Set when the latest load review record has status 4 or 5, and unloadAudited likewise for
     * unload. They reroute onBottomButtonClick and send submissions to the audit URLs instead of
     * the normal submit URLs.
     */
    private boolean loadAudited;
    private boolean unloadAudited;
    /**
     * Last successful server detail; null until loadOrderDetail succeeds. Most handlers
     * dereference it without a check, so they assume a completed fetch.
     */
    private DriverDetailItemGroupEntity detail;
    /**
     * Straight-line distance in km from the expected load or unload point. -1 means not measured,
     * which stays the case for a vague address. It is reset on each bottom press and sent through
     * String.valueOf, so an unmeasured value goes out as -1.0.
     */
    private double distanceKm = -1;
    /**
     * True while a shipping-note SDK call is in flight; uploadLoadEnd and checkPermissionAndUpload
     * refuse to start a second call and show a wait message instead. Both callbacks of the SDK
     * call clear it.
     */
    private boolean isFetchingData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the display awake while the driver works through the waybill. The flag is set
        // before super.onCreate, so the window has it from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_order);
        // Binding has to follow setContentView so the annotated views exist; initView and the
        // detail binding use them right after.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Releases a held progress dialog before the window goes away.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }

    public void initView() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("");
        // orderId comes only from this extra; every later request depends on it.
        orderId = this.getIntent().getStringExtra("id");
        loadOrderDetail();
    }


    /**
     * 从服务器加载订单详情
     */
    private void loadOrderDetail() {
        // handleData dismisses this loading dialog. On error the base callback runs and the screen
        // closes.
        LoadingManager.getInstance().show(CarOrderDetailThreeActivity.this, ResourceUtils.getString(R.string.loading_02));

        PostRequest postRequest = (PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.DRIVER_DETAIL)
                .params("Id", orderId);

        postRequest.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String data) {
                LoadingManager.getInstance().dismiss();
                // The whole body is parsed. A null data or obj keeps the previous detail and only
                // shows a toast, so an earlier binding stays on screen.
                ResponseDriverDetailItemGroupEntity response = JsonUtils.fromJson(data, ResponseDriverDetailItemGroupEntity.class);
                DriverDetailItemGroupEntity d = response.data;
                if (d == null || d.obj == null) {
                    ToastUtil.showText("数据获取失败，请重新打开页面");
                    return;
                }
                detail = d;
                // orderNumber is refreshed on each fetch because the watermark for later photos
                // reads it.
                orderNumber = response.data.obj.clydh;

                // Binding runs after every successful fetch, including the reloads triggered by
                // each successful submission and by finishAndRefresh.
                bindOrderDetail();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.showText("");
                // A failed fetch closes the screen, because every other action on it needs detail.
                finish();
            }
        });
    }


    /**
     * 绑定订单详情到UI
     */
    private void bindOrderDetail() {
        // Resets visibility and enabled state to a baseline first. This method runs again after
        // each reload, and the switch below only changes what each flag needs, so without the
        // reset views from the previous state would stay.
        btn_bottom_navi.setVisibility(View.GONE);
        ll_load_info.setVisibility(View.VISIBLE);
        ll_unload_info.setVisibility(View.VISIBLE);
        btn_bottom.setVisibility(View.GONE);
        tvLoadNum.setEnabled(false);

        // Cleared before the review bindings run so that a status from an earlier fetch does not
        // carry over; bindLoadReturnState and bindUnloadReturnState set them again.
        loadAudited = false;
        unloadAudited = false;
        DriverDetailItemEntity obj = detail.obj;
        // obj.flag selects the layout, and an unlisted value keeps the baseline above. In every
        // branch that binds both sides, the unload binding is skipped when the load review set
        // loadAudited, so the load retry screen takes precedence.
        switch (obj.flag) {
            // In states 0 and 10 both the load and unload sections are hidden and the bottom
            // button stays hidden.
            case "0":
            case "10":
                tvCarOrderStatus.setText("");
                ll_load_info.setVisibility(View.GONE);
                ll_unload_info.setVisibility(View.GONE);
                break;
            // State 1 shows both review states. No image listeners are attached in this branch, so
            // only the listeners set by the review bindings apply.
            case "1":
                tvCarOrderStatus.setText("");
                bindLoadReturnState();
                if (!loadAudited) {
                    bindUnloadReturnState();
                }
                break;
            // In state 4 only the bottom button is shown; onBottomButtonClick then either confirms
            // the order or opens the PDF screen.
            case "4":
                tvCarOrderStatus.setText("");
                ll_load_info.setVisibility(View.GONE);
                ll_unload_info.setVisibility(View.GONE);
                btn_bottom.setText("");
                btn_bottom.setVisibility(View.VISIBLE);
                break;
            // States 5 and 6 open the load section: the quantity is enabled, the load upload links
            // and image slots are wired to onClick, and the show-image links stay hidden until
            // bindLoadReturnState finds uploaded images.
            case "5":
            case "6":
                tvCarOrderStatus.setText("");
                tvLoadNum.setEnabled(true);
                ll_load_info.setVisibility(View.VISIBLE);
                ll_unload_info.setVisibility(View.GONE);
                btn_bottom.setText("");
                btn_bottom.setVisibility(View.VISIBLE);
                tvZccjText.setText("");
                tvZccjText.setVisibility(View.VISIBLE);
                tvZccjText.setOnClickListener(this);

                tvZchdText.setText("");
                tvZchdText.setVisibility(View.VISIBLE);
                tvZchdText.setOnClickListener(this);

                tvZccjShowImgText.setVisibility(View.GONE);
                tvZchdShowImgText.setVisibility(View.GONE);

                ivLoadCjImage.setOnClickListener(this);
                ivLoadReturnImage.setOnClickListener(this);
                bindLoadReturnState();
                break;
            // State 7 opens the unload section: the unload quantity and unload upload links become
            // active, and the load images stay tappable so they can be viewed.
            case "7":
                tvCarOrderStatus.setText("");
                ll_unload_info.setVisibility(View.VISIBLE);
                tv_unload_num.setEnabled(true);
                btn_bottom.setText("");
                btn_bottom.setVisibility(View.VISIBLE);

                tvXccjText.setVisibility(View.VISIBLE);
                tvXccjText.setOnClickListener(this);
                tvXccjText.setText("");
                tvXchdText.setVisibility(View.VISIBLE);
                tvXchdText.setOnClickListener(this);
                tvXchdText.setText("");
                tvXccjShowImgText.setVisibility(View.GONE);
                tvXchdShowImgText.setVisibility(View.GONE);
                ivLoadCjImage.setOnClickListener(this);
                ivLoadReturnImage.setOnClickListener(this);

                bindLoadReturnState();
                ivUnloadCjImage.setOnClickListener(this);
                ivUnloadReturnImage.setOnClickListener(this);
                if (!loadAudited) {
                    bindUnloadReturnState();
                }
                break;
            // State 8 makes all four image slots tappable for viewing or picking, with no bottom
            // button.
            case "8":
                tvCarOrderStatus.setText("");
                ivLoadCjImage.setOnClickListener(this);
                ivLoadReturnImage.setOnClickListener(this);
                ivUnloadCjImage.setOnClickListener(this);
                ivUnloadReturnImage.setOnClickListener(this);
                bindLoadReturnState();
                if (!loadAudited) {
                    bindUnloadReturnState();
                }
                break;
            // State 9 shows both review states without wiring any image listeners.
            case "9":
                tvCarOrderStatus.setText("");
                bindLoadReturnState();
                if (!loadAudited) {
                    bindUnloadReturnState();
                }
                break;

        }
        tvCarOrderId.setText(obj.clydh);
        tvGoodsName.setText(obj.hwmc);
        tvGoodsType.setText(obj.hwlxmc);
        // The scheduled quantity and the unit name are joined with no separator.
        tvGoodsNum.setText(obj.dcddsl + obj.dddsllxmc);
        // The price is shown only when DictUtils.isSame matches cys and sj; otherwise the group is
        // set INVISIBLE, which keeps its space in the row. onViewClicked passes the same test to
        // the detail screen as isShowPrice.
        if (!DictUtils.isSame(detail.obj.cys, detail.obj.sj)) {
            llGoodsPriceGroup.setVisibility(View.INVISIBLE);
        } else {
            tvGoodsPrice.setText(obj.ysdj + obj.ysdjLxmc);

        }
        tv_num_type.setText(obj.dddsllxmc);
        tv_unnum_type.setText(obj.dddsllxmc);
        tvSendAddress.setText(obj.jtfhdz);
        // Both addresses are passed alongside region text from ysdd, which replaces them when the
        // vague flags are set.
        setSendAddress(obj.jtfhdz, detail.ysdd.getQyd());
        setGetAddress(obj.mddjtdz, detail.ysdd.getMdd());
        tvSendName.setText(obj.mrlxr);
        tvGetName.setText(obj.shrmc);
        tvSendPhone.setText(obj.lxrdh);
        tvGetPhone.setText(obj.shrdh);
//        费用
        showFeeIcons(obj);
        // Item type 1 hides both contact groups.
        if (obj.getItemType() == 1) {
            hideContactGroups(obj);
        }
    }

    /**
     * A vague start address shows the region text qyd with each slash turned into a space, for
     * example A/B/C becomes A B C. The navigation icon is made INVISIBLE, not GONE, so the row
     * keeps its layout. qyd must be non-null in that case.
     */
    private void setSendAddress(String jtfhdz, String qyd) {
        if (isBeginVague()) {
            tvSendAddress.setText(qyd.replace("/", " "));
            ivSendNavi.setVisibility(View.INVISIBLE);
        } else {
            tvSendAddress.setText(jtfhdz);
            ivSendNavi.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Applies the latest load review record to the load section; a null or empty zchds changes
     * nothing. Status 1 reopens the quantity, 2 shows the submitted values and allows quantity
     * edits, 3 shows them read-only, and 4 or 5 marks loadAudited, shows the review note and
     * reopens uploading and submitting.
     */
    private void bindLoadReturnState() {

        List<ReturnBean> zchds = detail.zchds;
        // 以最后一条装车回单记录为准
        if (zchds != null && zchds.size() > 0) {
            ReturnBean load = zchds.get(zchds.size() - 1);
            switch (load.shbz) {
                case "1":
                    tvLoadNum.setText("");
                    tvLoadNum.setEnabled(true);
                    tvZcslUpdate.setVisibility(View.GONE);
                    break;
                case "2":
                    // Under status 2 the upload links stay clickable so photos can be replaced.
                    // canUploadImage returns false for this status when a new photo is prepared.
                    tvZccjText.setVisibility(View.VISIBLE);
                    tvZccjText.setOnClickListener(this);
                    tvZchdText.setVisibility(View.VISIBLE);
                    tvZchdText.setOnClickListener(this);

                    // The field shows the quantity from the record rather than the driver's input,
                    // and is locked.
                    tvLoadNum.setText(load.zcsl);
                    tvLoadNum.setEnabled(false);
                    tvLoadReturnStatus.setText(detail.obj.zchdzt);
                    loadSceneImageUrl = load.sceneImageUrl;
                    if (!TextUtils.isEmpty(loadSceneImageUrl)) {
                        GlideUtils.getInstance().loadPathWithError(loadSceneImageUrl, ivLoadCjImage, R.drawable.jiazaishibai);
                        tvZccjShowImgText.setVisibility(View.VISIBLE);
                        tvZccjShowImgText.setOnClickListener(this);
                        tvZccjText.setText("");
                    }
                    // Under states 5 and 6 the submit button is hidden once the latest record has
                    // this status.
                    if (TextUtils.equals("5", detail.obj.flag) || TextUtils.equals("6", detail.obj.flag)) {
                        btn_bottom.setVisibility(View.GONE);
                    }
                    loadReturnImageUrl = load.url;
                    if (!TextUtils.isEmpty(loadReturnImageUrl)) {
                        GlideUtils.getInstance().loadPathWithError(loadReturnImageUrl, ivLoadReturnImage, R.drawable.jiazaishibai);
                        tvZchdShowImgText.setVisibility(View.VISIBLE);
                        tvZchdShowImgText.setOnClickListener(this);
                        tvZchdText.setText("");
                    }
                    // The quantity edit link shows only for status 2; onViewClicked then reads
                    // zcsl from this same last record.
                    tvZcslUpdate.setVisibility(View.VISIBLE);
                    break;
                case "3"://不需要显示修改按钮
                    // Both upload links are hidden, so existing images can only be viewed.
                    tvZccjText.setVisibility(View.GONE);
                    tvZchdText.setVisibility(View.GONE);
                    tvLoadNum.setText(load.zcsl);
                    tvLoadNum.setEnabled(false);
                    tvLoadReturnStatus.setText(detail.obj.zchdzt);
                    loadSceneImageUrl = load.sceneImageUrl;
                    if (!TextUtils.isEmpty(loadSceneImageUrl)) {
                        GlideUtils.getInstance().loadPathWithError(loadSceneImageUrl, ivLoadCjImage, R.drawable.jiazaishibai);
                        tvZccjShowImgText.setVisibility(View.VISIBLE);
                        tvZccjShowImgText.setOnClickListener(this);
                    }
                    if (TextUtils.equals("5", detail.obj.flag) || TextUtils.equals("6", detail.obj.flag)) {
                        btn_bottom.setVisibility(View.GONE);
                    }
                    loadReturnImageUrl = load.url;
                    if (!TextUtils.isEmpty(loadReturnImageUrl)) {
                        GlideUtils.getInstance().loadPathWithError(loadReturnImageUrl, ivLoadReturnImage, R.drawable.jiazaishibai);
                        tvZchdShowImgText.setVisibility(View.VISIBLE);
                        tvZchdShowImgText.setOnClickListener(this);
                    }
                    tvZcslUpdate.setVisibility(View.GONE);
                    break;
                case "4":
                case "5":
                    // loadAudited makes bindOrderDetail skip the unload binding, and makes
                    // onBottomButtonClick take the load branch even outside state 5.
                    loadAudited = true;
                    // The dialog shows the reviewer note shYj and cannot be dismissed with back;
                    // its only button closes it.
                    showAuditDialog("", load.shYj);
                    btn_bottom.setVisibility(View.VISIBLE);
                    // The quantity is cleared and enabled again so a new value can be entered for
                    // the resubmission.
                    tvLoadNum.setText("");
                    tvLoadNum.setEnabled(true);
                    tvZcslUpdate.setVisibility(View.GONE);
                    ll_load_info.setVisibility(View.VISIBLE);
                    ll_unload_info.setVisibility(View.GONE);
                    btn_bottom.setText("");
                    btn_bottom.setVisibility(View.VISIBLE);

                    // An existing scene image stays visible and tappable. Without one, the upload
                    // link is wired but ends up hidden, because GONE is the last visibility set.
                    loadSceneImageUrl = load.sceneImageUrl;
                    if (!TextUtils.isEmpty(loadSceneImageUrl)) {
                        GlideUtils.getInstance().loadPathWithError(loadSceneImageUrl, ivLoadCjImage, R.drawable.jiazaishibai);
                        tvZccjShowImgText.setVisibility(View.VISIBLE);
                        tvZccjShowImgText.setOnClickListener(this);
                        tvZccjText.setText("");
                        tvZccjText.setOnClickListener(this);

                    } else {
                        tvZccjText.setText("");
                        tvZccjText.setVisibility(View.VISIBLE);
                        tvZccjText.setOnClickListener(this);
                        tvZccjText.setVisibility(View.GONE);

                    }
                    loadReturnImageUrl = load.url;
                    if (!TextUtils.isEmpty(loadReturnImageUrl)) {
                        GlideUtils.getInstance().loadPathWithError(loadReturnImageUrl, ivLoadReturnImage, R.drawable.jiazaishibai);
                        tvZchdShowImgText.setVisibility(View.VISIBLE);
                        tvZchdShowImgText.setOnClickListener(this);
                        tvZchdText.setText("");
                        tvZchdText.setOnClickListener(this);
                    } else {
                        tvZchdText.setText("");
                        tvZchdText.setVisibility(View.VISIBLE);
                        tvZchdText.setOnClickListener(this);
                        tvZchdText.setVisibility(View.GONE);

                    }
                    break;
            }
        }

    }

    /**
     * A vague destination shows the region text mdd with slashes turned into spaces and hides the
     * destination navigation icon while keeping its space; otherwise the full destination address
     * shows with the icon.
     */
    private void setGetAddress(String mddjtdz, String mdd) {
        if (isEndVague()) {
            tvGetAddress.setText(mdd.replace("/", " "));
            ivGetNavi.setVisibility(View.INVISIBLE);
        } else {
            ivGetNavi.setVisibility(View.VISIBLE);
            tvGetAddress.setText(mddjtdz);
        }
    }

    private void hideContactGroups(DriverDetailItemEntity obj) {
        llZhlxrGroup.setVisibility(View.GONE);
        llXclxrGroup.setVisibility(View.GONE);
    }

    /**
     * Opens the picture selector for a single image. The type chosen in requestLoadLocation goes
     * along in PhotoPickCallback, which receives this activity as well.
     */
    private void pickImage(final int type) {
        PhotoPickCallback callback = new PhotoPickCallback(this, type);
        PictureSelectorManager.getManager().openImageMethod(this, 1, null, callback);
    }

    /**
     * Applies the latest xchds record to the unload section using the same status scheme as
     * bindLoadReturnState, with xcsl as the quantity and xchdzt as the receipt status text.
     */
    private void bindUnloadReturnState() {
        List<ReturnBean> xchds = detail.xchds;
        // 以最后一条卸车回单记录为准
        if (xchds != null && xchds.size() > 0) {
            ReturnBean load = xchds.get(xchds.size() - 1);
            switch (load.shbz) {
                case "1":
                    tv_unload_num.setText("");
                    tv_unload_num.setEnabled(true);
                    tvXcslUpdate.setVisibility(View.GONE);
                    break;
                // Status 2 forces the unload receipt row visible and allows quantity edits through
                // the update link. The submit button is hidden only while the waybill is in state
                // 7.
                case "2":
                    tv_unload_num.setText(load.xcsl);
                    tv_unload_num.setEnabled(false);
                    tvXcslUpdate.setVisibility(View.VISIBLE);
                    llUnloadReturn.setVisibility(View.VISIBLE);
                    tvXccjText.setVisibility(View.VISIBLE);
                    tvXccjText.setOnClickListener(this);
                    tvXchdText.setVisibility(View.VISIBLE);
                    tvXchdText.setOnClickListener(this);
                    tvUnloadReturnStatus.setText(detail.obj.xchdzt);
                    unloadSceneImageUrl = load.sceneImageUrl;
                    if (!TextUtils.isEmpty(unloadSceneImageUrl)) {
                        GlideUtils.getInstance().loadPathWithError(unloadSceneImageUrl, ivUnloadCjImage, R.drawable.jiazaishibai);
                        tvXccjShowImgText.setVisibility(View.VISIBLE);
                        tvXccjShowImgText.setOnClickListener(this);
                        tvXccjText.setText("");

                    }
                    unloadReturnImageUrl = load.url;
                    // StringUtils.isEmpty and TextUtils.isEmpty agree here: both treat null and a
                    // zero-length string as empty.
                    if (!StringUtils.isEmpty(unloadReturnImageUrl)) {
                        GlideUtils.getInstance().loadPathWithError(unloadReturnImageUrl, ivUnloadReturnImage, R.drawable.jiazaishibai);
                        tvXchdShowImgText.setVisibility(View.VISIBLE);
                        tvXchdShowImgText.setOnClickListener(this);
                        tvXchdText.setText("");
                    }
                    if (TextUtils.equals("7", detail.obj.flag)) {
                        btn_bottom.setVisibility(View.GONE);
                    }
                    break;
                // Status 3 hides the upload links and the update link, so unload photos and the
                // quantity are read-only.
                case "3"://不需要支持修改
                    tv_unload_num.setText(load.xcsl);
                    tv_unload_num.setEnabled(false);
                    llUnloadReturn.setVisibility(View.VISIBLE);
                    tvXccjText.setVisibility(View.GONE);
                    tvXchdText.setVisibility(View.GONE);
                    tvUnloadReturnStatus.setText(detail.obj.xchdzt);
                    unloadSceneImageUrl = load.sceneImageUrl;
                    if (!TextUtils.isEmpty(unloadSceneImageUrl)) {
                        GlideUtils.getInstance().loadPathWithError(unloadSceneImageUrl, ivUnloadCjImage, R.drawable.jiazaishibai);
                        tvXccjShowImgText.setVisibility(View.VISIBLE);
                        tvXccjShowImgText.setOnClickListener(this);
                    }

                    unloadReturnImageUrl = load.url;
                    if (!StringUtils.isEmpty(unloadReturnImageUrl)) {
                        GlideUtils.getInstance().loadPathWithError(unloadReturnImageUrl, ivUnloadReturnImage, R.drawable.jiazaishibai);
                        tvXchdShowImgText.setVisibility(View.VISIBLE);
                        tvXchdShowImgText.setOnClickListener(this);
                    }
                    if (TextUtils.equals("7", detail.obj.flag)) {
                        btn_bottom.setVisibility(View.GONE);
                    }
                    tvXcslUpdate.setVisibility(View.GONE);
                    break;
                case "4":
                case "5":
                    // unloadAudited sends the bottom button to the unload branch and
                    // submitUnloadRecord to the audit URL. The review note dialog shows unless
                    // loadAudited is already set, in which case the unload section is hidden.
                    unloadAudited = true;
                    btn_bottom.setVisibility(View.VISIBLE);
                    if (loadAudited) {
                        ll_unload_info.setVisibility(View.GONE);
                    } else {
                        showAuditDialog("", load.shYj);
                        ll_unload_info.setVisibility(View.VISIBLE);
                    }
                    // The unload quantity is cleared and enabled so a corrected value can be
                    // entered.
                    tv_unload_num.setText("");
                    tv_unload_num.setEnabled(true);
                    btn_bottom.setText("");
                    btn_bottom.setVisibility(View.VISIBLE);

                    tvXcslUpdate.setVisibility(View.GONE);
                    llUnloadReturn.setVisibility(View.VISIBLE);
                    unloadSceneImageUrl = load.sceneImageUrl;
                    if (!TextUtils.isEmpty(unloadSceneImageUrl)) {
                        GlideUtils.getInstance().loadPathWithError(unloadSceneImageUrl, ivUnloadCjImage, R.drawable.jiazaishibai);
                        tvXccjShowImgText.setVisibility(View.VISIBLE);
                        tvXccjShowImgText.setOnClickListener(this);
                        tvXccjText.setText("");
                        tvXccjText.setOnClickListener(this);
                    } else {
                        tvXccjText.setVisibility(View.VISIBLE);
                        tvXccjText.setOnClickListener(this);
                        tvXccjText.setText("");
                        tvXccjShowImgText.setVisibility(View.GONE);
                    }
                    unloadReturnImageUrl = load.url;
                    if (!StringUtils.isEmpty(unloadReturnImageUrl)) {
                        GlideUtils.getInstance().loadPathWithError(unloadReturnImageUrl, ivUnloadReturnImage, R.drawable.jiazaishibai);
                        tvXchdShowImgText.setVisibility(View.VISIBLE);
                        tvXchdShowImgText.setOnClickListener(this);

                        tvXchdText.setText("");
                        tvXchdText.setOnClickListener(this);
                    } else {
                        tvXchdText.setVisibility(View.VISIBLE);
                        tvXchdText.setOnClickListener(this);
                        tvXchdText.setText("");
                        tvXchdShowImgText.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Each fee icon shows for a positive amount in oilje, trqje or lqfje and hides otherwise. The
     * container is only ever made visible here, so when all three amounts are zero it keeps its
     * layout default.
     */
    private void showFeeIcons(DriverDetailItemEntity item) {
        LinearLayout imgsLayout = (LinearLayout) findViewById(R.id.item_order_image_gruop);
        ImageView yLayout = (ImageView) findViewById(R.id.item_order_you);
        ImageView qLayout = (ImageView) findViewById(R.id.item_order_qi);
        ImageView eLayout = (ImageView) findViewById(R.id.item_order_etc);
        if (item.oilje > 0) {
            imgsLayout.setVisibility(View.VISIBLE);
            yLayout.setVisibility(View.VISIBLE);
        } else {
            yLayout.setVisibility(View.GONE);
        }
        if (item.trqje > 0) {
            imgsLayout.setVisibility(View.VISIBLE);
            qLayout.setVisibility(View.VISIBLE);
        } else {
            qLayout.setVisibility(View.GONE);
        }
        if (item.lqfje > 0) {
            imgsLayout.setVisibility(View.VISIBLE);
            eLayout.setVisibility(View.VISIBLE);
        } else {
            eLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 图片上传成功后的提示
     */
    private void showUploadResult(int type) {
        // Chooses the toast after an image upload: type 1 or 3 while the state is 5 or 6, and type
        // 2 or 4 while the state is 7, each get their own message; every other pairing shows the
        // generic success text. For example, type 0 in state 5 gives the generic text.
        String status = detail.obj.flag;
        if ((type == 1 || type == 3) && (TextUtils.equals(status, "5") || TextUtils.equals(status, "6"))) {
            ToastUtil.showText("");
        } else if ((type == 2 || type == 4) && TextUtils.equals(status, "7")) {
            ToastUtil.showText("");
        } else {
            ToastUtil.showText("图片上传成功");
        }
    }

    /**
     * Negative only closes the dialog. Positive closes it and continues to the location step: type
     * 1 goes to locateForLoad, any other value to locateForUnload.
     */
    private void showConfirmDialog(String title, final int type) {
        AlertDialog.Builder builder01 = new AlertDialog.Builder(CarOrderDetailThreeActivity.this);
        builder01.setMessage(title).setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
            }
        }).setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
                if (type == 1) {
                    locateForLoad();
                } else {
                    locateForUnload();
                }
            }
        }).show();
    }

    /**
     * 显示审核结果提示
     */
    private void showAuditDialog(String title, String content) {
        // The dialog cannot be cancelled with back, so the driver has to press its button, which
        // only dismisses it.
        CloseableDialog sureDialog = new CloseableDialog(this);
        sureDialog.setTextContent(title, content, "");
        sureDialog.setListener(new DialogItemListener() {
            @Override
            public void onDialogItem(Dialog dialog, int type) {
                dialog.dismiss();
            }
        });
        sureDialog.setCancelable(false);
        sureDialog.show();
    }

    /**
     * Shown by onBottomButtonClick when isWithinTimeLimit returns false. It is not cancelable, and
     * its single button only closes it.
     */
    private void showTimeIntervalTip() {
        CloseableDialog intervalDialog = new CloseableDialog(this);
        intervalDialog.setTextContent("", "卸车和装车时间之间间隔不得小于20分钟", "");
        intervalDialog.setListener(new DialogItemListener() {
            @Override
            public void onDialogItem(Dialog dialog, int type) {
                dialog.dismiss();
            }
        });
        intervalDialog.setCancelable(false);
        intervalDialog.show();
    }

    /**
     * Builds the SDK stop remark from where the driver is. A district code different from the
     * destination's gives getStopOne; the same code with distanceKm of 15 or more gives
     * getStopTwo; otherwise there is no stop remark. Because distanceKm stays -1 for a vague
     * destination, a matching code then always takes the no-remark branch, as 12.3 km does, while
     * 18.0 km gives getStopTwo.
     */
    private String buildRemark(DriverDetailItemEntity item, AMapLocation currentLocation) {
        if (TextUtils.equals(item.getMddbm(), currentLocation.getAdCode())) {
            if (distanceKm < NEAR_DISTANCE_THRESHOLD_KM) {
                return "";
            } else {
                return RemarkStrEntity.INSTANCE.getStopTwo();
            }
        } else {
            return RemarkStrEntity.INSTANCE.getStopOne();
        }
    }

    /**
     * Copies the user, waybill and shipping-note fields plus the current fix into a
     * TransportRecord, which startLoadDeviceUpload saves through ProvinceDao. Coordinates go
     * through CoordinateFormatter, and location must be non-null.
     */
    private TransportRecord buildLocationRecord(AMapLocation location, String orderId, ProjectShippingNoteInfo info
            , long interval, String method, int sendCount) {
        TransportRecord record = new TransportRecord();
        // getUser(null) is dereferenced directly, so a cached user is required here, unlike
        // buildWatermarkText, which checks for null.
        record.setUserId(UserCache.getInstance().getUser(null).yhm);
        record.setClydId(orderId);
        record.setShippingNoteNumber(info.getShippingNoteNumber());
        record.setSerialNumber(info.getSerialNumber());
        record.setVehicleNumber(info.getVehicleNumber());
        record.setDriverName(info.getDriverName());
        record.setNowAdcode(location.getAdCode());
        record.setNowLongitude(CoordinateFormatter.format(location.getLongitude()));
        record.setNowLatitude(CoordinateFormatter.format(location.getLatitude()));
        record.setNowAddress(location.getAddress());
        record.setStartAdcode(info.getStartCountrySubdivisionCode());
        record.setStartLongitude(CoordinateFormatter.format(info.getStartLongitude()));
        record.setStartLatitude(CoordinateFormatter.format(info.getStartLatitude()));
        record.setStartAddress(info.getStartLocationText());
        record.setEndAdcode(info.getEndCountrySubdivisionCode());
        record.setEndLongitude(CoordinateFormatter.format(info.getEndLongitude()));
        record.setEndLatitude(CoordinateFormatter.format(info.getEndLatitude()));
        record.setEndAddress(info.getEndLocationText());
        record.setInterval(interval);
        record.setPlatformType(String.valueOf(info.getPlatformType()));
        record.setMethodType(method);
        // chiPing is stored as 1, otherwise 0, matching how startLoadDeviceUpload derived it from
        // getApplicationIdType.
        record.setApplicationIdType(info.isChiPing() ? 1 : 0);
        record.setSendCount(sendCount);
        return record;
    }

    /**
     * Checks the entered load quantity against the scheduled quantity dcddsl before any location
     * or upload work starts. Each path ends in either a confirm dialog of type 1 or a direct
     * locateForLoad.
     */
    private void checkLoadQuantity(final double num) {
        final double gap = Math.abs(detail.obj.dcddsl - num);
        // With this unit name, a quantity above 60 always asks for confirmation, whatever the gap,
        // and the later gap check is skipped.
        if (TextUtils.equals("", detail.obj.dddsllxmc) && num > 60) {
            showConfirmDialog("您输入的装车数量为" + CoordinateFormatter.format(num)
                    + detail.obj.dddsllxmc + "", 1);
            return;
        }
        // A gap under 10 goes straight to locating. For example, scheduled 30 and entered 35 gives
        // 5 and no dialog; entered 42.6 gives 12.6 and a dialog.
        if (gap < 10) {
            locateForLoad();
        } else {
            // (int)(gap + 0.5) rounds half up for display, so 12.6 shows as 13 and 15.0 shows as
            // 15.
            showConfirmDialog("您输入的装车数量与调度量偏差为" + (int) (gap + 0.5) + detail.obj.dddsllxmc + "，是否继续上传？", 1);
        }
    }

    /**
     * Compares the fix's district code with the expected start code qydbm. A match continues with
     * adcode type 1; a mismatch asks first and continues with type 2. The value ends up as
     * beginAdcodeType in submitLoadRecord, and currentLocation must already be set by
     * locateForLoad.
     */
    private void checkLoadAreaThenUpload() {
        if (TextUtils.equals(currentLocation.getAdCode(), detail.ysdd.getQydbm())) {
            uploadLoadEnd(1);
        } else {
            new AlertDialog.Builder(CarOrderDetailThreeActivity.this)
                    .setMessage("与预计装车地点不在同一地区，确认上传回单吗？")
                    .setNegativeButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            uploadLoadEnd(2);
                        }
                    }).show();
        }
    }

    /**
     * The branches are checked in order: state 4 first, then state 5 or loadAudited, then state 7
     * or unloadAudited. State 6 with no audited flag does nothing here.
     */
    private void onBottomButtonClick() {
        if (TextUtils.equals("4", detail.obj.flag)) {
            // When cys and sj match, the PDF screen is opened with request code 301 instead of
            // confirming the order directly.
            if (DictUtils.isSame(detail.obj.cys, detail.obj.sj)) {
                ShipperPublishShowPdfActivity.startForClyd(this, null, "",
                        detail.obj.ysddid, orderId, 301);
                return;
            }
            confirmOrder(orderId);
        } else if (TextUtils.equals("5", detail.obj.flag) || loadAudited) {
            // Reset so that a vague start address, which skips measuring, is sent as -1 rather
            // than a distance left over from an earlier attempt.
            distanceKm = -1;
            if (loadReturnUploaded) {
                String loadInputNums = tvLoadNum.getText().toString().trim();
                // The pattern accepts an optional minus sign followed by digits with an optional
                // decimal part or a leading dot: 12, 12., .5 and -3.2 pass, while 1e3 and 1,2 are
                // rejected with a toast.
                if (TextUtils.isEmpty(loadInputNums) || !loadInputNums.matches("-?(\\d+\\.?\\d*|\\.\\d+)")) {
                    ToastUtil.showText("");
                } else {
                    checkLoadQuantity(Double.valueOf(loadInputNums));
                }
            } else {
                ToastUtil.showText("");
            }
        } else if (TextUtils.equals("7", detail.obj.flag) || unloadAudited) {
            distanceKm = -1;
            // The time-gap check runs before the receipt and quantity checks, so a too-early press
            // shows the interval tip even if the input is also invalid.
            if (isWithinTimeLimit()) {
                if (unloadReturnUploaded) {
                    String sUnloadNums = tv_unload_num.getText().toString().trim();
                    if (TextUtils.isEmpty(sUnloadNums) || !sUnloadNums.matches("-?(\\d+\\.?\\d*|\\.\\d+)")) {
                        ToastUtil.showText("");
                    } else {
                        checkUnloadQuantity(Double.valueOf(sUnloadNums));
                    }
                } else {
                    ToastUtil.showText("");
                }
            } else {
                showTimeIntervalTip();
            }
        }
    }

    /**
     * Posts clydid to CONFIRM_ORDER; on success it shows a toast, dismisses loading and calls
     * finishAndRefresh, which reloads the detail and keeps the screen open.
     */
    private void confirmOrder(String orderId) {
        LoadingManager.getInstance().show(CarOrderDetailThreeActivity.this, ResourceUtils.getString(R.string.loading_02));
        PostRequest requestManager = (PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.CONFIRM_ORDER).params("clydid", orderId);
        requestManager.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String data) {
                Toast.makeText(App.getInstance().context, "", Toast.LENGTH_SHORT).show();
                LoadingManager.getInstance().dismiss();
                finishAndRefresh();
            }
        });

    }

    /**
     * 比较卸车数量与装车数量的偏差
     */
    private void checkUnloadQuantity(final double num) {
        // The baseline is zcsl of the last load record read from zchds, so at least one load
        // record must exist. A non-numeric zcsl throws inside the try, and the method then returns
        // with no message.
        List<ReturnBean> xchds = detail.zchds;
        String numStr = xchds.get(xchds.size() - 1).zcsl;
        double gop_;
        try {
            gop_ = Math.abs(Double.valueOf(numStr) - num);
            // With this unit name, an unload quantity above 60 always asks first with a type 2
            // dialog, before the gap is considered.
            if (TextUtils.equals("", detail.obj.dddsllxmc) && num > 60) {
                showConfirmDialog("您输入的卸车数量为" + CoordinateFormatter.format(num)
                        + detail.obj.dddsllxmc + "", 2);
                return;
            }
            // The unload tolerance is tighter than the load one: a gap above 5 asks first. For
            // example, loaded 30 and entered 24 gives 6 and a dialog showing 6; entered 27 gives 3
            // and goes straight to locateForUnload.
            if (gop_ > 5) {
                showConfirmDialog("您输入的卸车数量与装车数量偏差为" + (int) (gop_ + 0.5) + detail.obj.dddsllxmc + "，是否继续上传？", 2);
            } else {
                locateForUnload();
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Compares the fix's district code with the destination code mddbm. A match continues with
     * type 1 and a confirmed mismatch with type 2, which submitUnloadRecord sends as
     * endAdcodeType.
     */
    private void checkUnloadAreaThenUpload() {
        if (TextUtils.equals(currentLocation.getAdCode(), detail.ysdd.getMddbm())) {
            checkPermissionAndUpload(1);
        } else {
            new AlertDialog.Builder(CarOrderDetailThreeActivity.this)
                    .setMessage("与预计卸车地点不在同一地区，确认上传回单吗？")
                    .setNegativeButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            checkPermissionAndUpload(2);
                        }
                    }).show();
        }
    }

    /**
     * Runs the SDK stop only when the start upload status is 1 or 2 and the end status is still 0.
     * Otherwise it submits directly with the stored endUploadStatus and no sdk info. For example,
     * beginUploadStatus 0, or an endUploadStatus that is already non-zero, skips the SDK.
     */
    private void checkPermissionAndUpload(int type) {
        DriverDetailItemEntity obj = detail.obj;
        if ((obj.beginUploadStatus == 1 || obj.beginUploadStatus == 2) && obj.endUploadStatus == 0) {
            // Blocks a second SDK stop while one is in flight; isFetchingData is cleared in the
            // SDK result callback.
            if (isFetchingData) {
                ToastUtil.showText("数据正在获取中，请稍后");
                return;
            }
            // READ_PHONE_STATE must be granted before the SDK stop; only a full grant reported by
            // onResult continues to startUnloadDeviceUpload.
            PermissionManager.getInstance().requestPermission(this, Manifest.permission.READ_PHONE_STATE,
                    "示例物流需要设备信息权限，为确保运单数据真实性，需要记录手机设备信息，以便后期榜单流程异常时数据追溯排查。",
                    new PermissionManager.PermissionCallback() {
                        @Override
                        public void onResult(List<String> permissions, boolean all) {
                            if (all) {
                                startUnloadDeviceUpload(type);
                            } else {
                                ToastUtil.showText("");
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean isNeverAskAgain) {
                        }

                        @Override
                        public PermissionDialogEntity getRationaleEntity() {
                            PermissionDialogEntity rationale = new PermissionDialogEntity();
                            rationale.message = "未授予当前应用获取设备信息权限,无法正常获取设备信息数据。" +
                                    "请前往应用信息->权限中开启设备信息权限，以正常使用上传装卸车" +
                                    "榜单等功能";
                            return rationale;
                        }

                        @Override
                        public boolean shouldShowRationale() {
                            // Always asks the permission manager to show the rationale text
                            // supplied by getRationaleEntity.
                            return true;
                        }
                    });
        } else {
            submitUnloadRecord(type, obj.endUploadStatus, null);
        }
    }

    /**
     * Builds an intent for this app's details page in system settings, with NEW_TASK set on it;
     * showSettingsDialog starts it.
     */
    private Intent buildAppSettingsIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        return intent;
    }

    //装车
    private void locateForLoad() {
        // An audited load skips location and the SDK entirely. It submits with type 0, status -1
        // and no sdk info, and submitLoadRecord then takes the audit URL, which does not send
        // those values.
        if (this.loadAudited) {
            submitLoadRecord(0, -1, "", null);
            return;
        }
        LocationPermissionHelper.LocationCallback locationCallback = new LocationPermissionHelper.LocationCallback() {

            @Override
            public void onError(int code, String locationType, String error) {
                // A failed fix stops the flow with a toast, and nothing is submitted.
                ToastUtil.showText("");
            }

            @Override
            public void onSuccess(AMapLocation location) {
                currentLocation = location;
                // Distance is measured only for a precise start address; LatLng takes latitude
                // first, so fhdwd is passed before fhdjd. For example, 12,345 m straight-line
                // becomes 12.345 km.
                if (!isBeginVague()) {
                    LatLng beginPoint = new LatLng(detail.obj.fhdwd
                            , detail.obj.fhdjd);
                    LatLng currentPoint = new LatLng(location.getLatitude(), location.getLongitude());
                    float distance = AMapUtils.calculateLineDistance(beginPoint, currentPoint);
                    distanceKm = distance / 1000;
                }
                // currentLocation is stored before this call because the district comparison reads
                // it.
                checkLoadAreaThenUpload();
            }
        };
        new LocationPermissionHelper().requestLocation(CarOrderDetailThreeActivity.this, locationCallback);
    }

    //卸车
    private void locateForUnload() {
        // An audited unload skips location and the SDK and submits to the audit URL with type 0,
        // status -1 and no sdk info.
        if (this.unloadAudited) {
            submitUnloadRecord(0, -1, null);
            return;
        }
        LocationPermissionHelper.LocationCallback locationCallback = new LocationPermissionHelper.LocationCallback() {

            @Override
            public void onError(int code, String locationType, String error) {
                ToastUtil.showText("");
            }

            @Override
            public void onSuccess(AMapLocation location) {
                currentLocation = location;
                // Distance to the destination is measured only for a precise destination address,
                // so buildRemark sees -1 otherwise.
                if (!isEndVague()) {
                    LatLng endPoint = new LatLng(detail.obj.mddwd
                            , detail.obj.mddjd);
                    LatLng currentPoint = new LatLng(location.getLatitude(), location.getLongitude());
                    float distance = AMapUtils.calculateLineDistance(endPoint, currentPoint);
                    distanceKm = distance / 1000;
                }
                checkUnloadAreaThenUpload();
            }
        };
        new LocationPermissionHelper().requestLocation(CarOrderDetailThreeActivity.this, locationCallback);
    }

    /**
     * Start status 0 means the SDK start has not run for this waybill, so READ_PHONE_STATE is
     * requested and startLoadDeviceUpload runs. Any other status submits at once with that status
     * and a fixed note in the error field.
     */
    private void uploadLoadEnd(final int type) {
        int status = detail.obj.beginUploadStatus;
        if (status == 0) {
            if (isFetchingData) {
                ToastUtil.showText("数据正在获取中，请稍后");
                return;
            }
            PermissionManager.getInstance().requestPermission(this, Manifest.permission.READ_PHONE_STATE,
                    "示例物流需要设备信息权限，为确保运单数据真实性，需要记录手机设备信息，以便后期榜单流程异常时数据追溯排查。",
                    new PermissionManager.PermissionCallback() {
                        @Override
                        public void onResult(List<String> permissions, boolean all) {
                            if(all){
                                startLoadDeviceUpload(type);
                            }else{
                                ToastUtil.showText("");
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean isNeverAskAgain) {
                        }

                        @Override
                        public PermissionDialogEntity getRationaleEntity() {
                            PermissionDialogEntity rationale = new PermissionDialogEntity();
                            rationale.message = "未授予当前应用获取设备信息权限,无法正常获取设备信息数据。" +
                                    "请前往应用信息->权限中开启设备信息权限，以正常使用上传装卸车" +
                                    "榜单等功能";
                            return rationale;
                        }

                        @Override
                        public boolean shouldShowRationale() {
                            return true;
                        }
                    });
        } else {
            submitLoadRecord(type, status, "已经上传过省平台  直接上传榜单", null);
        }
    }

    /**
     * Builds the shipping note from obj, starts it through ShippingNoteManager, and on either
     * outcome stores the returned status in beginUploadStatus and submits the load record. A
     * platform failure still records the load, with the failure details attached.
     */
    private void startLoadDeviceUpload(int type) {
        LoadingManager.getInstance().show(CarOrderDetailThreeActivity.this, "");

        // Set before the asynchronous start so that uploadLoadEnd rejects a repeated press until a
        // callback clears it.
        isFetchingData = true;

        ProjectShippingNoteInfo shippingNote = new ProjectShippingNoteInfo();
        shippingNote.setPlatformType(detail.obj.platformType);
        shippingNote.setShippingNoteNumber(detail.obj.clydh);
        shippingNote.setVehicleNumber(detail.obj.cph);
        shippingNote.setDriverName(detail.obj.sjxm);
        shippingNote.setStartCountrySubdivisionCode(detail.obj.getQydbm());
        shippingNote.setStartLongitude(detail.obj.getFhdjd());
        shippingNote.setStartLatitude(detail.obj.getFhdwd());
        shippingNote.setStartLocationText(detail.obj.getJtfhdz());
        shippingNote.setEndCountrySubdivisionCode(detail.obj.getMddbm());
        shippingNote.setEndLongitude(detail.obj.getMddjd());
        shippingNote.setEndLatitude(detail.obj.getMddwd());
        shippingNote.setEndLocationText(detail.obj.getMddjtdz());
        shippingNote.setChiPing(detail.obj.getApplicationIdType() == 1);
        ShippingNoteManager.startShippingNote(this, shippingNote, new ShippingNoteManager.ShippingNoteCallback() {
            @Override
            public void onSuccess(int uploadStatus, List<ShippingNoteInfo> shippingNoteInfos) {
                isFetchingData = false;
                LoadingManager.getInstance().dismiss();
                // Stored locally so that a retry before the next reload skips the SDK in
                // uploadLoadEnd and submits straight away.
                detail.obj.beginUploadStatus = uploadStatus;
                long interval = 0;
                int sendCount = 0;
                // The last entry whose number matches this waybill supplies interval and
                // sendCount; when none match, both stay 0.
                if (shippingNoteInfos != null) {
                    for (int i = 0; i < shippingNoteInfos.size(); i++) {
                        ShippingNoteInfo info = shippingNoteInfos.get(i);
                        if (StringUtils.equals(info.getShippingNoteNumber(), shippingNote.getShippingNoteNumber())) {
                            interval = info.getInterval();
                            sendCount = info.getSendCount();
                        }
                    }
                }
                ProvinceDao mDao = ProvinceDao.getInstance();
                // The local record, the task resume and the table report all use currentLocation
                // from locateForLoad, which has to be non-null here.
                mDao.saveRecord(buildLocationRecord(currentLocation, orderId, shippingNote, interval, "start", sendCount));
                LocationTaskManager.Companion.getInstance().resumeTasks();
                WlClydSdkInfor sdkInfo = buildSdkInfo("start", interval, uploadStatus, sendCount);
                submitLoadRecord(type, uploadStatus, "", sdkInfo);
                LocationReporter.Companion.getInstance().reportTable(currentLocation, shippingNote, "start",
                        uploadStatus, JsonUtils.toJson(shippingNote), JsonUtils.toJson(shippingNoteInfos));
            }

            @Override
            public void onFailure(String errorCode, String errorMessage, int platformType) {
                isFetchingData = false;
                LoadingManager.getInstance().dismiss();
                // The failure details are gathered into a map, sent as JSON in the error field of
                // the load submission, and reported with the shipping note.
                Map<String, String> errorMap = new HashMap<>();
                errorMap.put("errorCode", errorCode);
                errorMap.put("errorMes", errorMessage);
                errorMap.put("type", String.valueOf(platformType));
                errorMap.put("", "Android上传完省平台失败 上报装车经纬度");
                String error = JsonUtils.toJson(errorMap);
                // On failure the platformType value is stored as beginUploadStatus and submitted
                // as the status.
                detail.obj.beginUploadStatus = platformType;
                WlClydSdkInfor sdkInfo = buildSdkInfo("start", 0L, platformType, 0);
                submitLoadRecord(type, platformType, error, sdkInfo);
                LocationReporter.Companion.getInstance().reportTable(currentLocation, shippingNote, "start",
                        platformType, JsonUtils.toJson(shippingNote), JsonUtils.toJson(errorMap));
            }
        });
    }

    /**
     * Prepares the shipping note and the server's sdk info, then asks LocationTaskManager to stop
     * tracking with the current fix; its result becomes endUploadStatus and is submitted with
     * submitUnloadRecord.
     */
    private void startUnloadDeviceUpload(int type) {
        LoadingManager.getInstance().show(CarOrderDetailThreeActivity.this, "");
        isFetchingData = true;

        WlClydSdkInfor sdkInfor = detail.clydSdkInfo;
        // When the server's sdk info lacks start or stop types, they are filled from the stored
        // upload statuses before the stop call.
        if (sdkInfor != null) {
            if (sdkInfor.getStartType() == null) {
                detail.clydSdkInfo.setStartType(detail.obj.beginUploadStatus);
            }
            if (detail.clydSdkInfo.getStopType() == null) {
                detail.clydSdkInfo.setStopType(detail.obj.endUploadStatus);
            }
        }
        ProjectShippingNoteInfo shippingNote = new ProjectShippingNoteInfo();
        shippingNote.setPlatformType(detail.obj.platformType);
        shippingNote.setShippingNoteNumber(detail.obj.clydh);
        shippingNote.setVehicleNumber(detail.obj.cph);
        shippingNote.setDriverName(detail.obj.sjxm);
        shippingNote.setStartCountrySubdivisionCode(detail.obj.getQydbm());
        shippingNote.setStartLongitude(detail.obj.getFhdjd());
        shippingNote.setStartLatitude(detail.obj.getFhdwd());
        shippingNote.setStartLocationText(detail.obj.getJtfhdz());
        shippingNote.setEndCountrySubdivisionCode(detail.obj.getMddbm());
        shippingNote.setEndLongitude(detail.obj.getMddjd());
        shippingNote.setEndLatitude(detail.obj.getMddwd());
        shippingNote.setEndLocationText(detail.obj.getMddjtdz());
        // The remark depends on distanceKm and currentLocation as measured by locateForUnload, so
        // it is built after the fix.
        shippingNote.setRemark(buildRemark(detail.obj, currentLocation));
        shippingNote.setChiPing(detail.obj.getApplicationIdType() == 1);
        LocationTaskManager.Companion.getInstance().stopWithLocation(currentLocation, detail.clydSdkInfo, detail.obj.platformType,
                detail.obj.clydid, shippingNote, new LocationTaskManager.SdkResultCallback() {
                    @Override
                    public void onSdkResult(int uploadStatus, WlClydSdkInfor sdkInfor) {
                        // The SDK result status is stored as endUploadStatus and submitted with
                        // the sdk info the callback returns.
                        isFetchingData = false;
                        detail.obj.endUploadStatus = uploadStatus;
                        submitUnloadRecord(type, uploadStatus, sdkInfor);
                    }
                });
    }

    /**
     * Posts the load record. The normal path sends quantity, distance, upload status, device,
     * platform type, error and the current position. The audit path sends only quantity, id and a
     * fixed value to LOAD_AUDIT_URL.
     */
    private void submitLoadRecord(int type, int uploadStatus, String error, WlClydSdkInfor sdkInfor) {
        LoadingManager.getInstance().show(CarOrderDetailThreeActivity.this, ResourceUtils.getString(R.string.loading_02));
        String url;
        String params;
        Map<String, Object> params_ = new HashMap<>();
        // The load quantity is read from the screen at send time, not taken from the value checked
        // earlier, so an edit made during the dialogs is what gets sent.
        params_.put("zcsl", tvLoadNum.getText().toString().trim());
        params_.put("clydid", orderId);
        // An audit resubmission sends a flat JSON of the fields, while the normal path wraps them
        // as obj next to sdkInfo.
        if (this.loadAudited) {
            url = ApiUrls.LOAD_AUDIT_URL;
            params_.put("", "4");
            params = JsonUtils.toJson(params_);
        } else {
            url = ApiUrls.LOAD_SUBMIT_URL;
            params_.put("", String.valueOf(distanceKm));
            params_.put("beginUploadStatus", uploadStatus);
            params_.put("beginDevice", "Android");
            params_.put("beginPlatformType", detail.obj.platformType);
            params_.put("error", error);
            // Without a fix the coordinates go as 0, and no district code or adcode type is sent.
            if (currentLocation == null) {
                params_.put("beginLon", 0);
                params_.put("beginLat", 0);
                params_.put("", "");
            } else {
                params_.put("beginLon", currentLocation.getLongitude());
                params_.put("beginLat", currentLocation.getLatitude());
                params_.put("", currentLocation.getAddress());
                params_.put("beginAdcode", currentLocation.getAdCode());
                params_.put("beginAdcodeType", type);
            }
            Map<String, Object> paramsAll = new HashMap<>();
            paramsAll.put("obj", params_);
            paramsAll.put("sdkInfo", sdkInfor);
            params = JsonUtils.toJson(paramsAll);
        }

        // All fields travel as one JSON string under the params key.
        PostRequest requestManager = (PostRequest) HttpRequests.getRefreshedRequest(url).params("params", params);
        requestManager.execute(new AbstractResponseCallback(CarOrderDetailThreeActivity.this) {
            @Override
            public void handleData(String data) {
                // Success clears the track flag preference, sets RESULT_OK for the caller, reloads
                // the detail to rebind the new state and stops the voluntary location manager.
                LoadingManager.getInstance().dismiss();
                PreferenceUtil.put(App.getInstance().context, PrefKeys.trackFlagKey, "");
                setResult(RESULT_OK);
                loadOrderDetail();
                VoluntarilyLocationManager.Companion.getInstance().stop();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Posts the unload record in the same shape as submitLoadRecord, with end fields and
     * UNLOAD_SUBMIT_URL or UNLOAD_AUDIT_URL; unlike the load path it sends no error field.
     */
    private void submitUnloadRecord(int type, int uploadStatus, WlClydSdkInfor sdkInfor) {
        LoadingManager.getInstance().show(CarOrderDetailThreeActivity.this, ResourceUtils.getString(R.string.loading_02));
        String url;
        String params;
        Map<String, Object> params_ = new HashMap<>();
        params_.put("xcsl", tv_unload_num.getText().toString().trim());
        params_.put("clydid", orderId);
        if (unloadAudited) {
            url = ApiUrls.UNLOAD_AUDIT_URL;
            params_.put("", "4");
            params = JsonUtils.toJson(params_);
        } else {
            url = ApiUrls.UNLOAD_SUBMIT_URL;
            params_.put("", String.valueOf(distanceKm));
            params_.put("endUploadStatus", uploadStatus);
            params_.put("endDevice", "Android");
            params_.put("endPlatformType", detail.obj.platformType);
            if (currentLocation == null) {
                params_.put("endLon", 0);
                params_.put("endLat", 0);
                params_.put("", "");
            } else {
                params_.put("endLon", currentLocation.getLongitude());
                params_.put("endLat", currentLocation.getLatitude());
                params_.put("", currentLocation.getAddress());
                params_.put("endAdcode", currentLocation.getAdCode());
                params_.put("endAdcodeType", type);
            }
            Map<String, Object> paramsAll = new HashMap<>();
            paramsAll.put("obj", params_);
            paramsAll.put("sdkInfo", sdkInfor);
            params = JsonUtils.toJson(paramsAll);
        }

        PostRequest requestManager = (PostRequest) HttpRequests.getRefreshedRequest(url).params("params", params);
        requestManager.execute(new AbstractResponseCallback(CarOrderDetailThreeActivity.this) {
            @Override
            public void handleData(String data) {
                LoadingManager.getInstance().dismiss();
                PreferenceUtil.put(App.getInstance().context, PrefKeys.trackFlagKey, "");
                setResult(RESULT_OK);
                loadOrderDetail();
                VoluntarilyLocationManager.Companion.getInstance().stop();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * nextSendTime is the current epoch time in milliseconds plus interval as given, so 60000 puts
     * it one minute ahead, and the failure path passes 0. orderId must parse as a long, and
     * currentLocation must be set.
     */
    private WlClydSdkInfor buildSdkInfo(String sdkMethodName, long interval, int uploadStatus, int sendCount) {
        WlClydSdkInfor sdkInfor = new WlClydSdkInfor();
        sdkInfor.setClydId(Long.valueOf(orderId));
        sdkInfor.setClydh(detail.obj.clydh);
        sdkInfor.setPhoneName(DeviceInfo.getDeviceName());
        sdkInfor.setPhoneType("Android");
        sdkInfor.setPhoneUniqueId(DeviceIdProvider.instance.getDeviceId(this));
        sdkInfor.setNextSendTime(new Date().getTime() + interval);
        sdkInfor.setSdkMethodName(sdkMethodName);
        sdkInfor.setEndAdcode(currentLocation.getAdCode());
        sdkInfor.setEndLat(CoordinateFormatter.format(currentLocation.getLatitude()));
        sdkInfor.setEndLon(CoordinateFormatter.format(currentLocation.getLongitude()));
        sdkInfor.setEndVehicleName(detail.obj.cph);
        sdkInfor.setEndDriverName(detail.obj.sjxm);
        sdkInfor.setEndAddress(currentLocation.getAddress());
        sdkInfor.setEndType(uploadStatus);
        sdkInfor.setSendCount(sendCount);
        return sdkInfor;
    }

    /**
     * type: 0-装车回单；1-卸车回单；2-装车现场；3-卸车现场
     */
    private void requestLoadLocation(final int type) {
        // A location fix is attempted first so the watermark can include the region. Picking goes
        // ahead whether the fix succeeds or fails, and a failure clears currentLocation so no
        // stale region is stamped.
        LocationPermissionHelper.LocationCallback locationCallback = new LocationPermissionHelper.LocationCallback() {

            @Override
            protected String getTipMessage(int scene) {
                // Scene 0 gets a custom explanation of why location is needed for the photo; other
                // scenes use the helper's default text.
                if (scene == 0) {
                    return "示例物流需要打开定位，为保证数据真实有效性，需要将当前位置信息合成到榜单图片中。";
                }
                return super.getTipMessage(scene);
            }

            @Override
            public void onError(int code, String locationType, String error) {
                currentLocation = null;
                pickImage(type);
            }

            @Override
            public void onSuccess(AMapLocation location) {
                currentLocation = location;
                pickImage(type);
            }

        };
        new LocationPermissionHelper().requestLocation(CarOrderDetailThreeActivity.this, locationCallback);
    }

    /**
     * 生成图片水印文字：应用名、用户、运单号、时间、定位地区与设备品牌
     */
    private String buildWatermarkText() {
        // The parts are appended in that order. The user name is skipped when no user is cached,
        // the region when there is no fix, and the brand goes on a second line. orderNumber must
        // be set by a fetch first, or the text contains null.
        StringBuffer strBuff = new StringBuffer();
        UserEntity user = UserCache.getInstance().getUser(null);
        strBuff.append(ResourceUtils.getString(R.string.app_name));
        if (user != null) {
            strBuff.append("");
            strBuff.append(user.getYhm());
        }
        strBuff.append("");
        strBuff.append(orderNumber);
        strBuff.append("");
        // The time is taken when the upload starts, not when the photo was taken.
        strBuff.append(DateFormatter.format("yyyy-MM-dd HH:mm"));
        if (currentLocation != null) {
            strBuff.append("");
            strBuff.append(currentLocation.getProvince() + currentLocation.getCity() + currentLocation.getDistrict());
        }
        strBuff.append("\n").append(DeviceInfo.getBrand());

        return strBuff.toString();
    }

    /**
     * Watermarks the picked image, posts it with table and column names chosen by type, and on
     * success stores the returned URL in the matching slot and refreshes that image.
     */
    final void uploadImage(final int type, Uri imageUri) {
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        // The review state decides the last argument of the watermarking call, so it is computed
        // before the file is prepared.
        boolean canUploadImage = canUploadImage(type);
        File photoFile = ImageUtils.loadWatermarkedPhoto(imageUri, buildWatermarkText(), canUploadImage);
        if (detail == null) {
            return;
        }
        String tableName = "";
        String tableId = detail.obj.clydh;
        // Type 3 keeps the default column name scene_img; types 0 to 2, and any other value,
        // replace the table name, the column name or both.
        String columnName = "scene_img";
        if (type == 0) {
            tableName = "";
            columnName = "";
        } else if (type == 1) {
            columnName = "";
        } else if (type == 2) {
            tableName = "";
        } else if (type != 3) {
            tableName = "";
            columnName = "";
        }

        // Each params call is cast back to PostRequest so that the next one can be chained; the
        // image file goes under img.
        PostRequest postRequest = (PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.UPLOAD_IMAGE_URL)
                .params("tableName", tableName))
                .params("tableId", tableId))
                .params("columnName", columnName))
                .params("img", photoFile);

        postRequest.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String data) {
                LoadingManager.getInstance().dismiss();
                CarOrderDetailImageResponseEntity orderDetailImage = JsonUtils.fromJson(data, CarOrderDetailImageResponseEntity.class);

                // A body without data counts as a failed upload, and nothing changes in the slots
                // or flags.
                if (orderDetailImage == null || orderDetailImage.data == null) {
                    ToastUtil.showText("上传失败，请重新上传");
                    return;
                }
                // Only receipt uploads (types 0 and 1) set the flags that onBottomButtonClick
                // requires; scene photos only update their slot and viewer link.
                if (type == 0) {
                    loadReturnUploaded = true;
                    loadReturnImageUrl = orderDetailImage.data.fileFullPath;
                    GlideUtils.getInstance().loadPathWithError(loadReturnImageUrl, ivLoadReturnImage, R.drawable.jiazaishibai);
                    tvZchdShowImgText.setVisibility(View.VISIBLE);
                    tvZchdShowImgText.setOnClickListener(CarOrderDetailThreeActivity.this);
                } else if (type == 1) {
                    unloadReturnUploaded = true;
                    unloadReturnImageUrl = orderDetailImage.data.fileFullPath;
                    GlideUtils.getInstance().loadPathWithError(unloadReturnImageUrl, ivUnloadReturnImage, R.drawable.jiazaishibai);
                    tvXchdShowImgText.setVisibility(View.VISIBLE);
                    tvXchdShowImgText.setOnClickListener(CarOrderDetailThreeActivity.this);

                } else if (type == 2) {
                    loadSceneImageUrl = orderDetailImage.data.fileFullPath;
                    GlideUtils.getInstance().loadPathWithError(loadSceneImageUrl, ivLoadCjImage, R.drawable.jiazaishibai);
                    tvZccjShowImgText.setVisibility(View.VISIBLE);
                    tvZccjShowImgText.setOnClickListener(CarOrderDetailThreeActivity.this);
                } else if (type == 3) {
                    unloadSceneImageUrl = orderDetailImage.data.fileFullPath;
                    GlideUtils.getInstance().loadPathWithError(unloadSceneImageUrl, ivUnloadCjImage, R.drawable.jiazaishibai);
                    tvXccjShowImgText.setVisibility(View.VISIBLE);
                    tvXccjShowImgText.setOnClickListener(CarOrderDetailThreeActivity.this);
                }
                showUploadResult(type);
            }
        });
    }


    /**
     * Returns false only when the latest record on the matching side has shbz 2: types 0 and 2
     * read zchds, types 1 and 3 read xchds. No detail, a null or empty list, or any other type
     * gives true.
     */
    private boolean canUploadImage(int type) {
        if (this.detail != null) {
            if (type == 0 || type == 2) {
                List<ReturnBean> zchds = this.detail.zchds;
                if (zchds != null && zchds.size() > 0) {
                    ReturnBean bean = zchds.get(zchds.size() - 1);
                    return !TextUtils.equals(bean.shbz, "2");
                }
            } else if (type == 1 || type == 3) {
                List<ReturnBean> xchds = this.detail.xchds;
                if (xchds != null && xchds.size() > 0) {
                    ReturnBean bean = xchds.get(xchds.size() - 1);
                    return !TextUtils.equals(bean.shbz, "2");
                }
            }
        }
        return true;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both result checks use request code 333. Result 333333 shows the returned showText if it
        // is present, and 666666 reloads the screen through finishAndRefresh.
        if (requestCode == 333 && resultCode == 333333) {
            if (data != null) {
                String showText = data.getStringExtra("showText");
                if (!TextUtils.isEmpty(showText)) {
                    ToastUtil.showText(showText);
                }
            }
        }

        if (requestCode == 333 && resultCode == 666666) {
            finishAndRefresh();
        }
    }

    private void finishAndRefresh() {
        // Does not close the screen: it sets RESULT_OK for the caller, reloads the detail and
        // stops the voluntary location manager.
        setResult(RESULT_OK);
        loadOrderDetail();
        VoluntarilyLocationManager.Companion.getInstance().stop();
    }


    /**
     * Click handler for the views bound by ButterKnife. Most cases dereference detail without a
     * check, so they assume a completed fetch.
     */
    @OnClick({R.id.iv_title_back, R.id.ll_unload_return, R.id.ll_to_order_detail, R.id.ll_load_stat_time, R.id.ll_load_end_time, R.id.ll_unload_end, R.id.ll_unload_start, R.id.btn_bottom, R.id.btn_bottom_navi, R.id.iv_send_navi, R.id.iv_get_navi, R.id.iv_send_call, R.id.iv_get_call, R.id.tv_zcsl_update, R.id.tv_xcsl_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bottom:
                onBottomButtonClick();
                break;
            case R.id.ll_to_order_detail://查看详情
                Intent intent = new Intent(CarOrderDetailThreeActivity.this, DetailInfoActivity.class);
                intent.putExtra("id", orderId);
                intent.putExtra("ysddid", detail.obj.ysddid);
                intent.putExtra("isShowPrice", DictUtils.isSame(detail.obj.cys, detail.obj.sj));
                startActivity(intent);
                break;
            case R.id.iv_send_call:
                // A call is offered only when the shown phone text is non-empty after trimming.
                if (!TextUtils.isEmpty(tvSendPhone.getText().toString().trim())) {
                    callPhone(tvSendPhone.getText().toString().trim());
                }
                break;
            case R.id.iv_get_call:
                if (!TextUtils.isEmpty(tvGetPhone.getText().toString().trim())) {
                    callPhone(tvGetPhone.getText().toString().trim());
                }
                break;
            case R.id.iv_send_navi:
                if (detail == null) return;

                // A zero longitude or latitude counts as missing, and a toast is shown instead of
                // offering navigation.
                if (detail.obj.getFhdjd() == 0 || detail.obj.getFhdwd() == 0) {
                    ToastUtil.showText("无可用经纬度信息！");
                } else {
                    new AlertDialog.Builder(CarOrderDetailThreeActivity.this)
                            .setMessage("是否开启装车地导航？")
                            .setPositiveButton("", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    arg0.dismiss();
                                    // Longitude is passed first, matching the parameter order of
                                    // navigateToAmap.
                                    navigateToAmap(String.valueOf(detail.obj.fhdjd),
                                            String.valueOf(detail.obj.fhdwd));

                                }
                            }).setNegativeButton("", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    arg0.dismiss();
                                }
                            }).show();
                }
                break;
            case R.id.iv_get_navi:
                if (detail == null) return;
                if (detail.obj.mddjd == 0 || detail.obj.mddwd == 0) {
                    ToastUtil.showText("无可用经纬度信息！");
                } else {
                    new AlertDialog.Builder(CarOrderDetailThreeActivity.this)
                            .setMessage("是否开启卸车地导航？")
                            .setPositiveButton("", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    arg0.dismiss();
                                    navigateToAmap(String.valueOf(detail.obj.mddjd),
                                            String.valueOf(detail.obj.mddwd));
                                }
                            }).setNegativeButton("", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    arg0.dismiss();
                                }
                            }).show();
                }
                break;

            case R.id.iv_title_back:
                this.finish();
                break;
            case R.id.ll_load_stat_time:
                // The date pickers open only in state 5 for the load times and state 7 for the
                // unload times.
                if (TextUtils.equals("5", detail.obj.flag)) {
                    showDatePicker(0);
                }
                break;
            case R.id.ll_load_end_time:
                if (TextUtils.equals("5", detail.obj.flag)) {
                    showDatePicker(1);
                }
                break;
            case R.id.ll_unload_start:
                if (TextUtils.equals("7", detail.obj.flag)) {
                    showDatePicker(2);
                }
                break;
            case R.id.ll_unload_end:
                if (TextUtils.equals("7", detail.obj.flag)) {
                    showDatePicker(3);
                }
                break;
            case R.id.tv_zcsl_update:
                // The dialog starts from the last load record's quantity; this link only shows
                // under status 2, where that record exists.
                showQuantityEditDialog(orderId, 1, detail.zchds.get(detail.zchds.size() - 1).zcsl, detail.obj.dddsllxmc);
                break;
            case R.id.tv_xcsl_update:
                // The dialog starts from the last unload record's quantity, and type 2 routes the
                // result to the unload field.
                showQuantityEditDialog(orderId, 2, detail.xchds.get(detail.xchds.size() - 1).xcsl, detail.obj.dddsllxmc);
                break;
            default:
                break;
        }
    }


    /**
     * 显示日期选择器
     *
     * @param type 日期类型标识
     */
    private void showDatePicker(final int type) {
        // The selectable range runs from now to one year later, and the picker shows year, month,
        // day, hour and minute without seconds.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 1);
        //时间选择器
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(startDate, endDate)
                .build()
                .show();
    }


    /**
     * 跳转高德APP
     */
    public void navigateToAmap(String beginLongitude, String beginLatitude) {
        // Opens AMap navigation to the given point: through the installed app's navi scheme when
        // its package is found, otherwise through a web route opened with ACTION_VIEW, using the
        // saved longitude and latitude preferences as the origin.
        if (isAppInstalled("com.autonavi.minimap")) { // 判断手机是否安装高德地图APP
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);

            Uri uri = Uri.parse("androidamap://navi?sourceApplication=amap&lat="
                    + beginLatitude
                    + "&lon="
                    + beginLongitude
                    + "&dev=1&style=2");
            intent.setData(uri);
            startActivity(intent);
        } else {
            ToastHelper.showShortText("您的手机未安装高德地图，请安装后使用此功能");
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://uri.amap.com/navigation?from="
                    + PreferenceUtil.get(this, PrefKeys.longitudeKey, "").toString()  //起点
                    + "," + PreferenceUtil.get(this, PrefKeys.latitudeKey, "").toString() + ""
                    + beginLongitude   //终点
                    + "," + beginLatitude
                    + "&mode=car&src=nyx_super"));
            startActivity(intent);
        }
    }

    /**
     * 传入包名，判断APP是否安装
     */
    private boolean isAppInstalled(String packagename) {
        // Detects installation by checking whether the package's data directory exists on disk.
        File file = new File("/data/data/" + packagename);
        return file.exists();
    }

    @Override
    public void onClick(View view) {
        // Returns early on a rapid repeat tap, as judged by the base class's isFastClick.
        if (isFastClick()) return;
        switch (view.getId()) {
            // Each upload link goes through requestLoadLocation with its type (2 load scene, 0
            // load receipt, 3 unload scene, 1 unload receipt), so a location fix is tried before
            // picking.
            case R.id.tv_zccj_text://装车场景
                requestLoadLocation(2);
                break;
            case R.id.tv_zchd_text://装车回单
                requestLoadLocation(0);
                break;
            // An image tap opens the viewer when a URL is known and otherwise starts a new pick;
            // the matching text link shows a toast instead of picking.
            case R.id.ivLoadCjImage:
            case R.id.tv_zccj_show_img_text:
                if (!TextUtils.isEmpty(loadSceneImageUrl)) {
                    Intent intent = new Intent(this, MyImageActivity.class);
                    intent.putExtra("url", loadSceneImageUrl);
                    startActivity(intent);
                } else {
                    if (view.getId() == R.id.ivLoadCjImage) {
                        requestLoadLocation(2);
                    } else {
                        ToastUtil.showText("未获取到图片");
                    }
                }
                break;
            case R.id.iv_load_return_image://回单
            case R.id.tv_zchd_show_img_text:
                if (!TextUtils.isEmpty(loadReturnImageUrl)) {
                    Intent intent = new Intent(this, MyImageActivity.class);
                    intent.putExtra("url", loadReturnImageUrl);
                    startActivity(intent);
                } else {
                    if (view.getId() == R.id.iv_load_return_image) {
                        requestLoadLocation(0);
                    } else {
                        ToastUtil.showText("未获取到图片");
                    }
                }
                break;
            case R.id.ivUnloadCjImage:
            case R.id.tv_xccj_show_img_text:
                if (!TextUtils.isEmpty(unloadSceneImageUrl)) {
                    Intent intent = new Intent(this, MyImageActivity.class);
                    intent.putExtra("url", unloadSceneImageUrl);
                    startActivity(intent);
                } else {
                    if (view.getId() == R.id.ivUnloadCjImage) {
                        requestLoadLocation(3);
                    } else {
                        ToastUtil.showText("未获取到图片");
                    }
                }
                break;
            case R.id.iv_unload_return_image:
            case R.id.tv_xchd_show_img_text:
                if (!TextUtils.isEmpty(unloadReturnImageUrl)) {
                    Intent intent = new Intent(this, MyImageActivity.class);
                    intent.putExtra("url", unloadReturnImageUrl);
                    startActivity(intent);
                } else {
                    if (view.getId() == R.id.iv_unload_return_image) {
                        requestLoadLocation(1);
                    } else {
                        ToastUtil.showText("未获取到图片");
                    }
                }
                break;
            case R.id.tv_xccj_text://卸车现场
                requestLoadLocation(3);
                break;
            case R.id.tv_xchd_text://回单
                requestLoadLocation(1);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the quantity edit dialog and, when it reports an update, writes the new value into the
     * load field for type 1 or the unload field for any other type. The dialog cannot be cancelled
     * with back.
     */
    private void showQuantityEditDialog(String orderId, int type, String num, String unitName) {
        CarNumUpdateDialog editDialog = new CarNumUpdateDialog(this);
        editDialog.setupView(this, orderId, type, num, unitName);
        editDialog.setNumListener(new CarNumUpdateDialog.NumUpdateListener() {
            @Override
            public void onNumUpdated(Dialog dialog, int type1, String data) {
                dialog.dismiss();
                if (type1 == 1) {
                    tvLoadNum.setText(data);
                } else {
                    tv_unload_num.setText(data);
                }
            }
        });
        editDialog.setCancelable(false);
        editDialog.show();
    }

    /**
     * 运单上报进行中时，检查装车完成后是否已满足最小时间间隔
     */
    private boolean isWithinTimeLimit() {
        // With no shipping note running there is no interval rule. Otherwise the last load
        // record's zcjssj must be at least 1,200,000 ms in the past: 15 minutes after it gives
        // 900,000 and false, 25 minutes gives true. With no load record the result is false.
        if (!ShippingNoteManager.Companion.isRunning()) {
            return true;
        }
        if (detail != null
                && detail.zchds != null && detail.zchds.size() > 0) {
            ReturnBean bean = detail.zchds.get(detail.zchds.size() - 1);
            if (bean != null) {
                long now = new Date().getTime();
                return (now - bean.zcjssj) >= MIN_INTERVAL_MINUTES * 60 * 1000;
            }
        }
        return false;
    }

    /**
     * endVagueAddr 1 marks a vague destination, which shows region text instead of the address and
     * skips the distance measurement; beginVagueAddr below does the same for the start.
     */
    private boolean isEndVague() {
        return detail.obj.endVagueAddr == 1;
    }

    private boolean isBeginVague() {
        return detail.obj.beginVagueAddr == 1;
    }

    /**
     * 拨打电话
     */
    private void callPhone(final String phoneNumber) {

        // Without CALL_PHONE, it requests the permission when a rationale is due or when
        // canAskCallPermission still allows one silent request. Otherwise it shows the settings
        // dialog. The call itself happens only on a later tap, after the permission has been
        // granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                if (canAskCallPermission) {
                    canAskCallPermission = false;
                } else {
                    showSettingsDialog("需要获取“拨打电话”权限,否则应用无法正常使用,请前往 应用信息-->权限 页面设置该应用权限为允许");
                    return;
                }
            }

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_REQUEST_CODE);
        } else {
            // With the permission held, a confirmation with the number is shown first. The
            // permission is checked again on confirm, and requested once more if it is no longer
            // granted.
            new AlertDialog.Builder(CarOrderDetailThreeActivity.this).setMessage("是否要拨打电话 " + phoneNumber).setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.dismiss();
                }
            }).setPositiveButton(
                    "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            arg0.dismiss();
                            if (ContextCompat.checkSelfPermission(CarOrderDetailThreeActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                // 权限还没有授予，需要在这里写申请权限的代码
                                ActivityCompat.requestPermissions(CarOrderDetailThreeActivity.this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_REQUEST_CODE);
                            } else {// 拨打电话
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("" + phoneNumber));
                                startActivity(intent);
                            }
                        }

                    }
            ).show();

        }
    }

    /**
     * The positive button opens this app's settings page and closes this screen. There is no
     * negative button, and the dialog can still be cancelled with back.
     */
    public void showSettingsDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage(msg);
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = buildAppSettingsIntent();
                startActivity(intent);
                finish();
                dialog.dismiss();
            }
        });
        builder.create().show();

    }

}
