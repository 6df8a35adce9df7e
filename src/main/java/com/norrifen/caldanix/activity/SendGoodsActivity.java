/*
 * A deprecated form screen for composing and publishing a shipment. The user picks load and unload
 * regions from a three-level province, city and district picker, which is fed by a one-time
 * background parse of an asset JSON. The user then refines each end to a map point in other
 * screens, fills in goods, price, vehicle and contact fields, and chooses options from server
 * dictionary dialogs. Child screens report back through onActivityResult, which updates both the
 * visible views and the code fields that submitGoods packs into one JSON "params" map. Order and
 * goods ids are fetched at start and again after a template save or a returned publish flow, and
 * picture uploads are keyed by goodsId. The freight total is recomputed on the server each time
 * one of the four watched numeric fields changes, provided all of them are filled.
 */
package com.norrifen.caldanix.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.glide.GlideUtils;
import app.http.HttpRequests;
import app.base.core.json.JsonUtils;
import app.util.ActivityUtil;
import app.ui.AssetJsonReader;
import app.util.file.FileUtils;
import app.ui.contact.ToastHelper;
import app.util.toolkit.LogUtil;
import app.util.toolkit.ToastUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import picker.PickerView;
import app.listener.StateListener;
import app.model.PickerState;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.ralmevan.basics.entity.CommenResponse;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.pdf.ShipperPublishShowPdfActivity;
import com.norrifen.caldanix.adapter.SendGodosDialogAdapter;
import com.norrifen.caldanix.adapter.SendGodosMutiDialogAdapter;
import com.norrifen.caldanix.bean.CalculateBean;
import com.norrifen.caldanix.bean.GoodsBean;
import com.norrifen.caldanix.bean.GoodsTypeBean;
import com.norrifen.caldanix.bean.JsonBean;
import com.norrifen.caldanix.bean.QueryIdBean;
import com.norrifen.caldanix.bean.SendGoodsDropBean;
import com.norrifen.caldanix.bean.goods.GoodsResponceEntity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.lzy.okgo.model.HttpParams;

/**
 * Implements three callbacks. The district-search listener receives results started by
 * searchDistrict, the TextWatcher recomputes freight as the numeric fields are edited, and the
 * refresh delegate pages the carrier multi-choose dialog.
 */
