/*
 * Holds a name with a Long timestamp; toString writes a decoded prefix, the name, a literal
 * separator, the timestamp and a closing parenthesis.
 */
package app.probe

import StringDecoder.StringDecoder as StringDecoder2

data class ExpiringKey(val name: String, val timestamp: Long) {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("DnomcsohCoeoftninn=tIa("))
        builder.append(name).append(",sM=dal ye")
        return builder.append(timestamp).append(')').toString()
    }
}
