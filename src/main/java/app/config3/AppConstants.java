/*
 * Fixed build flags and identifiers: debug switched off, the package name string, and a release
 * build type.
 */
package app.config3;

public final class AppConstants {
    /**
     * 是否处于调试状态
     */
    public static final boolean isDebug = false;
    /**
     * APP包名
     */
    public static final String PACKAGE_NAME = "com.ralmevan.picture.selector";
    /**
     * 构建的应用类型
     */
    public static final String BUILD_TYPE = "release";
}
