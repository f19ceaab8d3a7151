/*
 * Builds a user record from the host application on first read and exposes it to Java as a static
 * ChatViewModel getter.
 */
package app.rpc

import com.prirerex.lib.appjoint.AppJoint
import app.analytics.AppHost
import app.offline.ResourceCache

object UserHolder {
    val userLazy = lazy {
        val obj = AppJoint.get(AppHost::class.java)
        ResourceCache.createWithApplication(obj.application, AfterCallAction::class.java).getUserRecord()
    }

    @JvmStatic
    val user: ChatViewModel
        get() = userLazy.value as ChatViewModel
}
