/*
 * Receives crash reports and hands each one to a background job, and uploads report data through
 * one of two sender bridges in CrashHandlers. onReport launches NativeCrashHandleJob on an IO
 * scope and passes this handler to it. reportIssue sends a crash file, and reportStackTrace sends
 * the collector after adding the stack trace. Both are suspend functions that read the application
 * context from contextLazy and send the report id from the collected data, or a decoded default
 * when it is absent.
 */
package app.crash2

import android.content.Context
import app.analytics.AppHost
import ComposeTypes.LazyValue
import collector.CollectorCallback
import app.service.ServiceLocator
import StringDecoder.AppEnv
import StringDecoder.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import StringDecoder.StringDecoder as StringDecoder2
import app.crash.callback.CrashReport
import app.crash.callback.ReportCallback
import app.job.JobFactory
import app.core4.Logger
import com.prirerex.lib.optimization.crashpad.core.handle.CrashUploadCallback
import org.acra.ReportField
import java.io.File

class CrashReportHandler : ReportCallback {

    @JvmField val tag = "GE#${StringDecoder2.decode("GlepenadmzaIHl")}"
    private val contextLazy = LazyValue<Any>(ReportSenderProvider)
    /**
     * Work launched here runs on Dispatchers.IO with a job from JobFactory, so onReport returns
     * without waiting for the upload.
     */
    private val scope = AppEnv.createScope(Dispatchers.IO + JobFactory.createDefaultBuilder())

    override fun onReport(
        context: CrashReport,
        report: CollectorCallback?,
        callback: CrashUploadCallback?
    ) {
        // The job receives this handler along with the report, collector and upload callback, so
        // it has everything needed to call back into this class.
        CoroutineLauncher.launch(
            scope,
            null, null,
            NativeCrashHandleJob(this, context, report, callback, null),
            3
        )
    }

    /**
     * Initializer for contextLazy: it resolves AppHost from ServiceLocator and returns its
     * application.
     */
    object ReportSenderProvider : () -> Any {
        // Supplies the application context through the service locator.

        override fun invoke(): Any = ServiceLocator.get(AppHost::class.java).application
    }

    @JvmField val retryCount = 3
    private val maxAttempts = 3

    // Uploads the crash file at the report's path, or logs when the report has no path.
    suspend fun reportIssue(context: CrashReport, value: CollectorCallback) {
        // A null path gives no file and takes the logging branch; whether the file exists is not
        // checked here.
        val file = context.getPath()?.let { File(it) }
        if (file != null) {
            val bridge = CrashHandlers.javaHandler
            // Shadows the CrashReport parameter, so from here on context means the Android
            // Context.
            val context = contextLazy.value as android.content.Context
            val versionCode = StringDecoder2.decode("1.00.")
            val keyType = StringDecoder2.decode("nra_ncyhvaacrisat_e")
            val reportBody = StringDecoder2.decode("nreat__iliaehsvfc")
            // Uses the decoded default when REPORT_ID is missing or is not a String.
            val version = value.data.opt(ReportField.REPORT_ID.toString()) as? String ?: StringDecoder2.decode("")
            // Goes through javaHandler with 2 and 2562 and passes the File itself as the payload.
            bridge.sendFile(tag, context, versionCode, 2, 2562, keyType, reportBody, version, file)
        } else {
            Logger.getInstance().e(tag, "d66a73")
        }
    }

    // Adds the stack trace to the report data and uploads the report.
    suspend fun reportStackTrace(context: CrashReport, value: CollectorCallback) {
        // The stack trace is written into the collector before sending, so the uploaded data
        // includes it.
        value.put(ReportField.STACK_TRACE.toString(), context.getStackTrace())
        val bridge = CrashHandlers.nativeHandler
        val context = contextLazy.value as Context
        val versionStr = StringDecoder2.decode("1.00.")
        val param2 = StringDecoder2.decode("nra_ncyhvaacrisat_e")
        val param3 = StringDecoder2.decode("nro_pcthvaerrisat_e")
        val cv = value.data.opt(ReportField.REPORT_ID.toString()) as? String ?: StringDecoder2.decode("")
        // Unlike reportIssue, this uses nativeHandler with 2561 and sends the whole collector as
        // the payload.
        bridge.sendFile(tag, context, versionStr, 2, 2561, param2, param3, cv, value)
    }
}
