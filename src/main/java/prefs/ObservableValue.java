/*
 * The base for a preference-backed value: subclasses read with a default, and observers collect
 * the listeners to notify.
 */
package prefs;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 字段观察器基类。
 */
public abstract class ObservableValue<T> {
    /**
     * A copy-on-write set, so duplicate listeners are ignored and iteration stays consistent
     * during changes.
     */
    public final CopyOnWriteArraySet<Listener<T>> observers = new CopyOnWriteArraySet<>();

    public abstract T read(T defValue);
}
