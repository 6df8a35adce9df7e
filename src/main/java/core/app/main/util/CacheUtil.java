package core.app.main.util;

import app.base.core.cache.UserCache;

/**
 * 缓存清理。
 */
public class CacheUtil {

    /**
     * 清除缓存的登录用户和 token（退出登录、重新注册、修改密码后调用）。
     */
    public static void clearCache() {
        UserCache.getInstance().clear();
    }
}
