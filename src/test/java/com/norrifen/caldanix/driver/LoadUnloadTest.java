package com.norrifen.caldanix.driver;

import static com.norrifen.caldanix.driver.DriverWaybillTest.flagOf;
import static com.norrifen.caldanix.driver.DriverWaybillTest.workScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonIOException;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.driver.CarOrderDetailThreeActivity;
import com.norrifen.caldanix.support.LocatedAppTest;
import com.ralmevan.basics.ui.dialog.templet.CloseableDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The driver loads and unloads with a receipt photo (the picker's callback is
 * given a file made here) and a location fix (the AMap client answers with {@link #here}).
 */
public class LoadUnloadTest extends LocatedAppTest {

    private static long pickedAt;

    @Before
    public void allowLocationAndDevice() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * waitFor, going on past a failed location report: the app posts the fix to its location log
     * as Gson JSON, and on JDK 17 Gson may not open the fix's Bundle (Parcel holds a Throwable)
     * unless the test JVM runs with --add-opens java.base/java.lang, java.lang.ref and java.util.
     * The report is a task of its own; the rest of the flow runs on.
     */
    static void await(BooleanSupplier condition) {
        for (int tries = 0; ; tries++) {
            try {
                waitFor(condition);
                return;
            } catch (JsonIOException closedModule) {
                if (tries > 5) {
                    throw closedModule;
                }
            }
        }
    }

    static void standAt(double lat, double lon, String adcode) {
        here = new AMapLocation("test");
        here.setLatitude(lat);
        here.setLongitude(lon);
        here.setAdCode(adcode);
        here.setAddress("测试位置");
    }

    /** Taps a photo slot and hands the picker's callback a photo file of our own. */
    @SuppressWarnings("unchecked")
    static void takePhoto(CarOrderDetailThreeActivity screen, int slot, int shown) throws Exception {
        OnResultCallbackListener<LocalMedia> before = SelectorProviders.getInstance().getSelectorConfig().onResultCallListener;
        // past the double-tap filters of the screen and of the picker, whose last tap may be a
        // previous test's (the clock starts again with each test)
        pickedAt += 5_000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(2_000, pickedAt - SystemClock.elapsedRealtime())));
        click(screen, slot);
        List<OnResultCallbackListener<LocalMedia>> picker = new ArrayList<>();
        await(() -> {
            OnResultCallbackListener<LocalMedia> now = SelectorProviders.getInstance().getSelectorConfig().onResultCallListener;
            if (now != null && now != before) {
                picker.add(now);
            }
            return !picker.isEmpty();
        });
        File photo = File.createTempFile("receipt", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        picker.get(0).onResult(picked);
        View done = screen.findViewById(shown);
        await(() -> done.getVisibility() == View.VISIBLE);
    }

    @Test
    public void driverLoadsWithAReceiptPhotoAtTheLoadingPoint() throws Exception {
        standAt(38.02, 114.85, "130109");
        CarOrderDetailThreeActivity screen = workScreen("4202");
        assertFalse(screen.findViewById(R.id.tv_unload_num).isShown());   // the unload group waits
        takePhoto(screen, R.id.tv_zchd_text, R.id.tv_zchd_show_img_text);
        ((TextView) screen.findViewById(R.id.tv_load_num)).setText("33");
        click(screen, R.id.btn_bottom);
        await(() -> "7".equals(flagOf("4202")));
        CarOrderDetailThreeActivity again = workScreen("4202");   // the receipt awaits review, with its photo
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_zcsl_update).getVisibility());
        click(again, R.id.tv_zchd_show_img_text);
        assertTrue(shadowOf(again).getNextStartedActivity().getStringExtra("url").contains("/files/"));
    }

    /** A load quantity that is no number is refused, and a reload counts from its own time. */
    @Test
    public void aReloadedReceiptStartsTheTwentyMinutesBeforeUnloadingAgain() throws Exception {
        standAt(38.02, 114.85, "130109");
        CarOrderDetailThreeActivity screen = workScreen("4208");   // its first receipt was refused
        takePhoto(screen, R.id.tv_zchd_text, R.id.tv_zchd_show_img_text);
        ((TextView) screen.findViewById(R.id.tv_load_num)).setText(".");
        click(screen, R.id.btn_bottom);
        assertEquals("5", flagOf("4208"));
        ((TextView) screen.findViewById(R.id.tv_load_num)).setText("33");
        click(screen, R.id.btn_bottom);
        await(() -> "7".equals(flagOf("4208")));
        CarOrderDetailThreeActivity again = workScreen("4208");
        click(again, R.id.btn_bottom);
        assertEquals("卸车和装车时间之间间隔不得小于20分钟",
                ((CloseableDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }

    @Test
    public void driverUnloadsWithAReceiptPhotoAtTheUnloadingPoint() throws Exception {
        standAt(39.72, 116.34, "110115");
        CarOrderDetailThreeActivity screen = workScreen("4203");
        takePhoto(screen, R.id.tv_xchd_text, R.id.tv_xchd_show_img_text);
        ((TextView) screen.findViewById(R.id.tv_unload_num)).setText("32.5");
        click(screen, R.id.btn_bottom);
        await(() -> "8".equals(flagOf("4203")));
        long unloaded = DriverWaybillTest.waybill("4203").getAsJsonObject("obj").get("shsj").getAsLong();
        assertTrue(System.currentTimeMillis() - unloaded < 60_000);   // its row now prints the unload time
    }

    @Test
    public void aLoadFarFromTheDispatchAndTheLoadingAreaAsksTwiceBeforeItIsSent() throws Exception {
        standAt(39.9, 116.4, "110101");   // Beijing, not the loading area 130109
        CarOrderDetailThreeActivity screen = workScreen("4205");
        takePhoto(screen, R.id.tv_zchd_text, R.id.tv_zchd_show_img_text);
        ((TextView) screen.findViewById(R.id.tv_load_num)).setText("50");
        click(screen, R.id.btn_bottom);
        AlertDialog gap = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您输入的装车数量与调度量偏差为17吨，是否继续上传？", message(gap));
        gap.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> ShadowDialog.getLatestDialog() != gap && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog area = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("与预计装车地点不在同一地区，确认上传回单吗？", message(area));
        area.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5", flagOf("4205"));
        assertTrue(screen.findViewById(R.id.btn_bottom).isShown());
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
