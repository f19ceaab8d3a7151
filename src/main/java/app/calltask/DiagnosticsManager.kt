/*
 * Sets up and drives the diagnostics hub. initialize builds a ModuleHub with a crash-report
 * plugin, an uploader and the shared listener, stores it and then sets initialized. The
 * set*Monitor methods start one hub plugin each when asked to enable it. reportIssue and
 * reportWithCallback post issues through ModuleHub.postReport, and reportStream posts a traffic
 * issue on the main thread. Every call goes through getCoreInstance, which returns null until
 * initialize has finished, so calls made earlier are silently dropped.
 */
package app.calltask

import android.app.Application
import app.bootstrap.IssueTask
import app.bootstrap.ModuleHub
import StringDecoder.StringDecoder
import app.context5.App
import app.context5.Flags
import app.core4.CodeMatcher
import app.core4.Logger
import app.files.LogUploader
import app.gaze.GazeComponent
import app.gaze.GazeListener
import app.gaze.ReportSender
import app.gaze.ModuleHubContract as TagConstants
import app.text.LogChain as FlagLogger
import app.core4.Logger as GazeLogger
import util.MainThread
import app.upload2.CallState as ReportUploader
import app.net.suspend.OomMonitorPlugin
import app.network.EndpointProvider as NetworkClient
import app.report3.Issue
import app.report3.ReportResult
import reportconfig.ReportConfig
import app.stats4.StatsManager
import app.stream.ChannelType
import app.stream.Provider
import traffic.model.TrafficDetail as StreamRequest
import app.trace.TraceService
import app.traffic.Settings2
import app.traffic.TrafficPlugin
import app.upload.Draft
import app.upload.FeedbackUploader
import api.ApiConstants
import api.ServiceHolder
import api.ServiceType
import com.prirerex.lib.goldeneye.largeimagemonitor.ImageReportMonitor
import com.prirerex.lite.vibe.app.repository.network.HttpUri
import crash.report.CrashReportPlugin
import memorymonitor.MemoryMonitor
import org.acra.reporter.SignalAnrTracer

object DiagnosticsManager {

    /**
     * Volatile so threads other than the one running initialize see the change; it is set after
     * ModuleHub.setInstance, so a caller that sees true finds the hub already stored.
     */
    @Volatile
    var initialized = false

    /**
     * Shared listener, given to the hub builder and to each monitor that attaches; it only logs
     * attach, start and detected issues.
     */
    val reportListener = object : GazeListener {
        override fun onGazeAttached(reporter: GazeComponent) {
            GazeLogger.d(TagConstants.ITERATION_TAG, "${reporter.tag} gaze is inited")
        }

        override fun onGazeStarted(component: GazeComponent) {
            GazeLogger.d(TagConstants.ITERATION_TAG, "${component.tag} gaze is started")
        }

        // Suspending callback that only logs, so detected issues are not forwarded from here.
        override suspend fun onIssueDetected(issue: Issue) {
            Logger.log(StringDecoder.decode("GellEdreoneHepy"), StringDecoder.decode("ises=u") + issue)
            GazeLogger.d(TagConstants.ITERATION_TAG, "report issue content: $issue")
        }
    }

    fun reportIssue(content: String) {
        Logger.log(StringDecoder.decode("GellEdreoneHepy"), StringDecoder.decode("pIinnegesec=uotSJsnstyo nzaBlosaGt") + content)
        // Before initialize there is no hub, so nothing is posted.
        if (getCoreInstance() != null) {
            val tag = StringDecoder.decode("lie_grrevtoe")
            val payload = linkedMapOf(StringDecoder.decode("content") to content)
            // Reuses the hub plugin registered under the tag; when none is found, a new
            // FeedbackUploader with a fresh Draft sends the issue.
            val feedbackSender = ModuleHub.getInstance()?.findPluginByTag(StringDecoder.decode("lie_grrevtoe"))
                ?: FeedbackUploader(Draft())
            val issue = Issue(769, tag, payload, feedbackSender)
            ModuleHub.postReport(issue) { result ->
                if (result.isSuccess()) {
                    Logger.log(StringDecoder.decode("GellEdreoneHepy"), StringDecoder.decode("pIicGBstyceasgonzuesssau lseS"))
                } else {
                    Logger.e(StringDecoder.decode("GellEdreoneHepy"), StringDecoder.decode("pIiiegou zaalslSeGtsyafBsn"))
                }
            }
        }
    }

