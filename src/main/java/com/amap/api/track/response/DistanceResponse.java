/*
 * Copies a response and reads a numeric distance from its data string once, at construction, so
 * the value stays fixed unless setDistance replaces it.
 */
package com.amap.api.track.response;

import com.amap.api.col._3trl.g5;
import com.amap.api.col._3trl.u5;

public final class DistanceResponse extends BaseResponse {

    private double distance; // 轨迹行驶距离

    public DistanceResponse(BaseResponse order) {
        super(order);
        parseDistance();
    }

    private void parseDistance() {
        g5 factory = g5.a().b(getData());

        this.distance = u5.b(factory.d("distance"));
    }

    public final double getDistance() {
        return distance;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }
}
