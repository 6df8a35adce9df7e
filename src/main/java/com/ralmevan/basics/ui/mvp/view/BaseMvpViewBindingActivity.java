package com.ralmevan.basics.ui.mvp.view;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.base.core.ui.loading.LoadingManager;
import app.ui.mvp.presenter.BasePresenter;

import com.ralmevan.basics.ui.base.ProjectBaseActivity;

/**
 * 使用 ViewBinding 的 MVP 页面：创建时加载布局、创建并绑定 P 层，销毁时解除绑定。
 * P 层的结果经 {@link #showData} 交给 {@link #onResponse}。
 *
 * @param <VB> 布局绑定
 * @param <P>  P 层
 * @param <D>  响应实体
 */
public abstract class BaseMvpViewBindingActivity<VB extends ViewBinding, P extends BasePresenter, D>
        extends ProjectBaseActivity implements MvpView<D>, MvpViewInterface<D> {

    protected VB binding;
    protected P presenter;
    /**
     * 两次有效点击的最小间隔（毫秒）
     */
    protected long clickInterval = 500;
    private long lastClickTime;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createViewBinding();
        setContentView(binding.getRoot());
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        LoadingManager.getInstance().dismiss();
        if (presenter != null) {
            presenter.detachView();
        }
        clear();
        super.onDestroy();
    }

    protected abstract VB createViewBinding();

    public abstract P createPresenter();

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 请求成功的数据
     */
    public abstract void onResponse(D data, int type);

    /**
     * 页面销毁时释放资源
     */
    public abstract void clear();

    @Override
    public void showLoading(int requestType, String message) {
        LoadingManager.getInstance().show(this, message);
    }

    @Override
    public void dismissLoading(int requestType, boolean cancel) {
        LoadingManager.getInstance().dismiss();
    }

    public void hideLoading(int requestType, boolean cancel) {
        dismissLoading(requestType, cancel);
    }

    @Override
    public void showData(D data, int requestType) {
        onResponse(data, requestType);
    }

    /**
     * 同 {@link #showLoading}（qrpay 的 Kotlin P 层用此名）
     */
    @Override
    public void showUplodingAnim(int requestType, String service) {
        showLoading(requestType, service);
    }

    /**
     * 同 {@link #dismissLoading}
     */
    @Override
    public void hintUplodingAnim(int requestType, boolean cancel) {
        dismissLoading(requestType, cancel);
    }

    /**
     * 同 {@link #showData}
     */
    @Override
    public void setPageView(D data, int requestType) {
        onResponse(data, requestType);
    }

    /**
     * 取令牌的结果，与其他结果一样交给 {@link #onResponse}
     */
    public void onGenTokenResponse(D data, int requestType) {
        onResponse(data, requestType);
    }

    /**
     * 距上次有效点击不足 clickInterval 毫秒时返回 true
     */
    @Override
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < clickInterval;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
