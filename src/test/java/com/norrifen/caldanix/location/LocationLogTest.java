package com.norrifen.caldanix.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.norrifen.caldanix.support.AppTest;
import com.obrovio.voluntarily.loacation.hdgq_location.entity.ProjectShippingNoteInfo;
import com.obrovio.voluntarily.loacation.utils.temp.HttpLogUtils;

import com.ralmevan.basics.ui.dialog.templet.TwoButtonDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.location.locator.LocationPermissionHelper;
import app.location.task.LocationReporter;
import app.report.ReportUploader;

/**
 * 18.3 and 18.5: provincial-SDK calls and client error logs reach the server's log tables;
 * 18.4: the locator's GPS rule.
 */
public class LocationLogTest extends AppTest {

    @Test
    public void sdkCallsAreLogged() {                                          // 18.3
        login(DRIVER, PASSWORD);
        AMapLocation here = new AMapLocation("test");
        here.setLatitude(36.62);
        here.setLongitude(113.05);
        here.setAdCode("140402");
        ProjectShippingNoteInfo note = new ProjectShippingNoteInfo();
        note.setShippingNoteNumber("CL-LOG-1");
        note.setVehicleNumber("冀A10001");
        note.setDriverName("测试司机甲");
        LocationReporter.Companion.getInstance().reportTable(here, note, "pause", 1, "{}", "{\"ok\":1}");
        JsonObject call = logged("sdkTable", "clydh", "CL-LOG-1");
        assertEquals("pause", call.get("sdkMethodName").getAsString());
        assertEquals("140402", call.get("adcode").getAsString());
        assertTrue(call.get("longitude").getAsString().startsWith("113.05"));
    }

    @Test
    public void clientErrorLogsReachTheServer() {                              // 18.5
        HttpLogUtils.toServiceLog("自动上传 装车回单 异常", "clydh=CL-LOG-2", "{\"s\":\"-1\"}");
        assertEquals("clydh=CL-LOG-2", logged("appError", "info", "自动上传 装车回单 异常").get("flag").getAsString());
        ReportUploader.report("定位失败", "clydh=CL-LOG-3", "");
        assertEquals("Android", logged("appError", "flag", "clydh=CL-LOG-3").get("type").getAsString());
    }

    @Test
    public void withTheGpsOffTheLocatorAsksToOpenItsSettings() {              // 18.4
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        List<String> answers = new ArrayList<>();
        new LocationPermissionHelper().requestLocation(screen, new LocationPermissionHelper.LocationCallback() {
            @Override
            public void onSuccess(AMapLocation aMapLocation) {
                answers.add("located");
            }

            @Override
            public void onError(int errorType, String errorCode, String errorInfo) {
                answers.add(errorInfo);
            }
        });
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TwoButtonDialog);
        TwoButtonDialog ask = (TwoButtonDialog) ShadowDialog.getLatestDialog();
        assertEquals("检查到手机GPS未开启，请开启GPS定位服务后继续操作。", ask.getTitleView().getText().toString());
        ask.getRightButton().performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        assertTrue(answers.isEmpty());
    }

    /** Waits for the server's table to hold a record whose key has this value. */
    private static JsonObject logged(String table, String key, String value) {
        JsonObject[] found = new JsonObject[1];
        waitFor(() -> {
            List<JsonObject> rows = server().records(table);
            for (JsonObject row : rows) {
                if (row.has(key) && value.equals(row.get(key).getAsString())) {
                    found[0] = row;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
