/*
 * Obtains a single high-accuracy location fix from the AMap location SDK and reports it once to a
 * LocationCallback on the main thread. getLocation configures the client, arms a 15-second
 * main-thread CountDownTimer as a guard, and starts locating. The listener then delivers the fix,
 * reverse geocodes it first to fill missing region data, or reports the SDK error. Success,
 * failure and timeout all go through onLocationChanged or onFailure, which share the flag field so
 * that normally only the first outcome reaches the callback; onClear then releases the timer,
 * client and callback, which makes each instance single use.
 */
package com.obrovio.voluntarily.loacation.utils.location;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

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
import app.App;
import com.ralmevan.basics.fastjson.JsonManager;
import com.ralmevan.basics.utils.hint.LogUtils;
import app.util.thread.ThreadUtils;
import com.obrovio.voluntarily.loacation.hdgq_location.HttpLogManager;

/**
 * 获取高德sdk定位
 */

public class LocationUtils {
    //设备不具备GPS定位功能导致或未成功获取到定位信息,返回地址为空导致
    public static final String AMAP_LOCATION_NULL = "-101";
    //有定位功能设备15秒内未成功获取到定位信息
    public static final String AMAP_LOCATION_TIMEOUT = "-102";
    /**
     * Set at the start of getLocation and nulled by onClear after delivery; together with flag it
     * keeps later results or a late timeout from reaching the caller.
     */
    LocationCallback locationCallback;

    CountDownTimer countDownTimer;
    AMapLocationClient mLocationClient;

    /**
     * Stays true until a result or failure has been delivered; it is set false inside the task
     * posted to the main thread.
     */
    private boolean flag = true;

    // 在App调用定位或隐私相关接口前调用以下接口
    public static void initGaodeLocatioAPi(Context mContext) {
        // Privacy consent must be recorded before an AMapLocationClient is built; getLocation
        // treats a constructor exception as failure -101.
        AMapLocationClient.updatePrivacyShow(mContext, true, true);
        AMapLocationClient.updatePrivacyAgree(mContext, true);
    }

    /**
     * 获取定位信息--支持主线程进行
     * @param locationCallback  定位信息的回调
     */
    public void getThreadLocation(LocationCallback locationCallback){
        // When called on the main thread, setup moves to a background thread; the callback itself
        // still arrives on the main thread.
        if(ThreadUtils.isMainThread()){
            ThreadUtils.openSonThread(new Runnable() {
                @Override
                public void run() {
                    getLocation(locationCallback);
                }
            });
        }else{
            getLocation(locationCallback);
        }
    }

