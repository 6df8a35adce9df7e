package com.teldaria.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Vertical layout around one scrolling view (the target: its last child in the layout file): a header
 * above it is pulled down to refresh, a footer below it appears when the target is pulled up at
 * its end. {@link #stopLoading()} ends either.
 */
public abstract class AbsRefreshLayout extends LinearLayout {

    public static final int NORMAL = 0;
    public static final int RELEASING = 1;
    public static final int REFRESHING = 2;
    public static final int DONE = 5;

    /** The header view shows the states above and the pull progress in percent. */
    public interface HeaderDecor {
        void setState(int state);

        void onPullProgress(int progress);
    }

    public interface FooterDecor {
        void setState(int state);
    }

    private View header;
    private View footer;
    private View target;
    private OnLoadingListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private float lastY;
    private boolean dragging;
    private final int touchSlop;

    public AbsRefreshLayout(Context context) {
        this(context, null);
    }

    public AbsRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    protected abstract View createHeader(Context context);

    protected abstract View createFooter(Context context);

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            target = getChildAt(getChildCount() - 1);
            LayoutParams lp = (LayoutParams) target.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
        }
        header = createHeader(getContext());
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer = createFooter(getContext());
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (header != null && !refreshing && !dragging) {
            setHeaderOffset(-header.getMeasuredHeight());
        }
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    /** Ends a running refresh or load: the header goes back up, the footer is hidden. */
    public void stopLoading() {
        if (refreshing) {
            refreshing = false;
            ((HeaderDecor) header).setState(DONE);
            setHeaderOffset(-header.getHeight());
            ((HeaderDecor) header).setState(NORMAL);
        }
        if (loading) {
            loading = false;
            ((FooterDecor) footer).setState(NORMAL);
            footer.setVisibility(GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (target == null || refreshing || loading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && pullRefreshEnable && !target.canScrollVertically(-1)) {
                    dragging = true;
                    lastY = ev.getY();
                } else if (dy < -touchSlop && pullLoadEnable && !target.canScrollVertically(1)) {
                    startLoad();
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        int height = header.getHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                LayoutParams lp = (LayoutParams) header.getLayoutParams();
                int top = Math.min(height, lp.topMargin + (int) ((ev.getY() - lastY) / 2));
                top = Math.max(-height, top);
                lastY = ev.getY();
                setHeaderOffset(top);
                int pulled = top + height;
                ((HeaderDecor) header).onPullProgress(height == 0 ? 0 : pulled * 100 / height);
                ((HeaderDecor) header).setState(pulled >= height ? RELEASING : NORMAL);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (((LayoutParams) header.getLayoutParams()).topMargin >= 0) {
                    refreshing = true;
                    setHeaderOffset(0);
                    ((HeaderDecor) header).setState(REFRESHING);
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                } else {
                    setHeaderOffset(-height);
                    ((HeaderDecor) header).setState(NORMAL);
                }
                return true;
        }
        return true;
    }

    private void startLoad() {
        loading = true;
        footer.setVisibility(VISIBLE);
        ((FooterDecor) footer).setState(REFRESHING);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    private void setHeaderOffset(int top) {
        LayoutParams lp = (LayoutParams) header.getLayoutParams();
        if (lp.topMargin != top) {
            lp.topMargin = top;
            header.setLayoutParams(lp);
        }
    }
}
