/*
 * Appends a semicircular arc between two points to an Android Path, built from two cubic Bézier
 * quarter-arcs that meet at the arc's apex. The circle's centre is the midpoint of the two points
 * and its radius is half their distance. Only cubicTo is issued, so the caller must have left the
 * path's current point at the start point.
 */
package com.caldanix.qrpay.ui.view.captcha;

import android.graphics.Path;
import android.graphics.PointF;

/**
 * 画图相关的Utils
 */

public class DrawHelperUtils {

    /**
     * 0.551915024494
     * Bézier Curves to approximate circle
     */
    /**
     * 贝塞尔半径 / 半圆半径
     */
    private static final float sBezierRatio = 0.551915024494f;

    /**
     * draw half circle from start point to end point with two cubic bezier curves
     * <p>
     * bezier start (0.5 => 1) cp1(0.5 + +0.5 * 0.551915024494, 0) cp2(1, 0.5 - 0.5 * 0.551915024494), end(1,0.5)
     * bezier start (0.5, 1) => cp1(0.5 + +0.5 * 0.551915024494, 1) cp2(1, 0.5 + 0.5 * 0.551915024494), end(1,0.5)
     */
    public static void drawPartCircle(PointF startPoint, PointF endPoint, Path path, boolean isRightHalfCircle) {
        // The radius is half the start-to-end distance. For example, start (0,0) and end (0,20)
        // give centre (0,10), radius 10 and control offset 10 × 0.5519 ≈ 5.52.
        PointF centerPoint = new PointF(startPoint.x + (endPoint.x - startPoint.x) / 2, startPoint.y + (endPoint.y - startPoint.y) / 2);
        float xOffset_ = centerPoint.x - startPoint.x;
        float yOffset_ = centerPoint.y - startPoint.y;
        float drawCircleRadius = (float) Math.sqrt(Math.pow(xOffset_, 2) + Math.pow(yOffset_, 2));
        float bezier = drawCircleRadius * sBezierRatio;
        // Equal x selects the vertical case, which includes two equal points (radius zero). Every
        // other pair, diagonal ones too, takes the horizontal branch, which offsets the apex only
        // along y.
        if (startPoint.x == endPoint.x) {
            /* 竖直方向的半圆弧 */
            float bezierOrientation = endPoint.y - startPoint.y > 0 ? 1 : -1;
            // Multiplying by the travel direction flips the bulge when the end lies above the
            // start, so the bulge side is fixed relative to the direction of travel rather than
            // the screen.
            bezier = bezier * bezierOrientation;
            drawCircleRadius = drawCircleRadius * bezierOrientation;
            // For the example above, the first curve runs through controls (5.52,0) and (10,4.48)
            // to (10,10), and the second through (10,15.52) and (5.52,20) to (0,20), bulging
            // toward +x.
            if (isRightHalfCircle) {
                /* 画右半圆 凹 */
                // 起点→中点 <=> 上半段
                // 中点→终点 <=> 下半段
                path.cubicTo(startPoint.x + bezier, startPoint.y, centerPoint.x + drawCircleRadius, centerPoint.y - bezier, centerPoint.x + drawCircleRadius, centerPoint.y);
                path.cubicTo(centerPoint.x + drawCircleRadius, centerPoint.y + bezier, endPoint.x + bezier, endPoint.y, endPoint.x, endPoint.y);
            } else {
                /* 画左半圆 凸 */
                // 起点→中点 <=> 上半段
                // 中点→终点 <=> 下半段
                path.cubicTo(startPoint.x - bezier, startPoint.y, centerPoint.x - drawCircleRadius, centerPoint.y - bezier, centerPoint.x - drawCircleRadius, centerPoint.y);
                path.cubicTo(centerPoint.x - drawCircleRadius, centerPoint.y + bezier, endPoint.x - bezier, endPoint.y, endPoint.x, endPoint.y);
            }
        } else {
            /* 水平方向的半圆弧 */
            float bezierOrientation = endPoint.x - startPoint.x > 0 ? 1 : -1;
            bezier = bezier * bezierOrientation;
            drawCircleRadius = drawCircleRadius * bezierOrientation;
            // For start (0,0) and end (20,0), the controls are (0,-5.52) and (4.48,-10) to the
            // apex (10,-10), then (15.52,-10) and (20,-5.52) to (20,0), bulging toward negative y.
            // The else branch mirrors this to positive y.
            if (isRightHalfCircle) {
                /* 画右半圆 凹 */
                path.cubicTo(startPoint.x, startPoint.y - bezier, centerPoint.x - bezier, centerPoint.y - drawCircleRadius, centerPoint.x, centerPoint.y - drawCircleRadius);
                path.cubicTo(centerPoint.x + bezier, centerPoint.y - drawCircleRadius, endPoint.x, endPoint.y - bezier, endPoint.x, endPoint.y);
            } else {
                /* 画左半圆 凸 */
                path.cubicTo(startPoint.x, startPoint.y + bezier, centerPoint.x - bezier, centerPoint.y + drawCircleRadius, centerPoint.x, centerPoint.y + drawCircleRadius);
                path.cubicTo(centerPoint.x + bezier, centerPoint.y + drawCircleRadius, endPoint.x, endPoint.y + bezier, endPoint.x, endPoint.y);
            }
        }
    }


}
