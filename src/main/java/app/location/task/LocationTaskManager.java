package app.location.task;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.ralmevan.basics.entity.UserEntity;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.obrovio.voluntarily.loacation.entity.WlClydSdkInfor;
import com.obrovio.voluntarily.loacation.hdgq_location.entity.ProjectShippingNoteInfo;

import app.App;
import app.base.core.cache.UserCache;
import app.location.upload.ProvinceDao;
import com.app.core.data.cache.upload.entity.TransportRecord;
import app.base.core.json.JsonUtils;
import app.base.core.util.date.DateFormatter;
import app.device.DeviceInfo;
import app.util.input.CoordinateFormatter;
import app.location.auto.core.util.device.DeviceIdProvider;
import app.location.locator.AmapLocator;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KProperty;
import kotlin.Metadata;
import kotlin.text.StringsKt;
import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.apache.commons.lang3.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0080\u0001\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0011\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u000b\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0014\u0018\0 _2\u00020\u0001:\u0005`SNQ[B\u0007\u00a2\u0006\u0004\b^\u0010\u0014J\u0017\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0006JC\u0010\u0011\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u00022\b\u0010\b\u001a\u0004\u0018\u00010\u00072\u0006\u0010\n\u001a\u00020\t2\u0006\u0010\f\u001a\u00020\u000b2\u0006\u0010\u000e\u001a\u00020\r2\b\u0010\u0010\u001a\u0004\u0018\u00010\u000fH\u0002\u00a2\u0006\u0004\b\u0011\u0010\u0012J\u000f\u0010\u0013\u001a\u00020\u0004H\u0002\u00a2\u0006\u0004\b\u0013\u0010\u0014J?\u0010\u001d\u001a\u00020\u00042\u0006\u0010\u0016\u001a\u00020\u00152\f\u0010\u0019\u001a\b\u0012\u0004\u0012\u00020\u00180\u00172\u0006\u0010\u001a\u001a\u00020\t2\u0006\u0010\u001b\u001a\u00020\u00022\b\u0010\u0010\u001a\u0004\u0018\u00010\u001cH\u0002\u00a2\u0006\u0004\b\u001d\u0010\u001eJC\u0010\"\u001a\u00020\u00042\u0006\u0010\u000e\u001a\u00020\r2\u0006\u0010 \u001a\u00020\u001f2\b\u0010!\u001a\u0004\u0018\u00010\u00182\u0006\u0010\u0016\u001a\u00020\u00152\u0006\u0010\f\u001a\u00020\u000b2\b\u0010\u0010\u001a\u0004\u0018\u00010\u000fH\u0002\u00a2\u0006\u0004\b\"\u0010#J\u0017\u0010%\u001a\u00020\t2\u0006\u0010$\u001a\u00020\u000bH\u0002\u00a2\u0006\u0004\b%\u0010&J'\u0010(\u001a\u00020\r2\u0006\u0010\n\u001a\u00020\t2\u0006\u0010!\u001a\u00020\u00182\u0006\u0010'\u001a\u00020\u000bH\u0002\u00a2\u0006\u0004\b(\u0010)J\u0019\u0010*\u001a\u00020\t2\b\u0010\b\u001a\u0004\u0018\u00010\u0007H\u0002\u00a2\u0006\u0004\b*\u0010+J1\u0010-\u001a\u0004\u0018\u00010\u00072\u0006\u0010\u0016\u001a\u00020\u00152\u0006\u0010\f\u001a\u00020\u000b2\u0006\u0010\u000e\u001a\u00020\r2\u0006\u0010,\u001a\u00020\tH\u0002\u00a2\u0006\u0004\b-\u0010.J\u001f\u0010/\u001a\u00020\r2\u0006\u0010'\u001a\u00020\u000b2\u0006\u0010!\u001a\u00020\u0018H\u0002\u00a2\u0006\u0004\b/\u00100J\u0015\u00103\u001a\u00020\u00042\u0006\u00102\u001a\u000201\u00a2\u0006\u0004\b3\u00104J\u0015\u00107\u001a\u00020\u00042\u0006\u00106\u001a\u000205\u00a2\u0006\u0004\b7\u00108J\r\u00109\u001a\u00020\u0004\u00a2\u0006\u0004\b9\u0010\u0014J\r\u0010:\u001a\u00020\u0004\u00a2\u0006\u0004\b:\u0010\u0014J9\u0010;\u001a\u00020\u00042\b\u0010\b\u001a\u0004\u0018\u00010\u00072\u0006\u0010\n\u001a\u00020\t2\u0006\u0010\f\u001a\u00020\u000b2\u0006\u0010\u000e\u001a\u00020\r2\b\u0010\u0010\u001a\u0004\u0018\u00010\u000f\u00a2\u0006\u0004\b;\u0010<JA\u0010=\u001a\u00020\u00042\u0006\u0010\u0016\u001a\u00020\u00152\b\u0010\b\u001a\u0004\u0018\u00010\u00072\u0006\u0010\n\u001a\u00020\t2\u0006\u0010\f\u001a\u00020\u000b2\u0006\u0010\u000e\u001a\u00020\r2\b\u0010\u0010\u001a\u0004\u0018\u00010\u000f\u00a2\u0006\u0004\b=\u0010>J7\u0010C\u001a\u00020\u00042\u0006\u0010?\u001a\u0002012\u0006\u0010@\u001a\u00020\u000b2\u0006\u0010'\u001a\u00020\u000b2\u0006\u0010!\u001a\u00020\u00182\b\u0010B\u001a\u0004\u0018\u00010A\u00a2\u0006\u0004\bC\u0010DJ?\u0010E\u001a\u00020\u00042\u0006\u0010?\u001a\u0002012\u0006\u0010@\u001a\u00020\u000b2\u0006\u0010'\u001a\u00020\u000b2\u0006\u0010\u0016\u001a\u00020\u00152\u0006\u0010!\u001a\u00020\u00182\b\u0010B\u001a\u0004\u0018\u00010A\u00a2\u0006\u0004\bE\u0010FJ7\u0010I\u001a\u00020\u00042\u0006\u0010?\u001a\u0002012\u0006\u0010@\u001a\u00020\u000b2\u0006\u0010'\u001a\u00020\u000b2\u0006\u0010!\u001a\u00020\u00182\b\u0010H\u001a\u0004\u0018\u00010G\u00a2\u0006\u0004\bI\u0010JJ?\u0010K\u001a\u00020\u00042\u0006\u0010?\u001a\u0002012\u0006\u0010@\u001a\u00020\u000b2\u0006\u0010'\u001a\u00020\u000b2\u0006\u0010\u0016\u001a\u00020\u00152\u0006\u0010!\u001a\u00020\u00182\b\u0010H\u001a\u0004\u0018\u00010G\u00a2\u0006\u0004\bK\u0010LR\u0018\u0010P\u001a\u0004\u0018\u00010M8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\bN\u0010OR\u0018\u0010R\u001a\u0004\u0018\u00010M8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\bQ\u0010OR\u0016\u00106\u001a\u0002058\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\bS\u0010TR\u0016\u0010W\u001a\u00020\t8\u0002@\u0002X\u0082D\u00a2\u0006\u0006\n\u0004\bU\u0010VR\u0018\u0010Z\u001a\u0004\u0018\u0001018\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\bX\u0010YR\u0016\u0010]\u001a\u00020\u000b8\u0002@\u0002X\u0082D\u00a2\u0006\u0006\n\u0004\b[\u0010\\\u00a8\u0006a", d2 = {"Lc/l/a/a/e/f;",
        "", "", "intervalTime", "Ld/g2;", "j", "(J)V", "Lcom/obrovio/voluntarily/loacation/entity/WlClydSdkInfor;",
        "clydSdkInfo", "", "platformType", "", "clydId",
        "Lcom/obrovio/voluntarily/loacation/hdgq_location/entity/ProjectShippingNoteInfo;", "info", "Lc/l/a/a/e/f$a;",
        "callback", "i",
        "(JLcom/obrovio/voluntarily/loacation/entity/WlClydSdkInfor;ILjava/lang/String;Lcom/obrovio/voluntarily/loacation/hdgq_location/entity/ProjectShippingNoteInfo;Lc/l/a/a/e/f$a;)V",
        "t", "()V", "Lcom/amap/api/location/AMapLocation;", "aMapLocation", "", "Lc/b/a/d/b/e/a/a;", "provinceList",
        "index", "interval", "Lc/l/a/a/e/f$f;", "u",
        "(Lcom/amap/api/location/AMapLocation;Ljava/util/List;IJLc/l/a/a/e/f$f;)V", "Lc/b/a/d/b/e/b/c;",
        "provinceTableDB", "provinceTableEntity", "o",
        "(Lcom/obrovio/voluntarily/loacation/hdgq_location/entity/ProjectShippingNoteInfo;Lc/b/a/d/b/e/b/c;Lc/b/a/d/b/e/a/a;Lcom/amap/api/location/AMapLocation;Ljava/lang/String;Lc/l/a/a/e/f$a;)V",
        "shippingNoteNumber", "B", "(Ljava/lang/String;)I", "remark", "m",
        "(ILc/b/a/d/b/e/a/a;Ljava/lang/String;)Lcom/obrovio/voluntarily/loacation/hdgq_location/entity/ProjectShippingNoteInfo;",
        "A", "(Lcom/obrovio/voluntarily/loacation/entity/WlClydSdkInfor;)I", "type", "l",
        "(Lcom/amap/api/location/AMapLocation;Ljava/lang/String;Lcom/obrovio/voluntarily/loacation/hdgq_location/entity/ProjectShippingNoteInfo;I)Lcom/obrovio/voluntarily/loacation/entity/WlClydSdkInfor;",
        "k",
        "(Ljava/lang/String;Lc/b/a/d/b/e/a/a;)Lcom/obrovio/voluntarily/loacation/hdgq_location/entity/ProjectShippingNoteInfo;",
        "Landroid/app/Activity;", "activity", "v", "(Landroid/app/Activity;)V", "", "isOpenService", "w", "(Z)V", "n",
        "z", "y",
        "(Lcom/obrovio/voluntarily/loacation/entity/WlClydSdkInfor;ILjava/lang/String;Lcom/obrovio/voluntarily/loacation/hdgq_location/entity/ProjectShippingNoteInfo;Lc/l/a/a/e/f$a;)V",
        "x",
        "(Lcom/amap/api/location/AMapLocation;Lcom/obrovio/voluntarily/loacation/entity/WlClydSdkInfor;ILjava/lang/String;Lcom/obrovio/voluntarily/loacation/hdgq_location/entity/ProjectShippingNoteInfo;Lc/l/a/a/e/f$a;)V",
        "act", "token", "Lc/l/a/a/e/f$d;", "pauseMethodCallback", "q",
        "(Landroid/app/Activity;Ljava/lang/String;Ljava/lang/String;Lc/b/a/d/b/e/a/a;Lc/l/a/a/e/f$d;)V", "p",
        "(Landroid/app/Activity;Ljava/lang/String;Ljava/lang/String;Lcom/amap/api/location/AMapLocation;Lc/b/a/d/b/e/a/a;Lc/l/a/a/e/f$d;)V",
        "Lc/l/a/a/e/f$e;", "restartMethodCallback", "s",
        "(Landroid/app/Activity;Ljava/lang/String;Ljava/lang/String;Lc/b/a/d/b/e/a/a;Lc/l/a/a/e/f$e;)V", "r",
        "(Landroid/app/Activity;Ljava/lang/String;Ljava/lang/String;Lcom/amap/api/location/AMapLocation;Lc/b/a/d/b/e/a/a;Lc/l/a/a/e/f$e;)V",
        "Landroid/os/CountDownTimer;", "d", "Landroid/os/CountDownTimer;", "timeTimer", "e", "timeStopLocationTimer",
        "c", "Z", "g", "I", "addIntervalTime", "h", "Landroid/app/Activity;", "mainActivity", "f", "Ljava/lang/String;",
        "methodStrs", "<init>", "b", "a", "voluntarilyLoacation_release"}, k = 1, mv = {1, 4, 0})
public final class LocationTaskManager {
  public static final Companion Companion = new Companion(null);
  
  @org.jetbrains.annotations.NotNull
  private static final Lazy instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ManagerFactory.instance);
  
  private boolean isOpenService;
  
  private CountDownTimer timeTimer;
  
  private CountDownTimer timeStopLocationTimer;
  
  private Activity mainActivity;
  
  private final String methodStrs;
  
  private final int addIntervalTime;
  
  public LocationTaskManager() {
    methodStrs = "start,send,restart";
    addIntervalTime = 5000;
  }
  
  private final int resolveStartType(WlClydSdkInfor infor) {
    int type;
    if (infor == null) {
      type = 13;
    } else {
      Integer startType = infor.getStartType();
      if (startType == null || startType.intValue() != 1) {
        Integer currentStartType = infor.getStartType();
        type = currentStartType != null ? currentStartType.intValue() : 0;
      } else {
        if (!StringUtils.isEmpty(infor.getStopLat()) || !StringUtils.isEmpty(infor.getStopLon())) {
          infor.getStopType();
        }
        type = -123;
      }
    }
    return type;
  }
  
  // Returns 1 when the shipping note is among the notes known to the location SDK, else 0.
  private final int findRunningShippingNote(String shippingNoteNumber) {
    List<ShippingNoteInfo> list = ShippingNoteCache.getShippingNotes(mainActivity);
    if (list != null && list.size() > 0) {
      Iterator<ShippingNoteInfo> iterator = list.iterator();
      ShippingNoteInfo entity;
      do {
        if (!iterator.hasNext()) {
          return 0;
        }
        entity = iterator.next();
        Intrinsics.checkNotNullExpressionValue(entity, "entity");
      } while (!StringUtils.equals(shippingNoteNumber, entity.getShippingNoteNumber()));
      return 1;
    }
    return 0;
  }
  
  private final void startStopLocationTimer(long intervalTime, WlClydSdkInfor clydSdkInfo, int platformType, String clydId, ProjectShippingNoteInfo info, SdkResultCallback callback) {
    CountDownTimer countDownTimer = this.timeStopLocationTimer;
    if (countDownTimer != null)
      countDownTimer.cancel(); 
    this.timeStopLocationTimer = null;
    this.timeStopLocationTimer = new CountDownTimer(intervalTime, intervalTime / 5) {
      @Override
      public void onFinish() {
        LocationTaskManager.this.requestLocationForStop(clydSdkInfo, platformType, clydId, info, callback);
      }
      
      @Override
      public void onTick(long millisUntilFinished) {}
    }.start();
  }
  
  private final void startTimeTimer(long intervalTime) {
    CountDownTimer countDownTimer = this.timeTimer;
    if (countDownTimer != null)
      countDownTimer.cancel(); 
    this.timeTimer = null;
    this.timeTimer = new CountDownTimer(intervalTime, intervalTime / 5) {
      @Override
      public void onFinish() {
        LocationTaskManager.this.sendPendingRecords();
      }
      
      @Override
      public void onTick(long millisUntilFinished) {}
    }.start();
  }
  
  private final ProjectShippingNoteInfo buildShippingNoteInfo(String remark, TransportRecord provinceTableEntity) {
    ProjectShippingNoteInfo info = new ProjectShippingNoteInfo();
    String platformType = provinceTableEntity.platformType;
    Intrinsics.checkNotNullExpressionValue(platformType, "provinceTableEntity.platformType");
    info.setPlatformType(Integer.parseInt(platformType));
    info.setShippingNoteNumber(provinceTableEntity.shippingNoteNumber);
    info.setVehicleNumber(provinceTableEntity.vehicleNumber);
    info.setDriverName(provinceTableEntity.driverName);
    info.setStartCountrySubdivisionCode(provinceTableEntity.getStartAdcode());
    info.setStartLongitude((new BigDecimal(provinceTableEntity.startLongitude)).doubleValue());
    info.setStartLatitude((new BigDecimal(provinceTableEntity.startLatitude)).doubleValue());
    info.setStartLocationText(provinceTableEntity.getStartAddress());
    info.setEndCountrySubdivisionCode(provinceTableEntity.endAdcode);
    info.setEndLongitude((new BigDecimal(provinceTableEntity.endLongitude)).doubleValue());
    info.setEndLatitude((new BigDecimal(provinceTableEntity.endLatitude)).doubleValue());
    info.setEndLocationText(provinceTableEntity.endAddress);
    info.setChiPing((provinceTableEntity.applicationIdType == 1));
    info.setRemark(remark);
    return info;
  }
  
  private final WlClydSdkInfor buildStopSdkInfor(AMapLocation aMapLocation, String clydId, ProjectShippingNoteInfo info, int type) {
    WlClydSdkInfor infor = new WlClydSdkInfor();
    infor.setClydId(StringsKt.toLongOrNull(clydId));
    infor.setClydh(info.getShippingNoteNumber());
    infor.setPhoneName(DeviceInfo.getDeviceName());
    infor.setPhoneType("Android");
    DeviceIdProvider deviceIdProvider = DeviceIdProvider.instance;
    Context context = App.getInstance().context;
    Intrinsics.checkNotNullExpressionValue(context, "ApplicationContext.getInstance().context");
    infor.setPhoneUniqueId(deviceIdProvider.getDeviceId(context));
    infor.setNextSendTime(0L);
    infor.setSdkMethodName("stop");
    infor.setEndAdcode(aMapLocation.getAdCode());
    infor.setEndLat(CoordinateFormatter.format(aMapLocation.getLatitude()));
    infor.setEndLon(CoordinateFormatter.format(aMapLocation.getLongitude()));
    infor.setEndVehicleName(info.getVehicleNumber());
    infor.setEndDriverName(info.getDriverName());
    infor.setEndAddress(aMapLocation.getAddress());
    infor.setEndType(type);
    return infor;
  }
  
  private final ProjectShippingNoteInfo buildStopShippingNoteInfo(int platformType, TransportRecord provinceTableEntity, String remark) {
    ProjectShippingNoteInfo info = new ProjectShippingNoteInfo();
    info.setPlatformType(platformType);
    info.setShippingNoteNumber(provinceTableEntity.shippingNoteNumber);
    info.setVehicleNumber(provinceTableEntity.vehicleNumber);
    info.setDriverName(provinceTableEntity.driverName);
    info.setStartCountrySubdivisionCode(provinceTableEntity.startAdcode);
    info.setStartLongitude((new BigDecimal(provinceTableEntity.startLongitude)).doubleValue());
    info.setStartLatitude((new BigDecimal(provinceTableEntity.startLatitude)).doubleValue());
    info.setStartLocationText(provinceTableEntity.startAddress);
    info.setEndCountrySubdivisionCode(provinceTableEntity.endAdcode);
    info.setEndLongitude((new BigDecimal(provinceTableEntity.endLongitude)).doubleValue());
    info.setEndLatitude((new BigDecimal(provinceTableEntity.endLatitude)).doubleValue());
    info.setEndLocationText(provinceTableEntity.endAddress);
    info.setRemark(remark);
    return info;
  }
  
  private final void stopShippingNote(ProjectShippingNoteInfo info, ProvinceDao provinceTableDB, TransportRecord provinceTableEntity, AMapLocation aMapLocation, String clydId, SdkResultCallback callback) {
    ShippingNoteManager.Companion manager = ShippingNoteManager.companion;
    Activity activity = mainActivity;
    if (activity == null) {
      Intrinsics.throwNpe();
    }
    manager.stop(activity, info, new ShippingNoteManager.ResultCallback() {
      @Override
      public void onSuccess(int type, @org.jetbrains.annotations.Nullable List<ShippingNoteInfo> list) {
        TransportRecord record = provinceTableEntity;
        if (record != null) {
          provinceTableDB.deleteRecord(String.valueOf(record.cid));
        }
        WlClydSdkInfor infor = buildStopSdkInfor(aMapLocation, clydId, info, type);
        LocationReporter reporter = LocationReporter.companion.getInstance();
        String infoJson = JsonUtils.toJson(info);
        Intrinsics.checkNotNullExpressionValue(infoJson, "JsonManager.createJsonString(info)");
        String listJson = JsonUtils.toJson(list);
        Intrinsics.checkNotNullExpressionValue(listJson, "JsonManager.createJsonString(list)");
        reporter.reportTable(aMapLocation, info, "stop", type, infoJson, listJson);
        SdkResultCallback resultCallback = callback;
        if (resultCallback != null) {
          resultCallback.onSdkResult(type, infor);
        }
      }
      
      @Override
      public void onFailure(@org.jetbrains.annotations.NotNull String errorCode, @org.jetbrains.annotations.NotNull String errorMes, int type) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(errorMes, "errorMes");
        TransportRecord record = provinceTableEntity;
        if (record != null) {
          provinceTableDB.deleteRecord(String.valueOf(record.cid));
        }
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put("errorCode", errorCode);
        hashMap.put("errorMes", errorMes);
        hashMap.put("type", String.valueOf(type));
        LocationReporter reporter = LocationReporter.companion.getInstance();
        String infoJson = JsonUtils.toJson(info);
        Intrinsics.checkNotNullExpressionValue(infoJson, "JsonManager.createJsonString(info)");
        String mapJson = JsonUtils.toJson(hashMap);
        Intrinsics.checkNotNullExpressionValue(mapJson, "JsonManager.createJsonString(map)");
        reporter.reportTable(aMapLocation, info, "stop", type, infoJson, mapJson);
        WlClydSdkInfor infor = buildStopSdkInfor(aMapLocation, clydId, info, type);
        SdkResultCallback resultCallback = callback;
        if (resultCallback != null) {
          resultCallback.onSdkResult(type, infor);
        }
      }
    });
  }
  
  private final void sendPendingRecords() {
    List<TransportRecord> records = ProvinceDao.getInstance().queryByUserId(UserCache.getInstance().getUser(null).yhm);
    if (records != null && records.size() > 0) {
      (new AmapLocator()).requestLocation(new AmapLocator.LocateListener() {
        @Override
        public void onFailure(@org.jetbrains.annotations.NotNull String errorCode, @org.jetbrains.annotations.NotNull String errorMsg) {
          Intrinsics.checkNotNullParameter(errorCode, "errorCode");
          Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
          startTimeTimer(10000L);
        }
        
        @Override
        public void onLocationChanged(@org.jetbrains.annotations.NotNull AMapLocation aMapLocation) {
          Intrinsics.checkNotNullParameter(aMapLocation, "aMapLocation");
          sendRecords(aMapLocation, records, 0, 0L, new IntervalCallback() {
            @Override
            public void onComplete(long interval) {
              startTimeTimer(interval + addIntervalTime);
            }
          });
        }
      });
      return;
    } 
    this.isOpenService = false;
  }
  
  // Sends the records one after another, starting at the given index.
  private final void sendRecords(AMapLocation aMapLocation, List<? extends TransportRecord> provinceList, int index, long interval, IntervalCallback callback) {
    if (provinceList.size() - 1 >= index) {
      TransportRecord record = provinceList.get(index);
      ProjectShippingNoteInfo noteInfo = new ProjectShippingNoteInfo();
      String platformType = record.platformType;
      Intrinsics.checkNotNullExpressionValue(platformType, "provinceTableEnitity.platformType");
      noteInfo.setPlatformType(Integer.parseInt(platformType));
      noteInfo.setShippingNoteNumber(record.shippingNoteNumber);
      noteInfo.setVehicleNumber(record.vehicleNumber);
      noteInfo.setDriverName(record.driverName);
      noteInfo.setChiPing((record.applicationIdType == 1));
      ShippingNoteManager.Companion manager = ShippingNoteManager.companion;
      Activity activity = this.mainActivity;
      if (activity == null) {
        Intrinsics.throwNpe();
      }
      manager.send(activity, noteInfo, new ShippingNoteManager.ResultCallback() {
        @Override
        public void onSuccess(int type, @org.jetbrains.annotations.Nullable List<ShippingNoteInfo> list) {
          long sendInterval = 0L;
          if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
              ShippingNoteInfo shippingNoteInfo = list.get(i);
              if (StringUtils.equals(shippingNoteInfo.getShippingNoteNumber(), noteInfo.getShippingNoteNumber())) {
                sendInterval = shippingNoteInfo.getInterval();
              }
            }
          }
          record.interval = sendInterval;
          record.methodType = "send";
          record.nowAdcode = aMapLocation.getAdCode();
          record.nowLongitude = CoordinateFormatter.format(aMapLocation.getLongitude());
          record.nowLatitude = CoordinateFormatter.format(aMapLocation.getLatitude());
          record.nowAddress = aMapLocation.getAddress();
          record.setTriggerSendCount(record.triggerSendCount + 1);
          ProvinceDao.getInstance().saveRecord(record);
          LocationReporter.Companion reporterCompanion = LocationReporter.companion;
          LocationReporter infoReporter = reporterCompanion.getInstance();
          String token = UserCache.getInstance().getToken();
          Intrinsics.checkNotNullExpressionValue(token, "CacheDBMolder.getInstance().getUserToken()");
          infoReporter.reportInfor(token, aMapLocation, noteInfo, "send", type, sendInterval, record);
          LocationReporter tableReporter = reporterCompanion.getInstance();
          String infoJson = JsonUtils.toJson(noteInfo);
          Intrinsics.checkNotNullExpressionValue(infoJson, "JsonManager.createJsonString(info)");
          String listJson = JsonUtils.toJson(list);
          Intrinsics.checkNotNullExpressionValue(listJson, "JsonManager.createJsonString(list)");
          tableReporter.reportTable(aMapLocation, noteInfo, "send", type, infoJson, listJson);
          sendRecords(aMapLocation, provinceList, index + 1, sendInterval, callback);
        }
        
        @Override
        public void onFailure(@org.jetbrains.annotations.NotNull String errorCode, @org.jetbrains.annotations.NotNull String errorMes, int type) {
          Intrinsics.checkNotNullParameter(errorCode, "errorCode");
          Intrinsics.checkNotNullParameter(errorMes, "errorMes");
          ProvinceDao provinceDao = ProvinceDao.getInstance();
          HashMap<Object, Object> hashMap = new HashMap<>();
          hashMap.put("errorCode", errorCode);
          hashMap.put("errorMes", errorMes);
          hashMap.put("type", String.valueOf(type));
          // This error code drops the local record.
          if (StringUtils.equals("888884", errorCode)) {
            provinceDao.deleteRecord(String.valueOf(record.cid));
            hashMap.put("info", "\u672c\u5730\u6570\u636e\u5df2\u5220\u9664");
          } else {
            record.interval = interval;
            record.methodType = "send";
            record.nowAdcode = aMapLocation.getAdCode();
            record.nowLongitude = CoordinateFormatter.format(aMapLocation.getLongitude());
            record.nowLatitude = CoordinateFormatter.format(aMapLocation.getLatitude());
            record.nowAddress = aMapLocation.getAddress();
            provinceDao.saveRecord(record);
          }
          LocationReporter reporter = LocationReporter.companion.getInstance();
          String infoJson = JsonUtils.toJson(noteInfo);
          Intrinsics.checkNotNullExpressionValue(infoJson, "JsonManager.createJsonString(info)");
          String mapJson = JsonUtils.toJson(hashMap);
          Intrinsics.checkNotNullExpressionValue(mapJson, "JsonManager.createJsonString(map)");
          reporter.reportTable(aMapLocation, noteInfo, "send", type, infoJson, mapJson);
          sendRecords(aMapLocation, provinceList, index + 1, 0L, callback);
        }
      });
      return;
    } 
    if (callback != null)
      callback.onComplete(interval); 
  }
  
  public final void resumeTasks() {
    ProvinceDao provinceDao = ProvinceDao.getInstance();
    UserCache userCache = UserCache.getInstance();
    String userId = null;
    UserEntity entity = userCache.getUser(null);
    if (entity != null) {
      userId = entity.yhm;
    }
    if (!TextUtils.isEmpty(userId)) {
      List<TransportRecord> list = provinceDao.queryByUserId(userId);
      if (list != null && list.size() > 0) {
        isOpenService = true;
        long time = new Date().getTime();
        long delay = 0L;
        for (TransportRecord itemEntity : list) {
          if (itemEntity != null && StringUtils.isNotEmpty(itemEntity.getMethodType())) {
            String methods = methodStrs;
            String methodType = itemEntity.getMethodType();
            Intrinsics.checkNotNullExpressionValue(methodType, "itemEntity.getMethodType()");
            if (StringsKt.contains(methods, methodType, true)) {
              long updateTime = DateFormatter.parseDateTime(itemEntity.updateTime, "yyyy-MM-dd HH:mm:ss");
              if (updateTime > 0L) {
                long remaining = updateTime + itemEntity.interval - time;
                if (remaining > delay) {
                  delay = remaining;
                }
              }
              continue;
            }
            provinceDao.deleteRecord(String.valueOf(itemEntity.cid));
          }
        }
        if (delay > 0L) {
          startTimeTimer(delay + addIntervalTime);
        } else {
          sendPendingRecords();
        }
      }
    }
  }
  
  public final void pauseWithLocation(@org.jetbrains.annotations.NotNull Activity act, @org.jetbrains.annotations.NotNull String token, @org.jetbrains.annotations.NotNull String remark, @org.jetbrains.annotations.NotNull AMapLocation aMapLocation, @org.jetbrains.annotations.NotNull TransportRecord provinceTableEntity, @org.jetbrains.annotations.Nullable PauseMethodCallback pauseMethodCallback) {
    Intrinsics.checkNotNullParameter(act, "act");
    Intrinsics.checkNotNullParameter(token, "token");
    Intrinsics.checkNotNullParameter(remark, "remark");
    Intrinsics.checkNotNullParameter(aMapLocation, "aMapLocation");
    Intrinsics.checkNotNullParameter(provinceTableEntity, "provinceTableEntity");
    ProvinceDao provinceDao = ProvinceDao.getInstance();
    ProjectShippingNoteInfo info = buildShippingNoteInfo(remark, provinceTableEntity);
    ShippingNoteManager.companion.pause(act, info, new PauseCallback(provinceTableEntity, provinceDao, token, aMapLocation, info, pauseMethodCallback));
  }
  
  public final void pauseTask(@org.jetbrains.annotations.NotNull Activity act, @org.jetbrains.annotations.NotNull String token, @org.jetbrains.annotations.NotNull String remark, @org.jetbrains.annotations.NotNull TransportRecord provinceTableEntity, @org.jetbrains.annotations.Nullable PauseMethodCallback pauseMethodCallback) {
    Intrinsics.checkNotNullParameter(act, "act");
    Intrinsics.checkNotNullParameter(token, "token");
    Intrinsics.checkNotNullParameter(remark, "remark");
    Intrinsics.checkNotNullParameter(provinceTableEntity, "provinceTableEntity");
    (new AmapLocator()).requestLocation(new AmapLocator.LocateListener() {
      @Override
      public void onLocationChanged(@org.jetbrains.annotations.NotNull AMapLocation aMapLocation) {
        Intrinsics.checkNotNullParameter(aMapLocation, "aMapLocation");
        LocationTaskManager.this.pauseWithLocation(act, token, remark, aMapLocation, provinceTableEntity, pauseMethodCallback);
      }
      
      @Override
      public void onFailure(@org.jetbrains.annotations.NotNull String errorCode, @org.jetbrains.annotations.NotNull String errorMsg) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        PauseMethodCallback callback = pauseMethodCallback;
        if (callback != null) {
          callback.onPauseResult(false, "\u5b9a\u4f4d\u83b7\u53d6\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
        }
      }
    });
  }
  
  public final void restartWithLocation(@org.jetbrains.annotations.NotNull Activity act, @org.jetbrains.annotations.NotNull String token, @org.jetbrains.annotations.NotNull String remark, @org.jetbrains.annotations.NotNull AMapLocation aMapLocation, @org.jetbrains.annotations.NotNull TransportRecord provinceTableEntity, @org.jetbrains.annotations.Nullable RestartMethodCallback restartMethodCallback) {
    Intrinsics.checkNotNullParameter(act, "act");
    Intrinsics.checkNotNullParameter(token, "token");
    Intrinsics.checkNotNullParameter(remark, "remark");
    Intrinsics.checkNotNullParameter(aMapLocation, "aMapLocation");
    Intrinsics.checkNotNullParameter(provinceTableEntity, "provinceTableEntity");
    ProvinceDao provinceDao = ProvinceDao.getInstance();
    provinceTableEntity.setNowAdcode(aMapLocation.getAdCode());
    provinceTableEntity.setNowLongitude(CoordinateFormatter.format(aMapLocation.getLongitude()));
    provinceTableEntity.setNowLatitude(CoordinateFormatter.format(aMapLocation.getLatitude()));
    provinceTableEntity.setNowAddress(aMapLocation.getAddress());
    provinceTableEntity.setMethodType("restart");
    if (StringUtils.isEmpty(provinceTableEntity.startLatitude)) {
      provinceTableEntity.setStartAdcode(aMapLocation.getAdCode());
      provinceTableEntity.setStartLongitude(CoordinateFormatter.format(aMapLocation.getLongitude()));
      provinceTableEntity.setStartLatitude(CoordinateFormatter.format(aMapLocation.getLatitude()));
      provinceTableEntity.setStartAddress(aMapLocation.getAddress());
    } 
    ProjectShippingNoteInfo info = buildShippingNoteInfo(remark, provinceTableEntity);
    ShippingNoteManager.companion.restart(act, info, new RestartCallback(info, provinceTableEntity, provinceDao, token, aMapLocation, restartMethodCallback));
  }
  
  public final void restartTask(@org.jetbrains.annotations.NotNull Activity act, @org.jetbrains.annotations.NotNull String token, @org.jetbrains.annotations.NotNull String remark, @org.jetbrains.annotations.NotNull TransportRecord provinceTableEntity, @org.jetbrains.annotations.Nullable RestartMethodCallback restartMethodCallback) {
    Intrinsics.checkNotNullParameter(act, "act");
    Intrinsics.checkNotNullParameter(token, "token");
    Intrinsics.checkNotNullParameter(remark, "remark");
    Intrinsics.checkNotNullParameter(provinceTableEntity, "provinceTableEntity");
    (new AmapLocator()).requestLocation(new AmapLocator.LocateListener() {
      @Override
      public void onLocationChanged(@org.jetbrains.annotations.NotNull AMapLocation aMapLocation) {
        Intrinsics.checkNotNullParameter(aMapLocation, "aMapLocation");
        LocationTaskManager.this.restartWithLocation(act, token, remark, aMapLocation, provinceTableEntity, restartMethodCallback);
      }
      
      @Override
      public void onFailure(@org.jetbrains.annotations.NotNull String errorCode, @org.jetbrains.annotations.NotNull String errorMsg) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        RestartMethodCallback callback = restartMethodCallback;
        if (callback != null) {
          callback.onRestartResult(false, "\u5b9a\u4f4d\u83b7\u53d6\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
        }
      }
    });
  }
  
  public final void setMainActivity(@org.jetbrains.annotations.NotNull Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    mainActivity = activity;
  }
  
  public final void setServiceRunning(boolean isOpenService) {
    this.isOpenService = isOpenService;
  }
  
  public final void stopWithLocation(@org.jetbrains.annotations.NotNull AMapLocation aMapLocation, @org.jetbrains.annotations.Nullable WlClydSdkInfor clydSdkInfo, int platformType, @org.jetbrains.annotations.NotNull String clydId, @org.jetbrains.annotations.NotNull ProjectShippingNoteInfo info, @org.jetbrains.annotations.Nullable SdkResultCallback callback) {
    Intrinsics.checkNotNullParameter(aMapLocation, "aMapLocation");
    Intrinsics.checkNotNullParameter(clydId, "clydId");
    Intrinsics.checkNotNullParameter(info, "info");
    stopTimeTimer();
    ProvinceDao provinceTableDB = ProvinceDao.getInstance();
    List<TransportRecord> list = provinceTableDB.queryByUserId(UserCache.getInstance().getUser(null).yhm);
    Ref.ObjectRef<TransportRecord> found = new Ref.ObjectRef<>();
    found.element = null;
    if (list != null && list.size() > 0) {
      Iterator<TransportRecord> iterator = list.iterator();
      while (true) {
        if (iterator.hasNext()) {
          TransportRecord record = iterator.next();
          if (record != null && StringUtils.equals(record.shippingNoteNumber, info.getShippingNoteNumber())) {
            found.element = record;
            break;
          } 
          continue;
        } 
        break;
      } 
    } 
    if (found.element == null) {
      int startType = resolveStartType(clydSdkInfo);
      if (startType == -123) {
        String shippingNoteNumber = info.getShippingNoteNumber();
        if (shippingNoteNumber == null) {
          Intrinsics.throwNpe();
        } 
        if (findRunningShippingNote(shippingNoteNumber) == 0) {
          String remark = info.getRemark();
          info.setRemark("");
          ShippingNoteManager.Companion manager = ShippingNoteManager.companion;
          Activity activity = this.mainActivity;
          if (activity == null) {
            Intrinsics.throwNpe();
          }
          manager.restart(activity, info, new ShippingNoteManager.ResultCallback() {
            @Override
            public void onSuccess(int type, @org.jetbrains.annotations.Nullable List<ShippingNoteInfo> noteList) {
              info.setRemark(remark);
              LocationReporter reporter = LocationReporter.companion.getInstance();
              String infoJson = JsonUtils.toJson(info);
              Intrinsics.checkNotNullExpressionValue(infoJson, "JsonManager.createJsonString(info)");
              String listJson = JsonUtils.toJson(noteList);
              Intrinsics.checkNotNullExpressionValue(listJson, "JsonManager.createJsonString(list)");
              reporter.reportTable(aMapLocation, info, "restart", type, infoJson, listJson);
              Intrinsics.checkNotNullExpressionValue(provinceTableDB, "provinceTableDB");
              stopShippingNote(info, provinceTableDB, found.element, aMapLocation, clydId, callback);
            }
            
            @Override
            public void onFailure(@org.jetbrains.annotations.NotNull String errorCode, @org.jetbrains.annotations.NotNull String errorMes, int type) {
              Intrinsics.checkNotNullParameter(errorCode, "errorCode");
              Intrinsics.checkNotNullParameter(errorMes, "errorMes");
              info.setRemark(remark);
              HashMap<Object, Object> hashMap = new HashMap<>();
              hashMap.put("errorCode", errorCode);
              hashMap.put("errorMes", errorMes);
              hashMap.put("type", String.valueOf(type));
              LocationReporter reporter = LocationReporter.companion.getInstance();
              String infoJson = JsonUtils.toJson(info);
              Intrinsics.checkNotNullExpressionValue(infoJson, "JsonManager.createJsonString(info)");
              String mapJson = JsonUtils.toJson(hashMap);
              Intrinsics.checkNotNullExpressionValue(mapJson, "JsonManager.createJsonString(map)");
              reporter.reportTable(aMapLocation, info, "restart", type, infoJson, mapJson);
              Intrinsics.checkNotNullExpressionValue(provinceTableDB, "provinceTableDB");
              stopShippingNote(info, provinceTableDB, found.element, aMapLocation, clydId, callback);
            }
          });
          return;
        } 
        Intrinsics.checkNotNullExpressionValue(provinceTableDB, "provinceTableDB");
        stopShippingNote(info, provinceTableDB, found.element, aMapLocation, clydId, callback);
        return;
      } 
      if (callback != null)
        callback.onSdkResult(startType, null); 
      return;
    } 
    ProjectShippingNoteInfo stopInfo = buildStopShippingNoteInfo(platformType, found.element, info.getRemark());
    long time = (new Date()).getTime();
    long updateTime = DateFormatter.parseDateTime(found.element.updateTime, "yyyy-MM-dd HH:mm:ss");
    long remaining = found.element.interval + updateTime - time;
    if (updateTime > 0L && remaining <= 0L) {
      ArrayList<TransportRecord> records = new ArrayList<>();
      TransportRecord record = found.element;
      if (record == null)
        Intrinsics.throwNpe(); 
      records.add(record);
      sendRecords(aMapLocation, records, 0, 0L, new IntervalCallback() {
        @Override
        public void onComplete(long interval) {
          Intrinsics.checkNotNullExpressionValue(provinceTableDB, "provinceTableDB");
          stopShippingNote(stopInfo, provinceTableDB, found.element, aMapLocation, clydId, callback);
        }
      });
      return;
    } 
    Intrinsics.checkNotNullExpressionValue(provinceTableDB, "provinceTableDB");
    stopShippingNote(info, provinceTableDB, found.element, aMapLocation, clydId, callback);
  }
  
  public final void requestLocationForStop(@org.jetbrains.annotations.Nullable WlClydSdkInfor clydSdkInfo, int platformType, @org.jetbrains.annotations.NotNull String clydId, @org.jetbrains.annotations.NotNull ProjectShippingNoteInfo info, @org.jetbrains.annotations.Nullable SdkResultCallback callback) {
    Intrinsics.checkNotNullParameter(clydId, "clydId");
    Intrinsics.checkNotNullParameter(info, "info");
    (new AmapLocator()).requestLocation(new AmapLocator.LocateListener() {
      @Override
      public void onFailure(@org.jetbrains.annotations.NotNull String errorCode, @org.jetbrains.annotations.NotNull String errorMsg) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        startStopLocationTimer(10000L, clydSdkInfo, platformType, clydId, info, callback);
      }
      
      @Override
      public void onLocationChanged(@org.jetbrains.annotations.NotNull AMapLocation aMapLocation) {
        Intrinsics.checkNotNullParameter(aMapLocation, "aMapLocation");
        LocationTaskManager.this.stopWithLocation(aMapLocation, clydSdkInfo, platformType, clydId, info, callback);
      }
    });
  }
  
  public final void stopTimeTimer() {
    this.isOpenService = false;
    CountDownTimer countDownTimer = this.timeTimer;
    if (countDownTimer != null)
      countDownTimer.cancel(); 
    this.timeTimer = null;
  }
  
  @Metadata(bv = {1, 0, 3}, d1 = "\0\u000e\n\0\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\b\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\b\u0010\tR\u001d\u0010\u0007\u001a\u00020\u00028F@\u0006X\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0003\u0010\u0004\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\n", d2 = {"c/l/a/a/e/f$c",
          "", "Lc/l/a/a/e/f;", "instanc$delegate", "Ld/y;", "a", "()Lc/l/a/a/e/f;", "instanc", "<init>", "()V",
          "voluntarilyLoacation_release"}, k = 1, mv = {1, 4, 0})
  public static final class Companion {
    static final KProperty[] delegates = { Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instanc", "getInstanc()Lcom/obrovio/voluntarily/loacation/hdgq_location/VoluntarilyTaskManager;")) };
    
    private Companion() {}
    
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
    
    @org.jetbrains.annotations.NotNull
    public final LocationTaskManager getInstance() {
      Lazy lazy = LocationTaskManager.instanceLazy;
      KProperty property = delegates[0];
      return (LocationTaskManager)lazy.getValue();
    }
  }
  
  @Metadata(bv = {1, 0, 3}, d1 = "\0\u0014\n\0\n\u0002\u0010\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\u0017\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H&\u00a2\u0006\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"c/l/a/a/e/f$f",
          "", "", "interval", "Ld/g2;", "a", "(J)V", "voluntarilyLoacation_release"}, k = 1, mv = {1, 4, 0})
  public interface IntervalCallback {
    void onComplete(long interval);
  }
  
  @Metadata(bv = {1, 0, 3}, d1 = "\0\u001a\n\0\n\u0002\u0010\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\u001f\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u0004H&\u00a2\u0006\u0004\b\u0007\u0010\b\u00a8\u0006\t", d2 = {"c/l/a/a/e/f$e",
          "", "", "flag", "", "msg", "Ld/g2;", "a", "(ZLjava/lang/String;)V", "voluntarilyLoacation_release"}, k = 1, mv = {1,
          4, 0})
  public interface RestartMethodCallback {
    void onRestartResult(boolean flag, @org.jetbrains.annotations.NotNull String msg);
  }
  
  @Metadata(bv = {1, 0, 3}, d1 = "\0\u001a\n\0\n\u0002\u0010\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\u001f\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u0004H&\u00a2\u0006\u0004\b\u0007\u0010\b\u00a8\u0006\t", d2 = {"c/l/a/a/e/f$d",
          "", "", "flag", "", "msg", "Ld/g2;", "a", "(ZLjava/lang/String;)V", "voluntarilyLoacation_release"}, k = 1, mv = {1,
          4, 0})
  public interface PauseMethodCallback {
    void onPauseResult(boolean flag, @org.jetbrains.annotations.NotNull String msg);
  }
  
  @Metadata(bv = {1, 0, 3}, d1 = "\0\u001a\n\0\n\u0002\u0010\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J!\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0003\u001a\u00020\u00022\b\u0010\u0005\u001a\u0004\u0018\u00010\u0004H&\u00a2\u0006\u0004\b\u0007\u0010\b\u00a8\u0006\t", d2 = {"c/l/a/a/e/f$a",
          "", "", "type", "Lcom/obrovio/voluntarily/loacation/entity/WlClydSdkInfor;", "wlClydSdkInfor", "Ld/g2;", "a",
          "(ILcom/obrovio/voluntarily/loacation/entity/WlClydSdkInfor;)V", "voluntarilyLoacation_release"}, k = 1, mv = {1,
          4, 0})
  public interface SdkResultCallback {
    void onSdkResult(int type, @org.jetbrains.annotations.Nullable WlClydSdkInfor wlClydSdkInfor);
  }
}
