/*
 * Holds the cache store in a LazyValue built through a CacheStoreFactory, not a ServiceFactory.
 */
package app.locator.cache

import ComposeTypes.LazyValue
import app.analytics.AppHost
import app.offline.ResourceCache
import com.prirerex.lib.appjoint.AppJoint

object CacheStoreHolder {
    @JvmField
    val store = LazyValue {
        val provider = ResourceCache.createWithApplication(
            AppJoint.get(AppHost::class.java).getApplication(), 
            CacheStoreFactory::class.java
        ) as CacheStoreFactory
        provider.getCacheStore()
    }
}
