package app.support;

import java.util.Set;

/**
 * A read-only set of values, each stored under a key with a priority ({@link TextBuilders#merge}
 * lays one such set over another).
 */
public interface StreamResponse {

    /** The key a value is stored under. */
    interface Key {
    }

    Set<Key> listKeys();

    Config.ConfigValue getPriority(Key key);

    Object get(Key key);
}
