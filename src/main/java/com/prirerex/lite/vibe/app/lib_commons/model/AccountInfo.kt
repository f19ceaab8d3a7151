package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/**
 * An account signed in on this device, kept in the account table (AccountInfoKt.TABLE_ACCOUNT_INFO)
 * so the user can switch back to it: the uid and the token that signs it in.
 */
data class AccountInfo(
    val uid: String,
    val accessToken: String,
) : Serializable
