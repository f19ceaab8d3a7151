/*
 * Supplies the media service, read from a ServiceFactory that ResourceCache creates with the host
 * application, and wraps it in a private LazyValue.
 */
package app.live.rpc

import ComposeTypes.LazyValue
import app.analytics.AppHost
import app.offline.ResourceCache
import com.prirerex.lib.appjoint.AppJoint

object MediaServiceHolder {
    private val serviceLazy = LazyValue {
        val provider = ResourceCache.createWithApplication(
            AppJoint.get(AppHost::class.java).getApplication(), 
            ServiceFactory::class.java
        ) as ServiceFactory
        provider.getMediaService()
    }
    @JvmStatic
    val service get() = serviceLazy.value
}
