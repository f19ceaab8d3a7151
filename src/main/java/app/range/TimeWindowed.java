package app.range;

import audio.sync.Timestamp;

/**
 * A stage that only lets through the media between two stream times (the player's trim window).
 */
public interface TimeWindowed {
    /** Keeps what lies from start to end; the times are copied. */
    void setWindow(Timestamp start, Timestamp end);
}
