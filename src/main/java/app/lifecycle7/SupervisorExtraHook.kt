package app.lifecycle7

import app.core4.Logger
import com.prirerex.lib.goldeneye.lifecycle.supervisor.Supervisor

/** Logs the supervisor service's start and end in its process. */
object SupervisorExtraHook : Supervisor.ExtraHook {
    override fun onServiceCreated() {
        Logger.d(TagProvider.tag(), "supervisor service created")
    }

    override fun onServiceDestroyed() {
        Logger.d(TagProvider.tag(), "supervisor service destroyed")
    }
}
