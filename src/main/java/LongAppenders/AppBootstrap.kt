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
}
