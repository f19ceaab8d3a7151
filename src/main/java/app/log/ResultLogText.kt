package app.log

import StringDecoder.StringDecoder

/** Log texts of a result: a labelled code followed by a labelled extra value. */
object ResultLogText {
    /** decode(encodedPrefix), [code], decode(encodedMiddle), [extra] appended to [builder]; the text. */
    @JvmStatic
    fun build(encodedPrefix: String, builder: StringBuilder, code: Any?, encodedMiddle: String, extra: Any?): String =
        builder.append(StringDecoder.decode(encodedPrefix)).append(code)
            .append(StringDecoder.decode(encodedMiddle)).append(extra).toString()
}
