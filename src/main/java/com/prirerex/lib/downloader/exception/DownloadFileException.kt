package com.prirerex.lib.downloader.exception

import java.io.File

/** Reading or writing the local target file of a download failed. */
class DownloadFileException(
    val file: File,
    message: String?,
    cause: Throwable?
) : DownloadException(message, cause, 10000) {

    constructor(file: File, cause: Throwable?) : this(file, cause?.message, cause)

    constructor(file: File, message: String?) : this(file, message, null)
}
