/*
 * Copies a response and turns its data string into a TrackEntity once, in the constructor, through
 * TrackEntity.fromJson; getEntity returns that result.
 */
package com.amap.api.track.response;

import com.amap.api.track.protocol.model.TrackEntity;

public final class EntityResponse extends BaseResponse {

    private TrackEntity entity;

    public EntityResponse(BaseResponse order) {
        super(order);
        parseEntity();
    }

    private void parseEntity() {
        this.entity = TrackEntity.fromJson(getData());
    }

    public final TrackEntity getEntity() {
        return entity;
    }

    public final void setEntity(TrackEntity entity) {
        this.entity = entity;
    }
}
