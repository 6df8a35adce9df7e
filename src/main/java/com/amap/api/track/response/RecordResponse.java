/*
 * Copies a response and parses its data string into a TrackRecord once, in the constructor.
 * oldValue is set only through its deprecated setter and is never filled from the data, so it
 * stays null until that setter is called.
 */
package com.amap.api.track.response;

import com.amap.api.track.protocol.model.TrackRecord;

public final class RecordResponse extends BaseResponse {

    private TrackRecord record;
    private String oldValue;

    public RecordResponse(BaseResponse order) {
        super(order);
        parseRecord();
    }

    private void parseRecord() {
        this.record = TrackRecord.fromJson(getData());
    }

    public final TrackRecord getRecord() {
        return record;
    }

    @Deprecated
    public final String getOldValue() {
        return oldValue;
    }

    public final void setRecord(TrackRecord record) {
        this.record = record;
    }

    @Deprecated
    public final void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }
}
