package com.library.core.app.init;

import android.app.Application;

import com.hdgq.locationlib.LocationOpenApi;

/**
 * Sets up the SDKs that need the application once the user has agreed to the privacy terms:
 * the freight platform's location SDK.
 */
public class SdkInitializer {

    public static void init(Application application) {
        LocationOpenApi.init(application);
    }
}
