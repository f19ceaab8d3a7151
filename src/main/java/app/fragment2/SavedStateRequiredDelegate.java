/*
 * Serves a value from a SavedStateHandle under a fixed key as a Kotlin property delegate, with no
 * fallback.
 */
package app.fragment2;

import kotlin.reflect.KProperty;

import androidx.lifecycle.SavedStateHandle;

public final class SavedStateRequiredDelegate<V> {
    public final SavedStateHandle savedStateHandle;
    public final String key;

    public SavedStateRequiredDelegate(SavedStateHandle savedStateHandle, String key) {
        this.savedStateHandle = savedStateHandle;
        this.key = key;
    }

    public V getValue(Object thisRef, KProperty<?> property) {
        // Gives null when the key is absent; the unchecked cast leaves any type mismatch to fail
        // at the caller.
        return (V) this.savedStateHandle.get(this.key);
    }
}
