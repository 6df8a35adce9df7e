/*
 * Copies a response and reads a tracks string and a counts number from its data, turning the
 * string into a TrackPoint list through TrackPoint.listFromJson.
 */
package com.amap.api.track.response;

import com.amap.api.col._3trl.g5;
import com.amap.api.track.protocol.model.TrackPoint;

import java.util.List;

public class TracksResponse extends BaseResponse {

    private int counts;
    private List<TrackPoint> tracks;

    public TracksResponse(BaseResponse order) {
        super(order);
        parseTracks();
    }

    private void parseTracks() {
        g5 factory = g5.a().b(getData());

        String vs = factory.d("tracks");
        int counts = factory.i("counts");

        this.tracks = TrackPoint.listFromJson(vs);
        this.counts = counts;
    }

    /**
     * Returns the counts value read at construction, which is not derived from the list size.
     */
    public int getCount() {
        return counts;
    }

    public List<TrackPoint> getTracks() {
        return tracks;
    }
}
