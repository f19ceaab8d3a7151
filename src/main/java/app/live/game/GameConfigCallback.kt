/*
 * Passes a loaded game config to LiveGamePanel.showGame together with the game info captured at
 * construction. A null config is ignored, so nothing is shown.
 */
package app.live.game

import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveGameConfig
import StringDecoder.StringDecoder

class GameConfigCallback(private val controller: LiveGamePanel, private val gameInfo: GameInfo) : (LiveGameConfig?) -> Unit {
    override fun invoke(it: LiveGameConfig?) {
        it?.let { controller.showGame(gameInfo, it, StringDecoder.decode("gcikmc_ale")) }
    }
}
