package com.prirerex.lib.downloader.exception

import java.io.File

/** Writing a downloaded range into the cache file failed. */
class DownloadWriteCacheException(
    val file: File,
    cause: Throwable?
) : DownloadException(cause?.message, cause, 30000)
