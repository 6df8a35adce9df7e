package com.caldanix.qrpay.ui.view.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Random;

/**
 * 滑动拼图验证码：在图片上随机挖一块拼图形状的缺口，同形状的滑块从左边开始，
 * 随拖动（{@link #setCurrentSwipeValue(int)}）向右移动；松手时检查滑块与缺口的距离，
 * 不超过允许的偏差即为匹配成功。
 */
public class SwipeCaptchaView extends AppCompatImageView {

    /** 滑块与缺口允许的偏差（dp） */
    private static final int MATCH_DEVIATION_DP = 3;

    private final Random random = new Random();
    private final Paint gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path piecePath = new Path();

    private int pieceSize;
    private int gapLeft;
    private int gapTop;
    private int swipeValue;
    private boolean created;

    private OnMatchListener onMatchListener;
    private OnCaptchaMatchCallback onCaptchaMatchCallback;

    public SwipeCaptchaView(Context context) {
        this(context, null);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gapPaint.setColor(0x77000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        createCaptcha();
    }

    /**
     * 新的缺口位置，滑块回到起点
     */
    public void createCaptcha() {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        pieceSize = Math.min(width, height) / 4;
        int bump = pieceSize / 4;
        // 缺口不与起点的滑块重叠，且整块（含凸起）都在图内
        int minLeft = pieceSize + bump;
        gapLeft = minLeft + random.nextInt(Math.max(1, width - pieceSize - bump - minLeft));
        gapTop = bump + random.nextInt(Math.max(1, height - pieceSize - bump));
        buildPiecePath(bump);
        created = true;
        resetCaptcha();
    }

    public void refresh() {
        createCaptcha();
    }

    /**
     * 同一缺口，滑块回到起点
     */
    public void resetCaptcha() {
        swipeValue = 0;
        invalidate();
    }

    public void reset() {
        resetCaptcha();
    }

    /**
     * 拼图形状（左上角在原点）：正方形，上边和右边各有一个半圆凸起
     */
    private void buildPiecePath(int bump) {
        piecePath.reset();
        int third = pieceSize / 3;
        piecePath.moveTo(0, 0);
        piecePath.lineTo(third, 0);
        DrawHelperUtils.drawPartCircle(new PointF(third, 0), new PointF(third * 2, 0), piecePath, true);
        piecePath.lineTo(pieceSize, 0);
        piecePath.lineTo(pieceSize, third);
        DrawHelperUtils.drawPartCircle(new PointF(pieceSize, third), new PointF(pieceSize, third * 2), piecePath, true);
        piecePath.lineTo(pieceSize, pieceSize);
        piecePath.lineTo(0, pieceSize);
        piecePath.close();
    }

    /**
     * 滑块可移动的最大距离：从起点到缺口能到的最右处
     */
    public int getMaxSwipeValue() {
        return Math.max(0, getWidth() - pieceSize - pieceSize / 4);
    }

    public void setCurrentSwipeValue(int value) {
        swipeValue = Math.max(0, Math.min(value, getMaxSwipeValue()));
        invalidate();
    }

    /**
     * 滑块左边与缺口左边的距离不超过偏差时匹配成功
     */
    public void matchCaptcha() {
        boolean success = created
                && Math.abs(swipeValue - gapLeft) <= MATCH_DEVIATION_DP * getResources().getDisplayMetrics().density;
        if (success) {
            if (onCaptchaMatchCallback != null) {
                onCaptchaMatchCallback.matchSuccess(this);
            }
            if (onMatchListener != null) {
                onMatchListener.onMatchSuccess(this);
            }
        } else {
            if (onCaptchaMatchCallback != null) {
                onCaptchaMatchCallback.matchFailed(this);
            }
            if (onMatchListener != null) {
                onMatchListener.onMatchFailed(this);
            }
        }
    }

    public void checkMatch() {
        matchCaptcha();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!created) {
            return;
        }
        // 缺口
        canvas.save();
        canvas.translate(gapLeft, gapTop);
        canvas.drawPath(piecePath, gapPaint);
        canvas.restore();
        // 滑块：把缺口处的图片画到滑块的位置
        canvas.save();
        canvas.translate(swipeValue, gapTop);
        canvas.clipPath(piecePath);
        canvas.translate(-gapLeft, -gapTop);
        super.onDraw(canvas);
        canvas.restore();
        canvas.save();
        canvas.translate(swipeValue, gapTop);
        canvas.drawPath(piecePath, borderPaint);
        canvas.restore();
    }

    public void setOnMatchListener(OnMatchListener onMatchListener) {
        this.onMatchListener = onMatchListener;
    }

    public void setOnCaptchaMatchCallback(OnCaptchaMatchCallback onCaptchaMatchCallback) {
        this.onCaptchaMatchCallback = onCaptchaMatchCallback;
    }

    public interface OnMatchListener {
        void onMatchSuccess(SwipeCaptchaView swipeCaptchaView);

        void onMatchFailed(SwipeCaptchaView swipeCaptchaView);
    }

    public interface OnCaptchaMatchCallback {
        void matchSuccess(SwipeCaptchaView swipeCaptchaView);

        void matchFailed(SwipeCaptchaView swipeCaptchaView);
    }
}
