package app.location.task;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.ralmevan.basics.entity.UserEntity;
import com.obrovio.voluntarily.loacation.entity.WlClydSdkInfoTable;
import com.obrovio.voluntarily.loacation.entity.WlClydSdkInfor;
import com.obrovio.voluntarily.loacation.hdgq_location.entity.GdLocationRequestEntity;
import com.obrovio.voluntarily.loacation.hdgq_location.entity.ProjectShippingNoteInfo;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KProperty;
import kotlin.Metadata;
import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import java.util.Date;
import java.util.HashMap;

import app.App;
import app.base.core.cache.UserCache;
import com.app.core.data.cache.upload.entity.TransportRecord;
import app.http.HttpRequests;
import app.base.core.json.JsonUtils;
import app.base.core.util.date.DateFormatter;
import app.device.DeviceInfo;
import app.util.input.CoordinateFormatter;
import app.util.thread.ThreadUtils;
import app.location.auto.core.util.device.DeviceIdProvider;
import app.config.ApiUrls;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

@Metadata(bv = {1, 0, 3}, d1 = "\0H\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u000f\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u000f\u0018\0 32\u00020\u0001:\u00013B\u0007\u00a2\u0006\u0004\b1\u00102J\u0017\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0006J?\u0010\u0010\u001a\u00020\u000f2\u0006\u0010\b\u001a\u00020\u00072\u0006\u0010\n\u001a\u00020\t2\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\f\u001a\u00020\u000b2\u0006\u0010\r\u001a\u00020\t2\u0006\u0010\u000e\u001a\u00020\tH\u0002\u00a2\u0006\u0004\b\u0010\u0010\u0011J\u0015\u0010\u0012\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0012\u0010\u0006J=\u0010\u0013\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\b\u001a\u00020\u00072\u0006\u0010\n\u001a\u00020\t2\u0006\u0010\f\u001a\u00020\u000b2\u0006\u0010\r\u001a\u00020\t2\u0006\u0010\u000e\u001a\u00020\t\u00a2\u0006\u0004\b\u0013\u0010\u0014JU\u0010\u0019\u001a\u00020\u000f2\u0006\u0010\u0015\u001a\u00020\t2\u0006\u0010\u0016\u001a\u00020\t2\u0006\u0010\u0017\u001a\u00020\t2\u0006\u0010\u0018\u001a\u00020\u000b2\u0006\u0010\n\u001a\u00020\t2\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\f\u001a\u00020\u000b2\u0006\u0010\r\u001a\u00020\t2\u0006\u0010\u000e\u001a\u00020\t\u00a2\u0006\u0004\b\u0019\u0010\u001aJ\u0015\u0010\u001c\u001a\u00020\u00042\u0006\u0010\u001b\u001a\u00020\u000f\u00a2\u0006\u0004\b\u001c\u0010\u001dJE\u0010#\u001a\u00020\u00042\u0006\u0010\u001e\u001a\u00020\t2\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\b\u001a\u00020\u00072\u0006\u0010\n\u001a\u00020\t2\u0006\u0010\f\u001a\u00020\u000b2\u0006\u0010 \u001a\u00020\u001f2\u0006\u0010\"\u001a\u00020!\u00a2\u0006\u0004\b#\u0010$J\u001d\u0010&\u001a\u00020\u00042\u0006\u0010\u001b\u001a\u00020%2\u0006\u0010\u001e\u001a\u00020\t\u00a2\u0006\u0004\b&\u0010'J%\u0010*\u001a\u00020\u00042\u0006\u0010(\u001a\u00020\t2\u0006\u0010)\u001a\u00020\t2\u0006\u0010\u001e\u001a\u00020\t\u00a2\u0006\u0004\b*\u0010+J=\u0010,\u001a\u00020%2\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\b\u001a\u00020\u00072\u0006\u0010\n\u001a\u00020\t2\u0006\u0010\f\u001a\u00020\u000b2\u0006\u0010 \u001a\u00020\u001f2\u0006\u0010\"\u001a\u00020!\u00a2\u0006\u0004\b,\u0010-J-\u0010/\u001a\u00020\u00042\u0006\u0010\u001e\u001a\u00020\t2\u0006\u0010(\u001a\u00020\u001f2\u0006\u0010.\u001a\u00020\u000b2\u0006\u0010\n\u001a\u00020\t\u00a2\u0006\u0004\b/\u00100\u00a8\u00064", d2 = {"Lc/l/a/a/e/a;", "", "Lcom/amap/api/location/AMapLocation;", "aMapLocation", "Ld/g2;", "f", "(Lcom/amap/api/location/AMapLocation;)V", "Lcom/obrovio/voluntarily/loacation/hdgq_location/entity/ProjectShippingNoteInfo;", "info", "", "sdkMethodName", "", "type", "requestJson", "responseJson", "Lcom/obrovio/voluntarily/loacation/entity/WlClydSdkInfoTable;", "c", "(Lcom/obrovio/voluntarily/loacation/hdgq_location/entity/ProjectShippingNoteInfo;Ljava/lang/String;Lcom/amap/api/location/AMapLocation;ILjava/lang/String;Ljava/lang/String;)Lcom/obrovio/voluntarily/loacation/entity/WlClydSdkInfoTable;", "g", "h", "(Lcom/amap/api/location/AMapLocation;Lcom/obrovio/voluntarily/loacation/hdgq_location/entity/ProjectShippingNoteInfo;Ljava/lang/String;ILjava/lang/String;Ljava/lang/String;)V", "shippingNoteNumber", "vehicleNumber", "driverName", "platformType", "d", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;Lcom/amap/api/location/AMapLocation;ILjava/lang/String;Ljava/lang/String;)Lcom/obrovio/voluntarily/loacation/entity/WlClydSdkInfoTable;", "entity", "i", "(Lcom/obrovio/voluntarily/loacation/entity/WlClydSdkInfoTable;)V", "token", "", "interval", "Lc/b/a/d/b/e/a/a;", "provinceTableEnitity", "k", "(Ljava/lang/String;Lcom/amap/api/location/AMapLocation;Lcom/obrovio/voluntarily/loacation/hdgq_location/entity/ProjectShippingNoteInfo;Ljava/lang/String;IJLc/b/a/d/b/e/a/a;)V", "Lcom/obrovio/voluntarily/loacation/entity/WlClydSdkInfor;", "j", "(Lcom/obrovio/voluntarily/loacation/entity/WlClydSdkInfor;Ljava/lang/String;)V", "id", "methodName", "l", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", "e", "(Lcom/amap/api/location/AMapLocation;Lcom/obrovio/voluntarily/loacation/hdgq_location/entity/ProjectShippingNoteInfo;Ljava/lang/String;IJLc/b/a/d/b/e/a/a;)Lcom/obrovio/voluntarily/loacation/entity/WlClydSdkInfor;", "userStatus", "m", "(Ljava/lang/String;JILjava/lang/String;)V", "<init>", "()V", "b", "voluntarilyLoacation_release"}, k = 1, mv = {1, 4, 0})
public final class LocationReporter {
    @NotNull
    private static final Lazy instanceDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.instance);
    public static final Companion Companion = new Companion(null);
    public static final Companion companion = Companion;

    private final WlClydSdkInfoTable buildInfoTable(ProjectShippingNoteInfo shippingNoteInfo, String sdkMethodName, AMapLocation aMapLocation, int type, String requestJson, String responseJson) {
        WlClydSdkInfoTable table = new WlClydSdkInfoTable();
        table.setClydh(shippingNoteInfo.getShippingNoteNumber());
        table.setAppId(App.getInstance().context.getPackageName());
        table.setAppVersion(App.getInstance().versionName);
        table.setAppType("Android");
        table.setMobileName(DeviceInfo.getDeviceName());
        DeviceIdProvider deviceIdProvider = DeviceIdProvider.instance;
        Context context = App.getInstance().context;
        table.setMobileId(deviceIdProvider.getDeviceId(context));
        table.setSdkMethodName(sdkMethodName);
        table.setVehicleNumber(shippingNoteInfo.getVehicleNumber());
        table.setDriverName(shippingNoteInfo.getDriverName());
        table.setAdcode(aMapLocation.getAdCode());
        table.setPlatformType(PlatformTypeMapper.INSTANCE.convert(shippingNoteInfo.getPlatformType()));
        table.setLongitude(CoordinateFormatter.format(aMapLocation.getLongitude()));
        table.setLatitude(CoordinateFormatter.format(aMapLocation.getLatitude()));
        table.setAddress(aMapLocation.getAddress());
        table.setType(type);
        table.setRequestJson(requestJson);
        table.setResponseJson(responseJson);
        return table;
    }

    private final void uploadLocation(AMapLocation aMapLocation) {
        GdLocationRequestEntity entity = new GdLocationRequestEntity();
        UserEntity user = UserCache.getInstance().getUser(null);
        if (!(user == null || TextUtils.isEmpty(user.yhm))) {
            entity.setUserId(String.valueOf(user.id));
            entity.setUserName(user.yhm);
        }
        entity.setAppId(App.getInstance().context.getPackageName());
        entity.setAppVersion(App.getInstance().versionName);
        entity.setAppType("Android");
        entity.setMobileName(DeviceInfo.getDeviceName());
        DeviceIdProvider deviceIdProvider = DeviceIdProvider.instance;
        Context context = App.getInstance().context;
        entity.setMobileId(deviceIdProvider.getDeviceId(context));
        entity.setGdDeviceId(AMapLocationClient.getDeviceId(App.getInstance().context));
        entity.setLongitude(CoordinateFormatter.format(aMapLocation.getLongitude()));
        entity.setLatitude(CoordinateFormatter.format(aMapLocation.getLatitude()));
        entity.setMobileTime(DateFormatter.getCurrentTime());
        entity.setAMaplogStr("LocationType:" + aMapLocation.getLocationType() + "  LocationDetail:" + aMapLocation.getLocationDetail());
        entity.setAMapLocationJson(JsonUtils.toJson(aMapLocation));
        HttpRequests.postJson(ApiUrls.urls.locationUrl(), JsonUtils.toJson(entity)).execute(new LocationUploadCallback());
    }

    @NotNull
    public final WlClydSdkInfoTable createSdkInfoTable(@NotNull String shippingNoteNumber, @NotNull String vehicleNumber, @NotNull String driverName, int platformType, @NotNull String sdkMethodName, @NotNull AMapLocation aMapLocation, int type, @NotNull String requestJson, @NotNull String responseJson) {
        WlClydSdkInfoTable table = new WlClydSdkInfoTable();
        table.setClydh(shippingNoteNumber);
        table.setAppId(App.getInstance().context.getPackageName());
        table.setAppVersion(App.getInstance().versionName);
        table.setAppType("Android");
        table.setMobileName(DeviceInfo.getDeviceName());
        DeviceIdProvider deviceIdProvider = DeviceIdProvider.instance;
        Context context = App.getInstance().context;
        table.setMobileId(deviceIdProvider.getDeviceId(context));
        table.setSdkMethodName(sdkMethodName);
        table.setVehicleNumber(vehicleNumber);
        table.setDriverName(driverName);
        table.setAdcode(aMapLocation.getAdCode());
        table.setPlatformType(PlatformTypeMapper.INSTANCE.convert(platformType));
        table.setLongitude(CoordinateFormatter.format(aMapLocation.getLongitude()));
        table.setLatitude(CoordinateFormatter.format(aMapLocation.getLatitude()));
        table.setAddress(aMapLocation.getAddress());
        table.setType(type);
        table.setRequestJson(requestJson);
        table.setResponseJson(responseJson);
        return table;
    }

    @NotNull
    public final WlClydSdkInfor createSdkInfor(@NotNull AMapLocation aMapLocation, @NotNull ProjectShippingNoteInfo info, @NotNull String sdkMethodName, int type, long interval, @NotNull TransportRecord provinceTableEnitity) {
        WlClydSdkInfor entity = new WlClydSdkInfor();
        entity.setClydId(Long.valueOf(provinceTableEnitity.clydId));
        entity.setClydh(info.getShippingNoteNumber());
        entity.setPhoneName(DeviceInfo.getDeviceName());
        entity.setPhoneType("Android");
        DeviceIdProvider deviceIdProvider = DeviceIdProvider.instance;
        Context context = App.getInstance().context;
        entity.setPhoneUniqueId(deviceIdProvider.getDeviceId(context));
        entity.setNextSendTime(new Date().getTime() + interval);
        entity.setSdkMethodName(sdkMethodName);
        entity.setEndAdcode(aMapLocation.getAdCode());
        entity.setEndLat(CoordinateFormatter.format(aMapLocation.getLatitude()));
        entity.setEndLon(CoordinateFormatter.format(aMapLocation.getLongitude()));
        entity.setEndVehicleName(info.getVehicleNumber());
        entity.setEndDriverName(info.getDriverName());
        entity.setEndAddress(aMapLocation.getAddress());
        entity.setEndType(type);
        entity.setSendCount(provinceTableEnitity.sendCount);
        return entity;
    }

    public final void reportLocation(@NotNull AMapLocation aMapLocation) {
        if (ThreadUtils.isMainThread()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    uploadLocation(aMapLocation);
                }
            });
        } else {
            uploadLocation(aMapLocation);
        }
    }

    public final void reportTable(@NotNull AMapLocation aMapLocation, @NotNull ProjectShippingNoteInfo info, @NotNull String sdkMethodName, int type, @NotNull String requestJson, @NotNull String responseJson) {
        uploadTable(buildInfoTable(info, sdkMethodName, aMapLocation, type, requestJson, responseJson));
    }

    public final void uploadTable(@NotNull WlClydSdkInfoTable entity) {
        HttpRequests.postJson(ApiUrls.urls.tableUrl(), JsonUtils.toJson(entity)).execute(new TableUploadCallback());
    }

    public final void uploadInfor(@NotNull WlClydSdkInfor entity, @NotNull String token) {
        ((PostRequest) HttpRequests.getRequestWithToken(ApiUrls.urls.inforUrl(), token).params("params", JsonUtils.toJson(entity))).execute(new InforUploadCallback());
    }

    public final void reportInfor(@NotNull String token, @NotNull AMapLocation aMapLocation, @NotNull ProjectShippingNoteInfo info, @NotNull String sdkMethodName, int type, long interval, @NotNull TransportRecord provinceTableEnitity) {
        uploadInfor(createSdkInfor(aMapLocation, info, sdkMethodName, type, interval, provinceTableEnitity), token);
    }

    public final void sendSdkMethodLog(@NotNull String id, @NotNull String methodName, @NotNull String token) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", id);
        hashMap.put("sdkMethod", methodName);
        ((PostRequest) HttpRequests.getRequestWithToken(ApiUrls.urls.logUrl(), token).params("params", JsonUtils.toJson(hashMap))).execute(new LogUploadCallback());
    }

    public final void updateUserStatus(@NotNull String token, long id, int userStatus, @NotNull String sdkMethodName) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", Long.valueOf(id));
        hashMap.put("userStatus", Integer.valueOf(userStatus));
        hashMap.put("sdkMethodName", sdkMethodName);
        ((PostRequest) HttpRequests.getRequestWithToken(ApiUrls.urls.statusUrl(), token).params("params", JsonUtils.toJson(hashMap))).execute(new StatusUploadCallback());
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\u000e\n\0\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\b\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\b\u0010\tR\u001d\u0010\u0007\u001a\u00020\u00028F@\u0006X\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0003\u0010\u0004\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\n", d2 = {"c/l/a/a/e/a$b", "", "Lc/l/a/a/e/a;", "instance$delegate", "Ld/y;", "a", "()Lc/l/a/a/e/a;", "instance", "<init>", "()V", "voluntarilyLoacation_release"}, k = 1, mv = {1, 4, 0})
    public static final class Companion {
        static final KProperty[] instanceDelegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lcom/obrovio/voluntarily/loacation/hdgq_location/HttpLogManager;"))};

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final LocationReporter getInstance() {
            Lazy lazyInstance = LocationReporter.getLazyInstance();
            Companion provider = LocationReporter.Companion;
            KProperty property = instanceDelegates[0];
            return (LocationReporter) lazyInstance.getValue();
        }
    }

    public static final Lazy getLazyInstance() {
        return instanceDelegate;
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\b\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\u0001\u001a\u00020\0H\n\u00a2\u0006\u0004\b\u0001\u0010\u0002", d2 = {"Lc/l/a/a/e/a;", "c", "()Lc/l/a/a/e/a;"}, k = 3, mv = {1, 4, 0})
    static final class InstanceFactory extends Lambda<LocationReporter> implements kotlin.jvm.functions.Function0<LocationReporter> {
        public static final InstanceFactory instance = new InstanceFactory();

        InstanceFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final LocationReporter invoke() {
            return new LocationReporter();
        }
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\u0018\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b\n\u0018\u00002\u00020\u0001J\u001d\u0010\u0006\u001a\u00020\u00052\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00030\u0002H\u0016\u00a2\u0006\u0004\b\u0006\u0010\u0007\u00a8\u0006\b", d2 = {"c/l/a/a/e/a$c", "Lc/i/a/f/e;", "Lc/i/a/m/f;", "", "response", "Ld/g2;", "onSuccess", "(Lc/i/a/m/f;)V", "voluntarilyLoacation_release"}, k = 1, mv = {1, 4, 0})
    public static final class LocationUploadCallback extends StringCallback {
        LocationUploadCallback() {
        }

        // The server reply is not used.
        @Override
        public void onSuccess(@NotNull Response<String> httpResponse) {
        }
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\u0018\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b\n\u0018\u00002\u00020\u0001J\u001d\u0010\u0006\u001a\u00020\u00052\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00030\u0002H\u0016\u00a2\u0006\u0004\b\u0006\u0010\u0007\u00a8\u0006\b", d2 = {"c/l/a/a/e/a$e", "Lc/i/a/f/e;", "Lc/i/a/m/f;", "", "response", "Ld/g2;", "onSuccess", "(Lc/i/a/m/f;)V", "voluntarilyLoacation_release"}, k = 1, mv = {1, 4, 0})
    public static final class TableUploadCallback extends StringCallback {
        TableUploadCallback() {
        }

        // The server reply is not used.
        @Override
        public void onSuccess(@NotNull Response<String> httpResponse) {
        }
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\u0018\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b\n\u0018\u00002\u00020\u0001J\u001d\u0010\u0006\u001a\u00020\u00052\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00030\u0002H\u0016\u00a2\u0006\u0004\b\u0006\u0010\u0007\u00a8\u0006\b", d2 = {"c/l/a/a/e/a$f", "Lc/i/a/f/e;", "Lc/i/a/m/f;", "", "response", "Ld/g2;", "onSuccess", "(Lc/i/a/m/f;)V", "voluntarilyLoacation_release"}, k = 1, mv = {1, 4, 0})
    public static final class InforUploadCallback extends StringCallback {
        InforUploadCallback() {
        }

        // The server reply is not used.
        @Override
        public void onSuccess(@NotNull Response<String> httpResponse) {
        }
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\u0018\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b\n\u0018\u00002\u00020\u0001J\u001d\u0010\u0006\u001a\u00020\u00052\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00030\u0002H\u0016\u00a2\u0006\u0004\b\u0006\u0010\u0007\u00a8\u0006\b", d2 = {"c/l/a/a/e/a$g", "Lc/i/a/f/e;", "Lc/i/a/m/f;", "", "response", "Ld/g2;", "onSuccess", "(Lc/i/a/m/f;)V", "voluntarilyLoacation_release"}, k = 1, mv = {1, 4, 0})
    public static final class LogUploadCallback extends StringCallback {
        LogUploadCallback() {
        }

        // The server reply is not used.
        @Override
        public void onSuccess(@NotNull Response<String> httpResponse) {
        }
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\u0018\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b\n\u0018\u00002\u00020\u0001J\u001d\u0010\u0006\u001a\u00020\u00052\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00030\u0002H\u0016\u00a2\u0006\u0004\b\u0006\u0010\u0007\u00a8\u0006\b", d2 = {"c/l/a/a/e/a$h", "Lc/i/a/f/e;", "Lc/i/a/m/f;", "", "response", "Ld/g2;", "onSuccess", "(Lc/i/a/m/f;)V", "voluntarilyLoacation_release"}, k = 1, mv = {1, 4, 0})
    public static final class StatusUploadCallback extends StringCallback {
        StatusUploadCallback() {
        }

        // The server reply is not used.
        @Override
        public void onSuccess(@NotNull Response<String> httpResponse) {
        }
    }
}
