/*
 * Data class over a nullable value; toString appends a decoded prefix, the value (null prints as
 * "null"), then ')'.
 */
package model.pair

import StringDecoder.StringDecoder as StringDecoder2

data class NameValue(
    val value: String?
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder2.decode("UlaaloradAt=w(atrotlaapnEFeverUvtv"))
            .append(value)
        sb.append(')')
        return sb.toString()
    }
}
