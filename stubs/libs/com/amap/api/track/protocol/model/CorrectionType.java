// Stand-in for the AMap Track SDK (not served here): the correction a track request asks for, as
// flags (1 denoise, 2 map matching) turned into the service's parameter text; a negative value asks
// for none ("n").
package com.amap.api.track.protocol.model;

public class CorrectionType {

    public static final int DENOISE = 1;
    public static final int MAPMATCH = 2;

    public static String toValue(int correction) {
        if (correction < 0) {
            return "n";
        }
        return "denoise=" + ((correction & DENOISE) != 0 ? 1 : 0)
                + ",mapmatch=" + ((correction & MAPMATCH) != 0 ? 1 : 0);
    }
}
