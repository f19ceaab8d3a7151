package com.netease.nimlib.plugin.interact;

import java.util.HashMap;
import java.util.Map;

/**
 * Where a plugin (chat room, QChat, mix push…) hands the SDK core the object it talks to it through,
 * keyed by the interface. Callers ask by interface and get null when that plugin is not loaded.
 */
public class InteractRegistry {

    private static final InteractRegistry INSTANCE = new InteractRegistry();

    private final Map<Class<?>, Object> interacts = new HashMap<>();

    public static InteractRegistry getInstance() {
        return INSTANCE;
    }

    /** Registers (or with null removes) the plugin's implementation of an interface. */
    public synchronized <T> void register(Class<T> type, T interact) {
        if (interact == null) {
            interacts.remove(type);
        } else {
            interacts.put(type, interact);
        }
    }

    /** The implementation registered for the interface, or null. */
    public synchronized <T> T get(Class<T> type) {
        return type.cast(interacts.get(type));
    }

    public <T> T getInteract(Class<T> type) {
        return get(type);
    }
}
