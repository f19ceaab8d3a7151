package app.logtext

import StringDecoder.StringDecoder

/** A log text of a labelled number followed by a labelled text (the private room's RTC log lines). */
object CodeTextMessage {
    /** decode(encodedFirst), [value], decode(encodedSecond), [text] appended to [builder]; the text. */
    @JvmStatic
    fun build(encodedFirst: String, builder: StringBuilder, value: Int, encodedSecond: String, text: String?): String =
        builder.append(StringDecoder.decode(encodedFirst)).append(value)
            .append(StringDecoder.decode(encodedSecond)).append(text).toString()
}
