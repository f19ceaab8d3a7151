package app.dns;

/**
 * A startable, cancellable task that carries a tag and a name.
 */
public interface LookupTask {
    boolean isRunning();
    void start();
    void cancel();

    String getTag();
    String getName();
}
