package app.stats

import java.util.Collections

/** Round-trip times (ms) the live engine reported, in arrival order. */
object RttStats {
    @JvmField
    val samples: MutableList<Int> = Collections.synchronizedList(ArrayList())
}
