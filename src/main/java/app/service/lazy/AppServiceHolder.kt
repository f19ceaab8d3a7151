package app.service.lazy

import com.prirerex.lib.appjoint.AppJoint
import app.analytics.AppHost
import app.offline.ResourceCache

object AppServiceHolder {
    /**
     * The block runs only on the first read of value, and every later read reuses its result.
     */
    val appService = lazy {
        val obj = AppJoint.get(AppHost::class.java)
        ResourceCache.createWithApplication(obj.application, ChatViewModel::class.java).getChatState()
    }

    /** [appService] under the name the Java callers read it by. */
    @JvmField
    val lazyService: Lazy<AppService> = appService
}
