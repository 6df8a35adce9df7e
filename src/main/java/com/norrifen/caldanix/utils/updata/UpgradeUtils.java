package com.norrifen.caldanix.utils.updata;

import android.os.Build;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import app.App;
import app.base.core.cache.UserCache;
import com.ralmevan.basics.fastjson.JsonManager;
import com.ralmevan.basics.utils.mobile.ProjectMobileInfoUtils;
import app.util.thread.ThreadUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.norrifen.caldanix.bean.ProjectUserEntity;
import com.norrifen.caldanix.bean.updata.ApiProjUserSaveEntity;
import com.norrifen.caldanix.commen.Urls;
import com.ralmevan.basics.okhttp3.OkgoUtils;

import java.util.Date;

public class UpgradeUtils {

    private static long requestTime;
    /**
     * 1 * 20 * 60 * 1000 = 1,200,000 ms, i.e. 20 minutes.
     */
    private static final int intervalTime = 1 * 20 * 60 * 1000;

    /**
     * Resetting to 0 lets the next updataOpenTime call upload right away, whatever its age.
     */
    public static void initTime() {
        requestTime = 0;
    }

    /**
     * Registers this device and app for the cached user on a background thread; the response is
     * ignored.
     */
    public static void requestAppData() {
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                ProjectUserEntity projectUserEntity = UserCache.getInstance().getUser(null, ProjectUserEntity.class);
                // Nothing is sent without a cached user that has a non-empty yhm.
                if (projectUserEntity == null || TextUtils.isEmpty(projectUserEntity.yhm)) {
                    return;
                }
                ApiProjUserSaveEntity apiProjUserSaveEntity = new ApiProjUserSaveEntity();
                apiProjUserSaveEntity.projId = getProjId();
                apiProjUserSaveEntity.appId = App.getInstance().application.getPackageName();
                apiProjUserSaveEntity.userId = projectUserEntity.yhm;
                apiProjUserSaveEntity.mobileName = ProjectMobileInfoUtils.getMobileName();
                // Sent as SDK level and app version, e.g. "29/1.2.0".
                apiProjUserSaveEntity.systemVersion = String.valueOf(android.os.Build.VERSION.SDK_INT) + "/" + App.getInstance().versionName;
                OkgoUtils.post(Urls.API_PROJUSER_SAVE, JsonManager.createJsonString(apiProjUserSaveEntity)).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
            }
        });


    }

    public static void updataOpenTime(AMapLocation apiBean) {
        if (apiBean == null) {
            return;
        }
        long newTime = new Date().getTime();
        long spaceTime = newTime - requestTime;
        // Throttles uploads to at most one per 20 minutes; a call inside the window is dropped,
        // not queued.
        if (spaceTime < intervalTime) {
            return;
        }
        // The timestamp is set before the request is sent, so a failed upload still blocks the
        // next one for the full interval.
        requestTime = newTime;
        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                ProjectUserEntity projectUserEntity = UserCache.getInstance().getUser(null, ProjectUserEntity.class);
                if (projectUserEntity == null || TextUtils.isEmpty(projectUserEntity.yhm)) {
                    return;
                }
                ApiProjUserSaveEntity apiProjUserSaveEntity = new ApiProjUserSaveEntity();
                apiProjUserSaveEntity.projId = getProjId();
                apiProjUserSaveEntity.appId = App.getInstance().application.getPackageName();
                apiProjUserSaveEntity.userId = projectUserEntity.yhm;
                // String concatenation turns any null part into the text "null"; parts are joined
                // by single spaces.
                apiProjUserSaveEntity.regionName = apiBean.getProvince() + " " + apiBean.getCity() + " " + apiBean.getDistrict() + " " + apiBean.getDescription();
                // Longitude comes first, e.g. "116.39,39.9".
                apiProjUserSaveEntity.regionPosition = apiBean.getLongitude() + "," + apiBean.getLatitude();
                OkgoUtils.post(Urls.API_PROJUSER_UPDATATIME, JsonManager.createJsonString(apiProjUserSaveEntity)).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
            }
        });
    }

    /**
     * 获取手机品牌
     */
    private static String getDeviceBrand() {
        String brand = android.os.Build.BRAND;
        return brand;
    }

    /**
     * The project id is the package name, the same value sent as appId.
     */
    public static String getProjId() {
        return App.getInstance().application.getPackageName();
    }

}