    /**
     * 调用定位
     */
    public void getLocation(LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
        try {
            // A constructor exception ends the request at once with -101, before the timer is
            // armed.
            mLocationClient = new AMapLocationClient(App.getInstance().context);
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(AMAP_LOCATION_NULL, "定位获取失败");
            return;
        }
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // 设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true);
        /** 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。*/
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置单次获取定位
        mLocationOption.setOnceLocation(true);
        // 设置定位请求超时时间
        mLocationOption.setHttpTimeOut(15000);
        // 设置单次精确定位，默认false
        mLocationOption.setOnceLocationLatest(true);
        // 设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true);
        // 关闭定位缓存
        mLocationOption.setLocationCacheEnable(false);
        // The guard timer is armed right after this and before startLocation, so a device that
        // never answers still gets -102 after 15 s.
        mLocationClient.setLocationOption(mLocationOption);

        // 设置定时器倒计时为15秒--为了保证不给一直给前段返回定位处理
        curentTime();

        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                //取消时间处理
                countDownTimer.cancel();
                // With the timer cancelled just above, the one-shot client is stopped and
                // destroyed here because no further fixes are needed.
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
                if (aMapLocation != null) {
                    // 错误码为0表示定位成功
                    if (aMapLocation.getErrorCode() == 0) {
                        // An empty adcode means the region fields are missing, so a reverse
                        // geocode fills them first; the geocoder work is kept off the main thread.
                        if(TextUtils.isEmpty(aMapLocation.getAdCode())){
                            if(ThreadUtils.isMainThread()){
                                ThreadUtils.openSonThread(() -> {
                                    gpsToAddress(aMapLocation);
                                });
                            }else {
                                gpsToAddress(aMapLocation);
                            }
                        }else {
                            LocationUtils.this.onLocationChanged(aMapLocation);
                        }
                    } else {
                        String errText = aMapLocation.getLocationDetail();
                        LogUtils.showE("上传榜单",errText);
                        // The detail text is cut at its last '#', so "net error#1201" becomes "net
                        // error".
                        if (errText.contains("#")) {
                            errText = errText.substring(0, errText.lastIndexOf("#"));
                        }
                        if (flag && locationCallback != null) {
                            onFailure(String.valueOf(aMapLocation.getErrorCode()), errText);
                        }
                    }
                } else {
                    // A null fix is reported as -101.
                    onFailure(AMAP_LOCATION_NULL, "定位获取失败");
                }
            }
        });
        mLocationClient.startLocation();
    }


    /**
     * 定位成功的回执处理--进行地址合并
     * @param aMapLocation  定位信息
     */
    private void onLocationChanged(AMapLocation aMapLocation) {
        // The address is built only when the SDK left it empty but a street exists. Non-empty
        // parts are joined without separators, so province P, city C, district D, street S and
        // number 12 give "PCDS12".
        if (TextUtils.isEmpty(aMapLocation.getAddress()) && !TextUtils.isEmpty(aMapLocation.getStreet())) {
            StringBuffer buffer = new StringBuffer();
            if (!TextUtils.isEmpty(aMapLocation.getProvince())) {
                buffer.append(aMapLocation.getProvince());
            }
            if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                buffer.append(aMapLocation.getCity());
            }
            if (!TextUtils.isEmpty(aMapLocation.getDistrict())) {
                buffer.append(aMapLocation.getDistrict());
            }
            if (!TextUtils.isEmpty(aMapLocation.getStreet())) {
                buffer.append(aMapLocation.getStreet());
            }
            if (!TextUtils.isEmpty(aMapLocation.getStreetNum())) {
                buffer.append(aMapLocation.getStreetNum());
            }
            aMapLocation.setAddress(buffer.toString());
        }
        if (flag && locationCallback != null) {
            // The fix is logged through HttpLogManager on the current thread before delivery is
            // posted to the main thread.
            HttpLogManager.Companion.getInstance().requestGdLocationSonMethod(aMapLocation);
            ThreadUtils.runOnMainThread(() -> {
                locationCallback.onLocationChanged(aMapLocation);
                // flag is cleared only after the callback runs, and onClear then drops the client,
                // timer and callback.
                flag = false;
                onClear();
            });
        }
    }

    //高德逆地理编码处理
    private void gpsToAddress(AMapLocation aMapLocation) {
        GeocodeSearch geocoderSearch;
        try {
            geocoderSearch = new GeocodeSearch(App.getInstance().context);
        } catch (AMapException e) {
            e.printStackTrace();
            geocoderSearch = null;
            // Without a geocoder, the fix is delivered with whatever region data it already has.
            onLocationChanged(aMapLocation);
            return;
        }
        LatLonPoint point = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                if (regeocodeResult != null) {
                    RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                    // Region fields are overwritten from the geocode, while address and street are
                    // filled only when empty.
                    aMapLocation.setCountry(regeocodeAddress.getCountry());
                    aMapLocation.setProvince(regeocodeAddress.getProvince());
                    aMapLocation.setCity(regeocodeAddress.getCity());
                    aMapLocation.setCityCode(regeocodeAddress.getCityCode());
                    aMapLocation.setDistrict(regeocodeAddress.getDistrict());
                    aMapLocation.setAdCode(regeocodeAddress.getAdCode());

                    if (TextUtils.isEmpty(aMapLocation.getAddress()) && !TextUtils.isEmpty(regeocodeAddress.getFormatAddress())) {
                        aMapLocation.setAddress(regeocodeAddress.getFormatAddress());
                    }
                    if (TextUtils.isEmpty(aMapLocation.getStreet()) && regeocodeAddress.getStreetNumber() != null) {
                        aMapLocation.setStreet(regeocodeAddress.getStreetNumber().getStreet());
                        aMapLocation.setNumber(regeocodeAddress.getStreetNumber().getNumber());
                    }
                    onLocationChanged(aMapLocation);
                } else {
                    // A null geocode result still delivers the original fix, so a failed lookup
                    // completes the request.
                    onLocationChanged(aMapLocation);
                }
            }
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                // Only reverse geocoding is requested in this class, so this method only logs.
                LogUtils.showE("LocationUtils"," geocodeResult = " + JsonManager.createJsonString(geocodeResult) +"   i = "+i);
            }
        });
        // Searches within 200 metres of the fix, using AMap coordinates.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(regeocodeQuery);
    }




    /**
     * 定位校验超时的处理--以防影响后续操作
     */
    private void curentTime() {
        // CountDownTimer needs a thread with a Looper, so it is created on the main thread; a call
        // from a background thread posts the creation there.
        if(ThreadUtils.isMainThread()){
            curentTimeMainThread();
        }else {
            ThreadUtils.runOnMainThread(() -> {
                curentTimeMainThread();
            });
        }
    }

    /**
     *  在主线程进行设置定时器
     */
    private void curentTimeMainThread() {
        // Ticks are ignored; only onFinish after 15000 ms matters.
        countDownTimer = new CountDownTimer(15000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // The client may already be null after onClear; onFailure's flag check keeps a
                // late timeout from reaching the caller after a result.
                if (mLocationClient != null) {
                    mLocationClient.stopLocation();
                    mLocationClient.onDestroy();
                }
                onFailure(AMAP_LOCATION_TIMEOUT, "定位超时");
            }
        }.start();
    }

    /**
     * 对定位失败的处理
     * @param code  定位错误的代码
     * @param errMes    定位错误的提示文案
     */
    private void onFailure(String code, String errMes) {
        // Delivery runs on the main thread and then clears flag and calls onClear, so this
        // instance reports nothing further.
        if (flag && locationCallback != null) {
            ThreadUtils.runOnMainThread(() -> {
                locationCallback.onFailure(code, errMes);
                flag = false;
                onClear();
            });
        }
    }

    /**
     *  清除操作定位产生的相关数据,避免内存泄露
     */
    private void onClear() {
        // The try block keeps a failing SDK teardown from breaking the delivery task that called
        // it.
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
                mLocationClient = null;
            }

            locationCallback = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用于返回定位结果的回调
     */
    public interface LocationCallback {
        /**
         * 定位成功回调
         */
        void onLocationChanged(AMapLocation aMapLocation);

        /**
         * 定位失败回调
         */
        void onFailure(String code, String errMes);
    }
}
