/*
 * Moves the host fragment's toolbar icon and avatar down by a pixel offset, keeping base top
 * margins of 15 dp and 50 dp; a null view is skipped.
 */
package app.me

import androidx.constraintlayout.widget.ConstraintLayout
import app.ui12.ViewAndNetUtil

class AvatarMarginUpdater(val host: MeFragment) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        host.toolbarIcon?.let { icon ->
            val params = icon.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = ViewAndNetUtil.dpToPxInt(15) + offset
            icon.layoutParams = params
        }
        host.avatarView?.let { avatar ->
            val params = avatar.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = ViewAndNetUtil.dpToPxInt(50) + offset
            avatar.layoutParams = params
        }
    }
}
