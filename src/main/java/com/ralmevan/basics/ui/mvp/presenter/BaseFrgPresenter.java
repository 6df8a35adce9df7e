package com.ralmevan.basics.ui.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralmevan.basics.ui.mvp.model.ModelInterface;
import com.ralmevan.basics.ui.mvp.view.MvpViewInterface;

/**
 * Fragment 的 P 层基类：绑定视图时取得 M 层（{@link #getModel()}）并调用 {@link #initView()}；
 * {@link #pageExist} 在绑定后为 true，视图销毁或 {@link #clear()} 后为 false，页面不在时不再处理结果。
 *
 * @param <T> 视图
 */
public abstract class BaseFrgPresenter<T extends MvpViewInterface> implements PresenterFrginterface<T> {

    protected T view;
    protected ModelInterface model;
    protected boolean pageExist;

    public abstract void initView();

    public abstract ModelInterface getModel();

    @Override
    public void bindingView(T t) {
        view = t;
        model = getModel();
        pageExist = true;
        initView();
    }

    @Override
    public void clear() {
        pageExist = false;
        if (model != null) {
            model.clear();
        }
        model = null;
        view = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    }

    @Override
    public void onCreateView() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroyView() {
        pageExist = false;
    }

    @Override
    public void onDestroy() {
        clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onClick(int id, Object obj) {
    }
}
