package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Activity

/**
 * The two account actions of the profile screen's menu (DialogActionHandler's ClearSessionCoroutine and
 * DeleteAccountCoroutine call them with the profile's uid, then log their event). What either action sends is
 * given only by hidden strings, so the tree has no call for it: both finish at once and do nothing.
 */
object AccountSessionHelper {
    /** Does nothing: the tree gives no call for this menu action. */
    @JvmStatic
    suspend fun clearSession(owner: Activity, uid: String) {
    }

    /** Does nothing: the tree gives no call for this menu action. */
    @JvmStatic
    suspend fun deleteAccount(owner: Activity, uid: String) {
    }
}
