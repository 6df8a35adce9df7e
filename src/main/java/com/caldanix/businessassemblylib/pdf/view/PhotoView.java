package com.caldanix.businessassemblylib.pdf.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that, once enabled, zooms with two fingers (1x to 4x, about the fingers) and
 * pans the zoomed image with one finger.
 */
public class PhotoView extends AppCompatImageView {

    private boolean enabled;
    private float scale = 1f;
    private float lastX;
    private float lastY;
    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaler;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float next = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                if (scale <= 1f) {
                    zoom.set(getImageMatrix());
                }
                zoom.postScale(next / scale, next / scale, d.getFocusX(), d.getFocusY());
                scale = next;
                apply();
                return true;
            }
        });
    }

    /** Turns zooming on; until then the view behaves as a plain image view. */
    public void enable() {
        enabled = true;
    }

    private void apply() {
        if (scale <= 1f) {
            zoom.reset();
        }
        setImageMatrix(zoom);
        setScaleType(scale <= 1f ? ScaleType.FIT_CENTER : ScaleType.MATRIX);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        scaler.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            int keep = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(keep);
            lastY = event.getY(keep);
        }
        if (event.getPointerCount() == 1 && scale > 1f) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                zoom.postTranslate(event.getX() - lastX, event.getY() - lastY);
                apply();
            }
            lastX = event.getX();
            lastY = event.getY();
        }
        return true;
    }
}
