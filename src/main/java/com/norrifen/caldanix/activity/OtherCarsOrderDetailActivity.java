/*
 * Shows one vehicle waybill. The order id from the launching intent drives an authenticated detail
 * request, and its response fills the driver, status, load and unload panels. The same response
 * sets the shared start and end coordinates, the load and unload times and the two status flags.
 * When a load time is found, the map is framed on a known endpoint and the server's track points
 * are fetched, converted off the main thread and drawn back on it as one textured polyline with
 * start, end and current-position markers. A second path queries the map SDK's track service in
 * chunks of at most 24 hours and draws each returned segment, keeping the markers and polylines it
 * adds. The hosted map view gets the activity's create, pause, resume, save-state and destroy
 * callbacks.
 */
package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.core.json.JsonUtils;
import app.http.HttpRequests;
import app.base.core.ui.loading.LoadingManager;
import com.base.lib.utils.coord.CoordUtils;
import app.util.toolkit.LogUtil;
import app.util.toolkit.ToastUtil;
import app.util.file.ResourceUtils;
import app.util.thread.ThreadUtils;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.util.ActivityUtil;
import app.ui.contact.ToastHelper;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.ResponseDriverDetailItemGroupEntity;
import com.norrifen.caldanix.bean.ReturnBean;
import com.norrifen.caldanix.bean.trace.ResponceTrackEntity;
import com.norrifen.caldanix.bean.trace.TrackEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import com.lzy.okgo.request.GetRequest;

