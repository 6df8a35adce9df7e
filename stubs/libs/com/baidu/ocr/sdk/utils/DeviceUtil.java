// Stand-in for the Baidu OCR Android SDK (not served here): the device id sent along with requests
// (the system's ANDROID_ID).
package com.baidu.ocr.sdk.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtil {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
