/*
 * Groups a heading, subtitle and timestamp with optional ViewFlags details; every field has a
 * default.
 */
package app.messaging2

import StringDecoder.StringDecoder as StringDecoder2

data class MessageSummary(
    val heading: String = StringDecoder2.decode(""),
    val subtitle: String = StringDecoder2.decode(""),
    val timestamp: Long = 0L,
    val details: ViewFlags? = null
)
