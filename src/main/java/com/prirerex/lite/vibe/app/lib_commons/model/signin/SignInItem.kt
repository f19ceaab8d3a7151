package com.prirerex.lite.vibe.app.lib_commons.model.signin

import java.io.Serializable

/**
 * One day of the sign-in calendar: its number and whether it can be signed in now (what the
 * sign-in dialog reads; the tree gives no wire names for them).
 */
class SignInItem : Serializable {
    /** The day's number in the calendar, from 1. */
    var day: Int = 0

    var signable: Boolean = false

    fun canSignIn(): Boolean = signable
}
