package arrays

/*
 * Screen positions ([x, y] int arrays) as the live room's mic tracker and gift animation views
 * check them before reading both coordinates: a position is usable when it has at least two
 * entries.
 */

/** True when the array is non-null and holds at least two coordinates. */
fun IntArray?.hasTwoOrMore(): Boolean = this != null && size >= 2

object ArrayChecks {
    /** Whether [position] has both coordinates (see [hasTwoOrMore]). */
    @JvmStatic
    fun hasValues(position: IntArray?): Boolean = position.hasTwoOrMore()
}

object PositionUtils {
    /** Whether [position] has both coordinates (see [hasTwoOrMore]). */
    @JvmStatic
    fun isValid(position: IntArray?): Boolean = position.hasTwoOrMore()
}
