/*
 * Contract the HTTP layer calls when a response needs the user to log in.
 */
package com.ralmevan.basics.interceptor;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;

/**
 * LoginInterceptor作为登录框的拦截，当参与的http框架需要进行登录处理的时候，会通过该接口来完成用户的登录过程。
 */

public interface LoginInterceptor {
    void loginInterceptor(ResponceJsonEntity responceJsonEntity, int openType, int loginType);
}
