package com.ralmevan.basics.ui.mvp.list.view;

import android.view.ViewGroup;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.ui.mvc.adapter.BaseRecyclerAdaHolder;
import com.ralmevan.basics.ui.mvc.adapter.BaseRecyclerAdapter;

import lib.basic.core.ui.mvp.list.presenter.ListPresenter;
import okhttp3.RequestBody;

public abstract class BaseListPackageFragment<D, T extends BaseRecyclerAdaHolder> extends BaseListSmartLayoutFragment {
    /**
     * When true, refresh and loadMore skip the parent request and deliver getResponseData(type)
     * instead.
     */
    protected boolean customDataEnabled = false;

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

    protected abstract Class<?> getItemClass(int type);

    protected abstract RequestBody createRequest(int type, int pageNum);

    protected abstract String getRequestKey(int type);

    /**
     * 创建自定义的ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    protected abstract T createViewHolder(ViewGroup parent, int viewType);

    /**
     * 由继承类实现，通过holder引用，从item当中获取视图控件，并进行绑定
     *
     * @param holder   视图控件管理类
     * @param position 列表位置
     * @param data     数据实体类
     */
    protected abstract void bindItem(T holder, int position, D data);

    /**
     * 创建自定义的Adapter
     *
     * @return
     */
    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new InnerAdapter();
    }

    protected class InnerAdapter extends BaseRecyclerAdapter<T, D> {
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
