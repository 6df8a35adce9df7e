/*
 * Base fragment for a paged RecyclerView inside a SmartRefreshLayout, driven by a ListPresenter.
 * initView builds the adapter and listeners and issues request 1001. Pulling down issues 1002,
 * pulling up issues 1003, and the retry button issues 1001 again. Start, end, success and failure
 * callbacks each switch on these three codes to close the loading dialog or animations, replace or
 * extend the rows, and turn the refresh and load-more gestures on or off. The empty view and the
 * footer image are toggled against each other through setEmptyState and setLoadingState.
 */
package com.ralmevan.basics.ui.mvp.list.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker2.AppResources;
import app.base.core.ui.loading.LoadingManager;
import lib.basic.core.ui.mvp.list.presenter.ListPresenter;
import app.util.thread.ThreadUtils;
import app.util.toolkit.ToastUtil;

import com.ralmevan.basics.ui.mvc.adapter.BaseRecyclerAdapter;
import com.ralmevan.basics.ui.mvp.view.BaseMvpFragment;
import com.ralmevan.basics.ui.view.recycler.OnRecyclerItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public abstract class BaseListSmartLayoutFragment extends BaseMvpFragment<ListPresenter, Object> implements View.OnClickListener,
        OnRefreshListener,OnLoadMoreListener{
    /**
     * 刷新上拉、下拉的列表控件
     */
    protected SmartRefreshLayout refreshLayout;
    /**
     * 填充数据的RecyclerView
     */
    protected RecyclerView recyclerView;
    /**
     * 无数数据用于显示的控件
     */
    protected RelativeLayout emptyView;
    /**
     * 重新加载按钮
     */
    protected ImageView retryButton;
    /**
     * 列表为空时显示的图片
     */
    protected ImageView footerView;
    /**
     * 持有的自定义适配器
     */
    protected BaseRecyclerAdapter adapter;

    @Override
    protected void bindView(View view) {
        // Views are looked up by fixed ids, so the inflated layout must contain them;
        // initListeners uses refreshLayout, retryButton and recyclerView without null checks.
        refreshLayout = (SmartRefreshLayout) view.findViewById(AppResources.Id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(AppResources.Id.recycler_view);
        emptyView = (RelativeLayout) view.findViewById(AppResources.Id.empty_layout);
        retryButton = (ImageView) view.findViewById(AppResources.Id.retry_button);
        footerView = (ImageView) view.findViewById(AppResources.Id.footer_image);
    }

    @Override
    protected View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(AppResources.Layout.fragment_list, null);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The 1001 request is issued last, once the adapter, listeners, refresh-layout hook and
        // layout manager are in place; presenter is used here without a null check.
        recyclerView.setAdapter(adapter = createAdapter());
        initListeners(view);
        onRefreshLayoutReady(refreshLayout);
        setupLayoutManager(recyclerView);
        presenter.requestData(1001);
    }

    protected void initListeners(View view) {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        retryButton.setOnClickListener(this);
        recyclerView.addOnItemTouchListener(new ItemClickListener(recyclerView));
    }

    @Override
    public void clear() {
        // After this the adapter is null, so applyRefreshData, resetList, onStateChanged and
        // AdapterUpdateTask skip it through their null checks.
        if (adapter != null) adapter.clearAll();
        adapter = null;
    }

    @Override
    public void onResult(Object object, int type) {
    }

    @Override
    public void onRequestEnd(int type, boolean isFlag) {
        // Closes the loading state that matches each request: the dialog for 1001, the pull-down
        // animation for 1002 and the pull-up animation for 1003; other codes are ignored.
        switch (type) {
            case 1001:
                LoadingManager.getInstance().dismiss();
                break;
            case 1002:
                setRefreshState(1);
                break;
            case 1003:
                setRefreshState(2);
                break;
        }
    }

    @Override
    public void onRequestStart(int type, String str) {
        // Only 1001 shows the loading dialog with the given text; 1002 and 1003 rely on the
        // layout's own animations.
        if (type == 1001)
            LoadingManager.getInstance().show(activity, str);
    }

    /**
     * 列表数据的加载方式，取值为1、2、3
     *
     * @return
     */
    public int getLoadMode() {
        // Returns mode 1 here; a subclass returning 2 or 3 changes how onStateChanged,
        // handleLoadError and handleLoadState behave.
        return 1;
    }

    public void onStateChanged(int state) {
        // For 1001, mode 1 clears the rows and shows the empty view. Modes 2 and 3 show the empty
        // view only when no rows are held, and call onLoadModeChanged either way. For 1002, only
        // mode 1 does anything.
        if (state == 1001) {
            if (getLoadMode() == 1)
                resetList();
            else if (getLoadMode() == 2 || getLoadMode() == 3) {
                if (recyclerView == null || adapter == null || adapter.data == null || adapter.data.size() <= 0)
                    setEmptyState(View.VISIBLE);
                onLoadModeChanged(getLoadMode());
            }
        } else if (state == 1002) {
            if (getLoadMode() == 1)
                resetList();
            else if (getLoadMode() != 2)
                getLoadMode();
        }
    }

    /**
     * 加载方式为2或3时由{@link #onStateChanged(int)}回调
     */
    protected void onLoadModeChanged(int state) {
    }

    /**
     * 结束刷新(1)或加载更多(2)的动画
     *
     * @param state
     */
    protected void setRefreshState(int state) {
        if (refreshLayout != null) {
            switch (state) {
                case 1:
                    // The library takes this argument as a delay in milliseconds before the
                    // animation closes.
                    refreshLayout.finishRefresh(1000);
                    break;
                case 2:
                    refreshLayout.finishLoadMore(1000);
                    break;
            }
        }
    }

    public void resetList() {
        // Clears only when rows exist, but always shows the empty view, which also turns off both
        // gestures.
        if (recyclerView != null && adapter != null && adapter.data != null && adapter.data.size() > 0)
            adapter.clearAll();
        setEmptyState(View.VISIBLE);
    }

    protected void setRefreshEnabled(int state) {
        if (refreshLayout != null) {
            // State codes: 1 turns off both gestures, 2 turns on both, 3 allows only
            // pull-to-refresh and 4 allows only load-more; any other value changes nothing.
            switch (state) {
                case 2:
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(true);
                    break;
                case 1:
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                    break;
                case 3:
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(false);
                    break;
                case 4:
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(true);
                    break;
            }
        }
    }

    /**
     * 处理底部的加载更多事件
     *
     * @param list
     * @param pages
     */
    protected void appendLoadedData(List list, int pages) {
        // adapter is used here without a null check. Load-more stays on only if the page was full
        // and pageNum is below pages. With pageSize 10, a 10-item page, pageNum 2 and pages 5 give
        // state 2, while a 6-item page or pageNum 5 gives state 3.
        adapter.addData(list);
        if (list.size() < getPageSize())
            setRefreshEnabled(3);
        else if (presenter.pageNum >= pages)
            setRefreshEnabled(3);
        else
            setRefreshEnabled(2);
    }

    /**
     * 设置首次加载获取到的列表，并设置相关属性
     *
     * @param list  需要添加的数据列表
     * @param pages 总页数，用于确定是否允许再进行加载
     */
    protected void applyRefreshData(List list, int pages) {
        // Same gesture rule as appendLoadedData, but the list replaces the rows instead of being
        // added to them.
        if (adapter != null) adapter.setData(list);
        if (list.size() < getPageSize())
            setRefreshEnabled(3);
        else if (presenter.pageNum >= pages)
            setRefreshEnabled(3);
        else
            setRefreshEnabled(2);
    }

    protected void setFooterVisibility(int visibility) {
        if (footerView != null && footerView.getVisibility() != visibility)
            footerView.setVisibility(visibility);
    }

    /**
     * 下拉刷新后设置列表数据
     *
     * @param list
     * @param pages
     */
    protected void appendPagedData(List list, int pages) {
        // Replaces the rows, possibly after getDelayMillis; the gesture state is set at once,
        // before any delayed list appears.
        loadListDelayed(list);
        if (list.size() < getPageSize())
            setRefreshEnabled(3);
        else if (presenter.pageNum >= pages)
            setRefreshEnabled(3);
        else
            setRefreshEnabled(2);
    }

    public void setLoadingState(int visibility) {
        // Showing the footer also leaves only pull-to-refresh on and hides the empty view.
        // setEmptyState calls back here only with GONE, so the two methods never loop.
        setFooterVisibility(visibility);
        if (visibility == View.VISIBLE) {
            setRefreshEnabled(3);
            setEmptyState(View.GONE);
        }
    }

    public void setEmptyState(int visibility) {
        // Showing the empty view turns off both gestures and hides the footer; hiding it leaves
        // the gestures as they were.
        setEmptyVisibility(visibility);
        if (visibility == View.VISIBLE) {
            setRefreshEnabled(1);
            setLoadingState(View.GONE);
        }
    }

    protected void setEmptyVisibility(int visibility) {
        if (emptyView != null && emptyView.getVisibility() != visibility)
            emptyView.setVisibility(visibility);
    }

    @Override
    public void onClick(View view) {
        // Clicks that isFastClick flags are dropped. Retry reissues 1001 only when a presenter
        // exists; otherwise, and for any other view, onOtherClick receives the click.
        if (!isFastClick()) {
            if (view.getId() == AppResources.Id.retry_button && presenter != null) {
                presenter.requestData(1001);
                return;
            }
            onOtherClick(view);
        }
    }

    protected void onOtherClick(View view) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // With no presenter the animation is closed at once, so the pull-down indicator is not
        // left open.
        if (presenter != null)
            presenter.requestData(1002);
        else {
            setRefreshState(1);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (presenter != null)
            presenter.requestData(1003);
        else
            setRefreshState(2);
    }

    /**
     * Forwards item taps and long presses from the recycler touch listener to the fragment's
     * hooks.
     */
    class ItemClickListener extends OnRecyclerItemClickListener {

        @Override
        public void onItemClick(View view, int position) {
            BaseListSmartLayoutFragment.this.onItemClick(view, position);
        }

        @Override
        public void onItemLongClick(View view, int position) {
            BaseListSmartLayoutFragment.this.onItemLongClick(view, position);
        }

        public ItemClickListener(RecyclerView recyclerView) {
            super(recyclerView);
        }

    }


    /**
     * 请求失败时按请求类型处理页面状态
     *
     * @param id
     */
    public void onLoadResult(int id) {
        // On failure, 1001 closes the dialog, applies the mode's error state and shows a toast.
        // 1002 closes the refresh animation and applies handleLoadState. 1003 closes the load-more
        // animation, hides the empty view and resets paging.
        switch (id) {
            case 1001:
                LoadingManager.getInstance().dismiss();
                handleLoadError();
                ToastUtil.showSystemMessage(AppResources.Strings.load_failed);
                // Leaves only pull-to-refresh on after handleLoadError, including modes 2 and 3,
                // where that method may not set the gestures.
                setRefreshEnabled(3);
                break;
            case 1002:
                setRefreshState(1);
                handleLoadState();
                break;
            case 1003:
                setRefreshState(2);
                hideEmptyState();
                setRefreshEnabled(3);
                break;
        }
    }

    public void onDataLoaded(List list, int pages, int requestType) {
        // The dialog or animation is closed before the viewActive check, so it ends even when the
        // view is inactive and the list is dropped.
        switch (requestType) {
            case 1001:
                LoadingManager.getInstance().dismiss();
                break;
            case 1002:
                setRefreshState(1);
                break;
            case 1003:
                setRefreshState(2);
                break;
        }
        if (!viewActive) return;
        // Hides any empty view or footer left by an earlier failure before the rows are set.
        setEmptyVisibility(View.GONE);
        setFooterVisibility(View.GONE);
        switch (requestType) {
            case 1001:
                applyRefreshData(list, pages);
                break;
            case 1002:
                appendPagedData(list, pages);
                break;
            case 1003:
                appendLoadedData(list, pages);
                break;
        }
    }

    /**
     * 设置系统自带的布局管理器
     *
     * @param recyclerView
     */
    protected void setupLayoutManager(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    protected void loadListDelayed(final List list) {
        // With no delay the adapter is set here on the calling thread. Otherwise ListUpdateTask
        // sleeps on a background thread and posts the update to the main thread, reading adapter
        // only at that point.
        if (getDelayMillis() <= 0)
            adapter.setData(list);
        else
            ThreadUtils.openSonThread(new ListUpdateTask(this, list));
    }

    /**
     * 刷新控件初始化时的回调，由继承类按需实现
     */
    protected void onRefreshLayoutReady(SmartRefreshLayout refreshLayout) {

    }

    /**
     * 下拉刷新失败时，加载方式为2或3的回调
     */
    protected void onAdditionalState(int type) {

    }

    /**
     * 首次加载失败时，加载方式为2或3的回调
     */
    protected void onLoadErrorState(int state) {

    }

    /**
     * 下拉刷新失败时，按加载方式处理页面状态
     */
    private void handleLoadState() {
        // Refresh failure by mode: mode 1 clears the rows and shows the footer; mode 2 shows the
        // footer only when no rows are held, and otherwise shows a toast and keeps them; mode 3
        // leaves the page to onAdditionalState.
        switch (getLoadMode()) {
            case 1:
                setLoadingState(View.VISIBLE);
                if (adapter != null)
                    adapter.clearAll();
                break;
            case 2:
                if (adapter == null || adapter.data == null || adapter.data.size() <= 0)
                    setLoadingState(View.VISIBLE);
                else
                    ToastUtil.showSystemMessage(AppResources.Strings.refresh_failed);
                onAdditionalState(2);
                break;
            case 3:
                onAdditionalState(3);
                break;
        }
    }

    /**
     * 首次加载失败时，按加载方式处理页面状态
     */
    protected void handleLoadError() {
        // Same as handleLoadState but without the mode 2 toast; onLoadResult shows its own toast
        // for 1001.
        switch (getLoadMode()) {
            case 1:
                setLoadingState(View.VISIBLE);
                if (adapter != null)
                    adapter.clearAll();
                break;
            case 2:
                if (adapter == null || adapter.data == null || adapter.data.size() <= 0)
                    setLoadingState(View.VISIBLE);
                onLoadErrorState(2);
                break;
            case 3:
                onLoadErrorState(3);
                break;
        }
    }

    /**
     * 隐藏重新加载的布局并重置分页
     */
    private void hideEmptyState() {
        setEmptyVisibility(View.GONE);
        // Paging is reset only when a presenter exists; the rows already shown stay in place.
        if (presenter != null)
            presenter.resetPaging();
    }

    /**
     * 将子类继承的Adapter创建出来
     *
     * @return
     */
    protected abstract BaseRecyclerAdapter createAdapter();

    /**
     * 对列表选项的点击回调实现
     *
     * @param view     item单位
     * @param position 点击的地方
     */
    protected abstract void onItemClick(View view, int position);

    protected void onItemLongClick(View view, int position) {
    }

    /**
     * 下拉刷新后设置数据前的延迟毫秒数，大于0时在子线程等待后再到主线程设置
     *
     * @return
     */
    protected long getDelayMillis() {
        // 0 makes loadListDelayed set refresh results immediately on the calling thread.
        return 0;
    }

    /**
     * 获得每页的数据条数
     *
     * @return
     */
    private int getPageSize() {
        // Falls back to 10 without a presenter, so the full-page check still has a size to compare
        // against.
        if (presenter != null) return presenter.pageSize;
        return 10;
    }

}
