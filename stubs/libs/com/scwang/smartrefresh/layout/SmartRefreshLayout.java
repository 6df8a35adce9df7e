// Stand-in for SmartRefreshLayout 1.x (not served here): wraps one content view (the child given in
// the layout). Pulling the content down while it is at its top shows a header and, released far
// enough, refreshes; pulling it up while it is at its end shows a footer and loads more. The
// header or footer stays out until finishRefresh / finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int REFRESHING = 2;
    private static final int PULLING_UP = 3;
    private static final int LOADING = 4;

    private final int touchSlop;
    /** Height of header and footer; also how far the content must be pulled to trigger. */
    private final int triggerHeight;
    private final TextView header;
    private final TextView footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private int state = IDLE;
    private float downY;
    /** Content offset: positive while pulled down, negative while pulled up. */
    private float offset;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerHeight = Math.round(60 * context.getResources().getDisplayMetrics().density);
        header = statusText(context);
        footer = statusText(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, triggerHeight, Gravity.TOP));
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, triggerHeight, Gravity.BOTTOM));
        moveTo(0);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> finish(REFRESHING, header, "刷新完成"), Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> finish(LOADING, footer, "加载完成"), Math.max(0, delayed));
        return this;
    }

    private void finish(int busyState, TextView status, String text) {
        if (state == busyState) {
            status.setText(text);
            state = IDLE;
            animateTo(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return state == IDLE && startsPull(event);
    }

    /** Notes where a touch went down; true once it has moved far enough toward a pull. */
    private boolean startsPull(MotionEvent event) {
        if (content == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                    startPull(PULLING_DOWN, header, "下拉可以刷新", event.getY());
                    return true;
                }
                if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) {
                    startPull(PULLING_UP, footer, "上拉加载更多", event.getY());
                    return true;
                }
                break;
        }
        return false;
    }

    private void startPull(int pullState, TextView status, String text, float y) {
        if (animator != null) {
            animator.cancel();
        }
        state = pullState;
        status.setText(text);
        downY = y;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (state == IDLE) {
            // A touch no child took: it may still start a pull.
            startsPull(event);
            return true;
        }
        if (state != PULLING_DOWN && state != PULLING_UP) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger's travel, so the pull feels damped.
                float pulled = (event.getY() - downY) / 2;
                if (state == PULLING_DOWN) {
                    moveTo(Math.max(0, pulled));
                    header.setText(offset >= triggerHeight ? "释放立即刷新" : "下拉可以刷新");
                } else {
                    moveTo(Math.min(0, pulled));
                    footer.setText(-offset >= triggerHeight ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return true;
    }

    private void release() {
        if (state == PULLING_DOWN && offset >= triggerHeight) {
            state = REFRESHING;
            header.setText("正在刷新...");
            animateTo(triggerHeight);
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        } else if (state == PULLING_UP && -offset >= triggerHeight) {
            state = LOADING;
            footer.setText("正在加载...");
            animateTo(-triggerHeight);
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
        } else {
            state = IDLE;
            animateTo(0);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveTo((Float) a.getAnimatedValue()));
        animator.start();
    }

    /** Shifts the content by the offset, with the header above it or the footer below it. */
    private void moveTo(float newOffset) {
        offset = newOffset;
        if (content != null) {
            content.setTranslationY(offset);
        }
        header.setTranslationY(Math.max(offset, 0) - triggerHeight);
        footer.setTranslationY(triggerHeight + Math.min(offset, 0));
    }

    private static TextView statusText(Context context) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(0xFF666666);
        text.setTextSize(14);
        return text;
    }
}
