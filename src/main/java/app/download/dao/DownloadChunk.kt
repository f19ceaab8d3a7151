package app.download.dao

/**
 * Every field has a default, so a chunk can be built with no arguments.
 */
data class DownloadChunk(
    val taskId: String = "",
    val rangeStart: Long = 0L,
    val rangeEnd: Long = -1L,
    var bytesDone: Long = 0L,
    var updatedAt: Long = System.currentTimeMillis(),
    var retryCount: Int = 0,
    val tempPath: String = "",
    val etag: String = ""
)
