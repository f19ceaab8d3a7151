package app.photowall

import android.view.View
import app.game.web.SuperWinActivity as GameWebActivity

/**
 * The photo wall's help button: opens the help page (GameWebActivity.HELP_PAGE, as the pay screen's help does) and
 * locks the button against taps for 600 ms. With no attached activity nothing opens, but the lock still ends.
 */
class HelpClickListener(private val view: View, private val fragment: PhotoWallFragment) : View.OnClickListener {
    override fun onClick(clicked: View) {
        view.isClickable = false
        fragment.activity?.let { GameWebActivity.start(it, GameWebActivity.HELP_PAGE, false) }
        view.postDelayed(ClickableResetRunnable(view), 600L)
    }
}
