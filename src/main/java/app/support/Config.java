package app.support;

import java.util.Set;

/**
 * A set of options, each stored under a key with a priority (the value kind ConfigHelpers reads).
 */
public interface Config {

    /** The key an option is stored under. */
    interface ConfigKey {
        String getId();
    }

    /** How strongly a stored option holds when configs are merged, strongest first. */
    enum ConfigValue {
        ALWAYS_OVERRIDE,
        REQUIRED,
        OPTIONAL
    }

    void registerListener(app.callbacks.ConfigListener listener);

    ConfigValue fetchValue(ConfigKey key);

    boolean hasOption(ConfigOption option);

    Set getKeys(ConfigKey key);

    Object getObject(ConfigKey key);

    Object putValue(ConfigKey key, Object value);

    Set listKeys();

    Object resolveValue(ConfigKey key, ConfigValue value);
}
