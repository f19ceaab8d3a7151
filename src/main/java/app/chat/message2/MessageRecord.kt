/*
 * Immutable chat message record; every field has a default, so it can be built with no arguments.
 */
package app.chat.message2

import app.country2.ResType

data class MessageRecord(
    val timestamp: Long = 0L,
    val state: ResType = ResType.RES_TYPE_NONE,
    val text: String = "",
    val sender: String = "",
    val receiver: String = "",
    val kind: Int = 0,
    val body: String = ""
)
