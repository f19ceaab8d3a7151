package app.locator.search

import ComposeTypes.LazyValue
import app.analytics.AppHost
import app.offline.ResourceCache
import com.prirerex.lib.appjoint.AppJoint

object SearchServiceHolder {
    val serviceLazy = LazyValue {
        // Both casts throw if a lookup returns null or an object of another type.
        val provider = ResourceCache.createWithApplication(
            AppJoint.get(AppHost::class.java).getApplication(), 
            ServiceFactory::class.java
        ) as ServiceFactory
        provider.getSearchService()
    }

    /** The same lazy service, under the name the Java callers read (SearchServiceHolder.service). */
    @JvmField
    val service = serviceLazy
}
