/*
 * Keeps one account object per process, built on the first read of account from the application's
 * StreamServiceHolder entry point and cached afterwards.
 */
package app.accounts

import app.analytics.AppHost
import app.offline.ResourceCache
import com.prirerex.lib.appjoint.AppJoint

/** Lazily resolves the account service from the application's [StreamServiceHolder] entry point. */
object AccountHolder {
    /**
     * The default lazy mode is synchronized, so concurrent first reads run AccountInitializer
     * once, and if it throws, the next read tries again.
     */
    private val accountLazy = lazy(AccountInitializer)

    val account: Any
        get() = accountLazy.value

    private object AccountInitializer : Function0<Any> {
        override fun invoke(): Any {
            val appContext = AppJoint
                .get(AppHost::class.java)
                .application
            val entryPoint = ResourceCache.createWithApplication(
                appContext,
                StreamServiceHolder::class.java,
            )
            return entryPoint.service
        }
    }
}
