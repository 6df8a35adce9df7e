// Stand-in for the AMap Track SDK (not served here): a terminal (the tracked object) as the track
// service describes it, its id ("tid") and name.
package com.amap.api.track.protocol.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackEntity {

    private long tid;
    private String name;

    /** The entity in the JSON text, or null when the text is not a JSON object. */
    public static TrackEntity fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            TrackEntity entity = new TrackEntity();
            entity.tid = object.optLong("tid");
            entity.name = object.optString("name");
            return entity;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public long getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }
}
