/*
 * Shows the avatar image of an AvatarImageView when invoked as a one-argument function.
 */
package app.widget

import app.dialog.internal.ViewUtils
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView

class AvatarRefreshHandler(private val view: AvatarImageView) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // The Boolean argument is ignored.
        ViewUtils.show(view.avatarImage)
    }
}
