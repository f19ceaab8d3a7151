package app.me

import android.widget.ImageView
import androidx.lifecycle.Observer
import app.dispatch2.AppUtils
import app.image5.ImageLoader
import app.upload4.UserProfileViewModel2
import StringDecoder.StringDecoder

/**
 * The avatar profile screen's handler for an uploaded avatar (UserProfileViewModel2.infoMessage),
 * as AvatarUpdateHandler is the avatar edit screen's: anchors' new avatar goes to review (audit
 * fields; interviewees also send it with the profile request), others' becomes the avatar and is
 * shown in [avatarView]; the user is saved and the upload dialog closed.
 */
class UserRelationType(
    private val fragment: AvatarProfileFragment,
    private val avatarView: ImageView,
) : Observer<String?> {
    override fun onChanged(value: String?) {
        // A null or empty address skips the update; the dialog is still dismissed.
        val info = fragment.profileViewModel.userInfo.value
        if (!value.isNullOrEmpty() && info != null) {
            if (info.isAnchor) {
                info.avatarAuditStatus = StringDecoder.decode("0")
                info.avatarAuditUrl = value
                if (AppUtils.isCurrentUserInterviewee()) {
                    UserProfileViewModel2.launchRequest(fragment.avatarViewModel, value, null)
                }
            } else {
                info.avatarUrl = value
                ImageLoader.loadWithPlaceholder(avatarView.context, avatarView, value)
            }
            fragment.profileViewModel.save(info)
        }
        fragment.dialogLazy.value?.dismiss()
    }
}
