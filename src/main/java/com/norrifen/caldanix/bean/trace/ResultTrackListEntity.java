/*
 * List counterpart of ResultTrackEntity: result holds many TrackEntity items, and the setter
 * stores the given list reference as is.
 */
package com.norrifen.caldanix.bean.trace;

import java.util.List;

public class ResultTrackListEntity {

    public List<TrackEntity> result;

    public List<TrackEntity> getResult() {
        return result;
    }

    public void setResult(List<TrackEntity> result) {
        this.result = result;
    }
}
