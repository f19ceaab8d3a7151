/*
 * Shared mutable state that ActivityLifecycleTracker reads and writes: the started-activity count,
 * the foreground flag and the listeners to notify on a change.
 */
package app.dispatch7;

import java.util.ArrayList;

public final class ForegroundTracker {
    public static int activityCount = 0;
    public static boolean isForeground = false;
    public static final ArrayList listeners = new ArrayList();

    public interface ForegroundListener {
        void onForegroundChanged(boolean foreground);
    }
}
