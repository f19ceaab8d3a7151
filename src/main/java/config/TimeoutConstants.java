package config;

/**
 * Timeouts of the media pipeline. The tree gives no value for the audio buffer stage's timeout
 * (MediaPipeline hands DEFAULT_TIMEOUT to AudioBufferNode, which only keeps it); this is a plain
 * choice, in milliseconds.
 */
public final class TimeoutConstants {
    /** Milliseconds. */
    public static final long DEFAULT_TIMEOUT = 1000L;

    private TimeoutConstants() {
    }
}
