/*
 * Defines how a request reports its outcome to a listener: a parsed result or one of several
 * failure kinds, each tagged with the caller's request id.
 */
package com.ralmevan.basics.okhttp3.listener;

import okhttp3.Call;

public interface RequestCallback<T> {


/**
 * 成功之后走的方法
 */
public void onResponseEntity(T follo, int id) ;

/**
 * 解析bean错误
 */
public void analysisEntityError(int id) ;

/**
 * 没有网络连接
 */
public void noNetworkConnected(int id, Call call, Exception e) ;

/**
 * 请求超时
 */
public void requestTimeOutMainThread(int id) ;
/**
 * 对特殊字段拦截切分类
 */
public void interceptor(T jsonBean, int code, int id) ;

}
