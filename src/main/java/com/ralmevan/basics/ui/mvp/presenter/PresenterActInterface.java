/*
 * Contract for an activity-side presenter. It binds a view of type T, receives the activity's
 * lifecycle, new-intent, activity-result and permission-result callbacks, and handles clicks by
 * view id.
 */
package com.ralmevan.basics.ui.mvp.presenter;

import android.content.Intent;

import com.ralmevan.basics.ui.mvp.view.MvpViewInterface;

/**
 * <P>
 * 在此定义 act继承BaseActivity实现此接口,代理实现名称
 * <P>
 *
 */

public interface PresenterActInterface<T extends MvpViewInterface> {
    void bindingView(T t);//绑定视图接口
    void clear();//清空

    void onCreate();
    void onResume();
    void onPause();
    void onStart();
    void onStop();
    void onDestroy();
    void onNewIntent(Intent intent);
    void onRestart();
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    void onClick(int id);

}
