@file:JvmName("PrivateCallChecks")

package account

import app.user3.UserManager

/**
 * Whether private calls are on when the mic-game win tip names [uid] (MicGameWonTipsController
 * skips the anchor-side tip then). The tree keeps only the app-wide switch
 * (UserManager.isPrivateCallEnabled, off by default) and no per-user one, so [uid] does not
 * change the answer.
 */
@Suppress("UNUSED_PARAMETER")
fun UserManager.isPrivateCallEnabled(uid: String?): Boolean = this.isPrivateCallEnabled
