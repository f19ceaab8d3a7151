/*
 * Records one progress sample for a task: byte counts, timestamp and elapsed milliseconds, all
 * defaulting to empty or zero.
 */
package app.download.dao

data class ProgressSnapshot(
    @JvmField
    val taskId: String = "",
    @JvmField
    val fileName: String = "",
    @JvmField
    val totalBytes: Long = 0L,
    @JvmField
    val downloadedBytes: Long = 0L,
    @JvmField
    val timestamp: Long = 0L,
    @JvmField
    val elapsedMillis: Long = 0L
)
