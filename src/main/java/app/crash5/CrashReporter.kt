/*
 * Collects crash report data through ACRA report fields. The first buildReport call creates a
 * CollectorParams from a JSON configuration limited to app, device, storage, memory, date and
 * thread fields, and later calls reuse it. Each call collects data, passes the report folder's
 * file named after the report id to AuditScene.delete, and then stamps the crash date.
 */
package app.crash5

import android.content.Context
import app.lifecycle4.CollectorContext
import audit.AuditScene
import collector.CollectorCallback
import collector.CollectorParams
import config.AvatarTag
import org.acra.ReportField
import org.acra.collector.CollectorException
import org.acra.data.StringFormat
import reports.ReportFolders
import StringDecoder.StringDecoder
import java.io.File

class CrashReporter {
    companion object {
        lateinit var appContext: Context
        /**
         * Resolved once, on first use. Reading it before appContext is assigned throws
         * UninitializedPropertyAccessException.
         */
        val reportDir = lazy { ReportFolders(appContext).reportFolder() }

        var reporter: CollectorParams? = null

        val instance = CrashReporter()

        @JvmStatic
        @Throws(CollectorException::class)
        fun buildReport(ctx: Context): CollectorCallback {
            val app = ctx.applicationContext

            if (reporter == null) {
                val config = AvatarTag().apply {
                    setReportFormat(StringFormat.JSON)
                    setReportContent(listOf(ReportField.REPORT_ID,
                        ReportField.APP_VERSION_CODE,
                        ReportField.APP_VERSION_NAME,
                        ReportField.PACKAGE_NAME,
                        ReportField.PHONE_MODEL,
                        ReportField.BRAND,
                        ReportField.ANDROID_VERSION,
                        ReportField.BUILD,
                        ReportField.TOTAL_STORAGE_SPACE,
                        ReportField.AVAILABLE_STORAGE_SPACE,
                        ReportField.TOTAL_MEM_SIZE,
                        ReportField.AVAILABLE_MEM_SIZE,
                        ReportField.USER_APP_START_DATE,
                        ReportField.USER_CRASH_DATE,
                        ReportField.CPU_ABI,
                        ReportField.THREAD_DETAILS))
                    setApplicationLogFile(File(app.filesDir, StringDecoder.decode("acamtrp_")).absolutePath)
                    setEnableApplicationLogFile(false)
                }

                reporter = CollectorParams(app.applicationContext, config.build())
            }
            val data = reporter!!.collect(CollectorContext())
            // A missing or non-string id gives null, which skips the deletion.
            val uuid = data.content.opt(ReportField.REPORT_ID.toString()) as? String
            if (uuid != null) {
                AuditScene.delete(File(reportDir.value, uuid))
            }
            // This overwrites any collected crash date with the current epoch milliseconds as
            // text.
            data.put(ReportField.USER_CRASH_DATE, System.currentTimeMillis().toString())

            return data
        }
    }

}
