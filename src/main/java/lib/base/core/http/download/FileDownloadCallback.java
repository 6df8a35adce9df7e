package lib.base.core.http.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file to a local path as soon as it is created (the caller only creates it and
 * overrides the callbacks). The work runs on its own thread, so the callbacks arrive off the main
 * thread: onTotal with the length (-1 when unknown), onProgress with the bytes so far, then
 * onSuccess with the path, or onError (the partial file is removed).
 */
public abstract class FileDownloadCallback {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    protected final String url;
    protected final String path;

    public FileDownloadCallback(String url, String path) {
        this.url = url;
        this.path = path;
        Thread worker = new Thread(this::download, "file-download");
        worker.setDaemon(true);
        worker.start();
    }

    public abstract void onProgress(long progress);

    public abstract void onSuccess(String path);

    public abstract void onTotal(long total);

    public abstract void onError();

    private void download() {
        File file = new File(path);
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            onTotal(body.contentLength());
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    onProgress(done);
                }
            }
        } catch (IOException | RuntimeException e) {
            file.delete();
            onError();
            return;
        }
        onSuccess(path);
    }
}
