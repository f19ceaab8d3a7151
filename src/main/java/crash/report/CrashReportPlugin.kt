/*
 * Routes detected issues to crash senders by their numeric type and, when started, configures and
 * installs the crash-capture core through AnrConfig. attach must run before start, because start
 * reads the lateinit application2, which throws if it was never set. attach also publishes config
 * as ReportConfig.INSTANCE. dispatchIssue lets the superclass answer first and handles only issues
 * for which it returns null. start reports an action event, then builds a CoreConfigBuilder from
 * config unless both send modes are off.
 */
package crash.report

import android.app.Application
import android.util.Log
import app.bootstrap.ModuleHub
import app.crash3.AppCrashFileSender
import app.crash3.CrashReportSender
import app.gaze.GazeComponent
import app.gaze.GazeListener
import app.report3.EventReporter
import app.report3.Issue
import app.report3.ReportResult
import app.core4.Logger
import app.upload2.UploadUtils
import crashconfig.CoreConfigBuilder
import app.anr.AnrConfig
import org.acra.ReportField
import org.acra.config.ACRAConfigurationException
import reportconfig.ReportConfig
import StringDecoder.StringDecoder as StringDecoder2

class CrashReportPlugin(
    val config: ReportConfig = ReportConfig(),
    enabled: Boolean = true
) : GazeComponent(enabled) {

    private lateinit var application2: Application
    /**
     * Built once per instance from a fixed prefix plus decoded text; it is used as the log tag,
     * passed to both senders and returned by getTag2.
     */
    private val tag3 = "GE#${StringDecoder2.decode("ByauzaeCragGn")}"

    override fun onEnabledChanged(enabled: Boolean) {
        // do nothing
    }

    override fun attach(application: Application, listener: GazeListener) {
        application2 = application
        // Plain assignment, so the last plugin instance attached replaces any config published
        // earlier.
        ReportConfig.INSTANCE = config
        super.attach(application, listener)
    }

    override fun getTag(): String {
        return StringDecoder2.decode("braygacun_")
    }

    override fun getTag2(): String {
        return tag3
    }

    override suspend fun dispatchIssue(issue: Issue): ReportResult {
        // A non-null result means the base class already handled the issue, and it is returned
        // unchanged.
        val handled = super.dispatchIssue(issue)
        if (handled != null) {
            return handled
        }

        try {
            // Type 2305 goes to CrashReportSender and 2306 to the AppCrashFileSender instance. Any
            // other type yields code -1 with the type in the message; for example, 2307 gives
            // "onDetectIssue: unknow issue type(2307)".
            when (issue.type) {
                2305 -> {
                    return CrashReportSender.sendCrash(tag3, issue, StringDecoder2.decode("cp_sahetrrro"))
                }
                2306 -> {
                    return AppCrashFileSender.instance.sendCrash(
                        tag3, issue, StringDecoder2.decode("cliea_hrfs")
                    )
                }
                else -> {
                    return ReportResult(issue, -1, "onDetectIssue: unknow issue type(${issue.type})")
                }
            }
        } catch (t: Exception) {
            // An exception from either sender is logged and turned into a -1 result carrying its
            // message, which may be null, instead of propagating to the caller.
            Logger.instance.e(tag3, "onDetectIssue error:" + t.message, t)
            return ReportResult(issue, -1, t.message)
        }
    }

    override fun start() {
        super.start()
        val plugin = this

        val tag = UploadUtils.uploadTag
        // The event carries config.reportFormat and is sent only when UploadUtils reports
        // readiness for the stored application.
        if (UploadUtils.isReady(application2)) {
            EventReporter.reportActionAndFlush(
                StringDecoder2.decode("frta___ainlmhspic"),
                hashMapOf(
                    StringDecoder2.decode("pnahnl_geck") to plugin.config.reportFormat
                )
            )
        }

        val config = plugin.config
        // With both sendSilently and sendOnCrash off, start returns here and the core is never
        // installed, though the event above was still reported.
        if (!config.sendSilently && !config.sendOnCrash) return

        // Follows the hub's debugMode and falls back to false when getInstance returns null.
        AnrConfig.enabled = ModuleHub.getInstance()?.debugMode ?: false

        val builder = CoreConfigBuilder()
        builder.reportContent = arrayListOf(
            ReportField.REPORT_ID,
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
            ReportField.CUSTOM_DATA,
            ReportField.STACK_TRACE,
            ReportField.USER_APP_START_DATE,
            ReportField.USER_CRASH_DATE,
            ReportField.LOGCAT,
            ReportField.EVENTSLOG,
            ReportField.RADIOLOG,
            ReportField.CPU_ABI,
            ReportField.APPLICATION_LOG,
            ReportField.CRASH_TYPE,
            ReportField.PROCESS_NAME,
            ReportField.FRONT_BACK_STATUS,
            ReportField.PID,
            ReportField.SCREEN_SHOT,
            ReportField.SCREEN_RECORDER,
            ReportField.THREAD_DETAILS
        )
        builder.anrListener = config.listener
        builder.sendSilently = config.sendSilently
        builder.sendOnCrash = config.sendOnCrash
        // No dialog is enabled and no custom dialog is supplied.
        builder.dialogEnabled = false
        // The provider reads owner.config on each call instead of copying values now, so it picks
        // up later changes to the config's fields.
        builder.tagProvider = ReportTagProvider(plugin)
        builder.customDialog = null
        builder.retryEnabled = true
        // Supplies the registry's sender factories in addition to the default plugins.
        builder.pluginLoader = PluginLoader()

        try {
            // If building or installing the config throws ACRAConfigurationException, it is logged
            // as a warning and start returns normally without the core installed.
            AnrConfig.install(application2, builder.build(), true)
        } catch (e: ACRAConfigurationException) {
            Log.w(AnrConfig.tag, StringDecoder2.decode("CarRtno-t.i sirnoEog t anrrf AtroAdeCu "), e)
        }
    }
}
