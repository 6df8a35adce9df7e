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

}
