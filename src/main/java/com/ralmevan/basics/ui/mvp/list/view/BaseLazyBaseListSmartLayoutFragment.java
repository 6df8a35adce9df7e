/*
 * Defers a list fragment's setup until two things have both happened: its view is created and the
 * user-visible hint turns true. Each of these calls lazyInit; in either order, the first call only
 * sets viewInitialized2 and the second runs loadData. loadData attaches the presenter and builds
 * the list only while the base class's viewInitialized is false, then runs afterViewCreated.
 * Resume, pause and hint changes report visibility through onVisible and onInvisible.
 */
package com.ralmevan.basics.ui.mvp.list.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

public abstract class BaseLazyBaseListSmartLayoutFragment extends BaseListSmartLayoutFragment {
    /**
     * {@link #lazyInit}是否已调用过一次
     */
    protected boolean viewInitialized2;
    /**
     * 是否跳过{@link #onResume}回调中的{@link #onVisible}，由第一次显示的方法处理
     */
    protected boolean skipFirstResume = true;
    protected boolean loadOnVisible = true;
    protected boolean loadOnShow = true;

    /**
     * 由继承类按需进行实现
     */
    public void onInvisible() {
    }

    public void onFirstVisible() {
    }

    /**
     * 由继承类按需进行实现
     */
    public void onVisible() {
    }

    /**
     * Each call after the second loads again, so afterViewCreated reruns every time the hint turns
     * true, while initView still runs only once.
     */
    public synchronized void lazyInit(View view, @Nullable Bundle savedInstanceState) {
        if (viewInitialized2) {
            loadData(view, savedInstanceState);
        } else {
            viewInitialized2 = true;
        }
    }

    public void loadData(View view, @Nullable Bundle savedInstanceState) {
        if (!viewInitialized) {
            if (presenter != null)
                presenter.attachView(this);
            initView(view, savedInstanceState);
            viewInitialized = true;
        }
        afterViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a recreated view again waits for both calls before loading.
        viewInitialized2 = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) onInvisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume reports nothing; each later resume reports onVisible only while the
        // hint says visible.
        if (skipFirstResume) skipFirstResume = false;
        else if (getUserVisibleHint()) onVisible();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Does not call super; this is one of the two calls that lazyInit needs.
        lazyInit(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The hint carries no view, so the root view kept by the base class is passed instead.
            lazyInit(rootView, null);
        } else {
            onInvisible();
        }
    }
}
