package common.net.client.callback;

/**
 * 页面直接处理的字符串回调：onSuccess / onError 收到原始的 Response&lt;String&gt;，由页面自己解析
 * flag、msg、data（见 HttpRequests.parseResponse），不经过 AbstractResponseCallback 的统一处理。
 * It is OkGo's StringCallback under the name the screens use.
 */
public abstract class StringCallback extends com.lzy.okgo.callback.StringCallback {
}
