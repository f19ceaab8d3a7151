package app.download.error

/**
 * A download failure ([innerError], the cause) wrapped with a note on the step it happened in
 * ([extraInfo]); the download error reporter records the note and reports the cause.
 */
class WrappedDownloadException(
    private val cause0: Throwable?,
    private val info: String?,
) : Exception(info, cause0) {

    fun innerError(): Throwable? = cause0

    fun extraInfo(): String = info.orEmpty()
}
