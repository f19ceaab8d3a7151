package app.logpair

import StringDecoder.StringDecoder

/** A log text of two labelled result codes. */
object PairLogText {
    /** decode(encodedFirst), [first], decode(encodedSecond), [second] appended to [builder]; the text. */
    @JvmStatic
    fun withCodes(encodedFirst: String, builder: StringBuilder, first: Int, encodedSecond: String, second: Int): String =
        builder.append(StringDecoder.decode(encodedFirst)).append(first)
            .append(StringDecoder.decode(encodedSecond)).append(second).toString()
}
