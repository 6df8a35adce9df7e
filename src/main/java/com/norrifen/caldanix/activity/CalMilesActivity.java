/*
 * Plans a truck route between two points with AMap RouteSearch, then shows its distance in whole
 * kilometres and a total of unit price times that distance. The "type" extra chooses the mode.
 * Preview mode takes fixed coordinates from the intent and routes at once. In calculate mode the
 * user picks start and end through MapPointActivity, can swap them and can choose one of three
 * route modes. Each change goes through recalculateRoute, which clears the map, adds the markers
 * and starts an async search. That search's callback draws the first path, sets distanceKm and
 * refreshes the total price. The MapView lifecycle is forwarded from the activity callbacks.
 */
package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ActivityUtil;
import app.ui.MapUtils;
import app.ui.contact.ToastHelper;
import app.ui.route.RouteOverlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.TruckPath;
import com.amap.api.services.route.TruckRouteRestult;
import com.norrifen.caldanix.R;

/**
 * 里程计算页面
 */
public class CalMilesActivity extends APPBaseActivity implements RouteSearch.OnTruckRouteSearchListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.ll_start_address)
    LinearLayout llStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.ll_end_address)
    LinearLayout llEndAddress;
    @BindView(R.id.tv_diatance)
    TextView tvDiatance;
    @BindView(R.id.iv_image1)
    ImageView ivImage1;
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.ll_choice1)
    LinearLayout llChoice1;
    @BindView(R.id.iv_image2)
    ImageView ivImage2;
    @BindView(R.id.tv_text2)
    TextView tvText2;
    @BindView(R.id.ll_choice2)
    LinearLayout llChoice2;
    @BindView(R.id.iv_image3)
    ImageView ivImage3;
    @BindView(R.id.tv_text3)
    TextView tvText3;
    @BindView(R.id.ll_choice3)
    LinearLayout llChoice3;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_choice_info)
    LinearLayout llChoiceInfo;
    @BindView(R.id.arrow1)
    ImageView arrow1;
    @BindView(R.id.arrow2)
    ImageView arrow2;
    @BindView(R.id.map)
    MapView map;
    private AMap aMap;
    private UiSettings uiSettings;
    private RouteSearch routeSearch;
    private LatLonPoint startPoint;
    private LatLonPoint endPoint;
    private TruckRouteRestult routeResult;
    private String startAddress;
    private String endAddress;
    /**
     * Route mode passed to the truck query; it starts at 1, the value ll_choice1 selects.
     */
    private int routeMode = 1;
    private final static int MODE_CALC = 0;
    private final static int MODE_PREVIEW = 1;
    //来源 0->计算 1->预览
    private int sourceType;
    /**
     * Whole kilometres of the last drawn route; it stays 0 until a route arrives, so the total is
     * then 0.
     */
    private int distanceKm;

    /**
     * 路线参数发生变化重新计算
     */
    private void recalculateRoute() {
        // Clearing removes the old markers and route overlay before new ones are drawn.
        if (null != aMap) {
            aMap.clear();
        }
        // The price panel is shown only outside preview mode.
        if (sourceType != MODE_PREVIEW) {
            llBottom.setVisibility(View.VISIBLE);
        }
        llChoiceInfo.setVisibility(View.VISIBLE);
        addMarkers();
        searchRoute(routeMode);
    }

    /**
     * 初始化页面数据
     */
    public void initData() {
        ivTitleBack.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // A missing extra gives 0, which is calculate mode.
        sourceType = intent.getIntExtra("type", 0);
        if (aMap == null) {
            aMap = map.getMap();
            uiSettings = aMap.getUiSettings();
        }
        uiSettings.setZoomPosition(1);
        try {
            routeSearch = new RouteSearch(this);
        } catch (Exception e) {
        }
        routeSearch.setOnTruckRouteSearchListener(this);
        // Recomputes the total on every keystroke in the price field.
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showTotalPrice(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Preview mode hides the arrows and makes the address rows unclickable, so the points
        // cannot change. It parses the coordinate strings and searches right away.
        if (sourceType == MODE_PREVIEW) {
            tvTitle.setText("预估路线");
            arrow1.setVisibility(View.INVISIBLE);
            arrow2.setVisibility(View.INVISIBLE);
            startAddress = intent.getStringExtra("start_detail");
            String startLat = intent.getStringExtra("start_lat");
            String startLon = intent.getStringExtra("start_lon");
            endAddress = intent.getStringExtra("end_detail");
            String endLat = intent.getStringExtra("end_lat");
            String endLon = intent.getStringExtra("end_lon");

            tvStartAddress.setText(startAddress);
            tvEndAddress.setText(endAddress);
            llStartAddress.setClickable(false);
            llEndAddress.setClickable(false);
            llChoiceInfo.setVisibility(View.VISIBLE);

            startPoint = new LatLonPoint(Double.parseDouble(startLat), Double.parseDouble(startLon));
            endPoint = new LatLonPoint(Double.parseDouble(endLat), Double.parseDouble(endLon));
            addMarkers();
            searchRoute(routeMode);
        } else {
            tvTitle.setText("里程计算");
        }
    }

    /**
     * Empty text leaves the previous total unchanged. For a price of "2.5" and distanceKm 120 the
     * text is formatNumber(300.0) followed by 元. Unparsable text such as "." shows 0元.
     */
    private void showTotalPrice(String priceText) {
        if (!TextUtils.isEmpty(priceText)) {
            try {
                double price = Double.parseDouble(priceText);
                tvTotalPrice.setText(ActivityUtil.formatNumber(price * distanceKm) + "元");
            } catch (Exception e) {
                tvTotalPrice.setText("0元");
            }
        }
    }

    /**
     * 绘制起终点
     */
    private void addMarkers() {
        // Draws the start marker and the end marker from startPoint and endPoint.
        aMap.addMarker(new MarkerOptions()
                .position(MapUtils.toLatLng(startPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.start)));
        aMap.addMarker(new MarkerOptions()
                .position(MapUtils.toLatLng(endPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.end)));
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRoute(int routeMode) {
        // If either point is missing, the search is abandoned with a toast and both panels hidden;
        // showLoading is not reached, so no dismiss is needed.
        if (startPoint == null) {
            ToastHelper.showLongText("请选择起始地");
            llBottom.setVisibility(View.GONE);
            llChoiceInfo.setVisibility(View.GONE);
            return;
        }
        if (endPoint == null) {
            llBottom.setVisibility(View.GONE);
            llChoiceInfo.setVisibility(View.GONE);
            ToastHelper.showLongText("请选择目的地");
            return;
        }

        showLoading();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);

        RouteSearch.TruckRouteQuery query = new RouteSearch.TruckRouteQuery(fromAndTo,
                routeMode, null,
                4);// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点

        // The search runs asynchronously; onTruckRouteSearched gets the result and dismisses the
        // loading shown above.
        routeSearch.calculateTruckRouteAsyn(query);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick is used: request code 0 sets the start point, and 1 sets the end
        // point.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    if (data != null) {
                        startAddress = data.getStringExtra("location_detail");
                        String latitude = data.getStringExtra("latitude");//纬度
                        String longtitude = data.getStringExtra("longtitude");//经度
                        startPoint = new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longtitude));
                        tvStartAddress.setText(startAddress);
                        // The route is recalculated only once the other address is also set, e.g.
                        // picking the start first just shows it, and picking the end then draws
                        // the route.
                        if (!TextUtils.isEmpty(endAddress)) {
                            recalculateRoute();
                        }
                    }
                    break;
                case 1:
                    if (data != null) {
                        endAddress = data.getStringExtra("location_detail");
                        String latitude = data.getStringExtra("latitude");//纬度
                        String longtitude = data.getStringExtra("longtitude");//经度
                        endPoint = new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longtitude));
                        tvEndAddress.setText(endAddress);
                        if (!TextUtils.isEmpty(startAddress)) {
                            recalculateRoute();
                        }
                    }
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isInitialized = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cal_miles);
        ButterKnife.bind(this);
        // The MapView gets onCreate before initData calls getMap on it.
        map.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Clearing the map and destroying the MapView are both inside the try, so an exception
            // there is only logged.
            aMap.clear();
            map.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onPause, onResume and onSaveInstanceState forward to the MapView, as AMap's MapView
     * requires.
     */
    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @Override
    public void onTruckRouteSearched(TruckRouteRestult result, int rCode) {
        dismissLoading();
        // 1000 is AMap's success code; any other code, or a result with no paths, only shows the
        // not-found toast.
        if (rCode == 1000) {
            if (result != null && result.getPaths() != null
                    && result.getPaths().size() > 0) {
                routeResult = result;
                // Only the first path returned is used.
                TruckPath tuckPath = routeResult.getPaths().get(0);
                if (tuckPath == null) {
                    return;
                }
                aMap.clear();// 清理地图上的所有覆盖物
                // Metres are truncated, then divided by 1000 and truncated again, e.g. 123456.7 m
                // gives 123 km.
                float distance = (int) tuckPath.getDistance();
                distanceKm = (int) (distance / 1000);
                tvDiatance.setText(distanceKm + "公里");
                // Refreshes the total so the price already typed is applied to the new distance.
                showTotalPrice(etPrice.getText().toString());
                // Draws the path between the start and target positions that the result reports,
                // then zooms the camera to fit it.
                RouteOverlay routeOverlay = new RouteOverlay(
                        this, aMap, tuckPath,
                        routeResult.getStartPos(),
                        routeResult.getTargetPos(), null);
                routeOverlay.addToMap();
                routeOverlay.setNodeIconVisibility(true);
                routeOverlay.zoomToSpan();
            } else {
                ToastHelper.showLongText("对不起，没有搜索到相关数据");
            }
        } else {
            ToastHelper.showLongText("对不起，没有搜索到相关数据");
        }
    }

    @OnClick({R.id.iv_title_back, R.id.iv_transform, R.id.ll_start_address, R.id.ll_end_address, R.id.ll_choice1, R.id.ll_choice2, R.id.ll_choice3})
    public void onViewClicked(View view) {
        // The picker intent is built on every click but is used only by the two address rows.
        Intent intent = new Intent(this, MapPointActivity.class);
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_transform:
                // Swaps both the address strings and the points through temporaries, then
                // recalculates only when both addresses are non-empty.
                String start = startAddress;
                LatLonPoint startLatLong = startPoint;
                startAddress = endAddress;
                startPoint = endPoint;
                tvStartAddress.setText(startAddress);
                endAddress = start;
                endPoint = startLatLong;
                tvStartAddress.setText(startAddress);
                tvEndAddress.setText(endAddress);
                if (!TextUtils.isEmpty(startAddress) && !TextUtils.isEmpty(endAddress)) {
                    recalculateRoute();
                }
                break;
            case R.id.ll_start_address:
                // Request codes 0 and 1 match the cases in onActivityResult.
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_end_address:
                startActivityForResult(intent, 1);
                break;
            // Each choice row sets its own mode (1, 8 or 3), highlights its icon and text, resets
            // the other two to black and recalculates. Tapping the mode already selected does
            // nothing.
            case R.id.ll_choice1:
                if (routeMode != 1) {
                    routeMode = 1;
                    ivImage1.setImageResource(R.mipmap.lichengjisuan_selceted);
                    tvText1.setTextColor(Color.parseColor("#108DE9"));
                    ivImage2.setImageResource(R.mipmap.lichengjisuan_icon2);
                    tvText2.setTextColor(Color.parseColor("#000000"));
                    ivImage3.setImageResource(R.mipmap.lichengjisuan_icon3);
                    tvText3.setTextColor(Color.parseColor("#000000"));
                    recalculateRoute();
                }
                break;
            case R.id.ll_choice2:
                if (routeMode != 8) {
                    routeMode = 8;
                    ivImage1.setImageResource(R.mipmap.lichengjisuan_icon1);
                    tvText1.setTextColor(Color.parseColor("#000000"));
                    ivImage2.setImageResource(R.mipmap.lichengjisuan_icon2_selceted);
                    tvText2.setTextColor(Color.parseColor("#108DE9"));
                    ivImage3.setImageResource(R.mipmap.lichengjisuan_icon3);
                    tvText3.setTextColor(Color.parseColor("#000000"));
                    recalculateRoute();
                }
                break;
            case R.id.ll_choice3:
                if (routeMode != 3) {
                    routeMode = 3;
                    ivImage1.setImageResource(R.mipmap.lichengjisuan_icon1);
                    tvText1.setTextColor(Color.parseColor("#000000"));
                    ivImage2.setImageResource(R.mipmap.lichengjisuan_icon2);
                    tvText2.setTextColor(Color.parseColor("#000000"));
                    ivImage3.setImageResource(R.mipmap.lichengjisuan_icon3_selceted);
                    tvText3.setTextColor(Color.parseColor("#108DE9"));
                    recalculateRoute();
                }
                break;
        }
    }
}
