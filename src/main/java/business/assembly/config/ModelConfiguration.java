/*
 * Holds one process-wide configuration whose only state is the host app's ServiceDialogFactory.
 * The object is built lazily under a lock on the first getInstance call, through InstanceFactory.
 * registerCallback or setAppCallback has to run before code such as ComplaintDialog reads
 * getAppCallback, which stays null until one of them does.
 */
package business.assembly.config;

import business.assembly.callback.ServiceDialogFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ModelConfiguration {

   public static final ModelConfiguration.Companion Companion = new ModelConfiguration.Companion(null);
   @NotNull
   private static final Lazy lazyInstance$delegate;
   @Nullable
   private ServiceDialogFactory appCallback;

   private ModelConfiguration() {
   }

   /**
    * The marker is ignored; this constructor exists so InstanceFactory, a separate class, can
    * reach the private one.
    */
   public ModelConfiguration(DefaultConstructorMarker marker) {
      this();
   }

   @Nullable
   public final ServiceDialogFactory getAppCallback() {
      return this.appCallback;
   }

   public final void registerCallback(@NotNull ServiceDialogFactory callback) {
      this.appCallback = callback;
   }

   public final void setAppCallback(@Nullable ServiceDialogFactory appCallback) {
      this.appCallback = appCallback;
   }

   @NotNull
   public static final ModelConfiguration getInstance() {
      return Companion.getInstance();
   }

   static {
      // SYNCHRONIZED mode makes concurrent first calls share one instance rather than each
      // building their own.
      Lazy instance$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);
      lazyInstance$delegate = instance$delegate;
   }

   public static final class Companion {

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      @NotNull
      public final ModelConfiguration getInstance() {
         return (ModelConfiguration) ModelConfiguration.lazyInstance$delegate.getValue();
      }
   }
}
