package app.download

import app.download.dao.DownloadChunk
import app.download.settings.DownloadConfig
import app.download.settings.NetworkState
import app.download.settings.SpeedMeter
import app.download2.DownloadPayload
import app.download3.DownloadProgressListener
import app.downloader.cache.SegmentCache
import com.prirerex.lib.downloader.db.DownloadDatabase
import com.prirerex.lib.downloader.exception.DownloadWifiOnlyException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.coroutineContext

/**
 * One chunk of a download task: FileDownloadJob reads the chunk's byte range from [payload] and
 * writes it into [file] at the chunk's offset; [downloaded] counts the bytes written so far (-1
 * once a chunk of unknown length reached its end).
 */
class AnimStartCallback(
    @JvmField val payload: DownloadPayload,
    @JvmField val file: File,
    @JvmField val chunk: DownloadChunk,
    @JvmField val cache: SegmentCache?,
    @JvmField val speedMeter: SpeedMeter?,
    /** Whether reads are aligned to [blockSize] blocks (the stream's alignToBlocks). */
    @JvmField val alignToBlocks: Boolean,
    @JvmField val blockSize: Long,
    @JvmField val userAgent: String,
    @JvmField val cookie: String,
    @JvmField val database: DownloadDatabase
) {
    /** Bytes of this chunk written so far; starts from what the stored chunk had. */
    @JvmField var progress: Long = chunk.bytesDone

    /** Failed attempts since the stream last opened. */
    @JvmField var retryCount = 0

    /** Set by FileDownloadJob when it ended on an error that should be tried again. */
    @JvmField var retrying = false

    /** Feeds the task's speed meter with the bytes the stream reads. */
    @JvmField val progressListener: DownloadProgressListener = AnimEndCallback(this)

    private var lastNotified = 0L

    val downloaded: Long
        get() = progress

    /** Downloads the chunk, starting it again while the job asks for a retry; true once complete. */
    suspend fun fetch(): Boolean {
        do {
            withContext(Dispatchers.IO) {
                (FileDownloadJob(this@AnimStartCallback, null) as suspend CoroutineScope.() -> Unit)(this)
            }
        } while (retrying && coroutineContext.isActive)
        return progress == -1L || (chunk.rangeEnd != -1L && progress >= chunk.rangeEnd)
    }

    companion object {
        /** A Wi-Fi-only download stops once the connection is not Wi-Fi. */
        @JvmStatic
        fun checkState(task: AnimStartCallback) {
            if (DownloadConfig.wifiOnly && !NetworkState.wifiConnected) {
                throw DownloadWifiOnlyException(task.payload.url)
            }
        }

        /** Copies the progress into the chunk record, at most once a second unless forced. */
        @JvmStatic
        fun notifyProgress(task: AnimStartCallback, force: Boolean) {
            val now = System.currentTimeMillis()
            if (!force && now - task.lastNotified < 1000L) {
                return
            }
            task.lastNotified = now
            task.chunk.bytesDone = task.progress
            task.chunk.updatedAt = now
        }

        /** Stores the chunk with its current progress. */
        @JvmStatic
        fun saveProgress(task: AnimStartCallback) {
            task.chunk.bytesDone = task.progress
            task.database.fileDao().insertTasks(task.chunk)
        }
    }
}
