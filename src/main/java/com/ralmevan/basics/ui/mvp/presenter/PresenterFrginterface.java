/*
 * Contract for a fragment-side presenter. It binds a view of type T and mirrors the fragment
 * lifecycle from onCreate through onActivityCreated, onCreateView, onViewCreated, onDestroyView
 * and onDestroy. It also receives activity and permission results.
 */
package com.ralmevan.basics.ui.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralmevan.basics.ui.mvp.view.MvpViewInterface;

public interface PresenterFrginterface<T extends MvpViewInterface> {
    void bindingView(T t);//绑定视图接口
    void clear();//清空

    void onCreate(Bundle savedInstanceState);
    void onActivityCreated(Bundle savedInstanceState);
    void onCreateView();
    void onViewCreated(View view, Bundle savedInstanceState);
    void onResume();
    void onPause();
    void onStart();
    void onStop();
    void onDestroyView();
    void onDestroy();
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * Unlike the activity contract, a click here carries an extra object alongside the view id.
     */
    void onClick(int id, Object obj);
}
