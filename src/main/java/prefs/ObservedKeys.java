/*
 * Holds a single process-wide, thread-safe set of key strings.
 */
package prefs;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ObservedKeys {
    public static final CopyOnWriteArraySet<String> keys = new CopyOnWriteArraySet<>();
}
