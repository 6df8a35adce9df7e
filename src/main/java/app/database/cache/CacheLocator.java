/*
 * Builds the path of the database file external.lg inside a cache folder under the app's external
 * files directory, preparing that folder before returning the path.
 */
package app.database.cache;

import app.App;
import app.config.AppConfig;
import app.util.file.FileUtils;

public class CacheLocator {

    public static final String CACHE_FOLDER = "cache";

    public static final String CACHE_PATH = App.getInstance().application.getExternalFilesDir(AppConfig.FILES_DIR_TYPE)+"/"+CACHE_FOLDER;

    public String getCacheFilePath(){
        FileUtils.prepareFolder(CACHE_FOLDER);
        return CACHE_PATH+"/external.lg";
    }
}
