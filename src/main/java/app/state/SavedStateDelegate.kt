package app.state

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty

/**
 * Read-only property backed by a SavedStateHandle entry: the value stored under [key], or
 * [default] when nothing (or null) is stored there.
 */
class SavedStateDelegate<T>(
    private val state: SavedStateHandle,
    private val key: String,
    private val default: T,
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = state.get<T>(key) ?: default
}
