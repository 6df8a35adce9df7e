package app.main.core.util.project;

import app.App;

/**
 * 版本检查时上报的项目标识：应用的包名。
 */
public class AppProjectUtil {

    private AppProjectUtil() {
    }

    public static String getProject() {
        return App.getInstance().context.getPackageName();
    }
}
