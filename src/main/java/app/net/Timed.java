package app.net;

/**
 * A result that records when its call started and ended (epoch milliseconds).
 */
public interface Timed {
    long getStartMillis();

    long getEndMillis();
}
