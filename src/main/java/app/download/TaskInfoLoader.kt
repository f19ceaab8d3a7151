/*
 * Fetches a task's TaskInfo, preferring the live handler's copy and otherwise mapping the stored
 * segment record, then passes it on the main dispatcher; the callback gets null when neither
 * exists.
 */
package app.download

import com.prirerex.lib.downloader.publish.TaskInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TaskInfoLoader(
    private val taskId: String,
    private val onLoaded: (TaskInfo?) -> Unit
) {
    suspend fun load() {
        var info: TaskInfo? = DownloadManager2.taskHandlers[taskId]?.info

        if (info == null) {
            val record = DownloadManager2.database.segmentDao().findRecord(taskId)
            if (record != null) {
                info = TaskInfo.Mapper.fromRecord(record)
            }
        }

        withContext(Dispatchers.Main) {
            onLoaded(info)
        }
    }
}
