package app.user

import android.content.Context
import app.svga.CommonUtils

/**
 * Refreshes the signed-in user's info after a purchase (the recharge dialogs call it on their
 * context): the same refresh as [CommonUtils.refreshUserInfo].
 */
fun Context.refreshUserInfo() {
    CommonUtils.refreshUserInfo()
}
