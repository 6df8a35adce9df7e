// Stand-in for the AMap Track SDK (not served here): hears the answer to a track query.
package com.amap.api.track.query.model;

public interface OnTrackListener {
    void onQueryTrackCallback(QueryTrackResponse response);
}
