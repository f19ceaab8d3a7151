package app.live.room5

import android.view.View
import app.game.web.SuperWinActivity as GameWebActivity

/**
 * The gift card's help icon (PrinoLiaFragment; declared nowhere in the tree, named by that one call): opens the help
 * page as the app's other help buttons do (GameWebActivity.HELP_PAGE: the pay screen's and the photo wall's help), and
 * locks the icon against taps for 600 ms as the card's sibling listeners do (HideOnClickListener, GiftClickListener).
 * With no attached activity nothing opens, but the lock still ends. The screen has no method matching the name.
 */
class FollowClickListener(private val view: View, private val fragment: PrinoLiaFragment) : View.OnClickListener {
    override fun onClick(clicked: View) {
        view.isClickable = false
        fragment.activity?.let { GameWebActivity.start(it, GameWebActivity.HELP_PAGE, false) }
        view.postDelayed(HideResetRunnable(view), 600L)
    }
}
