/*
 * Wraps a list of ids, empty by default, with a custom text form.
 */
package app.ids

import StringDecoder.StringDecoder

data class IdList(val ids: List<Long> = emptyList()) {
    override fun toString(): String =
        StringDecoder.decode("BBIg=ifuhurcpptetoaReoozsdGr(qGIn") + ids + ")"
}
