package app.booltext

import StringDecoder.StringDecoder

/** A log text of one label and one flag. */
object BoolMessage {
    /** decode(encodedPrefix) then [value] appended to [builder]; the text. */
    @JvmStatic
    fun build(encodedPrefix: String, builder: StringBuilder, value: Boolean): String =
        builder.append(StringDecoder.decode(encodedPrefix)).append(value).toString()
}
