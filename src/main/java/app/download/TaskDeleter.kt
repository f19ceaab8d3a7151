/*
 * Deletes one download task by id. If a live handler exists, it does the cleanup via refresh;
 * otherwise the task's stored rows, and optionally its output file, are removed in one transaction
 * and its cache entry is cleared. Either way, the task is then dropped from the record store, from
 * the shared active and completed lists under the manager's lock, and from the handler and
 * live-data maps, and success is reported on the main thread.
 */
package app.download

import StringDecoder.StringDecoder
import androidx.lifecycle.MutableLiveData
import app.download.settings.TaskRecordStore
import app.downloader.cache.DownloadCache
import app.util8.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class TaskDeleter(
    private val taskId: String,
    private val deleteFiles: Boolean,
    private val onComplete: (Boolean) -> Unit
) {


    suspend fun delete() {
        val handler = DownloadManager2.taskHandlers[taskId]
        if (handler != null) {
            handler.refresh(deleteFiles)
        } else {
            DownloadManager2.database.runInTransaction(Runnable {
                if (deleteFiles) {
                    // The file path is read from the segment record before that record is deleted
                    // below; reversing the order would lose the path.
                    DownloadManager2.database.segmentDao().findRecord(taskId)?.let { row ->
                        val path = File(row.directory, row.fileName)
                        if (path.exists()) path.delete()
                    }
                }

                DownloadManager2.database.segmentDao().deleteRecord(taskId)
                DownloadManager2.database.fileDao().deleteTask(taskId)
                DownloadManager2.database.taskDao().deleteEntry(taskId)
            })

            DownloadCache.awaitAndDelete(taskId)
        }

        // Throws IllegalStateException if the record store's database was never set.
        val database = checkNotNull(TaskRecordStore.database) { StringDecoder.decode("pa fsndaiictemle  iltse ohlrt") }
        TaskRecordStore.taskCache.remove(taskId)

        // A failure here is only logged, so the rest of the deletion still runs.
        try {
            database.pieceDao().deleteFile(taskId)
        } catch (ex: Exception) {
            AppUtils.logError(StringDecoder.decode("debe,my lak dKe raetraes  etarotty") + ex, null)
        }

        synchronized(DownloadManager2.lock) {
            // Breaking right after remove stops iteration over the list just modified.
            for (task in DownloadManager2.activeTasks) {
                if (task.taskUrl == taskId) {
                    DownloadManager2.activeTasks.remove(task)
                    DownloadManager2.postRunningTasks()
                    DownloadManager2.adjustConcurrency()
                    break
                }
            }
            for (task in DownloadManager2.completedTasks) {
                if (task.taskUrl == taskId) {
                    DownloadManager2.completedTasks.remove(task)
                    DownloadManager2.postCompletedTasks()
                    break
                }
            }
        }

        DownloadManager2.taskHandlers.remove(taskId)
        (DownloadManager2.getTaskMap()[taskId] as MutableLiveData?)?.postValue(null)

        // The callback always gets true and runs on Main.
        withContext(Dispatchers.Main) {
            onComplete(true)
        }
    }
}
