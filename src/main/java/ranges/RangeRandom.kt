package ranges

import kotlin.random.Random

/** Random picks from the Java code's number ranges. */
object RangeRandom {
    /**
     * One number of [range] (first, first + step, ... up to last), drawn with [random]. An empty
     * range (first above last) has nothing to pick and throws NoSuchElementException.
     */
    @JvmStatic
    fun pick(random: Random, range: NumberRange): Int {
        if (range.first > range.last) {
            throw NoSuchElementException("Cannot get random in empty range: $range")
        }
        val count = (range.last - range.first) / range.step + 1
        return range.first + random.nextInt(count) * range.step
    }
}
