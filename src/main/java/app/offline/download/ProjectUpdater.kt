package app.offline.download

import app.network7.HttpClientHolder
import app.params2.AppLogger
import app.paths.resolveTypePath
import com.prirerex.lib.offline_resource.flow.ResourceFlow
import kotlin.jvm.internal.FileHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.File

/**
 * Flow step that fetches the project's package from the network: the diff package when the project
 * names one (diffUrl), else the full package. The file gets the name ResourceUpdateFlow looks for
 * (the MD5, plus the URL's suffix for a full package, in the type's folder). A file already there is
 * kept unless [force] is set. A missing URL or MD5, an HTTP failure or a failed write fails the flow;
 * otherwise the flow proceeds.
 */
class ProjectUpdater(
    val flow: ResourceFlow,
    val force: Boolean,
) : ResourceFlow.Step {

    override suspend fun execute() {
        val project = flow.project
        val projectId = project.id ?: ""
        val isPatch = !project.diffUrl.isNullOrEmpty()
        val url = if (isPatch) project.diffUrl else project.fullUrl
        val md5 = if (isPatch) project.diffMD5 else project.fullMD5
        if (url.isNullOrEmpty() || md5.isNullOrEmpty()) {
            flow.fail(ResourceFlow.FlowException("no package url or md5: $projectId"))
            return
        }
        val needUnzip = !project.decryptPwd.isNullOrEmpty()
        val target = File(resolveTypePath(project.type, FileHelper.localFileName(md5, url, isPatch, needUnzip)))
        if (!force && target.exists()) {
            AppLogger.i(TAG, "kept $projectId ${target.path}")
            flow.proceed()
            return
        }
        val error = withContext(Dispatchers.IO) { download(url, target) }
        if (error != null) {
            AppLogger.w(TAG, "failed $projectId: ${error.message}")
            flow.fail(error)
            return
        }
        AppLogger.i(TAG, "fetched $projectId ${target.path}")
        flow.proceed()
    }

    /** Writes the body of [url] to [target] through a temporary file; returns the error, or null. */
    private fun download(url: String, target: File): Exception? {
        val temp = File(target.path + ".tmp")
        return try {
            target.parentFile?.mkdirs()
            HttpClientHolder.client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    return ResourceFlow.FlowException("http ${response.code} for $url")
                }
                body.byteStream().use { input -> temp.outputStream().use { input.copyTo(it) } }
            }
            if (target.exists()) target.delete()
            if (!temp.renameTo(target)) {
                temp.delete()
                return ResourceFlow.FlowException("cannot write ${target.path}")
            }
            null
        } catch (e: Exception) {
            temp.delete()
            e
        }
    }

    companion object {
        private const val TAG = "ProjectUpdater"
    }
}
