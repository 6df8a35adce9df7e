package com.norrifen.caldanix.cfca.view.a;

/**
 * 贝塞尔曲线
 * <p>
 * a class represent a bezier stroke
 */
public class BezierStroke {

    /**
     * the four points to draw a bezier
     * 四个点画一个贝塞尔曲线，起始坐标、控制点1、控制点2、最终坐标
     */
    public TimedPoint startPoint, control1, control2, endPoint;
    private float startWidth; //开始的笔锋
    private float widthDelta;//画笔粗细的变化量
    private float lastVelocity;//上一次的速度
    private int minWidth = 8;//画笔最小粗细
    private int maxWidth = 16;//画笔最大粗细
    private float velocityWeight = 0.9f;//速度权重
    private float lastWidth;

    /**
     * One shared point reused by every pointAt call; copy its fields before calling pointAt again.
     */
    private StrokePoint point = new StrokePoint();

    /**
     * 计算画该条贝塞尔曲线上一点的坐标
     * caculate the StrokePoint of the bezier according to time columnar t;
     */
    public StrokePoint pointAt(float t) {//t取0~1，使用三次贝塞尔曲线，4个点参与计算
        // Cubic Bernstein weights; at t=0 the result is startPoint, at t=1 it is endPoint, and t
        // is expected in 0..1.
        float tt = t * t;
        float ttt = tt * t;
        float u = 1 - t;
        float uu = u * u;
        float uuu = uu * u;

        //coordinate x of the bezier
        float x = uuu * startPoint.x;
        x += 3 * uu * t * control1.x;
        x += 3 * u * tt * control2.x;
        x += ttt * endPoint.x;

        //coordinate y of the bezier
        float y = uuu * startPoint.y;
        y += 3 * uu * t * control1.y;
        y += 3 * u * tt * control2.y;
        y += ttt * endPoint.y;

        // Width grows with t cubed, so it stays near startWidth early on and reaches
        // startWidth+widthDelta only at t=1; e.g. t=0.5 adds one eighth of the delta.
        return point.set(x, y, startWidth + ttt * widthDelta);
    }

    /**
     * caculate the total curve length of this stroke
     */
    public float calculateLength() {
        float length = 0;
        double x;
        double y;
        double dx = 0;
        double dy = 0;

        // Approximates arc length with 10 straight chords over 11 samples, t=0,0.1,...,1; sharply
        // curved strokes come out slightly short.
        for (int i = 0; i <= 10; i++) {
            float t = (float) i / 10;
            x = bezierCoord(t, startPoint.x, control1.x, control2.x, endPoint.x);
            y = bezierCoord(t, startPoint.y, control1.y, control2.y, endPoint.y);

            if (i > 0) {
                // dx and dy hold the previous sample here, so this turns them into the step from
                // that sample to the current one.
                dx = x - dx;
                dy = y - dy;
                length += Math.sqrt(dx * dx + dy * dy);
            }

            // Keep the current sample for the next chord.
            dx = x;
            dy = y;
        }

        return length;
    }

    /**
     * calculate the coordinate at time columnar t
     */
    public double bezierCoord(float t, float start, float c1, float c2, float end) {
        return (1.0 - t) * (1.0 - t) * (1.0 - t) * start
                + (1.0 - t) * (1.0 - t) * 3.0 * t * c1
                + (1.0 - t) * 3.0 * t * t * c2
                + t * t * t * end;
    }

    public BezierStroke setPoints(
            TimedPoint startPoint,
            TimedPoint control1,
            TimedPoint control2,
            TimedPoint endPoint) {

        this.startPoint = startPoint;
        this.control1 = control1;
        this.control2 = control2;
        this.endPoint = endPoint;

        // Pixels per millisecond between the two end points; NaN is turned into 0 so the width
        // maths below stays finite.
        float velocity = startPoint.velocityFrom(endPoint);
        velocity = Float.isNaN(velocity) ? 0 : velocity;           //速度

        // Smooths speed: 90% new, 10% previous; e.g. new 2.0 with last 1.0 gives 1.9.
        velocity = velocityWeight * velocity
                + (1 - velocityWeight) * lastVelocity;

        // Integer division by a float gives float; speeds below 1 clamp to 1, so width tops out at
        // maxWidth and falls toward minWidth as speed rises, e.g. 8+8/4=10 at speed 4.
        float newWidth = minWidth + (maxWidth - minWidth) / Math.max(1, velocity);//这个newWidth就是笔锋nib粗细
        this.lastVelocity = velocity;
        // Width and speed carry over between calls, so each stroke starts at the previous stroke's
        // end width and call order matters; the first stroke starts from 0.
        widthDelta = newWidth - lastWidth;
        startWidth = lastWidth;
        lastWidth = newWidth;
        return this;
    }

    /**
     * 设置画笔宽度范围
     */
    public void setWidthRange(int mMinWidth, int mMaxWidth) {
        this.minWidth = mMinWidth;
        this.maxWidth = mMaxWidth;
    }
}
