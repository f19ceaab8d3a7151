package registries;

/**
 * Registers a type under a name together with its base type.
 */
public interface Registry2 {
    void register(Class type, String name, Class base);
}
