/*
 * Holds one value, built from the host application the first time it is read.
 */
package app.account

import com.prirerex.lib.appjoint.AppJoint
import app.analytics.AppHost
import app.offline.ResourceCache

object AccountHolder {
    val accountLazy = lazy {
        val obj = AppJoint.get(AppHost::class.java)
        // If this throws, the next read of the value runs it again.
        ResourceCache.createWithApplication(obj.getApplication(), ConfigProvider2::class.java).openTask()
    }
}
