/*
 * Rebuilds download handlers from stored segment records whose status matches one of six decoded
 * values. Each record becomes a TaskStatusUpdater or a DownloadTask and is registered in
 * DownloadManager2.taskHandlers. The handlers' infos are then added to activeTasks under the
 * shared lock.
 */
package app.download

import StringDecoder.StringDecoder
import app.download.base.TaskListProvider
import app.download.base.TaskStatusUpdater
import app.download.error.FileDownloadException
import app.util8.AppUtils

internal class TaskRestorer {
    suspend fun restore() {
        val incomplete = DownloadManager2.database.segmentDao()
            .findRecords(
            StringDecoder.decode("SRATT"),
            StringDecoder.decode("PSUEA"),
            StringDecoder.decode("PENDING"),
            StringDecoder.decode("EORRR"),
            StringDecoder.decode("RRTYE"),
            StringDecoder.decode("WWNTI_TKREAO")
        )

        AppUtils.logInfo(StringDecoder.decode("llFo wka aDnnmtdldoora oudsabooDCT=") + incomplete?.size)

        val toolResults = incomplete?.map { task ->
            try {
                // A record whose status isActiveStatus accepts is given a new decoded status
                // before its handler is built.
                if ( DownloadManager2.isActiveStatus(task.status)) {
                    task.status = StringDecoder.decode("PENDING")
                }

                // errorMessage doubles as a type marker here: only the exact bittorrent MIME
                // string selects TaskStatusUpdater, which is also kept in
                // TaskListProvider.taskList.
                val downloader = if (task.errorMessage == "application/x-bittorrent") {
                    TaskStatusUpdater(
                        task,
                        DownloadManager2.statusListener,
                        DownloadManager2.database
                    ).also {
                        TaskListProvider.taskList.add(it)
                    }
                } else {
                    DownloadTask(task, DownloadManager2.statusListener, DownloadManager2.database).apply {
                        if (task.status == "SUCCESS") {
                            this.taskInfo.finishedAt = task.totalBytes
                        } else {
                            // Progress is summed from the task's file rows, so rows with bytesDone
                            // 100 and 250 give finishedAt 350; a null query result leaves it at 0.
                            var accumulated: Long = 0
                            DownloadManager2.database.fileDao().queryTasks(task.id)?.let { allFiles ->
                                for (file in allFiles) {
                                    accumulated += file.bytesDone
                                }
                            }
                            this.taskInfo.finishedAt = accumulated
                        }
                    }
                }

                DownloadManager2.taskHandlers[task.id] = downloader
                downloader.info
            } catch (error: Throwable) {
                // One failing record aborts the whole map, so nothing reaches activeTasks, though
                // handlers registered for earlier records remain.
                throw FileDownloadException(task.request.url, error)
            }
        }

        val taskList = toolResults

        // When findRecords returns null, no list is updated and queueCondition is not opened.
        if (taskList != null) {
            synchronized(DownloadManager2.lock) {
                DownloadManager2.activeTasks.addAll(taskList)
            }
            DownloadManager2.adjustConcurrency()
            DownloadManager2.postRunningTasks()
            DownloadManager2.queueCondition.open()
        }
    }
}
