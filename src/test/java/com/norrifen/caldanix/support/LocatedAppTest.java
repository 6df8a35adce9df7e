package com.norrifen.caldanix.support;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.junit.AfterClass;
import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Base of the tests that need a location fix: the AMap SDK can't locate under Robolectric, so its
 * client answers startLocation with {@link #here}. The shadow gives these classes a Robolectric
 * sandbox of their own, with its own copy of the harness: the stand-in server may already run in
 * this JVM (started from the other sandbox), and then they use it; a server started here is
 * stopped after the class.
 */
@Config(shadows = LocatedAppTest.ShadowLocationClient.class, instrumentedPackages = "com.amap.api.location")
public abstract class LocatedAppTest extends AppTest {
    /** The fix the AMap client hands on next. */
    protected static AMapLocation here;

    private static boolean ownServer;

    /** Test stand-in for the AMap location client: answers startLocation with {@link #here}. */
    @Implements(value = AMapLocationClient.class, isInAndroidSdk = false)
    public static class ShadowLocationClient {
        private AMapLocationListener listener;

        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setLocationOption(AMapLocationClientOption option) {
        }

        @Implementation
        protected void setLocationListener(AMapLocationListener l) {
            listener = l;
        }

        @Implementation
        protected void startLocation() {
            AMapLocationListener l = listener;
            new Handler(Looper.getMainLooper()).post(() -> l.onLocationChanged(here));
        }

        @Implementation
        protected void stopLocation() {
        }

        @Implementation
        protected void onDestroy() {
        }
    }

    @Override
    @Before
    public void startServer() {
        try {
            server();
            ownServer = true;
        } catch (java.io.UncheckedIOException servedByAnotherSandbox) {
            // the server of the other sandbox answers on the same port
        }
    }

    @AfterClass
    public static void stopOwnServer() {
        if (ownServer) {
            server().stop();
        }
    }
}
