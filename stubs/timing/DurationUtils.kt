/*
 * Stand-in: timing.DurationUtils is an obfuscated name of kotlin.time.Duration's text form in the
 * program the sources were taken from. Java cannot call Duration.toString (its JVM name is
 * mangled), so the one member this tree's callers use is here, passing to it.
 */
package timing

import kotlin.time.Duration

object DurationUtils {
    /** `duration.toString()`: the duration as Kotlin writes it (e.g. "3m"). Java passes the raw long. */
    @JvmStatic
    @JvmName("format")
    fun format(duration: Duration): String = duration.toString()
}
