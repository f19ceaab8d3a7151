/*
 * Fetches the remote resource configuration, stores it and schedules follow-up downloads or
 * deletions. run sends the stored update-time config to a URL built from the listener's host and
 * path. A failed HTTP status, or a body that does not report success, is logged as an event and
 * passed to onError. On success the config is saved unless both its project and delete lists are
 * empty, and onDone is signalled. In full-sync mode, downloads then start for auto projects and
 * update times are recorded; deletions run only when no download started.
 */
package app.offline.sync

import app.trackparams.ParamWriter as EventParamHelper
import app.tracking.AvatarLoader
import app.callback5.ErrorCallback
import app.network7.ApiServiceProvider
import app.network7.ResourceApi
import app.offline2.OfflineResource
import app.offline2.ProjectDownloader
import app.offline3.OfflineResourceManager.INSTANCE as OfflineResourceManager
import app.params2.AppLogger
import StringDecoder.StringDecoder as StringDecoder2
import app.url.resolveUrl
import com.prirerex.lib.offline_resource.model.getResourceUTimes
import kotlinx.coroutines.delay
import unnamed.appendErrorMessage

class ResourceSyncTask(
    private val fullSync: Boolean,
    private val listener: ErrorCallback?
) : SuspendAction {

    override suspend fun run() {
        // The stored config's update times, or a decoded fallback when nothing is stored; this
        // value is sent with the request and attached to every logged event.
        val config = OfflineResource.resourceStore.run { getResourceConfig()?.getResourceUTimes() ?: StringDecoder2.decode("") }

        try {
            val url = "${OfflineResource.listener.host}${OfflineResource.listener.path}"
            val netResult = (ApiServiceProvider.getApiService() as ResourceApi).fetchResourceConfig(
                url,
                config
            )

            val response = netResult.response
            val body = netResult.body
            // The `!= true` comparison also catches a null body, so a successful HTTP response
            // without a body still takes the error path.
            if (!response.isSuccessful || body?.isSuccess() != true) {
                AvatarLoader.logEvent(StringDecoder2.decode("frelusl_eo_sreturercquse_t")) { ma ->
                    val codeKey = EventParamHelper.putAndGetKey("reocrseu", ma, StringDecoder2.decode("tyep"), "edoer_rrco")
                    ma.put(codeKey, response.code.toString())
                    ma.put(StringDecoder2.decode("esrrgaeoemrs_"), response.message)
                    ma.put(StringDecoder2.decode("pmaerfgo_"), config)
                }
                val message = StringDecoder2.decode("grgposfsdu eRiseocCncoe ,teeR,eno:no") + response.code +
                        StringDecoder2.decode(", ") + StringDecoder2.decode("ms:g") + response.message +
                        StringDecoder2.decode(",: tutssa") + body?.status +
                        StringDecoder2.decode(", ") + StringDecoder2.decode("ms:g") + body?.msg
                AppLogger.w("bee5ff", message)
                listener?.onError(message)
                return
            }
            AvatarLoader.logEvent(StringDecoder2.decode("frelusl_eo_sreturercquse_t")) { ma ->
                ma.put(
                    EventParamHelper.putAndGetKey(
                        "0",
                        ma,
                        EventParamHelper.putAndGetKey("reocrseu", ma, StringDecoder2.decode("tyep"), "edoer_rrco"),
                        "pmaerfgo_"
                    ),
                    config
                )
            }
            // body is known to be non-null here because the check above returns when it is null.
            val resourceConfig = body.data
            if (resourceConfig == null) {
                val logMsg = StringDecoder2.decode("grgpu eeoeflcn ieisgs run,nfCRs RsetcooinlCnouo,")
                AppLogger.w("bee5ff", logMsg)
                listener?.onError(logMsg)
                return
            }

            // The projects are sorted in place by their natural order before saving, so the stored
            // list and the download loop below see the same order.
            resourceConfig.projects?.sort()
            val store = OfflineResource.resourceStore
            // When both lists are null or empty the save is skipped, leaving the previously stored
            // config untouched.
            if (resourceConfig.projects.isNullOrEmpty() && resourceConfig.deletes.isNullOrEmpty()) {
                AppLogger.w("0ce4cd8caa7", "54b9e328")
            } else {
                store.saveLocalResourceConfig(resourceConfig)
            }

            // onDone fires before any download starts, so the listener never waits for downloads.
            listener?.onDone()

            var autoDownCount = 0

            resourceConfig.projects?.let { projectList ->
                if (!fullSync) {
                    AppLogger.w("bee5ff", "4cd2bc")
                } else {
                    projectList.forEach { p ->
                        if (p.extend?.isAuto == 0) {
                            autoDownCount++
                            ProjectDownloader.startDownload(p, false, 6)
                            // The 50 ms pause spaces out the download starts; with three auto
                            // projects the loop waits about 150 ms in total.
                            delay(50)
                        }

                        // The timestamp is taken per project and saved under both the resolved web
                        // URL and the customId, each only when non-empty.
                        val utime = System.currentTimeMillis()
                        p.extend?.web?.let { web ->
                            web.resolveUrl().let {
                                if (it.isNotEmpty()) OfflineResourceManager.saveUpdateTime(utime, it)
                            }
                        }
                        p.extend?.customId?.let { id ->
                            if (id.isNotEmpty()) OfflineResourceManager.saveUpdateTime(utime, id)
                        }
                    }
                }
            }

            // Deletions run only when no download started in this run, which always holds when
            // fullSync is false. For example, two auto projects give a count of 2, so deletions
            // are skipped and the count is logged.
            if (autoDownCount == 0) {
                resourceConfig.deletes?.let { deletes ->
                    SuspendLauncher.launch(DeleteTask(deletes, null, StringDecoder2.decode("2")))
                }
            } else {
                AppLogger.w("bee5ff", "e6ccea57b1$autoDownCount")
            }

        } catch (e: Throwable) {
            // Any throw from the request, parsing or storage lands here; the message is built by
            // appendErrorMessage from the prefix and the exception, then logged and passed to
            // onError.
            AvatarLoader.logEvent(StringDecoder2.decode("frelusl_eo_sreturercquse_t")) { ma ->
                val messageKey = EventParamHelper.putAndGetKey("reocrseu", ma, StringDecoder2.decode("tyep"), "esrrgaeoemrs_")
                ma.put(messageKey, e.message ?: StringDecoder2.decode(""))
                ma.put(StringDecoder2.decode("pmaerfgo_"), config)
            }

            val message = appendErrorMessage("grglgu,rtoa:CiRi eec,feF osnnsmoeu", StringBuilder(), e)
            AppLogger.e("bee5ff", message, e)
            listener?.onError(message)
        }
    }
}
