/*
 * Copies a response and reads trid and trname from its data at construction; only trid has a
 * getter, so trackName is kept but not exposed.
 */
package com.amap.api.track.response;

import com.amap.api.col._3trl.g5;
import com.amap.api.col._3trl.u5;

public class TrackInfoResponse extends BaseResponse {

    private long trid;
    private String trackName;

    public TrackInfoResponse(BaseResponse order) {
        super(order);
        parseTrackInfo();
    }

    private void parseTrackInfo() {
        g5 factory = g5.a().b(getData());

        this.trid = u5.a(factory.d("trid"));
        this.trackName = factory.d("trname");
    }

    public long getTrid() {
        return trid;
    }
}
