/*
 * Holds process-wide handles: one shared AppContext reached through InstanceHolder or the
 * companion, an application Context resolved lazily from ServiceLocator's AppHost, and an AppInfo
 * looked up lazily through AppJoint to judge readiness. Settings can be read or written from Java
 * through the field or from Kotlin through listener.
 */
package app.context3

import android.content.Context
import android.os.ConditionVariable
import app.analytics.AppHost
import app.analytics.AppInfo
import app.config13.SyncSettings
import com.prirerex.lib.appjoint.AppJoint
import app.service.ServiceLocator

class AppContext {
    val jointLazy = lazy {
        AppJoint[AppInfo::class.java]
    }

    fun isReadyForUse(): Boolean {
        val holder = jointLazy.value
        // && binds tighter than ||, so a missing AppInfo counts as ready; otherwise region and
        // appKey must both be non-blank, e.g. a non-blank region with a blank appKey gives false.
        return holder == null || holder.region.isNotBlank() && holder.appKey.isNotBlank()
    }

    /**
     * The statistics settings installed at start-up; Java callers read the field, Kotlin callers
     * listener.
     */
    @JvmField
    var settings: SyncSettings? = null

    /**
     * Reads and writes go straight to the settings field, with no extra logic.
     */
    var listener: SyncSettings?
        get() = settings
        set(value) {
            settings = value
        }

    object InstanceHolder {
        @JvmField
        val instance = AppContext()

        /** The one shared instance. */
        fun getInstance(): AppContext = instance
    }

    object ContextAccessor {
        @JvmStatic fun getContext(): Context = contextLazy.value
    }

    companion object {
        /**
         * The one shared instance (InstanceHolder's).
         */
        val instance: AppContext get() = InstanceHolder.instance

        @JvmField
        @Volatile
        var initialized: Boolean = false

        /**
         * Resolved on first use and then cached, so the first getContext call through either
         * accessor does the ServiceLocator lookup and AppHost must be resolvable by then.
         */
        val contextLazy: Lazy<Context> = lazy {
            ServiceLocator.get(AppHost::class.java).application
        }
        /**
         * The application context (contextLazy's value).
         */
        @JvmStatic
        fun getContext(): Context = contextLazy.value

        val initLatch = ConditionVariable()
        val contextAccessor = ContextAccessor
    }
}
