/*
 * Pairs a name with three Boolean flags, each false unless set.
 */
package app.messaging2

import StringDecoder.StringDecoder as StringDecoder2

data class ViewFlags(
    val name: String = StringDecoder2.decode(""),
    val enabled: Boolean = false,
    val hidden: Boolean = false,
    val locked: Boolean = false
)
