/*
 * Click handler that, whatever view it receives, starts the aliased web activity from the host on
 * the game-list rule URL constant, passing true.
 */
package app.game.web

import android.view.View
import com.prirerex.lite.vibe.app.lib_commons.model.SUPER_WIN_GAME_LIST_RULE_URL
import app.game.web.SuperWinActivity as GameWebActivity

class OpenRuleUrlAction(private val host: GameWebActivity) : Function1<View, Unit> {
    override operator fun invoke(view: View) {
        GameWebActivity.Launcher.start(host, SUPER_WIN_GAME_LIST_RULE_URL, true)
    }
}
