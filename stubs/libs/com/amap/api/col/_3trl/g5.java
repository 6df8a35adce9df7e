// Stand-in for an internal class of the AMap Track SDK (not served here), kept under the SDK's own
// obfuscated name because the in-tree SDK classes in com.amap.api.track.response import it: a
// reader over one JSON object. Text that is not a JSON object reads as an empty object.
package com.amap.api.col._3trl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class g5 {

    private JSONObject object = new JSONObject();

    public static g5 a() {
        return new g5();
    }

    /** Parses the text to read from. */
    public g5 b(String json) {
        try {
            object = new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            object = new JSONObject();
        }
        return this;
    }

    /** The array under key, or null. */
    public JSONArray c(String key) {
        return object.optJSONArray(key);
    }

    /** The value under key as text, or "" when missing. */
    public String d(String key) {
        return object.optString(key);
    }

    /** The number under key, or 0. */
    public int i(String key) {
        return object.optInt(key);
    }
}
