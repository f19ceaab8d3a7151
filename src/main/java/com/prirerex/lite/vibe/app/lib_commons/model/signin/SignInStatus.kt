package com.prirerex.lite.vibe.app.lib_commons.model.signin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Where the user stands with today's sign-in: whether they checked in, whether the sign-in dialog
 * should open by itself, and the status number the app keeps as its retry limit.
 */
data class SignInStatus(
    @SerializedName("status")
    val status: Int = 0,

    @SerializedName("is_check_in")
    val checkIn: Boolean = false,

    @SerializedName("show_sign_in")
    val showSignIn: Boolean = false,
) : Serializable {
    fun isCheckIn(): Boolean = checkIn

    fun showSignIn(): Boolean = showSignIn
}
