/*
 * Acts as the zero-argument function that ModelConfiguration's synchronized lazy holder calls on
 * the first getInstance to build the shared configuration; it holds no state of its own.
 */
package business.assembly.config;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

// Creates the single ModelConfiguration for the lazy holder.
final class InstanceFactory extends Lambda<ModelConfiguration> implements Function0<ModelConfiguration> {

   public static final InstanceFactory INSTANCE = new InstanceFactory();


   @Override
   @NotNull
   public final ModelConfiguration invoke() {
      return new ModelConfiguration(null);
   }

   InstanceFactory() {
      // The 0 passed to Lambda is the function's arity, matching the no-argument invoke of
      // Function0.
      super(0);
   }
}
