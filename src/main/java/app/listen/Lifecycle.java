package app.listen;

import audio.sync.Timestamp;

/**
 * Told how an audio pipeline stage runs: the period of each output it produced
 * ({@link #onOutput}), the timestamp of each processed buffer ({@link #onTimestamp}), a processing
 * round finished ({@link #onNotify}) and the stage released ({@link #onReleased}).
 */
public interface Lifecycle {
    void onOutput(Timestamp outputPeriod);

    void onTimestamp(Timestamp timestamp);

    void onNotify();

    void onReleased();
}
