/*
 * Keeps the app-wide download queue in memory: a list of unfinished tasks, a list of finished ones
 * and a map from task URL to its downloader. TaskStatusListener receives task changes and moves
 * each task between the two lists under lock. Certain statuses then call adjustConcurrency, which
 * resumes or resets handlers until the running count matches DownloadConfig.maxConcurrentTasks.
 * Snapshots of both lists are republished through LiveData. NetworkReconnectListener resumes
 * waiting handlers once connectivity returns.
 */
package app.download

import android.os.ConditionVariable
import androidx.lifecycle.MutableLiveData
import app.download.settings.DownloadConfig
import app.download.settings.NetworkState
import app.service3.AppServiceLocator
import StringDecoder.StringDecoder
import com.prirerex.lib.downloader.db.DownloadDatabase
import com.prirerex.lib.downloader.publish.TaskInfo
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap

object DownloadManager2 {

    /**
     * Guards activeTasks and completedTasks and the handler calls made while walking them. The two
     * list LiveData holders are guarded separately by the object's own monitor.
     */
    @JvmField
    val lock = Any()
    lateinit var database: DownloadDatabase
    /**
     * Holds unfinished tasks. Each new task is inserted at index 0, and the list is re-sorted with
     * TaskComparator in the START branch.
     */
    val activeTasks = ArrayList<TaskInfo>(4)
    @JvmField val completedTasks = ArrayList<TaskInfo>(8)
    /**
     * Keyed by taskUrl. A task with no entry here is skipped by the resume and reset calls.
     */
    val taskHandlers = hashMapOf<String, BaseDownloader>()
    private var completedTasksLive: MutableLiveData<List<TaskInfo>>? = null
    private var runningTasksLive: MutableLiveData<List<TaskInfo>>? = null
    val statusListener = TaskStatusListener()
    /**
     * Holds per-URL LiveData. TaskStatusListener posts to an entry only when that task's URL is
     * already registered here.
     */
    private val lazyTaskMap by lazy { hashMapOf<String, MutableLiveData<TaskInfo>>() }
    private val reservedMap by lazy { HashMap<String, Any>() }
    @JvmField val queueCondition = ConditionVariable()
    private val networkListener: NetworkReconnectListener = NetworkReconnectListener()
    private val reservedList by lazy { ArrayList<Any>() }

    //统计队列任务数量,
    fun countActiveTasks(): Int {
        var count = 0
        synchronized(lock) {
            activeTasks.forEach { task ->
                if (isActiveStatus(task.status)) count++
            }
        }
        return count
    }

    @JvmStatic
    fun isActiveStatus(status: String): Boolean {
        // Only these three statuses count toward the running limit, so PENDING and SUCCESS tasks
        // are not counted.
        return status == "START" || status == "RETRY" || status == "WAIT_NETWORK"
    }

    @JvmStatic fun getTaskMap(): HashMap<String, MutableLiveData<TaskInfo>> {
        return lazyTaskMap
    }

    /**
     * 对队列个数收敛到配置个数
     */
    fun adjustConcurrency() {
        // A positive diff is the number of free slots and a negative diff is the number of excess
        // tasks. Example: with a maximum of 3 and 5 active tasks, diff is -2, so the two active
        // tasks nearest the end are reset.
        var diff = DownloadConfig.maxConcurrentTasks - countActiveTasks()
        AppServiceLocator.instance.d(StringDecoder.decode("DDedrsncpaoitwoalh"), StringDecoder.decode("cxdfn=okwnaaisaoMolgTD") + DownloadConfig.maxConcurrentTasks + StringDecoder.decode(", ") + StringDecoder.decode("dSnaud=rlooCtnatwto") + countActiveTasks())
        synchronized(lock) {
            if (diff > 0) {
                activeTasks.forEach {
                    if (it.status == "PENDING") {
                        if (diff > 0) {
                            // Resumes PENDING tasks front first and returns as soon as diff
                            // reaches zero. A task without a handler still uses up a slot.
                            taskHandlers[it.taskUrl]?.resume()
                            diff--
                            if (diff == 0) return
                        }
                    }
                }
            } else if (diff < 0) {
                // 反转遍历，从队列末尾开始暂停
                for (i in activeTasks.size - 1 downTo 0) {
                    val task = activeTasks[i]
                    if (isActiveStatus(task.status)) {
                        if (diff < 0) {
                            // Walks backwards so tasks at the end of the list are reset first. As
                            // above, a task without a handler still counts toward the target.
                            taskHandlers[task.taskUrl]?.reset()
                            diff++
                            if (diff == 0) break // 达到目标后提前退出
                        }
                    }
                }
            }
        }


    }

