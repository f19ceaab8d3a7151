/*
 * Declares the services reached through one shared locator, which ResourceCache builds lazily from
 * the analytics context on the first getLocator call.
 */
package app.events9

import app.repository.Repository
import app.client.Client
import app.core4.Logger
import app.translation.scene.SceneRequester
import app.renmenix.MelraRaRepository
import app.context5.AppContextHolder2 as Analytics
import app.offline.ResourceCache

interface ServiceLocator {
    fun getRepository(): Repository?

    fun getClient(): Client?

    fun getStorage(): SceneRequester?

    fun getLogger(): Logger?

    fun getCache(): MelraRaRepository?

    companion object LocatorCompanion {
        // Typed Lazy<Any>, so getLocator casts the cached object on every call.
        val locatorLazy: Lazy<Any> = lazy {
            ResourceCache.createWithApplication(Analytics.context, ServiceLocator::class.java)
        }

        fun getLocator(): ServiceLocator? {
            // Nullable cast: a null result gives null, but a non-null object of another type
            // throws ClassCastException.
            return locatorLazy.value as ServiceLocator?
        }
    }

}
