package app.analytics

import app.platform.Registry2
import app.stats4.StatsParams

/**
 * Starts the stats events the download engine, the download manager and the socket client send:
 * each is the event the caller names (from Registry2's request factory), which the caller fills
 * further and flushes. The download forms put the task's key, address, etag, checksum and
 * protocol on it first.
 */
object Analytics {

    /** The event [name], with nothing put on it yet. */
    @JvmStatic
    fun event(name: String): StatsParams = Registry2.getService(name) as StatsParams

    /** [event] under the name the download engine's error report calls it by. */
    @JvmStatic
    fun create(name: String): StatsParams = event(name)

    /** The event [name] of one download task. */
    @JvmStatic
    fun event(name: String, taskKey: String?, url: String?, etag: String?, checksum: String?, protocol: String?): StatsParams {
        val params = event(name)
        params.withParam("task_key", taskKey ?: "")
        params.withParam("url", url ?: "")
        params.withParam("etag", etag ?: "")
        params.withParam("checksum", checksum ?: "")
        params.withParam("protocol", protocol ?: "")
        return params
    }

    /** [event] under the name the download manager and the retry job call it by. */
    @JvmStatic
    fun createEvent(name: String, taskKey: String?, url: String?, etag: String?, checksum: String?, protocol: String?): StatsParams =
        event(name, taskKey, url, etag, checksum, protocol)

    /**
     * Sends the report of a finished download: its size, the time since it was created, the time
     * it was actually running, how often it was started and the file's type.
     */
    @JvmStatic
    fun downloadFinished(
        taskKey: String?,
        url: String?,
        totalBytes: Long,
        elapsedMs: Long,
        activeMs: Long,
        startCount: Int,
        etag: String?,
        checksum: String?,
        protocol: String?,
        mimeType: String?
    ) {
        val params = event("download_finished", taskKey, url, etag, checksum, protocol)
        params.withParam("total_bytes", totalBytes.toString())
        params.withParam("elapsed_ms", elapsedMs.toString())
        params.withParam("active_ms", activeMs.toString())
        params.withParam("start_count", startCount.toString())
        params.withParam("mime_type", mimeType ?: "")
        params.flush()
    }
}
