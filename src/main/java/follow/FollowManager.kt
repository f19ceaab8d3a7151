package follow

import StringDecoder.StringDecoder
import api.gson.ServiceFactory
import app.api3.AccountApi
import app.core4.Logger
import app.flow.AppScope
import kotlinx.coroutines.launch

/** Follows users through the account API. */
class FollowManager private constructor() {

    /** Follows [targetUid] from [scene] in the background; the outcome is logged. */
    fun follow(targetUid: String, scene: String) {
        AppScope.ioScope.launch {
            try {
                val res = ServiceFactory.getService(AccountApi::class.java, true, true)
                    .followUser(targetUid, StringDecoder.decode(""), scene, StringDecoder.decode(""))
                Logger.d(res.isSuccess)
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }

    /** Unfollows [targetUid] in the background; the outcome is logged. */
    fun unfollow(targetUid: String) {
        AppScope.ioScope.launch {
            try {
                val res = ServiceFactory.getService(AccountApi::class.java, true, true)
                    .unfollowUser(targetUid)
                Logger.d(res.isSuccess)
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }

    companion object {
        @JvmStatic
        val instance: FollowManager by lazy { FollowManager() }
    }
}
