/*
 * Compile-time constants that describe the release build: application id, version name and code,
 * and switches that turn logging off and analytics on.
 */
package app.config2;

/**
 * 应用全局配置信息.
 */
public final class AppConfig {

    public static final String applicationId = "com.norrifen.caldanix";
    public static final String buildType = "release";
    public static final boolean debug = false;

    public static final String versionName = "1.2.84";
    public static final int versionCode = 284;

    public static final boolean enableLog = false;

    public static final boolean enableAnalytics = true;
}
