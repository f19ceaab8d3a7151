/*
 * Holds one process-wide session object, resolved lazily through the PaymentProvider entry point
 * and returned unchanged on each later read.
 */
package app.payment2

import app.analytics.AppHost
import app.offline.ResourceCache
import com.prirerex.lib.appjoint.AppJoint

/** Lazily resolves the session from the application's [PaymentProvider] entry point. */
object SessionHolder {
    private val sessionLazy = lazy(SessionInitializer)

    val session: Any
        get() = sessionLazy.value

    private object SessionInitializer : Function0<Any> {
        override fun invoke(): Any {
            val appContext = AppJoint
                .get(AppHost::class.java)
                .application
            val entryPoint = ResourceCache.createWithApplication(
                appContext,
                PaymentProvider::class.java,
            )
            // The value returned is the entry point's sender, so session exposes that object under
            // a different name.
            return entryPoint.sender
        }
    }
}
