/*
 * Abstract activity base that makes subclasses supply initView and initData. By default it shows
 * and hides the shared LoadingManager progress dialog, with this activity as host and an empty
 * message; subclasses with their own loading UI override both methods.
 */
package com.ralmevan.basics.ui.base;

/**
 * app子项目最基本的Activity骨架，这里定义初始化布局和数据的规范
 */
public abstract class ProjectAppBaseActivity extends ProjectBaseActivity {


    /**
     * 初始化所有布局
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 显示加载框（应用统一的进度框）；自带加载框的子类覆盖此方法
     */
    public void showLoading() {
        app.base.core.ui.loading.LoadingManager.getInstance().show(this, "");
    }

    /**
     * 关闭加载框（应用统一的进度框）；自带加载框的子类覆盖此方法
     */
    public void dismissLoading() {
        app.base.core.ui.loading.LoadingManager.getInstance().dismiss();
    }

}
