package app.support;

/**
 * An option a {@link Config} may hold (Config.hasOption asks for it).
 */
public interface ConfigOption {
    String getId();
}
