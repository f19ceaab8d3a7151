package app.chat.filter

import app.dao.NimMessageDao
import com.prirerex.lite.vibe.app.lib_commons.database.DatingDataBase
import com.prirerex.lite.vibe.app.lib_commons.model.NimMessageInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The incoming-message filter's shared state: the uuids already received (its duplicate check,
 * filled once from the message table), the feed of accepted messages (uuid and call action), the
 * queue the sync job writes to the table from, the table's DAO, and the one-worker dispatcher the
 * filter hands its side work to.
 */
object MessageCache {
    /** Set once the received uuids have been filled from the table. */
    @JvmField
    val cacheLoaded = AtomicBoolean(false)

    private val uuids: MutableList<String> = Collections.synchronizedList(ArrayList())

    /** The uuids of the messages received so far. */
    @JvmStatic
    fun receivedUuids(): MutableList<String> = uuids

    /** The current user's message uuids from the table (LoadCachedListCoroutine: empty on failure or after 2 s). */
    suspend fun loadCachedUuids(): List<String> = coroutineScope {
        @Suppress("UNCHECKED_CAST")
        (LoadCachedListCoroutine(2, null) as suspend CoroutineScope.() -> List<String>).invoke(this)
    }

    /** Accepted messages as (uuid, call action); DebouncedMessageSyncCoroutine queues and stores them. */
    @JvmField
    val messageFlow: Lazy<MutableSharedFlow<NimMessageInfo>> = lazy { MutableSharedFlow(extraBufferCapacity = 64) }

    val messageInfoFlow: MutableSharedFlow<NimMessageInfo>
        get() = messageFlow.value

    /** Messages waiting to be written to the table. */
    @JvmField
    val pendingMessages = LinkedBlockingQueue<NimMessageInfo>()

    /** The message table's DAO (null while the database cannot be opened). */
    @JvmField
    val messageDao: Lazy<NimMessageDao?> = lazy { DatingDataBase.getInstance()?.getVisitDao() }

    /** One worker thread for the filter's side work. */
    @JvmField
    val dispatcher: CoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
}
