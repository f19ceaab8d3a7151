/*
 * Hooks a Java OOM monitor into the app's plugin framework and sends its heap dumps and analysis
 * reports to a feedback backend. attach sets up the common and OOM monitor configuration. Its two
 * uploader callbacks turn each file the monitor produces into an Issue carrying a type code and a
 * path parameter, then pass it to dispatchIssue on a background coroutine. dispatchIssue routes
 * the two known types to zipAndUpload. That method keeps each path in a persisted pending list
 * under a per-type key, zips the file beside itself, uploads the archive, submits a feedback
 * record pointing to it, and then clears the source, the archive and the pending entry.
 */
package app.net.suspend

import analytics.EventTracker
import android.app.Application
import app.bootstrap.ModuleHub
import app.device2.JsonUtils
import app.error.ApiResponse
import app.gaze.GazeComponent
import app.gaze.GazeListener
import app.report3.Issue
import app.report3.ReportResult
import app.upload2.FeedbackUploader
import app.upload2.FileZipper
import app.upload2.FileUploadCoroutine
import app.core.AppDispatchers
import app.core4.Logger
import app.upload2.UploadConfig
import com.prirerex.lib.goldeneye.memoryleak.model.MemLeakHprofModel
import com.prirerex.lib.goldeneye.memoryleak.model.MemLeakReportModel
import com.kwai.koom.base.CommonConfig
import com.kwai.koom.base.MonitorManager
import com.kwai.koom.javaoom.monitor.OOMHprofUploader
import com.kwai.koom.javaoom.monitor.OOMMonitor
import com.kwai.koom.javaoom.monitor.OOMMonitorConfig
import com.kwai.koom.javaoom.monitor.OOMReportUploader
import crash.defaults.DefaultConfig
import StringDecoder.StringDecoder
import net.dramenia.ApiServiceFactory
import net.dramenia.FeedbackApi
import java.io.File
import java.io.FileOutputStream
import java.util.LinkedHashSet
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * config.enabled decides whether hprof dump analysis is switched on in attach; debug is handed
 * straight to the base component.
 */
