/*
 * Holds sid, tid, trid, correction and accuracy for an i5 subclass, with the shorter constructors
 * chaining to the full one; o() builds a HashMap from these values.
 */
package com.amap.api.track.response;

import android.text.TextUtils;

import com.amap.api.col._3trl.h5;
import com.amap.api.col._3trl.i5;
import com.amap.api.track.protocol.model.AccuracyType;
import com.amap.api.track.protocol.model.CorrectionType;

import java.util.HashMap;

public final class TrackRequest extends i5 {


    private String accuracy = "";
    private int correction;
    private long sid;
    private long tid;
    private long trid;
    private String trackName;

    /**
     * Passes trid -1, and the next constructor then adds correction -1 and an empty accuracy.
     */
    public TrackRequest(long sid, long tid) {
        this(sid, tid, -1);
    }

    public TrackRequest(long sid, long tid, long trid) {
        this(sid, tid, trid, -1, "");
    }

    public TrackRequest(long sid, long tid, long trid, int correction, String accuracy) {
        this.sid = sid;
        this.tid = tid;
        this.trid = trid;
        this.correction = correction;
        this.accuracy = accuracy;
    }

    @Override
    public final int n() {
        return 0;
    }

    @Override
    public final int p() {
        return 201;
    }

    @Override
    public final HashMap<String, String> o() {

        h5 factory = h5.a();
        // tid and trid go in with flags that are true only when positive, so the -1 defaults give
        // false; accuracy's flag comes from AccuracyType.isValid, while correction always passes
        // through CorrectionType.toValue.
        return factory
                .f("sid", sid + "")
                .e("tid", tid, tid > 0)
                .e("trid", trid, trid > 0)
                .g("trname", trackName, !TextUtils.isEmpty(trackName))
                .f("correction", CorrectionType.toValue(correction))
                .g("accuracy", accuracy, AccuracyType.isValid(accuracy))
                .h();
    }
}
