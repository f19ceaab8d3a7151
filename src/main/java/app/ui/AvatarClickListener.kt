/*
 * Handles a tap on the partner's avatar on the user profile page by opening that partner's
 * profile, or by closing the page when the tap leads back to the profile just left. A static tag
 * on UserProfileActivity links consecutive profile pages. The avatar view is disabled during the
 * tap and re-enabled 600 ms later.
 */
package app.ui

import app.call.preview.UserProfileActivity
import android.view.View
import app.calltask.ListType
import app.serialize.AppHelper
import com.prirerex.lite.vibe.app.data.model.user.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView

class AvatarClickListener(
    avatarView: AvatarImageView,
    val activity: UserProfileActivity
) : View.OnClickListener {
    val avatarView: View = avatarView

    override fun onClick(v: View) {
        // Blocks repeated taps until ResetClickableRunnable runs; this is re-armed below on every
        // path, including the one where nothing is opened.
        avatarView.isClickable = false
        val receiver: UserInfo? = activity.userViewModel.liveStateFlow.value?.receiver
        // Without a receiver or with an empty avatar the tap does nothing except the delayed
        // re-enable.
        if (receiver != null && !receiver.avatar.isNullOrEmpty()) {
            receiver.uid.toString().let { tag ->
                val pageSource = activity.pageSource
                val listType = ListType.RelationCoupleAvatar
                // A second tap on the same couple avatar goes back instead of opening it again
                if (pageSource == listType && UserProfileActivity.sTag == tag) {
                    UserProfileActivity.sTag = null
                    activity.finish()
                } else {
                    // Stores the current page's uid. For example, page A opens partner B with sTag
                    // = A, and on B's page a tap on A's avatar matches sTag, so B finishes and the
                    // user returns to A instead of stacking another page.
                    UserProfileActivity.sTag = activity.targetUid
                    AppHelper.launchTask(activity, tag, listType)
                }
            }
        }
        avatarView.postDelayed(ResetClickableRunnable(avatarView), 600L)
    }
}
