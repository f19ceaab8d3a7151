package app.crash3

import android.content.Context
import app.bootstrap.ModuleHub
import app.core.AppDispatchers
import app.gaze.GazeComponent
import app.report3.Issue
import app.report3.ReportResult
import app.core4.Logger
import app.upload2.FeedbackUploader
import app.upload2.FileUploadCoroutine
import crash.report.CrashReportPlugin as DefaultReportPlugin
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.acra.sender.FileSenderException

/**
 * Sends crash files. [sendFiles] hands the file to the module hub as an issue of the given type
 * (as CrashIssueSender2 hands it a crash report); the crash plugin routes that issue back to
 * [sendCrash], which uploads the file to the reporter's upload path.
 */
class AppCrashFileSender : CrashSender<File>() {

    /** The retrying reporter's call: the same as [sendFiles] (the version code is not sent). */
    override suspend fun sendFile(
        fieldName: String, context: Context, sditorStatStr: String, sid: Int, versionCode: Int,
        serverHost: String, serverKey: String, sudangEvent: String, type: File,
    ) {
        sendFiles(fieldName, context, sditorStatStr, sid, serverHost, serverKey, sudangEvent, type)
    }

    /**
     * Posts [file] as an issue of [type] for the plugin tagged [tag], the file under [title];
     * throws [FileSenderException] when the hub answers with a failure. Without a hub nothing is
     * sent and this returns at once.
     */
    suspend fun sendFiles(
        fieldName: String, context: Context, versionName: String, type: Int, tag: String,
        title: String, name: String, file: File,
    ) {
        val hub = ModuleHub.getInstance() ?: return
        Logger.instance.d(TAG, "$fieldName sendFiles $name")
        val params = mapOf(title to file, KEY_VERSION to versionName, KEY_PACKAGE to context.packageName)
        val plugin = hub.findPluginByTag(tag) ?: DefaultReportPlugin()
        val result = suspendCancellableCoroutine { cont ->
            ModuleHub.postReport(Issue(type, tag, params, plugin)) { result ->
                if (cont.isActive) {
                    cont.resume(result)
                }
            }
        }
        if (!result.isSuccess()) {
            throw FileSenderException("send crash file fail! code:${result.code}, msg:${result.msg}", null)
        }
    }

    /**
     * Uploads the file stored under [title] in [report] to the reporter's upload path. Code 0 on
     * success; -1 without a file or without the reporter's upload settings, 1 when the upload
     * fails.
     */
    override suspend fun sendCrash(uid: String, report: Issue, title: String): ReportResult {
        val file = report.params[title] as? File ?: return ReportResult(report, -1, "no crash file")
        if (FeedbackUploader.config == null) {
            return ReportResult(report, -1, "no upload config")
        }
        val url = FeedbackUploader.getUploadPath() + "/" + file.name
        val appVersion = report.params[KEY_VERSION] as? String ?: ""
        val packageName = report.params[KEY_PACKAGE] as? String
            ?: (report.gaze as? GazeComponent)?.application?.packageName ?: ""
        val upload = FileUploadCoroutine(file, "", "", appVersion, packageName, url, null, null)
        @Suppress("UNCHECKED_CAST")
        val ok = withContext(AppDispatchers.background, upload as suspend CoroutineScope.() -> Any?) == true
        return if (ok) ReportResult(report, 0, null) else ReportResult(report, 1, "upload crash file fail")
    }

    companion object {
        val TAG = "GE#AppCrashFileSender"

        private const val KEY_VERSION = "appVersion"
        private const val KEY_PACKAGE = "packageName"

        @JvmField
        val instance = AppCrashFileSender()
    }
}
