package app.support;

/**
 * Something that carries a {@link Config}; ConfigHelpers reads every value through getConfig().
 */
public interface ConfigHost {
    Config getConfig();
}
