/*
 * Pairs one id with a list of related ids, with custom text output.
 */
package app.ids

import StringDecoder.StringDecoder

data class RelatedIds(val id: Long, val ids: List<Long>) {
    override fun toString(): String =
        StringDecoder.decode("Ieoiq=RdevrstIpnUg(eur") + id + ",ensUtiedi iv=" + ids + ")"
}
