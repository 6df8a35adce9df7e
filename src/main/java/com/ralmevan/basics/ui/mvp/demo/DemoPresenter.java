/*
 * A presenter whose hooks add nothing: initialize is empty, the state and create callbacks only
 * defer to the base class, and createTask returns null.
 */
package com.ralmevan.basics.ui.mvp.demo;

import app.common.core.net.request.task.RequestTask;
import app.ui.mvp.presenter.BasePresenter;

public class DemoPresenter extends BasePresenter{
    @Override
    public void initialize() {

    }

    @Override
    public void onStateChanged(int type) {
        super.onStateChanged(type);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public RequestTask createTask() {
        return null;
    }

}
