package com.norrifen.caldanix.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.App;
import app.base.core.cache.UserCache;
import app.common.PrefKeys;
import app.util.PreferenceUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralmevan.basics.entity.UserEntity;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.FreightServer;

/**
 * Shared by the account and message tests (the lead's AppTest harness was not there yet): one
 * stand-in server for the JVM, a session for a seeded account put straight into the app's cache,
 * and a wait for asynchronous answers.
 */
public abstract class AccountTestSupport {

    static final String MD5_123456 = "e10adc3949ba59abbe56e057f20f883e";
    static FreightServer server;

    @Before
    public void startApp() {
        synchronized (AccountTestSupport.class) {
            if (server == null) {
                server = FreightServer.start(0, Paths.get(System.getProperty("stub.server.seed", "stubs/server/seed.json")));
                System.setProperty("app.server.url", server.baseUrl());
            }
        }
        App.getInstance().init(RuntimeEnvironment.getApplication());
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

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity the given one asked for last, checking that it is of this class. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !cls.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + next);
        }
        return open(cls, next);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the server's answer");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
