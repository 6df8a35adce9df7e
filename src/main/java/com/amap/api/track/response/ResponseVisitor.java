/*
 * Declares one method for each of eight response types: ErrorResponse and the seven types that
 * parse a copied data string, so one implementation handles each type in its own method.
 */
package com.amap.api.track.response;

public interface ResponseVisitor {
    void visitTid(TidResponse response);
    void visitDistance(DistanceResponse response);
    void visitTrackInfo(TrackInfoResponse response);
    void visitError(ErrorResponse response);
    void visitRecord(RecordResponse response);
    void visitTracks(TracksResponse response);
    void visitTidQuery(TidQueryResponse response);
    void visitEntity(EntityResponse response);
}
