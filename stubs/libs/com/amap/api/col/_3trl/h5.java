// Stand-in for an internal class of the AMap Track SDK (not served here), kept under the SDK's own
// obfuscated name because the in-tree SDK classes in com.amap.api.track.response import it: builds
// the parameter map of a request; the put-if forms add the value only when their condition holds.
package com.amap.api.col._3trl;

import java.util.HashMap;

public class h5 {

    private final HashMap<String, String> params = new HashMap<>();

    public static h5 a() {
        return new h5();
    }

    public h5 d(String key, long value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public h5 e(String key, long value, boolean condition) {
        if (condition) {
            d(key, value);
        }
        return this;
    }

    public h5 f(String key, String value) {
        params.put(key, value);
        return this;
    }

    public h5 g(String key, String value, boolean condition) {
        if (condition) {
            f(key, value);
        }
        return this;
    }

    public HashMap<String, String> h() {
        return params;
    }
}
