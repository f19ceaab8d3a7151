/*
 * Singleton broadcast receiver that tears down the active supervisor listener. When a broadcast
 * carries the matching decoded action, teardown is posted to the main-thread handler. Teardown
 * removes the listener from the scene observers, clears it, and unregisters this receiver only
 * when an application is passed.
 */
package app.supervisor

import StringDecoder.StringDecoder
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import util.MainThread as MainExecutorProvider
import app.monitor.SceneState
import app.lifecycle7.LifecycleListener
import app.core4.Logger
import com.prirerex.lib.goldeneye.lifecycle.supervisor.CacheIndex

object SupervisorReceiver : BroadcastReceiver() {

    /**
     * Computed once, on first access, from packageName, so reading it before packageName is
     * assigned throws.
     */
    val permissionLazy = lazy(PermissionNameProvider)

    @Volatile
    var supervisor: LifecycleListener? = null

    lateinit var packageName: String

    var listeners: (() -> Unit)? = null

    fun teardown(context: Application?) {
        supervisor?.let {
            SceneState.sceneObservers.remove(it)
            supervisor = null
            CacheIndex.logTag()
            StringDecoder.decode("")
            if (context != null) {
                try {
                    context.unregisterReceiver(this)
                } catch (e: Throwable) {}
            }
            Logger.i(CacheIndex.logTag(), "9d621cff")
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            StringDecoder.decode("SOLVTRASDNREPIIEL_US") -> {
                // The context passed here is null, so the listener is detached but this receiver
                // stays registered.
                MainExecutorProvider.handler().post { teardown(null) }
            }
        }
    }

    private object PermissionNameProvider :() -> String {
        override fun invoke(): String {
            return "$packageName.goldeneye.permission.PROCESS_SUPERVISOR"
        }

    }
}
