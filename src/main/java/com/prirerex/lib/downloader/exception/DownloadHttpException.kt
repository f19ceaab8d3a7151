package com.prirerex.lib.downloader.exception

/**
 * An HTTP step of a download failed. [stage] names the step (the tag the source passes first);
 * [statusCode] is the server's status when there was a response, otherwise 0.
 */
class DownloadHttpException private constructor(
    private val stage: String,
    private val statusCode: Int,
    val path: String,
    message: String?,
    cause: Throwable?
) : DownloadException(message, cause, 20000) {

    /** The connection failed before any response: no status code. */
    constructor(stage: String, path: String, cause: Throwable?) :
        this(stage, 0, path, cause?.message, cause)

    constructor(stage: String, path: String, message: String?, cause: Throwable?) :
        this(stage, 0, path, message, cause)

    /** The server answered with an unsuccessful status. */
    constructor(stage: String, statusCode: Int, path: String, message: String?) :
        this(stage, statusCode, path, message, null)

    fun stage(): String = stage

    fun statusCode(): Int = statusCode

    /** Whether retrying cannot help: the server refused the request itself (a 4xx status). */
    fun isFatal(): Boolean = statusCode in 400..499

    /** The status code the error mapping adds to its HTTP base; 0 when there was no response. */
    val rangeSize: Int
        get() = statusCode
}
