/*
 * Turns a file or path into a Uri for sharing. On API 24 and above this goes through FileProvider
 * with the AppConfig authority; below that it is a plain file Uri. All three methods make the same
 * choice. Any exception, such as FileProvider rejecting a file outside its configured paths, is
 * swallowed and null is returned.
 */
package app.util.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.config.AppConfig;

import java.io.File;

public class FileUriProvider {
    public Uri getFileUri(Context context, File file) {
        Uri uri = null;
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(context, AppConfig.FILE_PROVIDER_AUTHORITY, file);
            } else {
                uri = Uri.fromFile(file);
            }
        } catch (Exception e) {
        }
        return uri;
    }

    public Uri getFileUriWithFlags(Context context, File file, Intent intent) {
        Uri uri = null;
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                if (intent != null) {
                    // The read grant is added only on API 24 and above, and before the Uri is
                    // built, so the intent carries it even if getUriForFile then throws.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                uri = FileProvider.getUriForFile(context, AppConfig.FILE_PROVIDER_AUTHORITY, file);
            } else {
                uri = Uri.fromFile(file);
            }
        } catch (Exception e) {
        }
        return uri;
    }

    public Uri getFileUriFromPath(Context context, String path) {
        File file = new File(path);
        Uri uri = null;
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(context, AppConfig.FILE_PROVIDER_AUTHORITY, file);
            } else {
                uri = Uri.fromFile(file);
            }
        } catch (Exception e) {
        }
        return uri;
    }
}
