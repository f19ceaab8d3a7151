package app.resources;

/**
 * A status string that can be cleared and refreshed on demand.
 */
public interface StatusSource {
    void clear();

    String getStatus();

    void refresh();
}
