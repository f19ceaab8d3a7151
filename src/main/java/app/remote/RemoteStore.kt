package app.remote

import app.ui12.KvStore
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Values the server sent earlier, read from the local settings into memory by key. */
object RemoteStore {
    @JvmField
    val values: MutableMap<String, String> = ConcurrentHashMap()

    /** Reads the value stored under [key] (off the main thread) and keeps it in [values]. */
    suspend fun load(key: String): String = withContext(Dispatchers.IO) {
        val value = KvStore.getString(key, "")
        values[key] = value
        value
    }
}
