// Stand-in for the AMap Track SDK (not served here): a query for a terminal's tracks in a time
// window (service, terminal and track ids, start and end in milliseconds, then the correction and
// paging options).
package com.amap.api.track.query.model;

public class QueryTrackRequest {

    private final long sid;
    private final long tid;
    private final long trid;
    private final long startTime;
    private final long endTime;
    private final int denoise;
    private final int mapMatch;
    private final int threshold;
    private final int drivingMode;
    private final int recoup;
    private final int gap;
    private final int order;
    private final int page;
    private final int pageSize;

    public QueryTrackRequest(long sid, long tid, long trid, long startTime, long endTime, int denoise,
                             int mapMatch, int threshold, int drivingMode, int recoup, int gap,
                             int order, int page, int pageSize) {
        this.sid = sid;
        this.tid = tid;
        this.trid = trid;
        this.startTime = startTime;
        this.endTime = endTime;
        this.denoise = denoise;
        this.mapMatch = mapMatch;
        this.threshold = threshold;
        this.drivingMode = drivingMode;
        this.recoup = recoup;
        this.gap = gap;
        this.order = order;
        this.page = page;
        this.pageSize = pageSize;
    }

    public long getSid() {
        return sid;
    }

    public long getTid() {
        return tid;
    }

    public long getTrid() {
        return trid;
    }
}
