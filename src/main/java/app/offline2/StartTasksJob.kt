/*
 * Restarts downloads. It marks OfflineResource as not initialized, starts queued tasks up to the
 * free concurrency slots and resets the others, then starts downloads for resource-config projects
 * that have an entry in OfflineResource.keyValues.
 */
package app.offline2

import StringDecoder.StringDecoder as StringDecoder2
import app.chat.message.ContextHolder
import app.download.DownloadManager2
import app.download.settings.DownloadConfig
import app.downloadinit.DownloadInitializer
import app.offline3.OfflineResourceManager
import app.params2.AppLogger
import app.util8.AppUtils

internal class StartTasksJob {
    fun run() {
        AppLogger.instance.w("a763cac", "2d92885de8")
        OfflineResource.initialized = false
        DownloadInitializer.checkInitialized()
        AppUtils.logInfo(StringDecoder2.decode("DMtwgAdratnoseola llrna"))

        // The configured maximum minus the tasks already active, so a maximum of 3 with 1 active
        // leaves 2 slots; a negative result starts nothing.
        var availableSlots = DownloadConfig.maxConcurrentTasks - DownloadManager2.countActiveTasks()
        synchronized(DownloadManager2.lock) {
            for (task in DownloadManager2.activeTasks) {
                // Fill the free slots with tasks that are not running yet.
                if (availableSlots > 0 && !DownloadManager2.isActiveStatus(task.status)) {
                    DownloadManager2.taskHandlers[task.taskUrl]?.start()
                    availableSlots--
                    continue
                }
                // Tasks not started above are reset unless their status is START or PENDING.
                if (task.status != "START" && task.status != "PENDING") {
                    DownloadManager2.taskHandlers[task.taskUrl]?.reset()
                }
            }
        }

        val projects = OfflineResourceManager.instance.getResourceConfig()?.projects
        // Only projects whose id maps to a non-empty keyValues entry are downloaded; afterwards
        // the whole map is cleared, including ids that no project matched.
        projects?.filter { !OfflineResource.keyValues[it.id].isNullOrEmpty() }?.forEach { project ->
            val localProject = OfflineResource.resourceStore.getProjectsByKey()[project.extend?.web?.let { ContextHolder.normalizeWebKey(it) }.orEmpty()]
                ?: OfflineResource.resourceStore.getProjectsByKey()[project.extend?.customId.orEmpty()]
            ProjectDownloader.startDownload(project, localProject != null, 2)
        }
        OfflineResource.keyValues.clear()
    }
}
