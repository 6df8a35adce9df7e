package com.addon.base.lib.core.sdk;

import android.util.Log;

/**
 * Debug switch of the add-on SDKs: with debug off they log errors only.
 */
public class AddonSdk {
    private static volatile boolean debug;

    public static void setDebug(boolean debug) {
        AddonSdk.debug = debug;
    }

    public static void log(String tag, String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }
}
