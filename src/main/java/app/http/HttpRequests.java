/*
 * Builds OkGo requests for the app's backend, each tagged with the app's request tag and carrying
 * an Authorization header of the form Bearer plus a token. Every builder except getRequest first
 * calls refreshToken, which points OkGo at the client held by HttpClient when the two differ. The
 * token is read from UserCache each time a request is built, except in getRequestWithToken, which
 * uses the one passed in. parseResponse turns a response body into a map of its flag, msg and data
 * fields.
 */
package app.http;

import app.App;
import app.crash.RequestErrorReporter;
import app.base.core.cache.UserCache;
import app.util.toolkit.LogUtil;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简化的请求构建类，统一附加授权信息，减少重复代码
 */
public class HttpRequests {

    /**
     * 获取携带授权信息的请求（不检查客户端）
     */
    public static PostRequest<String> getRequest(String url) {

        //获取缓存的accessToken
        String bearerToken = UserCache.getInstance().getToken();

        // There is no client sync here, so the request goes out through whatever client OkGo
        // already holds; the casts keep the chained result typed as a PostRequest.
        PostRequest<String> getRequest  =  (PostRequest) ((PostRequest) OkGo.<String>post(url)
                .tag(App.getInstance().requestTag))
                .headers("Authorization",  "Bearer "+ bearerToken);

        return getRequest;
    }

    /**
     * 申请携带授权信息的请求
     * @param url 请求的地址
     */
    public static GetRequest<String> getAuthRequest(String url) {

        // 同步当前使用的客户端
        refreshToken();
        // The token is read on each call, so a token replaced in UserCache applies to the next
        // request built.
        String bearerToken = UserCache.getInstance().getToken();

        return (GetRequest) ((GetRequest) OkGo.<String>get(url)
                .tag(App.getInstance().requestTag))
                    .headers("Authorization", "Bearer "+ bearerToken);

    }

     /**
     * 解析响应的flag、msg、data字段，拼装成HashMap
     * @param res 服务器网络的响应数据，必须是String类型
     * @return map
     */
    public static HashMap<String, String> parseResponse(Response<String> res) {
        // flag and body start empty so the map still holds empty strings when parsing fails; msg
        // is set on both paths.
        String flag = "";
        String body = "";
        String msg;

        try {
            //返回Res的body体字符串
            String json = res.body();

            // A body that is not a JSON object throws and goes to the catch. optString gives an
            // empty string for a missing key, so {"flag":"1","msg":"ok"} yields flag 1, msg ok and
            // an empty data.
            JSONObject jsonObject = new JSONObject(json);
            //flag,msg,data部分字符串
            flag = jsonObject.optString("flag");
            msg = jsonObject.optString("msg");
            body = jsonObject.optString("data");

        } catch (JSONException e) {
            e.printStackTrace();
            // 数据解析异常时交给错误处理
            new RequestErrorReporter(res);
            // Callers see this fixed message, with empty flag and data, instead of an exception.
            msg = "数据解析失败";
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("flag",flag);
        map.put("msg", msg);
        map.put("data", body);

        return map;
    }

    /**
     * 若全局请求客户端与当前客户端不一致，则替换为当前客户端
     */
    private static void refreshToken(){

        OkHttpClient call = OkGo.getInstance().getOkHttpClient();

        OkHttpClient nowCall = HttpClient.getInstance().getClient();

        // This compares by reference and replaces the client only when HttpClient has a non-null
        // one, so a null leaves OkGo's current client in place.
        if( nowCall!= null && call != nowCall ){
            OkGo.getInstance().setOkHttpClient(nowCall);
        }

    }

    /**
     * 获取一个携带缓存token的请求
     * @param url 请求的URL地址字符串
     * @return 携带授权信息的请求
     */
    public static PostRequest<String> getRefreshedRequest(String url) {

        //同步当前使用的客户端
        refreshToken();

        String bearerToken = UserCache.getInstance().getToken();

        return (PostRequest) ((PostRequest) OkGo.<String>post(url)
                .tag(App.getInstance().requestTag))
                .headers("Authorization", "Bearer "+ bearerToken);
    }

    /**
     * 以json字符串作为请求体的请求
     * @param url  请求的地址
     * @param json 请求需要发送的json字符串
     */
    public static PostRequest<String> postJson(String url, String json){

        //同步当前使用的客户端
        refreshToken();

        //将调试打印地址和json字符串打印
        LogUtil.error("请求的url = "+url + "    Json", "json = "+json);

        String bearerToken = UserCache.getInstance().getToken();

        // The string is sent as it is, as a UTF-8 JSON body, and is not checked here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return (PostRequest) ((PostRequest) ((PostRequest) OkGo.<String>post(url).tag(App.getInstance().requestTag)).upRequestBody(requestBody))
                .headers("Authorization", "Bearer "+ bearerToken );

    }

    /**
     * 获取一个携带指定Token的请求，不使用缓存的token
     * @param url 接口地址
     * @param akToken token本体字符串体
     * @return 携带AccessToken的请求
     */
    public static PostRequest<String> getRequestWithToken(String url, String akToken) {

        //同步当前使用的客户端
        refreshToken();

        // The given token is used as it is, and UserCache is not read.
        return (PostRequest) ((PostRequest) OkGo.<String>post(url)
                .tag(App.getInstance().requestTag))
                    .headers("Authorization", "Bearer "+ akToken);
    }

}
