package com.prirerex.lib.downloader.publish

import app.download.dao.DownloadTask
import app.download2.DownloadPayload

/**
 * What a download task publishes to its listeners: its key (taskUrl), status, sizes, times and the
 * last speed text or error. A downloader keeps one instance and changes it in place, so listeners
 * find the entry again by identity.
 */
class TaskInfo(
    @JvmField val taskUrl: String,
    @JvmField var request: DownloadPayload,
    @JvmField var status: String,
    @JvmField val createdAt: Long
) {
    /** Bytes on disk when the info was read from the stored task. */
    @JvmField
    var currentBytes = 0L

    @JvmField
    var downloadedBytes = 0L

    @JvmField
    var totalSize = 0L

    /** Set when a run starts or succeeds, and by the speed updates to the downloaded size. */
    @JvmField
    var finishedAt = 0L

    /** The speed text of the running task. */
    @JvmField
    var message = ""

    /** Error info of the last failed run; null otherwise. */
    @JvmField
    var error: Any? = null

    /** The task's file name, set by the engine once it is known. */
    @JvmField
    var filePath = ""

    object Mapper {
        /** The info of a stored task; its id is the key. */
        @JvmStatic
        fun fromRecord(record: DownloadTask): TaskInfo {
            val info = TaskInfo(
                record.id,
                record.request ?: DownloadPayload(),
                record.status,
                record.createdAt
            )
            info.currentBytes = record.downloadedBytes
            info.downloadedBytes = record.downloadedBytes
            info.totalSize = record.totalBytes
            info.finishedAt = record.lastStartedAt
            return info
        }
    }
}
