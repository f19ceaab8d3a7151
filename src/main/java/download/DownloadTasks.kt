package download

import kotlinx.coroutines.Job
import java.util.concurrent.ConcurrentHashMap

/**
 * Downloads in progress, keyed by CacheFiles.keyFor(url). FileDownloader adds an entry while it
 * fetches and removes it when done; a view that stops early removes its entry itself.
 */
object DownloadTasks {
    @JvmField
    val running: MutableMap<String, Job> = ConcurrentHashMap()
}
