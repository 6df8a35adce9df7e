package com.teldaria.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Footer shown under the list while more rows load: a small progress bar and a status text.
 */
public class NestFooter extends LinearLayout implements AbsRefreshLayout.FooterDecor {

    private final ProgressBar progressBar;
    private final TextView stateView;

    public NestFooter(Context context) {
        this(context, null);
    }

    public NestFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density + 0.5F);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        stateView = new TextView(context);
        stateView.setPadding(padding, 0, 0, 0);
        addView(progressBar);
        addView(stateView);
        setState(AbsRefreshLayout.NORMAL);
    }

    @Override
    public void setState(int state) {
        progressBar.setVisibility(state == AbsRefreshLayout.REFRESHING ? VISIBLE : GONE);
        stateView.setText(state == AbsRefreshLayout.REFRESHING ? "正在加载..." : "上拉加载更多");
    }
}
