package app.resources;

/**
 * A status string that can be cleared and refreshed on demand.
 */
public interface StatusSource {
    void clear();

    String getStatus();

    void refresh();

    /**
     * Opens this source's own entry page (the "me" screen's row for it). Nothing in the tree gives an
     * entry, so by default nothing opens.
     */
    default void openEntry() {
    }

    /**
     * The address of this source's entry page, opened in the app's web screen; null (the default) when
     * there is none, and then the row opens nothing. Nothing in the tree gives one.
     */
    default String getEntryUrl() {
        return null;
    }
}
