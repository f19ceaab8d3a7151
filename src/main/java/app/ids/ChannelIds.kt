/*
 * Holds one id with a list of ids, empty by default, and builds its own text form.
 */
package app.ids

import StringDecoder.StringDecoder

data class ChannelIds(val id: Long, val ids: List<Long> = emptyList()) {
    override fun toString(): String =
        StringDecoder.decode("GMeIuRdegGsert(pprebquorom=") + id + ",M mrsbteerateg=" + ids + ")"
}
