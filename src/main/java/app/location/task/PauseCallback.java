package app.location.task;

import com.amap.api.location.AMapLocation;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.obrovio.voluntarily.loacation.hdgq_location.entity.ProjectShippingNoteInfo;

import app.location.upload.ProvinceDao;
import com.app.core.data.cache.upload.entity.TransportRecord;
import app.base.core.json.JsonUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "\0&\n\0\n\u0002\u0018\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\b\n\u0018\u00002\u00020\u0001J'\u0010\b\u001a\u00020\u00072\u0006\u0010\u0003\u001a\u00020\u00022\u000e\u0010\u0006\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u0004H\u0016\u00a2\u0006\u0004\b\b\u0010\tJ'\u0010\r\u001a\u00020\u00072\u0006\u0010\u000b\u001a\u00020\n2\u0006\u0010\f\u001a\u00020\n2\u0006\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\r\u0010\u000e\u00a8\u0006\u000f", d2 = {"c/l/a/a/e/f$k",
        "Lc/l/a/a/e/e$g;", "", "type", "", "Lcom/hdgq/locationlib/entity/ShippingNoteInfo;", "list", "Ld/g2;", "a",
        "(ILjava/util/List;)V", "", "errorCode", "errorMes", "b", "(Ljava/lang/String;Ljava/lang/String;I)V",
        "voluntarilyLoacation_release"}, k = 1, mv = {1, 4, 0})
public final class PauseCallback implements ShippingNoteManager.ResultCallback {
  final TransportRecord provinceTableEntity;
  
  final ProvinceDao provinceTableDB;
  
  final String token;
  
  final AMapLocation aMapLocation;
  
  final ProjectShippingNoteInfo info;
  
  final LocationTaskManager.PauseMethodCallback pauseMethodCallback;
  
  PauseCallback(TransportRecord provinceTableEntity, ProvinceDao provinceTableDB, String token, AMapLocation aMapLocation, ProjectShippingNoteInfo info, LocationTaskManager.PauseMethodCallback pauseMethodCallback) {
    this.provinceTableEntity = provinceTableEntity;
    this.provinceTableDB = provinceTableDB;
    this.token = token;
    this.aMapLocation = aMapLocation;
    this.info = info;
    this.pauseMethodCallback = pauseMethodCallback;
  }
  
  @Override
  public void onSuccess(int type, @org.jetbrains.annotations.Nullable List<ShippingNoteInfo> list) {
    int id = this.provinceTableEntity.cid;
    if (id > 0)
      this.provinceTableDB.deleteRecord(String.valueOf(id)); 
    LocationReporter.Companion reporterCompanion = LocationReporter.companion;
    reporterCompanion.getInstance().reportInfor(this.token, this.aMapLocation, this.info, "pause", type, 0L, this.provinceTableEntity);
    LocationReporter reporter = reporterCompanion.getInstance();
    AMapLocation location = this.aMapLocation;
    ProjectShippingNoteInfo projectShippingNoteInfo = this.info;
    String infoJson = JsonUtils.toJson(projectShippingNoteInfo);
    Intrinsics.checkNotNullExpressionValue(infoJson, "JsonManager.createJsonString(info)");
    String listJson = JsonUtils.toJson(list);
    Intrinsics.checkNotNullExpressionValue(listJson, "JsonManager.createJsonString(list)");
    reporter.reportTable(location, projectShippingNoteInfo, "pause", type, infoJson, listJson);
    LocationTaskManager.PauseMethodCallback callback = this.pauseMethodCallback;
    if (callback != null)
      callback.onPauseResult(true, ""); 
  }
  
  @Override
  public void onFailure(@org.jetbrains.annotations.NotNull String errorCode, @org.jetbrains.annotations.NotNull String errorMes, int type) {
    Intrinsics.checkNotNullParameter(errorCode, "errorCode");
    Intrinsics.checkNotNullParameter(errorMes, "errorMes");
    int id = this.provinceTableEntity.cid;
    if (id > 0)
      this.provinceTableDB.deleteRecord(String.valueOf(id)); 
    HashMap<Object, Object> hashMap = new HashMap<>();
    hashMap.put("errorCode", errorCode);
    hashMap.put("errorMes", errorMes);
    hashMap.put("type", String.valueOf(type));
    LocationReporter.Companion reporterCompanion = LocationReporter.companion;
    reporterCompanion.getInstance().reportInfor(this.token, this.aMapLocation, this.info, "pause", type, 0L, this.provinceTableEntity);
    LocationReporter reporter = reporterCompanion.getInstance();
    AMapLocation location = this.aMapLocation;
    ProjectShippingNoteInfo projectShippingNoteInfo = this.info;
    String infoJson = JsonUtils.toJson(projectShippingNoteInfo);
    Intrinsics.checkNotNullExpressionValue(infoJson, "JsonManager.createJsonString(info)");
    String mapJson = JsonUtils.toJson(hashMap);
    Intrinsics.checkNotNullExpressionValue(mapJson, "JsonManager.createJsonString(map)");
    reporter.reportTable(location, projectShippingNoteInfo, "pause", type, infoJson, mapJson);
    LocationTaskManager.PauseMethodCallback callback = this.pauseMethodCallback;
    if (callback != null)
      callback.onPauseResult(true, ""); 
  }
}
