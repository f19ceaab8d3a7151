/*
 * Runs one SSR config sync as a SuspendAction. It sends the update times of the locally stored
 * config to the server and checks the reply. A valid config is saved back to the resource store.
 * Its projects go to ProjectDownloader when fullSync is set, and its deletions go to a separately
 * launched SsrProjectSyncTask. Each outcome is recorded through AvatarLoader and logged before the
 * optional callback is told.
 */
package app.offline.sync

import app.callback5.CompletionCallback
import app.network7.ApiServiceProvider
import app.network7.ResourceApi
import app.offline2.OfflineResource
import app.offline2.ProjectDownloader
import app.params2.AppLogger
import app.trackparams.ParamWriter
import app.tracking.AvatarLoader
import com.prirerex.lib.offline_resource.model.getUTimes
import unnamed.ReflectionUtils
import StringDecoder.StringDecoder

/**
 * Fetches the SSR config, stores it, and optionally downloads its projects. Failures are recorded
 * and logged, not rethrown; the callback, when given, hears onError for them and onDone once the
 * returned config has been handed on.
 */
class SsrSync(
    private val fullSync: Boolean,
    private val callback: CompletionCallback?
) : SuspendAction {
    override suspend fun run() {
        val offlineResource = OfflineResource
        val localConfig = offlineResource.resourceStore.getSsrConfig()
        // utimes is computed before the try block so that the catch handler can still attach it to
        // the failure record.
        val utimes = localConfig?.let { getUTimes(it) } ?: StringDecoder.decode("")
        try {
            // The endpoint is plain concatenation of the listener's base URL and SSR path, with no
            // separator inserted.
            val baseUrl = offlineResource.listener.baseUrl +
                    offlineResource.listener.ssrPath
            val apiService = ApiServiceProvider.getApiService() as ResourceApi
            val response = apiService.fetchSsrConfig(baseUrl, utimes)
            val code = response.raw().isSuccessful
            val body = response.body()
            // All three checks must pass: HTTP success on the raw response, a parsed body, and the
            // body's own success flag. A 200 reply whose body has isSuccess false still takes this
            // failure branch.
            if (!code || body == null || !body.isSuccess) {
                AvatarLoader.record(StringDecoder.decode("frelusl_eo_sreturercquse_t")) { map ->
                    val codeKey = ParamWriter.write(
                        "srs", map, StringDecoder.decode("tyep"), "edoer_rrco"
                    )
                    // The HTTP status code is stored as a string under the key returned by
                    // ParamWriter.write, alongside the server message and the update times that
                    // were sent.
                    map.put(codeKey, response.raw().code.toString())
                    map.put(StringDecoder.decode("esrrgaeoemrs_"), response.raw().message)
                    map.put(StringDecoder.decode("pmaerfgo_"), utimes)
                }
                AppLogger.instance.w(
                    "9026c7c32", StringDecoder.decode("gnR,tgoefp:,eRsSeSsid nonooCc e")
                            + response.raw().code +
                            StringDecoder.decode(", ") +
                            StringDecoder.decode("ms:g")
                            + response.raw().message
                            + StringDecoder.decode(",: tutssa") + body?.status +
                            StringDecoder.decode(", ") +
                            StringDecoder.decode("ms:g") +
                            body?.msg
                )
                callback?.onError()
                // Returning here skips onDone, so on this path the callback hears only onError.
                return
            }
            AvatarLoader.record(StringDecoder.decode("frelusl_eo_sreturercquse_t")) { map ->
                map.put(
                    ParamWriter.write(
                        "0", map,
                        ParamWriter.write("srs", map, StringDecoder.decode("tyep"), "edoer_rrco"),
                        "pmaerfgo_"
                    ),
                    utimes
                )
            }
            val config = body.data
            if (config == null) {
                AppLogger.instance.w(
                    "9026c7c32",
                    StringDecoder.decode("gnR,fuCn gegnnl,eiRpiSosirSctuf s lnoeoCo s")
                )
                callback?.onError()
                return
            }
            val localStore = offlineResource.resourceStore
            val subSections = config.projects
            // A reply with neither projects nor deletions only logs and leaves the stored config
            // untouched; otherwise the returned config is saved.
            if (subSections.isNullOrEmpty() && config.deletes.isNullOrEmpty()) {
                AppLogger.instance.w("0ce4cd8caa7", "bfa21")
            } else {
                localStore.saveLocalSsrConfig(config)
            }
            // Downloads are enqueued only for a full sync, so a partial sync stores the config but
            // downloads nothing.
            if (fullSync) {
                val processes = config.projects
                if (processes != null) {
                    for (process in processes) {
                        ProjectDownloader.enqueueProject(process, null, null)
                    }
                }
            }
            val toDelete = config.deletes
            if (toDelete != null) {
                // Deletions run as their own task through SuspendLauncher rather than inline in
                // this method.
                SuspendLauncher.launch(SsrProjectSyncTask(toDelete))
            }
            callback?.onDone()
        } catch (e: Throwable) {
            // Any Throwable from the fetch or later steps is recorded here with its message, or
            // the decoded default when the message is null, plus the update times. It is then
            // logged at error level with the exception.
            AvatarLoader.record(StringDecoder.decode("frelusl_eo_sreturercquse_t")) { map ->
                val messageKey = ParamWriter.write(
                    "srs", map, StringDecoder.decode("tyep"), "esrrgaeoemrs_"
                )
                map.put(messageKey, e.message ?: StringDecoder.decode(""))
                map.put(StringDecoder.decode("pmaerfgo_"), utimes)
            }
            val errorMessage = ReflectionUtils.appendErrorMessage(
                "oeFmua:gnl ,isr", StringBuilder(), e
            )
            AppLogger.instance.e("9026c7c32", errorMessage, e)
            callback?.onError()
        }
    }
}
