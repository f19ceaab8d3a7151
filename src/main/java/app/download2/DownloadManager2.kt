/*
 * Queues and resumes download tasks in a shared registry. A task's handler is released when fewer
 * tasks are active than the configured maximum, or when startNow pauses the last active task;
 * otherwise its reset is called. The registry's lock, handler map and active list are shared with
 * TaskRegistry, and enqueue builds the stored record and the runner that the map then holds. The
 * init block runs on first access to the object, registering a network callback and setting
 * NetworkState. Both entry points then require initialized to be true.
 */
package app.download2

import app.analytics.Analytics
import android.net.ConnectivityManager
import android.net.NetworkRequest
import app.download.dao.DownloadTask
import app.compose.AppUtils
import app.device2.JsonUtils
import app.device2.NetworkUtil2
import app.download.settings.DownloadConfig
import app.download.settings.NetworkMonitor
import app.download.settings.NetworkState
import app.service3.AppServiceLocator
import app.util8.AppUtils as AppLog
import app.download.DownloadManager2 as TaskRegistry
import app.download.DownloadTask as TaskRunner
import StringDecoder.StringDecoder

object DownloadManager2 {
    /**
     * Must be true before enqueue or resume, which otherwise throw IllegalStateException.
     */
    var initialized = false

    fun enqueue(task: VersionedDownloadTask, startNow: Boolean) {
        checkInitialized()
        AppLog.logInfo(StringDecoder.decode("DMako sau gaaTn=llohc nrewnd") + task)
        val url = task.request.url
        // Empty tasks have no key
        val taskKey = if ((task as Any) is EmptyDownloadTask) null else AppUtils.instance.generateKey(task.request)
        synchronized(TaskRegistry.lock) {
            val taskHandlers = TaskRegistry.taskHandlers
            // A null key, or a key already in the map, makes enqueue do nothing, so enqueuing the
            // same request twice keeps the first handler.
            if (taskKey != null && !taskHandlers.containsKey(taskKey)) {
                val timestamp = System.currentTimeMillis()
                val extraJson = JsonUtils.gson.toJson(task.extra)
                val useBreakpointResume = DownloadConfig.isRangeAlignHost(url)
                val segmentSize = DownloadConfig.getSegmentSize()

                // Both timestamps come from the same clock read, and the counters start at zero.
                // The range and segment settings are read for this URL at enqueue time.
                val record = DownloadTask(
                    taskKey!!, task.request, task.file.absolutePath, task.fileName, task.version, true,
                    StringDecoder.decode("PENDING"), -1L, StringDecoder.decode(""), 0, null, timestamp,
                    timestamp, 0, 0L, useBreakpointResume, segmentSize, extraJson, task.etag, task.checksum
                )

                val handler = TaskRunner(record, TaskRegistry.statusListener, TaskRegistry.database)

                val event = Analytics.createEvent(
                    StringDecoder.decode("lucahn"), taskKey, url,
                    task.etag, task.checksum, StringDecoder.decode("htpt")
                )
                event.withParam(StringDecoder.decode("spyea_ehtr"), false.toString())
                event.flush()

                // The handler is stored before the capacity check, so its key is taken even when
                // the handler is left waiting.
                taskHandlers[taskKey] = handler

                // Example: with a maximum of 3 and 3 active tasks, isBusy is true. With startNow
                // true, the last active task is paused and this handler is released. With startNow
                // false, control falls through to reset.
                val isBusy = TaskRegistry.countActiveTasks() >= DownloadConfig.maxConcurrentTasks
                if (!isBusy) {
                    handler.release()
                    return
                } else {
                    if (startNow) {
                        TaskRegistry.pauseLastActive()
                        handler.release()
                        return
                    }
                }

                handler.reset()
            }
        }
    }

    /**
     * Runs once, on the first access to the object, so the first checkInitialized call also
     * triggers this network setup.
     */
    init {
        val context = AppServiceLocator.getContext()
        NetworkState.context = context
        val networkRequest = NetworkRequest.Builder().build()
        val systemService = context.getSystemService(StringDecoder.decode("cvcnneiyttoi"))
            ?: throw NullPointerException(StringDecoder.decode("nnaotr.iac nyinylb p.cgot nvucuotlteCnelorodMsnantna  ae tnlndi te-e"))
        val connectivityManager = systemService as ConnectivityManager
        try {
            // A registration failure is logged and not rethrown, so the object still initializes
            // and NetworkState is still set below.
            connectivityManager.registerNetworkCallback(networkRequest, NetworkMonitor(context))
        } catch (e: Exception) {
            AppServiceLocator.instance.e(
                StringDecoder.decode("NowonkrMtteior"),
                StringDecoder.decode("rlrNc b,ageaeroeC ktrl") + e
            )
        }
        // When no network is available a fixed label is used. wifiConnected is true only when the
        // type equals "wifi".
        NetworkState.networkType = if (NetworkUtil2.isNetworkAvailable(context)) {
            NetworkUtil2.getNetworkType(NetworkState.context)
        } else {
            StringDecoder.decode("not_net")
        }
        NetworkState.wifiConnected = NetworkState.networkType == "wifi"
    }

    fun resume(taskKey: String, startNow: Boolean) {
        checkInitialized()
        AppLog.logInfo(StringDecoder.decode("DMt as=atn orwrdkTegasolan ") + taskKey)
        val taskHandlers = TaskRegistry.taskHandlers
        // Keys not in the registry are ignored. Capacity is handled as in enqueue, except that a
        // busy resume without startNow resets only when no active task has this key in status
        // START.
        if (taskHandlers.containsKey(taskKey)) {
            val isBusy = TaskRegistry.countActiveTasks() >= DownloadConfig.maxConcurrentTasks
            val taskHandler = taskHandlers[taskKey]!!
            if (!isBusy) {
                taskHandler.release()
            } else {
                if (startNow) {
                    TaskRegistry.pauseLastActive()
                    taskHandler.release()
                } else {
                    // A task that is already started is left alone
                    if (!synchronized(TaskRegistry.lock) {
                            TaskRegistry.activeTasks.any { it.taskUrl == taskKey && it.status == "START" }
                        })
                        taskHandler.reset()
                }
            }
        }
    }

    /**
     * Called first by both entry points.
     */
    fun checkInitialized() {
        if (!initialized)
            throw IllegalStateException(StringDecoder.decode("Paid!cgfech! oafslilrnlt  eoe!tms "))
    }
}
