package app.live.gift2

import androidx.lifecycle.LiveData

/*
 * LiveData.getValue under the names the room panels of this package read their view models' state
 * by: jf (its shrunk name, the party room header), current (the util panel) and currentValue (the
 * gift tabs and the banner).
 */

internal fun <T> LiveData<T>.jf(): T? = value

internal fun <T> LiveData<T>.current(): T? = value

internal fun <T> LiveData<T>.currentValue(): T? = value
