/*
 * Serves a value from a SavedStateHandle under a fixed key as a Kotlin property delegate, falling
 * back to a default.
 */
package app.fragment2;

import kotlin.reflect.KProperty;

import androidx.lifecycle.SavedStateHandle;

public final class SavedStateDefaultDelegate<V> {
    public final V defaultValue;
    public final SavedStateHandle savedStateHandle;
    public final String key;

    public SavedStateDefaultDelegate(SavedStateHandle savedStateHandle, String key, V v) {
        this.savedStateHandle = savedStateHandle;
        this.key = key;
        this.defaultValue = v;
    }

    public V getValue(Object thisRef, KProperty<?> property) {
        Object value = this.savedStateHandle.get(this.key);
        // A missing key and a stored null both give defaultValue; the cast is unchecked, so a
        // wrong type fails only where the caller uses it.
        return value == null ? this.defaultValue : (V) value;
    }
}
