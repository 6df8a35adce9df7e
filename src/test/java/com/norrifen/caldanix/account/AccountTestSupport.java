package com.norrifen.caldanix.account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.App;
import app.base.core.cache.UserCache;
import app.common.PrefKeys;
import app.util.PreferenceUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralmevan.basics.entity.UserEntity;


import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import com.norrifen.caldanix.support.AppTest;
import org.robolectric.RuntimeEnvironment;

import stubserver.FreightServer;

/**
 * Shared by the account and message tests: a session for a seeded account put straight into the
 * app's cache (as LoginActivity keeps it) and clicks past ButterKnife's click guard.
 */
public abstract class AccountTestSupport extends AppTest {

    static final String MD5_123456 = "e10adc3949ba59abbe56e057f20f883e";
    static FreightServer server;

    @Before
    public void startApp() {
        server = server();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        app.util.toolkit.ToastUtil.initToast();   // as the app's Application does
    }

    /** The server's answer to signInV2 for this phone and (MD5) password. */
    static JsonObject signIn(String phone, String md5) throws Exception {
        FormBody body = new FormBody.Builder().add("params",
                "{\"username\":\"" + phone + "\",\"password\":\"" + md5 + "\"}").build();
        String text = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "/freight/account/signInV2.do").post(body).build()).execute().body().string();
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** The flag the server answers a POST with this token. */
    static String flagWith(String token, String path) throws Exception {
        String text = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", "Bearer " + token).post(new FormBody.Builder().build()).build())
                .execute().body().string();
        return JsonParser.parseString(text).getAsJsonObject().get("flag").getAsString();
    }

    /** Signs in as a seeded account and keeps its token, user and type as LoginActivity does. */
    static String logInAs(String phone) throws Exception {
        JsonObject obj = signIn(phone, MD5_123456).getAsJsonObject("data").getAsJsonObject("obj");
        String token = obj.get("token").getAsString();
        UserCache.getInstance().setToken(token);
        UserCache.getInstance().saveUserInfo(new Gson().fromJson(obj, UserEntity.class), null, null);
        PreferenceUtil.put(RuntimeEnvironment.getApplication(), PrefKeys.userTypeKey, obj.get("uesrType").getAsString());
        PreferenceUtil.put(RuntimeEnvironment.getApplication(), PrefKeys.loginStatusKey, "1");
        return token;
    }

    /**
     * Clicks like a user: ButterKnife's click guard is let through first (it re-opens on a main
     * looper message that Robolectric drops between tests).
     */
    static void click(android.view.View view) {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

}
