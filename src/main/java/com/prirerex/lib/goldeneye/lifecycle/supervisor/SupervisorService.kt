package com.prirerex.lib.goldeneye.lifecycle.supervisor

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.core4.Logger

/**
 * The process supervisor's service (main process). The app's processes bind to it, so it sees
 * them come and go; its start and end go to the [Supervisor.ExtraHook]s. Needs a manifest entry.
 */
class SupervisorService : Service() {

    companion object {
        /** Starts the service; a refused start is logged. */
        @JvmStatic
        fun start(context: Context) {
            try {
                context.startService(Intent(context, SupervisorService::class.java))
            } catch (e: Throwable) {
                Logger.e(Supervisor.logTag(), e.toString(), e)
            }
        }
    }

    private val binder = Binder()

    override fun onCreate() {
        super.onCreate()
        Supervisor.hookLists.extraHooks.forEach { it.onServiceCreated() }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        Supervisor.hookLists.extraHooks.forEach { it.onServiceDestroyed() }
        super.onDestroy()
    }
}
