package app.callbacks4;

import app.analytics.Logger;

/**
 * A Logger that also receives a single onDone signal.
 */
public interface Callback2 extends Logger {
    void onDone();
}
