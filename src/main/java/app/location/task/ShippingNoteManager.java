package app.location.task;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;
import com.obrovio.voluntarily.loacation.hdgq_location.ProvincePlatformEntity;
import com.obrovio.voluntarily.loacation.hdgq_location.entity.ProjectShippingNoteInfo;
import com.obrovio.voluntarily.loacation.hdgq_location.entity.ProvinceErrorCodeEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Date;
import java.util.List;

import app.App;

/**
 * Reports waybills to the freight platform through its location SDK (LocationOpenApi): the app is
 * authorized for the waybill's platform first (an authorization is reused for the same platform
 * until it expires, see ExpiringUploadCallback), then the waybill is started, sent, paused,
 * restarted or stopped there. Callbacks get a type with the result: 1 success, 2 failure reported
 * by the SDK, 10 no answer in time. The Kotlin ProvincePlatformManager does the same job for the
 * Kotlin code.
 */
public final class ShippingNoteManager {
    public static final Companion companion = new Companion();
    /** The current authorization: for which platform, whether it holds and until when. */
    public static final ShippingNoteClient client = new ShippingNoteClient();

    private ShippingNoteManager() {
    }

    /** Starts the waybill on the platform. */
    public static void startShippingNote(@NotNull Activity activity, @NotNull ProjectShippingNoteInfo info, @Nullable ShippingNoteCallback callback) {
        authorize(activity, info.getPlatformType(), info.isChiPing(), new ProjectUploadCallbackTypeZero(activity, info, toSdkInfos(info), callback));
    }

    /** Loading reached: starts the waybill on its platform (as startShippingNote). */
    public static void loadProvince(@NotNull Activity activity, @NotNull ProjectShippingNoteInfo info, @Nullable ShippingNoteCallback callback) {
        startShippingNote(activity, info, callback);
    }

    /** Unloading reached: stops the waybill on its platform. */
    public static void unloadProvince(@NotNull Activity activity, @NotNull ProjectShippingNoteInfo info, @Nullable final ShippingNoteCallback callback) {
        companion.stop(activity, info, callback == null ? null : new ResultCallback() {
            @Override
            public void onSuccess(int type, @Nullable List<ShippingNoteInfo> list) {
                callback.onSuccess(type, list);
            }

            @Override
            public void onFailure(@NotNull String errorCode, @NotNull String errorMes, int type) {
                callback.onFailure(errorCode, errorMes, type);
            }
        });
    }

