package app.listen;

/** An audio pipeline stage that reports to {@link Lifecycle} listeners added here. */
public interface ListenerSource {
    void addListener(Lifecycle listener);
}
