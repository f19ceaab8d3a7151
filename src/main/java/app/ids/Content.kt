/*
 * Pairs a label with a list of ids; toString joins decoded text with both fields.
 */
package app.ids

import StringDecoder.StringDecoder

data class Content(val label: String, val ids: List<Long>) {
    override fun toString(): String =
        StringDecoder.decode("Coae(tnr=euaeGRemprq") + label + ",ensUtiedi iv=" + ids + ")"
}
