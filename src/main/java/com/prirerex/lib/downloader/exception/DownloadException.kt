package com.prirerex.lib.downloader.exception

import java.io.IOException

/**
 * Base of the downloader's failures. It is an [IOException], so the download loops that catch
 * I/O errors see these too. [code] is the failure category the download reports record
 * (the same bases the error mapping in the app uses: file 10000, HTTP 20000, cache write 30000,
 * unknown thread failure 40000, anything else 90000).
 */
abstract class DownloadException(
    message: String?,
    cause: Throwable?,
    val code: Int
) : IOException(message, cause)
