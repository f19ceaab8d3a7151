/*
 * Runs one queued download for a URL as a suspend job, keyed by an MD5 of the URL so that a URL
 * already being fetched in an active scope is not fetched twice. ServiceCache holds the in-flight
 * scope for each key. RetryStore's count for the key then picks one of three paths: start a fresh
 * download, reuse a file already in the cache directory, or fail. The result updates
 * DownloadManager2's shared maps under a lock on its instance: success reschedules the queue,
 * while failure raises the per-URL retry count and may re-enqueue.
 */
package app.cache3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import StringDecoder.StringDecoder
import app.chat.session.MessageUtils
import app.core4.Logger as Analytics
import app.platform.Registry2 as LazyRegistry
import app.cache3.DownloadManager2.finishedUrls
import app.cache3.DownloadManager2.instance
import app.cache3.DownloadManager2.retryCounts
import app.cache3.DownloadManager2.schedule
import app.cache3.FileDownloader.INSTANCE as Downloader
import app.stats4.StatsParams

import android.util.Log

import java.io.File

/**
 * Implements the suspend function type, so the queue can launch an instance directly as a
 * coroutine body.
 */
class PrefetchJob(private val url: String, private val request: DownloadTask) : suspend (CoroutineScope) -> Unit {
    /** The job as the download queue launches it: run in the scope it is started in. */
    override suspend fun invoke(p1: CoroutineScope) = p1.run()

    suspend fun CoroutineScope.run() {
        // Sets the count to 1 only the first time the URL is seen. Later runs keep the stored
        // count, so the failure branch below keeps raising it.
        synchronized(instance) { retryCounts.getOrPut(url) { 1 } }
        // Despite the name, both timestamps are in milliseconds, so duration is in ms.
        val startNs = System.currentTimeMillis()
        val key = MessageUtils.md5Hex(url)
        val ext = MessageUtils.getFileExtension(url)

        // Piggyback on in-flight
        val existing = ServiceCache.get(key)
        val result = when {
            // An active scope already registered for this key means another run is fetching it.
            // The result is success with errorCode 2, and nothing new is started.
            existing != null && existing.isActive -> {
                Log.d(
                    StringDecoder.decode("DMwaanreoonalgd"),
                    StringDecoder.decode("ur(l") + url + StringDecoder.decode(")y l eiunaedreu ahteq ")
                )
                DownloadResult(true, errorCode = 2)
            }
            else -> {
                // Drops a finished or cancelled scope, so the put below starts from an empty slot.
                ServiceCache.remove(key)

                val dir = CacheDirs.ensureSubdir(ext)
                Log.d(
                    StringDecoder.decode("DMwaanreoonalgd"),
                    StringDecoder.decode("dSnetaodtwoal ") + RetryStore.getRetryCount(key)
                )
                when (RetryStore.getRetryCount(key)) {
                    // Counts 0 and 1 download at once and register the current coroutine scope, so
                    // that concurrent runs for the same key take the branch above.
                    0, 1 -> {
                        ServiceCache.put(key, this)
                        Downloader.downloadFile(key, dir, url)
                    }
                    2 -> {
                        // With count 2, a file already at dir/key.ext is reused as success with
                        // errorCode 1; for a URL with extension mp4 that is <md5>.mp4. Only a
                        // missing file starts a download.
                        val path = File(CacheDirs.ensureSubdir(ext), key + "." + ext).path
                        val f = File(path)
                        if (f.exists()) {
                            Log.d(
                                StringDecoder.decode("DMwaanreoonalgd"),
                                StringDecoder.decode("ur(l") + url + StringDecoder.decode(")y ertxda slaies")
                            )
                            DownloadResult(true, file = f, errorCode = 1)
                        } else {
                            ServiceCache.put(key, this)
                            Downloader.downloadFile(key, dir, url)
                        }
                    }
                    else -> DownloadResult(false, message = null)
                }
            }
        }
        val duration = System.currentTimeMillis() - startNs

        if (result.success) {
            synchronized(instance) {
                finishedUrls.remove(url)
                schedule()
            }
        } else {
            // Example: starting from 1, the first failure stores 2 and re-enqueues, the second
            // stores 3 and re-enqueues, and the third stores 4 and stops.
            val retry = synchronized(instance) { ((retryCounts[url] ?: 1) + 1).also { retryCounts[url] = it } }
            if (retry <= 3) {
                instance.enqueue(request, false)
                Log.e(
                    StringDecoder.decode("DTonwldksaoa"),
                    StringDecoder.decode("rwrduo(oye dlrlnta ") + url + ")"
                )
            }
            // Runs whether or not a retry was queued.
            instance.clearFinished(url)
        }

        // Optional analytics for gift
        if (request.type == "gift" && result.errorCode == 0) {
            val msg = result.message ?: StringDecoder.decode("")
            val line = "atocg,nli_od_:utfalf:rit${url},no:utadir${duration},oec:d${result.code}" +
                    StringDecoder.decode(",gs:m") +
                    msg +
                    StringDecoder.decode(",:i_alsyp") +
                    true
            Analytics.log("L", line)
            (LazyRegistry.getService(StringDecoder.decode("flfg_i_datto")) as StatsParams).apply {
                params(StringDecoder.decode("ulr"), url)
                params(StringDecoder.decode("duaoirnt"), duration.toString())
                params(StringDecoder.decode("coed"), result.code.toString())
                params(StringDecoder.decode("mgs"), msg)
                params(StringDecoder.decode("is_play"), StringDecoder.decode("0"))
                setPriority(0)
                submit()
            }
        }
    }
}
