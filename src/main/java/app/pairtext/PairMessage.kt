package app.pairtext

import StringDecoder.StringDecoder

/** A log text of two labelled values. */
object PairMessage {
    /** decode(encodedFirst), [first], decode(encodedSecond), [second] appended to [builder]; the text. */
    @JvmStatic
    fun build(encodedFirst: String, builder: StringBuilder, first: Any?, encodedSecond: String, second: Any?): String =
        builder.append(StringDecoder.decode(encodedFirst)).append(first)
            .append(StringDecoder.decode(encodedSecond)).append(second).toString()
}
