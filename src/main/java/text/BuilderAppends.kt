package text

import StringDecoder.StringDecoder

/**
 * Middle fields of a generated toString (EventEnvelope): appends the field's value, then the text
 * that labels the next field, and returns the builder.
 */
object BuilderAppends {
    @JvmStatic
    fun appendLongAndText(builder: StringBuilder, value: Long?, text: String): StringBuilder =
        builder.append(value).append(StringDecoder.decode(text))

    @JvmStatic
    fun appendStringAndText(builder: StringBuilder, value: String?, text: String): StringBuilder =
        builder.append(value).append(StringDecoder.decode(text))
}