    @JvmStatic
    fun setPerformanceMonitor(enabled: Boolean) {
        // The requested state is logged first; a false argument only logs and does not stop a
        // plugin that is already running.
        FlagLogger.logState("sCzeam:attGyernaarM", StringBuilder(), enabled, StringDecoder.decode("GellEdreoneHepy"))
        if (enabled) {
            val monitor = getCoreInstance()?.getPlugin(MemoryMonitor::class.java)
            // The plugin starts only when it exists and is not yet started; when it is missing,
            // the ?. calls do nothing, and a repeated enable does not attach again.
            if (monitor == null || !monitor.isStarted) {
                monitor?.attach(App.instance, reportListener)
                monitor?.start()
            }
        }
    }

    @JvmStatic
    fun setLeakMonitor(enabled: Boolean) {
        FlagLogger.logState("sLttka:rmeaeM", StringBuilder(), enabled, StringDecoder.decode("GellEdreoneHepy"))
        if (enabled) {
            val plugin = getCoreInstance()?.getPlugin(OomMonitorPlugin::class.java)
            // Same start-once rule as the performance monitor, but no listener is attached.
            if (plugin == null || !plugin.isStarted) {
                plugin?.start()
            }
        }
    }

    @JvmStatic
    fun setLargeImageMonitor(enabled: Boolean) {
        FlagLogger.logState("sgaLetGr:aeraamezItg", StringBuilder(), enabled, StringDecoder.decode("GellEdreoneHepy"))
        if (enabled) {
            val plugin = getCoreInstance()?.getPlugin(ImageReportMonitor::class.java)
            if (plugin == null || !plugin.isStarted) {
                plugin?.attach(App.instance, reportListener)
                plugin?.start()
            }
        }
    }

    @JvmStatic
    fun setRenderMonitor(enabled: Boolean) {
        FlagLogger.logState("scaarr:etTGetza", StringBuilder(), enabled, StringDecoder.decode("GellEdreoneHepy"))
        if (enabled) {
            val plugin = getCoreInstance()?.getPlugin(TraceService::class.java)
            if (plugin == null || !plugin.isStarted) {
                plugin?.attach(App.instance, reportListener)
                plugin?.start()
            }
        }
    }

    @JvmStatic
    fun setWatchdog(enabled: Boolean) {
        FlagLogger.logState("sfoTttwa:Nfrarckrite", StringBuilder(), enabled, StringDecoder.decode("GellEdreoneHepy"))
        if (enabled) {
            val plugin = getCoreInstance()?.getPlugin(TrafficPlugin::class.java)
            if (plugin == null || !plugin.isStarted) {
                // Only this setter logs after starting; no listener is attached.
                plugin?.start()
                Logger.log(StringDecoder.decode("GellEdreoneHepy"), StringDecoder.decode("sforwakcttterrifaNT"))
            }
        }
    }

