package app.upload4

import android.os.Looper
import app.callbacks2.ObservableData

/**
 * Publishes a loaded page as the new list: set directly on the main thread, posted from others.
 */
@Suppress("UNCHECKED_CAST")
fun <T : List<*>> ObservableData<T>.submitList(items: List<*>) {
    val list = items as T
    if (Looper.getMainLooper().thread == Thread.currentThread()) {
        setValue(list)
    } else {
        postValue(list)
    }
}
