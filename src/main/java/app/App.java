package app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.pm.PackageInfoCompat;

import app.lib.core.callback.GlobalResponseCallback;
import com.ralmevan.basics.interceptor.LoginInterceptor;

/**
 * 应用级单例：保存 Application 及其 Context、版本信息和全局状态。
 * 必须在 Application.onCreate 中调用 {@code App.getInstance().init(this)} 之后再使用。
 */
public class App {

    private static volatile App instance;

    public Application application;
    /** 以下几个 Context 都是 Application 的 Context */
    public Context context;
    public Context appContext;
    public Context applicationContext;
    public Context displayContext;
    /** 区域数据库等数据源使用的 Context */
    public Context dataSource;
    /** 最近通过 attachActivity 登记的页面；未登记时为 Application 的 Context */
    public Context activity;

    public String versionName;
    public int versionCode;
    public String appVersionName;
    public int appVersion;
    public int appVersionCode;

    /** 启动时的版本检查发现必须升级 */
    public boolean upgradeRequired;
    /** 升级信息（版本检查结果的 JSON） */
    public String upgradeInfo;
    public boolean useFlutter;

    /** 应用发起的 OkGo 请求统一使用的 tag，可据此批量取消 */
    public final Object requestTag = App.class;
    /** HttpClient.postJson 使用的请求配置，未设置时为 null */
    public Object requestConfig;
    /** 响应被拦截（登录失效、需要认证）时的处理，由应用安装，未安装时为 null */
    public LoginInterceptor loginInterceptor;

    private Handler handler;
    private GlobalResponseCallback responseCallback;

    private App() {
    }

    public static App getInstance() {
        if (instance == null) {
            synchronized (App.class) {
                if (instance == null) {
                    instance = new App();
                }
            }
        }
        return instance;
    }

    /**
     * 用 Application 初始化，读取版本号和版本名。
     */
    public void init(Application application) {
        this.application = application;
        Context appCtx = application.getApplicationContext();
        context = appCtx;
        appContext = appCtx;
        applicationContext = appCtx;
        displayContext = appCtx;
        dataSource = appCtx;
        activity = appCtx;
        handler = new Handler(Looper.getMainLooper());
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = (int) PackageInfoCompat.getLongVersionCode(info);
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
            versionCode = 0;
        }
        appVersionName = versionName;
        appVersion = versionCode;
        appVersionCode = versionCode;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 主线程 Handler。
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * 登记当前页面，供需要 Activity 的全局操作使用。
     */
    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 注册处理被拦截响应的全局回调。
     */
    public void setEventHandler(GlobalResponseCallback eventHandler) {
        this.responseCallback = eventHandler;
    }

    public GlobalResponseCallback getResponseCallback() {
        return responseCallback;
    }
}
