package format

import app.game.AppUtils as CountFormatter

/** Small formatting and position checks of the mic game's won tips. */
object AppUtils {
    /** A count in the compact form the room shows (app.game.AppUtils.formatCompactCount). */
    @JvmStatic
    fun formatCompactCount(count: Number?): String = CountFormatter.formatCompactCount(count)

    /** A captured on-screen position is usable when it holds both coordinates (x, y). */
    @JvmStatic
    fun isValidPosition(position: IntArray?): Boolean = position != null && position.size >= 2
}
