package LongAppenders

import StringDecoder.StringDecoder

object AppBootstrap {
    /**
     * Appends the value, then the decoded label of the next field, for a one-line debug log.
     */
    @JvmStatic
    fun appendLong(builder: StringBuilder, value: Long, encodedSuffix: String) {
        builder.append(value)
        builder.append(StringDecoder.decode(encodedSuffix))
    }

    /** The same as [appendLong]: the value, then the decoded label of the next field. */
    @JvmStatic
    fun appendLongAndLabel(builder: StringBuilder, value: Long, encodedLabel: String) =
        appendLong(builder, value, encodedLabel)

    /**
     * Appends the decoded text and returns the whole builder's content, including anything it held
     * before (the config values' error messages).
     */
    @JvmStatic
    fun appendDecoded(encoded: String, builder: StringBuilder): String {
        builder.append(StringDecoder.decode(encoded))
        return builder.toString()
    }
}
