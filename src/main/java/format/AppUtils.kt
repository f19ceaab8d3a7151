package format

import java.math.RoundingMode
import java.text.DecimalFormat

/** Small formatting and position checks of the mic game's won tips. */
object AppUtils {
    /**
     * A count in the compact form the room shows: millions as "m", thousands as "k" (whole
     * thousands from 100k up), fractions floored to two places, never rounded up; below 1000 the
     * plain digits, and "0" for no count. Written here because the room's own formatter
     * (app.game.AppUtils) is also a game JS bridge and comes in only with the game bridges.
     */
    @JvmStatic
    fun formatCompactCount(count: Number?): String {
        if (count == null) return "0"
        val value = count.toLong()
        return when {
            value >= 1_000_000 -> floored(value / 1_000_000.0) + "m"
            value >= 100_000 -> (value / 1_000).toString() + "k"
            value >= 1_000 -> floored(value / 1_000.0) + "k"
            else -> value.toString()
        }
    }

    /** Up to two decimals, cut off rather than rounded, with no trailing zeros. */
    private fun floored(value: Double): String =
        DecimalFormat("0.##").apply { roundingMode = RoundingMode.FLOOR }.format(value)

    /** A captured on-screen position is usable when it holds both coordinates (x, y). */
    @JvmStatic
    fun isValidPosition(position: IntArray?): Boolean = position != null && position.size >= 2

    /**
     * A gift count with its last three digits shown as "K" once it has more than four digits
     * (12345 gives 12K), else the plain digits; "0" for no count. Here for the same reason as
     * formatCompactCount (the gift list's own formatter, app.game.AppUtils, comes with the bridges).
     */
    @JvmStatic
    fun formatCountK(count: Number?): String {
        if (count == null) return "0"
        val digits = count.toString()
        return if (digits.length > 4) digits.dropLast(3) + "K" else digits
    }
}
