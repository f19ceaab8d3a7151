/*
 * Immutable pair of label and value strings with value-based equality, so two instances with equal
 * fields compare equal and hash alike.
 */
package app.debug

import StringDecoder.StringDecoder as StringDecoder2

class KeyValue(
    val label: String,
    val value: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyValue) return false
        if (label != other.label) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        // With the 31 multiplier, swapping label and value usually changes the hash.
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // The text is a decoded prefix, then the label, a fixed separator literal and the value,
        // closed by ')'.
        sb.append(StringDecoder2.decode("Egtrteig=oItsEfelna("))
        sb.append(label).append(",tn=ctn eo")
        return sb.append(value).append(')').toString()
    }
}
