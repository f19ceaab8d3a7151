package app.core3

import StringDecoder.StringDecoder as StringDecoder2

/**
 * position is a var and still counts in equals/hashCode, so changing it alters hash-based lookups.
 */
data class TimeRange(
    val startTime: Long = 0L,
    var position: Long = 0L,
    val duration: Long = 0L,
    val isActive: Boolean = true,
    val title: String = StringDecoder2.decode("")
)
