/*
 * Signature pad view: touch points pass through a sliding window of four, each full window yields
 * a cubic Bézier segment, and that segment is stamped as width-varying dots into an offscreen
 * bitmap that onDraw copies to the screen. TimedPoint objects are reused through a pool shared by
 * addPoint, obtainPoint and recyclePoint. The bitmap is created lazily at the view's size,
 * replaced by reset, and can be read back or trimmed with cropBitmap.
 */
package com.norrifen.caldanix.cfca.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.cfca.view.a.BezierStroke;
import com.norrifen.caldanix.cfca.view.a.StrokePoint;
import com.norrifen.caldanix.cfca.view.a.TimedPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class HandWriteView extends View {


    /**
     * Sliding window: holds up to three points between events and briefly four while a segment is
     * drawn.
     */
    List<TimedPoint> points      = new ArrayList<>();
    /**
     * Spare points fed by recyclePoint and drained by obtainPoint, so touch events need not
     * allocate.
     */
    Stack<TimedPoint> pointPool = new Stack<>();
    /**
     * One curve reused for every segment; its width range comes from the constructor or
     * setWidthRange.
     */
    BezierStroke       bezier      = new BezierStroke();

    private Paint  paint;
    private Bitmap bitmap;
    private Canvas canvas;
    /**
     * Set true on ACTION_UP and cleared only by reset, not by a new touch-down.
     */
    private boolean finished        = false;
    /**
     * Colour cropBitmap treats as empty; no method here changes it.
     */
    private int     backgroundColor = Color.TRANSPARENT;

    public HandWriteView(Context context) {
        this(context, null);
    }

    public HandWriteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandWriteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by index: 0 is stroke colour, 1 the maximum width, 2 the minimum,
        // defaulting to black, 16 px and 8 px.
        TypedArray ta     = context.obtainStyledAttributes(attrs, R.styleable.HandWriteView);
        int        maxW   = ta.getDimensionPixelSize(1, 16);
        int        minW   = ta.getDimensionPixelSize(2, 8);
        int        strokeColor = ta.getColor(0, Color.BLACK);

        bezier.setWidthRange(minW, maxW);
        paint = new Paint();
        paint.setColor(strokeColor);
        // Base width only: addPoint overwrites it for each dot and then restores it.
        paint.setStrokeWidth(10);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        ta.recycle();

    }

    // 每积累4个点，用中间两点及推算出的控制点画一段贝塞尔曲线
    private void addPoint(TimedPoint point) {
        points.add(point);
        // Trace: DOWN at p gives [p, p'] through the copy below, MOVE a gives [p, p', a], MOVE b
        // gives four points, so the segment from p' to a is drawn and p is dropped, leaving [p',
        // a, b].
        if (points.size() > 3) {
            ensureBitmap();
            TimedPoint startPoint = points.get(0);
            TimedPoint controlPoint1 = points.get(1);
            TimedPoint controlPoint2 = points.get(2);
            TimedPoint endPoint = points.get(3);

            // Control points follow the neighbours' direction: for points at x 0, 4, 8 and 12 on
            // one line, x1 = 4 + (8 - 0)/4 = 6 and x2 = 8 - (12 - 4)/4 = 6.
            float x1 = controlPoint1.x + (controlPoint2.x - startPoint.x) / 4;
            float y1 = controlPoint1.y + (controlPoint2.y - startPoint.y) / 4;

            float x2 = controlPoint2.x - (endPoint.x - controlPoint1.x) / 4;
            float y2 = controlPoint2.y - (endPoint.y - controlPoint1.y) / 4;

            bezier.setPoints(controlPoint1, obtainPoint(x1, y1), obtainPoint(x2, y2), controlPoint2);

            float originWidth = paint.getStrokeWidth();

            // One dot per whole unit of curve length, so a segment shorter than 1 draws nothing; t
            // runs from 0 up to just below 1.
            float length = (float) Math.floor(bezier.calculateLength());
            for (int i = 0; i < length; i++) {
                float t = i / length;
                StrokePoint point1 = bezier.pointAt(t);
                paint.setStrokeWidth(point1.width);
                canvas.drawPoint(point1.x, point1.y, paint);
            }

            paint.setStrokeWidth(originWidth);

            // Dropping the oldest point brings the window back to three; that point and the
            // curve's two control fields go back to the pool.
            recyclePoint(points.remove(0));
            recyclePoint(bezier.control1);
            recyclePoint(bezier.control2);
        } else if (points.size() == 1) {
            // The first point of a stroke is doubled so the first drawn segment starts at the
            // touch-down point.
            points.add(obtainPoint(point.x, point.y));
        }

    }

    private void ensureBitmap() {
        if (bitmap == null) {
            // Sized from the view's width and height at first use; a later size change keeps the
            // old bitmap until reset.
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }

    }

    private TimedPoint obtainPoint(float x, float y) {
        if (pointPool.empty()) {
            return new TimedPoint(x, y);
        } else {
            TimedPoint p = pointPool.pop();
            return p.set(x, y);
        }
    }

    private void recyclePoint(TimedPoint p) {
        pointPool.push(p);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null != bitmap) {
            // Strokes are drawn into the bitmap as they arrive, so this is only a copy; nothing
            // shows before the first segment.
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    public void reset() {
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
        // Unlike the lazy path in addPoint, a blank bitmap is created straight away, so
        // getViewBitmap is non-null after reset.
        ensureBitmap();
        invalidate();
        finished = false;
    }

    /**
     * 裁掉四周的背景色区域，并保留margin像素的边距
     */
    public Bitmap cropBitmap(Bitmap bitmap, int margin) {
        // Example: a 100 by 50 bitmap with ink spanning rows 10 to 20 and columns 30 to 60, with
        // margin 5, gives left 25, top 5, right 65, bottom 25 and a 40 by 20 crop.
        int h              = bitmap.getHeight();
        int topY           = 0;
        int bottomY        = h;
        int w              = bitmap.getWidth();
        int leftX          = 0;
        int rightX         = w;
        int[] pixels       = new int[w];
        int[] sidePixels;
        boolean found      = false;

        // top border
        for (int y = 0; y < h; y++) {
            bitmap.getPixels(pixels, 0, w, 0, y, w, 1);
            found = false;
            for (int i = 0; i < w; i++) {
                // The match is exact on the full ARGB value, so any pixel differing from
                // backgroundColor, even faintly, counts as ink.
                if (pixels[i] != backgroundColor) {
                    topY = y;
                    found = true;
                    break;
                }
            }
            if (found) {
                break;
            }
        }

        // bottom border
        for (int y = h - 1; y >= 0; y--) {
            bitmap.getPixels(pixels, 0, w, 0, y, w, 1);
            found = false;
            for (int i = 0; i < w; i++) {
                if (pixels[i] != backgroundColor) {
                    bottomY = y;
                    found = true;
                    break;
                }
            }
            if (found) {
                break;
            }
        }

        // The column scans cover rows topY to bottomY - 1, reusing one column buffer of that
        // height.
        h = bottomY - topY;
        sidePixels = new int[h];

        // left border
        for (int x = 0; x < w; x++) {
            bitmap.getPixels(sidePixels, 0, 1, x, topY, 1, h);
            found = false;
            for (int i = 0; i < h; i++) {
                if (sidePixels[i] != backgroundColor) {
                    leftX = x;
                    found = true;
                    break;
                }
            }
            if (found) {
                break;
            }
        }

        // right border
        for (int x = w - 1; x > 0; x--) {
            bitmap.getPixels(sidePixels, 0, 1, x, topY, 1, h);
            found = false;
            for (int i = 0; i < h; i++) {
                if (sidePixels[i] != backgroundColor) {
                    rightX = x;
                    found = true;
                    break;
                }
            }
            if (found) {
                break;
            }
        }

        // A negative margin is treated as 0; all four bounds are then clamped to the bitmap.
        if (margin < 0) {
            margin = 0;
        }
        leftX = leftX - margin;
        leftX = leftX > 0 ? leftX : 0;
        topY = topY - margin;
        topY = topY > 0 ? topY : 0;
        rightX = rightX + margin;
        rightX = rightX > w - 1 ? w - 1 : rightX;
        bottomY = bottomY + margin;
        bottomY = bottomY > bitmap.getHeight() - 1 ? bitmap.getHeight() - 1 : bottomY;

        // If no pixel differs from the background, the bounds stay at full size and clamping
        // yields a crop one pixel narrower and shorter than the input.
        return Bitmap.createBitmap(bitmap, leftX, topY, rightX - leftX, bottomY - topY);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float eventX = event.getX();
        float eventY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops scrolling parents from intercepting the stroke; this is allowed again on
                // ACTION_UP.
                getParent().requestDisallowInterceptTouchEvent(true);
                points.clear();
                addPoint(obtainPoint(eventX, eventY));
                break;

            case MotionEvent.ACTION_UP:
                finished = true;
                addPoint(obtainPoint(eventX, eventY));
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

            case MotionEvent.ACTION_MOVE:
                addPoint(obtainPoint(eventX, eventY));
                break;
            // Any other action, including cancel, only triggers the redraw below.
            default:
                break;
        }

        invalidate();
        // Returning true keeps the rest of the gesture coming to this view.
        return true;

    }

    public boolean isFinished() {
        return finished;
    }

    public Bitmap getViewBitmap() {
        // Returns the live bitmap the view keeps drawing into, not a copy; it is null before the
        // first segment unless reset was called.
        return bitmap;
    }

    public void setPaintColor(int color) {
        // Only later dots take the new colour; ink already in the bitmap stays.
        paint.setColor(color);
    }

    public void setWidthRange(int minWidth, int maxWidth) {
        // Non-positive or inverted ranges, such as 12 and 8, are ignored silently; the constructor
        // sets the range without this check.
        if(minWidth > 0 && maxWidth > 0 && minWidth <= maxWidth)
        bezier.setWidthRange(minWidth, maxWidth);
    }
}
