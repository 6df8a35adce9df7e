package com.norrifen.caldanix.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;

import com.amap.api.location.AMapLocation;
import com.norrifen.caldanix.activity.MainActivity;
import com.norrifen.caldanix.support.LocatedAppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.location.upload.VoluntaryLocationDao;
import com.app.core.data.cache.upload.entity.ClydUploadRecord;

import location.voluntary.VoluntarilyLocationManager;

/**
 * 18.1: opening the main screen starts the voluntary upload, which fetches the driver's running
 * waybill; the main screen hands it a location fix every 5 minutes, and one in the unloading
 * region posts the local unloading reminder, or first asks for the notification permission.
 */
public class VoluntaryUploadTest extends LocatedAppTest {

    @Test
    public void reachingTheUnloadingRegionPostsTheReminder() {
        // 13900000004 drives waybill CL202501005 (flag 7, unloading at 410105)
        here = new AMapLocation("test");
        here.setAdCode("410105");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        MainActivity main = next(login("13900000004", PASSWORD), MainActivity.class);
        VoluntarilyLocationManager manager = VoluntarilyLocationManager.Companion.getInstance();
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationsEnabled(false);          // first it asks for the permission
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));   // the next fix
            return manager.getAlertDialog() != null;
        });
        manager.getAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        shadowOf(notifications).setNotificationsEnabled(true);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));   // posted 1 s after the fix
            return !shadowOf(notifications).getAllNotifications().isEmpty();
        });
        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("卸车提醒:CL202501005", shadowOf(reminder).getContentTitle().toString());
    }

    /** Records with upload_st_status 0 or 333 are left out of the pending upload. */
    @Test
    public void onlyRecordsStillToSendArePending() {
        VoluntaryLocationDao dao = new VoluntaryLocationDao();
        for (int st : new int[]{0, 333, 1}) {
            ClydUploadRecord record = new ClydUploadRecord();
            record.userId = "u-pending";
            record.clydh = "CL-" + st;
            record.uploadStStatus = st;
            dao.saveEntity(record);
        }
        List<ClydUploadRecord> pending = dao.findPendingByUser("u-pending");
        assertEquals(1, pending.size());
        assertEquals("CL-1", pending.get(0).clydh);
    }
}
