/*
 * Resolves a video path and hands a local file for it to the host CallState. A null or empty path
 * is replaced by a PendingLogs entry that is not yet in PendingCallRegistry, and that entry is
 * then registered. A file already in VideoCache is used directly; otherwise the path is downloaded
 * through DownloadManager2. host.onLoadFinished is called last on every path, so the host learns
 * the load is over even when the download fails and videoPath is left unset.
 */
package app.call2

import StringDecoder.StringDecoder as StringDecoder2
import cache.VideoCache
import app.cache3.DownloadManager2
import app.util7.PendingLogs
import registry.PendingCallRegistry
import app.core4.Logger

class FileLoaderCoroutine(private var path: String?, private val host: CallState) {
    suspend fun run() {
        if (path.isNullOrEmpty())
            path = null
        if (path == null) {
            // Take the first entry not used yet; fall back to the first entry when all are used
            val dress = PendingLogs.entries.firstOrNull { entry ->
                PendingCallRegistry.pendingCalls.none { it == entry }
            }

            if (dress != null) {
                path = dress
                PendingCallRegistry.pendingCalls.add(dress)
                Logger.log(
                    StringDecoder2.decode("FHeeelalpkalCr"),
                    StringDecoder2.decode("gieealoVedrFtUk ") + dress + StringDecoder2.decode(" ies=z") + PendingCallRegistry.pendingCalls.size
                )
            } else {
                // Every entry is already registered, so the first is reused; first() throws
                // NoSuchElementException when entries is empty.
                path = PendingLogs.entries.first()
            }
        }

        var cacheFile = VideoCache.getCacheFile(path!!)
        if (cacheFile != null && cacheFile.exists()) {
            Logger.d(StringDecoder2.decode("FVlikMleedaaweCol"), StringDecoder2.decode("sel=uFdoin") + cacheFile.absolutePath)
            host.videoPath.tc(cacheFile.absolutePath)

            host.onLoadFinished()
            return
        }

        Logger.d(StringDecoder2.decode("FVlikMleedaaweCol"), StringDecoder2.decode("giPrabaitoeeaonFew dslk oeDnhgtitVAnlFadteloe"))
        val dress = path!!
        val op = DownloadManager2.download(dress)
        Logger.d(StringDecoder2.decode("FVlikMleedaaweCol"), StringDecoder2.decode("giPrarto neeFtduVholetnksoeDseliAleaatlw Fta=od") + op)
        if (op.success) {
            cacheFile = op.file
            if (cacheFile != null) {
                host.videoPath.tc(cacheFile.absolutePath)
            }
        }

        host.onLoadFinished()
    }
}