class OomMonitorPlugin(
    val config: DefaultConfig = DefaultConfig(),
    debug: Boolean = true
) : GazeComponent(debug) {

    /**
     * Log tag used by every log call in this class and in zipAndUpload.
     */
    @JvmField val tag2 = "GE#" + StringDecoder.decode("MakaGeLmzee")
    /**
     * Store key for the pending hprof path list.
     */
    val hprofKey = StringDecoder.decode("meekrl_l_aiomfye")
    /**
     * Store key for the pending report path list; zipAndUpload also passes the chosen key to
     * submitFeedback.
     */
    val reportKey = StringDecoder.decode("merltkop__yaemerro")

    init {
        StringDecoder.decode("komo")
    }

    override fun onForegroundChanged(foreground: Boolean) {
        // no-op
    }

    /**
     * Registers the common monitor config before the OOM config, then forces the monitor's
     * foreground flag so its checks run regardless of the app's real state.
     */
    override fun attach(application: Application, e: GazeListener) {
        super.attach(application, e)
        MonitorManager.initCommonConfig(
            CommonConfig.Builder()
                .setApplication(application)
                .setDebugMode(false)
                .setVersionNameInvoker { StringDecoder.decode("1.20.") }
                .setSdkVersionMatch(true)
                .build()
        )
        MonitorManager.onApplicationCreate()

        // The analysis period is 15 × 24 × 3,600,000 = 1,296,000,000 ms, which is 15 days and
        // still fits in an Int; the loop interval of 15000 ms is 15 seconds.
        val oomConfig = OOMMonitorConfig.Builder()
            .setFdThreshold(1000)
            .setVssSizeThreshold(3650000)
            .setMaxOverThresholdCount(3)
            .setAnalysisMaxTimesPerVersion(5)
            .setAnalysisPeriodPerVersion(15 * 24 * 3600_000)
            .setDeviceMemoryThreshold(0.05.toFloat())
            .setForceDumpJavaHeapDeltaThreshold(350000)
            .setForceDumpJavaHeapMaxThreshold(0.9.toFloat())
            .setLoopInterval(15000)
            .setEnableHprofDumpAnalysis(config.enabled)
            .setHprofUploader(object : OOMHprofUploader {
                // Runs on the monitor's thread and returns at once; the zip and upload work
                // happens later in the launched coroutine.
                override fun upload(file: File, type: OOMHprofUploader.HprofType) {
                    // The plugin is looked up by the same tag getTag returns, falling back to a
                    // fresh default instance if the hub or the plugin is missing.
                    val issue = Issue(
                        ISSUE_HPROF_FILE,
                        StringDecoder.decode("me_ylkomare"),
                        linkedMapOf(
                            StringDecoder.decode("deupommd_") to type.name,
                            StringDecoder.decode("htahr_fppo") to file.absolutePath
                        ),
                        ModuleHub.getInstance()?.findPluginByTag(StringDecoder.decode("me_ylkomare")) ?: OomMonitorPlugin()
                    )
                    // A new scope is made for each callback and never cancelled, so each launch
                    // outlives this call.
                    CoroutineScope(Dispatchers.Default).launch {
                        dispatchIssue(issue)
                    }
                }
            })
            .setReportUploader(object : OOMReportUploader {
                // Same flow as the hprof callback, but stores the report path and its content;
                // only the path is read later by dispatchIssue.
                override fun upload(file: File, content: String) {
                    val issue = Issue(
                        ISSUE_REPORT_FILE,
                        StringDecoder.decode("me_ylkomare"),
                        linkedMapOf(
                            StringDecoder.decode("rieert_f_laoppth") to file.absolutePath,
                            StringDecoder.decode("roonn_tcepetrt") to content
                        ),
                        ModuleHub.getInstance()?.findPluginByTag(StringDecoder.decode("me_ylkomare")) ?: OomMonitorPlugin()
                    )
                    CoroutineScope(Dispatchers.Default).launch {
                        dispatchIssue(issue)
                    }
                }
            })
            .build()
        MonitorManager.addMonitorConfig(oomConfig)

        // Force the monitor's foreground flag on via reflection
        try {
            // set receives the Class object as its target, which reflection ignores only for a
            // static field. Any missing class or field, or access failure, is only logged, and
            // attach carries on.
            val clazz = Class.forName(StringDecoder.decode("c.socooMpni.ptmtikio.Aknmo._otlearaawibK"))
            clazz.getDeclaredField("_isForeground").apply {
                isAccessible = true
                set(clazz, true)
            }
        } catch (e: Exception) {
            val msg = "onForeground:OOM.set isForeground error: $e"
            Logger.d(tag2, msg)
        }
    }

    /**
     * ModuleHub lookups in the uploader callbacks rely on this tag.
     */
    override fun getTag(): String = StringDecoder.decode("me_ylkomare")

    /**
     * A non-null result from the base class short-circuits the upload. Otherwise the coroutine
     * suspends until the IO job below resumes it exactly once, from the finally block.
     */
    override suspend fun dispatchIssue(issue: Issue): ReportResult {
        super.dispatchIssue(issue)?.let { return it }
        return suspendCancellableCoroutine { continuation ->
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val type = issue.type
                    when (type) {
                        // Each path parameter is cast to String; a missing parameter throws here,
                        // and the finally block still resumes the caller.
                        ISSUE_REPORT_FILE -> zipAndUpload(
                            this@OomMonitorPlugin,
                            type,
                            issue.getParam(StringDecoder.decode("rieert_f_laoppth")) as String
                        )
                        ISSUE_HPROF_FILE -> zipAndUpload(
                            this@OomMonitorPlugin,
                            type,
                            issue.getParam(StringDecoder.decode("htahr_fppo")) as String
                        )
                        else -> return@launch
                    }
                } finally {
                    // The caller resumes once zipAndUpload has returned or thrown, or at once for
                    // other types, whatever the upload outcome was.
                    continuation.resume(ReportResult(issue))
                }
            }
        }
    }

    override fun getLogTag(): String = tag2

    override fun start() {
        super.start()
        // Starts the monitor's polling loop using the configuration added in attach.
        OOMMonitor.startLoop(true, false, 5000L)
    }

    companion object {
        /**
         * The type codes decide both the dispatch branch and which store key, event value and log
         * tag zipAndUpload uses.
         */
        private const val ISSUE_REPORT_FILE = 513
        private const val ISSUE_HPROF_FILE = 514

        /**
         * Does nothing when no list is stored under key. Otherwise it removes the first equal
         * entry and writes the list back. Gson reads JSON strings as String, so equals matches a
         * stored path.
         */
        fun removeFromList(key: String, item: String) {
            val store = UploadConfig.store
            val json = store.getString(key, null)
            val list = (if (json != null) JsonUtils.gson.fromJson(json, List::class.java) else null) as MutableList<Any?>?
            if (list != null) {
                list.remove(item)
                store.putObject(list, key)
            }
        }

        suspend fun zipAndUpload(plugin: OomMonitorPlugin, type: Int, targetPath: String) {
            // issueType is sent both as the tracking event parameter and as the upload type.
            val issueType = StringDecoder.decode(if (type == ISSUE_REPORT_FILE) "3" else "4")
            EventTracker.track(StringDecoder.decode("ftma_pstr_la"), StringDecoder.decode("pmaerfgo_") to issueType)
            val logTag = StringDecoder.decode(if (type == ISSUE_REPORT_FILE) "J_VPOATRAOER_OM" else "J_AOHOOMRVAP_F")
            // Each issue type keeps its own pending list, so a report and an hprof with the same
            // path do not clash.
            val key = if (type == ISSUE_REPORT_FILE) plugin.reportKey else plugin.hprofKey

            // Remember the path as pending until its upload has finished
            val store = UploadConfig.store
            val json = store.getString(key, null)
            val list = (if (json != null) JsonUtils.gson.fromJson(json, List::class.java) else null) as MutableList<Any?>?
                ?: ArrayList()
            // Adding only when absent keeps each path once, so a single removeFromList call clears
            // it.
            if (!list.contains(targetPath)) {
                list.add(targetPath)
                store.putObject(list, key)
            }

            val zipFilePath = targetPath + ".zip"
            val sourceFile = File(targetPath)
            // A file that is already gone is dropped from the pending list without any upload
            // attempt.
            if (!sourceFile.exists()) {
                removeFromList(key, targetPath)
                return
            }

            // The block runs synchronously and resumes exactly once on each path: false for a
            // missing source, an empty directory or any exception, true after the entry is
            // written. The stream is finished and closed in finally after resuming.
            val zipped = suspendCancellableCoroutine<Boolean> { continuation ->
                val zipTag = FileZipper.logTag
                var stream: ZipOutputStream? = null
                try {
                    val source = File(targetPath)
                    if (!source.exists()) {
                        Logger.w(zipTag, "696fa62e")
                        continuation.resume(false)
                        return@suspendCancellableCoroutine
                    }
                    if (source.isDirectory) {
                        val names = source.list()
                        if (names == null || names.isEmpty()) {
                            Logger.w(zipTag, "696fa62e")
                            continuation.resume(false)
                            return@suspendCancellableCoroutine
                        }
                    }
                    val zipFile = File(zipFilePath)
                    // An archive left from an earlier attempt is deleted so the new one does not
                    // append to stale data.
                    if (zipFile.exists()) {
                        zipFile.delete()
                    }
                    stream = ZipOutputStream(FileOutputStream(zipFilePath))
                    val parent = source.parent ?: StringDecoder.decode("")
                    FileZipper.addToZip(parent + File.separator, source.name, stream, LinkedHashSet())
                    continuation.resume(true)
                } catch (e: Exception) {
                    Logger.e(zipTag, e.toString())
                    continuation.resume(false)
                } finally {
                    try {
                        stream?.finish()
                        stream?.close()
                    } catch (e: Exception) {
                        Logger.e(zipTag, "zipFile, close error:" + e.message, e)
                    }
                }
            }

            if (zipped) {
                Logger.d(plugin.tag2, "$logTag:zip file len: ${File(zipFilePath).length()} source file len: ${sourceFile.length()}")
                val file = File(zipFilePath)
                // For "/data/x/dump.hprof", nameStart is 8 and nameEnd is 12, giving "dump". With
                // no dot, or a dot only before the last slash, the full path is used.
                val nameStart = targetPath.lastIndexOf('/') + 1
                val nameEnd = targetPath.lastIndexOf('.')
                val zipName = if (nameStart >= 0 && nameStart < nameEnd) {
                    targetPath.substring(nameStart, nameEnd)
                } else {
                    targetPath
                }
                val uploadToken = FeedbackUploader.instance.uploadFeedback(
                    FeedbackUploader.getUploadPath(),
                    file.name,
                    issueType,
                    StringDecoder.decode("1.20."),
                    StringDecoder.decode("")
                )
                // The uploader token from uploadFeedback is passed into FileUploadCoroutine, which
                // runs on the background dispatcher; its Boolean result picks the branch.
                if (withContext(AppDispatchers.background, FileUploadCoroutine(file, "", "", StringDecoder.decode("1.20."), issueType, uploadToken, null, null) as suspend CoroutineScope.() -> Boolean)) {
                    Logger.d(plugin.tag2, "$logTag:upload file success")
                    val body = if (type == ISSUE_REPORT_FILE) {
                        JsonUtils.toJson(MemLeakReportModel(zipName, "tmp/recycle/1m/client/upload/apm/feedback/" + file.name))
                    } else {
                        JsonUtils.toJson(MemLeakHprofModel(zipName, "tmp/recycle/1m/client/upload/apm/feedback/" + file.name))
                    }
                    // response is assigned on both paths: by the API call, or by the failure
                    // branch, which builds a failed response with code 0 and the exception
                    // message.
                    lateinit var response: ApiResponse<*>
                    runCatching {
                        val api = ApiServiceFactory.getService(FeedbackUploader.trimTrailingSlash()) as FeedbackApi
                        response = api.submitFeedback(FeedbackUploader.getLogPath(), body, key, null, StringDecoder.decode("-1"))
                    }.exceptionOrNull()?.let { e ->
                        val failure = ApiResponse<Any?>()
                        response = failure
                        failure.message = e.message
                        failure.code = 0
                        failure.markFailed()
                    }
                    // The source and its pending entry are cleared after a successful file upload
                    // even when the feedback submission failed; that outcome only shows up in the
                    // event and the log.
                    sourceFile.delete()
                    removeFromList(key, targetPath)
                    EventTracker.track(
                        StringDecoder.decode("feraatdlb__fpusl_kcmee"),
                        StringDecoder.decode("pmaerfgo_") to issueType,
                        StringDecoder.decode("reeerfrr") to zipName,
                        StringDecoder.decode("rsletu") to StringDecoder.decode(if (response.isSuccess) "1" else "0"),
                        StringDecoder.decode("edoer_rrco") to response.code.toString(),
                        StringDecoder.decode("esrrgaeoemrs_") to response.message.toString()
                    )
                    if (response.isSuccess) {
                        Logger.d(plugin.tag2, "$logTag:feedback file success ${response.code} ${response.message} ${response.data}")
                    } else {
                        Logger.w(plugin.tag2, "$logTag:feedback file failed ${response.code} ${response.message} ${response.data}")
                    }
                    file.delete()
                } else {
                    Logger.w(plugin.tag2, "$logTag:upload file failed")
                    // On upload failure only the archive is removed; the source file and its
                    // pending entry stay as they are.
                    file.delete()
                }
            } else {
                // When zipping fails, the path stays in the pending list and no file is deleted.
                Logger.w(plugin.tag2, "$logTag:zip file failed")
            }
        }
    }
}
