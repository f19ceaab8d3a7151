/*
 * Builds a value from the host application on first read and hands it out as a ConfigStore.
 */
package app.config16

import com.prirerex.lib.appjoint.AppJoint
import app.analytics.AppHost
import app.offline.ResourceCache

object ConfigHolder {
    val configLazy = lazy {
        val obj = AppJoint.get(AppHost::class.java)
        ResourceCache.createWithApplication(obj.application, AfterCallActionData::class.java).getData()
    }

    @JvmStatic
    val config: ConfigStore
        get() = configLazy.value as ConfigStore
}
