package app.support;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A {@link StreamResponse} that can be filled: keys keep the order they were first put in.
 */
public final class TabItem implements StreamResponse {
    private final Map<Key, Config.ConfigValue> priorities = new LinkedHashMap<>();
    private final Map<Key, Object> values = new LinkedHashMap<>();

    private TabItem() {
    }

    public static TabItem create() {
        return new TabItem();
    }

    /** A fillable copy of every key of source, with its priority and value. */
    public static TabItem from(StreamResponse source) {
        TabItem copy = create();
        for (Key key : source.listKeys()) {
            copy.put(key, source.getPriority(key), source.get(key));
        }
        return copy;
    }

    /** Stores value under key with its priority, replacing what the key held. */
    public void put(Key key, Config.ConfigValue priority, Object value) {
        priorities.put(key, priority);
        values.put(key, value);
    }

    @Override
    public Set<Key> listKeys() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(values.keySet()));
    }

    @Override
    public Config.ConfigValue getPriority(Key key) {
        return priorities.get(key);
    }

    @Override
    public Object get(Key key) {
        return values.get(key);
    }
}
