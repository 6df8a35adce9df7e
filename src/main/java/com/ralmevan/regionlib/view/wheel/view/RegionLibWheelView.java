package com.ralmevan.regionlib.view.wheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.interfaces.IPickerViewData;
import com.ralmevan.regionlib.ui.wheel.adapter.WheelAdapter;
import com.ralmevan.regionlib.ui.wheel.listener.WheelItemSelectedListener;

/**
 * 滚轮选择控件：显示 5 行，中间一行为选中项。上下拖动换项，松手时停在最近的一项；
 * 点击上下的项直接选中它。循环模式下首尾相接。选中项改变时回调 {@link WheelItemSelectedListener}。
 */
public class RegionLibWheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private WheelItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private boolean isOptions;
    private int currentItem;

    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final int itemHeight;
    private final int touchSlop;

    private float downY;
    private float lastY;
    private float dragOffset;
    private boolean dragging;

    public RegionLibWheelView(Context context) {
        this(context, null);
    }

    public RegionLibWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(0xffa8a8a8);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(0xff2a2a2a);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.LTGRAY);
        itemHeight = (int) (textSize * 2.4f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 设置数据。联动模式（{@link #setIsOptions}）下换数据时回到第一项。
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        if (isOptions) {
            currentItem = 0;
        }
        currentItem = clamp(currentItem);
        dragOffset = 0;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int index) {
        currentItem = clamp(index);
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /**
     * 是否为联动选择中的一级（上级改变时本级换数据并回到第一项）
     */
    public void setIsOptions(boolean options) {
        isOptions = options;
    }

    public void setOnItemSelectedListener(WheelItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private int clamp(int index) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    private String textAt(int index) {
        int count = count();
        if (count == 0) {
            return "";
        }
        if (cyclic) {
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return "";
        }
        Object item = adapter.getItem(index);
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, dividerPaint);
        int half = VISIBLE_ITEMS / 2 + 1;
        int shift = Math.round(-dragOffset / itemHeight);
        float offset = dragOffset + shift * (float) itemHeight;
        for (int i = -half; i <= half; i++) {
            float rowCenter = centerY + i * itemHeight + offset;
            Paint paint = Math.abs(rowCenter - centerY) < itemHeight / 2f ? centerPaint : outerPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = rowCenter - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(textAt(currentItem + shift + i), x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                dragOffset += dy;
                if (!cyclic) {
                    // 不循环时不能拖过首尾
                    float min = -(count() - 1 - currentItem) * (float) itemHeight;
                    float max = currentItem * (float) itemHeight;
                    dragOffset = Math.max(min, Math.min(max, dragOffset));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int steps;
                if (dragging) {
                    steps = Math.round(-dragOffset / itemHeight);
                } else {
                    // 点击：选中被点的那一行
                    steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                }
                dragOffset = 0;
                select(currentItem + steps);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void select(int index) {
        int newItem = clamp(index);
        boolean changed = newItem != currentItem;
        currentItem = newItem;
        invalidate();
        if (changed && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }
}
