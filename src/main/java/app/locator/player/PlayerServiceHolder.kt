/*
 * Holds the player service in a LazyValue, built from a ServiceFactory that ResourceCache creates
 * with the host application.
 */
package app.locator.player

import ComposeTypes.LazyValue
import app.analytics.AppHost
import app.offline.ResourceCache
import com.prirerex.lib.appjoint.AppJoint

object PlayerServiceHolder {
    /**
     * Java reads this as a static field.
     */
    @JvmField
    val serviceLazy = LazyValue {
        val provider = ResourceCache.createWithApplication(
            AppJoint.get(AppHost::class.java).getApplication(), 
            ServiceFactory::class.java
        ) as ServiceFactory
        provider.getPlayerService()
    }
}
