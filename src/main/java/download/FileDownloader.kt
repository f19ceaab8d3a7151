package download

import cache.CacheFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import kotlin.coroutines.coroutineContext

/**
 * Fetches a url into its CacheFiles target. The body goes to a temporary file first, so a broken
 * download never leaves a partial file under the cache name.
 */
object FileDownloader {
    const val TAG = "FileDownloader"

    private val client by lazy { OkHttpClient() }

    /** The downloaded file (null on failure) and whether the download succeeded. */
    class Result(val file: File?, val success: Boolean)

    suspend fun download(url: String): Result = withContext(Dispatchers.IO) {
        val key = CacheFiles.keyFor(url)
        coroutineContext[Job]?.let { DownloadTasks.running[key] = it }
        try {
            val target = CacheFiles.targetFor(url)
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return@withContext Result(null, false)
                val tmp = File(target.path + ".tmp")
                body.byteStream().use { input -> tmp.outputStream().use { input.copyTo(it) } }
                if (!tmp.renameTo(target)) {
                    tmp.delete()
                    return@withContext Result(null, false)
                }
                Result(target, true)
            }
        } catch (e: IOException) {
            Result(null, false)
        } catch (e: IllegalArgumentException) {
            // Not a valid http(s) url.
            Result(null, false)
        } finally {
            DownloadTasks.running.remove(key)
        }
    }
}
