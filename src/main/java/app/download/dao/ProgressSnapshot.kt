package app.download.dao

/**
 * All fields have defaults, so a snapshot can be built with no arguments.
 */
data class ProgressSnapshot(
    val taskId: String = "",
    val fileName: String = "",
    val totalBytes: Long = 0L,
    val downloadedBytes: Long = 0L,
    val timestamp: Long = 0L,
    val elapsedMillis: Long = 0L
)
