/*
 * Stores a 2D point stamped with the wall-clock time it was created or last set, and derives the
 * straight-line distance and speed between two such points.
 */
package com.norrifen.caldanix.cfca.view.a;

/**
 * A timed point.
 */
public class TimedPoint {
    public float x;
    public float y;
    public long timestamp; //时间戳

    public TimedPoint(float x, float y) {
        this.x = x;
        this.y = y;
        this.timestamp = System.currentTimeMillis();

    }

    public float distanceTo(TimedPoint secondPoint) {
        return (float) Math.sqrt(Math.pow(secondPoint.x - x, 2)
                + Math.pow(secondPoint.y - y, 2));
    }

    public TimedPoint set(float x, float y) {
        this.x = x;
        this.y = y;
        this.timestamp = System.currentTimeMillis();

        return this;
    }

    public float velocityFrom(TimedPoint start) {//计算速度
        long velocityMilliseconds = start.timestamp - this.timestamp;
        if (velocityMilliseconds == 0) return 0;
        // Speed is distance over start.timestamp minus this.timestamp, so points 10 px apart with
        // a 5 ms gap give 2 px/ms.
        return distanceTo(start) / velocityMilliseconds;
    }
}
