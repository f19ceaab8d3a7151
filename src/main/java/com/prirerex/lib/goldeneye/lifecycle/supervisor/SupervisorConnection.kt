package com.prirerex.lib.goldeneye.lifecycle.supervisor

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

/**
 * A process's binding to the [SupervisorService]: tells the [Supervisor.Hook]s of the connection
 * and its loss ([ServiceWatcher] records both), and binds again once the service is gone.
 */
class SupervisorConnection(
    @JvmField val application: Application,
    @JvmField val intent: Intent,
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        ServiceWatcher.connected = true
        Supervisor.hookLists.hooks.forEach { it.onConnected(name) }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        ServiceWatcher.connected = false
        Supervisor.hookLists.hooks.forEach { it.onDisconnected(name) }
    }

    override fun onBindingDied(name: ComponentName?) {
        onServiceDisconnected(name)
        try {
            application.unbindService(this)
            application.bindService(intent, SupervisorConnection(application, intent), 0)
        } catch (e: Throwable) {
        }
    }
}
