package textutil

import StringDecoder.StringDecoder

/**
 * A list field in the middle of a generated toString: appends the list, then the next field's
 * label (a hidden literal, decoded here).
 */
object Clock {
    @JvmStatic
    fun appendJoined(builder: StringBuilder, list: List<*>?, label: String): StringBuilder {
        builder.append(list).append(StringDecoder.decode(label))
        return builder
    }
}
