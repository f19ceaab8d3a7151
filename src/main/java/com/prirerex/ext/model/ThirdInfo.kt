package com.prirerex.ext.model

/**
 * What a third-party sign-in (Google, Facebook) hands back: the platform it came from, the
 * user's id and token there, the name and avatar shown, and the provider's profile as encoded
 * JSON. The login request sends it to the app server (ThirdPartyAuth.reportThirdInfo,
 * ThirdPartyLoginCoroutine).
 *
 * The sign-in helpers fill it under two sets of names (GoogleSignInHelper: source, id, idToken,
 * name, extra; FacebookLogin: platform, openId, accessToken, nickname, userData) and the login
 * code reads it as loginType, accountId, credential and token: each second name is the same value.
 */
class ThirdInfo {
    /** The sign-in platform, e.g. the Google or Facebook route name. */
    var source: String? = null

    /** The user's id at the platform. */
    var id: String? = null

    /** The platform's token for this sign-in, which the server checks. */
    var idToken: String? = null

    /** The display name at the platform. */
    var name: String? = null

    /** The avatar address; empty when the platform has none. */
    var avatar: String? = null

    /** The platform's profile as encoded JSON. */
    var extra: String? = null

    var platform: String?
        get() = source
        set(value) { source = value }

    val loginType: String?
        get() = source

    var openId: String?
        get() = id
        set(value) { id = value }

    val accountId: String?
        get() = id

    var accessToken: String?
        get() = idToken
        set(value) { idToken = value }

    val credential: String?
        get() = idToken

    val token: String?
        get() = idToken

    var nickname: String?
        get() = name
        set(value) { name = value }

    var userData: String?
        get() = extra
        set(value) { extra = value }
}
