package app.callbacks4;

import app.analytics.Logger;

/**
 * A Logger that also receives events made of an id, a label, a direction and some text.
 */
public interface EventListener2 extends Logger {
    void onEvent(long eventId, String label, int direction, String text);
}
