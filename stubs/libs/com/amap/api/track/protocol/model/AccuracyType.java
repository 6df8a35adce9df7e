// Stand-in for the AMap Track SDK (not served here): the accuracy filter of a track request, a
// number of metres; only a positive whole number is sent.
package com.amap.api.track.protocol.model;

public class AccuracyType {

    public static boolean isValid(String accuracy) {
        if (accuracy == null || accuracy.isEmpty()) {
            return false;
        }
        try {
            return Integer.parseInt(accuracy) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
