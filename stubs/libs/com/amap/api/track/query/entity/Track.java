// Stand-in for the AMap Track SDK (not served here): one queried track, its points in order.
package com.amap.api.track.query.entity;

import java.util.List;

public class Track {

    private final List<Point> points;

    public Track(List<Point> points) {
        this.points = points;
    }

    public List<Point> getPoints() {
        return points;
    }
}
