/*
 * Holds sid and tid for an i5 subclass; o() builds a Map from tid, sid and trname, the last paired
 * with a flag that is true only when trackName is not empty, and p() returns 302.
 */
package com.amap.api.track.response;

import android.text.TextUtils;

import com.amap.api.col._3trl.h5;
import com.amap.api.col._3trl.i5;

import java.util.Map;

public final class TrackNameRequest extends i5 {

    private long sid;
    private long tid;
    private String trackName;

    public TrackNameRequest(long sid, long tid) {
        this.sid = sid;
        this.tid = tid;
    }

    @Override
    public final Map<String, String> o() {
        h5 factory = h5.a();
        return factory
                .d("tid", tid)
                .d("sid", sid)
                .g("trname", trackName, !TextUtils.isEmpty(trackName))
                .h();
    }

    @Override
    protected final int p() {
        return 302;
    }
}
