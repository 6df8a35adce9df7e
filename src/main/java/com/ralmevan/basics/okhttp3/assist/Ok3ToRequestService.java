/*
 * Stores the open type and callback given at construction; the callback interface declares no
 * methods.
 */
package com.ralmevan.basics.okhttp3.assist;

public class Ok3ToRequestService {

    private Ok3ToRequestServiceCallback callback;
    private int openType;

    /**
     * @param openType     开启类型
     * @param requestType  请求类型（当前未使用）
     * @param okcallback   自定义回调
     */
    public Ok3ToRequestService(int openType, int requestType, Ok3ToRequestServiceCallback okcallback) {
        this.openType = openType;
        this.callback = okcallback;
    }

    public interface Ok3ToRequestServiceCallback {
    }
}
