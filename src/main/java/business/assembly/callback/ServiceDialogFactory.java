/*
 * Lets the host app supply, through ModelConfiguration, a display name for a type number and the
 * okgo callback that wraps a ResponseCallback for a given activity.
 */
package business.assembly.callback;

import com.lzy.okgo.callback.Callback;

import com.ralmevan.basics.ui.base.ProjectAppBaseActivity;

import org.jetbrains.annotations.NotNull;

public interface ServiceDialogFactory {

   @NotNull
   String getTypeName(int type);

   @NotNull
   Callback<?> createCallback(@NotNull ResponseCallback callback, @NotNull ProjectAppBaseActivity activity);
}
