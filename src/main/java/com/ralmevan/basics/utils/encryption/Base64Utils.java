package com.ralmevan.basics.utils.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 for text (UTF-8) and bytes, on android.util.Base64. Text is encoded without line
 * breaks; decode accepts input with or without them.
 */
public class Base64Utils {

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String base64) {
        if (base64 == null) {
            return null;
        }
        return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /**
     * @param flags android.util.Base64 flags, e.g. Base64.NO_WRAP (2)
     */
    public static String encodeToString(byte[] bytes, int flags) {
        return Base64.encodeToString(bytes, flags);
    }
}
