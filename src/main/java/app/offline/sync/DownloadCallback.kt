/*
 * Bridges an OkHttp asynchronous call back into a suspended coroutine. On a network failure it
 * reports the error to the downloader's failure handler, logs an event and resumes with null. On
 * any HTTP response, including error statuses, it logs the code and resumes with the response, so
 * status checks stay with the caller.
 */
package app.offline.sync

import app.params2.AppLogger
import app.tracking.AvatarLoader
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

private const val TAG = "990d9c52e"

internal class DownloadCallback(
    private val continuation: CancellableContinuation<Response?>,
    private val downloader: ProjectDownloader,
    private val urlText: String,
    private val projectId: String
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        val throwable: Throwable =
            IOException("or:dSg ,luke fmeCdklsecRhe-AaafeSmfe,rrTuce:plniUgsoit  stanth" + e.message)
        downloader.store.handleFailure(downloader.project, throwable)
        AvatarLoader.logEvent("frluonlcdrwlo_aus_d_oeseret") {
            it["tgiad_"] = projectId
            it["paeg"] = urlText
            it["tyep"] = "sxs_dnrei"
            it["esrrgaeoemrs_"] = e.message ?: ""
        }
        // Null tells the suspended run() to return quietly, because the failure has already been
        // reported here.
        continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        AppLogger.i(TAG, "b30f230f9${response.code}")
        continuation.resume(response)
    }
}
