/*
 * Drives a paged list inside a pull-to-refresh layout. Pull gestures and the retry button send
 * requests typed 1001, 1002 or 1003, and dispatchAction shows a loading dialog for the first load.
 * onDataResponse routes each reply: a missing or empty one goes to onRequestFinished, which stops
 * the indicator, shows a message and narrows the pull modes, while a non-empty list goes to
 * handleResponseData, which replaces or appends rows. After each page, setPullMode turns on
 * pulling from the bottom only when a full pageSize page arrived. Views are bound in
 * onViewCreated, so most helpers null-check them; subclasses supply the adapter, item clicks and
 * request matching.
 */
package com.ralmevan.basics.ui.mvc.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker2.AppResources;
import app.base.core.ui.loading.LoadingManager;
import app.util.file.ResourceUtils;
import app.util.thread.ThreadUtils;
import app.util.toolkit.ToastUtil;

import com.ralmevan.basics.okhttp3.entity.InfomationResponceListEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.ui.mvc.adapter.BaseRecyclerAdapter;
import com.ralmevan.basics.ui.view.recycler.OnRecyclerItemClickListener;
import com.teldaria.base.AbsRefreshLayout;
import com.teldaria.base.OnLoadingListener;
import com.teldaria.normalstyle.TeldaRiaLayout;

import java.util.List;

/**
 * Base list fragment on a TeldaRiaLayout. Request types are 1001 for the first load or a retry,
 * 1002 for a pull from the top and 1003 for a pull from the bottom. Each type is shown, then
 * dismissed, by its own branch in each switch below.
 */
public abstract class ListTeldaRiaLayoutBaseFragment<F> extends MvcRequestFragment implements OnLoadingListener, View.OnClickListener {


    /**
     * These views are bound by bindViews from the fragment's layout and stay null until
     * onViewCreated runs, which is why helpers such as setPullMode and applyLoadState check them
     * first.
     */
    public RecyclerView recyclerView;
    protected BaseRecyclerAdapter adapter;
    protected ImageView progressView;
    protected ImageView retryButton;
    public TeldaRiaLayout refreshLayout;
    protected RelativeLayout emptyLayout;

    /**
     * Set when smoothScrollToItem targets an item below the attached children; the target is kept
     * in pendingScrollPosition.
     */
    private boolean hasPendingScroll;
    private int pendingScrollPosition;

    /**
     * pageIndex starts at 1 and is stepped back by one when a pull from the bottom brings nothing,
     * never going below 1. A page shorter than pageSize turns off further pulls from the bottom.
     */
    public int pageIndex = 1;
    public int pageSize = 10;

    /**
     * Takes 1 for a top pull and 2 for a bottom pull; both stop the layout's loading animation,
     * and any other value does nothing.
     */
    protected void finishRefresh(int type) {
        switch (type) {
            case 1:
                refreshLayout.stopLoading();
                break;
            case 2:
                refreshLayout.stopLoading();
                break;
        }
    }

    /**
     * Undoes the page step of a bottom pull that brought nothing: pageIndex 3 becomes 2, while 1
     * drops to 0 and is clamped back to 1. It also hides the empty view.
     */
    private void revertPage() {
        setEmptyVisibility(View.GONE);
        if (--pageIndex < 1) {
            pageIndex = 1;
        }
    }

