/*
 * Gives a paged list fragment inside a pager the same deferred setup. The list is built only after
 * both onViewCreated and the first true visible hint have called pagerLazyInit, in either order.
 * Building it ends in the base initView, which issues the 1001 request. Later true hints do not
 * reload: they call onPagerVisible directly and set pagerSkipResume, so the next resume does not
 * report visibility a second time. Pause and false hints call onPagerInvisible.
 */
package com.ralmevan.basics.ui.mvp.list.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ralmevan.basics.ui.mvc.adapter.BaseRecyclerAdaHolder;

public abstract class BaseListPackageViewPagerFragment<D, T extends BaseRecyclerAdaHolder> extends BaseListPackageFragment<D, T> {
    /**
     * {@link #pagerLazyInit}是否已调用过一次
     */
    protected boolean pagerInitialized;
    /**
     * 是否跳过{@link #onResume}回调中的{@link #onPagerVisible}，由第一次显示的方法处理
     */
    protected boolean pagerSkipResume = true;
    /**
     * 第一次可见时才进行初始化加载
     */
    protected boolean pagerLoadOnShow = true;
    protected boolean pagerLoadPending = true;

    /**
     * 由继承类按需进行实现
     */
    public void onPagerInvisible() {
    }

    public void onPagerFirstVisible() {
    }

    /**
     * 由继承类按需进行实现
     */
    public void onPagerVisible() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that the next created view's first pagerLazyInit call again only sets the
        // flag.
        pagerInitialized = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) onPagerInvisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pagerSkipResume) pagerSkipResume = false;
        else if (getUserVisibleHint()) onPagerVisible();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        pagerLazyInit(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Only the first true hint goes through pagerLazyInit. For example, the view is
            // created and sets the flag, then the first true hint loads; pagerLoadOnShow then
            // stays false.
            if (pagerLoadOnShow) {
                pagerLoadOnShow = false;
                pagerLazyInit(rootView, null);
            } else {
                // Set so that a resume following this hint skips onPagerVisible instead of
                // reporting it twice.
                pagerSkipResume = true;
                onPagerVisible();
            }
        } else {
            onPagerInvisible();
        }
    }

    /**
     * The first call only marks the flag; each later call runs pagerLoadData.
     */
    public synchronized void pagerLazyInit(View view, @Nullable Bundle savedInstanceState) {
        if (pagerInitialized) {
            pagerLoadData(view, savedInstanceState);
        } else {
            pagerInitialized = true;
        }
    }

    public void pagerLoadData(View view, @Nullable Bundle savedInstanceState) {
        // The presenter attach and initView are guarded by the base class's viewInitialized, so
        // they run only while it is false; afterViewCreated runs on every load.
        if (!viewInitialized) {
            if (presenter != null)
                presenter.attachView(this);
            initView(view, savedInstanceState);
            viewInitialized = true;
        }
        afterViewCreated(view, savedInstanceState);
    }

}
