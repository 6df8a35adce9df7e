/*
 * View contract that shows and hides a loading animation for each request type, renders a page
 * value of type T and clears itself.
 */
package com.ralmevan.basics.ui.mvp.view;

/**
 * <P>
 * view基类接口
 * <P>
 */

public interface MvpViewInterface<T>{
    void showUplodingAnim(int requestType, String service);
    void hintUplodingAnim(int requestType, boolean cancel);

    void setPageView(T t, int requestType);

    void clear();

}
