package app.stats4

import app.config13.EventBatch
import app.context3.AppContext
import app.http2.ApiService
import app.http2.ApiServiceHolder
import app.reporting2.LogBuffer
import app.reporting2.TaskScheduler
import app.serialize.SdkUtils
import com.prirerex.lib.statistics.db.StatisticsDataBase
import store.Item
import store.ItemDao
import StringDecoder.StringDecoder
import java.util.Collections
import java.util.concurrent.Semaphore

/**
 * The stats records of this process: the events not yet stored ([getBuffer]), the batches kept in
 * memory until the app goes to the background ([getPendingRecords], PendingFlushTask writes them to
 * the database), and the upload of the stored records ([flush] → [FlushAction] → [submitRecord]).
 * A record read for upload is marked while it is on its way ([filterRecords]) and removed from the
 * table once the server took it; a failed upload is handed to ErrorReportTask.
 */
internal object StatsHolder {

    /** Whether every activity of the app is stopped (BaseLiveRoomPresenter sets it). */
    @Volatile
    var isBackground: Boolean = false

    /** One record's upload: the permit it holds and whether a failure stores the record again. */
    class Request(
        @JvmField val record: Item,
        @JvmField val semaphore: Semaphore,
        @JvmField val saveOnFailure: Boolean,
    )

    /** The events buffered in this process until they are stored as one batch. */
    class EventBuffer : ArrayList<HashMap<String, String>>() {
        /** Full once it holds a batch: the listener's batch size, 5 without a listener. */
        fun shouldFlush(): Boolean =
            size >= (AppContext.InstanceHolder.getInstance().listener?.batchSize ?: 5)

        fun reset() = clear()
    }

    private val buffer = EventBuffer()

    private val pendingRecords: MutableList<Item> = Collections.synchronizedList(ArrayList<Item>())

    /** The keys of the stored records being uploaded now. */
    private val uploading: MutableSet<Long> = Collections.synchronizedSet(HashSet<Long>())

    fun getBuffer(): EventBuffer = buffer

    fun getPendingRecords(): MutableList<Item> = pendingRecords

    /**
     * Stores [batch] as one record of [kind]. With [keepPending] it waits in memory for
     * PendingFlushTask; otherwise it goes to the database now, where the next [flush] finds it.
     */
    fun storeBuffer(batch: EventBatch, kind: Int, keepPending: Boolean) {
        val item = Item(System.currentTimeMillis(), batch.serialize(), kind)
        if (keepPending) {
            pendingRecords.add(item)
        } else {
            StatisticsDataBase.DatabaseHolder.withDatabase(InsertRecordAction(item))
        }
    }

    /** Uploads a batch of the stored records. */
    fun flush() {
        StatisticsDataBase.DatabaseHolder.withDatabase(FlushAction)
    }

    /**
     * The records of [records] to upload, each marked as on its way; records already on their
     * way are left out unless [includeUploading].
     */
    fun filterRecords(records: List<Item>, includeUploading: Boolean): List<Item> {
        val result = ArrayList<Item>()
        for (record in records) {
            if (uploading.add(record.time) || includeUploading) {
                result.add(record)
            }
        }
        return result
    }

    /**
     * Sends [item]'s batch the way EventParamsBuilder.uploadEvent sends one, waiting for the
     * answer. Once the server took it the record leaves the table and [semaphore] is released;
     * a failure goes to ErrorReportTask (which releases it).
     */
    fun submitRecord(item: Item, semaphore: Semaphore, saveOnFailure: Boolean) {
        try {
            val config = AppContext.instance.listener
            val targetUrl = config?.hostName + config?.serverUrl
            val apiService = ApiServiceHolder.getService() as ApiService
            val response = apiService.sendLog(targetUrl, SdkUtils.encrypt(item.data ?: "")).execute()
            if (!response.isSuccessful) {
                throw IllegalStateException(response.code().toString())
            }
            StatisticsDataBase.DatabaseHolder.withDatabase { dao: ItemDao -> dao.delete(item.time) }
            uploading.remove(item.time)
            semaphore.release()
        } catch (e: Exception) {
            uploading.remove(item.time)
            ErrorReportTask(Request(item, semaphore, saveOnFailure), e).run()
        }
    }

    internal object FlushAction : Function1<ItemDao, Unit> {
        override fun invoke(dao: ItemDao) {
            // The batch size comes from the listener, defaulting to 5.
            val batch = dao.queryByKind(AppContext.InstanceHolder.getInstance().listener?.batchSize ?: 5)
            val path = StatsHolder.filterRecords(batch, false)

            val parts = mutableListOf<String>()
            parts.add(StringDecoder.decode("cet mthSqthP i o>cTuiksodrcueea to:nraLylu-"))
            parts.add("${path.size}")
            parts.add(StringDecoder.decode("  "))
            parts.add("${AppContext.InstanceHolder.getInstance().listener?.batchSize ?: 5}")

            LogBuffer.log(parts.joinToString(""))
            // Each record is submitted as a separate scheduled task.
            path.forEach { item ->
                @Suppress("UNCHECKED_CAST")
                TaskScheduler.execute(SubmitRecordAction(item) as Function1<Any?, Any>)
            }
        }

    }

}
