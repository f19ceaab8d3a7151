/*
 * Holds a named span from startTime to endTime with tags and a description; nothing checks that
 * the two times are in order.
 */
package app.quota

import StringDecoder.StringDecoder as StringDecoder2

data class SessionInfo(
    val name: String = StringDecoder2.decode(""),
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val tags: List<String> = emptyList(),
    val description: String = StringDecoder2.decode("")
)
