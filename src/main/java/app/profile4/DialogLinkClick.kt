/*
 * Click handler that opens the rank URL in the game web activity, using the profile fragment's
 * context.
 */
package app.profile4

import app.game.web.SuperWinActivity as GameWebActivity
import android.view.View

class DialogLinkClick(private val fragment: UserProfileFragment) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        GameWebActivity.Launcher.start(
            fragment.requireContext(),
            GameWebActivity.rankUrl, false
        )
    }
}
