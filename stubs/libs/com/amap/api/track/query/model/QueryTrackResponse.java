// Stand-in for the AMap Track SDK (not served here): the answer to a track query; code 10000 is
// success.
package com.amap.api.track.query.model;

import com.amap.api.track.query.entity.Track;

import java.util.List;

public class QueryTrackResponse {

    private final int errorCode;
    private final String errorMsg;
    private final List<Track> tracks;

    public QueryTrackResponse(int errorCode, String errorMsg, List<Track> tracks) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.tracks = tracks;
    }

    public boolean isSuccess() {
        return errorCode == 10000;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<Track> getTracks() {
        return tracks;
    }
}
