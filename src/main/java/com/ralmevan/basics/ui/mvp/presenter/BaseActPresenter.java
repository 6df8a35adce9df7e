package com.ralmevan.basics.ui.mvp.presenter;

import android.content.Intent;

import com.ralmevan.basics.ui.mvp.model.ModelInterface;
import com.ralmevan.basics.ui.mvp.view.MvpViewInterface;

/**
 * 页面（Activity）的 P 层基类：绑定视图时取得 M 层（{@link #getModel()}）并调用 {@link #initView()}，
 * {@link #clear()} 时释放 M 层、解除视图。页面的生命周期方法按需覆盖。
 *
 * @param <T> 视图
 */
public abstract class BaseActPresenter<T extends MvpViewInterface> implements PresenterActInterface<T> {

    protected T view;
    protected ModelInterface model;

    /**
     * 视图绑定后的初始化（例如首次请求）
     */
    public abstract void initView();

    /**
     * 本 P 层使用的 M 层
     */
    public abstract ModelInterface getModel();

    @Override
    public void bindingView(T t) {
        view = t;
        model = getModel();
        initView();
    }

    @Override
    public void clear() {
        if (model != null) {
            model.clear();
        }
        model = null;
        view = null;
    }

    @Override
    public void onCreate() {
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
    public void onDestroy() {
        clear();
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onClick(int id) {
    }
}
