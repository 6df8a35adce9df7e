/*
 * Sends failure reports to the server; each constructor does its work immediately. The two
 * exception constructors post a JSON ClientErrorRequestBean to the given url with
 * HttpClient.postJson, using a background thread when called on the main thread. The explanation,
 * if given, goes before the trace. The Response constructor builds a map of the bean, the cached
 * user, time, title, type and request address, and always posts it as the form field params to
 * FREIGHT_BASE + app/appError_printLogs.do through OkGo on a background thread.
 */
package app.crash;

import android.os.Build;
import android.text.TextUtils;

import app.App;
import app.base.core.cache.UserCache;
import app.config.ApiPaths;
import app.http.HttpClient;
import app.http.HttpRequests;
import app.base.core.json.JsonUtils;
import app.base.core.util.date.DateFormatter;
import app.util.toolkit.LogUtil;
import app.base.core.util.network.NetworkUtils;
import app.util.thread.ThreadUtils;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.model.Response;

import com.ralmevan.basics.entity.ClientErrorRequestBean;
import com.ralmevan.basics.entity.UserEntity;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public class RequestErrorReporter {

    private String stackTraceToString(Throwable exception) {

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        exception.printStackTrace(printWriter);
        printWriter.close();

        StringBuilder sb = new StringBuilder();
        // explanation is null when the two-argument constructor is used, and then only the trace
        // is sent.
        if (!TextUtils.isEmpty(explanation)) {
            sb.append(explanation);
            sb.append("\n");
        }

        sb.append(writer.toString());
        return sb.toString();
    }

    private ClientErrorRequestBean buildErrorRequest(String exception) {
        // A fresh bean is built per report, unlike CrashHandler, which reuses one.
        ClientErrorRequestBean errorRequest = new ClientErrorRequestBean();
        errorRequest.setSdkVersion(String.valueOf(Build.VERSION.SDK_INT));
        errorRequest.setCurrentVersion(App.getInstance().
                versionName);
        errorRequest.setMobileType(Build.MODEL);
        errorRequest.setNetType(new NetworkUtils()
                .getNetType(App.getInstance()
                        .getContext()));
        errorRequest.setProcessorType(Build.PRODUCT);
        errorRequest.setErrorInfo(exception);
        return errorRequest;
    }

    private void reportError(String url,Throwable exception) {
        sendError(url,exception);
    }

    /**
     * Only IOException is caught here; any other exception from building or posting reaches the
     * thread that runs the report.
     */
    private void sendError(String url,Throwable ex) {
        try {
            String paramsJson = JsonUtils.toJson(buildErrorRequest(stackTraceToString(ex)));
            HttpClient.getInstance().postJson(url, paramsJson);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public String explanation;
    public RequestErrorReporter(final String url, final Exception exception, String explanation) {
        // Assigned before the report thread starts, because stackTraceToString reads this field
        // while building the text.
        this.explanation = explanation;
        if (ThreadUtils.isMainThread()) {
            ThreadUtils.openSonThread(new Runnable() {
                @Override
                public void run() {
                    reportError(url,exception);
                }
            });
        } else {
            reportError(url,exception);
        }
    }
    public RequestErrorReporter(final String url, final Exception exception) {
        if (ThreadUtils.isMainThread()) {
            ThreadUtils.openSonThread(new Runnable() {
                @Override
                public void run() {
                    reportError(url,exception);
                }
            });
        } else {
            reportError(url,exception);
        }
    }

    //写服务器日志
    public RequestErrorReporter(Response<String> response) {
        String paramsJson = "";
        String url = ApiPaths.FREIGHT_BASE + "app/appError_printLogs.do";
        Map<String, Object> map = new HashMap<>();

        try {
            // If any step in this block throws, the map keeps only the entries put before that
            // step, and that partial map is still sent below.
            ClientErrorRequestBean exception = buildErrorRequest(stackTraceToString(response.getException()));

            UserEntity aypAppUser = UserCache.getInstance().getUser(null);

            map.put("exception", exception);

            if (aypAppUser != null) {
                map.put("userYhm", aypAppUser.yhm);
            }
            map.put("time", DateFormatter.getCurrentTime());
            map.put("title", "网络请求出错了");
            map.put("type", "Android");
            map.put("url", response.getRawResponse().request().url().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is built on the calling thread; only the send moves to a background thread,
        // even when the caller is not the main thread.
        paramsJson = JsonUtils.toJson(map);
        final String json = paramsJson;

        ThreadUtils.openSonThread(new Runnable() {
            @Override
            public void run() {
                // The reply is ignored: onSuccess is empty and no error callback is overridden.
                LogUtil.error("打印日志", json);
                ((PostRequest) HttpRequests
                        .getRefreshedRequest(url)
                        .params("params", json))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                            }
                        });
            }
        });
    }
}
