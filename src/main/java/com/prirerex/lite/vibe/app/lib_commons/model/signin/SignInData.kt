package com.prirerex.lite.vibe.app.lib_commons.model.signin

import java.io.Serializable

/**
 * The answer to the sign-in calendar request, with what the sign-in dialog reads: the days, the
 * title and the seconds until the next sign-in opens (the tree gives no wire names for them).
 */
class SignInData : Serializable {
    var items: List<SignInItem>? = null

    var title: String? = null

    var countdownSeconds: Int = 0
}
