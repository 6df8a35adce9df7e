/*
 * Maps integer system codes to localized text. It builds a string-resource name from a prefix and
 * the code, resolves that name at runtime in the app package, and returns "" when no such resource
 * exists.
 */
package app.util.toolkit;

import android.content.Context;

import app.App;
import app.util.file.ResourceUtils;

public class SystemMessage {
    public static final int CODE_NETWORK_ERROR = 1001;
    public static final int CODE_TIMEOUT = 1002;
    public static final int CODE_SERVER_ERROR = 1003;

    public static final int CODE_LOGIN_FAILED = 2001;
    public static final int CODE_LOGIN_EXPIRED = 2002;
    public static final int CODE_PERMISSION_DENIED = 2003;

    public static final int CODE_PARAM_INVALID = 2004;

    public static final int CODE_DATA_MISSING = 2005;

    public static final int CODE_UNKNOWN_EXTENDED = 100003;
    public static final int CODE_UNAUTHORIZED_EXTENDED = 100005;

    private static final String RESOURCE_PREFIX = "SYSTEM_CODE_";

    /**
     * 根据系统错误码获取对应的字符串资源。
     * 
     * @param code 系统错误码
     * @return 对应错误码的字符串
     */
    public static String getSystemMessage(int code) {
        int resId = getStringResourceIdByCode(code);
        return resolveString(resId);
    }

    private static int getStringResourceIdByCode(int errorCode) {
        // For example, code 1001 gives the name "SYSTEM_CODE_1001".
        String resourceName = RESOURCE_PREFIX + errorCode;
        Context context = App.getInstance().getContext();
        // getIdentifier returns 0 when no string resource has that name.
        int resid = ResourceUtils.getResources().getIdentifier(resourceName, "string", context.getPackageName());
        return resid;
    }

    private static String resolveString(int resId) {
        // Resource id 0 is never valid, so unmapped codes return "" instead of reaching getString.
        if (resId == 0) {
            return "";
        }
        return ResourceUtils.getString(resId);
    }
}
