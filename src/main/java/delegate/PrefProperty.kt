package delegate

import app.ui12.KvStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the app's key-value store: reading runs [read] on the store, assigning runs
 * [write] with the new value.
 */
class PrefProperty<T>(
    private val read: (KvStore) -> T,
    private val write: (KvStore, T) -> Unit,
) : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = read(KvStore)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = write(KvStore, value)
}
