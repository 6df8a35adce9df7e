package business.assembly.callback;

import c.i.a.f.c_2;

import com.ralmevan.basics.ui.base.ProjectAppBaseActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Lets the host app supply request callbacks that the dialogs use for network calls.
 */
public interface ServiceDialogFactory {

   @NotNull
   String getTypeName(int type);

   @NotNull
   c_2<?> createCallback(@NotNull ResponseCallback callback, @NotNull ProjectAppBaseActivity activity);
}
