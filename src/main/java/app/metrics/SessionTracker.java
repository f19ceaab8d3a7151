/*
 * Holds timing state for a session and, when constructed, registers lifecycle callbacks that
 * receive this tracker. createdAt stores the construction time in epoch milliseconds.
 */
package app.metrics;

import com.prirerex.lite.vibe.app.DatingApplication;

public final class SessionTracker {
    public final long createdAt = System.currentTimeMillis();
    public long elapsedMs;
    public boolean foreground;
    public long lastTimestamp;
    public boolean started;

    public SessionTracker(DatingApplication application) {
        application.registerActivityLifecycleCallbacks(new StartupTimingCallbacks(this, application));
    }
}
