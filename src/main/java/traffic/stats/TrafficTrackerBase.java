/*
 * Base for the traffic trackers: start is synchronized and checks the started flag, so onStart
 * runs at most once per instance however often start is called. State-change callbacks are
 * accepted and ignored.
 */
package traffic.stats;

import app.lifecycle7.StateChangeListener;
import app.core4.Logger;

public abstract class TrafficTrackerBase implements StateChangeListener {
    public volatile boolean started;

    public void onStart() {
        Logger.instance.info("fb4cf", "f188e7ec9f4");
    }

    public final synchronized void start() {
        if (!this.started) {
            this.started = true;
            // Subclasses call super.onStart first, then log and set their own ready flags.
            onStart();
        }
    }

    @Override // app.lifecycle7.StateChangeListener
    public final void onStateChanged(boolean z) {
    }
}
