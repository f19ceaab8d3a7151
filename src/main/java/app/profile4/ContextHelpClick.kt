/*
 * Click handler that opens the game web activity's help URL, but only when the profile fragment is
 * showing the current user.
 */
package app.profile4

import app.game.web.SuperWinActivity as GameWebActivity
import android.view.View

class ContextHelpClick(private val fragment: UserProfileFragment) : Function1<View, Unit> {
    override fun invoke(p1: View) {

        if (fragment.isCurrentUser()) {
            GameWebActivity.Launcher.start(fragment.requireContext(), GameWebActivity.helpUrl, false)
        }
    }
}
