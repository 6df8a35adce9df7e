package com.norrifen.caldanix.location;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.robolectric.Shadows.shadowOf;


import androidx.fragment.app.FragmentActivity;

import com.amap.api.location.AMapLocation;
import com.norrifen.caldanix.support.AppTest;
import com.norrifen.caldanix.support.LocatedAppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.location.locator.LocationPermissionHelper;

/** 18.4 + 18.3: a fix reaches the locator's caller and is uploaded. */
public class LocatorTest extends LocatedAppTest {

    @Test
    public void aFixReachesTheCallerAndIsUploaded() {
        login(DRIVER, PASSWORD);
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(screen.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        here = new AMapLocation("gps");
        here.setLatitude(36.6237);
        here.setLongitude(113.0537);
        here.setAdCode("140402");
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
