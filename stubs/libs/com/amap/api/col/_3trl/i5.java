// Stand-in for an internal class of the AMap Track SDK (not served here), kept under the SDK's own
// obfuscated name because the in-tree SDK classes in com.amap.api.track.response extend it: a
// request to the track service, its parameters (o) and its request code (p).
package com.amap.api.col._3trl;

import java.util.Map;

public abstract class i5 {

    /** The request's sending mode: 0 unless a request says otherwise. */
    public int n() {
        return 0;
    }

    public abstract Map<String, String> o();

    protected abstract int p();
}
