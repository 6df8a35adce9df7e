package app.base.core.cache;

import android.content.Context;

import com.ralmevan.basics.entity.UserEntity;

import app.App;
import app.base.core.json.JsonUtils;
import app.cache.model.PreferenceKeys;
import app.cache.model.SessionInfo;
import app.common.PrefKeys;
import app.util.PreferenceUtil;

/**
 * 登录用户缓存：当前用户、token 和会话信息，保存在内存和 SharedPreferences 中。
 * 方法里的 Context 参数可以传 null，此时使用 {@link App} 的 Context。
 */
public class UserCache {

    private static final String SESSION_INFO = "session_info";

    private static volatile UserCache instance;

    private UserEntity user;
    private String token;
    private SessionInfo sessionInfo;

    /**
     * 保存完成后的回调。
     */
    public interface OnSavedListener {
        void onSaved();
    }

    private UserCache() {
    }

    public static UserCache getInstance() {
        if (instance == null) {
            synchronized (UserCache.class) {
                if (instance == null) {
                    instance = new UserCache();
                }
            }
        }
        return instance;
    }

    private static Context contextOf(Context context) {
        return context != null ? context : App.getInstance().getContext();
    }

    public synchronized String getToken() {
        if (token == null) {
            token = (String) PreferenceUtil.get(contextOf(null), PreferenceKeys.USER_TOKEN, null);
        }
        return token;
    }

    public synchronized void setToken(String token) {
        this.token = token;
        PreferenceUtil.put(contextOf(null), PreferenceKeys.USER_TOKEN, token);
    }

    /**
     * 当前登录用户；未登录（没有保存过）时返回 null。
     */
    public synchronized UserEntity getUser(Context context) {
        if (user == null) {
            user = read(context, UserEntity.class);
        }
        return user;
    }

    /**
     * 当前登录用户，按 cls 解析（例如 ProjectUserEntity）；未登录时返回 null。
     */
    public synchronized <T extends UserEntity> T getUser(Context context, Class<T> cls) {
        UserEntity current = getUser(context);
        if (cls.isInstance(current)) {
            return cls.cast(current);
        }
        return read(context, cls);
    }

    private <T> T read(Context context, Class<T> cls) {
        String json = (String) PreferenceUtil.get(contextOf(context), PreferenceKeys.USER_INFO, null);
        return JsonUtils.fromJson(json, cls);
    }

    /**
     * 保存登录用户。
     *
     * @param listener 保存后回调，可为 null
     */
    public synchronized void saveUserInfo(UserEntity user, Context context, OnSavedListener listener) {
        this.user = user;
        PreferenceUtil.put(contextOf(context), PreferenceKeys.USER_INFO, user == null ? null : JsonUtils.toJson(user));
        if (listener != null) {
            listener.onSaved();
        }
    }

    /**
     * 会话信息；没有保存过时返回一个新的 SessionInfo（首次启动）。
     */
    public synchronized SessionInfo getSessionInfo(Context context) {
        if (sessionInfo == null) {
            String json = (String) PreferenceUtil.get(contextOf(context), SESSION_INFO, null);
            SessionInfo stored = JsonUtils.fromJson(json, SessionInfo.class);
            sessionInfo = stored != null ? stored : new SessionInfo();
        }
        return sessionInfo;
    }

    /**
     * 保存会话信息。
     *
     * @param listener 保存后回调，可为 null
     */
    public synchronized void saveSessionInfo(SessionInfo sessionInfo, Context context, OnSavedListener listener) {
        this.sessionInfo = sessionInfo;
        PreferenceUtil.put(contextOf(context), SESSION_INFO, JsonUtils.toJson(sessionInfo));
        if (listener != null) {
            listener.onSaved();
        }
    }

    /**
     * 是否首次启动（尚未同意隐私协议）。
     */
    public boolean isFirstOpen() {
        return getSessionInfo(null).isFirstOpen();
    }

    /**
     * 记录登录状态（PrefKeys.loginStatusKey），"1" 为已登录。
     */
    public void setLoginStatus(int status) {
        PreferenceUtil.put(contextOf(null), PrefKeys.loginStatusKey, String.valueOf(status));
    }

    /**
     * 清除登录用户和 token（内存和 SharedPreferences），会话信息保留。
     */
    public synchronized void clear() {
        user = null;
        token = null;
        Context context = contextOf(null);
        PreferenceUtil.put(context, PreferenceKeys.USER_INFO, null);
        PreferenceUtil.put(context, PreferenceKeys.USER_TOKEN, null);
    }
}
