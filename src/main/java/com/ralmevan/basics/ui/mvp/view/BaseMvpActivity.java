package com.ralmevan.basics.ui.mvp.view;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.ui.mvp.presenter.Presenter;

import com.ralmevan.basics.ui.base.ProjectBaseActivity;

/**
 * MVP 页面基类：创建时加载布局（{@link #getLayoutId()} 为 0 时不加载）、创建并绑定 P 层，然后 {@link #initViews}；
 * 销毁时解除 P 层并 {@link #clear()}。P 层的结果交给 {@link #onResult}。
 *
 * @param <P> P 层
 */
public abstract class BaseMvpActivity<P extends Presenter> extends ProjectBaseActivity {

    protected P presenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initViews(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        clear();
        super.onDestroy();
    }

    public abstract P createPresenter();

    /**
     * P 层交回的结果
     */
    public abstract void onResult(Object object, int type);

    public abstract void clear();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract int getLayoutId();
}
