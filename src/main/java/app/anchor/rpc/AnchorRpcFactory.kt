package app.anchor.rpc

import anchor.rpc.AnchorRpc
import anchor.rpc.SceneServiceProvider
import app.analytics.AppHost
import app.offline.ResourceCache
import com.prirerex.lib.appjoint.AppJoint

/**
 * The anchor RPC (anchor lists, details and online status): asked of the application's
 * [SceneServiceProvider] entry point on each call, as the other service holders look theirs up.
 */
object AnchorRpcFactory {

    @JvmStatic
    fun create(): AnchorRpc = ResourceCache.createWithApplication(
        AppJoint.get(AppHost::class.java).getApplication(),
        SceneServiceProvider::class.java
    ).getService()
}