    /**
     * Replaces the adapter's rows and shows a success message, either at once or after
     * getDelayMillis milliseconds.
     */
    protected void setItemsDelayed(final List list) {
        if (getDelayMillis() <= 0) {
            adapter.setData(list);
            ToastUtil.showSystemMessage(AppResources.Strings.refreshSuccess);
        } else {
            // wait in the background, then update the list on the main thread
            ThreadUtils.openSonThread(new Runnable() {
                @Override
                public void run() {
                    // The sleep runs on the worker thread so the main thread is not blocked; the
                    // adapter is then touched only on the main thread.
                    SystemClock.sleep(getDelayMillis());
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // The fragment may be destroyed during the wait, and onDestroy sets
                            // adapter to null, so the update is skipped in that case.
                            if (adapter != null && list != null) {
                                adapter.setData(list);
                                ToastUtil.showSystemMessage(AppResources.Strings.refreshSuccess);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Shows or hides the progress view. Showing it also allows only the top pull and hides the
     * empty view; the nested updateEmptyState call passes GONE, so it does not call back here and
     * the pair cannot recurse.
     */
    public void updateLoadingState(int state) {
        applyLoadState(state);

        if (state == View.VISIBLE) {
            setPullMode(3);
            updateEmptyState(View.GONE);
        }
    }

    /**
     * Mirror of updateLoadingState: showing the empty view turns off both pull directions and
     * hides the progress view.
     */
    public void updateEmptyState(int state) {
        setEmptyVisibility(state);

        if (state == View.VISIBLE) {
            setPullMode(1);
            updateLoadingState(View.GONE);
        }
    }

    /**
     * Chooses the view after a top pull returned nothing, by getLoadState: 1 (the default) shows
     * progress and clears the list; 2 keeps existing rows with a no-new-data message, or shows
     * progress when there are none; 3 only reports completion.
     */
    private void refreshAdapterState() {
        int state = getLoadState();
        switch (state) {
            case 1:
                updateLoadingState(View.VISIBLE);
                if (adapter != null) {
                    adapter.clearAll();
                }
                break;
            case 2:
                if (adapter != null && adapter.data != null && adapter.data.size() > 0) {
                    ToastUtil.showSystemMessage(AppResources.Strings.refreshNoNewData);
                } else {
                    updateLoadingState(View.VISIBLE);
                }
                onLoadComplete(2);
                break;
            case 3:
                onLoadComplete(3);
                break;

        }
    }


    /**
     * Hook called after every reply that matches the current request. list is null when nothing
     * usable came back; the flag is false only when the reply object itself was null.
     */
    protected void onDataLoaded(final List<F> list, int type, boolean b) {
    }

    /**
     * Runs only when useCache is on or the fragment is visible to the user. It stops the indicator
     * for this request type, prepares the list and shows the loading text.
     */
    @Override
    protected void onRefreshPage(int refreshType) {
        if (!useCache && !getUserVisibleHint()) return;
        isDataInitiated = false;
        stopLoadingIndicator(refreshType);
        prepareLoad(refreshType);
        ToastUtil.showSystemMessage(getLoadingStringRes(refreshType));
    }

    /**
     * Same steps as onRefreshPage, but the message comes from getEmptyStringRes.
     */
    @Override
    protected void onFirstPageLoad(int refreshType) {
        if (!useCache && !getUserVisibleHint()) return;
        isDataInitiated = false;
        stopLoadingIndicator(refreshType);
        prepareLoad(refreshType);
        ToastUtil.showSystemMessage(getEmptyStringRes(refreshType));
    }

    /**
     * Stops the indicator for the given type and shows stringId, under the same visibility rule as
     * onRefreshPage.
     */
    protected void showLoadingResult(int type, int stringId){
        if (!useCache && !getUserVisibleHint()) return;
        stopLoadingIndicator(type);
        ToastUtil.showSystemMessage(stringId);
    }

    /**
     * 1001 closes the shared loading dialog, 1002 stops the layout's animation, and 1003 also
     * steps pageIndex back by one, not below 1. Other types go to onOtherState with 1.
     */
    private void stopLoadingIndicator(int type) {
        switch (type) {
            case 1001:
                LoadingManager.getInstance().dismiss();
                break;
            case 1002:
                if (refreshLayout != null) {
                    refreshLayout.stopLoading();
                }
                break;
            case 1003:
                if (--pageIndex < 1) {
                    pageIndex = 1;
                }
                if (refreshLayout != null) {
                    refreshLayout.stopLoading();
                }
                break;
            default:
                onOtherState(type, 1);
                break;
        }
    }


    /**
     * A reply that fails isCurrentRequest goes to onErrorResponse. A null reply, null data or an
     * empty objs list goes to onRequestFinished. Otherwise nowDate is stored and the list goes to
     * handleResponseData. Every path except the mismatch then calls onDataLoaded.
     */
    @Override
    protected void onDataResponse(Object object, int refreshType) {
        // 判断是否相同的请求
        if (!isCurrentRequest(refreshType)) {
            onErrorResponse(object, refreshType);
            return;
        }

        if (object == null) {
            onRequestFinished(refreshType);
            onDataLoaded(null, refreshType, false);
            return;
        }

        // The reply is read as a ResponceJsonEntity whose data field holds an
        // InfomationResponceListEntity; a null data field gives a null entity.
        Object data = ((ResponceJsonEntity) object).data;
        InfomationResponceListEntity infomationResponceListEntity = data != null ?
                (InfomationResponceListEntity) data : null;

        if (infomationResponceListEntity == null) {
            onRequestFinished(refreshType);
            onDataLoaded(null, refreshType, true);
            return;
        } else {
            if (infomationResponceListEntity.getObjs() == null || infomationResponceListEntity.getObjs().size() < 1)
            {
                onRequestFinished(refreshType);
                onDataLoaded(null, refreshType, true);
                return;
            } else {
                // nowDate is taken only from a non-empty page.
                nowDate = infomationResponceListEntity.nowDate;
            }
        }
        handleResponseData(infomationResponceListEntity.getObjs(), refreshType);
        onDataLoaded(infomationResponceListEntity.getObjs(), refreshType, true);
    }

    /**
     * Handles a reply with no items. 1001 closes the dialog, resets the view through resetOnRetry
     * and allows only top pulls. 1002 stops the top animation and picks a view through
     * refreshAdapterState. 1003 stops the bottom animation, gives back the page step and turns off
     * further bottom pulls. isDataInitiated is cleared for every type.
     */
    private void onRequestFinished(int type) {
        switch (type) {
            case 1001:
                LoadingManager.getInstance().dismiss();
                resetOnRetry();
                ToastUtil.showSystemMessage(AppResources.Strings.firstLoadNoData);
                setPullMode(3);
                break;
            case 1002:
                finishRefresh(1);
                refreshAdapterState();
                ToastUtil.showSystemMessage(AppResources.Strings.noMoreData);
                break;
            case 1003:
                finishRefresh(2);
                revertPage();
                ToastUtil.showSystemMessage(AppResources.Strings.noMoreData);
                setPullMode(3);
                break;
        }
        isDataInitiated = false;
    }

    /**
     * First stops the indicator for the request type, or calls onOtherState with 2 for other
     * types. The rows are applied only when useCache is true: the empty and progress views are
     * hidden, then 1001 replaces the rows, 1002 replaces them through setItemsDelayed and 1003
     * appends.
     */
    public void handleResponseData(List list, int refreshType) {
        isDataInitiated = false;
        switch (refreshType) {
            case 1001:
                LoadingManager.getInstance().dismiss();
                break;
            case 1002:
                finishRefresh(1);
                break;
            case 1003:
                finishRefresh(2);
                break;
            default:
                onOtherState(refreshType, 2);
                break;
        }
        if (!useCache){
            return;
        }
        setEmptyVisibility(View.GONE);
        applyLoadState(View.GONE);
        switch (refreshType) {
            case 1001:
                setItems(list);
                break;
            case 1002:
                appendPage(list);
                break;
            case 1003:
                addItems(list);
                break;
        }
    }

    /**
     * Readies the views before a request. For 1001, the default load state 1 clears the list and
     * shows the empty view; states 2 and 3, which a subclass may return, show the empty view only
     * when there are no rows and then call onPendingLoad. For 1002, only state 1 clears; 1003
     * changes nothing.
     */
    protected void prepareLoad(final int refreshType) {
        switch (refreshType) {
            case 1001:
                if (getLoadState() == 1) {
                    clearItems();
                } else if (getLoadState() == 2 || getLoadState() == 3) {
                    if (recyclerView == null || adapter == null || adapter.data == null || adapter.data.size() <= 0) {
                        updateEmptyState(View.VISIBLE);
                    }
                    onPendingLoad(getLoadState());
                }
                break;
            case 1002:
                if (getLoadState() == 1) {
                    clearItems();
                } else if (getLoadState() != 2) {
                    getLoadState();
                }
                break;
            case 1003:
                break;
            default:
                onOtherLoadAction(refreshType);
                break;
        }
    }

    /**
     * Empties the adapter when it holds rows and always shows the empty view, which through
     * updateEmptyState also turns off both pulls and hides progress.
     */
    public void clearItems() {
        if (recyclerView != null && adapter != null && adapter.data != null && adapter.data.size() > 0) {
            adapter.clearAll();
        }
        updateEmptyState(View.VISIBLE);
    }

    /**
     * Replaces the rows for a first load. A short page, e.g. 7 rows with pageSize 10, leaves only
     * the top pull on; a full page of 10 turns on both pulls.
     */
    protected void setItems(final List list) {
        if (adapter != null) {
            adapter.setData(list);
        }
        if (list.size() < pageSize) {
            setPullMode(3);
        }
        else {
            setPullMode(2);
        }
    }
    
    /**
     * Used for a top pull: the rows are replaced, possibly after a delay, but the pull mode is set
     * at once from the list size.
     */
    protected void appendPage(List list) {
        setItemsDelayed(list);
        if (list.size() < pageSize) {
            setPullMode(3);
        }
        else {
            setPullMode(2);
        }
    }

    /**
     * Brings position to the top of the list with animation. Above the first attached child it
     * scrolls straight to it. Within the attached children it scrolls by that child's top offset,
     * e.g. position 12 with 10 at the top uses child 2. Below them it scrolls toward the item and
     * records it as pending.
     */
    protected void smoothScrollToItem(final RecyclerView recyclerView, final int position) {
        final int topVisible = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        final int bottomVisible = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        if (position < topVisible) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= bottomVisible) {
            final int delta = position - topVisible;
            // Keeps the getChildAt index within the attached children.
            if (delta >= 0 && delta < recyclerView.getChildCount()) {
                final View child = recyclerView.getChildAt(delta);
                recyclerView.smoothScrollBy(0, child.getTop());
            }
        } else {
            recyclerView.smoothScrollToPosition(position);
            pendingScrollPosition = position;
            hasPendingScroll = true;
        }
    }

    /**
     * Non-animated variant that uses the LinearLayoutManager's visible range. An item at or above
     * the first visible one, or below the last, is jumped to with scrollToPosition; one inside the
     * range is moved to the top by its child's offset.
     */
    public static void scrollToPositionInView(final LinearLayoutManager layout, final RecyclerView recyclerView, final int position) {
        final int topVisible = layout.findFirstVisibleItemPosition();
        final int bottomVisible = layout.findLastVisibleItemPosition();

        if (position <= topVisible) {
            recyclerView.scrollToPosition(position);
        } else if (position <= bottomVisible) {
            final int delta = position - topVisible;
            final View child = recyclerView.getChildAt(delta);
            recyclerView.scrollBy(0, child.getTop());
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    /**
     * Appends a bottom-pull page after a success message; as in setItems, fewer than pageSize rows
     * turns off further bottom pulls.
     */
    protected void addItems(List list) {
        ToastUtil.showSystemMessage(AppResources.Strings.loadMoreSuccess);
        adapter.addData(list);
        if (list.size() < pageSize) {
            setPullMode(3);
        }
        else {
            setPullMode(2);
        }
    }

    /**
     * Only the first load (1001) shows the loading dialog, passing the fragment's view; pull
     * requests rely on the layout's own animation.
     */
    private void onRequestStarted(int type) {
        switch (type) {
            case 1001:
                LoadingManager.getInstance().show(view, ResourceUtils.getString(AppResources.Strings.loadingDialogText));
                break;
            case 1003:
                break;
            case 1002:
                break;
        }
    }

    /**
     * Forwards the three list types to onRequestStarted and any other type to onCustomAction.
     */
    @Override
    protected void dispatchAction(int type) {
        switch (type) {
            case 1001:
                onRequestStarted(1001);
                break;
            case 1003:
                onRequestStarted(1003);
                break;
            case 1002:
                onRequestStarted(1002);
                break;
            default:
                onCustomAction(type);
                break;
        }
    }

    /**
     * Order matters: views must be bound before the adapter is set and listeners are attached,
     * since those calls use recyclerView, refreshLayout and retryButton directly. The two ready
     * hooks run last.
     */
    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        bindViews(view);

        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        setupListeners(view);

        onRefreshLayoutReady(refreshLayout);
        onRecyclerReady(recyclerView);

    }

    /**
     * Looks up the views by the ids in AppResources; any view missing from the layout stays null.
     */
    public void bindViews(View view) {
        refreshLayout = (TeldaRiaLayout) view.findViewById(AppResources.Id.refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(AppResources.Id.recyclerView);
        emptyLayout = (RelativeLayout) view.findViewById(AppResources.Id.emptyLayout);
        retryButton = (ImageView) view.findViewById(AppResources.Id.retryButton);
        progressView = (ImageView) view.findViewById(AppResources.Id.progressView);
    }

    /**
     * The fragment itself receives pull events and retry clicks; item taps go through
     * ItemClickForwarder.
     */
    protected void setupListeners(View view) {
        refreshLayout.setOnLoadingListener(this);
        retryButton.setOnClickListener(this);
        recyclerView.addOnItemTouchListener(new ItemClickForwarder(recyclerView));
    }

    /**
     * Turns the recycler's touch events into calls on the enclosing fragment's onItemClick and
     * onItemLongClick.
     */
    class ItemClickForwarder extends OnRecyclerItemClickListener {
        public ItemClickForwarder(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        public void onItemClick(View v, int position) {
            ListTeldaRiaLayoutBaseFragment.this.onItemClick(v, position);
        }

        @Override
        public void onItemLongClick(View v, int position) {
            ListTeldaRiaLayoutBaseFragment.this.onItemLongClick(v, position);
        }

    }

    /**
     * A top pull sends a 1002 request with the key and tag the subclass gives for that type.
     */
    @Override
    public void onRefresh(AbsRefreshLayout loadingLayout) {
        sendRequest(getRequestKey(1002),
                getRequestTag(1002),
                1002);
    }

    /**
     * A bottom pull sends a 1003 request.
     */
    @Override
    public void onLoadMore(AbsRefreshLayout loadingLayout) {
        sendRequest(getRequestKey(1003),
                getRequestTag(1003),
                1003);
    }

    /**
     * Inflates the list layout with no parent; bindViews expects the ids of this layout.
     */
    @Override
    public View createView(LayoutInflater inf) {
        return inf.inflate(AppResources.Layout.fragmentRefreshList, null);
    }

    /**
     * Clicks are ignored while isClickDisabled is true. The retry button resends a first-load 1001
     * request, and other views go to onOtherClick.
     */
    @Override
    public void onClick(View v) {
        if (isClickDisabled()) {
            return;
        }
        if (v.getId() == AppResources.Id.retryButton) {
            sendRequest(getRequestKey(1001),
                    getRequestTag(1001),
                    1001);
        } else {
            onOtherClick(v);
        }
    }


    protected void onOtherClick(View v) {
    }
    protected void onPendingLoad(int state) {}

    /**
     * The default state 1 makes first loads and top pulls clear the list; subclasses may return 2
     * or 3 to keep existing rows.
     */
    public int getLoadState() {
        return 1;
    }

    ///////////////////////////////////////////////////////////ABSTRACT///////////////////////////////////////

    protected abstract BaseRecyclerAdapter createAdapter();

    protected abstract void onItemClick(View view, final int position);

    protected void onItemLongClick(View view, final int position) {
    }

    /**
     * Must return true when refreshType belongs to the request the fragment is waiting for; false
     * sends the reply to onErrorResponse.
     */
    protected abstract boolean isCurrentRequest(int refreshType);

    protected void onOtherLoadAction(int refreshType) {
    }

    protected abstract void onErrorResponse(Object object, int refreshType);

    protected void onLoadComplete(int state) {}

    protected void onResetState(int state) {}

    /**
     * Messages shown by onRefreshPage and onFirstPageLoad; both ignore refreshType by default.
     */
    protected int getLoadingStringRes(int refreshType) {
        return AppResources.Strings.loadingText;
    }

    protected int getEmptyStringRes(int refreshType) {
        return AppResources.Strings.emptyText;
    }

    protected void onCustomAction(int refreshType) {}

    @Override
    protected void initData(View view, Bundle savedInstanceState) {}

    @Override
    protected void onUnhandledResponse(Object object, int refreshType) {}

    /**
     * Called with 1 from stopLoadingIndicator and with 2 from handleResponseData for types other
     * than the three list types.
     */
    protected void onOtherState(int refreshType, int state) {}

    /**
     * Zero or less applies top-pull results at once; a positive value delays them on a worker
     * thread.
     */
    protected long getDelayMillis() {
        return 0;
    }

    /**
     * Takes a View visibility constant and calls setVisibility only when the visibility would
     * change.
     */
    protected void applyLoadState(int state) {
        if (progressView != null && progressView.getVisibility() != state) {
            progressView.setVisibility(state);
        }
    }

    protected void setEmptyVisibility(int state) {
        if (emptyLayout != null && emptyLayout.getVisibility() != state) {
            emptyLayout.setVisibility(state);
        }
    }

    /**
     * Resets the list after a first load came back empty, by getLoadState. It works like
     * refreshAdapterState, but shows no message and calls onResetState instead of onLoadComplete.
     */
    protected void resetOnRetry() {
        int state = getLoadState();
        switch (state) {
            case 1:
                updateLoadingState(View.VISIBLE);
                if (adapter != null) {
                    adapter.clearAll();
                }
                break;
            case 2:
                if (adapter == null || adapter.data == null || adapter.data.size() <= 0) {
                    updateLoadingState(View.VISIBLE);
                }
                onResetState(2);
                break;
            case 3:
                onResetState(3);
                break;
        }
    }


    /**
     * Clears and drops the adapter, so a delayed update from setItemsDelayed finds it null and
     * does nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.clearAll();
        }
        adapter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Any mode other than the four marked, or a null refreshLayout, changes nothing.
     */
    protected void setPullMode(int state) {
        if (refreshLayout != null) {
            switch (state) {
                case 1://disable both
                    refreshLayout.setPullRefreshEnable(false);
                    refreshLayout.setPullLoadEnable(false);
                    break;
                case 2://enable both
                    refreshLayout.setPullRefreshEnable(true);
                    refreshLayout.setPullLoadEnable(true);
                    break;
                case 3://enable only top
                    refreshLayout.setPullRefreshEnable(true);
                    refreshLayout.setPullLoadEnable(false);
                    break;
                case 4://enable only bottom
                    refreshLayout.setPullRefreshEnable(false);
                    refreshLayout.setPullLoadEnable(true);
                    break;
            }
        }
    }

    /**
     * Hook run last in onViewCreated, with the list already holding its adapter.
     */
    protected void onRecyclerReady(RecyclerView recyclerView) {
    }

    /**
     * Hook run in onViewCreated after listeners are attached and before onRecyclerReady.
     */
    protected void onRefreshLayoutReady(TeldaRiaLayout swip) {
    }


}