@Deprecated
public class SendGoodsActivity extends APPBaseActivity implements DistrictSearch.OnDistrictSearchListener, TextWatcher, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.ll_start_address)
    LinearLayout llStartAddress;
    @BindView(R.id.tv_start_address)
    TextView tv_start_address;
    @BindView(R.id.ll_end_address)
    LinearLayout llEndAddress;
    @BindView(R.id.tv_end_address)
    TextView tv_end_address;
    /**
     * Tapping this row opens MapPointActivity for the load point, but only after a load region has
     * been chosen.
     */
    @BindView(R.id.rl_start_loaction)
    LinearLayout rlStartLoaction;
    @BindView(R.id.et_start_location)
    TextView et_start_location;
    @BindView(R.id.rl_end_loaction)
    LinearLayout rlEndLoaction;
    @BindView(R.id.et_end_location)
    TextView et_end_location;
    @BindView(R.id.ll_route)
    LinearLayout ll_route;
    /**
     * Filled by calculateMileage or from a template, and also editable by hand. It is one of the
     * four fields whose edits trigger calculateFreight.
     */
    @BindView(R.id.et_trandprot_miles)
    EditText et_trandprot_miles;
    @BindView(R.id.ll_goods_type)
    LinearLayout llGoodsType;
    @BindView(R.id.tv_goods_type)
    TextView tv_goods_type;
    @BindView(R.id.et_goods_name)
    EditText et_goods_name;
    @BindView(R.id.et_goods_pch)
    EditText et_goods_pch;
    @BindView(R.id.ll_send_goods_totalnum)
    LinearLayout llSendGoodsTotalnum;
    @BindView(R.id.tv_send_goods_totalnum)
    TextView tv_send_goods_totalnum;
    @BindView(R.id.et_send_goods_total_nums)
    EditText et_send_goods_total_nums;
    @BindView(R.id.ll_goods_unit)
    LinearLayout llGoodsUnit;
    @BindView(R.id.tv_goods_unit)
    TextView tv_goods_unit;
    @BindView(R.id.et_goods_unit_price)
    EditText et_goods_unit_price;
    @BindView(R.id.ll_transport_unit)
    LinearLayout llTransportUnit;
    @BindView(R.id.tv_transport_unit)
    TextView tv_transport_unit;
    @BindView(R.id.et_transport_unit_price)
    EditText et_transport_unit_price;
    /**
     * Kept in step with badGoodsChecked both by its own change listener and by the ll_cal_badgoods
     * row toggle.
     */
    @BindView(R.id.iv_bad_goods)
    Switch iv_bad_goods;
    @BindView(R.id.ll_cal_badgoods)
    LinearLayout llCalBadgoods;
    @BindView(R.id.ll_bad_goods_show)
    LinearLayout ll_bad_goods_show;
    @BindView(R.id.ll_bad_goods)
    LinearLayout llBadGoods;
    @BindView(R.id.et_bad_goods)
    EditText et_bad_goods;
    @BindView(R.id.tv_bad_goods)
    TextView tv_bad_goods;
    @BindView(R.id.ll_send_type)
    LinearLayout llSendType;
    @BindView(R.id.tv_send_type)
    TextView tv_send_type;
    @BindView(R.id.ll_choose_company)
    LinearLayout ll_choose_company;
    /**
     * Shows the chosen carrier names for the "竞价" mode. The matching ids are kept separately in
     * chosenIds.
     */
    @BindView(R.id.tv_choose_company)
    TextView tv_choose_company;
    @BindView(R.id.ll_get_end_time)
    LinearLayout ll_get_end_time;
    /**
     * Displays the deadline picked through showDatePicker with any argument other than 0 or 1. The
     * value that is sent lives in quoteDeadline.
     */
    @BindView(R.id.tv_get_end_time)
    TextView tv_get_end_time;
    @BindView(R.id.ll_account_type)
    LinearLayout llAccountType;
    @BindView(R.id.tv_account_type)
    TextView tv_account_type;
    @BindView(R.id.ll_payment_type)
    LinearLayout llPaymentType;
    @BindView(R.id.tv_payment_type)
    TextView tv_payment_type;
    @BindView(R.id.et_pay_days)
    EditText et_pay_days;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.ll_cars_type)
    LinearLayout llCarsType;
    @BindView(R.id.tv_cars_type)
    TextView tv_cars_type;
    @BindView(R.id.ll_cars_width)
    LinearLayout llCarsWidth;
    @BindView(R.id.tv_cars_width)
    TextView tv_cars_width;
    @BindView(R.id.et_cars_nums)
    EditText et_cars_nums;
    @BindView(R.id.tv_get_goods)
    TextView tvGetGoods;
    @BindView(R.id.ll_get_goods_time)
    LinearLayout llGetGoodsTime;
    @BindView(R.id.tv_get_goods_time)
    TextView tvGetGoodsTime;
    @BindView(R.id.et_get_goods_name)
    EditText etGetGoodsName;
    @BindView(R.id.et_get_goods_phone)
    EditText etGetGoodsPhone;
    @BindView(R.id.tv_always_address)
    TextView tvAlwaysAddress;
    @BindView(R.id.ll_get_goods_info)
    LinearLayout llGetGoodsInfo;
    @BindView(R.id.ll_get_goods)
    LinearLayout llGetGoods;
    @BindView(R.id.tv_send_goods)
    TextView tvSendGoods;
    @BindView(R.id.ll_send_goods_time)
    LinearLayout llSendGoodsTime;
    @BindView(R.id.tv_send_goods_time)
    TextView tvSendGoodsTime;
    @BindView(R.id.et_send_goods_name)
    EditText etSendGoodsName;
    @BindView(R.id.et_send_goods_phone)
    EditText etSendGoodsPhone;
    @BindView(R.id.iv_send_person_info)
    ImageView iv_send_person_info;
    @BindView(R.id.iv_get_person_info)
    ImageView iv_get_person_info;
    @BindView(R.id.tv_always_address1)
    TextView tvAlwaysAddress1;
    @BindView(R.id.ll_send_goods_info)
    LinearLayout llSendGoodsInfo;
    @BindView(R.id.ll_send_goods)
    LinearLayout llSendGoods;
    @BindView(R.id.iv_get_goods)
    ImageView ivGetGoods;
    @BindView(R.id.iv_send_goods)
    ImageView ivSendGoods;
    @BindView(R.id.btn_send_goods)
    Button btnSendGoods;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.rl_upload_image1)
    RelativeLayout rlUploadImage1;
    @BindView(R.id.rl_upload_image2)
    RelativeLayout rlUploadImage2;
    @BindView(R.id.rl_upload_image3)
    RelativeLayout rlUploadImage3;
    @BindView(R.id.iv_upload_image1)
    ImageView ivUploadImage1;
    @BindView(R.id.iv_upload_image2)
    ImageView ivUploadImage2;
    @BindView(R.id.iv_upload_image3)
    ImageView ivUploadImage3;
    @BindView(R.id.iv_upload_image1_delete)
    ImageView ivUploadImage1Delete;
    @BindView(R.id.iv_upload_image2_delete)
    ImageView ivUploadImage2Delete;
    @BindView(R.id.iv_upload_image3_delete)
    ImageView ivUploadImage3Delete;
    @BindView(R.id.tv_upload_image1)
    TextView tvUploadImage1;
    @BindView(R.id.tv_upload_image2)
    TextView tvUploadImage2;
    @BindView(R.id.tv_upload_image3)
    TextView tvUploadImage3;
    @BindView(R.id.tv_save_temp)
    TextView tvSaveTemp;

    /**
     * Sent as "Y" or "N" under the sfjssh key. The loss type and amount fields are only shown
     * while it is true.
     */
    boolean badGoodsChecked = false;
    /**
     * Expanded state of the load-info and unload-info sections. Each click on the section header
     * flips it. Both start collapsed.
     */
    boolean sendInfoExpanded = false;
    boolean getInfoExpanded = false;
    /**
     * Request codes for startActivityForResult. START_PICK_CODE and END_PICK_CODE also select
     * which end showCityPicker fills, and they are the request codes for MapPointActivity results.
     */
    private static final int START_PICK_CODE = 0;
    private static final int END_PICK_CODE = 1;
    private static final int TEMP_LIST_CODE = 2;
    private static final int START_ADDRESS_CODE = 3;
    private static final int END_ADDRESS_CODE = 4;
    private static final int SEND_PERSON_CODE = 5;
    private static final int GET_PERSON_CODE = 6;
    private static final int CAMERA_CODE = 11;
    public static final int GALLERY_CODE = 12;
    public static final int COMPANY_CODE = 21;
    /**
     * Request code passed with the camera permission request. onRequestPermissionsResult compares
     * against it.
     */
    public static int permissionRequestCode = 2;

    /**
     * Image slot (1 to 3) that the next camera or gallery result fills. It is also the suffix of
     * the uploaded column name, so slot 2 uploads under "goodsPic2".
     */
    private int photoIndex;

    /**
     * Preset codes let the publish checks for these fields pass even if the user never opens their
     * dialogs. Dialog picks and template restores overwrite them.
     */
    private String sendModeCode = "1";
    /**
     * Values produced by ActivityUtil.formatValue in showDatePicker. Publishing is refused while
     * either one is empty.
     */
    private String sendTime;
    private String getTime;
    private String totalNumTypeCode = "2";
    private String transportUnitCode = "1";
    private String goodsPriceTypeCode = "1";
    private String badGoodsTypeCode = "1";
    private String carTypeCode;
    private String carWidthCode;
    private String goodsTypeCode;
    /**
     * Switches submitGoods between two behaviours. An empty value publishes and opens the contract
     * preview, while a non-empty value saves a template under that name and is then cleared again.
     */
    private String tempNameValue="";
    /**
     * Region strings such as "P/C/D" built by the city picker or the address book, or the "area"
     * extra returned by MapPointActivity. They are sent as qyd and mdd.
     */
    String startAddress;
    String endAddress;
    private String paymentTypeCode;
    private String accountTypeCode;
    /**
     * Filled by fetchOrderIds and sent as id and goodsid. goodsId is also the tableId of every
     * picture upload.
     */
    private String orderId;
    private String goodsId;
    /**
     * Coordinates kept as strings. They are cleared to "" whenever that end's region is picked
     * again, and calculateMileage sends them as "longitude,latitude" pairs.
     */
    private String startLatitude;
    private String startLongitude;
    private String endLatitude;
    private String endLongitude;
    private String startLocationDetail;
    private String endLocationDetail;
    /**
     * Set asynchronously by calculateFreight and sent as fyze. It stays null until a freight
     * response has arrived.
     */
    private String totalFee;
    /**
     * Required before publishing in the "竞价" and "抢单" modes, and sent as qdjzsj only in those
     * modes.
     */
    private String quoteDeadline;
    /**
     * Names of the last picked district and city for each end. onDistrictSearched matches search
     * results against them to choose startDistrictItem and endDistrictItem.
     */
    String startDistrictName,endDistrictName,startCityName,endCityName;
    private BGARefreshLayout refreshLayout;
    /**
     * Rows backing the carrier multi-choose dialog. Row 0 is a synthetic "全部" entry with id "all".
     * Later pages are appended, and the list is replaced with an empty one whenever the dialog
     * closes.
     */
    List<SendGoodsDropBean.Objs> chooseObjs = new ArrayList<>();
    /**
     * Names and ids of the checked carriers joined by ";", for example "A;B" with "id1;id2".
     * chosenIds is also set directly from ChooseCarierActivity's "code" extra.
     */
    String chosenNames = "";
    String chosenIds = "";
    /**
     * For camera results this is the file the camera writes to. For gallery results it is the file
     * resolved from the picked URI. uploadGoodsPic replaces it with a compressed copy before
     * sending.
     */
    private File photoFile;
    private RecyclerView dialogRecyclerView;
    private View dialogView;
    private SendGodosMutiDialogAdapter multiChooseAdapter;

    /**
     * Despite the names, these hold the last city-picker selection for either end. showCityPicker
     * copies them into the start or end fields as needed.
     */
    String startProvince;
    String startCity;
    String startDistrict;
    PopupWindow photoPopupWindow;
    /**
     * Tracks the camera permission flow. The first refusal without a rationale still makes a
     * request and flips this to false. After that, a refusal without a rationale shows the
     * settings dialog instead of asking again.
     */
    private boolean permissionRationaleShown = true;
    AlertDialog alertDialog;

    private static final String TAG = "SendGoodsActivity";

    /**
     * Values 1 to 3 equal the literal message codes handled by the handler below: 1 starts the
     * parse, 2 marks it done, and 3 reports a failure. parseJsonBeans sends 3.
     */
    private static final int ROUTE_CODE = 1;
    private static final int PERMISSION_CODE = 2;
    private static final int PARSE_FAILED_CODE = 3;
    /**
     * Created once on message 1. The null check keeps a repeated message from starting a second
     * parse.
     */
    private Thread parseThread;
    /**
     * Four-level goods-type tree for PickerView, keyed by display name. Each map sends a parent
     * name to the array of its children's names, and buildGoodsTypeMaps fills all of them.
     */
    protected String[] goodsTypeNames;
    protected Map<String, String[]> goodsTypeMap = new HashMap<>();
    protected Map<String, String[]> subGoodsTypeMap = new HashMap<>();
    protected Map<String, String[]> subSubGoodsTypeMap = new HashMap<>();
    /**
     * Maps a display name to its code across all four levels. A name that appears at two levels
     * keeps the code of the last put, because later entries overwrite earlier ones.
     */
    private Map<String, String> goodsTypeCodeMap = new HashMap<>();
    /**
     * Parallel lists indexed as province, city and area. A picker selection (i, j, k) reads
     * provinceList[i], cityNameLists[i][j] and areaNameLists[i][j][k].
     */
    private ArrayList<JsonBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNameLists = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaNameLists = new ArrayList<>();
    /**
     * Set only on the main thread when message 2 arrives. The two region rows refuse to open the
     * picker until it is true.
     */
    private boolean parseDone = false;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (parseThread == null) {
                        parseThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs off the main thread and reports back with message 2, and
                                // with message 3 if the JSON fails to parse.
                                parseProvinces();
                            }
                        });
                        parseThread.start();
                    }
                    break;
                case 2:
                    parseDone = true;
                    break;
                case 3:
                    ToastHelper.showLongText("省市区数据解析失败");
                    break;
            }
        }
    };

    /**
     * Requests a fresh id pair from QUERY_ID and stores data.obj.id and data.obj.goodsid. It runs
     * at start, after a successful template save, and when the request-333 flow returns without
     * its success result.
     */
    private void fetchOrderIds() {
        showLoading();
        HttpRequests.getAuthRequest(ApiUrls.QUERY_ID)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String json) {
                        dismissLoading();
                        CommenResponse<QueryIdBean> savePerson = new Gson().fromJson(json, new TypeToken<CommenResponse<QueryIdBean>>() {
                        }.getType());
                        // When the response has no obj, the ids from any earlier fetch are kept.
                        if (savePerson.data.obj != null) {
                            orderId = savePerson.data.obj.id;
                            goodsId = savePerson.data.obj.goodsid;
                        }
                    }
                });
    }

    /**
     * Passed as the "mapinfo" extra when MapPointActivity is opened. Each one is null until a
     * district search for that end has matched.
     */
    DistrictItem startDistrictItem, endDistrictItem;

    /**
     * Starts an asynchronous AMap district search for the keyword, and the result arrives in
     * onDistrictSearched. An AMapException thrown while setting up the search is only printed.
     */
    private void searchDistrict(String cityName) {
        try {
            DistrictSearch districtSearch = new DistrictSearch(this);
            districtSearch.setOnDistrictSearchListener(this);
            DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
            districtSearchQuery.setKeywords(cityName);
            districtSearch.setQuery(districtSearchQuery);
            districtSearch.searchDistrictAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        if (districtResult != null) {
            // Any error code other than success only shows a toast, and neither DistrictItem
            // changes.
            if (districtResult.getAMapException()
                    .getErrorCode() == AMapException.CODE_AMAP_SUCCESS) {
                final ArrayList<DistrictItem> districtList = districtResult
                        .getDistrict();
                for (int i = 0; i < districtList.size(); i++) {
                    DistrictItem item = districtList.get(i);
                    List<DistrictItem> districtList1 = item
                            .getSubDistrict();
                    for (int j = 0; j < districtList1.size(); j++) {
                        if (TextUtils.equals(startDistrict, districtList1.get(j).getName())) {
                            if (TextUtils.equals(startDistrictName, districtList1.get(j).getName()))
                                startDistrictItem = districtList1.get(j);
                            if (TextUtils.equals(endDistrictName, districtList1.get(j).getName()))
                                endDistrictItem = districtList1.get(j);
                            // Returns after the first sub-district match, so later top-level items
                            // are not examined.
                            return;
                        }
                    }
                    // Fallback at city level, reached only when no sub-district of this item
                    // matched the picked district.
                    if (TextUtils.equals(startCityName, item.getName())) {
                        startDistrictItem = item;
                    }
                    if (TextUtils.equals(endCityName, item.getName())) {
                        endDistrictItem = item;
                    }
                }
            } else {
                ToastHelper.showLongText("查询行政区失败！");
            }
        }
    }

    /**
     * Single-choice dialog over the goods-type list. The current field text is passed to the
     * adapter so it can mark the selected row, and a click stores the name and code and closes the
     * dialog.
     */
    private void showGoodsTypeDialog(final List<SendGoodsDropBean.Objs> objs) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.dialog_sendgoods_rv, null);
        RecyclerView recyclerView = dialogView.findViewById(R.id.rv_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        String type = tv_goods_type.getText().toString().trim();
        BaseQuickAdapter<SendGoodsDropBean.Objs, BaseViewHolder> adapter
                = new SendGodosDialogAdapter(objs, type);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tv_goods_type.setText(objs.get(position).name);
                goodsTypeCode = objs.get(position).code;
                // alertDialog is shared with showDropDialog. It is cleared after dismissing so a
                // stale reference is not dismissed again.
                if (alertDialog != null) {
                    alertDialog.dismiss();
                    alertDialog = null;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        builder.setView(dialogView);
        alertDialog = builder.show();
    }

    /**
     * Generic dictionary dialog. type is the dictionary code that was requested, and it chooses
     * both which field's text marks the current row and which text and code fields a click
     * updates. A type not listed leaves temp as "", and clicks then only close the dialog.
     */
    private void showDropDialog(final List<SendGoodsDropBean.Objs> objs, final String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.dialog_sendgoods_rv, null);
        RecyclerView recyclerView = dialogView.findViewById(R.id.rv_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        String temp = "";
        switch (type){
            case "UEP.YSDJLX":
                temp=tv_transport_unit.getText().toString().trim();
                break;
            case "UEP.HZDJLX":
                temp=tv_goods_unit.getText().toString().trim();
                break;
            case "UEP.FHZLLX":
                temp=tv_send_goods_totalnum.getText().toString().trim();
                break;
            case "JCXI.CLLX":
                temp=tv_cars_type.getText().toString().trim();
                break;
            case "JCXL.CZZC":
                temp=tv_cars_width.getText().toString().trim();
                break;
            case "UEP.HLSHLX":
                temp=tv_bad_goods.getText().toString().trim();
                break;
            case "UEP.FBMS":
                temp=tv_send_type.getText().toString().trim();
                break;
            case "JCXL.YFJS":
                temp=tv_account_type.getText().toString().trim();
                break;
            case "JCXL.FKFS":
                temp=tv_payment_type.getText().toString().trim();
                break;
        }
        BaseQuickAdapter<SendGoodsDropBean.Objs, BaseViewHolder> adapter
                = new SendGodosDialogAdapter(objs, temp);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (type) {
                    case "UEP.YSDJLX":
                        tv_transport_unit.setText(objs.get(position).name);
                        transportUnitCode = objs.get(position).code;
                        // Freight is recomputed here because the transport unit code is sent as gb
                        // in that request.
                        calculateFreight();
                        break;
                    case "UEP.HZDJLX":
                        tv_goods_unit.setText(objs.get(position).name);
                        goodsPriceTypeCode = objs.get(position).code;
                        break;
                    case "UEP.FHZLLX":
                        tv_send_goods_totalnum.setText(objs.get(position).name);
                        totalNumTypeCode = objs.get(position).code;
                        break;
                    case "JCXI.CLLX":
                        tv_cars_type.setText(objs.get(position).name);
                        carTypeCode = objs.get(position).code;
                        break;
                    case "JCXL.CZZC":
                        tv_cars_width.setText(objs.get(position).name);
                        carWidthCode = objs.get(position).code;
                        break;
                    case "UEP.HLSHLX":
                        tv_bad_goods.setText(objs.get(position).name);
                        badGoodsTypeCode = objs.get(position).code;
                        break;
                    case "UEP.FBMS":
                        tv_send_type.setText(objs.get(position).name);
                        // Visibility follows the picked display name rather than the code. "竞价"
                        // shows both the carrier row and the deadline row, "抢单" shows only the
                        // deadline row, and any other mode hides both. Publish validation and
                        // submitGoods test the same text.
                        if(TextUtils.equals("竞价",objs.get(position).name)){
                            ll_choose_company.setVisibility(View.VISIBLE);
                            ll_get_end_time.setVisibility(View.VISIBLE);
                        }else if(TextUtils.equals("抢单",objs.get(position).name)){
                            ll_get_end_time.setVisibility(View.VISIBLE);
                            ll_choose_company.setVisibility(View.GONE);
                        }
                        else{
                            ll_choose_company.setVisibility(View.GONE);
                            ll_get_end_time.setVisibility(View.GONE);
                        }
                        sendModeCode = objs.get(position).code;
                        break;
                    case "JCXL.YFJS":
                        tv_account_type.setText(objs.get(position).name);
                        accountTypeCode = objs.get(position).code;
                        break;
                    case "JCXL.FKFS":
                        tv_payment_type.setText(objs.get(position).name);
                        paymentTypeCode = objs.get(position).code;
                        break;
                }
                if (alertDialog != null) {
                    alertDialog.dismiss();
                    alertDialog = null;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        builder.setView(dialogView);
        alertDialog = builder.show();
    }

    /**
     * Carriers last returned by ChooseCarierActivity. The next time that screen is opened, this
     * list is sent back to it as the "list" extra when it is not empty.
     */
    private List<SendGoodsDropBean.Objs> companyList = new ArrayList<>();
    /**
     * When loadCarriers calls this, objs is the very list held in chooseObjs with "全部" already
     * inserted at 0. That is why adapter positions index chooseObjs directly. A fresh dialog view
     * is built each time, because a view can be attached to only one parent.
     */
    private void showMultiChooseDialog(List<SendGoodsDropBean.Objs> objs) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        initRefreshLayout();
        chosenNames="";
        chosenIds="";
        multiChooseAdapter = new SendGodosMutiDialogAdapter(objs);
        multiChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                chooseObjs.get(position).isChecked = !chooseObjs.get(position).isChecked;
                adapter.notifyDataSetChanged();
            }
        });
        dialogRecyclerView.setAdapter(multiChooseAdapter);
        builder.setView(dialogView);
        // Joins the checked rows in list order. "全部" sits at row 0, so if it is checked it comes
        // first, and any further checked row ends the loop, leaving "全部" and "all". Otherwise,
        // rows A and B checked give "A;B" with "id1;id2".
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                for (SendGoodsDropBean.Objs objs : chooseObjs) {
                    if (!objs.isChecked) continue;
                    if(TextUtils.isEmpty(chosenNames)) {
                        chosenNames=objs.xm;
                        chosenIds=objs.id;
                    }else{
                        if(TextUtils.equals(chosenIds,"all"))
                            break;
                        chosenNames += ";" + objs.xm;
                        chosenIds += ";" + objs.id;
                    }
                }
                // Resets paging and empties chooseObjs, so the next loadCarriers starts from page
                // 1 and opens a new dialog.
                pageNum = 1;
                totalPages = 0;
                chooseObjs = new ArrayList<>();
                // If nothing was checked, the field and ids are cleared rather than keeping an
                // earlier choice.
                if(TextUtils.isEmpty(chosenNames)) {
                    tv_choose_company.setText("");
                    chosenIds="";
                }else{
                    tv_choose_company.setText(chosenNames);
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                pageNum = 1;
                totalPages = 0;
                chooseObjs = new ArrayList<>();
            }
        });
        // The dismiss listener also runs after either button. The reset here covers closing the
        // dialog by tapping outside it or pressing back.
        builder.show().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                pageNum = 1;
                totalPages = 0;
                chooseObjs = new ArrayList<>();
            }
        });
    }

    /**
     * a is START_PICK_CODE or END_PICK_CODE and decides which end receives the selection. A city
     * with no areas holds a single "" entry, so its string ends with a slash, as in "P/C/".
     */
    private void showCityPicker(final int a) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                startProvince = provinceList.get(options1).getPickerViewText();
                startCity = cityNameLists.get(options1).get(option2);
                startDistrict = areaNameLists.get(options1).get(option2).get(options3);
                String str = startProvince + "/" + startCity + "/" + startDistrict;
                if (a == START_PICK_CODE) {
                    tv_start_address.setText(str);
                    startAddress = str;
                    // Re-picking a region marks it selected and clears the map point, coordinates
                    // and detail, so a point from the previous region is not kept. The route row
                    // is hidden until both points exist again.
                    startAreaSelected = true;
                    startDistrictName=startDistrict;
                    startCityName=startCity;
                    et_start_location.setText("");
                    startLatitude = "";
                    startLocationDetail = "";
                    startLongitude = "";
                    ll_route.setVisibility(View.GONE);
                }
                if (a == END_PICK_CODE) {
                    tv_end_address.setText(str);
                    endAddress = str;
                    endAreaSelected = true;
                    // startDistrict and startCity hold the just-picked values for either end, so
                    // they are correct here for the end side as well.
                    endDistrictName=startDistrict;
                    endCityName=startCity;
                    et_end_location.setText("");
                    endLongitude = "";
                    endLatitude = "";
                    endLocationDetail = "";
                    ll_route.setVisibility(View.GONE);
                }
                // The search runs in the background, so startDistrictItem or endDistrictItem may
                // still hold an older value if the map screen is opened right away.
                searchDistrict(startCity);
            }
        })
                .setTitleText("城市选择")//标题
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(provinceList, cityNameLists, areaNameLists);//三级选择器
        pvOptions.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class does no layout setup of its own in onCreate, so there is nothing to switch off.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_goods);
        // Binding must come before initViews, which reads the bound views and attaches listeners
        // to them.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Compresses photoFile and uploads it against table WL_GOODS_INFO, row goodsId, in column
     * "goodsPic" plus the slot number. The response only ends the loading indicator.
     */
    private void uploadGoodsPic() {
        showLoading();
        photoFile = ActivityUtil.compressImage(photoFile);
        HttpRequests.getRefreshedRequest(ApiUrls.UPLOAD_IMAGE)
                .params("tableName", "WL_GOODS_INFO")
                .params("tableId", goodsId)
                .params("columnName", "goodsPic" + photoIndex)
                .params("image", photoFile)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String json) {
                        dismissLoading();
                    }
                });
    }

    /**
     * Dims the window to half alpha; the popup's dismiss listener restores it to full. A
     * background drawable is set so that touching outside the popup dismisses it.
     */
    private void showPopupWindow() {
        setBackgroundAlpha(0.5f, this);
        photoPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        photoPopupWindow.setOutsideTouchable(true);
        photoPopupWindow.showAtLocation(main, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Posts both points as "longitude,latitude" JSON, for example "113.2,23.1" for longitude 113.2
     * and latitude 23.1. The returned data.kilometre goes into the miles field, and that edit in
     * turn triggers calculateFreight. A JSON error is only printed.
     */
    private void calculateMileage() {
        showLoading();
        HttpParams requestParams = new HttpParams();
        Map<String, String> map = new HashMap<>();
        map.put("modalpara1", startLongitude + "," + startLatitude);
        map.put("modalpara2", endLongitude + "," + endLatitude);
        Gson gson = new Gson();
        requestParams.put("params", gson.toJson(map));
        HttpRequests.getAuthRequest(ApiUrls.ROUTE_MILEAGE).params(requestParams)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String json) {
                        dismissLoading();
                        JSONObject object = null;
                        try {
                            object = new JSONObject(json).getJSONObject("data");
                            String kilometre = object.getString("kilometre");
                            et_trandprot_miles.setText(kilometre);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Returns without a request unless price, miles, quantity, vehicle count and unit code are all
     * present. Because every edit can start a request, totalFee ends up holding whichever response
     * arrives last.
     */
    private void calculateFreight() {
        String transportUnitPrice = et_transport_unit_price.getText().toString().trim();
        String transportMiles = et_trandprot_miles.getText().toString().trim();
        String transportGoodsTotalNum = et_send_goods_total_nums.getText().toString().trim();
        String carsCount = et_cars_nums.getText().toString().trim();
        if (TextUtils.isEmpty(transportUnitPrice) ||
                TextUtils.isEmpty(transportMiles) ||
                TextUtils.isEmpty(transportGoodsTotalNum) ||
                TextUtils.isEmpty(carsCount) ||
                TextUtils.isEmpty(transportUnitCode)) {
            return;
        }
        HttpParams requestParams = new HttpParams();
        requestParams.put("price", transportUnitPrice);
        requestParams.put("mileage", transportMiles);
        requestParams.put("transportQuantity", transportGoodsTotalNum);
        requestParams.put("vehicleNum", carsCount);
        requestParams.put("gb", transportUnitCode);
        HttpRequests.getRefreshedRequest(ApiUrls.CALCULATE_FREIGHT).params(requestParams)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String json) {
                        dismissLoading();
                        CommenResponse<CalculateBean> savePerson = new Gson().fromJson(json, new TypeToken<CommenResponse<CalculateBean>>() {
                        }.getType());
                        totalFee = savePerson.data.obj;
                    }
                });
    }

    /**
     * Packs the form into a map under short server keys and sends it as one JSON "params" value.
     * Coordinates, codes, ids and totalFee go in as currently stored, so any that were never set
     * are passed as null.
     */
    private void submitGoods() {
        showLoading();
        HttpParams requestParams = new HttpParams();
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<>();
        map.put("qyd", startAddress);
        map.put("jtfhdz", startLocationDetail);
        map.put("mdd", endAddress);
        map.put("mddjtdz", endLocationDetail);
        map.put("ysjl", et_trandprot_miles.getText().toString().trim());
        map.put("hwlx", goodsTypeCode);
        map.put("hwmc", et_goods_name.getText().toString().trim());
        map.put("pch", et_goods_pch.getText().toString().trim());
        map.put("fhzl", et_send_goods_total_nums.getText().toString().trim());
        map.put("fhzllx", totalNumTypeCode);
        map.put("hzdj", et_goods_unit_price.getText().toString().trim());
        map.put("hzdjlx", goodsPriceTypeCode);
        map.put("ysdj", et_transport_unit_price.getText().toString().trim());
        map.put("ysdjlx", transportUnitCode);
        map.put("sfjssh", badGoodsChecked ? "Y" : "N");
        map.put("hlsh", et_bad_goods.getText().toString().trim());
        map.put("hlshlx", badGoodsTypeCode);
        map.put("cxyq", carTypeCode);
        map.put("ccyq", carWidthCode);
        map.put("xqclsl", et_cars_nums.getText().toString().trim());
        map.put("zhkssj", sendTime);
        map.put("mrlxr", etSendGoodsName.getText().toString().trim());
        map.put("lxrdh", etSendGoodsPhone.getText().toString().trim());
        map.put("shsj", getTime);
        map.put("shrmc", etGetGoodsName.getText().toString().trim());
        map.put("shrdh", etGetGoodsPhone.getText().toString().trim());
        map.put("fbms", sendModeCode);
        map.put("yfjs", accountTypeCode);
        map.put("fkfs", paymentTypeCode);
        map.put("fkzq", et_pay_days.getText().toString().trim());
        map.put("id", orderId);
        map.put("goodsid", goodsId);
        map.put("fyze", totalFee);
        map.put("fhdjd", startLongitude);
        map.put("fhdwd", startLatitude);
        map.put("mddjd", endLongitude);
        map.put("mddwd", endLatitude);
        // Mode-specific keys are added only for "竞价" (carrier ids and deadline) and "抢单" (deadline
        // only). The mode is judged by the displayed text.
        if(TextUtils.equals("竞价",tv_send_type.getText().toString().trim())) {
            map.put("jjcys",chosenIds);
            map.put("qdjzsj",quoteDeadline);
        }
        if(TextUtils.equals("抢单",tv_send_type.getText().toString().trim())){
            map.put("qdjzsj",quoteDeadline);
        }
        String json = gson.toJson(map);
        LogUtil.info(TAG, json);
        // The remark and template name travel as separate form parameters, outside the JSON map.
        requestParams.put("params", json);
        requestParams.put("hwbz", et_remark.getText().toString().trim());
        requestParams.put("tempName", tempNameValue);
        HttpRequests.getRefreshedRequest(ApiUrls.SUBMIT_GOODS).params(requestParams)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String json) {

                        dismissLoading();
                        // Publish path: the new record's id from data.obj opens the contract
                        // preview with request code 101. If the response cannot be parsed into
                        // that shape, a toast is shown instead.
                        if(TextUtils.isEmpty(tempNameValue)) {
                            GoodsResponceEntity entity = JsonUtils.fromJson(json, GoodsResponceEntity.class);
                            if (entity != null && entity.data != null && entity.data.obj != null) {
                                ShipperPublishShowPdfActivity.startForHydd(SendGoodsActivity.this, "合同预览", entity.data.obj.getId(), 101);
                            } else {
                                ToastUtil.showText("解析数据异常");
                            }
                        }else{
                            // Template path: the name is cleared so the next submit publishes, and
                            // a new id pair is fetched.
                            tempNameValue="";
                            fetchOrderIds();
                            ToastHelper.showLongText("操作成功！");
                        }
                    }
                });
    }

    /**
     * Confirmation before leaving, shared by the title back button and the hardware back key.
     */
    private void showExitDialog() {
        new AlertDialog.Builder(this).setMessage("确定退出此页面吗？").
                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).
                setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).
                show();
    }

    /**
     * Creates the photo directory if it is missing, then builds the bottom popup with camera,
     * gallery and cancel actions. It must run before showPopupWindow, which uses photoPopupWindow.
     */
    private void initPhotoPopup() {
        String sdCard = FileUtils.getPhotoDir();
        File fileDir = new File(sdCard);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        View view = getLayoutInflater().inflate(R.layout.popu_portrait, null);
        view.findViewById(R.id.paizhao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoPopupWindow.dismiss();
                if (ContextCompat.checkSelfPermission(SendGoodsActivity.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(SendGoodsActivity.this,
                            Manifest.permission.CAMERA)) {
                        // A settings dialog is shown only after a previous refusal that came
                        // without a rationale. The first time, the request goes ahead.
                        if (!permissionRationaleShown) {
                            showPermissionDialog("需要获取“相机/摄像头”权限,否则应用无法正常使用,请前往 应用信息-->权限 页面设置该应用权限为允许");
                            return;
                        }
                        SendGoodsActivity.this.permissionRationaleShown = false;
                    }
                    ActivityCompat.requestPermissions(SendGoodsActivity.this, new String[]{Manifest.permission.CAMERA},
                            SendGoodsActivity.permissionRequestCode);

                } else {
                    // The permission is already held, so the camera opens at once.
                    SendGoodsActivity.this.takePhoto();
                }
            }
        });
        view.findViewById(R.id.xiangce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoPopupWindow.dismiss();
                // The gallery result comes back under GALLERY_CODE, and photoIndex then decides
                // which slot it fills.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, GALLERY_CODE);
            }
        });
        view.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoPopupWindow.dismiss();
            }
        });
        // The final true makes the popup focusable, so it receives the back key and taps.
        photoPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        photoPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        photoPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f, SendGoodsActivity.this);
            }
        });
    }

    /**
     * Reads province.json and fills the three parallel lists. A city with no areas gets a single
     * "" entry so the third picker column is never empty. Message 2 is sent even after a parse
     * failure, so parseDone can become true with partial or empty lists.
     */
    private void parseProvinces() {
        AssetJsonReader assetReader = new AssetJsonReader();
        String area = assetReader.read(this, "province.json");
        provinceList = parseJsonBeans(area);
        for (int i = 0; i < provinceList.size(); i++) {
            ArrayList<String> cities = new ArrayList<>();
            ArrayList<ArrayList<String>> areas = new ArrayList<>();
            for (int j = 0; j < provinceList.get(i).getCityList().size(); j++) {
                cities.add(provinceList.get(i).getCityList().get(j).getName());
                ArrayList<String> s = new ArrayList<>();
                if (provinceList.get(i).getCityList().get(j).getArea() == null
                        || provinceList.get(i).getCityList().get(j).getArea().size() == 0) {
                    s.add("");
                } else {
                    s.addAll(provinceList.get(i).getCityList().get(j).getArea());
                }
                areas.add(s);
            }
            cityNameLists.add(cities);
            areaNameLists.add(areas);
        }
        handler.sendEmptyMessage(2);
    }

    /**
     * Inflates a new carrier dialog view and wires its refresh layout to this activity. Pull-down
     * is disabled and the load-more footer is enabled, so only onBGARefreshLayoutBeginLoadingMore
     * fetches data.
     */
    private void initRefreshLayout() {
        dialogView = View.inflate(this, R.layout.dialog_sendgoods_rv, null);
        dialogRecyclerView = dialogView.findViewById(R.id.rv_item);

        refreshLayout = dialogView.findViewById(R.id.rl_refresh);
        refreshLayout.setDelegate(this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(true);
        refreshLayout.setPullDownRefreshEnable(false);
        dialogRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Wraps the goods-type names and maps in a PickerState and attaches the picker to the title
     * bar. A confirmed choice is applied and closes the picker, while a cleared state is applied
     * and leaves the picker open.
     */
    private void initPicker() {
        PickerState data = new PickerState();
        data.setItems(goodsTypeNames);
        data.setLevelTwoMap(goodsTypeMap);
        data.setLevelThreeMap(subGoodsTypeMap);
        data.setLevelFourMap(subSubGoodsTypeMap);
        pickerView = new PickerView(this, data);
        pickerView.attachTo(titlebar);
        pickerView.setStateListener(new StateListener() {
            @Override
            public void onStateChanged(PickerState pickerData) {
                applyPickerData(pickerData);
                pickerView.dismiss();
            }

            @Override
            public void onStateCleared(PickerState pickerData) {
                applyPickerData(pickerData);
            }
        });
    }

    PickerView pickerView;

    /**
     * Takes the first level if it is set, otherwise the first non-empty of the second, third and
     * fourth levels. For example, with levels "", "", "T", "U" it uses "T". It looks up the code
     * by name, shows the name, and returns "name   code", or the literal "null" when every level
     * is empty.
     */
    private String applyPickerData(PickerState pickerData) {
        String first = pickerData.getFirstLevel();
        String second = pickerData.getSecondLevel();
        String third = pickerData.getThirdLevel();
        String fourth = pickerData.getFourthLevel();
        if (TextUtils.isEmpty(first))
            if (!TextUtils.isEmpty(second))
                first = second;
            else if (!TextUtils.isEmpty(third))
                first = third;
            else
                first = fourth;
        if (!TextUtils.isEmpty(first)) {
            goodsTypeCode = goodsTypeCodeMap.get(first);
            tv_goods_type.setText(first);
            return first + "   " + goodsTypeCode;
        }
        return "null";
    }

    /**
     * Flattens the four-level tree. Each parent name maps to the array of its children's names,
     * and every name at every level is added to goodsTypeCodeMap. For example, "A" with children
     * "B" and "C" gives goodsTypeMap["A"] = ["B","C"]. The ext list at every level must be
     * non-null. A null or empty input leaves the maps unchanged and skips initPicker.
     */
    private void buildGoodsTypeMaps(List<GoodsTypeBean.Objs> goodsTypeList) {
        if (goodsTypeList != null && goodsTypeList.size() > 0) {
            goodsTypeNames = new String[goodsTypeList.size()];
            for (int i = 0; i < goodsTypeList.size(); i++) {
                goodsTypeNames[i] = goodsTypeList.get(i).name;
                goodsTypeCodeMap.put(goodsTypeList.get(i).name, goodsTypeList.get(i).code);
                List<GoodsTypeBean.Ext> levelTwoNames = goodsTypeList.get(i).ext;
                String[] levelTwoNames1 = new String[levelTwoNames.size()];
                for (int j = 0; j < levelTwoNames.size(); j++) {
                    levelTwoNames1[j] = levelTwoNames.get(j).name;
                    goodsTypeCodeMap.put(levelTwoNames.get(j).name, levelTwoNames.get(j).code);
                    List<GoodsTypeBean.Ext> levelThereNames = levelTwoNames.get(j).ext;
                    String[] levelThereNames1 = new String[levelThereNames.size()];
                    for (int k = 0; k < levelThereNames.size(); k++) {
                        levelThereNames1[k] = levelThereNames.get(k).name;
                        goodsTypeCodeMap.put(levelThereNames.get(k).name, levelThereNames.get(k).code);
                        List<GoodsTypeBean.Ext> levelFourNames = levelThereNames.get(k).ext;
                        String[] levelFourNames1 = new String[levelFourNames.size()];
                        for (int l = 0; l < levelFourNames.size(); l++) {
                            goodsTypeCodeMap.put(levelFourNames.get(l).name, levelFourNames.get(l).code);
                            levelFourNames1[l] = levelFourNames.get(l).name;
                        }
                        // Stored even when the array is empty, so every level-three name has an
                        // entry.
                        subSubGoodsTypeMap.put(levelThereNames1[k], levelFourNames1);
                    }
                    subGoodsTypeMap.put(levelTwoNames1[j], levelThereNames1);
                }
                goodsTypeMap.put(goodsTypeList.get(i).name, levelTwoNames1);
            }
            initPicker();
        }
    }

    /**
     * a selects the target: 0 is the load time, 1 is the unload time, and any other value is the
     * quote deadline. Choices run from now to one year ahead, down to the minute, with seconds
     * hidden.
     */
    private void showDatePicker(final int a) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 1);
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if(a==0) {
                    tvSendGoodsTime.setText(ActivityUtil.formatDisplay(date));
                    sendTime = ActivityUtil.formatValue(date);
                }else if(a==1){
                    tvGetGoodsTime.setText(ActivityUtil.formatDisplay(date));
                    getTime = ActivityUtil.formatValue(date);
                }else{
                    tv_get_end_time.setText(ActivityUtil.formatDisplay(date));
                    quoteDeadline = ActivityUtil.formatValue(date);
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})//分别对应年月日时分秒的显示
                .setRangDate(startDate, endDate).build().show();

    }


    /**
     * Pull-down is disabled in initRefreshLayout, so nothing happens here.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    /**
     * Stops once the last page is reached. For example, with totalPages 3 and pageNum 3 it returns
     * false. Otherwise it moves to the next page and returns true, which keeps the footer showing
     * until loadCarriers ends it.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (totalPages <= pageNum) {
            return false;
        }
        pageNum++;
        loadCarriers();
        this.refreshLayout.endRefreshing();
        return true;
    }

    /**
     * Watches the four numeric fields for freight and sets "指派" as the initial mode text. It sends
     * message 1 to start the region parse, then builds the carrier dialog view, fetches ids and
     * creates the photo popup.
     */
    private void initViews() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("发布货源");
        tvTitleRight.setText("选择模板");
        et_trandprot_miles.addTextChangedListener(this);
        et_send_goods_total_nums.addTextChangedListener(this);
        et_transport_unit_price.addTextChangedListener(this);
        et_cars_nums.addTextChangedListener(this);
        tv_send_type.setText("指派");
        handler.sendEmptyMessage(1);
        iv_bad_goods.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                badGoodsChecked = b;
                if (b) {
                    ll_bad_goods_show.setVisibility(View.VISIBLE);
                } else {
                    ll_bad_goods_show.setVisibility(View.GONE);
                }
            }
        });
        initRefreshLayout();
        fetchOrderIds();
        initPhotoPopup();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Fires for programmatic edits too, such as template restores and mileage results. Each change
     * therefore tries a new freight calculation.
     */
    @Override
    public void afterTextChanged(Editable s) {
        calculateFreight();
    }

    /**
     * Required before the map screen can open for that end. The city picker, templates and the
     * address book set these flags.
     */
    boolean startAreaSelected = false, endAreaSelected = false;

    /**
     * Results are handled only when they are RESULT_OK, except request 333, which checks its own
     * result codes. Every result is also passed to the superclass afterwards.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == COMPANY_CODE) {
                if (data != null) {
                    String names = data.getStringExtra("name");
                    String ids = data.getStringExtra("code");
                    // Unchecked cast of the serializable "list" extra. The names and ids replace
                    // the current choice only when the names are non-empty.
                    companyList = (List<SendGoodsDropBean.Objs>) data.getSerializableExtra("list");
                    if (!TextUtils.isEmpty(names)) {
                        tv_choose_company.setText(names);
                        chosenIds = ids;
                    }
                }
            } else if (requestCode == START_PICK_CODE) {
                if (data != null) {
                    startLocationDetail = data.getStringExtra("location_detail");
                    startLatitude = data.getStringExtra("latitude");
                    // The extra key is read as "longtitude", exactly as spelled, so the sending
                    // screen must use the same key.
                    startLongitude = data.getStringExtra("longtitude");
                    String startDetail = data.getStringExtra("area");
                    et_start_location.setText(startLocationDetail);
                    startAddress = startDetail;
                    tv_start_address.setText(startAddress);
                    // Mileage is requested only once both ends have a detail address. Until then
                    // the route row stays hidden.
                    if(!TextUtils.isEmpty(endLocationDetail)) {
                        ll_route.setVisibility(View.VISIBLE);
                        calculateMileage();
                    }else{
                        ll_route.setVisibility(View.GONE);
                    }
                }
            } else if (requestCode == END_PICK_CODE) {
                if (data != null) {
                    endLocationDetail = data.getStringExtra("location_detail");
                    endLatitude = data.getStringExtra("latitude");
                    endLongitude = data.getStringExtra("longtitude");
                    String endDetail = data.getStringExtra("area");
                    tv_end_address.setText(endDetail);
                    endAddress = endDetail;
                    et_end_location.setText(endLocationDetail);
                    if (!TextUtils.isEmpty(startLocationDetail)) {
                        calculateMileage();
                        ll_route.setVisibility(View.VISIBLE);
                    }else{
                        ll_route.setVisibility(View.GONE);
                    }

                }
            } else if (requestCode == CAMERA_CODE) {
                // photoFile was set by takePhoto. The slot chosen by photoIndex shows the image,
                // and the upload runs even when photoIndex is outside 1 to 3.
                switch (photoIndex) {
                    case 1:
                        ivUploadImage1.setVisibility(View.VISIBLE);
                        tvUploadImage1.setVisibility(View.GONE);
                        ivUploadImage1Delete.setVisibility(View.VISIBLE);
                        GlideUtils.getInstance().loadActivityFile(this, photoFile, ivUploadImage1);
                        break;
                    case 2:
                        ivUploadImage2.setVisibility(View.VISIBLE);
                        tvUploadImage2.setVisibility(View.GONE);
                        ivUploadImage2Delete.setVisibility(View.VISIBLE);
                        GlideUtils.getInstance().loadActivityFile(this, photoFile, ivUploadImage2);
                        break;
                    case 3:
                        ivUploadImage3.setVisibility(View.VISIBLE);
                        tvUploadImage3.setVisibility(View.GONE);
                        ivUploadImage3Delete.setVisibility(View.VISIBLE);
                        GlideUtils.getInstance().loadActivityFile(this, photoFile, ivUploadImage3);
                        break;
                }
                uploadGoodsPic();
            } else if (requestCode == GALLERY_CODE) {
                try {
                    // If data is null, the resulting exception is caught and printed, and the
                    // slots and photoFile stay unchanged.
                    Uri imageUri = data.getData();
                    if (imageUri != null) {
                        switch (photoIndex) {
                            case 1:
                                ivUploadImage1.setVisibility(View.VISIBLE);
                                tvUploadImage1.setVisibility(View.GONE);
                                ivUploadImage1Delete.setVisibility(View.VISIBLE);
                                GlideUtils.getInstance().loadUri(this, imageUri, ivUploadImage1);
                                break;
                            case 2:
                                ivUploadImage2.setVisibility(View.VISIBLE);
                                tvUploadImage2.setVisibility(View.GONE);
                                ivUploadImage2Delete.setVisibility(View.VISIBLE);
                                GlideUtils.getInstance().loadUri(this, imageUri, ivUploadImage2);
                                break;
                            case 3:
                                ivUploadImage3.setVisibility(View.VISIBLE);
                                tvUploadImage3.setVisibility(View.GONE);
                                ivUploadImage3Delete.setVisibility(View.VISIBLE);
                                GlideUtils.getInstance().loadUri(this, imageUri, ivUploadImage3);
                                break;
                        }
                        // The picked URI is resolved to a file before upload, replacing any
                        // earlier camera file.
                        photoFile = ActivityUtil.getPathFromUri(imageUri, this);
                        uploadGoodsPic();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == GET_PERSON_CODE) {
                if (data != null) {
                    String name = data.getStringExtra("xm");
                    String phone = data.getStringExtra("tel");
                    // Both a name and a phone are required; otherwise the contact fields stay as
                    // they were.
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)) {
                        etGetGoodsName.setText(name);
                        etGetGoodsPhone.setText(phone);
                    }
                }
            } else if (requestCode == SEND_PERSON_CODE) {
                if (data != null) {
                    String name = data.getStringExtra("xm");
                    String phone = data.getStringExtra("tel");
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)) {
                        etSendGoodsName.setText(name);
                        etSendGoodsPhone.setText(phone);
                    }
                }
            } else if (requestCode == TEMP_LIST_CODE) {
                if (data != null) {
                    // Restores a saved template. Most fields change only when the saved display
                    // value is non-empty, and a code is copied together with its name. Miles and
                    // vehicle count are set unconditionally, and those setText calls also trigger
                    // calculateFreight.
                    GoodsBean obj = (GoodsBean) data.getSerializableExtra("data");
                    if (!TextUtils.isEmpty(obj.qyd)) {
                        tv_start_address.setText(obj.qyd);
                        startAddress = obj.qyd;
                        startAreaSelected = true;
                    }
                    if (!TextUtils.isEmpty(obj.jtfhdz)) {
                        et_start_location.setText(obj.jtfhdz);
                        startLocationDetail = obj.jtfhdz;
                        startLatitude = obj.fhdwd;
                        startLongitude = obj.fhdjd;

                    }
                    if (!TextUtils.isEmpty(obj.mdd)) {
                        endAreaSelected = true;
                        tv_end_address.setText(obj.mdd);
                        endAddress = obj.mdd;
                    }
                    if (!TextUtils.isEmpty(obj.mddjtdz)) {
                        et_end_location.setText(obj.mddjtdz);
                        endLocationDetail = obj.mddjtdz;
                        endLatitude = obj.mddwd;
                        endLongitude = obj.mddjd;

                    }
                    et_trandprot_miles.setText(String.valueOf(obj.ysjl));
                    if (!TextUtils.isEmpty(obj.hwlxmc)) {
                        tv_goods_type.setText(obj.hwlxmc);
                        goodsTypeCode = obj.hwlx;
                        if (!TextUtils.isEmpty(obj.hwmc))
                            et_goods_name.setText(obj.hwmc);
                    }
                    if (!TextUtils.isEmpty(obj.pch)) {
                        et_goods_pch.setText(obj.pch);
                    }
                    if (!TextUtils.isEmpty(obj.fhzl)) {
                        et_send_goods_total_nums.setText(obj.fhzl);
                    }
                    if (!TextUtils.isEmpty(obj.fhzlLxmc)) {
                        tv_send_goods_totalnum.setText(obj.fhzlLxmc);
                        totalNumTypeCode = obj.fhzlLx;
                    }
                    if (!TextUtils.isEmpty(obj.hzdj)) {
                        et_goods_unit_price.setText(obj.hzdj);
                    }
                    if (!TextUtils.isEmpty(obj.hzdjLxmc)) {
                        tv_goods_unit.setText(obj.hzdjLxmc);
                        goodsPriceTypeCode = obj.hzdjLx;
                    }
                    if (!TextUtils.isEmpty(obj.ysdj)) {
                        et_transport_unit_price.setText(obj.ysdj);
                    }
                    if (!TextUtils.isEmpty(obj.ysdjlxmc)) {
                        tv_transport_unit.setText(obj.ysdjlxmc);
                        transportUnitCode = obj.ysdjLx;
                    }
                    if (!TextUtils.isEmpty(obj.cxyqmc)) {
                        tv_cars_type.setText(obj.cxyqmc);
                        carTypeCode = obj.cxyq;
                    }
                    // Unlike its neighbours, this check tests the code ccyq while displaying
                    // ccyqmc.
                    if (!TextUtils.isEmpty(obj.ccyq)) {
                        tv_cars_width.setText(obj.ccyqmc);
                        carWidthCode = obj.ccyq;
                    }
                    et_cars_nums.setText(String.valueOf(obj.xqclsl));
                    if (!TextUtils.isEmpty(obj.mrlxr)) {
                        etSendGoodsName.setText(obj.mrlxr);
                    }
                    if (!TextUtils.isEmpty(obj.lxrdh)) {
                        etSendGoodsPhone.setText(obj.lxrdh);
                    }
                    if (!TextUtils.isEmpty(obj.shrmc)) {
                        etGetGoodsName.setText(obj.shrmc);
                    }
                    if (!TextUtils.isEmpty(obj.shrdh)) {
                        etGetGoodsPhone.setText(obj.shrdh);
                    }
                    // Both mode rows are hidden first, then shown by the same name rule used in
                    // showDropDialog.
                    if (!TextUtils.isEmpty(obj.fbmsmc)) {
                        tv_send_type.setText(obj.fbmsmc);
                        ll_choose_company.setVisibility(View.GONE);
                        ll_get_end_time.setVisibility(View.GONE);
                        if(TextUtils.equals("抢单",obj.fbmsmc)){
                            ll_get_end_time.setVisibility(View.VISIBLE);
                        }
                        if(TextUtils.equals("竞价",obj.fbmsmc)){
                            ll_choose_company.setVisibility(View.VISIBLE);
                            ll_get_end_time.setVisibility(View.VISIBLE);
                        }
                        sendModeCode = obj.fbms;
                    }
                    if (!TextUtils.isEmpty(obj.yfjsmc)) {
                        tv_account_type.setText(obj.yfjsmc);
                        accountTypeCode = obj.yfjs;
                    }
                    if (!TextUtils.isEmpty(obj.fkfsmc)) {
                        tv_payment_type.setText(obj.fkfsmc);
                        paymentTypeCode = obj.fkfs;
                    }
                    if (!TextUtils.isEmpty(obj.fkzq)) {
                        et_pay_days.setText(obj.fkzq);
                    }
                    if (!TextUtils.isEmpty(obj.hwbz)) {
                        et_remark.setText(obj.hwbz);
                    }
                    // The bad-goods flag is on only for exactly "Y"; an empty or other value turns
                    // it off.
                    if(!TextUtils.isEmpty(obj.sfjssh)&&TextUtils.equals("Y",obj.sfjssh)){
                        badGoodsChecked=true;
                    }else{
                        badGoodsChecked=false;
                    }
                    // setChecked also fires the switch listener, which sets the same flag and
                    // visibility.
                    iv_bad_goods.setChecked(badGoodsChecked);
                    if (badGoodsChecked) {
                        ll_bad_goods_show.setVisibility(View.VISIBLE);
                        et_bad_goods.setText(obj.hlsh);
                        tv_bad_goods.setText(obj.hlshLxmc);
                        badGoodsTypeCode=obj.hlshLx;
                    } else {
                        ll_bad_goods_show.setVisibility(View.GONE);
                    }
                    // Here the route row only follows whether both details exist. Mileage is not
                    // requested because it came from the template.
                    if (!TextUtils.isEmpty(startLocationDetail) && !TextUtils.isEmpty(endLocationDetail)) {
                        ll_route.setVisibility(View.VISIBLE);
                    }else{
                        ll_route.setVisibility(View.GONE);
                    }
                }
            } else if (requestCode == START_ADDRESS_CODE) {
                if (data != null) {
                    GoodsBean obj = (GoodsBean) data.getSerializableExtra("data");
                    // A saved address gives both the region string "province/city/area" and the
                    // point. Mileage is recomputed when the other end already has a detail
                    // address.
                    tv_start_address.setText(obj.province + "/" + obj.city + "/" + obj.area);
                    startAddress = obj.province + "/" + obj.city + "/" + obj.area;
                    startAreaSelected = true;
                    et_start_location.setText(obj.xxdz);
                    startLocationDetail = obj.xxdz;
                    startLatitude = obj.fhdwd;
                    startLongitude = obj.fhdjd;
                    if (!TextUtils.isEmpty(endLocationDetail)) {
                        calculateMileage();
                    }
                }
            } else if (requestCode == END_ADDRESS_CODE) {
                if (data != null) {
                    GoodsBean obj = (GoodsBean) data.getSerializableExtra("data");
                    tv_end_address.setText(obj.province + "/" + obj.city + "/" + obj.area);
                    endAddress = obj.province + "/" + obj.city + "/" + obj.area;
                    endAreaSelected = true;
                    et_end_location.setText(obj.xxdz);
                    endLocationDetail = obj.xxdz;
                    endLatitude = obj.fhdwd;
                    endLongitude = obj.fhdjd;
                    if (!TextUtils.isEmpty(startLocationDetail)) {
                        calculateMileage();
                    }
                }
            }
        } else if (requestCode == 333) {
            if (resultCode == 666666) {
                ToastUtil.showText("发布成功");
                finish();
            } else {
                fetchOrderIds();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Dropping pending messages stops a queued parse result or failure toast from running
            // against a destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so leaving always goes through the confirmation dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Creates a timestamped file in the photo directory for the camera to write into. On Android N
     * and later a MediaStore content URI for that path is used, since file URIs cannot be passed
     * between apps there.
     */
    public void takePhoto() {
        photoFile = new File(FileUtils.getPhotoDir() + System.currentTimeMillis() + ".png");
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            uri = Uri.fromFile(photoFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, CAMERA_CODE);
    }

    /**
     * Converts each array element with Gson. On any exception it posts message 3 and returns
     * whatever beans were parsed before the failure. An empty or malformed string yields an empty
     * list.
     */
    public ArrayList<JsonBean> parseJsonBeans(String result) {//Gson 解析
        ArrayList<JsonBean> integers = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                integers.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(3);
        }
        return integers;
    }

    /**
     * The only button opens the app's settings page and also finishes this activity.
     */
    public void showPermissionDialog(String s) {
        new AlertDialog.Builder(SendGoodsActivity.this).setTitle("提示").setMessage(s).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialoginterface, int i) {
                Intent intent = SendGoodsActivity.this.buildAppSettingsIntent();
                SendGoodsActivity.this.startActivity(intent);
                SendGoodsActivity.this.finish();
                dialoginterface.dismiss();
            }
        }).create().show();
    }

    /**
     * The API 9 and later branch opens the app-details settings page for this package, and the
     * other branch opens the legacy settings screen by class name.
     */
    private Intent buildAppSettingsIntent() {
        Intent intent = new Intent();
        intent.addFlags(0x10000000);
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction("android.intent.action.VIEW");
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return intent;
    }

    /**
     * Carrier paging state. pageNum starts at 1 and is reset to 1 and totalPages to 0 whenever the
     * carrier dialog closes.
     */
    private int pageNum = 1;
    private int totalPages;
    @Override
    public void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        if (i == permissionRequestCode) {
            if (grantResults.length > 0) {
                int grantResult = grantResults[0];
            }
        }
    }

    /**
     * Requests page pageNum with 999 rows and an empty xm. The first page with rows becomes
     * chooseObjs, gets the "全部" row and opens the dialog. Later pages are appended to the open
     * adapter. An empty page shows a "no more" toast when rows already exist, and a "no carriers"
     * toast otherwise.
     */
    private void loadCarriers() {
        showLoading();
        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("curPageNum", pageNum + "");
        stringMap.put("rowOfPage", "999");
        Gson gson = new Gson();
        String json = gson.toJson(stringMap);
        HttpRequests.getAuthRequest(ApiUrls.CARRIER_LIST)
                .params("params", json)
                .params("xm", "")
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String json) {
                        dismissLoading();
                        CommenResponse<SendGoodsDropBean> savePerson = new Gson().fromJson(json, new TypeToken<CommenResponse<SendGoodsDropBean>>() {
                        }.getType());
                        totalPages = savePerson.data.page.allPageNum;
                        if (refreshLayout != null) {
                            refreshLayout.endRefreshing();
                            refreshLayout.endLoadingMore();
                            if (savePerson.data.objs != null && savePerson.data.objs.size() > 0) {
                                totalPages = savePerson.data.page.allPageNum;
                                if (chooseObjs.size() == 0) {
                                    chooseObjs = savePerson.data.objs;
                                    SendGoodsDropBean.Objs all = new SendGoodsDropBean.Objs();
                                    all.xm = "全部";
                                    all.id="all";
                                    // The synthetic row goes into the same list passed to
                                    // showMultiChooseDialog, so adapter positions and chooseObjs
                                    // indices stay aligned.
                                    chooseObjs.add(0,all);
                                    showMultiChooseDialog(savePerson.data.objs);
                                } else {
                                    chooseObjs.addAll(savePerson.data.objs);
                                    multiChooseAdapter.notifyDataSetChanged();
                                }
                            } else {
                                if (chooseObjs.size() != 0) {
                                    // Undoes the increment made in
                                    // onBGARefreshLayoutBeginLoadingMore, so the next load-more
                                    // asks for the same page again.
                                    pageNum--;
                                    ToastHelper.showLongText("没有更多了");
                                }else{
                                    ToastHelper.showLongText("没有可选承运商");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the dictionary entries for type and opens showDropDialog. type is passed through so
     * the selection lands in the matching field.
     */
    private void loadDropData(final String type) {
        showLoading();
        HttpRequests.getAuthRequest(ApiUrls.DICTIONARY_LIST)
                .params("type", type)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String json) {
                        dismissLoading();
                        CommenResponse<SendGoodsDropBean> savePerson = new Gson().fromJson(json, new TypeToken<CommenResponse<SendGoodsDropBean>>() {
                        }.getType());
                        showDropDialog(savePerson.data.objs, type);
                    }
                });
    }

    /**
     * Shows goods types as a flat single-choice list from the server, separate from the four-level
     * PickerView built by buildGoodsTypeMaps.
     */
    private void loadGoodsTypes() {
        showLoading();
        HttpRequests.getAuthRequest(ApiUrls.GOODS_TYPE_LIST)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String json) {
                        dismissLoading();
                        CommenResponse<SendGoodsDropBean> savePerson = new Gson().fromJson(json, new TypeToken<CommenResponse<SendGoodsDropBean>>() {
                        }.getType());
                        showGoodsTypeDialog(savePerson.data.objs);
                    }
                });
    }

    @OnClick({R.id.tv_save_temp, R.id.iv_title_back, R.id.ll_route, R.id.rl_start_loaction,
            R.id.rl_end_loaction, R.id.ll_goods_type,
            R.id.ll_send_goods_totalnum, R.id.ll_goods_unit, R.id.ll_transport_unit, R.id.ll_bad_goods,
            R.id.ll_send_goods_time, R.id.ll_get_goods_time, R.id.tv_always_address1, R.id.tv_always_address,
            R.id.iv_get_person_info, R.id.iv_send_person_info, R.id.ll_get_goods, R.id.ll_send_goods,
            R.id.ll_cal_badgoods, R.id.btn_send_goods, R.id.ll_send_type, R.id.ll_account_type, R.id.ll_payment_type,
            R.id.ll_cars_type, R.id.ll_cars_width, R.id.rl_title_right, R.id.rl_upload_image1,
            R.id.rl_upload_image2, R.id.rl_upload_image3, R.id.iv_upload_image1_delete,
            R.id.iv_upload_image2_delete, R.id.iv_upload_image3_delete,R.id.ll_start_address,R.id.ll_end_address,
            R.id.ll_choose_company,R.id.ll_get_end_time})
    public void onViewClicked(View v) {
        // Built up front for MapPointActivity. Cases that open other screens retarget it with
        // setClass, and the keyboard is hidden before any dialog or screen opens.
        Intent intent = new Intent(SendGoodsActivity.this, MapPointActivity.class);
        ActivityUtil.hideKeyboard(this);
        switch (v.getId()) {
            case R.id.iv_title_back:
                showExitDialog();
                break;
            case R.id.ll_choose_company:
                intent.setClass(this,ChooseCarierActivity.class);
                if(companyList!=null&&companyList.size()>0)
                intent.putExtra("list", (Serializable) companyList);
                startActivityForResult(intent,COMPANY_CODE);
                break;
            case R.id.ll_get_end_time:
                // 5 selects the quote-deadline branch of showDatePicker, as would any value other
                // than 0 or 1.
                showDatePicker(5);
                break;
            case R.id.ll_end_address:
                if (parseDone) {
                    showCityPicker(END_PICK_CODE);
                } else {
                    ToastHelper.showShortText("正在解析数据，请稍等...");
                }
                break;
            case R.id.ll_start_address:
                if (parseDone) {
                    showCityPicker(START_PICK_CODE);
                } else {
                    ToastHelper.showShortText("正在解析数据，请稍等...");
                }
                break;
            // Saving a template requires the same four address fields as publishing. The name
            // dialog then decides whether submitGoods runs.
            case R.id.tv_save_temp:{
                if (TextUtils.isEmpty(startAddress)) {
                    ToastHelper.showLongText("装货地不能为空");
                    return;
                } else if (TextUtils.isEmpty(startLocationDetail)) {
                    ToastHelper.showLongText("装货地详址不能为空");
                    return;
                } else if (TextUtils.isEmpty(endAddress)) {
                    ToastHelper.showLongText("卸货地不能为空");
                    return;
                } else if (TextUtils.isEmpty(endLocationDetail)) {
                    ToastHelper.showLongText("卸货地详址不能为空");
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialogView = View.inflate(this, R.layout.dialog_save_temp, null);
                EditText tempNameInput = dialogView.findViewById(R.id.et_temp_name);
                builder.setView(dialogView)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                tempNameValue = tempNameInput.getText().toString().trim();
                                if (TextUtils.isEmpty(tempNameValue)){
                                    ToastHelper.showLongText("模板名称不能为空");
                                }else {
                                        dialogInterface.dismiss();
                                        if(ActivityUtil.containsEmoji(tempNameValue)){
                                            ToastHelper.showLongText("请不要输入表情符号");
                                            // Clearing the name on an emoji refusal keeps a later
                                            // publish from being sent as a template save.
                                            tempNameValue = "";
                                            return;
                                        }
                                        submitGoods();
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();

            }
                break;
            case R.id.rl_title_right:
                Intent tempListIntent = new Intent(this, TempListActivity.class);
                // The chosen template comes back under TEMP_LIST_CODE as a GoodsBean in "data".
                tempListIntent.putExtra("type",0);
                startActivityForResult(tempListIntent, TEMP_LIST_CODE);
                break;
            case R.id.ll_route:
                // Opens the route screen with both points and their coordinates; no result is
                // expected.
                intent.setClass(this, CalMilesActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("start_detail", startLocationDetail);
                intent.putExtra("start_lat", startLatitude);
                intent.putExtra("start_lon", startLongitude);
                intent.putExtra("end_detail", endLocationDetail);
                intent.putExtra("end_lat", endLatitude);
                intent.putExtra("end_lon", endLongitude);
                startActivity(intent);
                break;
            case R.id.rl_start_loaction:
                if(startAreaSelected) {
                    // The DistrictItem may still be null if the district search has not matched
                    // yet.
                    intent.putExtra("mapinfo", startDistrictItem);
                    startActivityForResult(intent, START_PICK_CODE);
                }else {
                    ToastHelper.showLongText("请先选择装货地！");
                }
                break;
            case R.id.rl_end_loaction:
                if(endAreaSelected) {
                    intent.putExtra("mapinfo", endDistrictItem);
                    startActivityForResult(intent, END_PICK_CODE);
                }else {
                    ToastHelper.showLongText("请先选择卸货地！");
                }
                break;
            case R.id.ll_goods_type:
                loadGoodsTypes();
                break;
            case R.id.ll_send_goods_totalnum:
                loadDropData("UEP.FHZLLX");
                break;
            case R.id.ll_goods_unit:
                loadDropData("UEP.HZDJLX");
                break;
            case R.id.ll_transport_unit:
                loadDropData("UEP.YSDJLX");
                break;
            case R.id.ll_bad_goods:
                loadDropData("UEP.HLSHLX");
                break;
            case R.id.ll_cal_badgoods:
                // Flips the flag and then the switch; the switch listener then sets the same flag
                // and visibility again.
                badGoodsChecked = !badGoodsChecked;
                iv_bad_goods.setChecked(badGoodsChecked);
                if (badGoodsChecked) {
                    ll_bad_goods_show.setVisibility(View.VISIBLE);
                } else {
                    ll_bad_goods_show.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_send_goods_time:
                showDatePicker(0);
                break;
            case R.id.ll_get_goods_time:
                showDatePicker(1);
                break;
            // tv_always_address1 fills the unload end and tv_always_address fills the load end,
            // both from OftenAddressListActivity.
            case R.id.tv_always_address1:
                intent.setClass(this, OftenAddressListActivity.class);
                startActivityForResult(intent, END_ADDRESS_CODE);
                break;
            case R.id.tv_always_address:
                intent.setClass(this, OftenAddressListActivity.class);
                startActivityForResult(intent, START_ADDRESS_CODE);
                break;
            case R.id.iv_get_person_info:
                intent.setClass(this, OftenAddressActivity.class);
                // Type "1" picks the unload contact and type "0" the load contact; the results
                // return under GET_PERSON_CODE and SEND_PERSON_CODE.
                intent.putExtra("type", "1");
                intent.putExtra("from", "sendgoods");
                startActivityForResult(intent, GET_PERSON_CODE);
                break;
            case R.id.iv_send_person_info:
                intent.setClass(this, OftenAddressActivity.class);
                intent.putExtra("type", "0");
                intent.putExtra("from", "sendgoods");
                startActivityForResult(intent, SEND_PERSON_CODE);
                break;
            case R.id.ll_get_goods:
                // On collapse the header shows a summary. It shows red incomplete text if the
                // time, name or phone is empty, and grey "已填" otherwise.
                getInfoExpanded = !getInfoExpanded;
                if (getInfoExpanded) {
                    llGetGoodsInfo.setVisibility(View.VISIBLE);
                    tvGetGoods.setText("");
                    Glide.with(this).load(R.mipmap.arrow_up).into(ivGetGoods);
                } else {
                    llGetGoodsInfo.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(tvGetGoodsTime.getText().toString().trim()) ||
                            TextUtils.isEmpty(etGetGoodsName.getText().toString().trim()) ||
                            TextUtils.isEmpty(etGetGoodsPhone.getText().toString().trim())) {
                        tvGetGoods.setText("卸货信息不完整");
                        tvGetGoods.setTextColor(Color.parseColor("#FF5050"));
                    } else {
                        tvGetGoods.setText("已填");
                        tvGetGoods.setTextColor(Color.GRAY);
                    }
                    Glide.with(this).load(R.mipmap.daingdaanxiangqing_arrow).into(ivGetGoods);
                }
                break;
            case R.id.ll_send_goods:
                sendInfoExpanded = !sendInfoExpanded;
                if (sendInfoExpanded) {
                    llSendGoodsInfo.setVisibility(View.VISIBLE);
                    Glide.with(this).load(R.mipmap.arrow_up).into(ivSendGoods);
                    tvSendGoods.setText("");
                } else {
                    llSendGoodsInfo.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(tvSendGoodsTime.getText().toString().trim()) ||
                            TextUtils.isEmpty(etSendGoodsName.getText().toString().trim()) ||
                            TextUtils.isEmpty(etSendGoodsPhone.getText().toString().trim())) {
                        tvSendGoods.setText("装货信息不完整");
                        tvSendGoods.setTextColor(Color.parseColor("#FF5050"));
                    } else {
                        tvSendGoods.setText("已填");
                        tvSendGoods.setTextColor(Color.GRAY);
                    }
                    Glide.with(this).load(R.mipmap.daingdaanxiangqing_arrow).into(ivSendGoods);
                }
                break;
            case R.id.btn_send_goods: {
                // Checks run in a fixed order, and the first failure shows its toast and stops.
                // Code fields with defaults, such as the total, transport, goods price and send
                // mode codes, pass unless a template cleared them.
                if (TextUtils.isEmpty(startAddress)) {
                    ToastHelper.showLongText("装货地不能为空");
                    return;
                } else if (TextUtils.isEmpty(startLocationDetail)) {
                    ToastHelper.showLongText("装货地详址不能为空");
                    return;
                } else if (TextUtils.isEmpty(endAddress)) {
                    ToastHelper.showLongText("卸货地不能为空");
                    return;
                } else if (TextUtils.isEmpty(endLocationDetail)) {
                    ToastHelper.showLongText("卸货地详址不能为空");
                    return;
                } else if (TextUtils.isEmpty(et_trandprot_miles.getText().toString().trim())) {
                    ToastHelper.showLongText("运输里程不能为空");
                    return;
                } else if (TextUtils.isEmpty(goodsTypeCode)) {
                    ToastHelper.showLongText("请选择货物类型");
                    return;
                } else if (TextUtils.isEmpty(et_goods_name.getText().toString().trim())) {
                    ToastHelper.showLongText("请填写货物名称");
                    return;
                } else if (TextUtils.isEmpty(et_send_goods_total_nums.getText().toString().trim())) {
                    ToastHelper.showLongText("请填写发货总量");
                    return;
                } else if (TextUtils.isEmpty(et_goods_unit_price.getText().toString().trim())) {
                    ToastHelper.showLongText("请填写货值单价");
                    return;
                } else if (TextUtils.isEmpty(et_transport_unit_price.getText().toString().trim())) {
                    ToastHelper.showLongText("请填写运输单价");
                    return;
                } else if (TextUtils.isEmpty(etSendGoodsName.getText().toString().trim())) {
                    ToastHelper.showLongText("请填写装货联系人");
                    return;
                } else if (TextUtils.isEmpty(etSendGoodsPhone.getText().toString().trim())) {
                    ToastHelper.showLongText("请填写装货联系人电话");
                    return;
                } else if (TextUtils.isEmpty(etGetGoodsName.getText().toString().trim())) {
                    ToastHelper.showLongText("请填写卸货联系人");
                    return;
                } else if (TextUtils.isEmpty(etGetGoodsPhone.getText().toString().trim())) {
                    ToastHelper.showLongText("请填写卸货联系人电话");
                    return;
                } else if (TextUtils.isEmpty(et_pay_days.getText().toString().trim())) {
                    ToastHelper.showLongText("请填写付款账期");
                    return;
                } else if (TextUtils.isEmpty(totalNumTypeCode)) {
                    ToastHelper.showLongText("请选择发货总量类型");
                    return;
                } else if (TextUtils.isEmpty(sendTime)) {
                    ToastHelper.showLongText("请选择发货时间");
                    return;
                } else if (TextUtils.isEmpty(getTime)) {
                    ToastHelper.showLongText("请选择卸货时间");
                    return;
                } else if (TextUtils.isEmpty(transportUnitCode)) {
                    ToastHelper.showLongText("请选择运输单价类型");
                    return;
                } else if (TextUtils.isEmpty(goodsPriceTypeCode)) {
                    ToastHelper.showLongText("请选择货值单价类型");
                    return;
                } else if (TextUtils.isEmpty(sendModeCode)) {
                    ToastHelper.showLongText("请选择发布模式");
                    return;
                } else if (TextUtils.isEmpty(accountTypeCode)) {
                    ToastHelper.showLongText("请选择运费结算方式");
                    return;
                } else if (TextUtils.isEmpty(paymentTypeCode)) {
                    ToastHelper.showLongText("请选择付款方式");
                    return;
                }
                else if (TextUtils.equals("竞价", tv_send_type.getText().toString().trim())) {
                    if(TextUtils.isEmpty(chosenIds)){
                        ToastHelper.showLongText("请选择可参与竞价承运商");
                        return;
                    }
                    else if(TextUtils.isEmpty(quoteDeadline)){
                        ToastHelper.showLongText("请选择报价截止时间");
                        return;
                    }
                }
                else if (TextUtils.equals("抢单", tv_send_type.getText().toString().trim())) {
                    if(TextUtils.isEmpty(quoteDeadline)){
                        ToastHelper.showLongText("请选择抢单截止时间");
                        return;
                    }
                }
                // submitGoods publishes here as long as tempNameValue is empty, which the template
                // save path restores after it succeeds.
                new AlertDialog.Builder(this).setMessage("确定发布货源吗？").
                        setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        submitGoods();
                    }
                }).show();
            }
            break;
            case R.id.ll_send_type:
                loadDropData("UEP.FBMS");
                break;
            case R.id.ll_account_type:
                loadDropData("JCXL.YFJS");
                break;
            case R.id.ll_payment_type:
                loadDropData("JCXL.FKFS");
                break;
            case R.id.ll_cars_type:
                loadDropData("JCXI.CLLX");
                break;
            case R.id.ll_cars_width:
                loadDropData("JCXL.CZZC");
                break;
            case R.id.rl_upload_image1:
                // photoIndex is set right after the popup opens. It is read only later, when the
                // camera or gallery result arrives.
                showPopupWindow();
                photoIndex = 1;
                break;
            case R.id.rl_upload_image2:
                showPopupWindow();
                photoIndex = 2;
                break;
            case R.id.rl_upload_image3:
                showPopupWindow();
                photoIndex = 3;
                break;
            case R.id.iv_upload_image1_delete:
                // Resets the slot to its empty look through view visibility alone.
                ivUploadImage1Delete.setVisibility(View.GONE);
                ivUploadImage1.setVisibility(View.GONE);
                tvUploadImage1.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_upload_image2_delete:
                ivUploadImage2Delete.setVisibility(View.GONE);
                ivUploadImage2.setVisibility(View.GONE);
                tvUploadImage2.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_upload_image3_delete:
                ivUploadImage3Delete.setVisibility(View.GONE);
                ivUploadImage3.setVisibility(View.GONE);
                tvUploadImage3.setVisibility(View.VISIBLE);
                break;

        }
    }

}
