package com.prirerex.lib.game.engine.web.process

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.Process
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Service of the main process that the game web views in other processes bind to
 * (MainProcessServiceConnection). It records the main process id, so callers can tell whether they
 * already run in the main process, and offers the scope the forwarded bridge calls run in.
 */
class MainProcessService : Service() {

    companion object {
        /** Id of the process the service runs in; 0 until it is created. */
        @JvmField
        var pid = 0

        @JvmField
        val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    private val binder = Binder()

    override fun onCreate() {
        super.onCreate()
        pid = Process.myPid()
    }

    override fun onBind(intent: Intent): IBinder = binder
}
