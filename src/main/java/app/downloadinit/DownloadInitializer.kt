package app.downloadinit

import app.download2.DownloadManager2

/**
 * The download layer's start-up check, for the offline-resource jobs that pause and restart its
 * tasks.
 */
object DownloadInitializer {
    /** Throws until the downloader has been initialized (DownloadManager2.initialized is set). */
    fun checkInitialized() {
        DownloadManager2.checkInitialized()
    }
}
