/*
 * Receives the reply to the log post made by ReportUploader and drops a successful body, so each
 * report needs nothing further from the caller.
 */
package app.report;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.jetbrains.annotations.NotNull;

public final class UploadCallback extends StringCallback {

   UploadCallback() {
   }

   // The server's answer is not used.
   @Override
   public void onSuccess(@NotNull Response<String> response) {
   }
}
