/*
 * Routes addSuppressed either to the JVM's own Throwable.addSuppressed or to the inherited base
 * implementation. The choice depends on an Android SDK level that is read once by reflection when
 * SdkVersion is first used.
 */
package app.compat2;

import app.compat.ThrowableBase;

import java.lang.reflect.Field;

public class ThrowableCompat extends ThrowableBase {
  public static final class SdkVersion {
    public static final Integer sdkInt;
    static {
      Integer parsed = null;
      try {
        // Reflection keeps this loadable off Android. Any failure, such as ClassNotFoundException
        // on a plain JVM, is caught and leaves the value null.
        Class<?> buildCls = Class.forName("android.os.Build$VERSION");
        Field sdkIntField = buildCls.getField("SDK_INT");
        Object value = sdkIntField.get(null);
        parsed = (value instanceof Integer) ? (Integer) value : null;
      } catch (Throwable ignored) {
        parsed = null;
      }
      // A missing, non-Integer or non-positive level becomes null, which addSuppressed treats like
      // a modern runtime.
      sdkInt = (parsed == null || parsed.intValue() <= 0) ? null : parsed;
    }
  }

  @Override
  public final void addSuppressed(Throwable $this, Throwable exception) {
    Integer v = SdkVersion.sdkInt;
    // Only fall back to the base implementation on a known SDK level below 19
    boolean useJvm = (v == null) || (v.intValue() >= 19);
    if (useJvm) {
      $this.addSuppressed(exception);
    } else {
      super.addSuppressed($this, exception);
    }
  }
}
