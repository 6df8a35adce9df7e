package com.project.core.delegate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.App;
import app.client.core.util.SessionUtil;
import app.common.PrefKeys;
import app.lib.core.callback.GlobalResponseCallback;
import app.util.ActivityUtil;
import app.util.PreferenceUtil;
import app.util.toolkit.ToastUtil;
import com.norrifen.caldanix.activity.LoginActivity;

/**
 * 处理被服务端拦截的响应：登录失效时清除会话并回到登录页，需要认证时提示去认证。
 * SplashActivity 通过 {@code App.getInstance().setEventHandler(new AppEventHandler())} 注册。
 */
public class AppEventHandler implements GlobalResponseCallback {

    /** 登录失效，强制离线 */
    public static final int LOGIN_EXPIRED = 1;
    /** 需要先认证 */
    public static final int CERTIFICATION_REQUIRED = 2;

    @Override
    public void onResponse(Object entity, int interceptor, int type) {
        App app = App.getInstance();
        Context context = app.getContext();
        if (interceptor == LOGIN_EXPIRED) {
            ToastUtil.showText("登录过期，请重新登录！");
            SessionUtil.clear(context);
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } else if (interceptor == CERTIFICATION_REQUIRED) {
            PreferenceUtil.put(context, PrefKeys.examineTypeKey, "0");
            if (app.activity instanceof Activity) {
                ActivityUtil.showCertificationTip((Activity) app.activity);
            }
        }
    }
}
