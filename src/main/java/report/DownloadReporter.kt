package report

import app.analytics.Analytics

/**
 * Reports a chunk download that failed on an HTTP error and will be tried again (FileDownloadJob):
 * the URL, the chunk's byte range and the error, as one download event.
 */
object DownloadReporter {

    @JvmStatic
    fun reportRetry(url: String?, start: Long, length: Long, error: Throwable) {
        val params = Analytics.event("chunk_retry")
        params.withParam("url", url ?: "")
        params.withParam("range_start", start.toString())
        params.withParam("range_length", length.toString())
        params.withParam("error", error.toString())
        params.flush()
    }
}
