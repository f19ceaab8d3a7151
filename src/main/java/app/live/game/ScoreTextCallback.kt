/*
 * Writes each non-null detail's count, compact-formatted, into the owner's specie text view. It
 * does nothing when the detail or the view is null.
 */
package app.live.game

import app.game.AppUtils
import app.live.model2.SpecieDetail

class ScoreTextCallback(private val owner: RoomAnchorFragment) : (SpecieDetail?) -> Unit {
    override fun invoke(it: SpecieDetail?) {
        if (it != null && owner.specieText != null) {
            owner.specieText!!.text = AppUtils.formatCompactCount(it.specie.toFloat())
        }
    }
}
