package com.prirerex.lib.goldeneye.lifecycle.supervisor

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Process
import app.lifecycle7.Globals
import app.supervisor.SupervisorConfig
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The process supervisor's shared state: its setting ([config]), the application, and the hooks
 * told of the service's connection ([Hook]) and of its life in its own process ([ExtraHook]). The
 * supervisor service runs in the app's main process only ([checkState]).
 */
object Supervisor {

    @JvmField
    val TAG: String = Globals.TAG

    @JvmStatic
    fun logTag(): String = TAG

    /** The supervisor's setting (kept as [SupervisorConfig.settings]). */
    @JvmStatic
    var config: SupervisorConfig?
        get() = SupervisorConfig.settings
        set(value) {
            SupervisorConfig.settings = value
        }

    @JvmField
    @Volatile
    var application: Application? = null

    @JvmField
    val hookLists = HookLists()

    class HookLists {
        @JvmField
        val hooks = CopyOnWriteArrayList<Hook>()

        @JvmField
        val extraHooks = CopyOnWriteArrayList<ExtraHook>()
    }

    interface Hook {
        fun onConnected(name: ComponentName?)

        fun onDisconnected(name: ComponentName?)
    }

    interface ExtraHook {
        fun onServiceCreated()

        fun onServiceDestroyed()
    }

    /**
     * Whether the supervisor may run here: its setting is on and this is the app's main process
     * (the process named after the package).
     */
    @JvmStatic
    fun checkState(): Boolean {
        val app = application ?: return false
        if (config?.enable != true) return false
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val pid = Process.myPid()
        val name = try {
            am.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
        } catch (e: Throwable) {
            null
        }
        return name == app.packageName
    }
}
