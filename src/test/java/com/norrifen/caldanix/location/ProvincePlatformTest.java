package com.norrifen.caldanix.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.app.core.data.cache.upload.entity.TransportRecord;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnSendResultListener;
import com.norrifen.caldanix.support.AppTest;
import com.obrovio.voluntarily.loacation.hdgq_location.entity.ProjectShippingNoteInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.location.task.LocationTaskManager;
import app.location.task.ShippingNoteManager;
import app.location.upload.ProvinceDao;

/** 18.2, 18.6: a waybill's provincial platform lifecycle start → pause → restart → stop. */
public class ProvincePlatformTest extends AppTest {

    private static final String NOTE = "CL202501005";

    @Test
    public void waybillStartsPausesRestartsAndStopsOnThePlatform() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LocationTaskManager tasks = LocationTaskManager.Companion.getInstance();
        tasks.setMainActivity(activity);
        TransportRecord record = new TransportRecord();
        record.clydId = "4005";
        record.platformType = "0";
        record.shippingNoteNumber = NOTE;
        record.userId = "13900000004";
        record.vehicleNumber = "冀A10002";
        record.driverName = "测试司机乙";
        record.startAdcode = "140702";
        record.startLongitude = "112.708";
        record.startLatitude = "37.697";
        record.endAdcode = "410105";
        record.endLongitude = "113.66";
        record.endLatitude = "34.8";
        AMapLocation here = new AMapLocation("test");
        here.setLatitude(36.62);
        here.setLongitude(113.05);
        here.setAdCode("140402");
        String token = "";
        List<String> results = new ArrayList<>();

        ProjectShippingNoteInfo info = new ProjectShippingNoteInfo();
        info.setPlatformType(0);
        info.setShippingNoteNumber(NOTE);
        info.setVehicleNumber(record.vehicleNumber);
        info.setDriverName(record.driverName);
        ShippingNoteManager.startShippingNote(activity, info, new ShippingNoteManager.ShippingNoteCallback() {
            @Override
            public void onSuccess(int type, List<ShippingNoteInfo> list) {
                results.add("start " + type);
            }

            @Override
            public void onFailure(String errorCode, String errorMes, int type) {
                results.add("start failed " + errorCode);
            }
        });
        waitFor(() -> results.size() == 1);
        assertEquals("start 1", results.get(0));
        assertTrue(running(activity));

        tasks.pauseWithLocation(activity, token, "", here, record, (flag, msg) -> results.add("pause " + flag));
        waitFor(() -> results.size() == 2);
        assertEquals("pause true", results.get(1));
        assertEquals(LocationOpenApi.ERROR_WRONG_STATE, send(activity));

        tasks.restartWithLocation(activity, token, "", here, record, (flag, msg) -> results.add("restart " + flag));
        waitFor(() -> results.size() == 3);
        assertEquals("restart true", results.get(2));
        assertEquals("sent", send(activity));
        // 18.6: the restarted waybill is kept in the province table, so it resumes after a restart of the app
        assertTrue(ProvinceDao.getInstance().queryByUserId("13900000004").stream().anyMatch(r -> NOTE.equals(r.shippingNoteNumber)));

        ShippingNoteManager.companion.stop(activity, info, new ShippingNoteManager.ResultCallback() {
            @Override
            public void onSuccess(int type, List<ShippingNoteInfo> list) {
                results.add("stop " + type);
            }

            @Override
            public void onFailure(String errorCode, String errorMes, int type) {
                results.add("stop failed " + errorCode);
            }
        });
        waitFor(() -> results.size() == 4);
        assertEquals("stop 1", results.get(3));
        assertTrue(!running(activity));
    }

    /** What the platform answers to a location sent for the waybill now: "sent" or its error code. */
    private static String send(Activity activity) {
        ShippingNoteInfo note = new ShippingNoteInfo();
        note.setShippingNoteNumber(NOTE);
        List<String> answer = new ArrayList<>();
        LocationOpenApi.send(activity, "冀A10002", "测试司机乙", "", new ShippingNoteInfo[]{note}, new OnSendResultListener() {
            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                answer.add("sent");
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, List<ShippingNoteInfo> list) {
                answer.add(errorCode);
            }
        });
        waitFor(() -> answer.size() == 1);
        return answer.get(0);
    }

    private static boolean running(Activity activity) {
        for (ShippingNoteInfo note : LocationOpenApi.getShippingNoteList(activity)) {
            if (NOTE.equals(note.getShippingNoteNumber())) {
                return true;
            }
        }
        return false;
    }
}
