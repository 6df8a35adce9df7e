package com.ralmevan.basics.ui.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.mvp.presenter.Presenter;

import com.ralmevan.basics.ui.mvc.fragment.BaseFragment;

/**
 * MVP 的 Fragment 基类：创建时建 P 层（{@link #createPresenter()}）；创建视图时 {@link #inflateView} 后 {@link #bindView}；
 * 视图建好后绑定 P 层并 {@link #initView}（每个视图一次），再 {@link #afterViewCreated}；视图销毁时解除 P 层。
 * P 层通过 {@link #onRequestStart}、{@link #onRequestEnd}、{@link #onResult} 回报。
 *
 * @param <P> P 层
 * @param <D> 结果
 */
public abstract class BaseMvpFragment<P extends Presenter, D> extends BaseFragment {

    protected P presenter;
    protected Activity activity;
    protected View rootView;
    /**
     * 当前视图已绑定 P 层并初始化
     */
    protected boolean viewInitialized;
    /**
     * 视图存在（onCreateView 之后、onDestroyView 之前）
     */
    protected boolean viewActive;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflateView(inflater, container, savedInstanceState);
        bindView(rootView);
        viewActive = true;
        return rootView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!viewInitialized) {
            if (presenter != null) {
                presenter.attachView(this);
            }
            initView(view, savedInstanceState);
            viewInitialized = true;
        }
        afterViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        viewActive = false;
        viewInitialized = false;
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        clear();
        super.onDestroy();
    }

    /**
     * 视图建好并初始化后调用，默认不处理
     */
    protected void afterViewCreated(View view, @Nullable Bundle savedInstanceState) {
    }

    public abstract P createPresenter();

    protected abstract View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                        @Nullable Bundle savedInstanceState);

    protected abstract void bindView(View view);

    protected abstract void initView(View view, Bundle savedInstanceState);

    public abstract void clear();

    /**
     * 请求 type 开始，str 为提示文字
     */
    public abstract void onRequestStart(int type, String str);

    /**
     * 请求 type 结束
     */
    public abstract void onRequestEnd(int type, boolean isFlag);

    public abstract void onResult(D object, int type);
}
