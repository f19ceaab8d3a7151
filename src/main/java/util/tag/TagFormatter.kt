package util.tag

import StringDecoder.StringDecoder

/** Builds a log tag: the decoded prefix followed by the caller's tag. */
object TagFormatter {

    @JvmStatic
    fun appendPair(encodedPrefix: String, builder: StringBuilder, tag: String): String {
        builder.append(StringDecoder.decode(encodedPrefix))
        builder.append(tag)
        return builder.toString()
    }
}