    fun initialize(app: Application) {
        // Requires CodeMatcher code 2, and Flags.DISABLED may be anything other than true.
        if (!shouldInitialize()) return

        // There is no guard on initialized here, so a second call builds and stores a new hub.
        val builder = ModuleHub.ModuleHubBuilder(app)
        val configHolder = ReportConfig.Holder()
        configHolder.config.reportSubject = ServiceHolder.key
        // If baseUri is not an HttpUri the cast throws, which ends initialize before any hub is
        // stored.
        val uri = (NetworkClient.getInstance().getConfig().baseUri as HttpUri).toString()
        val config = configHolder.config
        config.reportTitle = uri
        config.sendSilently = true
        config.sendOnCrash = true
        // Kept as a function, so Logger.reports is read each time the config asks for it rather
        // than once here.
        config.pendingReports = { Logger.reports }
        config.reportFormat = StringDecoder.decode("akp")
        config.listener = object : SignalAnrTracer.Listener {
            override fun onAnrTrace(anrTrace: String, level: String) {
                // Each ANR trace schedules a StatsManager retry with a 0L delay argument; the
                // trace text and level are ignored.
                StatsManager.getInstance().scheduleRetry(0L, true)
            }

            override fun onAnrFileWritten(fileName: String) {}
        }
        val crashPlugin = CrashReportPlugin(config)
        builder.addPlugin(crashPlugin)
        builder.reporter = ReportUploader(
            ServiceType.GoldenEyeConfig.key(),
            ApiConstants.basePath
        )
        builder.listener = reportListener
        builder.debug = false
        // Storing the hub before setting initialized is what keeps getCoreInstance from exposing
        // the flag without a hub.
        ModuleHub.setInstance(builder.build())
        initialized = true
        // The crash plugin starts only if it is not already running.
        if (!crashPlugin.isStarted) {
            crashPlugin.start()
        }
    }

    fun reportStream(streamId: String, width: Int, height: Int, type: StreamType) {
        getCoreInstance()?.let { core ->
            val channelType = when (type) {
                StreamType.VIDEO_CALL -> ChannelType.VIDEO_CALL
                StreamType.LIVE -> ChannelType.LIVE
                StreamType.VOICE_CHAT -> ChannelType.VOICE_CHAT
            }
            // Width and height are widened to Long; for example, 1280 and 720 become 1280L and
            // 720L.
            val request = StreamRequest(width.toLong(), height.toLong(), 0, 0, streamId, channelType.type, Provider.Agora, 207)
            val payload = linkedMapOf(StringDecoder.decode("ataa_okrrecfrotin_fwg") to request)
            val tag = StringDecoder.decode("tmaicfrorinoft_")
            val sender = ModuleHub.getInstance()?.findPluginByTag(StringDecoder.decode("tmaicfrorinoft_"))
                ?: TrafficPlugin(Settings2())
            val report = Issue(1793, tag, payload, sender)
            val plugin: GazeComponent? = core.getPlugin(TrafficPlugin::class.java)
            // The issue is posted to the main-thread handler only when the hub has a
            // TrafficPlugin; otherwise the built report is discarded.
            if (plugin != null) {
                MainThread.getHandler().post(IssueTask(plugin, 0, report, null))
            }
        }
    }

    /**
     * The defaults let callers pass only a callback; the list goes to the request builder
     * unchanged.
     */
    fun reportWithCallback(
        tag: String = StringDecoder.decode("-1"),
        list: List<Any> = emptyList(),
        callback: ((ReportResult) -> Unit)? = null
    ) {
        Logger.log(StringDecoder.decode("GellEdreoneHepy"), StringDecoder.decode("pIe=sbt duIesdeGkcozefaas") + tag)
        if (getCoreInstance() != null) {
            val issue = LogUploader.RequestBuilder.buildRequest(tag, list)
            // The caller's callback runs before the result is logged, and it runs only when a hub
            // exists, so before initialize it is never called.
            ModuleHub.postReport(issue) { result ->
                callback?.invoke(result)
                if (result.isSuccess()) {
                    Logger.log(StringDecoder.decode("GellEdreoneHepy"), StringDecoder.decode("Ugs lcLosepdusaco"))
                } else {
                    Logger.e(StringDecoder.decode("GellEdreoneHepy"), StringDecoder.decode("Ugoi Ldoalpfal"))
                }
            }
        }
    }

    fun shouldInitialize(): Boolean {
        val hasCode = CodeMatcher.matches(2)
        return hasCode && Flags.DISABLED != true
    }

    @JvmStatic
    fun isFeatureEnabled(): Boolean {
        // Independent of initialize; it checks CodeMatcher code 1, not the code 2 that
        // shouldInitialize uses.
        return CodeMatcher.isEnabled(1)
    }

    fun getCoreInstance(): ModuleHub? {
        // The single gate the other methods use; before initialize it returns null even if a hub
        // instance exists.
        return if (initialized) ModuleHub.getInstance() else null
    }
}
