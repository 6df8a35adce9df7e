/*
 * Starts the app. In the main process it sets up the shared App instance, login interceptor,
 * activity manager, crash handler and toasts, then hands HTTP and image setup to
 * ThreadUtils.openSonThread. initSdks first builds the OkHttp client that HttpClient and OkGo
 * share, then switches Glide's URL loading to a client built from HttpClient's builder. In every
 * process, onCreate also sets a hidden ActivityThread flag through reflection.
 */
package com.norrifen.caldanix.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import androidx.multidex.MultiDex;

import app.App;
import app.crash.CrashHandler;
import app.http.HttpClient;
import app.util.thread.ThreadUtils;
import app.util.toolkit.ToastUtil;
import com.norrifen.caldanix.interceptor.ProjectLoginInterceptorIm;
import com.ralmevan.basics.okhttp3.interceptor.Okhttp3Interceptor;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;

import okhttp3.OkHttpClient;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.logging.Level;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        // The running process name must equal the package name. If getProcessName finds no match
        // it returns null, equals is false, and all setup in this block is skipped.
        if (getPackageName().equals(getProcessName(this))) {
            App.getInstance().init(this);
            App.getInstance().loginInterceptor = new ProjectLoginInterceptorIm();
            app.base.core.ui.activity.manager.ActivityManager.getInstance().init(this);
            CrashHandler.getInstance().init(this);
            ToastUtil.initToast();
            ThreadUtils.openSonThread(new Runnable() {
                @Override
                public void run() {
                    initSdks();
                }
            });
        }

        // Runs outside the process check, so every process of the app does this.
        disableHiddenApiWarning();
    }

    /**
     * Finds this process's name by matching Process.myPid against the running-process list;
     * returns null if the list is null or has no matching entry.
     */
    public String getProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return null;
    }

    private void disableHiddenApiWarning() {
        // Each reflective block has its own try, so a missing class, missing member or access
        // failure is printed and the next block still runs.
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = activityThreadClass.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            // Sets mHiddenApiWarningShown to true on the ActivityThread instance returned by
            // currentActivityThread.
            Field mHiddenApiWarningShown = activityThreadClass.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void initSdks() {
        // initOkGo runs before initGlide, so HttpClient already holds the client built there when
        // Glide's loader is created.
        initOkGo();
        initGlide();
    }

    private void initGlide() {
        OkHttpClient.Builder builder = HttpClient.getInstance().getClientBuilder();
        // Replaces Glide's GlideUrl-to-InputStream loader with an OkHttp one, so network images
        // load through a client built from HttpClient's builder.
        Glide.get(this)
                .getRegistry()
                .replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(builder.build()));
    }

    private void initOkGo() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.INFO);
        OkHttpClient.Builder builder = HttpClient.getInstance().getClientBuilder();
        builder.addInterceptor(new Okhttp3Interceptor());
        // Cookies are kept only in memory, so they are lost when the process ends.
        builder.cookieJar(new CookieJarImpl(new MemoryCookieStore()));
        OkHttpClient client = builder.build();
        HttpClient.getInstance().setOkHttpClient(client);
        // A retry count of zero means OkGo never resends a failed request; OkGo gets the same
        // client instance that was just stored in HttpClient.
        OkGo.getInstance().init(this).setRetryCount(0).setOkHttpClient(client);  //必须调用初始化
    }
}
