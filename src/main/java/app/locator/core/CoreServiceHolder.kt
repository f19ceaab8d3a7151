/*
 * Holds the core service in a public LazyValue, built from a ServiceFactory created with the host
 * application.
 */
package app.locator.core

import ComposeTypes.LazyValue
import app.analytics.AppHost
import app.offline.ResourceCache
import com.prirerex.lib.appjoint.AppJoint

object CoreServiceHolder {
    val serviceLazy = LazyValue {
        val provider = ResourceCache.createWithApplication(
            AppJoint.get(AppHost::class.java).getApplication(), 
            ServiceFactory::class.java
        ) as ServiceFactory
        provider.getCoreService()
    }
}
