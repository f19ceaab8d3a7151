/*
 * Wraps one stored download task as a DownloadBase whose status changes share one path: reset,
 * pause and release each pass a decoded status string to setStatus. setStatus then updates the
 * task and its TaskInfo on an IO coroutine, saves the task and notifies the listener. refresh
 * deletes the task entry, updates the segment record and can also delete the downloaded file.
 */
package app.download.base

import app.download.CoroutineScopes
import app.download.DownloadManager2.TaskStatusListener
import app.download.dao.DownloadTask
import app.service3.AppServiceLocator
import com.prirerex.lib.downloader.db.DownloadDatabase
import com.prirerex.lib.downloader.publish.TaskInfo
import StringDecoder.StringDecoder
import kotlinx.coroutines.launch
import pay.net.MediaUtils
import java.io.File

internal class TaskStatusUpdater(
    private val task: DownloadTask,
    listener: TaskStatusListener,
    database: DownloadDatabase,
) : DownloadBase(listener, database) {
    /**
     * Built once from the task; setStatus later keeps only its status and error in step with the
     * task.
     */
    private val taskInfo = TaskInfo.Mapper.fromRecord(task)
    override fun getTaskName():   String {
        return task.status
    }

    override fun getTaskInfo():   TaskInfo {
        return taskInfo
    }

    override suspend fun refresh(deleteFile: Boolean) {
        database.taskDao().deleteEntry(task.id)
        database.segmentDao().updateRecord(task)
        if (deleteFile) {
            // The file path is directory plus fileName, and deletion is attempted only when that
            // file exists.
            val targetFile = File(task.directory, task.fileName)
            if (targetFile.exists()) {
                MediaUtils.deleteFile(AppServiceLocator.getContext(), targetFile)
            }
        }
    }

    override fun reset() {
        setStatus(StringDecoder.decode("PENDING"))
    }

    override fun pause() {
        setStatus(StringDecoder.decode("PSUEA"))
    }

    override fun release() {
        setStatus(StringDecoder.decode("SRATT"))
    }

    fun setStatus(status: String) {
        // Runs asynchronously, so setStatus returns before any field changes.
        CoroutineScopes.sIoScope.launch {
            // For example, setStatus("START") stamps lastStartedAt with the current millis, while
            // any other value leaves it unchanged.
            if (status == "START" || status == "SUCCESS") {
                task.lastStartedAt = System.currentTimeMillis()
            }
            task.etag = null
            task.errorCode = 0
            task.status = status

            taskInfo.error = null
            taskInfo.status = status
            // The task is saved before the listener hears of the change.
            saveTask(task)
            listener.onTaskChanged(taskInfo)
        }
    }
}
