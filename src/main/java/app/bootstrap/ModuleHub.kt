/*
 * Sets up process-wide activity and lifecycle monitoring once, then attaches monitoring plugins on
 * every construction. ModuleHubBuilder collects plugins, a reporter config and a listener. build()
 * creates the hub, and its init runs global setup guarded by Globals.initialized. That setup fills
 * ActivityState, registers a lifecycle tracker, wraps a reflected handler's callback and a
 * reflected list, and registers loggers. Next it binds the supervisor service if enabled and
 * attaches plugins flagged attachByHub. The companion holds the one shared hub set by setInstance
 * and routes each Issue back to its plugin through announceReport.
 */
package app.bootstrap

import android.app.ActivityManager
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.util.ArrayMap

import app.gaze.AbstractGaze
import app.gaze.GazeComponent
import app.gaze.GazeListener
import app.gaze.ModuleHubContract

import app.lifecycle7.ActivityLogger
import app.lifecycle7.AppForegroundLogger
import app.lifecycle7.BackgroundLogger
import app.lifecycle7.DestroyLogger
import app.lifecycle7.Globals
import app.lifecycle7.LifecycleConfig
import app.lifecycle7.LoadingLogger
import app.lifecycle7.OverlayWindowLogger
import app.lifecycle7.PauseLogger
import app.lifecycle7.ProcessUiStateLogger
import app.lifecycle7.ResumeLogger
import app.lifecycle7.RuntimeOptions
import app.lifecycle7.SceneLogger
import app.lifecycle7.StartupLogger
import app.lifecycle7.SupervisorExtraHook
import app.lifecycle7.SupervisorHook
import app.lifecycle7.TagProvider

import app.monitor.ActivityHookRegistry
import app.monitor.ActivityLifecycleTracker
import app.monitor.ActivityState
import app.monitor.LifecycleHookRegistry
import app.monitor.ListenedList
import app.monitor.LogSinkGate
import app.monitor.PolicyGroup
import app.monitor.ReceiverGate
import app.monitor.RunningTaskCheck
import app.monitor.SceneState

import app.report3.Issue
import app.report3.ReportResult

import app.reflect.ReflectionUtils

import app.supervisor.AfterCallActionData
import app.supervisor.DestroyHook
import app.supervisor.LoadingHook
import app.supervisor.StartupHook

import StringDecoder.StringDecoder

import app.upload2.AppInfo
import app.upload2.CallState
import app.upload2.FeedbackUploader
import app.core4.Logger
import util.MainThread

import com.prirerex.lib.goldeneye.lifecycle.supervisor.ServiceWatcher
import com.prirerex.lib.goldeneye.lifecycle.supervisor.Supervisor
import com.prirerex.lib.goldeneye.lifecycle.supervisor.SupervisorConnection
import com.prirerex.lib.goldeneye.lifecycle.supervisor.SupervisorService

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 一次性完成全局钩子与监控的初始化，并管理插件（[GazeComponent]）。
 */
