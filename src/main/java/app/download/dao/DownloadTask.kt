/*
 * Holds one download's state: the request, target directory and file name, status and error
 * fields, byte counts, timestamps, retries, metered-network permission and request headers.
 */
package app.download.dao

import app.download2.DownloadPayload

/**
 * segmentCount is declared in the body, so equals, hashCode, toString and copy ignore it, and a
 * copy gets the default 1.
 */
data class DownloadTask(
    @JvmField
    val id: String,
    @JvmField
    val request: DownloadPayload,
    @JvmField
    val directory: String,
    @JvmField
    var fileName: String,
    @JvmField
    val priority: Int,
    @JvmField
    var paused: Boolean,
    @JvmField
    var status: String,
    @JvmField
    var totalBytes: Long,
    @JvmField
    var errorMessage: String?,
    @JvmField
    var errorCode: Int,
    @JvmField
    var etag: String?,
    @JvmField
    val createdAt: Long,
    @JvmField
    var lastStartedAt: Long,
    @JvmField
    var retryCount: Int,
    @JvmField
    var downloadedBytes: Long,
    @JvmField
    val allowMetered: Boolean,
    @JvmField
    val expectedBytes: Long,
    @JvmField
    val referer: String?,
    @JvmField
    val userAgent: String?,
    @JvmField
    val cookie: String?
) {
    /** Segments a large download is split into (the engine reads it); the Room adapters don't store it. */
    @JvmField
    var segmentCount: Int = 1
}
