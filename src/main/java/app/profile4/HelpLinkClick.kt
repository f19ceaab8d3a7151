package app.profile4

import app.game.web.SuperWinActivity as GameWebActivity
import android.view.View

/**
 * The profile's wealth level row: opens the help page (the level's explanation) without checking user info. The tree
 * gives the level page no own address, so it is the help page GameWebActivity names.
 */
class HelpLinkClick(private val fragment: UserProfileFragment) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        GameWebActivity.Launcher.start(
            fragment.requireContext(),
            GameWebActivity.helpUrl, false
        )
    }
}
