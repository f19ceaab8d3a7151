package listformat

import StringDecoder.StringDecoder

/**
 * A list field of a generated toString: appends the field's label (a hidden literal, decoded
 * here), then the list.
 */
object Clock {
    @JvmStatic
    fun appendList(builder: StringBuilder, list: List<*>?, label: String): StringBuilder {
        builder.append(StringDecoder.decode(label)).append(list)
        return builder
    }
}
