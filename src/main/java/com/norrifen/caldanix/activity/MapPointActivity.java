package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ui.contact.ToastHelper;
import app.util.ActivityUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.norrifen.caldanix.R;

/**
 * Map point picker (地图选点). Opens centred on the area passed as "mapinfo" (a DistrictItem);
 * the point under the centre of the map is the pick, the search box moves the map to the first
 * place found in that area. Confirm looks the point's address up and returns location_detail,
 * latitude, longtitude, area (province + city + district) and adcode.
 */
public class MapPointActivity extends APPBaseActivity implements AMap.OnCameraChangeListener,
        GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {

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
    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.view_divider)
    View view_divider;

    private AMap aMap;
    private DistrictItem districtItem;
    private LatLonPoint point;
    private String poiName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_point);
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);
        tvTitle.setText("地图选点");
        ivTitleBack.setVisibility(View.VISIBLE);
        districtItem = getIntent().getParcelableExtra("mapinfo");
        aMap = mapView.getMap();
        if (aMap != null) {
            aMap.setOnCameraChangeListener(this);
        }
        if (districtItem != null && districtItem.getCenter() != null) {
            point = districtItem.getCenter();
            moveTo(point);
        }
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    search(v.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    private void moveTo(LatLonPoint p) {
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(p.getLatitude(), p.getLongitude()), 15));
        }
    }

    /** Looks the text up among the places of the chosen area. */
    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        ActivityUtil.hideKeyboard(this);
        String city = districtItem == null ? "" : districtItem.getAdcode();
        try {
            PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
            query.setPageSize(10);
            query.setCityLimit(!TextUtils.isEmpty(city));
            PoiSearch search = new PoiSearch(this, query);
            search.setOnPoiSearchListener(this);
            search.searchPOIAsyn();
        } catch (Exception e) {
            ToastHelper.showLongText("对不起，没有搜索到相关数据");
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        if (code == 1000 && result != null && result.getPois() != null && !result.getPois().isEmpty()) {
            PoiItem item = result.getPois().get(0);
            point = item.getLatLonPoint();
            poiName = item.getTitle();
            moveTo(point);
        } else {
            ToastHelper.showLongText("对不起，没有搜索到相关数据");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int code) {
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        if (position != null && position.target != null) {
            LatLonPoint moved = new LatLonPoint(position.target.latitude, position.target.longitude);
            if (point == null || Math.abs(moved.getLatitude() - point.getLatitude()) > 1e-5
                    || Math.abs(moved.getLongitude() - point.getLongitude()) > 1e-5) {
                poiName = null;   // dragged away from the place found by the search
            }
            point = moved;
        }
    }

    @OnClick({R.id.iv_title_back, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_confirm:
                if (point == null) {
                    ToastHelper.showLongText("请先在地图上选择位置");
                    return;
                }
                try {
                    GeocodeSearch geocodeSearch = new GeocodeSearch(this);
                    geocodeSearch.setOnGeocodeSearchListener(this);
                    geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(point, 200, GeocodeSearch.AMAP));
                    showLoading();
                } catch (Exception e) {
                    ToastHelper.showLongText("地址解析失败");
                }
                break;
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int code) {
        dismissLoading();
        if (code != 1000 || result == null || result.getRegeocodeAddress() == null) {
            ToastHelper.showLongText("地址解析失败");
            return;
        }
        RegeocodeAddress address = result.getRegeocodeAddress();
        String area = nonNull(address.getProvince()) + nonNull(address.getCity()) + nonNull(address.getDistrict());
        String detail = address.getFormatAddress();
        if (!TextUtils.isEmpty(poiName)) {
            detail = area + poiName;
        }
        Intent data = new Intent();
        data.putExtra("location_detail", detail);
        data.putExtra("latitude", String.valueOf(point.getLatitude()));
        data.putExtra("longtitude", String.valueOf(point.getLongitude()));
        data.putExtra("area", area);
        data.putExtra("adcode", address.getAdCode());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int code) {
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
