/*
 * Static helpers that build OkGo requests with string bodies. Each request is tagged with the app
 * context and carries an "Authorization: Bearer <token>" header. get, both post variants and
 * postToken first point OkGo at the shared HttpClient client. httpinfo splits a JSON reply into
 * its flag, msg and data fields for the calling business code.
 */
package com.ralmevan.basics.okhttp3;

import app.App;
import app.base.core.cache.UserCache;
import app.http.HttpClient;
import app.crash.RequestErrorReporter;
import com.ralmevan.basics.utils.hint.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装okHttp请求，方便整个业务使用同一个okhttp获取code，mes以及response的内容
 */
public class OkgoUtils {

    /**
     * The map always holds the keys flag, msg and data. optString yields "" for a missing key, so
     * {"flag":"1","msg":"ok"} gives flag "1", msg "ok" and data "". If the body fails to parse,
     * flag and data stay "" and msg holds the failure text.
     */
    public static HashMap<String, String> httpinfo(Response<String> response) {
        String code = "";
        String msg = "";
        String data = "";

        try {

            JSONObject jsonObj = new JSONObject(response.body());
            code = jsonObj.optString("flag");
            msg = jsonObj.optString("msg");
            data = jsonObj.optString("data");
        } catch (JSONException e) {
            e.printStackTrace();
            // The raw response is handed to RequestErrorReporter before the failure text is set.
            new RequestErrorReporter(response);
            msg = "数据解析失败";

        }

        HashMap<String, String> map = new HashMap<>();
        map.put("flag", code);
        map.put("msg", msg);
        map.put("data", data);

        return map;

    }


    public static GetRequest<String> get(String serviceName) {
        initOkGoOkHttpClient();
        // The token is read on every call, so a token changed in UserCache applies to the next
        // request built.
        String userToken = UserCache.getInstance().getToken();
        // Tagging with the app context lets these requests be cancelled together by that tag.
        return OkGo.<String>get(serviceName)
                .tag(App.getInstance().context)
                .headers("Authorization", "Bearer" + " " + userToken);
    }

    public static DeleteRequest<String> delete(String serviceName) {
        String userToken = UserCache.getInstance().getToken();
        return OkGo.<String>delete(serviceName)
                .tag(App.getInstance().context)
                .headers("Authorization", "Bearer" + " " + userToken);
    }

    public static PostRequest<String> post(String serviceName) {
        initOkGoOkHttpClient();
        String userToken = UserCache.getInstance().getToken();
        return OkGo.<String>post(serviceName)
                .tag(App.getInstance().context)
                .headers("Authorization", "Bearer" + " " + userToken);
    }

    /**
     * Uses the token the caller supplies instead of the one cached in UserCache.
     */
    public static PostRequest<String> postToken(String serviceName, String token) {
        initOkGoOkHttpClient();
        return OkGo.<String>post(serviceName)
                .tag(App.getInstance().context)
                .headers("Authorization", "Bearer" + " " + token);
    }


    /**
     * Sends jsonStr unchanged as the request body and logs the url and body first.
     */
    public static PostRequest<String> post(String serviceName, String jsonStr) {
        initOkGoOkHttpClient();
        LogUtils.showE("请求的url = " + serviceName + "    Json", "json = " + jsonStr);
        String userToken = UserCache.getInstance().getToken();
        // The charset in the media type makes the string be encoded as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonStr);
        return OkGo.<String>post(serviceName)
                .tag(App.getInstance().context)
                .upRequestBody(requestBody)
                .headers("Authorization", "Bearer" + " " + userToken);
    }

    /**
     * 调整okgo的okhttp客户端为自定的HttpClient.getInstance().getClient()
     */
    private static void initOkGoOkHttpClient() {
        // Points OkGo at the shared HttpClient client only when one exists and differs from the
        // current one, so repeated calls do not replace it needlessly.
        OkHttpClient gooClient = OkGo.getInstance().getOkHttpClient();
        OkHttpClient okHttpClient = HttpClient.getInstance().getClient();
        if (okHttpClient != null && gooClient != okHttpClient) {
            OkGo.getInstance().setOkHttpClient(okHttpClient);
        }
    }

}
