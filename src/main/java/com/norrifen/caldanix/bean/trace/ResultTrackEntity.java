/*
 * Wrapper holding a single TrackEntity under result, reachable directly or through its plain
 * accessor pair.
 */
package com.norrifen.caldanix.bean.trace;

public class ResultTrackEntity {

    public TrackEntity result;

    public TrackEntity getResult() {
        return result;
    }

    public void setResult(TrackEntity result) {
        this.result = result;
    }
}
