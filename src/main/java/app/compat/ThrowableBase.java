package app.compat;

import java.lang.reflect.Method;

/**
 * Platform helpers whose runtime support differs by API level; subclasses pick the direct call
 * where the level is known to have it.
 */
public class ThrowableBase {

    /**
     * Adds {@code exception} to the suppressed exceptions of {@code cause} where the runtime has
     * {@code Throwable.addSuppressed} (looked up by reflection); elsewhere nothing is recorded.
     */
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Method method = Throwable.class.getMethod("addSuppressed", Throwable.class);
            method.invoke(cause, exception);
        } catch (Throwable ignored) {
            // no suppressed-exception support on this runtime
        }
    }
}
