/*
 * Response helpers. One shows a failure toast, preferring the server text, then the system message
 * for the code, then the fallback. The others join an OkHttp response's cookies into one string
 * and save it in UserCache as the session id when it differs from the cached one.
 */
package com.ralmevan.basics.okhttp3.assist;

import android.text.TextUtils;

import app.base.core.cache.UserCache;
import app.cache.model.SessionInfo;
import app.util.toolkit.SystemMessage;
import app.util.toolkit.ToastUtil;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.Headers;
import okhttp3.Response;

public class ResponseAssist {
    public static void showServiceIsSuccessFalse(String mes, int code, String sevFailInfo) {
        String codeString = "";
        // Example: mes empty and no system message for code, so sevFailInfo is shown.
        if (TextUtils.isEmpty(mes)) {
            codeString = SystemMessage.getSystemMessage(code);
            if (TextUtils.isEmpty(codeString)) {
                codeString = sevFailInfo;
            }
            ToastUtil.showText(codeString);
        } else {
            ToastUtil.showText(mes);
        }
    }


    /**
     * 从响应头获取jsessionID
     */
    public static boolean getCookieHeader(Response response) {
        // Returns true only when the cookie string was newly saved.
        String jsessionID = analysisCookie(response);//分析jsessionID
        return getCookieHeader(jsessionID);
    }

    public static boolean getCookieHeader(String jsessionID) {
        boolean isEquals = false;
        // An empty id returns false without touching the cache. An identical cached id also
        // returns false and causes no write.
        if (!TextUtils.isEmpty(jsessionID)) {
            UserCache cacheDBMolder = UserCache.getInstance();
            SessionInfo cacheDataEntity = cacheDBMolder.getSessionInfo(null);
            String cacheID = null;
            if (cacheDataEntity != null) {
                cacheID = cacheDataEntity.getJsessionId();
            }
            if (TextUtils.isEmpty(cacheID)) {
                if (cacheDataEntity == null) {
                    // With no cached session, a new SessionInfo is created so that the first id
                    // can still be saved.
                    cacheDataEntity = new SessionInfo();
                }
                cacheDataEntity.setJsessionId(jsessionID);
                isEquals = true;
            } else if (!jsessionID.equals(cacheID)) {
                cacheDataEntity.setJsessionId(jsessionID);
                isEquals = true;
            }
            if (isEquals) {
                cacheDBMolder.saveSessionInfo(cacheDataEntity, null, null);
            }
        }
        return isEquals;
    }

    public static String analysisCookie(Response response) {
        Headers headers = response.headers();
        List cookies = Cookie.parseAll(response.request().url(), headers);//这里存在所有的Cookie数据
        StringBuilder jsessionIDBuilder = new StringBuilder();
        for (int t = 0, size = cookies.size(); t < size; t++) {
            if (t > 0) {
                jsessionIDBuilder.append("; ");
            }
            Cookie cookie = (Cookie) cookies.get(t);
            jsessionIDBuilder.append(cookie.name());
            jsessionIDBuilder.append('=');
            jsessionIDBuilder.append(cookie.value());
        }
        // Cookies JSESSIONID=abc and x=1 give "JSESSIONID=abc; x=1". No cookies give "", which
        // getCookieHeader treats as nothing to save.
        return jsessionIDBuilder.toString().trim();
    }
}
