/*
 * Downloads an index page from url and replaces the cached index.html of the project's package
 * when the downloaded content's digest differs from the digest of the cached file. The
 * asynchronous OkHttp call is turned into a suspending step with suspendCancellableCoroutine, and
 * a network failure resumes with null. An invalid URL, a failed call, a missing body or a
 * non-success status each end the run after logging. Any Throwable is caught and logged, so run
 * never passes an exception to its caller.
 */
package app.offline.sync

import app.network7.HttpClientHolder
import app.offline.ResourceCache
import app.params2.AppLogger
import app.serialize.SdkUtils
import com.prirerex.lib.offline_resource.model.Project
import com.prirerex.lib.offline_resource.model.getUTime
import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.Response
import kotlin.coroutines.resume
import kotlin.jvm.internal.FileHelper

class IndexDownloader(
    val project: Project,
    val url: String
) : SuspendAction {
    override suspend fun run() {
        val logger = AppLogger.instance
        logger.i("5af3d7e62", "ebb29d33b5c" + getUTime(project))
        try {
            val httpUrl = url.toHttpUrlOrNull()
            if (httpUrl == null) {
                logger.w("5af3d7e62", "a5960")
                return
            }
            val request = Request.Builder().url(httpUrl).get().build()
            // Exactly one of the two callbacks resumes the continuation: onFailure resumes with
            // null, which makes the check below return, and onResponse resumes with the response.
            val response: Response? = suspendCancellableCoroutine { continuation ->
                HttpClientHolder.client.newCall(request)
                    .enqueue(object : Callback {
                        override fun onFailure(call: Call, ex: IOException) {
                            logger.w("5af3d7e62", "8553966f" + (ex.message ?: "d41d8cd9"))
                            continuation.resume(null)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            logger.i("5af3d7e62", "b30f230f9" + response.code)
                            continuation.resume(response)
                        }
                    })
            }
            if (response == null) {
                return
            }
            if (response.isSuccessful) {
                val body = response.body ?: return
                // string() reads the whole body into memory, and the digest is computed over that
                // text's bytes.
                val newContent = body.string()
                val newIndexMd5 = SdkUtils.hexDigest(newContent.toByteArray())

                // The index sits inside the package directory named by project.fullMD5, so each
                // package version has its own index file.
                val indexPath = ResourceCache.resolveTypePath(project.type, project.fullMD5 + "/index.html")
                // If reading the cached index throws, the catch below logs the error and no new
                // index is written.
                val originMd5 = SdkUtils.hexDigest(FileHelper.readText(indexPath).toByteArray())
                logger.w("5af3d7e62", "00532fefc" + originMd5 + "1e759d13d8f" + newIndexMd5)

                // Replace the cached index only when its content changed
                if (originMd5 != newIndexMd5) {
                    FileHelper.deletePath(indexPath)
                    FileHelper.writeText(newContent, indexPath)
                    logger.i("5af3d7e62", "54cd8")
                }
            } else {
                logger.w("5af3d7e62", "290acc341" + response.code + "e893db" + response.message)
                // Only the non-success branch closes the response here.
                response.close()
            }
        } catch (t: Throwable) {
            logger.e("5af3d7e62", "a287afd" + t.message, t)
        }
    }
}
