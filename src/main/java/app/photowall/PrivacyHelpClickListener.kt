package app.photowall

import android.view.View
import app.game.web.SuperWinActivity as GameWebActivity

/**
 * The help button once the privacy terms are accepted (it replaces [HelpClickListener]): opens the help page and
 * locks the button against taps for 600 ms. The tree names no other page for this state, so it is the same help
 * page.
 */
class PrivacyHelpClickListener(private val view: View, private val fragment: PhotoWallFragment) : View.OnClickListener {
    override fun onClick(clicked: View) {
        view.isClickable = false
        fragment.activity?.let { GameWebActivity.start(it, GameWebActivity.HELP_PAGE, false) }
        view.postDelayed(ClickableResetRunnable(view), 600L)
    }
}
