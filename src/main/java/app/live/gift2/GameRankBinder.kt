/*
 * Binds the data as a RankPopup to the game rank view, returning null if that view isn't a
 * GameRankFloatAnimView.
 */
package app.live.gift2

import app.live.model2.RankPopup
import com.prirerex.lite.vibe.app.live.view.GameRankFloatAnimView

class GameRankBinder(
    val view: FloatViewController,
    val data: Any
) : () -> Unit? {

    override fun invoke(): Unit? {
        val v = view.gameRankView as? GameRankFloatAnimView ?: return null
        v.setData(data as RankPopup)
        return Unit
    }
}
