/*
 * Keeps one list loader object for the process, fetched from the ListLoaderProvider entry point on
 * the first read of cloud and then reused.
 */
package app.network9

import app.analytics.AppHost
import app.offline.ResourceCache
import com.prirerex.lib.appjoint.AppJoint

/** Lazily resolves the list loader from the application's [ListLoaderProvider] entry point. */
object CloudHolder {
    private val cloudLazy = lazy(CloudInitializer)

    val cloud: Any
        get() = cloudLazy.value

    private object CloudInitializer : Function0<Any> {
        override fun invoke(): Any {
            // Nothing here runs until cloud is first read, and the application lookup and entry
            // point creation happen once per successful initialization.
            val appContext = AppJoint
                .get(AppHost::class.java)
                .application
            val entryPoint = ResourceCache.createWithApplication(
                appContext,
                ListLoaderProvider::class.java,
            )
            return entryPoint.listLoader
        }
    }
}
