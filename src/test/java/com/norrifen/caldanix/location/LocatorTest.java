package com.norrifen.caldanix.location;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.norrifen.caldanix.support.AppTest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.location.locator.LocationPermissionHelper;

/** 18.4 + 18.3: a fix reaches the locator's caller and is uploaded. */
@Config(shadows = LocatorTest.Client.class, instrumentedPackages = "com.amap.api.location")
public class LocatorTest extends AppTest {

    /** Test stand-in for the AMap client: its SDK can't locate here. */
    @Implements(value = AMapLocationClient.class, isInAndroidSdk = false)
    public static class Client {
        private AMapLocationListener listener;

        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setLocationListener(AMapLocationListener l) {
            listener = l;
        }

        @Implementation
        protected void startLocation() {
            AMapLocation fix = new AMapLocation("gps");
            fix.setLatitude(36.6237);
            fix.setLongitude(113.0537);
            fix.setAdCode("140402");
            new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(fix));
        }
    }

    private static boolean own;

    @Override
    @Before
    public void startServer() {
        try {
            server();
            own = true;
        } catch (java.io.UncheckedIOException servedByAnotherSandbox) {
        }
    }

    @AfterClass
    public static void stopOwnServer() {
        if (own) {
            server().stop();
        }
    }

    @Test
    public void aFixReachesTheCallerAndIsUploaded() {
        login(DRIVER, PASSWORD);
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(screen.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        StringBuilder got = new StringBuilder();
        new LocationPermissionHelper().requestLocation(screen, new LocationPermissionHelper.LocationCallback() {
            @Override
            public void onSuccess(AMapLocation at) {
                got.append(at.getAdCode() + " " + at.getLongitude());
            }

            @Override
            public void onError(int errorType, String errorCode, String errorInfo) {
                got.append(errorInfo);
            }
        });
        waitFor(() -> "140402 113.0537".contentEquals(got));
        String row = "\"userName\":\"" + DRIVER + "\"[^{}]*\"longitude\":\"113.0537\",\"latitude\":\"36.6237\"";
        waitFor(() -> logged().matches("(?s).*" + row + ".*"));
    }

    /** The server's location log, read in the sandbox that started it. */
    private static String logged() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("HTTP-Dispatcher")) {
                try {
                    Object server = Class.forName(AppTest.class.getName(), false, t.getContextClassLoader())
                            .getMethod("server").invoke(null);
                    return server.getClass().getMethod("records", String.class).invoke(server, "gdLocation").toString();
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return "";
    }
}
