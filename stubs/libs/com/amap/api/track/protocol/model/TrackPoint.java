// Stand-in for the AMap Track SDK (not served here): one point the track service recorded, its
// "location" ("lng,lat") and "locatetime" (milliseconds).
package com.amap.api.track.protocol.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TrackPoint {

    private double lat;
    private double lng;
    private long time;

    /** The points in a JSON array text; none when the text is not a JSON array. */
    public static List<TrackPoint> listFromJson(String json) {
        List<TrackPoint> points = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String[] location = object.optString("location").split(",");
                if (location.length != 2) {
                    continue;
                }
                TrackPoint point = new TrackPoint();
                point.lng = Double.parseDouble(location[0].trim());
                point.lat = Double.parseDouble(location[1].trim());
                point.time = object.optLong("locatetime");
                points.add(point);
            }
        } catch (JSONException | NumberFormatException | NullPointerException e) {
            return points;
        }
        return points;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public long getTime() {
        return time;
    }
}
