/*
 * Pauses downloads that are still running. It marks OfflineResource as initialized, then collects
 * the handlers of tasks whose status is not PAUSE, ERROR or SUCCESS while holding
 * DownloadManager2.lock. It pauses them only after the lock is released, and the listener hears
 * onStart first and onDone last.
 */
package app.offline2

import StringDecoder.StringDecoder as StringDecoder2
import app.callback5.StartCallback
import app.download.BaseDownloader
import app.download.DownloadManager2
import app.downloadinit.DownloadInitializer
import app.params2.AppLogger
import app.util8.AppUtils

internal class PauseTasksJob(
    private val listener: StartCallback?,
) {
    fun run() {
        AppLogger.instance.w("a763cac", "b136601")
        listener?.onStart()
        OfflineResource.initialized = true
        DownloadInitializer.checkInitialized()
        AppUtils.logInfo(StringDecoder2.decode("DMawgAdsaenopeola llrnu"))

        val handlers = mutableListOf<BaseDownloader>()
        synchronized(DownloadManager2.lock) {
            for (task in DownloadManager2.activeTasks) {
                if (task.status == "PAUSE" || task.status == "ERROR" || task.status == "SUCCESS") {
                    continue
                }
                // Tasks without a registered handler are skipped.
                DownloadManager2.taskHandlers[task.taskUrl]?.let { handlers.add(it) }
            }
        }
        // Pause from the end of the task list backwards.
        handlers.asReversed().forEach { it.pause() }
        listener?.onDone()
    }
}
