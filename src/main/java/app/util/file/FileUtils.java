package app.util.file;

import java.io.File;

import app.App;
import app.config.AppConfig;
import app.storage.DeviceUtils;

public class FileUtils {

    /**
     * Directory for photos taken by the app, ending with a separator so a file name can be
     * appended directly.
     */
    public static String getPhotoDir() {
        return DeviceUtils.getPicturesDir() + File.separator;
    }

    /**
     * Creates the folder of that name in the app's external files directory
     * (AppConfig.FILES_DIR_TYPE) when it does not exist yet.
     */
    public static void prepareFolder(String folderName) {
        File folder = new File(App.getInstance().application.getExternalFilesDir(AppConfig.FILES_DIR_TYPE), folderName);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }
}
