package app.callback5

/**
 * Outcome an offline resource lookup reports to its [ProgressListener.onMessage] (`what` = [code]):
 * the resource cannot be served, it is waiting for its download, or it is ready.
 */
enum class DownloadStatus(val code: Int) {
    INVALID(0),
    WAIT_DOWNLOAD(1),
    DONE(2)
}
