package app.net.callback;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;

/**
 * 将网络请求的响应统一回调到一个方法中，在回调中分别处理。
 */

public interface ResponseCallback {
    /**
     *  通过事件的触发来决定结果的回调，以此来区分不同的接口的返回
     * @param json 网络请求后返回的响应实体
     * @param notifyEvent 结果的回调通知类型
     * @param whichApi 请求的是哪一个接口
     */
    void onResponse(ResponceJsonEntity json, int notifyEvent, int whichApi);

}