    /** Reverse geocodes a point (latitude first) into its region code; the code may be null. */
    public static void getAdcode(@NotNull Activity activity, double latitude, double longitude, @Nullable GeocodeCallback callback) {
        GeocodeSearch geocodeSearch;
        try {
            geocodeSearch = new GeocodeSearch(activity);
        } catch (AMapException e) {
            if (callback != null) {
                callback.onResult(null, e.getErrorCode());
            }
            return;
        }
        geocodeSearch.setOnGeocodeSearchListener(new AdCodeGeocodeListener(callback));
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latitude, longitude), 1000f, GeocodeSearch.AMAP));
    }

    /** Authorizes the app for the waybill's platform, or reuses an authorization still valid for it. */
    static void authorize(Activity activity, int platformType, boolean chiPing, UploadCallback callback) {
        if (client.getUploadType() == platformType && client.isValid() && new Date().getTime() < client.getExpireTime()) {
            callback.onSuccess(1, null);
            return;
        }
        auth(activity, platformType, chiPing, new ExpiringUploadCallback(platformType, callback, true), 2);
    }

    /** Asks the SDK for an authorization, trying again once (setting the SDK up anew when it says NOT_AUTH). */
    private static void auth(final Activity activity, final int platformType, final boolean chiPing, final UploadCallback callback, final int attempts) {
        LocationOpenApi.auth(activity, ProvincePlatformEntity.getPackageName(activity, platformType, chiPing),
                ProvincePlatformEntity.getAppSecurity(platformType), ProvincePlatformEntity.getEnterpriseSenderCode(platformType),
                ProvincePlatformEntity.getEnvironmentType(platformType), new OnResultListener() {
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> list) {
                        callback.onSuccess(1, list);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        if (attempts > 1) {
                            if (ProvinceErrorCodeEntity.NOT_AUTH.equals(errorCode)) {
                                LocationOpenApi.init(App.getInstance().application);
                            }
                            auth(activity, platformType, chiPing, callback, attempts - 1);
                        } else {
                            callback.onFailure(errorCode == null ? "" : errorCode, errorMsg == null ? "" : errorMsg, 2);
                        }
                    }
                });
    }

    private static ShippingNoteInfo[] toSdkInfos(ProjectShippingNoteInfo info) {
        ShippingNoteInfo sdkInfo = new ShippingNoteInfo();
        sdkInfo.setShippingNoteNumber(info.getShippingNoteNumber());
        sdkInfo.setSerialNumber(info.getSerialNumber());
        sdkInfo.setVehicleNumber(info.getVehicleNumber());
        sdkInfo.setDriverName(info.getDriverName());
        sdkInfo.setStartCountrySubdivisionCode(info.getStartCountrySubdivisionCode());
        sdkInfo.setStartLongitude(info.getStartLongitude());
        sdkInfo.setStartLatitude(info.getStartLatitude());
        sdkInfo.setStartLocationText(info.getStartLocationText());
        sdkInfo.setEndCountrySubdivisionCode(info.getEndCountrySubdivisionCode());
        sdkInfo.setEndLongitude(info.getEndLongitude());
        sdkInfo.setEndLatitude(info.getEndLatitude());
        sdkInfo.setEndLocationText(info.getEndLocationText());
        return new ShippingNoteInfo[]{sdkInfo};
    }

    public static final class Companion {
        private Companion() {
        }

        /** Whether the platform is running any waybill of this app. */
        public static boolean isRunning() {
            return !LocationOpenApi.getShippingNoteList(App.getInstance().context).isEmpty();
        }

        public final void send(@NotNull Activity activity, @NotNull ProjectShippingNoteInfo info, @Nullable ResultCallback callback) {
            authorize(activity, info.getPlatformType(), info.isChiPing(), new ProjectUploadCallbackTypeTwo(activity, info, toSdkInfos(info), callback));
        }

        public final void pause(@NotNull Activity activity, @NotNull ProjectShippingNoteInfo info, @Nullable ResultCallback callback) {
            authorize(activity, info.getPlatformType(), info.isChiPing(), new ProjectUploadCallbackTypeThree(activity, info, toSdkInfos(info), callback));
        }

        public final void restart(@NotNull Activity activity, @NotNull ProjectShippingNoteInfo info, @Nullable ResultCallback callback) {
            authorize(activity, info.getPlatformType(), info.isChiPing(), new ProjectUploadCallbackTypeFour(activity, info, toSdkInfos(info), callback));
        }

        public final void stop(@NotNull final Activity activity, @NotNull final ProjectShippingNoteInfo info, @Nullable final ResultCallback callback) {
            final ShippingNoteInfo[] infos = toSdkInfos(info);
            authorize(activity, info.getPlatformType(), info.isChiPing(), new UploadCallback() {
                @Override
                public void onSuccess(int type, @Nullable List<ShippingNoteInfo> list) {
                    new ShippingNoteTask(activity, 1, info.getPlatformType(), info.isChiPing(), info.getVehicleNumber(),
                            info.getDriverName(), info.getRemark(), infos, callback).execute();
                }

                @Override
                public void onFailure(@NotNull String errorCode, @NotNull String errorMes, int type) {
                    if (callback != null) {
                        callback.onFailure(errorCode, errorMes, type);
                    }
                }
            });
        }
    }

    /**
     * One call to the SDK: type 0 start, 1 stop, 2 send, 3 pause, 4 restart. With no answer within
     * 5 seconds the call is made again; after a failure the app is authorized again and the call is
     * repeated (when NOT_AUTH, the held authorization is dropped first). Two such retries at most;
     * the callback hears exactly once.
     */
    public static final class ShippingNoteTask implements OnResultListener, OnSendResultListener {
        private static final long TIMEOUT = 5000L;
        private final Activity activity;
        private final int type;
        private final int platformType;
        private final boolean chiPing;
        private final String vehicleNumber;
        private final String driverName;
        private final String remark;
        private final ShippingNoteInfo[] infos;
        private final ShippingNoteCallback callback;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private int retries = 2;
        private boolean answered;

        private final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                if (answered) {
                    return;
                }
                if (retries > 0) {
                    retries--;
                    call();
                } else {
                    finish("调用省平台超时", "调用省平台超时", 10);
                }
            }
        };

        public ShippingNoteTask(Activity activity, int type, int platformType, boolean chiPing, String vehicleNumber,
                                String driverName, String remark, ShippingNoteInfo[] infos, ShippingNoteCallback callback) {
            this.activity = activity;
            this.type = type;
            this.platformType = platformType;
            this.chiPing = chiPing;
            this.vehicleNumber = vehicleNumber;
            this.driverName = driverName;
            this.remark = remark;
            this.infos = infos;
            this.callback = callback;
        }

        /** Makes the call on the main thread. */
        public void execute() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    call();
                }
            });
        }

        private void call() {
            handler.postDelayed(timeout, TIMEOUT);
            switch (type) {
                case 0:
                    LocationOpenApi.start(activity, vehicleNumber, driverName, remark, infos, (OnResultListener) this);
                    break;
                case 1:
                    LocationOpenApi.stop(activity, vehicleNumber, driverName, remark, infos, (OnResultListener) this);
                    break;
                case 2:
                    LocationOpenApi.send(activity, vehicleNumber, driverName, remark, infos, (OnSendResultListener) this);
                    break;
                case 3:
                    LocationOpenApi.pause(activity, vehicleNumber, driverName, remark, infos, (OnSendResultListener) this);
                    break;
                case 4:
                    LocationOpenApi.restart(activity, vehicleNumber, driverName, remark, infos, (OnSendResultListener) this);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onSuccess(List<ShippingNoteInfo> list) {
            handler.removeCallbacks(timeout);
            if (!answered) {
                answered = true;
                if (callback != null) {
                    callback.onSuccess(1, list);
                }
            }
        }

        @Override
        public void onFailure(String errorCode, String errorMsg) {
            onFailure(errorCode, errorMsg, null);
        }

        @Override
        public void onFailure(String errorCode, String errorMsg, List<ShippingNoteInfo> list) {
            handler.removeCallbacks(timeout);
            if (answered) {
                return;
            }
            final String code = errorCode == null ? "" : errorCode;
            final String message = errorMsg == null ? "" : errorMsg;
            if (ProvinceErrorCodeEntity.NOT_AUTH.equals(code)) {
                client.setValid(false);
            }
            if (retries <= 0) {
                finish(code, message, 2);
                return;
            }
            retries--;
            authorize(activity, platformType, chiPing, new UploadCallback() {
                @Override
                public void onSuccess(int type, @Nullable List<ShippingNoteInfo> list) {
                    execute();
                }

                @Override
                public void onFailure(@NotNull String s, @NotNull String s1, int type) {
                    finish(s, s1, 2);
                }
            });
        }

        private void finish(String errorCode, String errorMes, int type) {
            if (!answered) {
                answered = true;
                if (callback != null) {
                    callback.onFailure(errorCode, errorMes, type);
                }
            }
        }
    }

    /** The authorization the app holds with the platform. */
    public static final class ShippingNoteClient {
        private int uploadType = -1;
        private boolean valid;
        private long expireTime = -1L;

        public int getUploadType() {
            return uploadType;
        }

        public void setUploadType(int uploadType) {
            this.uploadType = uploadType;
        }

        public boolean isValid() {
            return valid;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }
    }

    /** Result of an authorization. */
    public interface UploadCallback {
        void onSuccess(int type, @Nullable List<ShippingNoteInfo> list);

        void onFailure(@NotNull String errorCode, @NotNull String errorMes, int type);
    }

    /** Result of a waybill call (start/send/pause/restart/stop). */
    public interface ShippingNoteCallback {
        void onSuccess(int type, @Nullable List<ShippingNoteInfo> list);

        void onFailure(@NotNull String errorCode, @NotNull String errorMes, int type);
    }

    /** Result of a waybill call made through companion. */
    public interface ResultCallback extends ShippingNoteCallback {
    }

    /** Region code of a reverse-geocoded point (null when none was found). */
    public interface GeocodeCallback {
        void onResult(@Nullable String adcode, int type);
    }
}
