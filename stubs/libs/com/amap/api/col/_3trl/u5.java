// Stand-in for an internal class of the AMap Track SDK (not served here), kept under the SDK's own
// obfuscated name because the in-tree SDK classes in com.amap.api.track.response import it: reads
// numbers from text; missing or malformed text reads as 0.
package com.amap.api.col._3trl;

public class u5 {

    public static long a(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0L;
        }
    }

    public static double b(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0d;
        }
    }
}
