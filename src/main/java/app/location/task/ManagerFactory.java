package app.location.task;

import kotlin.Metadata;
import kotlin.jvm.internal.Lambda;

@Metadata(bv = {1, 0, 3}, d1 = "\0\b\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\u0001\u001a\u00020\0H\n\u00a2\u0006\u0004\b\u0001\u0010\u0002", d2 = {"Lc/l/a/a/e/f;",
        "c", "()Lc/l/a/a/e/f;"}, k = 3, mv = {1, 4, 0})
final class ManagerFactory extends Lambda<LocationTaskManager> implements kotlin.jvm.functions.Function0<LocationTaskManager> {
  public static final ManagerFactory instance = new ManagerFactory();
  
  ManagerFactory() {
    super(0);
  }
  
  @Override
  @org.jetbrains.annotations.NotNull
  public final LocationTaskManager invoke() {
    return new LocationTaskManager();
  }
}
