package com.ralmevan.basics.ui.mvp.list.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.ui.mvc.adapter.BaseRecyclerAdaHolder;
import com.ralmevan.basics.ui.mvc.adapter.BaseRecyclerAdapter;

import java.util.List;

import lib.basic.core.ui.mvp.list.presenter.ListPresenter;
import okhttp3.RequestBody;

public abstract class BaseListPackageFragment<D, T extends BaseRecyclerAdaHolder> extends BaseListSmartLayoutFragment {
    /**
     * When true, refresh and loadMore skip the parent request and deliver getResponseData(type)
     * instead.
     */
    protected boolean customDataEnabled = false;
    /**
     * The list's adapter, as made by {@link #createAdapter()}.
     */
    protected InnerAdapter listAdapter;
    /**
     * Set by subclasses while they build a request; not read by this class.
     */
    protected boolean requestFlag = true;

    @Override
    public ListPresenter createPresenter() {
        return new PackageDataSource();
    }

    /**
     * Returns null by default. Subclasses that enable customDataEnabled supply the entity here.
     */
    protected ResponceJsonEntity getResponseData(int type) {
        return null;
    }

    /**
     * Items arrive typed from the {@link #getResponseClass} parse; this class only parses items
     * left as JSON.
     */
    protected Class<?> getItemClass(int type) {
        return Object.class;
    }

    protected RequestBody createRequest(int type, int pageNum) {
        return buildRequestBody(type, pageNum);
    }

    protected String getRequestKey(int type) {
        return getUrl(type);
    }

    /**
     * The class a page's answer is parsed as (an envelope whose data holds objs and page).
     */
    protected abstract Class<?> getResponseClass(int reqId);

    protected abstract RequestBody buildRequestBody(int reqId, int page);

    protected abstract String getUrl(int reqId);

    protected abstract T createItemHolder(ViewGroup parent, int viewType);

    protected abstract void bindItemData(T holder, int position, D item);

    @Override
    protected View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    /**
     * The list's layout; it must hold the views {@link #bindView} looks up.
     */
    protected View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.inflateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initContentView(view, savedInstanceState);
    }

    /**
     * Sets the list up and asks for the first page.
     */
    protected void initContentView(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
    }

    @Override
    protected void setupLayoutManager(RecyclerView recyclerView) {
        super.setupLayoutManager(recyclerView);
        initRecyclerView(recyclerView);
    }

    /**
     * Called once the layout manager is set, before the first request; by default nothing more.
     */
    protected void initRecyclerView(@Nullable RecyclerView recyclerView) {
    }

    /**
     * 创建自定义的ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    protected T createViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * 由继承类实现，通过holder引用，从item当中获取视图控件，并进行绑定
     *
     * @param holder   视图控件管理类
     * @param position 列表位置
     * @param data     数据实体类
     */
    protected void bindItem(T holder, int position, D data) {
        bindItemData(holder, position, data);
    }

    /**
     * 创建自定义的Adapter
     *
     * @return
     */
    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return listAdapter = new InnerAdapter();
    }

    protected class InnerAdapter extends BaseRecyclerAdapter<T, D> {
        /**
         * The rows shown: the same list as data, followed when data is replaced.
         */
        public List<D> dataList;

        @Override
        public void setData(List<D> list) {
            super.setData(list);
            dataList = data;
        }

        @Override
        public void addData(List<D> list) {
            super.addData(list);
            dataList = data;
        }

        @Override
        public void onBindItem(T holder, int positioin) {
            // The position must be a valid index into the adapter's data list.
            BaseListPackageFragment.this.bindItem(holder, positioin, data.get(positioin));
        }

        @Override
        public T onCreateItem(ViewGroup parent, int viewType) {
            return BaseListPackageFragment.this.createViewHolder(parent, viewType);
        }

    }

    protected class PackageDataSource extends ListPresenter<D> {

        @Override
        public void refresh(int requestType) {
            if (customDataEnabled)
                deliverData(getResponseData(requestType), requestType);
            else
                super.refresh(requestType);
        }

        @Override
        public void loadMore(int requestType) {
            if (customDataEnabled)
                deliverData(getResponseData(requestType), requestType);
            else
                super.loadMore(requestType);
        }

        @Override
        protected Class<?> getItemClass(int type) {
            return BaseListPackageFragment.this.getItemClass(type);
        }

        @Override
        protected Class<?> getResponseClass(int type) {
            return BaseListPackageFragment.this.getResponseClass(type);
        }

        @Override
        protected RequestBody createRequest(int type) {
            // 1001 and 1002 restart at page 1, 1003 advances one page, and any other type keeps
            // pageNum. For example, starting at 1, two 1003 calls give 3, then a 1002 call gives
            // 1.
            switch (type) {
                case 1001:
                    pageNum = 1;
                    break;
                case 1002:
                    pageNum = 1;
                    break;
                case 1003:
                    pageNum++;
                    break;
            }
            return BaseListPackageFragment.this.createRequest(type, pageNum);
        }

        @Override
        protected String getRequestKey(int type) {
            return BaseListPackageFragment.this.getRequestKey(type);
        }

    }
}