public class OtherCarsOrderDetailActivity extends APPBaseActivity {

    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_order_content)
    TextView tvOrderContent;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_load_status)
    TextView tvLoadStatus;
    @BindView(R.id.tv_load_time)
    TextView tvLoadTime;
    @BindView(R.id.tv_laod_num)
    TextView tvLaodNum;
    @BindView(R.id.ll_load_info)
    LinearLayout llLoadInfo;
    @BindView(R.id.tv_unload_status)
    TextView tvUnloadStatus;
    @BindView(R.id.tv_unload_time)
    TextView tvUnloadTime;
    @BindView(R.id.tv_unload_num)
    TextView tvUnloadNum;
    @BindView(R.id.ll_unload_info)
    LinearLayout llUnloadInfo;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_car_order_id)
    TextView tvCarOrderId;
    @BindView(R.id.tv_transport_order_id)
    TextView tvTransportOrderId;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.view_status_line)
    View view_status_line;
    @BindView(R.id.view_load_line)
    View view_load_line;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.ll_take_order)
    LinearLayout ll_take_order;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Found by id in initMap rather than bound by ButterKnife. Each map call in this class goes
     * through its getMap().
     */
    private TextureMapView mapView;
    /**
     * Created anew in each queryTrackInRanges call. queryTrack relies on it, so queryTrack must
     * run only after that assignment.
     */
    private AMapTrackClient trackClient;
    /**
     * Filled by bindOrderDetail from the order's coordinates. When still null, the draw methods
     * take the first or last track point instead and store it here, so later draws reuse it.
     */
    private LatLng startLatLng = null, endLatLng = null;
    /**
     * Together with terminalId, parsed from the order's trid and tid strings and passed to the
     * track-service query. Both stay 0 when those strings are empty.
     */
    private long trackId;
    private long terminalId;
    private String orderId;
    /**
     * Stays 0 unless the latest load record qualifies in bindOrderDetail. A zero value stops the
     * map and track loading from starting.
     */
    private long loadTime = 0;
    /**
     * Taken from the latest unload record. queryTrackInRanges replaces 0 with the current time, so
     * the query window stays open-ended.
     */
    private long unloadTime = 0;
    /**
     * Only drawTrackPoints adds to these two lists, one entry per marker or polyline it places.
     */
    private List<Marker> markers = new LinkedList<>();
    private List<Polyline> polylines = new LinkedList<>();
    private String loadImageUrl;
    private String unloadImageUrl;
    /**
     * Set from the order flag: 7 sets only isInTransit, while 8 and 9 set both. Together they
     * choose the camera target and whether a current-position marker is drawn.
     */
    private boolean isInTransit;
    private boolean isCompleted;

    //调整地图中心到轨迹中心
    private void fitMapToRoute() {
        // Draws the endpoints already known from the order detail before any track arrives.
        // Because of this, drawTrack only derives markers for endpoints still null.
        mapView.setVisibility(View.VISIBLE);
        if (startLatLng != null) {
            MarkerOptions markerOption = new MarkerOptions()
                    .position(startLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.start));
            mapView.getMap().addMarker(markerOption);
        }
        ToastHelper.showShortText("正在载入轨迹...");
        if (endLatLng != null) {
            MarkerOptions markerOption2 = new MarkerOptions()
                    .position(endLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.end));
            mapView.getMap().addMarker(markerOption2);
        }
        // The bounds hold a single point: the destination for a completed order, otherwise the
        // origin. The camera then animates onto that point with 30 px padding.
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        if (isCompleted) {
            boundsBuilder.include(endLatLng);
        } else {
            boundsBuilder.include(startLatLng);
        }

        mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 30));
        UiSettings uiSettings = mapView.getMap().getUiSettings();
        // Zoom gestures are switched on here and switched off again in onDestroy.
        if (!uiSettings.isZoomGesturesEnabled()) {
            uiSettings.setZoomGesturesEnabled(true);
        }
    }

    //分段查询轨迹
    private void queryTrackInRanges() {
        // Zero means no unload record. The window then runs up to now, so an unfinished trip is
        // queried to the present.
        if (unloadTime == 0) {
            unloadTime = System.currentTimeMillis();
        }
        // Any failure in creating the client is rethrown unchecked, which ends the call before any
        // query is sent.
        try {
            trackClient = new AMapTrackClient(getApplicationContext());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        long timeLength = unloadTime - loadTime;
        //两个时间是否在24小时内
        if (timeLength <= 86400000) {
            queryTrack(loadTime, unloadTime, 0);
        } else {
            //按24小时分段查询
            int splitNum = (int) Math.ceil(1.0 * timeLength / (24 * 3600 * 1000));
            for (int i = 1; i <= splitNum; i++) {
                if (i == 1) {
                    // The first chunk is the only one allowed to place the derived start marker
                    // (type 1).
                    queryTrack(loadTime, loadTime + (24 * 3600 * 1000), 1);
                } else {
                    if (i == splitNum) {
                        // The last chunk uses the real unload time as its end and is the only one
                        // allowed to place the derived end and current-position markers (type 3).
                        queryTrack(loadTime + (24 * 3600 * 1000L) * (splitNum - 1), unloadTime, 3);
                    } else {
                        queryTrack(loadTime + (24 * 3600 * 1000L) * i, loadTime + (24 * 3600 * 1000L) * (i + 1), 2);
                    }
                }
            }
        }
    }

    /**
     * Draws the server-fetched track as one polyline and frames the camera on all of its points.
     * The caller runs this on the main thread because it touches the map.
     */
    private void drawTrack(ArrayList<LatLng> trackList) {
        //添加纹理资源
        PolylineOptions mPolyOptions = new PolylineOptions();
        mPolyOptions.width(30);
        List<BitmapDescriptor> customTextureList = new ArrayList<BitmapDescriptor>();
        customTextureList.add(BitmapDescriptorFactory.fromResource(R.drawable.map_alr));
        customTextureList.add(BitmapDescriptorFactory.fromResource(R.drawable.custtexture));
        customTextureList.add(BitmapDescriptorFactory.fromResource(R.drawable.map_alr_night));
        // The index list orders the three textures as map_alr, map_alr_night, custtexture.
        List<Integer> textureIndex = new ArrayList<>();
        textureIndex.add(0);
        textureIndex.add(2);
        textureIndex.add(1);
        mPolyOptions.setCustomTextureList(customTextureList);
        mPolyOptions.setCustomTextureIndex(textureIndex);

        //绘制图标
        if (startLatLng == null && trackList.size() > 0) {
            LatLng markerPositionStart;
            if (startLatLng == null) {
                markerPositionStart = trackList.get(0);
                startLatLng = markerPositionStart;
            }
            MarkerOptions markerOption = new MarkerOptions()
                    .position(startLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.start));
            mapView.getMap().addMarker(markerOption);
        }
        ToastHelper.showShortText("正在载入轨迹...");

        // Needs at least two points, so a single point never gets both a start and an end marker
        // from the same position.
        if (endLatLng == null && trackList.size() > 1) {
            LatLng markerPositionEnd;
            if (endLatLng == null) {
                markerPositionEnd = trackList.get(trackList.size() - 1);
                endLatLng = markerPositionEnd;
            }
            MarkerOptions markerOption2 = new MarkerOptions()
                    .position(endLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.end));
            mapView.getMap().addMarker(markerOption2);
        }

        // For an order flagged 7, a current-position marker goes on the last track point.
        // Completed orders skip it, since their last point is the trip's end.
        if (isInTransit && !isCompleted && trackList.size() > 1) {
            LatLng currentLatLng = trackList.get(trackList.size() - 1);
            MarkerOptions markerOption = new MarkerOptions()
                    .position(currentLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.wuliu_location));
            mapView.getMap().addMarker(markerOption);
        }

        // Every point goes into both the polyline and the bounds, so the camera fits the whole
        // route with 30 px padding.
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLng location : trackList) {
            mPolyOptions.add(location);
            boundsBuilder.include(location);
        }
        mapView.getMap().addPolyline(mPolyOptions);
        mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 30));
    }

    /**
     * Same drawing as drawTrack, but for one track-service segment. splitType limits the derived
     * markers: types 0 and 1 may place the start marker from the first point, and types 0 and 3
     * may place the end and current-position markers from the last point.
     */
    private void drawTrackPoints(List<Point> trackList, int splitType) {
        //添加纹理资源
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        PolylineOptions mPolyOptions = new PolylineOptions();
        mPolyOptions.width(30);
        List<BitmapDescriptor> customTextureList = new ArrayList<BitmapDescriptor>();
        customTextureList.add(BitmapDescriptorFactory.fromResource(R.drawable.map_alr));
        customTextureList.add(BitmapDescriptorFactory.fromResource(R.drawable.custtexture));
        customTextureList.add(BitmapDescriptorFactory.fromResource(R.drawable.map_alr_night));
        List<Integer> textureIndex = new ArrayList<>();
        textureIndex.add(0);
        textureIndex.add(2);
        textureIndex.add(1);
        mPolyOptions.setCustomTextureList(customTextureList);
        mPolyOptions.setCustomTextureIndex(textureIndex);

        //绘制图标

        if (startLatLng != null) {
            MarkerOptions markerOption = new MarkerOptions()
                    .position(startLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.start));

            markers.add(mapView.getMap().addMarker(markerOption));
        } else {
            if (trackList.size() > 0 && (splitType == 0 || splitType == 1)) {
                LatLng markerPositionStart;
                if (startLatLng == null) {
                    Point firstPoint = trackList.get(0);
                    // Latitude comes from getLat() and longitude from getLng(), in the order the LatLng
                    // constructor takes them.
                    markerPositionStart = new LatLng(firstPoint.getLat(), firstPoint.getLng());
                    startLatLng = markerPositionStart;
                }
                MarkerOptions markerOption = new MarkerOptions()
                        .position(startLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.start));

                markers.add(mapView.getMap().addMarker(markerOption));
            }
        }
        ToastHelper.showShortText("正在载入轨迹...");


        // The end marker follows the same rule: a known endLatLng is drawn on every call, while a
        // derived one comes only from a type 0 or 3 call with at least two points.
        if (endLatLng != null) {
            MarkerOptions markerOption2 = new MarkerOptions()
                    .position(endLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.end));
            markers.add(mapView.getMap().addMarker(markerOption2));
        } else {
            if (trackList.size() > 1 && (splitType == 0 || splitType == 3)) {
                LatLng markerPositionEnd;
                if (endLatLng == null) {
                    Point lastPoint = trackList.get(trackList.size() - 1);
                    markerPositionEnd = new LatLng(lastPoint.getLat(), lastPoint.getLng());
                    endLatLng = markerPositionEnd;
                }
                MarkerOptions markerOption2 = new MarkerOptions()
                        .position(endLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.end));
                markers.add(mapView.getMap().addMarker(markerOption2));
            }
        }

        // Same as drawTrack, but limited to the chunk that reaches the end of the window, so the
        // marker sits on the latest point.
        if (isInTransit && !isCompleted && trackList.size() > 1 && (splitType == 0 || splitType == 3)) {
            Point lastPoint = trackList.get(trackList.size() - 1);
            LatLng currentLatLng = new LatLng(lastPoint.getLat(), lastPoint.getLng());
            MarkerOptions markerOption = new MarkerOptions()
                    .position(currentLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.wuliu_location));
            markers.add(mapView.getMap().addMarker(markerOption));
        }

        for (Point location : trackList) {//轨迹点为0时,着不影响其他图标的绘制
            LatLng latLng = new LatLng(location.getLat(), location.getLng());
            mPolyOptions.add(latLng);
            boundsBuilder.include(latLng);
        }

        // Each call adds its own polyline, so a multi-segment or multi-chunk track shows as
        // several polylines. The camera animates for each one, and the last call's bounds decide
        // the final view.
        Polyline polyline = mapView.getMap().addPolyline(mPolyOptions);
        polylines.add(polyline);


        mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 30));
    }

    /**
     * Fetches the track points stored for this order and hands them to drawTrack. The order id
     * goes in as the clydId key of a JSON string sent as the params parameter.
     */
    private void requestTrackData() {
        showLoading();
        String url = ApiUrls.TRACK_POINTS;
        HashMap<String, String> params = new HashMap<>();
        params.put("clydId", orderId);
        GetRequest request = HttpRequests.getAuthRequest(url).params("params", JsonUtils.toJson(params));
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(final String json) {
                // The loading indicator closes as soon as a response arrives. Parsing and
                // coordinate conversion then run on a worker thread.
                OtherCarsOrderDetailActivity.this.dismissLoading();
                ThreadUtils.openSonThread(new Runnable() {
                    @Override
                    public void run() {
                        ResponceTrackEntity responseTracks = JsonUtils.fromJson(json, ResponceTrackEntity.class);
                        // An empty or missing result shows the no-usable-points toast and draws
                        // nothing.
                        if (responseTracks == null || responseTracks.data == null ||
                                responseTracks.data.result == null || responseTracks.data.result == null || responseTracks.data.result.size() < 1) {
                            // A toast needs the main thread.
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showText("无可用轨迹点");
                                }
                            });
                            return;
                        }
                        List<TrackEntity.ResultBean> result = responseTracks.data.result;
                        final ArrayList<LatLng> latLngList = new ArrayList<>();
                        for (TrackEntity.ResultBean bean : result) {
                            String lats = bean.getLat();
                            String lons = bean.getLon();

                            try {
                                // Points with a missing coordinate, or one that fails to parse or
                                // convert, are dropped silently by the empty catch. The other
                                // points keep their order.
                                if (lats != null && lons != null) {

                                    final double lat = Double.valueOf(lats);
                                    final double lon = Double.valueOf(lons);
                                    // Each value is passed through CoordUtils.convert. The LatLng
                                    // is then converted from GPS coordinates to the map's
                                    // coordinate system before it is kept.
                                    LatLng latLng = new LatLng(CoordUtils.convert(lat, 600000), CoordUtils.convert(lon, 600000));
                                    CoordinateConverter coordinateConverter = new CoordinateConverter(OtherCarsOrderDetailActivity.this);
                                    coordinateConverter.from(CoordinateConverter.CoordType.GPS);
                                    coordinateConverter.coord(latLng);
                                    latLng = coordinateConverter.convert();
                                    latLngList.add(latLng);
                                }

                            } catch (Exception e) {
                            }


                        }

                        // Drawing goes back to the main thread because the map and marker calls
                        // run on the UI thread.
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                drawTrack(latLngList);
                            }
                        });


                    }
                });
            }
        });
    }

    /**
     * Opens the latest load record's image in MyImageActivity under the url extra. A null or empty
     * url shows a long toast instead.
     */
    private void openLoadImage() {
        if (!TextUtils.isEmpty(loadImageUrl)) {
            Intent intent = new Intent(this, MyImageActivity.class);
            intent.putExtra("url", loadImageUrl);
            startActivity(intent);
        } else {
            ToastHelper.showLongText("未获取到图片");
        }
    }

    /**
     * Same as openLoadImage, for the latest unload record's image.
     */
    private void openUnloadImage() {
        if (!TextUtils.isEmpty(unloadImageUrl)) {
            Intent intent = new Intent(this, MyImageActivity.class);
            intent.putExtra("url", unloadImageUrl);
            startActivity(intent);
        } else {
            ToastHelper.showLongText("未获取到图片");
        }
    }

    /**
     * Holds the last parsed detail response. bindOrderDetail reads every field from it.
     */
    ResponseDriverDetailItemGroupEntity orderDetailResponse;

    /**
     * Shows a loading dialog, requests the driver detail by Id and binds the result. orderId must
     * be set before this call, as initMap does.
     */
    private void loadOrderDetail() {
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        GetRequest getRequest = HttpRequests.getAuthRequest(ApiUrls.DRIVER_DETAIL)
                .params("Id", orderId);
        getRequest.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String json) {
                LoadingManager.getInstance().dismiss();
                orderDetailResponse = JsonUtils.fromJson(json, ResponseDriverDetailItemGroupEntity.class);
                bindOrderDetail();
            }
        });
    }

    /**
     * Besides setting up the map, this sets the title, reads the order id from the id intent extra
     * and starts the detail load, so it is the screen's entry point.
     */
    private void initMap(Bundle savedInstanceState) {
        mapView = (TextureMapView) findViewById(R.id.activity_track_service_map);
        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(14));
        // Forwards the saved state to the map view, which needs its onCreate before it can
        // display.
        mapView.onCreate(savedInstanceState);
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("车辆运单详情");
        orderId = getIntent().getStringExtra("id");
        loadOrderDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // fastClick is inherited and is cleared before the base onCreate runs.
        fastClick = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_car_order_detail);
        // Views must be bound before initMap, which uses ivTitleBack and tvTitle.
        ButterKnife.bind(this);
        initMap(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view gets each lifecycle event the activity gets, here and in the three
        // overrides below.
        mapView.onDestroy();
        if (mapView != null) {
            mapView.getMap().getUiSettings().setZoomGesturesEnabled(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Sends one track-service query for the given time window and draws each non-empty segment it
     * returns. The three toasts cover a failed query, no tracks, and tracks with no points.
     */
    private void queryTrack(long startTime, long endTime, final int splitType) {
        //轨迹查询
        LogUtil.info("OtherCarsOrderDetailActivity", "GlobalDatas.SERVICE_ID:9708,tid:" + terminalId + ",trid:" + trackId);
        // The service id 9708 and the terminal and track ids from bindOrderDetail choose the
        // track. The remaining numeric options are passed as they are.
        QueryTrackRequest request = new QueryTrackRequest(9708L, terminalId, trackId, startTime, endTime, 1, 0, 100, 0, 1, 5000, 1, 1, 999);
        trackClient.queryTerminalTrack(request, new OnTrackListener() {

            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                if (queryTrackResponse.isSuccess()) {
                    List<Track> segments = queryTrackResponse.getTracks();
                    if (segments != null && !segments.isEmpty()) {
                        // Stays true only if every returned segment is empty, which shows the
                        // no-usable-points toast.
                        boolean showTips = true;
                        for (Track segment : segments) {
                            List<Point> dirtyPoints = segment.getPoints();
                            if (dirtyPoints != null && dirtyPoints.size() > 0) {
                                mapView.setVisibility(View.VISIBLE);
                                drawTrackPoints(dirtyPoints, splitType);
                                showTips = false;
                            }
                        }
                        if (showTips) {
                            ToastHelper.showLongText("无可用轨迹点");
                        }
                    } else {
                        ToastHelper.showLongText("未获取到轨迹");

                    }
                } else {
                    ToastHelper.showLongText("查询历史轨迹失败");

                }
            }
        });
    }

    /**
     * Fills the panels from the detail response and sets the coordinates, times and flags used by
     * the map code. When a load time results, it starts the map framing and the track fetch.
     */
    private void bindOrderDetail() {
        tvDriverName.setText(orderDetailResponse.data.obj.sjxm);
        //终端信息
        if (!TextUtils.isEmpty(orderDetailResponse.data.obj.tid)) {
            // Long.parseLong throws on a non-numeric id, which would stop the binding here.
            terminalId = Long.parseLong(orderDetailResponse.data.obj.tid);
        }
        if (!TextUtils.isEmpty(orderDetailResponse.data.obj.trid)) {
            trackId = Long.parseLong(orderDetailResponse.data.obj.trid);
        }

        String fhlongitude = String.valueOf(orderDetailResponse.data.obj.fhdjd);
        String fhlatitude = String.valueOf(orderDetailResponse.data.obj.fhdwd);
        String mdlongitude = String.valueOf(orderDetailResponse.data.obj.mddjd);
        String mdlatitude = String.valueOf(orderDetailResponse.data.obj.mddwd);
        // The fhd pair sets the origin and the mdd pair the destination. In each pair the wd value
        // is the latitude and the jd value the longitude.
        if (!TextUtils.isEmpty(fhlongitude) && !TextUtils.isEmpty(fhlatitude)) {
            startLatLng = new LatLng(Double.parseDouble(fhlatitude), Double.parseDouble(fhlongitude));
        }

        if (!TextUtils.isEmpty(mdlongitude) && !TextUtils.isEmpty(mdlatitude)) {
            endLatLng = new LatLng(Double.parseDouble(mdlatitude), Double.parseDouble(mdlongitude));
        }
        tvOrderContent.setText(orderDetailResponse.data.obj.cph + "  调度量 " + orderDetailResponse.data.obj.dcddsl + orderDetailResponse.data.obj.dddsllxmc);
        // The flags and the take-order row are reset before the switch, so only the current flag
        // decides them. Example: flag 4 sets both status texts to pending acceptance, flags 5 and
        // 6 keep the defaults, and any unknown flag blanks the order status.
        isInTransit = false;
        isCompleted = false;
        ll_take_order.setVisibility(View.VISIBLE);
        String orderStatus = "待装车";
        String status = "已接单";
        //订单状态
        switch (orderDetailResponse.data.obj.flag) {
            case "0":
                orderStatus = "已作废";
                ll_take_order.setVisibility(View.GONE);
                break;
            case "1":
                orderStatus = "审核退回";
                break;
            case "2":
                orderStatus = "待审核";
                break;
            case "3":
                orderStatus = "已发布";
                break;
            case "4":
                orderStatus = "待接单";
                status = "待接单";
                break;
            case "5":
                break;
            case "6":
                break;
            case "7":
                isInTransit = true;
                orderStatus = "待卸车";
                break;
            case "8":
                isCompleted = true;
                isInTransit = true;
                orderStatus = "已签收";
                break;
            case "9":
                isCompleted = true;
                isInTransit = true;
                orderStatus = "已结算";
                break;

            default:
                orderStatus = "";
                break;
        }

        tvOrderStatus.setText(orderStatus);

        //装车时间列表
        if (orderDetailResponse.data.zchds != null && orderDetailResponse.data.zchds.size() > 0) {
            //最近一次装车信息，多次装车记录只看最近一次
            ReturnBean lastZc = orderDetailResponse.data.zchds.get(orderDetailResponse.data.zchds.size() - 1);

            // Only the last load record counts. Its panel and loadTime are set only when its shbz
            // is 3 or the order is in transit, while the time, image and quantity texts are filled
            // either way.
            if (TextUtils.equals("3", lastZc.shbz) || isInTransit) {
                llLoadInfo.setVisibility(View.VISIBLE);
                view_status_line.setVisibility(View.VISIBLE);
                loadTime = lastZc.zcjssj;
            }
            tvLoadTime.setText("装车时间: " + ActivityUtil.formatTime(lastZc.zcjssj));
            loadImageUrl = lastZc.url;
            tvLaodNum.setText("装车数量: " + lastZc.zcsl + orderDetailResponse.data.obj.dddsllxmc);

        } else {
            llLoadInfo.setVisibility(View.GONE);
        }

        //车次明细 卸车list
        if (orderDetailResponse.data.xchds != null && orderDetailResponse.data.xchds.size() > 0) {
            //最近一次卸车信息
            ReturnBean lastXc = orderDetailResponse.data.xchds.get(orderDetailResponse.data.xchds.size() - 1);
            // unloadTime is taken from the latest unload record whatever its shbz value, unlike
            // loadTime.
            unloadTime = lastXc.xcjs;
            // The unload panel shows if the record's shbz is 3 and the load panel is shown, or if
            // the order is completed (flag 8 or 9).
            if ((TextUtils.equals("3", lastXc.shbz) && llLoadInfo.getVisibility() == View.VISIBLE) || isCompleted) {
                llUnloadInfo.setVisibility(View.VISIBLE);
                view_status_line.setVisibility(View.VISIBLE);
                view_load_line.setVisibility(View.VISIBLE);
            }
            tvUnloadTime.setText("卸车时间: " + ActivityUtil.formatTime(lastXc.xcjs));
            unloadImageUrl = lastXc.url;
            tvUnloadNum.setText("卸车数量: " + lastXc.xcsl + orderDetailResponse.data.obj.dddsllxmc);
        } else {
            llUnloadInfo.setVisibility(View.GONE);
        }
        tvStatus.setText(status);

        tvCompany.setText("所属承运商：  " + orderDetailResponse.data.obj.cysxm);
        tvCarOrderId.setText("车辆运单号： " + orderDetailResponse.data.obj.clydh);
        tvTransportOrderId.setText("运输订单号： " + orderDetailResponse.data.obj.ysdh);


        // Map work starts only with a qualifying load time. fitMapToRoute runs first, so the known
        // endpoint markers go down before the fetched track.
        if (loadTime != 0) {
            fitMapToRoute();
            requestTrackData();
        }
    }

    /**
     * Back closes the screen. Tapping the load or unload panel opens that record's image.
     */
    @OnClick({R.id.iv_title_back, R.id.ll_load_info, R.id.ll_unload_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ll_load_info:
                openLoadImage();
                break;
            case R.id.ll_unload_info:
                openUnloadImage();
                break;
        }
    }
}
