/*
 * Fetches the remote resource configuration for one page key and settles the callbacks waiting on
 * that key in OfflineResource.registry. run sends the update times from the stored config with the
 * request and records a tracking event through AvatarLoader. On success it saves the page's update
 * time and then scans the returned projects. The first project matched to pageKey is handed to
 * ProjectSyncTask through SuspendLauncher. Otherwise the key's callbacks are released, and in
 * non-silent mode a DeleteTask for the key is launched first. Both the failed-response path and
 * the catch block end in notifyAndRemove, with an ErrorReporter only when silent is false.
 */
package app.offline.sync

import app.dispatch4.FieldAppender
import app.network7.ApiServiceProvider
import app.network7.ResourceApi
import app.offline2.ErrorReporter
import app.offline2.GameRewardBulletChat
import app.offline2.OfflineResource
import app.offline3.OfflineResourceManager
import app.params2.AppLogger
import app.trackparams.ParamWriter
import app.tracking.AvatarLoader
import app.web.WebKeys
import com.prirerex.lib.offline_resource.model.getResourceUTimes
import java.util.Collections
import unnamed.ReflectionUtils
import StringDecoder.StringDecoder

class ResourceSync(
    private val pageKey: String,
    private val silent: Boolean
) : SuspendAction {
    override suspend fun run() {
        val log = AppLogger.instance
        log.i("23f13dc19", "74d9d7$pageKey")
        val resource = OfflineResource
        val localConfig = resource.resourceStore.getResourceConfig()
        // Update times come from the stored config when one exists; the same value is sent with
        // the request and written into every tracking event below.
        val uTimes = localConfig?.let { getResourceUTimes(it) } ?: StringDecoder.decode("")
        try {
            // The URL is joined by plain concatenation, so the listener's base URL and resource
            // path must already fit together.
            val baseUrl = resource.listener.baseUrl + resource.listener.resourcePath
            val apiService = ApiServiceProvider.getApiService() as ResourceApi
            val response = apiService.fetchResourceConfig(baseUrl, uTimes)
            val code = response.response.isSuccessful
            val body = response.body
            // A failed HTTP response, a missing body and a body whose isSuccess is false are all
            // handled on this one failure path.
            if (!code || body == null || !body.isSuccess) {
                AvatarLoader.record(StringDecoder.decode("frelusl_eo_sreturercquse_t")) { map ->
                    val codeKey = ParamWriter.write(
                        "reocrseu", map, StringDecoder.decode("tyep"), "edoer_rrco"
                    )
                    // The HTTP status code is stored under whatever key ParamWriter.write returned
                    // for this event.
                    map.put(codeKey, response.response.code.toString())
                    val builder = StringBuilder()
                    builder.append(StringDecoder.decode("ke:y"))
                    // The tracked message is the decoded prefix, then pageKey, then the separator,
                    // then the HTTP message, so each failure can be traced to its page.
                    FieldAppender.append(builder, pageKey, ", ")
                    map.put(
                        StringDecoder.decode("esrrgaeoemrs_"),
                        builder.append(response.response.message).toString()
                    )
                    map.put(StringDecoder.decode("pmaerfgo_"), uTimes)
                }
                val failMessage = StringDecoder.decode(
                    "or:ntcTte ne-Flen r," +
                    "sfohoC,cn neeegos:rerefeeSokicumgC,cRR" +
                    "RiRsesuufeoloocseetgsdpainogiofe"
                ) + response.response.code +
                        StringDecoder.decode(", ") +
                        StringDecoder.decode("ms:g") + response.response.message +
                        StringDecoder.decode(",: tutssa") + body?.status +
                        StringDecoder.decode(", ") + StringDecoder.decode("ms:g") +
                        body?.msg
                log.w("23f13dc19", failMessage)
                // In silent mode the waiters are released with GameRewardBulletChat instead of an
                // ErrorReporter, so callers get no exception.
                val failedCallback = if (!silent) {
                    ErrorReporter(IllegalStateException(failMessage))
                } else {
                    GameRewardBulletChat
                }
                // This releases the key's registered callbacks before returning, so nothing after
                // this point runs on a failed response.
                resource.registry.notifyAndRemove(pageKey, failedCallback)
                return
            }
            // The success event's key comes from two nested ParamWriter.write calls, and the inner
            // call runs first.
            AvatarLoader.record(StringDecoder.decode("frelusl_eo_sreturercquse_t")) { map ->
                map.put(
                    ParamWriter.write(
                        "0", map,
                        ParamWriter.write("reocrseu", map, StringDecoder.decode("tyep"), "edoer_rrco"),
                        "pmaerfgo_"
                    ),
                    uTimes
                )
            }
            // The update time is saved before body.data is checked, so a successful response with
            // no data still counts as a completed check for this page.
            OfflineResourceManager.instance.saveUpdateTime(System.currentTimeMillis(), pageKey)
            val config = body.data
            // Missing data releases the waiters without an error, even when silent is false.
            if (config == null) {
                resource.registry.notifyAndRemove(pageKey, GameRewardBulletChat)
                log.w("23f13dc19", "3dc88d96e0")
                return
            }
            val manifest = config.projects
            if (manifest != null) {
                // Only the first matching project is synced: the return after the launch skips the
                // remaining projects and leaves the registry unnotified here.
                for (pkg in manifest) {
                    // A project belongs to this page by its web key or by its custom id
                    var shouldUpdate = false
                    if (pkg.extend?.web?.isNotEmpty() == true) {
                        // The web URL is reduced to a key by WebKeys.fromUrl and compared with
                        // pageKey.
                        val web = pkg.extend?.web?.let { WebKeys.fromUrl(it) }
                        if (web == pageKey) {
                            shouldUpdate = true
                        }
                    }
                    // The custom id is checked only when the web key did not already match.
                    if (!shouldUpdate && pkg.extend?.customId?.isNotEmpty() == true &&
                            pkg.extend?.customId == pageKey) {
                        shouldUpdate = true
                    }
                    if (shouldUpdate) {
                        val manager = ProjectSyncTask(
                            pkg, true, silent
                        )
                        SuspendLauncher.launch(manager)
                        return
                    }
                }
            }
            // In silent mode, finding no project for the page is not reported as an error.
            if (silent) {
                log.w("23f13dc19", "f81c98ff0$pageKey")
                resource.registry.notifyAndRemove(pageKey, GameRewardBulletChat)
                return
            }
            log.w("23f13dc19", "ae862c9376$pageKey")
            // In non-silent mode, a page with no matching project has a DeleteTask launched for
            // just this key before its waiters receive an error.
            val dispatcher = DeleteTask(
                Collections.singletonList(pageKey),
                null, StringDecoder.decode("1")
            )
            SuspendLauncher.launch(dispatcher)
            resource.registry.notifyAndRemove(
                pageKey, ErrorReporter(
                    IllegalStateException(
                        StringDecoder.decode("itoency ii ts fokgihn  s,t:")
                        + pageKey
                    )
                )
            )
        } catch (e: Throwable) {
            // Catching Throwable routes any exception from the request or the body handling to
            // this tracking, logging and notification path.
            AvatarLoader.record(StringDecoder.decode("frelusl_eo_sreturercquse_t")) { map ->
                val messageKey = ParamWriter.write(
                    "reocrseu", map, StringDecoder.decode("tyep"), "esrrgaeoemrs_"
                )
                val builder = StringBuilder()
                builder.append(StringDecoder.decode("ke:y"))
                FieldAppender.append(builder, pageKey, ", ")
                // A null exception message is replaced by the decoded fallback, so the tracked
                // value always has the key and pageKey prefix.
                map.put(messageKey, builder.append(e.message ?: StringDecoder.decode("")).toString())
                map.put(StringDecoder.decode("pmaerfgo_"), uTimes)
            }
            // The error message is built by ReflectionUtils.appendErrorMessage from the text, a
            // fresh StringBuilder and the exception.
            val errorMessage = ReflectionUtils.appendErrorMessage(
                "or:ntcTte rfstRoieCn nelsgeflfrgusuosoir," +
                "ouehe imcoangeesiuRo,SfFFnaeRio:Clgc,remkge-cee",
                StringBuilder(), e
            )
            log.e("23f13dc19", errorMessage, e)
            // The silent flag decides here too whether the waiters see an error or are released
            // quietly.
            if (!silent) {
                resource.registry.notifyAndRemove(
                    pageKey,
                    ErrorReporter(IllegalStateException(errorMessage))
                )
            } else {
                resource.registry.notifyAndRemove(pageKey, GameRewardBulletChat)
            }
        }
    }
}
