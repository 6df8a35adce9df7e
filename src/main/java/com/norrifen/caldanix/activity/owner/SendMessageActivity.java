/*
 * Publishes a freight listing: the shipper fills in loading and unloading areas, exact points,
 * goods, vehicle, pricing and contact fields, and the screen either opens a contract preview with
 * the collected fields or saves them as a named template. Most pickers fetch their options from
 * the server when their row is tapped. The province/city/district tree is parsed once from a
 * bundled asset on a background thread, and the area pickers stay locked until a handler flag is
 * set. Other screens send values back through onActivityResult, keyed by request code. Any change
 * to miles, quantity, transport price or vehicle count re-requests the freight total, and
 * submitSendGoods reads all the shared form fields at the end.
 */
package com.norrifen.caldanix.activity.owner;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.util.ActivityUtil;
import app.ui.AssetJsonReader;
import app.ui.contact.ToastHelper;
import app.http.HttpRequests;
import app.glide.GlideUtils;
import app.base.core.json.JsonUtils;
import app.image.picker.ImageUtils;
import app.image.picker.PhotoPicker;
import app.util.toolkit.LogUtil;
import app.util.toolkit.ToastUtil;
import app.util.file.ResourceUtils;
import app.util.thread.ThreadUtils;
import app.base.core.ui.loading.LoadingManager;
import lib.linkage.picker.PickerDialog;
import app.model.PickerState;
import app.listener.StateListener;
import app.location.task.ShippingNoteManager;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import androidx.annotation.Nullable;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.ralmevan.basics.entity.CommenResponse;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.tools.cityselect.model.CityModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.activity.CalMilesActivity;
import com.norrifen.caldanix.activity.ChooseCarierActivity;
import com.norrifen.caldanix.activity.MapPointActivity;
import com.norrifen.caldanix.activity.OftenAddressActivity;
import com.norrifen.caldanix.activity.OftenAddressListActivity;
import com.norrifen.caldanix.activity.TempListActivity;
import com.norrifen.caldanix.activity.other.SearchTextActivity;
import com.norrifen.caldanix.activity.other.search.SearchCarTextActivity;
import com.norrifen.caldanix.activity.pdf.ShipperPublishShowPdfActivity;
import com.norrifen.caldanix.adapter.SendGodosDialogAdapter;
import com.norrifen.caldanix.adapter.SendGodosMutiDialogAdapter;
import com.norrifen.caldanix.bean.CalculateBean;
import com.norrifen.caldanix.bean.CategoryBean;
import com.norrifen.caldanix.bean.GoodsBean;
import com.norrifen.caldanix.bean.GoodsTypeBean;
import com.norrifen.caldanix.bean.ImageEntity;
import com.norrifen.caldanix.bean.JsonBean;
import com.norrifen.caldanix.bean.ResponseCategoryBean;
import com.norrifen.caldanix.bean.ResponseCategoryGroupEntity;
import com.norrifen.caldanix.bean.ResponseImageEntity;
import com.norrifen.caldanix.bean.SendGoodsDropBean;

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

/**
 * Acts as its own TextWatcher for four numeric inputs, as the AMap district-search listener for
 * the area picker, and as the load-more delegate of the carrier list dialog.
 */
