package app.messaging;

/**
 * Creates {@link NamedEntry} instances by type identifier.
 */
public interface RequestFactory {

    /**
     * Build a {@link NamedEntry} for the requested type.
     *
     * @param type  type identifier
     */
    NamedEntry create(String type);
}
