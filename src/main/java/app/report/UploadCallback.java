package app.report;

import c.i.a.f.e_2;
import c.i.a.m.f_2;

import org.jetbrains.annotations.NotNull;

/**
 * Replies from the log upload are accepted and dropped.
 */
public final class UploadCallback extends e_2 {

   UploadCallback() {
   }

   // The server's answer is not used.
   @Override
   public void onSuccess(@NotNull f_2<String> response) {
   }
}
