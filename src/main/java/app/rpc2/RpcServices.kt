package app.rpc2

import app.analytics.AppHost
import app.offline.ResourceCache
import com.prirerex.lib.appjoint.AppJoint

/**
 * The activity RPC ([RpcService]): asked of the application's [ServiceHandle] entry point on first
 * use, as the other service holders look theirs up.
 */
object RpcServices {
    @JvmField
    val rpcLazy: Lazy<RpcService> = lazy {
        ResourceCache.createWithApplication(
            AppJoint.get(AppHost::class.java).getApplication(),
            ServiceHandle::class.java
        ).getService()
    }
}
