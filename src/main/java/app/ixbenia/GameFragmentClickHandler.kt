package app.ixbenia

import android.view.View
import androidx.fragment.app.Fragment
import app.game.web.SuperWinActivity as GameWebActivity

/**
 * The game tab page's header icon: opens the game entry page, as the live tab's same icon (R.id.ode, shown
 * under the same AppFlags.logger flag) does in LiveTabFragment2. Nothing happens while the page is detached.
 */
class GameFragmentClickHandler(private val fragment: Fragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val activity = fragment.activity ?: return
        GameWebActivity.Launcher.start(activity, GameWebActivity.GAME_ENTRY, false)
    }
}
