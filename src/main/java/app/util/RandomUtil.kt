package app.util

import kotlin.random.Random

/** Bounded values and random picks. */
object RandomUtil {
    /** [value] held within [min]..[max]. */
    @JvmStatic
    fun clamp(value: Double, min: Double, max: Double): Double = value.coerceIn(min, max)

    /** A random whole number in [min]..[max], never above [limit] (e.g. a vibration strength 1..255). */
    @JvmStatic
    fun generate(limit: Int, min: Int, max: Int): Int = Random.nextInt(min, max + 1).coerceAtMost(limit)
}
