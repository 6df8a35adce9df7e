/*
 * Compile-time constants for the application package name and a release, non-debug build.
 */
package app.config4;

public final class AppConfig {
    public static final String PACKAGE_NAME = "com.caldanix.qrpay";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
