/*
 * Applies a newly uploaded avatar URL to the edit screen's user info and saves it through the edit
 * view model. The screen's dialog is closed if it is showing, even when the URL is null or empty.
 */
package app.ui11

import androidx.lifecycle.Observer
import app.account.settings.AvatarEditActivity
import app.dispatch2.AppUtils
import app.upload4.UserProfileViewModel2
import StringDecoder.StringDecoder

class AvatarUpdateHandler(private val owner: AvatarEditActivity) : (Any?) -> Unit, Observer<Any?> {
    /** The screen observes its view models' data with this handler. */
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(p1: Any?) {
        val avatarUrl = p1 as String?
        if (!avatarUrl.isNullOrEmpty()) {
            val info = owner.userInfo!!

            // Anchors' avatars go through review before they are shown
            if (info.isAnchor) {
                // For anchors, the audit status and pending audit URL are set instead, so
                // avatarUrl itself is left unchanged here.
                info.avatarAuditStatus = StringDecoder.decode("0")
                info.avatarAuditUrl = avatarUrl
                if (AppUtils.isCurrentUserInterviewee()) {
                    // The profile view model is also sent the new URL, but only for interviewee
                    // users.
                    UserProfileViewModel2.launchRequest(owner.profileViewModel, avatarUrl, null)
                }
            } else {
                info.avatarUrl = avatarUrl
            }

            owner.editViewModel!!.save(owner.userInfo)
        }

        if (owner.lazyDialog.isShowing) {
            owner.lazyDialog.dismiss()
        }
    }
}
