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
) {
    /**
     * The short form the Java view models build their paging state with: the two values are the
     * position and the duration (page size), each left at its default when defaultsMask marks it
     * (bit 2: position, bit 4: duration); the start time, active flag and title keep their defaults.
     */
    constructor(position: Long, duration: Long, defaultsMask: Int) : this(
        position = if (defaultsMask and 2 != 0) 0L else position,
        duration = if (defaultsMask and 4 != 0) 0L else duration,
    )
}
