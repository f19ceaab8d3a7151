package com.prirerex.lib.downloader.exception

import java.io.File

/** A download worker failed with an I/O error that is not a file error. */
class DownloadThreadUnknownException(
    val url: String?,
    val file: File?,
    message: String?,
    cause: Throwable?
) : DownloadException(message, cause, 40000)
