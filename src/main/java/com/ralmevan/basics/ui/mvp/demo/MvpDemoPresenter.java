/*
 * Presenter built on BaseActPresenter that only passes onCreate and onClick to the base. It leaves
 * initView empty and returns null from getModel, so it sets up no model of its own.
 */
package com.ralmevan.basics.ui.mvp.demo;

import com.ralmevan.basics.ui.mvp.model.ModelInterface;
import com.ralmevan.basics.ui.mvp.presenter.BaseActPresenter;

public class MvpDemoPresenter extends BaseActPresenter {


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
    }

    @Override
    public void initView() {

    }

    @Override
    public ModelInterface getModel() {
        return null;
    }

}