public class SendMessageActivity extends APPBaseActivity implements DistrictSearch.OnDistrictSearchListener, TextWatcher, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Message codes for the handler below. Only LOADING, LOADED and FAILED are handled there, and
     * LOADING is sent once, from initViews, to start parsing the province asset.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_LOADED = 2;
    private static final int STATE_FAILED = 3;
    private static final int STATE_EMPTY = 4;
    private static final int STATE_CANCELLED = 5;
    private static final int STATE_DONE = 6;
    /**
     * Side selectors passed to resolveAdcode: START writes startAdcode and END writes endAdcode.
     * The city picker and the date picker use their own 0/1 convention instead of these.
     */
    private static final int PICKER_TYPE_START = 1;
    private static final int PICKER_TYPE_END = 2;

    /**
     * Request codes for the carrier chooser and the car-type search screen; onActivityResult
     * handles both results.
     */
    public static final int REQUEST_CHOOSE_CARRIER = 21;
    public static final int REQUEST_SEARCH_CAR = 22;

    private static final String TAG = "SendGoodsActivity";
    /**
     * Same values as imageRequestCode1 and imageRequestCode2, so uploadImage can compare against
     * either name for the first two slots. 1001 is also the request code used to open the car-type
     * search list, so onActivityResult checks the type extra under that code.
     */
    public static final int REQUEST_IMAGE_1 = 1001;
    public static final int REQUEST_IMAGE_2 = 1002;
    private static final int MAX_SELECT_COUNT = 3;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    /** Whether the screen is attached to its window; cleared in onCreate. */
    private boolean mAttached;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.iv_get_person_info)
    ImageView iv_get_person_info;
    @BindView(R.id.et_get_goods_name)
    EditText etGetGoodsName;
    @BindView(R.id.et_get_goods_phone)
    EditText etGetGoodsPhone;
    @BindView(R.id.iv_send_person_info)
    ImageView iv_send_person_info;
    @BindView(R.id.et_send_goods_name)
    EditText etSendGoodsName;
    @BindView(R.id.et_send_goods_phone)
    EditText etSendGoodsPhone;
    @BindView(R.id.tv_get_goods_time)
    TextView tvGetGoodsTime;
    @BindView(R.id.tv_send_goods_time)
    TextView tvSendGoodsTime;
    @BindView(R.id.tv_always_address1)
    TextView tvAlwaysAddress1;
    @BindView(R.id.tv_save_temp)
    TextView tvSaveTemp;
    @BindView(R.id.btn_send_goods)
    Button btnSendGoods;
    @BindView(R.id.rl_upload_image1)
    RelativeLayout rlUploadImage1;
    @BindView(R.id.rl_upload_image2)
    RelativeLayout rlUploadImage2;
    @BindView(R.id.rl_upload_image3)
    RelativeLayout rlUploadImage3;
    @BindView(R.id.tv_upload_image1)
    TextView tvUploadImage1;
    @BindView(R.id.tv_upload_image2)
    TextView tvUploadImage2;
    @BindView(R.id.tv_upload_image3)
    TextView tvUploadImage3;
    @BindView(R.id.iv_upload_image1)
    ImageView ivUploadImage1;
    @BindView(R.id.iv_upload_image2)
    ImageView ivUploadImage2;
    @BindView(R.id.iv_upload_image3)
    ImageView ivUploadImage3;
    @BindView(R.id.tv_send_goods)
    TextView tvSendGoods;
    @BindView(R.id.iv_send_goods)
    ImageView ivSendGoods;
    @BindView(R.id.ll_send_goods_info)
    LinearLayout llSendGoodsInfo;
    @BindView(R.id.ll_send_goods)
    LinearLayout llSendGoods;
    @BindView(R.id.tv_get_goods)
    TextView tvGetGoods;
    @BindView(R.id.iv_get_goods)
    ImageView ivGetGoods;
    @BindView(R.id.ll_get_goods_info)
    LinearLayout llGetGoodsInfo;
    @BindView(R.id.ll_get_goods)
    LinearLayout llGetGoods;
    @BindView(R.id.tv_always_address)
    TextView tvAlwaysAddress;
    @BindView(R.id.tv_start_address)
    TextView tv_start_address;
    @BindView(R.id.tv_end_address)
    TextView tv_end_address;
    @BindView(R.id.et_start_location)
    TextView et_start_location;
    @BindView(R.id.et_end_location)
    TextView et_end_location;
    @BindView(R.id.et_trandprot_miles)
    EditText et_trandprot_miles;
    @BindView(R.id.et_goods_name)
    EditText et_goods_name;
    @BindView(R.id.et_goods_pch)
    EditText et_goods_pch;
    @BindView(R.id.et_send_goods_total_nums)
    EditText et_send_goods_total_nums;
    @BindView(R.id.tv_send_goods_totalnum)
    TextView tv_send_goods_totalnum;
    @BindView(R.id.tv_goods_unit)
    TextView tv_goods_unit;
    @BindView(R.id.et_goods_unit_price)
    EditText et_goods_unit_price;
    @BindView(R.id.tv_transport_unit)
    TextView tv_transport_unit;
    @BindView(R.id.et_transport_unit_price)
    EditText et_transport_unit_price;
    @BindView(R.id.tv_goods_type)
    TextView tv_goods_type;
    @BindView(R.id.tv_cars_type)
    TextView tv_cars_type;
    @BindView(R.id.et_cars_nums)
    EditText et_cars_nums;
    @BindView(R.id.tv_carriage_type)
    TextView tvCarriageType;
    @BindView(R.id.tv_send_type)
    TextView tv_send_type;
    @BindView(R.id.tv_account_type)
    TextView tv_account_type;
    @BindView(R.id.tv_payment_type)
    TextView tv_payment_type;
    @BindView(R.id.et_pay_days)
    EditText et_pay_days;
    @BindView(R.id.iv_bad_goods)
    Switch iv_bad_goods;
    @BindView(R.id.ll_bad_goods_show)
    LinearLayout ll_bad_goods_show;
    @BindView(R.id.tv_bad_goods)
    TextView tv_bad_goods;
    @BindView(R.id.et_bad_goods)
    EditText et_bad_goods;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.iv_upload_image1_delete)
    ImageView ivUploadImage1Delete;
    @BindView(R.id.iv_upload_image2_delete)
    ImageView ivUploadImage2Delete;
    @BindView(R.id.iv_upload_image3_delete)
    ImageView ivUploadImage3Delete;
    @BindView(R.id.ll_send_goods_time)
    LinearLayout llSendGoodsTime;
    @BindView(R.id.ll_get_goods_time)
    LinearLayout llGetGoodsTime;
    @BindView(R.id.ll_start_address)
    LinearLayout llStartAddress;
    @BindView(R.id.ll_end_address)
    LinearLayout llEndAddress;
    @BindView(R.id.ll_goods_type)
    LinearLayout llGoodsType;
    @BindView(R.id.ll_cars_type)
    LinearLayout llCarsType;
    @BindView(R.id.ll_cars_width)
    LinearLayout llCarsWidth;
    @BindView(R.id.tv_cars_width)
    TextView tv_cars_width;
    @BindView(R.id.ll_goods_unit)
    LinearLayout llGoodsUnit;
    @BindView(R.id.ll_transport_unit)
    LinearLayout llTransportUnit;
    @BindView(R.id.ll_send_goods_totalnum)
    LinearLayout llSendGoodsTotalnum;
    @BindView(R.id.ll_send_type)
    LinearLayout llSendType;
    @BindView(R.id.ll_account_type)
    LinearLayout llAccountType;
    @BindView(R.id.ll_payment_type)
    LinearLayout llPaymentType;
    @BindView(R.id.ll_bad_goods)
    LinearLayout llBadGoods;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.rl_start_loaction)
    LinearLayout rlStartLoaction;
    @BindView(R.id.rl_end_loaction)
    LinearLayout rlEndLoaction;
    @BindView(R.id.ll_cal_badgoods)
    LinearLayout llCalBadgoods;
    @BindView(R.id.ll_route)
    LinearLayout ll_route;
    @BindView(R.id.ll_choose_company)
    LinearLayout ll_choose_company;
    @BindView(R.id.tv_choose_company)
    TextView tv_choose_company;
    @BindView(R.id.ll_get_end_time)
    LinearLayout ll_get_end_time;
    @BindView(R.id.tv_get_end_time)
    TextView tv_get_end_time;
    Unbinder unbinder;

    /**
     * Views and adapter of the carrier multi-select dialog. initRecyclerDialogView replaces the
     * views each time it inflates the layout, and showCarrierMultiDialog replaces the adapter.
     */
    private SendGodosMutiDialogAdapter multiDialogAdapter;
    private RecyclerView recyclerView;
    private View dialogView;
    private BGARefreshLayout refreshLayout;

    /**
     * Preset dictionary codes for publish mode, total-quantity type, transport and goods price
     * types and loss type. Because they start non-empty, the matching emptiness checks in the
     * publish handler pass before the user opens those pickers; a dropdown pick or a template
     * overwrites them.
     */
    private String sendTypeCode = "1";
    private String totalQuantityTypeCode = "2";
    private String transportPriceTypeCodeValue = "1";
    private String goodsPriceTypeCodeValue = "1";
    private String badGoodsTypeCodeValue = "1";
    /**
     * Mirror of the loss switch, sent as Y or N. The switch listener, the loss row click and
     * template loading keep it in step with iv_bad_goods.
     */
    boolean badGoodsChecked = false;
    /**
     * Expanded state of the loading and unloading contact sections, flipped by their header rows.
     */
    boolean sendInfoExpanded = false;
    boolean getInfoExpanded = false;
    private String orderId;
    /**
     * Machine-format times from showDatePicker (formatValue), sent with the form; the text views
     * show the display format instead.
     */
    private String sendTime;
    private String getTime;
    /**
     * Dictionary codes for goods type, transport type, car type, car length, freight settlement
     * and payment. Each stays null until a picker, search result or template sets it. The publish
     * handler requires the goods, transport, settlement and payment codes but not the car codes.
     */
    private String goodsTypeCode;
    private String transportTypeCode;
    private String carTypeCode;
    private String carWidthCode;
    private String accountTypeCode;
    private String paymentTypeCode;
    /**
     * Template name. It is non-empty only while a save-template submit is in progress, and that is
     * what makes submitSendGoods post a template instead of opening the preview. postSendGoods
     * clears it on success, and the emoji check clears it on rejection.
     */
    private String tempName = "";

    /**
     * Request codes for the three photo slots, passed to PhotoPicker.show and returned to onPicked
     * and uploadImage. They are final with literal values so that they can be case labels in
     * onPicked.
     */
    private final int imageRequestCode1 = 1001;
    private final int imageRequestCode2 = 1002;
    private final int imageRequestCode3 = 1003;
    /**
     * Area labels sent as the loading and unloading regions. They come from the city picker as
     * province/city/district, or from a map point, template or saved address.
     */
    String startAddressText, endAddressText;
    /**
     * Server URLs of uploaded photos in slots 0 to 2. A delete button nulls its slot, and only the
     * preview path of submitSendGoods sends them, as img1 to img3.
     */
    private String[] uploadImageUrls = new String[3];
    /**
     * Carrier list last returned by ChooseCarierActivity. It is passed back as the list extra when
     * that screen is reopened, so earlier choices carry over.
     */
    private List<SendGoodsDropBean.Objs> chosenCarriers = new ArrayList<>();
    /**
     * Paging state for loadCarriers. Whenever the carrier dialog closes, by either button or by
     * dismissal, this resets to page 1 with zero pages and carrierObjs is emptied.
     */
    private int totalPageCount;
    private int currentPage = 1;
    /**
     * Carriers gathered across pages, with a synthetic all entry at index 0 after the first page.
     * The confirm button reads their isChecked flags.
     */
    List<SendGoodsDropBean.Objs> carrierObjs = new ArrayList<>();

    /**
     * The single open single-choice dialog; each pick dismisses it and sets it back to null.
     */
    AlertDialog alertDialog;

    /**
     * Semicolon-joined names and ids, either from the carrier dialog or, for the ids, from
     * ChooseCarierActivity. In bidding mode the ids are sent as jjcys and must be non-empty.
     */
    String selectedCarrierNames = "";
    String selectedCarrierIds = "";

    /**
     * Goods-type tree built by parseGoodsTypes: the top-level names, plus maps from a name to its
     * child names at levels two, three and four. goodsTypeCodeMap maps a name from any level to
     * its code, so when a name appears twice it keeps the code of the last one parsed.
     */
    protected String[] goodsTypeNames;
    protected Map<String, String[]> goodsTypeMap = new HashMap<>();
    protected Map<String, String[]> goodsSubTypeMap = new HashMap<>();
    protected Map<String, String[]> goodsSubSubTypeMap = new HashMap<>();
    private Map<String, String> goodsTypeCodeMap = new HashMap<>();

    /**
     * Parallel nested lists for the three-column area picker. provinceList index i is a province,
     * cityNameList.get(i).get(j) is its city j, and areaNameList.get(i).get(j) holds that city's
     * districts. loadProvinceData builds them off the main thread, and they are read only after
     * addressParsed is true.
     */
    private ArrayList<JsonBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNameList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaNameList = new ArrayList<>();

    /**
     * Background thread that parses the province asset. The handler checks it for null, so it is
     * created at most once.
     */
    private Thread parseThread;
    /**
     * Set on the main thread when LOADED arrives; until then the area rows show a wait toast.
     */
    private boolean addressParsed = false;
    /**
     * Values from the area picker. startProvince, startCity and startDistrictName receive the last
     * pick for either side. The per-side keywords copy them, and onDistrictSearched matches
     * against the keywords.
     */
    String startProvince, startCity, startCityKeyword, endCityKeyword, startDistrictName, startDistrictKeyword, endDistrictKeyword;
    /**
     * District items matched by onDistrictSearched; each is passed as the mapinfo extra to
     * MapPointActivity for its side.
     */
    DistrictItem startDistrictItem, endDistrictItem;
    /**
     * Exact addresses and coordinates, kept as strings. Picking a new area clears them. Map-point,
     * template and saved-address results set them, and they are sent with the form. A distance is
     * requested only when both detail addresses are present.
     */
    private String startDetailAddress, endDetailAddress;
    private String startLatitude, startLongitude;
    private String endLatitude, endLongitude;
    /**
     * Administrative codes for each side. They come from the map result, from a template, or from
     * resolveAdcode when the template has none.
     */
    private String startAdcode, endAdcode;
    /**
     * Deadline from the third date picker; it is required in bidding and grab-order modes and sent
     * as qdjzsj.
     */
    private String quoteDeadline;
    /**
     * Freight total returned by the calculation request and sent as fyze. If a later calculation
     * is skipped for missing input, it keeps its last value.
     */
    private String totalFee;

    /**
     * Main-thread handler that drives province parsing: LOADING starts the parse thread, LOADED
     * unlocks the area pickers and FAILED shows a toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STATE_LOADING:
                    // Guard so that a repeated LOADING message never starts a second parse.
                    if (parseThread == null) {
                        parseThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadProvinceData();
                            }
                        });
                        parseThread.start();
                    }
                    break;
                case STATE_LOADED:
                    addressParsed = true;
                    break;
                case STATE_FAILED:
                    ToastHelper.showLongText("省市区数据解析失败");
                    break;
            }
        }
    };


    /**
     * Binds views before initViews, which uses them, and sets up the photo picker last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mAttached = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_goods);
        // Must come before initViews, because every @BindView field is null until bind runs.
        unbinder = ButterKnife.bind(this);
        initViews();
        initImagePicker();
    }

    /**
     * Created in onCreate and released in onDestroy; permission and activity results are forwarded
     * to it while it is non-null.
     */
    private PhotoPicker imagePicker;
    /**
     * Sets up PhotoPicker so that a chosen image is previewed in its slot, with the placeholder
     * hidden and the delete button shown, and is then uploaded.
     */
    private void initImagePicker() {
        imagePicker = new PhotoPicker(this, null);
        imagePicker.setPickCallback(new PhotoPicker.PickCallback() {
            // The switch fills a preview only for the three slot codes, but uploadImage runs for
            // any request code the picker reports.
            @Override
            public void onPicked(int type, int requestCode, Uri uri) {
                switch (requestCode) {
                    case imageRequestCode1:
                        ivUploadImage1.setVisibility(View.VISIBLE);
                        tvUploadImage1.setVisibility(View.GONE);
                        ivUploadImage1Delete.setVisibility(View.VISIBLE);
                        GlideUtils.getInstance().loadUri(SendMessageActivity.this, uri, ivUploadImage1);
                        break;
                    case imageRequestCode2:
                        ivUploadImage2.setVisibility(View.VISIBLE);
                        tvUploadImage2.setVisibility(View.GONE);
                        ivUploadImage2Delete.setVisibility(View.VISIBLE);
                        GlideUtils.getInstance().loadUri(SendMessageActivity.this, uri, ivUploadImage2);
                        break;
                    case imageRequestCode3:
                        ivUploadImage3.setVisibility(View.VISIBLE);
                        tvUploadImage3.setVisibility(View.GONE);
                        ivUploadImage3Delete.setVisibility(View.VISIBLE);
                        GlideUtils.getInstance().loadUri(SendMessageActivity.this, uri, ivUploadImage3);
                        break;
                    default:
                        break;
                }
                // The upload starts right after the local preview, so the URL slot is filled only
                // when the server answers.
                uploadImage(requestCode, uri);
            }
        });
    }

    /**
     * Wraps each dictionary option in a CityModel, using its name as the label and the option
     * itself as the extra. The list is raw-typed, so every element must be a
     * SendGoodsDropBean.Objs or the cast throws.
     */
    private void buildSearchItems(final List objs, final int type) {
        ArrayList cityModels = new ArrayList();
        for (Object obj : objs) {
            SendGoodsDropBean.Objs objs2 = (SendGoodsDropBean.Objs) obj;
            CityModel cityModel = new CityModel();
            cityModel.setCityName(objs2.name);
            cityModel.setExtra(objs2);
            cityModels.add(cityModel);
        }
        // Opening an activity must happen on the UI thread, while this list is built on a worker
        // thread.
        runOnUiThread(() -> {
            openSearchTextActivity(cityModels, type);
        });
    }

    /**
     * Runs buildSearchItems on a worker thread from ThreadUtils; the screen launch inside it is
     * posted back with runOnUiThread.
     */
    private void buildCityModelsAsync(final List<SendGoodsDropBean.Objs> objs, final int type) {
        Runnable task = () -> {
            buildSearchItems(objs, type);
        };
        ThreadUtils.openSonThread(task);
    }

    /**
     * Starts an asynchronous AMap district search for the keyword, with results arriving in
     * onDistrictSearched. Any exception while setting up the search is printed and swallowed, so
     * the district items keep their earlier values.
     */
    private void searchDistrict(String keyword) {
        try {
            DistrictSearch districtSearch = new DistrictSearch(this);
            districtSearch.setOnDistrictSearchListener(this);
            DistrictSearchQuery query = new DistrictSearchQuery();
            query.setKeywords(keyword);
            districtSearch.setQuery(query);/* 搜索行政区 */
            districtSearch.searchDistrictAsyn();/* 异步搜索行政区 */
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a loading overlay, fetches the car category tree and opens SearchCarTextActivity with
     * it under json; the pick comes back under REQUEST_SEARCH_CAR.
     */
    private void openCarTypeSearch() {
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        ((GetRequest) HttpRequests.getAuthRequest(ApiUrls.CAR_CATEGORY_LIST)).execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String result) {
                LoadingManager.getInstance().dismiss();
                ResponseCategoryGroupEntity responseCategoryEntity = JsonUtils.fromJson(result, ResponseCategoryGroupEntity.class);
                // If the response, its data or its list is null, no screen opens, but the overlay
                // has already been dismissed.
                if (responseCategoryEntity != null && responseCategoryEntity.data != null && ((ResponseCategoryBean) responseCategoryEntity.data).getObjs() != null) {
                    Intent intent = new Intent(SendMessageActivity.this, SearchCarTextActivity.class);
                    intent.putExtra("json", ((ResponseCategoryBean) responseCategoryEntity.data).getObjs());
                    startActivityForResult(intent, REQUEST_SEARCH_CAR);
                }
            }
        });
    }

    /**
     * Posts the collected form as a template save, with the JSON under params.
     */
    private void postSendGoods(HttpParams httpParams) {
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        PostRequest request = (PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.SUBMIT_GOODS).params(httpParams);
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String result) {
                LoadingManager.getInstance().dismiss();
                // Clearing tempName on success sends the next submit back to the preview path.
                if (!TextUtils.isEmpty(tempName)) {
                    tempName = "";
                    ToastHelper.showLongText("操作成功！");
                }
            }
        });
    }

    /**
     * Single-choice dialog for goods types. The current label is handed to the adapter with the
     * options, and a pick stores both the name shown and the code sent.
     */
    private void showGoodsTypeDialog(List<SendGoodsDropBean.Objs> objs) {
        String mtext = tv_goods_type.getText().toString().trim();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_sendgoods_rv, null);
        RecyclerView item = view.findViewById(R.id.rv_item);
        item.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter dialogAdapter = new SendGodosDialogAdapter(objs, mtext);
        dialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int posi) {
                // objs is the list the dialog was built from, so posi indexes it directly.
                tv_goods_type.setText(objs.get(posi).name);
                goodsTypeCode = objs.get(posi).code;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                    alertDialog = null;
                }
            }
        });
        item.setAdapter(dialogAdapter);
        builder.setView(view);
        alertDialog = builder.show();
    }

    /**
     * One dialog serves every dictionary-backed field. The type string decides which label is read
     * before showing and which label and code field a pick writes. A type missing from the switch
     * still shows the list with an empty current label, and a pick then only closes the dialog.
     */
    private void showDropdownDialog(List<SendGoodsDropBean.Objs> objs, String type) {
        String mtext = "";
        switch (type) {
            case "WL.YSLX":
                mtext = tvCarriageType.getText().toString().trim();
                break;
            case "JCXI.CLLX":
                mtext = tv_cars_type.getText().toString().trim();
                break;
            case "JCXL.CZZC":
                mtext = tv_cars_width.getText().toString().trim();
                break;
            case "UEP.FHZLLX":
                mtext = tv_send_goods_totalnum.getText().toString().trim();
                break;
            case "UEP.HZDJLX":
                mtext = tv_goods_unit.getText().toString().trim();
                break;
            case "UEP.YSDJLX":
                mtext = tv_transport_unit.getText().toString().trim();
                break;
            case "UEP.FBMS":
                mtext = tv_send_type.getText().toString().trim();
                break;
            case "JCXL.YFJS":
                mtext = tv_account_type.getText().toString().trim();
                break;
            case "JCXL.FKFS":
                mtext = tv_payment_type.getText().toString().trim();
                break;
            case "UEP.HLSHLX":
                mtext = tv_bad_goods.getText().toString().trim();
                break;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_sendgoods_rv, null);
        RecyclerView item = view.findViewById(R.id.rv_item);
        item.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter dialogAdapter = new SendGodosDialogAdapter(objs, mtext);
        dialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int posi) {
                switch (type) {
                    case "WL.YSLX":
                        tvCarriageType.setText(objs.get(posi).name);
                        transportTypeCode = objs.get(posi).code;
                        break;
                    case "JCXI.CLLX":
                        tv_cars_type.setText(objs.get(posi).name);
                        carTypeCode = objs.get(posi).code;
                        break;
                    case "JCXL.CZZC":
                        tv_cars_width.setText(objs.get(posi).name);
                        carWidthCode = objs.get(posi).code;
                        break;
                    case "UEP.FHZLLX":
                        tv_send_goods_totalnum.setText(objs.get(posi).name);
                        totalQuantityTypeCode = objs.get(posi).code;
                        break;
                    case "UEP.HZDJLX":
                        tv_goods_unit.setText(objs.get(posi).name);
                        goodsPriceTypeCodeValue = objs.get(posi).code;
                        break;
                    case "UEP.YSDJLX":
                        // Transport price type is one of calculatePrice's inputs, so the total is
                        // requested again.
                        tv_transport_unit.setText(objs.get(posi).name);
                        transportPriceTypeCodeValue = objs.get(posi).code;
                        calculatePrice();
                        break;
                    // The publish mode decides the extra rows: name 竞价 shows both the carrier
                    // chooser and the deadline, 抢单 shows only the deadline, and any other name
                    // hides both. Validation and submitSendGoods check the same names again.
                    case "UEP.FBMS":
                        tv_send_type.setText(objs.get(posi).name);
                        if (TextUtils.equals("竞价", objs.get(posi).name)) {
                            ll_choose_company.setVisibility(View.VISIBLE);
                            ll_get_end_time.setVisibility(View.VISIBLE);
                        } else {
                            if (TextUtils.equals("抢单", objs.get(posi).name)) {
                                ll_get_end_time.setVisibility(View.VISIBLE);
                                ll_choose_company.setVisibility(View.GONE);
                            } else {
                                ll_choose_company.setVisibility(View.GONE);
                                ll_get_end_time.setVisibility(View.GONE);
                            }
                        }
                        sendTypeCode = objs.get(posi).code;
                        break;
                    case "JCXL.YFJS":
                        tv_account_type.setText(objs.get(posi).name);
                        accountTypeCode = objs.get(posi).code;
                        break;
                    case "JCXL.FKFS":
                        tv_payment_type.setText(objs.get(posi).name);
                        paymentTypeCode = objs.get(posi).code;
                        break;
                    case "UEP.HLSHLX":
                        tv_bad_goods.setText(objs.get(posi).name);
                        badGoodsTypeCodeValue = objs.get(posi).code;
                        break;
                }
                if (alertDialog != null) {
                    alertDialog.dismiss();
                    alertDialog = null;
                }
            }
        });
        item.setAdapter(dialogAdapter);
        builder.setView(view);
        alertDialog = builder.show();
    }

    /**
     * Builds a fresh dialog view and lists carriers with check marks. Tapping an item flips
     * isChecked on carrierObjs at that position, not on the list passed in, so the two must be the
     * same list object, which loadCarriers arranges.
     */
    private void showCarrierMultiDialog(List<SendGoodsDropBean.Objs> objs) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        initRecyclerDialogView();
        selectedCarrierNames = "";
        selectedCarrierIds = "";
        multiDialogAdapter = new SendGodosMutiDialogAdapter(objs);
        multiDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int posi) {
                carrierObjs.get(posi).isChecked = !carrierObjs.get(posi).isChecked;
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(multiDialogAdapter);
        builder.setView(dialogView);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Joins checked carriers in list order. Example: checked A (id 7) and B (id 9)
                // give names A;B and ids 7;9. If the all entry is the first checked item, ids
                // become all and the loop stops at the next checked item, so later picks are
                // dropped.
                for (SendGoodsDropBean.Objs objs2 : carrierObjs) {
                    if (objs2.isChecked) {
                        if (TextUtils.isEmpty(selectedCarrierNames)) {
                            selectedCarrierNames = objs2.xm;
                            selectedCarrierIds = objs2.id;
                        } else if (TextUtils.equals(selectedCarrierIds, "all")) {
                            break;
                        } else {
                            selectedCarrierNames += ";" + objs2.xm;
                            selectedCarrierIds += ";" + objs2.id;
                        }
                    }
                }
                // Paging resets here, in the cancel button and again in the dismiss listener, so
                // the next fetch starts at page 1 with an empty list.
                currentPage = 1;
                totalPageCount = 0;
                carrierObjs = new ArrayList<>();
                if (TextUtils.isEmpty(selectedCarrierNames)) {
                    tv_choose_company.setText("");
                    selectedCarrierIds = "";
                } else {
                    tv_choose_company.setText(selectedCarrierNames);
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                currentPage = 1;
                totalPageCount = 0;
                carrierObjs = new ArrayList<>();
            }
        });
        // The dismiss listener runs after either button as well as on outside taps, so the reset
        // also happens there.
        builder.show().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                currentPage = 1;
                totalPageCount = 0;
                carrierObjs = new ArrayList<>();
            }
        });
    }

    /**
     * Three-column province/city/district picker over the parsed lists; type 0 fills the loading
     * side and type 1 the unloading side. A new area clears that side's exact address and
     * coordinates and hides the route row, since they belonged to the old area.
     */
    private void showCityPicker(final int type) {
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                startProvince = provinceList.get(options1).getPickerViewText();
                startCity = cityNameList.get(options1).get(options2);
                // Cities with no districts carry one empty entry, so options3 is a valid index
                // there and the label ends with a slash, for example P/C/.
                startDistrictName = areaNameList.get(options1).get(options2).get(options3);
                String tx = startProvince + "/" + startCity + "/" + startDistrictName;
                // Both sides read the shared start* pick fields, since the listener writes the
                // pick there first.
                if (type == 0) {
                    tv_start_address.setText(tx);
                    startAddressText = tx;
                    startLocationSet = true;
                    startDistrictKeyword = startDistrictName;
                    startCityKeyword = startCity;
                    et_start_location.setText("");
                    startLatitude = "";
                    startDetailAddress = "";
                    startLongitude = "";
                    ll_route.setVisibility(View.GONE);
                }
                if (type == 1) {
                    tv_end_address.setText(tx);
                    endAddressText = tx;
                    endLocationSet = true;
                    endDistrictKeyword = startDistrictName;
                    endCityKeyword = startCity;
                    et_end_location.setText("");
                    endLongitude = "";
                    endLatitude = "";
                    endDetailAddress = "";
                    ll_route.setVisibility(View.GONE);
                }
                // Searches by city name for either side, and onDistrictSearched then chooses the
                // district or city that matches the keywords.
                searchDistrict(startCity);
            }
        })
                .setTitleText("城市选择")
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvNoLinkOptions.setPicker(provinceList, cityNameList, areaNameList);
        pvNoLinkOptions.show();
    }

    /**
     * Posts the image as the img field and stores the returned URL by request code: 1001 goes to
     * slot 0, 1002 to slot 1 and 1003 to slot 2. Any other code still uploads but stores nothing.
     */
    private void uploadImage(final int e, Uri uri) {
        LoadingManager.getInstance().show(SendMessageActivity.this, ResourceUtils.getString(R.string.loading_02));
        File file = ImageUtils.loadPhoto(uri);
        PostRequest request = (PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.UPLOAD_IMAGE).params("img", file);
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String result) {
                LoadingManager.getInstance().dismiss();
                ResponseImageEntity entity = JsonUtils.fromJson(result, ResponseImageEntity.class);
                // entity.data is cast and read without a null check, so the reply must carry an
                // image object.
                if (REQUEST_IMAGE_1 == e) {
                    uploadImageUrls[0] = ((ImageEntity) entity.data).getImg();
                } else if (REQUEST_IMAGE_2 == e) {
                    uploadImageUrls[1] = ((ImageEntity) entity.data).getImg();
                } else if (imageRequestCode3 == e) {
                    uploadImageUrls[2] = ((ImageEntity) entity.data).getImg();
                }
            }
        });
    }

    /**
     * Asks the server for the road distance between the two exact points and puts the kilometre
     * string into the miles field. The miles field's watcher then recalculates the freight. A
     * reply without data or kilometre is printed and ignored.
     */
    private void requestDrivingMiles() {
        LoadingManager.getInstance().show(SendMessageActivity.this, ResourceUtils.getString(R.string.loading_02));
        HttpParams httpParams = new HttpParams();
        Map<String, String> params = new HashMap<>();
        // Each point is sent as longitude,latitude, for example 120.1,30.2, inside one JSON string
        // under params.
        params.put("modalpara1", startLongitude + "," + startLatitude);
        params.put("modalpara2", endLongitude + "," + endLatitude);
        httpParams.put("params", new Gson().toJson(params));
        GetRequest request = (GetRequest) HttpRequests.getAuthRequest(ApiUrls.ROUTE_MILEAGE).params(httpParams);
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String result) {
                LoadingManager.getInstance().dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject dataJObject = jsonObject.getJSONObject("data");
                    String miles = dataJObject.getString("kilometre");
                    et_trandprot_miles.setText(miles);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the freight total only when price, miles, quantity, vehicle count and price type
     * are all non-empty; otherwise it returns with no request and totalFee keeps its old value.
     */
    private void calculatePrice() {
        String price = et_transport_unit_price.getText().toString().trim();
        String miles = et_trandprot_miles.getText().toString().trim();
        String total = et_send_goods_total_nums.getText().toString().trim();
        String carNum = et_cars_nums.getText().toString().trim();
        String unit = transportPriceTypeCodeValue;
        // Example: price 50, miles 300, quantity 30, two vehicles and type 1 are posted as price,
        // mileage, transportQuantity, vehicleNum and gb. With any one of them blank, nothing is
        // posted.
        if (TextUtils.isEmpty(price) || TextUtils.isEmpty(miles) || TextUtils.isEmpty(total)
                || TextUtils.isEmpty(carNum) || TextUtils.isEmpty(unit)) {
            return;
        } else {
            HttpParams httpParams = new HttpParams();
            httpParams.put("price", price);
            httpParams.put("mileage", miles);
            httpParams.put("transportQuantity", total);
            httpParams.put("vehicleNum", carNum);
            httpParams.put("gb", unit);
            PostRequest postRequest = (PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.CALCULATE_FREIGHT).params(httpParams);
            postRequest.execute(new AbstractResponseCallback(SendMessageActivity.this) {
                @Override
                public void handleData(String result) {
                    LoadingManager.getInstance().dismiss();
                    CommenResponse<CalculateBean> response = new Gson().fromJson(result, new TypeToken<CommenResponse<CalculateBean>>() {
                    }.getType());
                    // data.obj of the reply becomes the total sent as fyze at submit time.
                    totalFee = response.data.obj;
                }
            });
        }
    }

    /**
     * Collects every form field into one string map. The mode-specific keys are added only when
     * the mode label matches, and tempName then chooses between the preview and the template save.
     */
    private void submitSendGoods() {
        HttpParams httpParams = new HttpParams();
        Map<String, String> param = new HashMap<>();
        param.put("qyd", startAddressText);/*装货地区域：*/
        param.put("jtfhdz", startDetailAddress);/*装货地详细地址:*/
        param.put("mdd", endAddressText);/*卸货地区域：*/
        param.put("mddjtdz", endDetailAddress);/*卸货地详细地址*/
        param.put("ysjl", et_trandprot_miles.getText().toString().trim());/*运输里程*/
        param.put("hwlx", goodsTypeCode);/*货物类型：*/
        param.put("hwmc", et_goods_name.getText().toString().trim());/*货物名称：*/
        param.put("pch", et_goods_pch.getText().toString().trim());/*批次号：*/
        param.put("fhzl", et_send_goods_total_nums.getText().toString().trim());/*发货总量：*/
        param.put("fhzllx", totalQuantityTypeCode);/*发货总量类型*/
        param.put("hzdj", et_goods_unit_price.getText().toString().trim());/*货值单价：*/
        param.put("hzdjlx", goodsPriceTypeCodeValue);/*货值单价类型*/
        param.put("ysdj", et_transport_unit_price.getText().toString().trim());/*运输单价*/
        param.put("ysdjlx", transportPriceTypeCodeValue);/*运输单价类型*/
        param.put("sfjssh", badGoodsChecked ? "Y" : "N");/*是否计算损耗 Y已计算 N未计算*/
        param.put("hlsh", et_bad_goods.getText().toString().trim());/*货损和短的参数*/
        param.put("hlshlx", badGoodsTypeCodeValue);/*货损和短的类型*/
        param.put("cxyq", carTypeCode);/*车型要求*/
        param.put("ccyq", carWidthCode);/*车长要求*/
        param.put("yslx", transportTypeCode);/*运输类型*/
        param.put("xqclsl", et_cars_nums.getText().toString().trim());/*需求车辆数量：*/
        param.put("zhkssj", sendTime);/*装货开始时间*/
        param.put("mrlxr", etSendGoodsName.getText().toString().trim());/*装货联系人*/
        param.put("lxrdh", etSendGoodsPhone.getText().toString().trim());/*装货联系人电话*/
        param.put("shsj", getTime);/*卸货时间*/
        param.put("shrmc", etGetGoodsName.getText().toString().trim());/*收货人名称*/
        param.put("shrdh", etGetGoodsPhone.getText().toString().trim());/*收货人电话*/
        param.put("fbms", sendTypeCode);/*发布模式*/
        param.put("yfjs", accountTypeCode);/*运费结算*/
        param.put("fkfs", paymentTypeCode);/*付款方式*/
        param.put("fkzq", et_pay_days.getText().toString().trim());/*付款账期*/

        param.put("id", orderId);

        param.put("fyze", totalFee);/*总费用*/

        param.put("fhdjd", startLongitude);
        param.put("fhdwd", startLatitude);
        param.put("mddjd", endLongitude);
        param.put("mddwd", endLatitude);

        param.put("qydbm", startAdcode);
        param.put("mddbm", endAdcode);

        // Bidding mode also sends the chosen carrier ids and the deadline; grab-order mode sends
        // only the deadline.
        if (TextUtils.equals("竞价", tv_send_type.getText().toString().trim())) {
            param.put("jjcys", selectedCarrierIds);
            param.put("qdjzsj", quoteDeadline);
        }

        if (TextUtils.equals("抢单", tv_send_type.getText().toString().trim())) {
            param.put("qdjzsj", quoteDeadline);
        }

        param.put("hwbz", et_remark.getText().toString().trim());/*备注*/
        // Empty tempName means publish: the three image URLs are added and the contract preview
        // opens with the map as JSON under request code 101. A non-empty name adds tempName and
        // saves through postSendGoods.
        if (TextUtils.isEmpty(tempName)) {
            param.put("img1", uploadImageUrls[0]);
            param.put("img2", uploadImageUrls[1]);
            param.put("img3", uploadImageUrls[2]);
            ShipperPublishShowPdfActivity.startForHydd(this, "合同预览", JsonUtils.toJson(param), 101);
        } else {
            param.put("tempName", tempName);
            String json = new Gson().toJson(param);
            LogUtil.info(TAG, json);
            httpParams.put("params", json);
            postSendGoods(httpParams);
        }
    }

    /**
     * Asks before leaving; only the positive button finishes the activity. Both the title back
     * arrow and the hardware back key call it.
     */
    private void confirmExit() {
        new AlertDialog.Builder(this)
                .setMessage("确定退出此页面吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Reverse-geocodes a point through ShippingNoteManager and writes the code to the side chosen
     * by PICKER_TYPE_START or PICKER_TYPE_END. The callee takes latitude before longitude, and a
     * null code is stored as it comes.
     */
    private void resolveAdcode(int type, double lon, double lat) {
        ShippingNoteManager.getAdcode(this, lat, lon, new ShippingNoteManager.GeocodeCallback() {
            @Override
            public void onResult(@Nullable String adcode, int code) {
                if (type == PICKER_TYPE_START) {
                    startAdcode = adcode;
                }
                if (type == PICKER_TYPE_END) {
                    endAdcode = adcode;
                }
            }
        });
    }

    /**
     * Fetches one page of up to 999 carriers for currentPage. The first non-empty page becomes
     * carrierObjs and opens the dialog, while later pages are appended and the adapter refreshed.
     */
    private void loadCarriers() {
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        Map<String, String> params = new HashMap<>();
        params.put("curPageNum", currentPage + "");
        params.put("rowOfPage", 999 + "");
        String json = new Gson().toJson(params);
        // The page request goes inside a JSON string under params, with xm sent empty as a
        // separate parameter.
        GetRequest request = (GetRequest) ((GetRequest) HttpRequests.getAuthRequest(ApiUrls.CARRIER_LIST).params("params", json)).params("xm", "");
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String result) {
                LoadingManager.getInstance().dismiss();
                CommenResponse<SendGoodsDropBean> response = new Gson().fromJson(result, new TypeToken<CommenResponse<SendGoodsDropBean>>() {
                }.getType());
                // Results are applied only when the dialog's refresh layout exists; initViews
                // builds it, so this holds after onCreate.
                totalPageCount = response.data.page.allPageNum;
                if (refreshLayout != null) {
                    refreshLayout.endRefreshing();
                    refreshLayout.endLoadingMore();
                    if (response.data.objs != null && response.data.objs.size() > 0) {
                        totalPageCount = response.data.page.allPageNum;
                        // On the first page the response list itself becomes carrierObjs and gains
                        // the all entry at index 0. The dialog is then shown with that same list
                        // object, so it lists the all entry too.
                        if (carrierObjs.size() == 0) {
                            carrierObjs = response.data.objs;
                            SendGoodsDropBean.Objs qb = new SendGoodsDropBean.Objs();
                            qb.xm = "全部";
                            qb.id = "all";
                            carrierObjs.add(0, qb);
                            showCarrierMultiDialog(response.data.objs);
                        } else {
                            carrierObjs.addAll(response.data.objs);
                            multiDialogAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty page after the first steps currentPage back so the same page
                        // can be retried, and reports that there are no more. An empty first page
                        // reports that no carriers are available.
                        if (carrierObjs.size() != 0) {
                            currentPage--;
                            ToastHelper.showLongText("没有更多了");
                        } else {
                            ToastHelper.showLongText("没有可选承运商");
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches dictionary entries for a type code. Car type JCXI.CLLX goes to the searchable list
     * screen under request 1001, and every other type opens the single-choice dialog.
     */
    private void loadDropdownOptions(final String type) {
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        GetRequest request = (GetRequest) HttpRequests.getAuthRequest(ApiUrls.DICTIONARY_LIST).params("type", type);
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String result) {
                LoadingManager.getInstance().dismiss();
                CommenResponse<SendGoodsDropBean> response = new Gson().fromJson(result, new TypeToken<CommenResponse<SendGoodsDropBean>>() {
                }.getType());
                // Only the car-type list goes through the background CityModel build and
                // SearchTextActivity; its pick returns under 1001 with the same type echoed.
                if (TextUtils.equals("JCXI.CLLX", type)) {
                    buildCityModelsAsync(response.data.objs, REQUEST_IMAGE_1);
                } else {
                    showDropdownDialog(response.data.objs, type);
                }
            }
        });
    }

    /**
     * Fetches goods types as a flat dictionary list and shows the single-choice dialog with them.
     */
    private void loadGoodsTypes() {
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        GetRequest request = (GetRequest) HttpRequests.getAuthRequest(ApiUrls.GOODS_TYPE_LIST);
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String result) {
                LoadingManager.getInstance().dismiss();
                CommenResponse<SendGoodsDropBean> response = new Gson().fromJson(result, new TypeToken<CommenResponse<SendGoodsDropBean>>() {
                }.getType());
                showGoodsTypeDialog(response.data.objs);
            }
        });
    }

    /**
     * Takes the deepest level the picker filled, then sets the goods-type label and code. It
     * returns the name, three spaces and the code, or the text null when nothing was picked; the
     * shown callers ignore the return value.
     */
    private String applyPickedGoodsType(PickerState pickerData) {
        String goodsSubSubSubType = pickerData.getFourthLevel();
        String goodsSubSubType = pickerData.getThirdLevel();
        String goodsSubType = pickerData.getSecondLevel();
        String goodsType = pickerData.getFirstLevel();
        // Example: first A, second B, third and fourth empty gives B, and B's code is then looked
        // up in goodsTypeCodeMap.
        if (TextUtils.isEmpty(goodsSubSubSubType)) {
            if (!TextUtils.isEmpty(goodsSubSubType)) {
                goodsSubSubSubType = goodsSubSubType;
            } else {
                if (!TextUtils.isEmpty(goodsSubType)) {
                    goodsSubSubSubType = goodsSubType;
                } else {
                    goodsSubSubSubType = goodsType;
                }
            }
        }
        if (!TextUtils.isEmpty(goodsSubSubSubType)) {
            goodsTypeCode = goodsTypeCodeMap.get(goodsSubSubSubType);
            tv_goods_type.setText(goodsSubSubSubType);
            return goodsSubSubSubType + "   " + goodsTypeCode;
        } else {
            return "null";
        }
    }

    /**
     * Runs on parseThread. It reads province.json from assets, parses it and fills the parallel
     * city and district lists one position at a time.
     */
    private void loadProvinceData() {
        String json = new AssetJsonReader().read(this, "province.json");
        ArrayList<JsonBean> list = parseJsonBeans(json);
        provinceList = list;
        for (int i = 0; i < list.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();
            for (int c = 0; c < list.get(i).getCityList().size(); c++) {
                cityList.add(list.get(i).getCityList().get(c).getName());
                ArrayList<String> areaList = new ArrayList<>();
                // A missing or empty district list becomes one empty entry, so the third picker
                // column always has an item to select.
                if (list.get(i).getCityList().get(c).getArea() == null || list.get(i).getCityList().get(c).getArea().size() == 0) {
                    areaList.add("");
                } else {
                    areaList.addAll(list.get(i).getCityList().get(c).getArea());
                }
                provinceAreaList.add(areaList);
            }
            cityNameList.add(cityList);
            areaNameList.add(provinceAreaList);
        }
        // Posted only after every list is complete, so the handler unlocks the pickers over
        // finished data.
        handler.sendEmptyMessage(STATE_LOADED);
    }

    /**
     * Four-level goods-type dialog created by initPicker; it is kept in a field so its own
     * listener can dismiss it.
     */
    PickerDialog goodsTypePicker;

    /**
     * Inflates a fresh carrier-list dialog layout with load-more on and pull-down off, so only
     * onBGARefreshLayoutBeginLoadingMore fires. initViews calls it, and so does each carrier
     * dialog, replacing the earlier views.
     */
    private void initRecyclerDialogView() {
        dialogView = View.inflate(this, R.layout.dialog_sendgoods_rv, null);
        recyclerView = dialogView.findViewById(R.id.rv_item);
        refreshLayout = (BGARefreshLayout) dialogView.findViewById(R.id.rl_refresh);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(true);
        refreshLayout.setPullDownRefreshEnable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Builds a four-level PickerDialog from the goods-type maps and shows it under the title bar.
     * A completed pick is applied and the dialog closes; a cleared state is applied and the dialog
     * stays open.
     */
    private void initPicker() {
        PickerState pickerState = new PickerState();
        pickerState.setItems(goodsTypeNames);
        pickerState.setLevelTwoMap(goodsTypeMap);
        pickerState.setLevelThreeMap(goodsSubTypeMap);
        pickerState.setLevelFourMap(goodsSubSubTypeMap);
        goodsTypePicker = new PickerDialog(this, pickerState);
        goodsTypePicker.show(titlebar);
        goodsTypePicker.setStateListener(new StateListener() {
            @Override
            public void onStateChanged(PickerState pickerData) {
                applyPickedGoodsType(pickerData);
                goodsTypePicker.dismiss();
            }

            @Override
            public void onStateCleared(PickerState pickerData) {
                applyPickedGoodsType(pickerData);
            }
        });
    }

    /**
     * Flattens a four-level goods-type tree into arrays of child names per parent, plus a
     * name-to-code map, then opens the picker. Null or empty input returns without a picker.
     * Example: A with child B, B with child C, C with child D give A→[B], B→[C] and C→[D] in the
     * three maps.
     */
    private void parseGoodsTypes(List<GoodsTypeBean.Objs> objs) {
        if (objs == null || objs.size() <= 0) {
            return;
        }
        goodsTypeNames = new String[objs.size()];
        for (int i = 0; i < objs.size(); i++) {
            goodsTypeNames[i] = objs.get(i).name;
            goodsTypeCodeMap.put(objs.get(i).name, objs.get(i).code);
            List<GoodsTypeBean.Ext> ext = objs.get(i).ext;
            // Each nested ext list is sized directly, so every level must carry a non-null list,
            // even an empty one.
            String[] exts = new String[ext.size()];
            for (int j = 0; j < ext.size(); j++) {
                exts[j] = ext.get(j).name;
                goodsTypeCodeMap.put(ext.get(j).name, ext.get(j).code);
                List<GoodsTypeBean.Ext> exts2 = ext.get(j).ext;
                String[] exts3 = new String[exts2.size()];
                for (int k = 0; k < exts2.size(); k++) {
                    exts3[k] = exts2.get(k).name;
                    goodsTypeCodeMap.put(exts2.get(k).name, exts2.get(k).code);
                    List<GoodsTypeBean.Ext> exts4 = exts2.get(k).ext;
                    String[] exts5 = new String[exts4.size()];
                    for (int l = 0; l < exts4.size(); l++) {
                        goodsTypeCodeMap.put(exts4.get(l).name, exts4.get(l).code);
                        exts5[l] = exts4.get(l).name;
                    }
                    goodsSubSubTypeMap.put(exts3[k], exts5);
                }
                goodsSubTypeMap.put(exts[j], exts3);
            }
            goodsTypeMap.put(objs.get(i).name, exts);
        }
        initPicker();
    }

    /**
     * Set once a side has an area; the map-point rows refuse to open until then.
     */
    boolean startLocationSet = false;
    boolean endLocationSet = false;

    /**
     * Date-and-minute picker limited to the range from now to one year ahead, with seconds hidden.
     */
    private void showDatePicker(final int type) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The upper bound is the same moment one year later, so with today 10 March, dates up to
        // next 10 March can be picked.
        endDate.add(Calendar.YEAR, 1);

        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // type 0 sets the loading time, 1 the unloading time, and any other value (5 from
                // the deadline row) the quote deadline. Each branch stores the send format and
                // shows the display format.
                if (type == 0) {
                    tvSendGoodsTime.setText(ActivityUtil.formatDisplay(date));
                    sendTime = ActivityUtil.formatValue(date);
                } else if (type == 1) {
                    tvGetGoodsTime.setText(ActivityUtil.formatDisplay(date));
                    getTime = ActivityUtil.formatValue(date);
                } else {
                    tv_get_end_time.setText(ActivityUtil.formatDisplay(date));
                    quoteDeadline = ActivityUtil.formatValue(date);
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(startDate, endDate).build().show();
    }

    /**
     * Sets titles, attaches the TextWatcher, sets the default mode label, starts province parsing,
     * wires the loss switch and prepares the carrier dialog view.
     */
    private void initViews() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("发布货源");
        tvTitleRight.setText("选择模板");

        // These four fields feed calculatePrice, so any edit to them, including text set in code,
        // requests a new total.
        et_trandprot_miles.addTextChangedListener(this);
        et_send_goods_total_nums.addTextChangedListener(this);
        et_transport_unit_price.addTextChangedListener(this);
        et_cars_nums.addTextChangedListener(this);

        // Validation and submitSendGoods check this label by name, so it starts as a non-bidding
        // mode.
        tv_send_type.setText("指派");

        // Parsing starts asynchronously, and the area rows stay locked until it posts LOADED.
        handler.sendEmptyMessage(STATE_LOADING);

        // The switch is the single source for badGoodsChecked and the visibility of the loss
        // section.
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
        initRecyclerDialogView();
    }

    /**
     * Single click handler for every bound row and button.
     */
    @OnClick({R.id.iv_title_back, R.id.iv_get_person_info, R.id.iv_send_person_info, R.id.tv_always_address1
            , R.id.rl_title_right, R.id.tv_save_temp, R.id.btn_send_goods, R.id.rl_upload_image1, R.id.rl_upload_image2,
            R.id.rl_upload_image3, R.id.iv_upload_image1_delete, R.id.iv_upload_image2_delete, R.id.iv_upload_image3_delete,
            R.id.ll_start_address, R.id.ll_end_address, R.id.ll_goods_type, R.id.ll_cars_type, R.id.ll_carriage_type,
            R.id.ll_send_goods_time, R.id.ll_get_goods_time, R.id.ll_account_type, R.id.ll_cars_width, R.id.ll_goods_unit,
            R.id.ll_bad_goods, R.id.ll_transport_unit, R.id.ll_send_goods_totalnum, R.id.ll_send_type, R.id.ll_payment_type,
            R.id.ll_send_goods, R.id.ll_get_goods, R.id.tv_always_address, R.id.rl_start_loaction, R.id.rl_end_loaction, R.id.ll_cal_badgoods, R.id.ll_route,
            R.id.ll_choose_company, R.id.ll_get_end_time})
    public void onViewClicked(View view) {
        // A MapPointActivity intent is built up front; branches that open other screens retarget
        // it with setClass. The keyboard is hidden before any branch runs.
        Intent intent = new Intent(this, MapPointActivity.class);
        ActivityUtil.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.ll_send_type:
                loadDropdownOptions("UEP.FBMS");
                break;
            case R.id.ll_account_type:
                loadDropdownOptions("JCXL.YFJS");
                break;
            case R.id.ll_payment_type:
                loadDropdownOptions("JCXL.FKFS");
                break;
            case R.id.ll_bad_goods:
                loadDropdownOptions("UEP.HLSHLX");
                break;
            case R.id.ll_cars_width:
                loadDropdownOptions("JCXL.CZZC");
                break;
            case R.id.ll_goods_unit:
                loadDropdownOptions("UEP.HZDJLX");
                break;
            case R.id.ll_transport_unit:
                loadDropdownOptions("UEP.YSDJLX");
                break;
            case R.id.ll_send_goods_totalnum:
                loadDropdownOptions("UEP.FHZLLX");
                break;
            case R.id.ll_goods_type:
                loadGoodsTypes();
                break;
            case R.id.ll_cars_type:
                openCarTypeSearch();
                break;
            case R.id.ll_carriage_type:
                loadDropdownOptions("WL.YSLX");
                break;
            case R.id.ll_send_goods_time:
                showDatePicker(0);
                break;
            case R.id.ll_get_goods_time:
                showDatePicker(1);
                break;
            case R.id.ll_cal_badgoods:
                // The row flips the same flag and switch, and setChecked also fires the switch
                // listener, which applies the same state again.
                badGoodsChecked = !badGoodsChecked;
                iv_bad_goods.setChecked(badGoodsChecked);
                if (badGoodsChecked) {
                    ll_bad_goods_show.setVisibility(View.VISIBLE);
                } else {
                    ll_bad_goods_show.setVisibility(View.GONE);
                }
                break;
            // Opens the route map with both exact addresses and coordinates; the row is visible
            // only once both sides have them.
            case R.id.ll_route:
                intent.setClass(this, CalMilesActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("start_detail", startDetailAddress);
                intent.putExtra("start_lat", startLatitude);
                intent.putExtra("start_lon", startLongitude);
                intent.putExtra("end_detail", endDetailAddress);
                intent.putExtra("end_lat", endLatitude);
                intent.putExtra("end_lon", endLongitude);
                startActivity(intent);
                break;
            case R.id.ll_send_goods:
                // Collapsing shows a summary: red incomplete text if the time, name or phone is
                // empty, otherwise gray filled text. Expanding clears the summary.
                sendInfoExpanded = !sendInfoExpanded;
                if (sendInfoExpanded) {
                    llSendGoodsInfo.setVisibility(View.VISIBLE);
                    Glide.with(this).load(R.mipmap.arrow_up).into(ivSendGoods);
                    tvSendGoods.setText("");
                } else {
                    llSendGoodsInfo.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(tvSendGoodsTime.getText().toString().trim())
                            || TextUtils.isEmpty(etSendGoodsName.getText().toString().trim()) || TextUtils.isEmpty(etSendGoodsPhone.getText().toString().trim())) {
                        tvSendGoods.setText("装货信息不完整");
                        tvSendGoods.setTextColor(Color.parseColor("#FF5050"));
                    } else {
                        tvSendGoods.setText("已填");
                        tvSendGoods.setTextColor(Color.GRAY);
                    }
                    Glide.with(this).load(R.mipmap.daingdaanxiangqing_arrow).into(ivSendGoods);
                }
                break;
            case R.id.ll_get_goods:
                getInfoExpanded = !getInfoExpanded;
                if (getInfoExpanded) {
                    llGetGoodsInfo.setVisibility(View.VISIBLE);
                    tvGetGoods.setText("");
                    Glide.with(this).load(R.mipmap.arrow_up).into(ivGetGoods);
                } else {
                    llGetGoodsInfo.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(tvGetGoodsTime.getText().toString().trim())
                            || TextUtils.isEmpty(etGetGoodsName.getText().toString().trim()) || TextUtils.isEmpty(etGetGoodsPhone.getText().toString().trim())) {
                        tvGetGoods.setText("卸货信息不完整");
                        tvGetGoods.setTextColor(Color.parseColor("#FF5050"));
                    } else {
                        tvGetGoods.setText("已填");
                        tvGetGoods.setTextColor(Color.GRAY);
                    }
                    Glide.with(this).load(R.mipmap.daingdaanxiangqing_arrow).into(ivGetGoods);
                }
                break;
            // The area pickers index the parsed lists, so they wait for addressParsed.
            case R.id.ll_start_address:
                if (addressParsed) {
                    showCityPicker(0);
                } else {
                    ToastHelper.showShortText("正在解析数据，请稍等...");
                }
                break;
            case R.id.ll_end_address:
                if (addressParsed) {
                    showCityPicker(1);
                } else {
                    ToastHelper.showShortText("正在解析数据，请稍等...");
                }
                break;
            // Template list; its choice comes back under request 2 and fills the form.
            case R.id.rl_title_right:
                Intent intent21 = new Intent(this, TempListActivity.class);
                intent21.putExtra("type", 0);
                startActivityForResult(intent21, 2);
                break;
            case R.id.iv_title_back:
                confirmExit();
                break;
            // Each slot opens the picker with its own request code, anchored on the root layout.
            case R.id.rl_upload_image1:
                imagePicker.show(imageRequestCode1, main);
                break;
            case R.id.rl_upload_image2:
                imagePicker.show(imageRequestCode2, main);
                break;
            case R.id.rl_upload_image3:
                imagePicker.show(imageRequestCode3, main);
                break;
            // Deleting clears the preview and the stored URL, so the slot is sent as null.
            case R.id.iv_upload_image1_delete:
                ivUploadImage1Delete.setVisibility(View.GONE);
                ivUploadImage1.setVisibility(View.GONE);
                tvUploadImage1.setVisibility(View.VISIBLE);
                uploadImageUrls[0] = null;
                break;
            case R.id.iv_upload_image2_delete:
                ivUploadImage2Delete.setVisibility(View.GONE);
                ivUploadImage2.setVisibility(View.GONE);
                tvUploadImage2.setVisibility(View.VISIBLE);
                uploadImageUrls[1] = null;
                break;
            case R.id.iv_upload_image3_delete:
                ivUploadImage3Delete.setVisibility(View.GONE);
                ivUploadImage3.setVisibility(View.GONE);
                tvUploadImage3.setVisibility(View.VISIBLE);
                uploadImageUrls[2] = null;
                break;
            // Saving a template requires only both areas and both exact addresses. The name must
            // be non-empty, and an emoji name is rejected after the dialog closes, with tempName
            // reset so a later publish is not treated as a save.
            case R.id.tv_save_temp:
                if (TextUtils.isEmpty(startAddressText)) {
                    ToastHelper.showLongText("装货地不能为空");
                    return;
                }
                if (TextUtils.isEmpty(startDetailAddress)) {
                    ToastHelper.showLongText("装货地详址不能为空");
                    return;
                }
                if (TextUtils.isEmpty(endAddressText)) {
                    ToastHelper.showLongText("卸货地不能为空");
                    return;
                }
                if (TextUtils.isEmpty(endDetailAddress)) {
                    ToastHelper.showLongText("卸货地详址不能为空");
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View v = View.inflate(this, R.layout.dialog_save_temp, null);
                EditText et_name = v.findViewById(R.id.et_temp_name);
                builder.setView(v)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                tempName = et_name.getText().toString().trim();
                                if (TextUtils.isEmpty(tempName)) {
                                    ToastHelper.showLongText("模板名称不能为空");
                                } else {
                                    dialog.dismiss();
                                    if (ActivityUtil.containsEmoji(tempName)) {
                                        ToastHelper.showLongText("请不要输入表情符号");
                                        tempName = "";
                                        return;
                                    }
                                    submitSendGoods();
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
                break;


            // Checks required fields in a fixed order and stops at the first empty one with its
            // own toast. Codes with preset defaults pass unless something has cleared them.
            case R.id.btn_send_goods:

                if (TextUtils.isEmpty(startAddressText)) {
                    ToastHelper.showLongText("装货地不能为空");
                    return;
                }
                if (TextUtils.isEmpty(startDetailAddress)) {
                    ToastHelper.showLongText("装货地详址不能为空");
                    return;
                }
                if (TextUtils.isEmpty(endAddressText)) {
                    ToastHelper.showLongText("卸货地不能为空");
                    return;
                }
                if (TextUtils.isEmpty(endDetailAddress)) {
                    ToastHelper.showLongText("卸货地详址不能为空");
                    return;
                }
                if (TextUtils.isEmpty(et_trandprot_miles.getText().toString().trim())) {
                    ToastHelper.showLongText("运输里程不能为空");
                    return;
                }
                if (TextUtils.isEmpty(goodsTypeCode)) {
                    ToastHelper.showLongText("请选择货物类型");
                    return;
                }
                if (TextUtils.isEmpty(transportTypeCode)) {
                    ToastHelper.showLongText("请选择运输类型");
                    return;
                }
                if (TextUtils.isEmpty(et_goods_name.getText().toString().trim())) {
                    ToastHelper.showLongText("请填写货物名称");
                    return;
                }
                if (TextUtils.isEmpty(et_send_goods_total_nums.getText().toString().trim())) {
                    ToastHelper.showLongText("请填写发货总量");
                    return;
                }
                if (TextUtils.isEmpty(et_goods_unit_price.getText().toString().trim())) {
                    ToastHelper.showLongText("请填写货值单价");
                    return;
                }
                if (TextUtils.isEmpty(et_transport_unit_price.getText().toString().trim())) {
                    ToastHelper.showLongText("请填写运输单价");
                    return;
                }
                if (TextUtils.isEmpty(etSendGoodsName.getText().toString().trim())) {
                    ToastHelper.showLongText("请填写装货联系人");
                    return;
                }
                if (TextUtils.isEmpty(etSendGoodsPhone.getText().toString().trim())) {
                    ToastHelper.showLongText("请填写装货联系人电话");
                    return;
                }
                if (TextUtils.isEmpty(etGetGoodsName.getText().toString().trim())) {
                    ToastHelper.showLongText("请填写卸货联系人");
                    return;
                }
                if (TextUtils.isEmpty(etGetGoodsPhone.getText().toString().trim())) {
                    ToastHelper.showLongText("请填写卸货联系人电话");
                    return;
                }
                if (TextUtils.isEmpty(et_pay_days.getText().toString().trim())) {
                    ToastHelper.showLongText("请填写付款账期");
                    return;
                }
                if (TextUtils.isEmpty(totalQuantityTypeCode)) {
                    ToastHelper.showLongText("请选择发货总量类型");
                    return;
                }
                if (TextUtils.isEmpty(sendTime)) {
                    ToastHelper.showLongText("请选择发货时间");
                    return;
                }
                if (TextUtils.isEmpty(getTime)) {
                    ToastHelper.showLongText("请选择卸货时间");
                    return;
                }
                if (TextUtils.isEmpty(transportPriceTypeCodeValue)) {
                    ToastHelper.showLongText("请选择运输单价类型");
                    return;
                }
                if (TextUtils.isEmpty(goodsPriceTypeCodeValue)) {
                    ToastHelper.showLongText("请选择货值单价类型");
                    return;
                }
                if (TextUtils.isEmpty(sendTypeCode)) {
                    ToastHelper.showLongText("请选择发布模式");
                    return;
                }
                if (TextUtils.isEmpty(accountTypeCode)) {
                    ToastHelper.showLongText("请选择运费结算方式");
                    return;
                }
                if (TextUtils.isEmpty(paymentTypeCode)) {
                    ToastHelper.showLongText("请选择付款方式");
                    return;
                }
                // Bidding also needs carriers and a deadline, and grab-order needs a deadline;
                // both checks use the mode label, not the code.
                if (TextUtils.equals("竞价", tv_send_type.getText().toString().trim())) {
                    if (TextUtils.isEmpty(selectedCarrierIds)) {
                        ToastHelper.showLongText("请选择可参与竞价承运商");
                        return;
                    }
                    if (TextUtils.isEmpty(quoteDeadline)) {
                        ToastHelper.showLongText("请选择报价截止时间");
                        return;
                    }
                }

                if (TextUtils.equals("抢单", tv_send_type.getText().toString().trim())) {
                    if (TextUtils.isEmpty(quoteDeadline)) {
                        ToastHelper.showLongText("请选择抢单截止时间");
                        return;
                    }
                }
                submitSendGoods();
                break;

            // Opens the map-point screen; unloading returns under request 1 and loading under 0.
            // The mapinfo extra is whatever onDistrictSearched last stored for that side, possibly
            // null.
            case R.id.rl_end_loaction:
                if (endLocationSet) {
                    intent.putExtra("mapinfo", endDistrictItem);
                    startActivityForResult(intent, 1);
                } else {
                    ToastHelper.showLongText("请先选择卸货地！");
                }
                break;
            case R.id.rl_start_loaction:
                if (startLocationSet) {
                    intent.putExtra("mapinfo", startDistrictItem);
                    startActivityForResult(intent, 0);
                } else {
                    ToastHelper.showLongText("请先选择装货地！");
                }
                break;
            // tv_always_address returns under 3 and fills the loading side; tv_always_address1
            // returns under 4 and fills the unloading side.
            case R.id.tv_always_address:
                intent.setClass(this, OftenAddressListActivity.class);
                startActivityForResult(intent, 3);
                break;
            case R.id.tv_always_address1:
                intent.setClass(this, OftenAddressListActivity.class);
                startActivityForResult(intent, 4);
                break;
            // Contact pickers: type 0 returns under 5 for the loading contact, and type 1 returns
            // under 6 for the unloading contact.
            case R.id.iv_send_person_info:
                intent.setClass(this, OftenAddressActivity.class);
                intent.putExtra("type", "0");
                intent.putExtra("from", "sendgoods");
                startActivityForResult(intent, 5);
                break;
            case R.id.iv_get_person_info:
                intent.setClass(this, OftenAddressActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("from", "sendgoods");
                startActivityForResult(intent, 6);
                break;
            // Passes the earlier selection when there is one; the result comes back under
            // REQUEST_CHOOSE_CARRIER.
            case R.id.ll_choose_company:
                intent.setClass(this, ChooseCarierActivity.class);
                if (chosenCarriers != null && chosenCarriers.size() > 0) {
                    intent.putExtra("list", (Serializable) chosenCarriers);
                }
                startActivityForResult(intent, REQUEST_CHOOSE_CARRIER);
                break;
            case R.id.ll_get_end_time:
                showDatePicker(5);
                break;

        }
    }

    /**
     * Forwards permission results to PhotoPicker after the base class has handled them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (imagePicker != null) {
            imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Every result goes to PhotoPicker first. For OK results this class then branches on request
     * code: 21 carriers, 0 and 1 map points, 5 and 6 contacts, 2 template, 3 and 4 saved
     * addresses, 1001 and 1002 search lists, and 22 car search.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK) {
            // Ids are replaced only when names come back non-empty, while the stored list is
            // always replaced, even with null.
            if (requestCode == REQUEST_CHOOSE_CARRIER) {
                if (data != null) {
                    String names = data.getStringExtra("name");
                    String ids = data.getStringExtra("code");
                    chosenCarriers = (List<SendGoodsDropBean.Objs>) data.getSerializableExtra("list");
                    if (!TextUtils.isEmpty(names)) {
                        tv_choose_company.setText(names);
                        selectedCarrierIds = ids;
                    }
                }
            } else if (requestCode == 0) {
                // A loading point from the map also replaces the area label. If the unloading side
                // already has an exact address, the route row appears and the distance is
                // requested.
                if (data != null) {
                    startDetailAddress = data.getStringExtra("location_detail");
                    startLatitude = data.getStringExtra("latitude");
                    startLongitude = data.getStringExtra("longtitude");
                    String areaStr = data.getStringExtra("area");
                    startAdcode = data.getStringExtra("adcode");
                    et_start_location.setText(startDetailAddress);
                    startAddressText = areaStr;
                    tv_start_address.setText(areaStr);
                    if (!TextUtils.isEmpty(endDetailAddress)) {
                        ll_route.setVisibility(View.VISIBLE);
                        requestDrivingMiles();
                    } else {
                        ll_route.setVisibility(View.GONE);
                    }
                }
            } else if (requestCode == 1) {
                // The unloading mirror of the branch above; the distance is requested when the
                // loading side already has an exact address.
                if (data != null) {
                    endDetailAddress = data.getStringExtra("location_detail");
                    endLatitude = data.getStringExtra("latitude");
                    endLongitude = data.getStringExtra("longtitude");
                    String areaStr = data.getStringExtra("area");
                    endAdcode = data.getStringExtra("adcode");
                    tv_end_address.setText(areaStr);
                    endAddressText = areaStr;
                    et_end_location.setText(endDetailAddress);
                    if (!TextUtils.isEmpty(startDetailAddress)) {
                        requestDrivingMiles();
                        ll_route.setVisibility(View.VISIBLE);
                    } else {
                        ll_route.setVisibility(View.GONE);
                    }
                }
            } else if (requestCode == 6) {
                if (data != null) {
                    String name = data.getStringExtra("xm");
                    String tel = data.getStringExtra("tel");
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(tel)) {
                        etGetGoodsName.setText(name);
                        etGetGoodsPhone.setText(tel);
                    }
                }
            } else if (requestCode == 5) {
                if (data != null) {
                    String name = data.getStringExtra("xm");
                    String tel = data.getStringExtra("tel");
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(tel)) {
                        etSendGoodsName.setText(name);
                        etSendGoodsPhone.setText(tel);
                    }
                }
            } else if (requestCode == 2) {
                // Fills each field only when the template has a value, so a blank template field
                // leaves the form value as it was. getSerializableExtra must return a GoodsBean
                // here, because it is read without a null check.
                if (data != null) {
                    GoodsBean goodsBean = (GoodsBean) data.getSerializableExtra("data");

                    if (!TextUtils.isEmpty(goodsBean.qyd)) {
                        tv_start_address.setText(goodsBean.qyd);
                        startAddressText = goodsBean.qyd;
                        startLocationSet = true;
                    }
                    if (!TextUtils.isEmpty(goodsBean.jtfhdz)) {
                        et_start_location.setText(goodsBean.jtfhdz);
                        startDetailAddress = goodsBean.jtfhdz;
                        startLatitude = goodsBean.fhdwd;
                        startLongitude = goodsBean.fhdjd;
                        // When a side has an exact address but no adcode, its coordinates are
                        // parsed with Double.valueOf for resolveAdcode, so they must be numeric
                        // strings.
                        if (TextUtils.isEmpty(goodsBean.qydbm)) {
                            resolveAdcode(PICKER_TYPE_START, Double.valueOf(goodsBean.fhdjd), Double.valueOf(goodsBean.fhdwd));
                        } else {
                            startAdcode = goodsBean.qydbm;
                        }
                    }
                    if (!TextUtils.isEmpty(goodsBean.mdd)) {
                        endLocationSet = true;
                        tv_end_address.setText(goodsBean.mdd);
                        endAddressText = goodsBean.mdd;
                    }
                    if (!TextUtils.isEmpty(goodsBean.mddjtdz)) {
                        et_end_location.setText(goodsBean.mddjtdz);
                        endDetailAddress = goodsBean.mddjtdz;
                        endLatitude = goodsBean.mddwd;
                        endLongitude = goodsBean.mddjd;
                        if (TextUtils.isEmpty(goodsBean.mddbm)) {
                            resolveAdcode(PICKER_TYPE_END, Double.valueOf(goodsBean.mddjd), Double.valueOf(goodsBean.mddwd));
                        } else {
                            endAdcode = goodsBean.mddbm;
                        }
                    }

                    // Miles and vehicle count are written without a check through String.valueOf.
                    // Writing them fires the watcher, so the total is requested once all inputs
                    // are filled.
                    et_trandprot_miles.setText(String.valueOf(goodsBean.ysjl));
                    if (!TextUtils.isEmpty(goodsBean.hwlxmc)) {
                        tv_goods_type.setText(goodsBean.hwlxmc);
                        goodsTypeCode = goodsBean.hwlx;
                        if (!TextUtils.isEmpty(goodsBean.hwmc)) {
                            et_goods_name.setText(goodsBean.hwmc);
                        }
                    }

                    if (!TextUtils.isEmpty(goodsBean.pch)) {
                        et_goods_pch.setText(goodsBean.pch);
                    }
                    if (!TextUtils.isEmpty(goodsBean.fhzl)) {
                        et_send_goods_total_nums.setText(goodsBean.fhzl);
                    }
                    if (!TextUtils.isEmpty(goodsBean.fhzlLxmc)) {
                        tv_send_goods_totalnum.setText(goodsBean.fhzlLxmc);
                        totalQuantityTypeCode = goodsBean.fhzlLx;
                    }

                    if (!TextUtils.isEmpty(goodsBean.hzdj)) {
                        et_goods_unit_price.setText(goodsBean.hzdj);
                    }
                    if (!TextUtils.isEmpty(goodsBean.hzdjLxmc)) {
                        tv_goods_unit.setText(goodsBean.hzdjLxmc);
                        goodsPriceTypeCodeValue = goodsBean.hzdjLx;
                    }

                    if (!TextUtils.isEmpty(goodsBean.ysdj)) {
                        et_transport_unit_price.setText(goodsBean.ysdj);
                    }
                    if (!TextUtils.isEmpty(goodsBean.ysdjlxmc)) {
                        tv_transport_unit.setText(goodsBean.ysdjlxmc);
                        transportPriceTypeCodeValue = goodsBean.ysdjLx;
                    }

                    if (!TextUtils.isEmpty(goodsBean.cxyqmc)) {
                        tv_cars_type.setText(goodsBean.cxyqmc);
                        carTypeCode = goodsBean.cxyq;
                    }

                    if (!TextUtils.isEmpty(goodsBean.ccyq)) {
                        tv_cars_width.setText(goodsBean.ccyqmc);
                        carWidthCode = goodsBean.ccyq;
                    }

                    if (!TextUtils.isEmpty(goodsBean.yslx)) {
                        tvCarriageType.setText(goodsBean.yslxmc);
                        transportTypeCode = goodsBean.yslx;
                    }
                    et_cars_nums.setText(String.valueOf(goodsBean.xqclsl));

                    if (!TextUtils.isEmpty(goodsBean.mrlxr)) {
                        etSendGoodsName.setText(goodsBean.mrlxr);
                    }

                    if (!TextUtils.isEmpty(goodsBean.lxrdh)) {
                        etSendGoodsPhone.setText(goodsBean.lxrdh);
                    }

                    if (!TextUtils.isEmpty(goodsBean.shrmc)) {
                        etGetGoodsName.setText(goodsBean.shrmc);
                    }

                    if (!TextUtils.isEmpty(goodsBean.shrdh)) {
                        etGetGoodsPhone.setText(goodsBean.shrdh);
                    }

                    // Same mode-to-rows rule as the dropdown: both rows are hidden first, grab
                    // order then shows the deadline and bidding shows both. The carriers and the
                    // deadline themselves are not restored.
                    if (!TextUtils.isEmpty(goodsBean.fbmsmc)) {
                        tv_send_type.setText(goodsBean.fbmsmc);
                        ll_choose_company.setVisibility(View.GONE);
                        ll_get_end_time.setVisibility(View.GONE);
                        if (TextUtils.equals("抢单", goodsBean.fbmsmc)) {
                            ll_get_end_time.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.equals("竞价", goodsBean.fbmsmc)) {
                            ll_choose_company.setVisibility(View.VISIBLE);
                            ll_get_end_time.setVisibility(View.VISIBLE);
                        }
                        sendTypeCode = goodsBean.fbms;
                    }

                    if (!TextUtils.isEmpty(goodsBean.yfjsmc)) {
                        tv_account_type.setText(goodsBean.yfjsmc);
                        accountTypeCode = goodsBean.yfjs;
                    }

                    if (!TextUtils.isEmpty(goodsBean.fkfsmc)) {
                        tv_payment_type.setText(goodsBean.fkfsmc);
                        paymentTypeCode = goodsBean.fkfs;
                    }

                    if (!TextUtils.isEmpty(goodsBean.fkzq)) {
                        et_pay_days.setText(goodsBean.fkzq);
                    }

                    if (!TextUtils.isEmpty(goodsBean.hwbz)) {
                        et_remark.setText(goodsBean.hwbz);
                    }
                    // The loss fields are restored only when the template says Y; otherwise the
                    // section is hidden and its fields keep their old values.
                    if (!TextUtils.isEmpty(goodsBean.sfjssh) && TextUtils.equals("Y", goodsBean.sfjssh)) {
                        badGoodsChecked = true;
                    } else {
                        badGoodsChecked = false;
                    }
                    iv_bad_goods.setChecked(badGoodsChecked);
                    if (badGoodsChecked) {
                        ll_bad_goods_show.setVisibility(View.VISIBLE);
                        et_bad_goods.setText(goodsBean.hlsh);
                        tv_bad_goods.setText(goodsBean.hlshLxmc);
                        badGoodsTypeCodeValue = goodsBean.hlshLx;
                    } else {
                        ll_bad_goods_show.setVisibility(View.GONE);
                    }

                    // Route row visibility follows whether both exact addresses are now known; no
                    // distance is requested here.
                    if (TextUtils.isEmpty(startDetailAddress) || TextUtils.isEmpty(endDetailAddress)) {
                        ll_route.setVisibility(View.GONE);
                    } else {
                        ll_route.setVisibility(View.VISIBLE);
                    }
                }
            } else if (requestCode == 3) {
                // A saved address fills the loading side, joining province, city and area into the
                // label and reading the coordinates from fhdwd and fhdjd. The distance is
                // requested if the other side has an exact address.
                if (data != null) {
                    GoodsBean goodsBean = (GoodsBean) data.getSerializableExtra("data");
                    tv_start_address.setText(goodsBean.province + "/" + goodsBean.city + "/" + goodsBean.area);
                    startAddressText = goodsBean.province + "/" + goodsBean.city + "/" + goodsBean.area;
                    startLocationSet = true;
                    et_start_location.setText(goodsBean.xxdz);
                    startDetailAddress = goodsBean.xxdz;
                    startLatitude = goodsBean.fhdwd;
                    startLongitude = goodsBean.fhdjd;
                    if (!TextUtils.isEmpty(endDetailAddress)) {
                        requestDrivingMiles();
                    }
                }
            } else if (requestCode == 4) {
                // The unloading mirror of request 3; it also reads fhdwd and fhdjd as the point.
                if (data != null) {
                    GoodsBean goodsBean = (GoodsBean) data.getSerializableExtra("data");
                    tv_end_address.setText(goodsBean.province + "/" + goodsBean.city + "/" + goodsBean.area);
                    endAddressText = goodsBean.province + "/" + goodsBean.city + "/" + goodsBean.area;
                    endLocationSet = true;
                    et_end_location.setText(goodsBean.xxdz);
                    endDetailAddress = goodsBean.xxdz;
                    endLatitude = goodsBean.fhdwd;
                    endLongitude = goodsBean.fhdjd;
                    if (!TextUtils.isEmpty(startDetailAddress)) {
                        requestDrivingMiles();
                    }
                }
            } else if (requestCode == imageRequestCode1) {
                // Under 1001 the search list returns its pick as JSON under model, with the
                // request code echoed in type; only a matching type sets the car type.
                if (data != null) {
                    int param = data.getIntExtra("type", 0);
                    if (imageRequestCode1 == param) {
                        SendGoodsDropBean.Objs objs = JsonUtils.fromJson(data.getStringExtra("model"), SendGoodsDropBean.Objs.class);
                        tv_cars_type.setText(objs.name);
                        carTypeCode = objs.code;
                    }
                }
            } else if (requestCode == imageRequestCode2) {
                // Same pattern for 1002, which sets the goods type.
                if (data != null) {
                    int param = data.getIntExtra("type", 0);
                    if (imageRequestCode2 == param) {
                        SendGoodsDropBean.Objs objs = JsonUtils.fromJson(data.getStringExtra("model"), SendGoodsDropBean.Objs.class);
                        tv_goods_type.setText(objs.name);
                        goodsTypeCode = objs.code;
                    }
                }
            } else if (REQUEST_SEARCH_CAR == requestCode) {
                // The car search returns a category child as JSON; its name is shown and its code
                // stored.
                if (data != null) {
                    CategoryBean.ChildListBean childListBean = JsonUtils.fromJson(data.getStringExtra("ChildListBean"), CategoryBean.ChildListBean.class);
                    tv_cars_type.setText(childListBean.name);
                    carTypeCode = childListBean.getCode();
                }
            }
        } else if (requestCode == 333 && resultCode == 666666) {
            ToastUtil.showText("发布成功");
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Drops queued handler messages so that a late LOADED or FAILED is not handled after destroy,
     * and releases the photo picker. The parse thread itself runs to its end.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (imagePicker != null) {
            imagePicker.release();
            imagePicker = null;
        }
    }

    /**
     * Only afterTextChanged is used; the other two callbacks are required by TextWatcher.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Fires for each edit of miles, quantity, transport price or vehicle count, including text set
     * by template or distance results.
     */
    @Override
    public void afterTextChanged(Editable s) {
        calculatePrice();
    }

    /**
     * The back key asks for confirmation instead of finishing; returning true consumes the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * While pages remain, advances currentPage and loads the next page of carriers. It returns
     * false once the last page is reached, so nothing more is loaded.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (totalPageCount > currentPage) {
            currentPage++;
            loadCarriers();
            this.refreshLayout.endRefreshing();
            return true;
        }
        return false;
    }

    /**
     * Pull-down is disabled in initRecyclerDialogView, so this callback needs no work.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    /**
     * Walks the searched districts and their children. Only error code 1000 is processed, and any
     * other code shows a failure toast.
     */
    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        if (districtResult != null) {
            if (districtResult.getAMapException().getErrorCode() == 1000) {
                ArrayList<DistrictItem> list = districtResult.getDistrict();
                for (int i = 0; i < list.size(); i++) {
                    DistrictItem districtItem = list.get(i);
                    List<DistrictItem> districtItems = districtItem.getSubDistrict();
                    for (int k = 0; k < districtItems.size(); k++) {
                        // A child named like the last picked district becomes the start or end
                        // item when it matches that side's district keyword, and the method
                        // returns on the first such name. Without that match, the city-level item
                        // matching a side's city keyword is used instead.
                        if (TextUtils.equals(startDistrictName, districtItems.get(k).getName())) {
                            if (TextUtils.equals(startDistrictKeyword, districtItems.get(k).getName())) {
                                startDistrictItem = districtItems.get(k);
                            }
                            if (TextUtils.equals(endDistrictKeyword, districtItems.get(k).getName())) {
                                endDistrictItem = districtItems.get(k);
                            }
                            return;
                        }
                    }
                    if (TextUtils.equals(startCityKeyword, districtItem.getName())) {
                        startDistrictItem = districtItem;
                    }
                    if (TextUtils.equals(endCityKeyword, districtItem.getName())) {
                        endDistrictItem = districtItem;
                    }
                }
            } else {
                ToastHelper.showLongText("查询行政区失败！");
            }
        }
    }

    /**
     * Opens SearchTextActivity with the items; its pick comes back to onActivityResult under the
     * same request code.
     */
    private void openSearchTextActivity(final ArrayList list, final int requestCode) {
        SearchTextActivity.startForResult(this, list, requestCode);
    }

    /**
     * Parses a JSON array of province objects one by one with Gson. On any failure, including a
     * non-object element for which optJSONObject gives null, it sends FAILED and returns the
     * entries parsed so far, which may be none.
     */
    public ArrayList<JsonBean> parseJsonBeans(String json) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(STATE_FAILED);
        }
        return detail;
    }
}
