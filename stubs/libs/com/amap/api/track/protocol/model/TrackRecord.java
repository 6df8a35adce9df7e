// Stand-in for the AMap Track SDK (not served here): one recorded track as the track service
// describes it, its id ("trid"), distance in metres and duration in milliseconds ("time").
package com.amap.api.track.protocol.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackRecord {

    private long trid;
    private double distance;
    private long time;

    /** The record in the JSON text, or null when the text is not a JSON object. */
    public static TrackRecord fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            TrackRecord record = new TrackRecord();
            record.trid = object.optLong("trid");
            record.distance = object.optDouble("distance", 0d);
            record.time = object.optLong("time");
            return record;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public long getTrid() {
        return trid;
    }

    public double getDistance() {
        return distance;
    }

    public long getTime() {
        return time;
    }
}
