/*
 * Downloads one project's content over HTTP and compares a hex digest of the new body with the
 * digest of the file already stored for that project. It rewrites the cached file only when the
 * two differ. The URL comes from the constructor override or else from the project itself, and
 * query parameters are filled from device parameters for each key the project lists. When the file
 * name changes, the shared config is updated under the resource store's lock: the old entry for
 * the same id is swapped for the new one and its file is deleted. Failures at each step go to the
 * handler, while success fires callbacks and clears the project from the pending set and the local
 * store.
 */
package app.offline.sync

import app.callback5.ProjectFailureHandler
import app.network7.HttpClientHolder
import app.offline.ResourceCache
import app.offline2.OfflineResource
import app.offline2.OfflineResourceStore
import app.params2.AppLogger
import app.serialize.SdkUtils
import app.tracking.AvatarLoader
import app.identity3.DeviceInfo2 as DeviceInfo
import com.prirerex.lib.offline_resource.model.SSRConfig
import com.prirerex.lib.offline_resource.model.SSRProject
import com.prirerex.lib.offline_resource.model.getFileName
import com.prirerex.lib.offline_resource.model.getUTimes
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.Response
import kotlin.concurrent.withLock

/**
 * Runs as a SuspendAction, and a non-empty web takes precedence over project.web as the download
 * URL.
 */
internal class ProjectDownloader(
    val project: SSRProject,
    val store: ProjectFailureHandler,
    private val web: String?
) : SuspendAction {

    /**
     * 同一个项目忽略掉同id的文件引用，并更新配置文件中的具体的文件内容
     */
    private fun updateConfig() {
        val resourceStore = OfflineResource.resourceStore
        // Holding the store lock keeps this read-modify-write of the config from interleaving with
        // other writers.
        resourceStore.lock.withLock {
            val configRef = resourceStore.getSsrConfig()
            // With no config yet, a fresh one is created holding only this project.
            if (configRef == null) {
                resourceStore.updateSsrConfig(SSRConfig(projects = mutableListOf(project)))
            } else {
                val projects = configRef.projects
                // If the config exists but its project list is null, nothing is removed or
                // written.
                if (projects != null) {
                    val iterator = projects.iterator()
                    while (iterator.hasNext()) {
                        val source = iterator.next()
                        // Only the first entry with a matching id is removed along with its file,
                        // and the new project is appended even when no entry matched.
                        if (source.id == project.id) {
                            iterator.remove()
                            ResourceCache.getResourceFile(source.getFileName()).deletePath()
                            break
                        }
                    }
                    projects.add(project)
                    OfflineResource.resourceStore.updateSsrConfig(configRef)
                }
            }
        }
    }

    override suspend fun run() {
        AppLogger.i(TAG, "ebb29d33b5c${getUTimes(project)}")
        // A missing id becomes the empty string for logging, the local lookup and the pending-set
        // removal below.
        val id = project.id ?: ""
        // For example, web = null or "" falls back to project.web, and if that is null too the URL
        // is "", which fails to parse below.
        val url = if (web.isNullOrEmpty()) project.web ?: "" else web
        try {
            val requestUrl = url.toHttpUrlOrNull()
            // An unparsable URL is reported as a failure without sending any request.
            if (requestUrl == null) {
                store.handleFailure(
                    project,
                    IllegalArgumentException("or:dShi fseakl,fuARpl.rUssuen,nlCS nhal-t eeretn itcudcrtoprUkeT")
                )
                return
            }
            val request = buildRequest(requestUrl, project.commonParam)
            // Suspends until the enqueued call's callback resumes the continuation with a response
            // or null.
            val response: Response? = suspendCancellableCoroutine { cont ->
                HttpClientHolder.client.newCall(request).enqueue(
                    DownloadCallback(cont, this, url, id)
                )
            }
            // A null response ends the run here with neither a failure report nor success
            // callbacks.
            if (response == null) {
                return
            }
            // For a non-success status, the code and message are logged and reported, and the
            // response is closed because its body is never read.
            if (!response.isSuccessful) {
                AvatarLoader.logEvent("frluonlcdrwlo_aus_d_oeseret") {
                    it["tgiad_"] = id
                    it["paeg"] = url
                    it["tyep"] = "sxs_dnrei"
                    it["edoer_rrco"] = response.code.toString()
                    it["esrrgaeoemrs_"] = response.message
                }
                store.handleFailure(
                    project,
                    IllegalStateException(
                        "or:dSgmsfdeeUTSoecnCdkto,ihtenafceSpooptn:ea  rselnleA,-R ksc,SfH,usaRli eR" +
                            response.code + ",mg :s" + response.message
                    )
                )
                response.close()
                return
            }
            // string() reads the whole body into memory and closes it.
            val body = response.body?.string()
            if (body == null) {
                store.handleFailure(
                    project,
                    IllegalStateException("or:dSr  irASeoleet dfuUselcdsi-n,soesnpneR hoepCyalnkabfkcuTs")
                )
                return
            }
            val newHash = SdkUtils.newHexDigest(body.toByteArray())
            val localProject = OfflineResourceStore.findSsrProjectById(id)
            // hash of the file currently stored for this project, to detect whether the content changed
            val oldHash = SdkUtils.newHexDigest(
                ResourceCache.getResourceFile(localProject?.getFileName() ?: "")
                    .readTextFile().toByteArray()
            )
            // This is false when no local project exists, because a file name is compared against
            // null.
            val sameFileName = project.getFileName() == localProject?.let { item ->
                item
                    .getFileName()
            }
            AppLogger.w(TAG, "00532fefc${oldHash}1e759d13d8f$newHash")
            // Equal digests skip the write and onReady, but the run still logs success and calls
            // onDone.
            if (oldHash != newHash) {
                val file = ResourceCache.getResourceFile(project.getFileName())
                file.deletePath()
                body.writeTextFile(file)
                // The config changes only when the file name differs, since the old file name is
                // then replaced by the new one.
                if (!sameFileName) {
                    updateConfig()
                }
                store.callback?.onReady()
            }
            AvatarLoader.logEvent("frluonlcdrwlo_aus_d_oeseret") {
                it["tgiad_"] = id
                it["paeg"] = url
                it["tyep"] = "sxs_dnrei"
                it["edoer_rrco"] = "0"
            }
            // Success cleanup runs in this order: onDone, then removal from pending ids, then
            // removal of the local project record.
            store.callback?.onDone()
            store.pendingIds.remove(project.id ?: "")
            OfflineResource.resourceStore.removeLocalSsrProject(project)
        } catch (e: Throwable) {
            AvatarLoader.logEvent("frluonlcdrwlo_aus_d_oeseret") {
                it["tgiad_"] = id
                it["paeg"] = url
                it["tyep"] = "sxs_dnrei"
                it["esrrgaeoemrs_"] = e.message ?: ""
            }
            store.handleFailure(
                project,
                IllegalStateException("or:dSgmiseeUTSo,icpsHlfunkle-cRt sdeanAtrrSneeFC :tmag,o Skea,lfRhu$e")
            )
        }
    }


    companion object {

        private const val TAG = "990d9c52e"

        @JvmStatic
        private fun buildRequest(url: HttpUrl, list: List<String>?): Request {
            val urlBuilder = url.newBuilder()
            val params = DeviceInfo.instance.getParams()
            if (list != null) {
                for (key in list) {
                    urlBuilder.addQueryParameter(key, params[key])
                }
            }
            // A plain GET request with no headers added.
            return Request.Builder()
                .url(urlBuilder.build())
                .get()
                .build()
        }
    }
}
