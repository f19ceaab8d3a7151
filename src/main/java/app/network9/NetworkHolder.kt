/*
 * Provides internal code with one shared UserDataSource, taken from the RepositoryHolder entry
 * point on the first read of networkService and cached by lazy.
 */
package app.network9

import app.analytics.AppHost
import app.offline.ResourceCache
import com.prirerex.lib.appjoint.AppJoint

/** Lazily resolves the [UserDataSource] from the application's [RepositoryHolder] entry point. */
internal object NetworkHolder {
    private val networkLazy = lazy(NetworkInitializer)

    /**
     * JvmStatic adds a static getNetworkService(), so Java callers need no INSTANCE reference.
     */
    @JvmStatic
    val networkService: UserDataSource
        get() = networkLazy.value

    private object NetworkInitializer : Function0<UserDataSource> {
        override fun invoke(): UserDataSource {
            val appContext = AppJoint
                .get(AppHost::class.java)
                .application
            val entryPoint = ResourceCache.createWithApplication(
                appContext,
                RepositoryHolder::class.java,
            )
            return entryPoint.repository()
        }
    }
}
