/*
 * Caches a single presence object, resolved on the first read through the PresenceProvider entry
 * point built from the application host.
 */
package app.cloud

import app.analytics.AppHost
import app.offline.ResourceCache
import com.prirerex.lib.appjoint.AppJoint

/** Lazily resolves the presence service from the application's [PresenceProvider] entry point. */
object PresenceHolder {
    private val presenceLazy = lazy(PresenceInitializer)

    val presence: Any
        get() = presenceLazy.value

    private object PresenceInitializer : Function0<Any> {
        override fun invoke(): Any {
            // This runs inside the first call to the getter, not when the object loads, so the
            // host lookup happens at that moment.
            val appContext = AppJoint
                .get(AppHost::class.java)
                .application
            val entryPoint = ResourceCache.createWithApplication(
                appContext,
                PresenceProvider::class.java,
            )
            return entryPoint.presence
        }
    }
}