class ModuleHub(
    @JvmField
    val application: Application,
    val plugins: HashSet<GazeComponent>,
    @JvmField
    val debugMode: Boolean,
    config: LifecycleConfig,
    reporterConfig: CallState,
    val listener: GazeListener,
) {

    companion object {
        @JvmField
        val TAG = "GE#${StringDecoder.decode("GeodEnlye")}"

        /**
         * Volatile because getInstance, the holder and readHub read this field without a lock, so
         * a hub stored by setInstance on one thread is seen by the others.
         */
        @Volatile
        @JvmField
        var instance: ModuleHub? = null

        /** The holder Java callers reach the hub through ([ModuleHubHolder.getInstance]). */
        @JvmField
        val holder = ModuleHubHolder

        /** The hub, null until one is set (the same as [instance]). */
        @JvmStatic
        fun getInstance(): ModuleHub? = instance

        /**
         * Returns the same value as getInstance, but logs an error when no hub has been set yet,
         * so a call made before setInstance leaves a trace; it still returns null then.
         */
        fun readHub(): ModuleHub? {
            instance ?: Logger.e(TAG, "dd7784")
            return instance
        }

        /**
         * Only the first hub passed in is kept; later calls leave instance unchanged. Constructing
         * a ModuleHub does not call this, so whoever builds the hub must pass it here.
         */
        fun setInstance(hub: ModuleHub) {
            synchronized(this) {
                if (instance == null) {
                    synchronized(this) {
                        if (instance == null) {
                            instance = hub
                        } else {
                            Logger.e(TAG, "4369038")
                        }
                    }
                }
            }
        }

        /** [announceReport] under the name the monitors and reporters call it by. */
        @JvmStatic
        fun postReport(issue: Issue, callback: ((ReportResult) -> Unit)?) = announceReport(issue, callback)

        /**
         * Issues whose gaze is null or not an AbstractGaze are dropped, and the callback is never
         * invoked for them. Otherwise dispatchIssue runs inside a GlobalScope coroutine, which
         * uses the default dispatcher rather than the main thread.
         */
        @JvmStatic
        fun announceReport(issue: Issue, callback: ((ReportResult) -> Unit)?) {
            MainThread.handler().post {
                GlobalScope.launch {
                    val gaze = issue.gaze as? AbstractGaze ?: return@launch
                    val result: ReportResult? = gaze.dispatchIssue(issue)
                    // A null result from dispatchIssue still reaches the callback, as a
                    // ReportResult built around the same issue.
                    callback?.invoke(result ?: ReportResult(issue))
                }
            }
        }
    }

    /**
     * The global block runs at most once per process. The flag is set before any work, so a
     * refused or partly failed setup is never retried by a later hub; the supervisor and plugin
     * steps below run on every construction.
     */
    init {
        /** 全局初始化只做一次 */
        if (!Globals.initialized) {
            Globals.initialized = true
            /** mActivities 非空时不再初始化 */
            var refuseInit = false
            // If the reflected object's mActivities map already holds entries, setup is refused.
            // Any reflection failure is swallowed and leaves refuseInit false, so setup goes
            // ahead.
            try {
                val clz = Class.forName(StringDecoder.decode("aava.in.hdyiTpdiAorptercdt"))
                val thiz = clz.getMethod(StringDecoder.decode("cchetrirTAdrviyatnetu")).invoke(null)
                val field = clz.getDeclaredField("mActivities")
                field.isAccessible = true
                refuseInit = (field.get(thiz) as? Map<*, *>)?.isNotEmpty() ?: false
            } catch (error: Throwable) {
            }
            // When refused, nothing else in the global block runs, yet Globals.initialized stays
            // true.
            if (refuseInit) {
                Logger.e(Globals.TAG, StringDecoder.decode("Gegnhiehsic  aieyrocMcct#nrlo iooWG  fctywa  cc iiPfiiannEp#lrdtdur,ueuPe,dgelzaigeaeyog icise cl telmiG ne:iagvlmkfsloIio AC Ennidfoweiettetdlin bslnlnuitane hosp clicEmlweLssralabide snlne  lciyanthraaztttsn pyAeu rrsrlefiyyeriotedannoL Oneir iitll  eeii"))
            } else {
                RuntimeOptions.current = config.runtimeOptions

                ActivityState.activityManager = application.getSystemService(StringDecoder.decode("acitityv")) as ActivityManager?
                ActivityState.processName = AppInfo.processName(application)
                // A package name already cached in AppInfo wins. Otherwise the application's own
                // name is used and written back to AppInfo so later readers agree.
                var packageName = AppInfo.packageName
                if (packageName == null) {
                    packageName = application.packageName
                    AppInfo.packageName = packageName
                }
                ActivityState.packageName = packageName
                var infos: Array<ActivityInfo>? = null
                // Activity infos stay null if the lookup throws; the activities array itself can
                // also be null.
                try {
                    infos = application.packageManager.getPackageInfo(ActivityState.packageName, PackageManager.GET_ACTIVITIES).activities
                } catch (error: Throwable) {
                }
                ActivityState.activityInfos = infos
                ActivityState.listeners.register(ActivityState.StateListener())
                application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())

                /** 替换主线程 Handler 的 mCallback */
                ActivityHookRegistry.activityManager = application.getSystemService(StringDecoder.decode("acitityv")) as ActivityManager?
                val hookTag = ActivityHookRegistry.TAG
                // With the facility disabled, the main handler keeps its callback untouched and
                // services is not filled.
                if (!config.isFacilityEnabled) {
                    Logger.d(hookTag, "075ae3d2")
                } else {
                    // Any failure is swallowed, and fields already assigned before the failure
                    // keep their values. For example, services may be set while mainHandler is
                    // still unset.
                    try {
                        val clz = Class.forName(StringDecoder.decode("aava.in.hdyiTpdiAorptercdt"))
                        val handlerField = clz.getDeclaredField("mH")
                        handlerField.isAccessible = true
                        val method = clz.getMethod(StringDecoder.decode("cchetrirTAdrviyatnetu"))
                        method.isAccessible = true
                        val thiz = method.invoke(null)
                        val servicesField = clz.getDeclaredField("mServices")
                        servicesField.isAccessible = true
                        ActivityHookRegistry.services = servicesField.get(thiz) as ArrayMap<*, *>?
                        ActivityHookRegistry.mainHandler = handlerField.get(thiz) as Handler?
                        val callbackField = Handler::class.java.getDeclaredField("mCallback")
                        callbackField.isAccessible = true
                        // The existing callback, which may be null, is read before the replacement
                        // so HookedCallback can receive it.
                        val callback = callbackField.get(ActivityHookRegistry.mainHandler) as Handler.Callback?
                        callbackField.set(ActivityHookRegistry.mainHandler, ActivityHookRegistry.HookedCallback(callback))
                        Logger.d(hookTag, "origin is ${callback?.javaClass?.name}")
                    } catch (error: Throwable) {
                    }
                }

                /** 用 ListenedList 替换反射取得的列表，只替换一次 */
                if (!config.enableHookService) {
                    Logger.d(LifecycleHookRegistry.TAG, "075ae3d2")
                } else {
                    try {
                        // The hooked flag limits the replacement to one per process; a second
                        // attempt only logs an error.
                        if (LifecycleHookRegistry.hooked) {
                            Logger.e(LifecycleHookRegistry.TAG, "5bb5567b")
                        } else {
                            val clz = Class.forName(StringDecoder.decode("avdeneModol.alWGwr.awidgabonirni"))
                            val target = ReflectionUtils.readStatic(clz, StringDecoder.decode("gntsaeItcne"))
                            // The swap happens under the object read from the target, so nothing
                            // else that locks on it sees a half-replaced list. A null lock object
                            // makes the non-null assertion throw, which is caught below and leaves
                            // hooked false.
                            synchronized(ReflectionUtils.readField(clz, StringDecoder.decode("mcokL"), target)!!) {
                                // The existing list, possibly null, is wrapped rather than copied.
                                // The wrapper is written back into the same field and kept in
                                // hookedList.
                                val list = ReflectionUtils.readField(clz, StringDecoder.decode("motRso"), target) as ArrayList<Any?>?
                                val listened = ListenedList(list, LifecycleHookRegistry.listListener.value)
                                ReflectionUtils.writeField(clz, StringDecoder.decode("motRso"), target, listened)
                                LifecycleHookRegistry.hookedList = listened
                            }
                            // Set only after the write succeeded, so a thrown failure lets a later
                            // attempt try again.
                            LifecycleHookRegistry.hooked = true
                        }
                    } catch (error: Throwable) {
                    }
                }

                // The application is stored before the logger gate so TagProvider.tag() works even
                // when loggers are disabled.
                TagProvider.application = application
                if (!config.enableLifecycleLoggers) {
                    Logger.d(TagProvider.tag(), StringDecoder.decode("ligb gdeoraseld"))
                } else {
                    LogSinkGate.register(ResumeLogger())
                    ReceiverGate.register(ProcessUiStateLogger())
                    SceneState.register(SceneLogger())
                    RunningTaskCheck.register(PauseLogger())
                    PolicyGroup.DEFAULT.register(ActivityLogger())
                    AfterCallActionData.register(AppForegroundLogger())
                    LoadingHook.register(LoadingLogger())
                    DestroyHook.register(DestroyLogger())
                    StartupHook.register(StartupLogger())
                    Supervisor.hookLists.hooks.add(SupervisorHook)
                    Supervisor.hookLists.extraHooks.add(SupervisorExtraHook)
                    ActivityHookRegistry.register(BackgroundLogger())
                    LifecycleHookRegistry.register(OverlayWindowLogger())
                }
            }
        }

        /** 启用时绑定 SupervisorService */
        val supervisorConfig = config.ResourceJsonConfig
        // The supervisor config is stored even when null or disabled, and this runs on every
        // construction, so the newest hub's config wins.
        Supervisor.config = supervisorConfig
        if (supervisorConfig != null && supervisorConfig.enabled == true) {
            Supervisor.application = application
            // The service is started only when checkState reports true; checkState is called again
            // after binding and that result is ignored.
            if (Supervisor.checkState()) {
                SupervisorService.start(application)
                Logger.d(Supervisor.logTag(), "9e897a8")
            }
            val autoCreate = supervisorConfig.autoCreate
            val intent = Intent(application, SupervisorService::class.java)
            Logger.d(Supervisor.logTag(), "1582bea4ebb")
            ServiceWatcher.attach(application)
            // autoCreate chooses flag value 1, otherwise 32. Each construction binds with a new
            // SupervisorConnection holding the same intent.
            application.bindService(intent, SupervisorConnection(application, intent), if (!autoCreate) 32 else 1)
            Logger.d(Supervisor.logTag(), "9ecd03f9")
            Supervisor.checkState()
        } else {
            Logger.d(Supervisor.TAG, "21fb423b")
        }
        // Overwritten on every construction, so the last hub built sets the reporter config.
        FeedbackUploader.config = reporterConfig
        plugins.forEach {
            // Every plugin must be an AbstractGaze here, because this unchecked cast throws
            // otherwise.
            if ((it as AbstractGaze).attachByHub) {
                it.attach(application, listener)
            }
        }
    }

    /**
     * Matches on the exact runtime class name, so a subclass of clz is not found. The cast to T is
     * unchecked, and the first match in HashSet order is returned.
     */
    fun <T : GazeComponent> getPlugin(clz: Class<T>): T? {
        val droid = clz.name
        plugins.forEach {
            if (it.javaClass.name == droid) {
                return it as T
            }
        }
        return null
    }

    /**
     * Returns the first plugin with an equal tag. registerPlugin does not reject duplicate tags,
     * so with duplicates, which one is returned depends on HashSet order.
     */
    fun findPluginByTag(tag: String): GazeComponent? {
        plugins.forEach {
            if (it.getTag() == tag) {
                return it
            }
        }
        return null
    }

    /**
     * attach runs whenever attachByHub is true, including when add finds the plugin already in the
     * set.
     */
    fun registerPlugin(gazeComponent: AbstractGaze) {
        plugins.add(gazeComponent)
        if (gazeComponent.attachByHub) {
            gazeComponent.attach(application, listener)
        }
    }


    /** The hub once one is set, for callers that hold the holder (the same as [getInstance]). */
    object ModuleHubHolder {
        @JvmStatic
        fun getInstance(): ModuleHub? = instance
    }

    /**
     * build() hands this same plugins set to the hub without copying it, so addPlugin calls on the
     * builder after build also change the hub's plugins.
     */
    class ModuleHubBuilder(val application: Application) {
        val plugins: HashSet<GazeComponent> = hashSetOf()

        var debug: Boolean = false
        var reporter: CallState? = null
        var listener: GazeListener = LoggingListener()

        val config = LifecycleConfig(0)

        /**
         * A plugin whose tag equals one already added is logged and dropped; the first one is
         * kept.
         */
        fun addPlugin(listener: AbstractGaze) {
            val tag = listener.getTag()
            plugins.forEach {
                if (tag == it.getTag()) {
                    Logger.e(
                        TAG, String.format(
                            "acfe3",
                            tag
                        )
                    )
                    return
                }
            }
            plugins.add(listener)
        }

        /**
         * Throws RuntimeException when no plugin was added or no reporter was set. The built hub
         * is not registered as the shared instance.
         */
        fun build(): ModuleHub {
            if (plugins.size == 0) {
                throw RuntimeException(StringDecoder.decode("Y eudrtfsidoz umaatsG  "))
            }
            return ModuleHub(
                application, plugins, debug, config,
                reporter ?: throw RuntimeException(StringDecoder.decode("Y oc   riuUiitSgsertouemCefdpotsafnlsv")),
                listener
            )
        }

        /**
         * Default listener, used unless the builder's listener is replaced; each callback only
         * writes a debug line under ITERATION_TAG.
         */
        class LoggingListener : GazeListener {

            override fun onGazeAttached(plugin: GazeComponent) {
                Logger.d(ModuleHubContract.ITERATION_TAG, "${plugin.getTag()} gaze is inited")
            }

            override fun onGazeStarted(plugin: AbstractGaze) {
                Logger.d(ModuleHubContract.ITERATION_TAG, "${plugin.getTag()} gaze is started")
            }

            override suspend fun onIssueDetected(event: Issue) {
                Logger.d(ModuleHubContract.ITERATION_TAG, "report issue content: $event")
            }
        }

    }

}
