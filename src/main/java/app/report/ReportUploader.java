/*
 * Builds a log report from three strings plus a fixed platform tag, turns it into JSON and posts
 * it to the log URL on a worker thread, with UploadCallback taking the reply. Callers use the
 * static report method rather than creating objects, since the constructor is private and instance
 * is the only object.
 */
package app.report;

import android.text.TextUtils;

import app.config.ApiUrls;

import com.lzy.okgo.request.PostRequest;

import app.http.HttpRequests;
import app.base.core.json.JsonUtils;
import app.util.thread.ThreadUtils;
import app.util.toolkit.LogUtil;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Map;

public final class ReportUploader {

   public static final ReportUploader instance = new ReportUploader();

   private ReportUploader() {
   }

   // Sends the log entry to the server on a background thread.
   @JvmStatic
   public static final void report(@NotNull final String info, @NotNull final String flag, @NotNull final String json) {
      ThreadUtils.openSonThread(new Runnable() {
         @Override
         public final void run() {
            Map params = new HashMap();
            params.put("info", info);
            params.put("flag", flag);
            // TextUtils.isEmpty covers both null and "", so an absent json leaves that key out of
            // the map instead of sending an empty field.
            if(!TextUtils.isEmpty(json)) {
               params.put("json", json);
            }

            params.put("type", "Android");
            // The whole map travels as one JSON string under the single form parameter named
            // params.
            String jStr = JsonUtils.toJson(params);
            LogUtil.log("打印日志", jStr);
            ((PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.Companion.getLogUrl()).params("params", jStr)).execute(new UploadCallback());
         }
      });
   }
}
