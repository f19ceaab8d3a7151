package app.download.dao

import app.download2.DownloadPayload

/**
 * Status, progress and error fields change in place; id, directory and request are fixed when the
 * task is created.
 */
data class DownloadTask(
    val id: String,
    val request: DownloadPayload?,
    val directory: String,
    var fileName: String,
    val priority: Int,
    var paused: Boolean,
    var status: String,
    var totalBytes: Long,
    var errorMessage: String?,
    var errorCode: Int,
    var etag: String?,
    val createdAt: Long,
    var lastStartedAt: Long,
    var retryCount: Int,
    var downloadedBytes: Long,
    val allowMetered: Boolean,
    val expectedBytes: Long,
    val referer: String?,
    val userAgent: String?,
    val cookie: String?
)
