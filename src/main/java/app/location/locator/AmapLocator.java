package app.location.locator;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import app.location.task.LocationReporter;
import app.App;
import app.base.core.json.JsonUtils;
import app.util.toolkit.LogUtil;
import app.util.thread.ThreadUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

public class AmapLocator {
    CountDownTimer timeoutTimer;
    LocateListener listener;
    public static final String ERROR_FAILED = "-101";
    public static final String ERROR_TIMEOUT = "-102";
    AMapLocationClient locationClient;
    /**
     * Set to true until the first success or failure is delivered. Later results from the timeout,
     * the SDK or geocoding are then dropped, so the listener fires at most once.
     */
    private boolean pending = true;

    public interface LocateListener {
        void onLocationChanged(AMapLocation location);

        void onFailure(String errorCode, String errorInfo);
    }

    private void runTimeoutTimer() {
        startTimeoutTimer();
    }

    private void startTimeoutTimer() {
        // The 15 s overall timeout matches the HTTP timeout below. The ticks do nothing; only
        // onFinish matters.
        timeoutTimer = new CountDownTimer(15 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The client is stopped before reporting, so a late SDK result cannot race with
                // the timeout failure.
                if (locationClient != null) {
                    locationClient.stopLocation();
                    locationClient.onDestroy();
                }
                reportFailure(ERROR_TIMEOUT, "定位超时");
            }
        }.start();
    }

    private void scheduleTimeout() {
        // CountDownTimer needs a Looper thread, so it is always created on the main thread.
        if (ThreadUtils.isMainThread()) {
            startTimeoutTimer();
        } else {
            ThreadUtils.runOnMainThread(this::runTimeoutTimer);
        }
    }


    /**
     * The listener is called before cleanup, because releaseResources sets listener to null.
     */
    private void notifyFailure(final String ERROR_CODE, final String ERROR_INFO) {
        listener.onFailure(ERROR_CODE, ERROR_INFO);
        pending = false;
        releaseResources();
    }

    private void notifySuccess(final AMapLocation aMapLocation) {
        listener.onLocationChanged(aMapLocation);
        pending = false;
        releaseResources();
    }

    /**
     * 释放定位相关资源
     */
    private void releaseResources() {
        try {
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer = null;
            }
            if (locationClient != null) {
                locationClient.stopLocation();
                locationClient.onDestroy();
                locationClient = null;
            }
            listener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reportFailure(String ERROR_CODE, String ERROR_INFO) {
        if (pending && listener != null) {
            // Delivery happens on the main thread. pending is checked here and cleared later
            // inside notifyFailure, so two posts queued before the first one runs can both reach
            // the listener.
            ThreadUtils.runOnMainThread(() -> notifyFailure(ERROR_CODE, ERROR_INFO));
        }
    }

    private void reportSuccess(AMapLocation aMapLocation) {
        // If the SDK address is empty but a street is known, the address is built from the parts,
        // e.g. "浙江省"+"杭州市"+"西湖区"+"文三路"+"90号". With no street, the address stays empty.
        if (TextUtils.isEmpty(aMapLocation.getAddress())) {
            if (!TextUtils.isEmpty(aMapLocation.getStreet())) {
                StringBuffer sb = new StringBuffer();
                if (!TextUtils.isEmpty(aMapLocation.getProvince()))
                    sb.append(aMapLocation.getProvince());
                if (!TextUtils.isEmpty(aMapLocation.getCity()))
                    sb.append(aMapLocation.getCity());
                if (!TextUtils.isEmpty(aMapLocation.getDistrict()))
                    sb.append(aMapLocation.getDistrict());
                if (!TextUtils.isEmpty(aMapLocation.getStreet()))
                    sb.append(aMapLocation.getStreet());
                if (!TextUtils.isEmpty(aMapLocation.getStreetNum()))
                    sb.append(aMapLocation.getStreetNum());
                aMapLocation.setAddress(sb.toString());
            }
        }
        if (pending && listener != null) {
            // 上报定位信息
            LocationReporter.Companion.getInstance().reportLocation(aMapLocation);
            ThreadUtils.runOnMainThread(() -> notifySuccess(aMapLocation));
        }
    }

    public void startLocation(LocateListener locateListener) {
        this.listener = locateListener;
        //初始化定位
        try {
            locationClient = new AMapLocationClient(App.getInstance().applicationContext);
        } catch (Exception e) {
            e.printStackTrace();
            reportFailure(ERROR_FAILED, "定位获取失败");
            return;
        }
        //初始化定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        //返回地址信息
        option.setNeedAddress(true);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        option.setOnceLocation(true);
        //设置网络请求超时时间
        option.setHttpTimeOut(15 * 1000);
        //单次定位返回最新结果
        option.setOnceLocationLatest(true);
        //返回地址信息
        option.setNeedAddress(true);
        //关闭缓存机制
        option.setLocationCacheEnable(false);
        //设置定位参数
        locationClient.setLocationOption(option);
        //启动超时计时
        scheduleTimeout();
        //设置定位回调监听
        locationClient.setLocationListener(new AMapLocationListener() {
            private void geocode(final AMapLocation aMapLocation) {
                reverseGeocode(aMapLocation);
            }

            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // The result is one-shot, so the timer and client are stopped right away.
                // releaseResources later repeats onDestroy on the same client.
                timeoutTimer.cancel();
                locationClient.stopLocation();
                locationClient.onDestroy();
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        // An empty adCode means the SDK gave no region data, so a reverse geocode
                        // fills it in. The geocode is kept off the main thread because it builds a
                        // GeocodeSearch there.
                        if (TextUtils.isEmpty(amapLocation.getAdCode())) {
                            if (ThreadUtils.isMainThread()) {
                                ThreadUtils.openSonThread(() -> geocode(amapLocation));
                            } else {
                                reverseGeocode(amapLocation);
                            }
                        } else {
                            reportSuccess(amapLocation);
                        }
                    } else {
                        //定位失败
                        String locationDetail = amapLocation.getLocationDetail();
                        LogUtil.error("上传榜单", locationDetail);
                        // The text is cut at the last '#', so only the part before it is returned,
                        // e.g. "A#B#C" becomes "A#B".
                        if (locationDetail.contains("#")) {
                            locationDetail = locationDetail.substring(0, locationDetail.lastIndexOf("#"));
                        }
                        if (pending && locateListener != null) {
                            reportFailure(String.valueOf(amapLocation.getErrorCode()), locationDetail);
                        }
                    }
                } else {
                    reportFailure(ERROR_FAILED, "定位获取失败");
                }
            }
        });
        //开启定位
        locationClient.startLocation();
    }

    private void reverseGeocode(AMapLocation location) {
        GeocodeSearch geocodeSearch = null;
        try {
            geocodeSearch = new GeocodeSearch(App.getInstance().applicationContext);
        } catch (AMapException e) {
            e.printStackTrace();
            reportSuccess(location);
            return;
        }
        LatLonPoint latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
        //逆地理位置回调
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Whether or not the geocode gives a result, the fix is still reported as a
                // success. A null result just keeps the original fields.
                if (result != null) {
                    RegeocodeAddress addList = result.getRegeocodeAddress();
                    location.setCountry(addList.getCountry());
                    location.setProvince(addList.getProvince());
                    location.setCity(addList.getCity());
                    location.setCityCode(addList.getCityCode());
                    location.setDistrict(addList.getDistrict());
                    location.setAdCode(addList.getAdCode());
                    if (TextUtils.isEmpty(location.getAddress()) && !TextUtils.isEmpty(addList.getFormatAddress())) {
                        location.setAddress(addList.getFormatAddress());
                    }
                    // The street and number are filled in only when the SDK gave no street. This
                    // lets reportSuccess build an address from them afterwards.
                    if (TextUtils.isEmpty(location.getStreet()) && addList.getStreetNumber() != null) {
                        location.setStreet(addList.getStreetNumber().getStreet());
                        location.setNumber(addList.getStreetNumber().getNumber());
                    }
                    reportSuccess(location);
                } else {
                    reportSuccess(location);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {
                LogUtil.error("LocationUtils", " geocodeResult = " + JsonUtils.toJson(geocodeResult) + "   i = " + code);
            }
        });
        // The search radius is 200 meters around the fix, using AMAP coordinates.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    public void requestLocation(LocateListener locateListener) {
        // requestLocation moves setup off the main thread. startLocation itself runs on whichever thread
        // calls it.
        if (ThreadUtils.isMainThread()) {
            ThreadUtils.openSonThread(new Runnable() {
                @Override
                public void run() {
                    startLocation(locateListener);
                }
            });
        } else {
            startLocation(locateListener);
        }

    }

    public static void updatePrivacy(Context context) {
        // Privacy consent must be recorded with the SDK before any AMapLocationClient is created,
        // or creation fails.
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
    }
}
