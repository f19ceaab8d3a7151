package app.logtext

import StringDecoder.StringDecoder

/** A log text of one label and one value. */
object IntMessage {
    /** decode(encodedPrefix) then [value] appended to [builder]; the text. */
    @JvmStatic
    fun build(encodedPrefix: String, builder: StringBuilder, value: Any?): String =
        builder.append(StringDecoder.decode(encodedPrefix)).append(value).toString()
}