    /**
     * 从队列末尾重置一个活动任务
     */
    fun pauseLastActive() {
        synchronized(lock) {
            // Resets only the last active task in the list, then stops.
            for (i in activeTasks.size - 1 downTo 0) {
                val task = activeTasks[i]
                if (isActiveStatus(task.status)) {
                    taskHandlers[task.taskUrl]?.reset()
                    break
                }
            }
        }
    }

    fun postRunningTasks() {
        // Copies the list under lock, so later queue edits do not change the posted list.
        val snapshot = synchronized(lock) { activeTasks.toList() }
        // Creates the holder once, under the object's monitor rather than under lock.
        val live = synchronized(this@DownloadManager2) {
            if (runningTasksLive == null) {
                val liveData = MutableLiveData<List<TaskInfo>>()
                liveData.postValue(snapshot)
                runningTasksLive = liveData
            }
            runningTasksLive!!
        }
        live.postValue(snapshot)
    }

    fun postCompletedTasks() {
        val snapshot = synchronized(lock) { completedTasks.toList() }
        val live = synchronized(this@DownloadManager2) {
            if (completedTasksLive == null) {
                val liveData = MutableLiveData<List<TaskInfo>>()
                // When nothing has completed yet, LoadTasksJob(2, null) is launched instead of
                // posting. The empty snapshot is still posted below.
                if (snapshot.isEmpty()) {
                    CoroutineScopes.getScope().launch(block = LoadTasksJob(2, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                } else {
                    liveData.postValue(snapshot)
                }
                completedTasksLive = liveData
            }
            completedTasksLive!!
        }
        live.postValue(snapshot)
    }

    class TaskStatusListener : TaskListener {
        override fun onTaskChanged(data: TaskInfo) {
            val url = data.taskUrl
            if (getTaskMap().containsKey(url)) {
                getTaskMap()[url]?.postValue(data)
            }

            synchronized(lock) {
                // A SUCCESS task goes to the front of completedTasks and leaves activeTasks. Any
                // other status inserts the task at the front of activeTasks or overwrites its
                // existing entry. Both paths rely on TaskInfo equality.
                when (data.status) {
                    "SUCCESS" -> {
                        if (!completedTasks.contains(data)) {
                            completedTasks.add(0, data)
                        }
                        // Runs while lock is already held. Because synchronized is reentrant, the
                        // lock block inside it does not wait.
                        postCompletedTasks()
                        if (activeTasks.contains(data)) {
                            activeTasks.remove(data)
                        }
                    }

                    else -> {
                        if (!activeTasks.contains(data)) {
                            activeTasks.add(0, data)
                        } else {
                            activeTasks[activeTasks.indexOf(data)] = data
                        }
                    }
                }


                // Three of the decoded statuses trigger a rebalance of running downloads, and the
                // fourth re-sorts the queue.
                when (data.status) {
                    StringDecoder.decode("EORRR") -> {
                        adjustConcurrency()
                    }

                    StringDecoder.decode("SUCCESS") -> {
                        adjustConcurrency()
                    }

                    StringDecoder.decode("PSUEA") -> {
                        adjustConcurrency()
                    }

                    StringDecoder.decode("SRATT") -> {
                        activeTasks.sortWith(TaskComparator.INSTANCE)
                    }
                }

            }

            // Posted after lock is released, so observers receive the list after any rebalance or
            // sort above.
            postRunningTasks()
        }
    }

    private class NetworkReconnectListener : NetworkState.StateListener {
        override fun onLost() {}

        override fun onAvailable() {
            synchronized(lock) {
                activeTasks.forEach {
                    val handler = taskHandlers[it.taskUrl]
                    // In debug mode a waiting handler resumes only on Wi-Fi, and a missing
                    // NetworkState.context throws. Outside debug mode any connection is enough.
                    if (handler != null && handler.getTaskName() == "WAIT_NETWORK") {
                        if (DownloadConfig.debugEnabled) {
                            if (NetworkState.context == null) {
                                throw IllegalStateException(StringDecoder.decode("pa fe h!lt!i eeamsdltitiosc rnl").toString())
                            }
                            if (NetworkState.wifiConnected) {
                                handler.resume()
                                return@forEach
                            }
                        }
                        if (!DownloadConfig.debugEnabled && NetworkState.isConnected) {
                            handler.resume()
                        }
                    }
                }
            }
        }
    }
}
