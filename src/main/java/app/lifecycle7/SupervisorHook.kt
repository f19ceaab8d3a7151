/*
 * Writes a debug line under TagProvider's tag (which gets the process's suffix outside the main
 * process), naming the supervisor component that connected or disconnected.
 */
package app.lifecycle7

import android.content.ComponentName
import app.core4.Logger
import com.prirerex.lib.goldeneye.lifecycle.supervisor.Supervisor

/** Logs the supervisor service's connection and its loss. */
object SupervisorHook : Supervisor.Hook {
    override fun onConnected(name: ComponentName?) {
        // name may be null, and the template then prints "null".
        Logger.d(TagProvider.tag(), "supervisor connected: $name")
    }

    override fun onDisconnected(name: ComponentName?) {
        Logger.d(TagProvider.tag(), "supervisor disconnected: $name")
    }
}
