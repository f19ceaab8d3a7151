/*
 * Caches a single call service object: the first read of callService builds the ServiceProvider
 * entry point from the application and stores its service.
 */
package app.provider

import app.analytics.AppHost
import app.offline.ResourceCache
import com.prirerex.lib.appjoint.AppJoint

/** Lazily resolves the service from the application's [ServiceProvider] entry point. */
object CallServiceHolder {
    /**
     * Lazy is synchronized by default, so threads racing on the first read still get one shared
     * instance.
     */
    private val callServiceLazy = lazy(CallServiceInitializer)

    val callService: Any
        get() = callServiceLazy.value

    private object CallServiceInitializer : Function0<Any> {
        override fun invoke(): Any {
            val appContext = AppJoint
                .get(AppHost::class.java)
                .application
            val entryPoint = ResourceCache.createWithApplication(
                appContext,
                ServiceProvider::class.java,
            )
            return entryPoint.service
        }
    }
}
