/*
 * Removes SSR projects by id from the offline resource store. For each id it looks the project up,
 * logs its resource file path and calls removeSsrProject; ids with no match are only logged. A
 * throw stops processing of the remaining ids and is logged rather than rethrown.
 */
package app.offline.sync

import app.offline.ResourceCache.getResourceFile
import app.offline2.OfflineResource
import app.offline2.OfflineResourceStore
import app.params2.AppLogger
import com.prirerex.lib.offline_resource.model.getFileName

class SsrProjectSyncTask(
    private val projectIds: List<String>) : SuspendAction {
    override suspend fun run() {
        try {
            AppLogger.i("7bc289ab6", "bbd527f${projectIds}")
            projectIds.forEach { projectId ->
                with(OfflineResource.resourceStore) {
                    val project = OfflineResourceStore.findSsrProjectById(projectId)
                    if (project != null) {
                        // filePath is only logged; the removal below does not use it.
                        val filePath = getResourceFile(project.getFileName())
                        AppLogger.i("7bc289ab6", "8f40a9ba3a9${filePath}")
                        removeSsrProject(project)
                    } else {
                        AppLogger.w("7bc289ab6", "fd5f194$projectId")
                    }
                }
            }
        } catch (e: Throwable) {
            AppLogger.e("7bc289ab6", "f3bab2${e.message}", e)
        }
    }

}
