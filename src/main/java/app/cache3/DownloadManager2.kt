/*
 * Keeps a shared queue of download tasks and starts at most a small number of prefetch jobs at a
 * time, plus a suspending one-shot download by url. Enqueue adds a task and, if asked, calls
 * schedule, which posts message 1 to a handler. The handler takes the head task, records its url
 * in finishedUrls and launches a PrefetchJob on the IO dispatcher. finishedUrls counts against the
 * limit until clearFinished removes the url and schedules again. download cancels any job already
 * held in ServiceCache for the same url hash, then downloads or reuses a cached file depending on
 * the stored retry count.
 */
package app.cache3

import StringDecoder.StringDecoder as StringDecoder2
import android.os.Message
import android.util.Log
import app.chat.session.MessageUtils
import app.core4.Logger as LogModule
import ui.handler.WeakMessageHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resume

object DownloadManager2 {
    /** This queue, as the callers reach it (a static field for the Java ones). */
    @JvmField
    val instance: DownloadManager2 = this

    @JvmField val TAG = StringDecoder2.decode("DTonwldksaoa")
    @JvmField val queue = ArrayList<DownloadTask>()
    /**
     * Urls of dequeued tasks; the handler starts no new task while this holds MAX_CONCURRENT
     * entries, so each url must be released through clearFinished.
     */
    val finishedUrls = ArrayList<String>()
    /**
     * Written by download, which sets an entry to 1 only when the url has none and keeps any
     * existing value.
     */
    val retryCounts = HashMap<String, Int>()
    private val MAX_CONCURRENT = 2

    @Synchronized
    fun isQueueEmpty(): Boolean {
        return queue.size == 0
    }

    @Synchronized
    fun enqueue(task: DownloadTask?, ensure: Boolean) {
        val url = task?.url
        // A null task or a null or blank url is dropped without logging or scheduling.
        if (task == null || url == null || url.isBlank()
        ) return
        // The same task (by equals) is never queued twice, but the log and scheduling below still
        // run.
        if (!queue.contains(task))
            queue.add(task)
        Log.d(
            TAG,
            StringDecoder2.decode("aea doat t=w:uSSdoedrsoltacrtnd") + ensure +
                StringDecoder2.decode(" osinD=giwdaonl") + running +
                StringDecoder2.decode(" D=oslsPdaiunwaoe") + paused +
                StringDecoder2.decode(" ddoneuaoScworl=") + task
        )
        // While running is true the handler loop is already draining the queue, so only an idle
        // manager needs a new message.
        if (ensure && !running)
            schedule()

    }

    @JvmStatic
    fun schedule() {
        LogModule.Logger.ErrorLogger.d(TAG, StringDecoder2.decode("lal ooDpnP=oeswdsiauo") + paused)
        // While paused, nothing is posted and running keeps its value; a later schedule call
        // resumes.
        if (!paused) {
            running = true
            handler.sendEmptyMessage(1)
        }
    }

    var running = false
        private set
    @JvmField
    var paused = false

    @Synchronized
    fun dequeue(): DownloadTask? {
        var task: DownloadTask? = null;
        if (!queue.isEmpty()) {
            task = queue[0]
            // Adding before removal ties the url to the limit from the moment the task leaves the
            // queue.
            finishedUrls.add(task!!.url ?: StringDecoder2.decode(""))
            queue.removeAt(0)
        }
        return task;
    }

    @Synchronized
    fun clearFinished(url: String?) {
        // url must not be null, or the !! throws a NullPointerException before anything is
        // removed.
        finishedUrls.remove(url!!)
        schedule()
    }

    private val  handler = WeakMessageHandler<DownloadManager2>( { msg: Message? ->
        Log.d(TAG, StringDecoder2.decode("dH nlkncdw:dlehoareoca"))
        // The check passes at sizes 0 and 1, and dequeue then adds one more, so up to two
        // urls can be held at once.
        if (finishedUrls.size < MAX_CONCURRENT) {
            if (synchronized(DownloadManager2) { queue.isNotEmpty() }) {
                Log.d(TAG, StringDecoder2.decode("dH wwdrdaa lootnslDnan:rtodaleo"))
                // The emptiness check and dequeue take the lock separately, so the queue can empty
                // in between; a null result ends this pass.
                val task = dequeue() ?: return@WeakMessageHandler
                Log.d(TAG, StringDecoder2.decode("dH donwradudn=eodSleoowaocl:rnla") + task + " ")
                task.url?.let {
                    GlobalScope.launch(Dispatchers.IO, block = PrefetchJob(it, task))
                }
                // Each schedule call posts another message 1, so the handler runs again and takes
                // the next task while finishedUrls is below the limit.
                schedule()
                schedule()
            }
        }
        // running stays true while tasks remain, so enqueue does not post duplicate messages; it
        // drops to false only once the queue is empty.
        synchronized(DownloadManager2) {
            if (isQueueEmpty())
                running = false
        }
    }, this)

    suspend fun download(url: String?): DownloadResult = suspendCancellableCoroutine { continuation ->
        if (url != null) {
            GlobalScope.launch(Dispatchers.IO) {
                synchronized(DownloadManager2) { retryCounts[url] = retryCounts[url] ?: 1 }
                val md52 = MessageUtils.md5Hex(url)
                val downloadResult: DownloadResult
                val type = MessageUtils.getFileExtension(url)
                val job = ServiceCache.services[md52]
                // A still-active job for the same url hash is cancelled first, so two downloads of
                // one url never write the same file together.
                if (job != null && job.isActive)
                    job.cancel()
                ServiceCache.services.remove(md52)
                val dir = CacheDirs.ensureSubdir(type)
                when (RetryStore.getRetryCount(md52)) {
                    0 -> {
                        // Registering this coroutine lets a later call for the same url find and
                        // cancel it through the check above.
                        ServiceCache.services[md52] = this
                        downloadResult = FileDownloader.INSTANCE.downloadFile(md52, dir, url)
                    }
                    1 -> {
                        ServiceCache.services[md52] = this
                        downloadResult = FileDownloader.INSTANCE.downloadFile(md52, dir, url)
                    }
                    2 -> {
                        // The cached file is expected at <type subdir>/<md5>.<type>, the same
                        // subdir passed to downloadFile.
                        val dir2 = File(CacheDirs.ensureSubdir(type), md52 + "." + type).path
                        val targetFile = File(dir2)
                        if (targetFile.exists()) {
                            Log.d(
                                StringDecoder2.decode("DMwaanreoonalgd"),
                                StringDecoder2.decode("ur(l") + url + StringDecoder2.decode(")y ertxda slaies")
                            )
                            // An existing file is returned as success without a network request.
                            downloadResult =
                                DownloadResult(true, targetFile, 0)
                        } else {
                            ServiceCache.services[md52] = this
                            downloadResult = FileDownloader.INSTANCE.downloadFile(md52, dir, url)
                        }
                    }
                    else -> {
                        // A retry count outside 0 to 2 resolves with a failed result holding no
                        // file.
                        downloadResult = DownloadResult(false, null, -1)
                    }
                }
                continuation.resume(downloadResult)
            }
        } else {
            continuation.resume(DownloadResult(false, null, -1, StringDecoder2.decode("uu snl llir")))
        }
    }
}
