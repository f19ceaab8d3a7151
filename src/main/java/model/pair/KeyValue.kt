/*
 * Data class whose toString writes a decoded prefix, then the value, then a closing parenthesis.
 */
package model.pair

import StringDecoder.StringDecoder as StringDecoder2

data class KeyValue(
    val value: String
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder2.decode("MgataTvaabNne=rbhaieEhi(tmCTdnne"))
            .append(value)
        sb.append(')')
        return sb.toString()
    }
}
