package app.core3;

import java.util.Map;

/**
 * Successful outcome; value, timestamp and extras are kept exactly as passed in.
 */
public final class Success<T> extends Result2<T> {
    public final T    value;
    public final long timestamp;
    public final Map<String, String> extras;

    public Success(T value, long timestamp, Map<String, String> extras) {
        this.value     = value;
        this.timestamp = timestamp;
        this.extras    = extras;
    }

    /** The value, under the name the result handlers read it by ({@code result.data}). */
    public final T getData() {
        return value;
    }
}
