package account

import app.user3.UserRepository2
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties

/** The call start's view of the user store (UserRepository2): a cached profile, or one loaded by uid. */
object UserRepository {

    /** The user of this uid, from the cache or the network; null when it cannot be loaded. */
    @JvmStatic
    suspend fun fetchUserInfo(uid: String): UserProperties? = UserRepository2.resolveUser(uid)

    /** The cached user of this uid, without loading; null when none is cached. */
    @JvmStatic
    fun cachedUserInfo(uid: String): UserProperties? = UserRepository2.getCachedUser(uid)
}
