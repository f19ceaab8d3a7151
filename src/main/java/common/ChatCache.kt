package common

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow

/** The recent chats kept in memory for the message tab: by session id, and the list as shown. */
object ChatCache {
    @JvmField
    val items: MutableMap<String, Any> = ConcurrentHashMap()

    @JvmField
    val state = MutableStateFlow<List<Any>>(emptyList())
}
