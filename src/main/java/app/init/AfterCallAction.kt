package app.init

import app.api2.UserSession
import app.user3.UserManager
import com.prirerex.lib.scommon.Gender

/**
 * The signed-in user as the RPC transport's config carries it (WebSocketConnector): the stored
 * login token and the current user's id and profile, read from [UserManager] on every call, so a
 * later sign-in or sign-out shows in the next request. Signed out: an empty token and id, no
 * profile. The session calls the public-parameter builder interleaves with its reads hold no state
 * here, so they do nothing.
 */
object AfterCallAction : UserSession {
    @JvmField
    val instance: AfterCallAction = this

    override fun getName(): String? = UserManager.currentUser?.nickName

    /** The session's language key; none here, so the builder falls back to the device locale. */
    override fun getSessionId(): String? = null

    override fun getToken(): String = UserManager.settings.getToken()

    override fun getUid(): String = UserManager.getUid()

    override fun close() {}

    override fun getRegion(): String? = UserManager.currentUser?.countryCode?.takeIf { it.isNotEmpty() }

    override fun getCity(): String? = UserManager.currentUser?.city

    override fun getLocale(): String? = UserManager.currentUser?.language

    override fun getDisplayName(): String? = UserManager.currentUser?.nickName

    override fun pause() {}

    override fun getEmail(): String? = null

    /** The protocol's Gender names none but GENDER_NONE. */
    override fun getGender(): Gender = Gender.GENDER_NONE

    override fun getAvatarUrl(): String? = UserManager.currentUser?.avatarUrl

    override fun clear() {}

    override fun refresh() {}

    override fun reset() {}
}
