/*
 * Describes one byte range of a task's download: progress, retry count, temp path and etag.
 * rangeEnd defaults to -1.
 */
package app.download.dao

data class DownloadChunk(
    @JvmField
    val taskId: String = "",
    @JvmField
    val rangeStart: Long = 0L,
    @JvmField
    val rangeEnd: Long = -1L,
    @JvmField
    var bytesDone: Long = 0L,
    @JvmField
    var updatedAt: Long = System.currentTimeMillis(),
    @JvmField
    var retryCount: Int = 0,
    @JvmField
    val tempPath: String = "",
    @JvmField
    val etag: String = ""
)
