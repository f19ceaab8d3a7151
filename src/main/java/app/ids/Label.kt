/*
 * Pairs an id with a title; toString joins decoded text with both fields.
 */
package app.ids

import StringDecoder.StringDecoder

data class Label(val id: Long, val title: String) {
    override fun toString(): String =
        StringDecoder.decode("RorpRIruGppegetru(=dqoo") + id + ",= eosrna" + title + ")"
}
