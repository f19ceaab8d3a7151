/*
 * Supplies one process-wide settings object: the first read of settings runs SettingsInitializer,
 * and every later read returns that same cached value.
 */
package app.catalog

import app.analytics.AppHost
import app.offline.ResourceCache
import com.prirerex.lib.appjoint.AppJoint

/** Lazily resolves the settings from the application's [ItemSource] entry point. */
object SettingsHolder {
    private val settingsLazy = lazy(SettingsInitializer)

    val settings: Any
        get() = settingsLazy.value

    private object SettingsInitializer : Function0<Any> {
        override fun invoke(): Any {
            val appContext = AppJoint
                .get(AppHost::class.java)
                .application
            val entryPoint = ResourceCache.createWithApplication(
                appContext,
                ItemSource::class.java,
            )
            // Only the provider is kept, while the entry point is not stored and is built again
            // only if a failed initialization is retried.
            return entryPoint.provider
        }
    }
}
