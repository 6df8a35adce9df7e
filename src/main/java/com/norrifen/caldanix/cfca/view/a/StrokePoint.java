package com.norrifen.caldanix.cfca.view.a;

/**
 * a class to hold a point of a bezier stroke
 */
public class StrokePoint {
    public float x;
    public float y;
    /**
     * Stroke thickness at this point, taken from the stroke's width interpolation, not from any
     * position data.
     */
    public float width;   //指定该点的笔锋

    /**
     * set value of poit
     */
    public StrokePoint set(float x, float y, float width) {
        this.x = x;
        this.y = y;
        this.width = width;
        return this;
    }
}
