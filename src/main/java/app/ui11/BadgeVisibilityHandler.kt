/*
 * Shows or hides the avatar badge from an observed drawable resource id: zero hides it, and any
 * other value shows it with that resource.
 */
package app.ui11

import android.view.View
import app.account.settings.AvatarEditActivity

class BadgeVisibilityHandler(private val owner: AvatarEditActivity) : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        val resId = p1
        if (resId != null && resId == 0) {
            owner.avatarBadge.visibility = View.GONE
        } else {
            owner.avatarBadge.visibility = View.VISIBLE
            owner.avatarBadge.setImageResource(resId!!)
        }
    }
}
