/*
 * Calls refreshAvatar on the held AvatarImageView, ignoring the Boolean passed in.
 */
package app.widget

import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView

class AvatarVisibilityHandler(private val view: AvatarImageView) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = with(AvatarImageView) { view.refreshAvatar() }
}
