/*
 * Holds an optional endpoint, token and region, each null unless given; toString writes a decoded
 * label before each value and closes with a parenthesis.
 */
package app.session6

import app.session6.UserRepository as FragmentHost
import StringDecoder.StringDecoder as StringDecoder2

public data class LogConfig(public val endpoint: FragmentHost? = null, public val token: String? = null,
                            public val region: String? = null) {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("JCrSnidpr(ivo=dgioregefB"))
        // StringBuilder.append writes a null field as the text null.
        builder.append(endpoint)
        builder.append(StringDecoder2.decode(",telsc tniison=nCreenrUopt"))
        builder.append(token)
        builder.append(StringDecoder2.decode(",telsc tnnioon=nCcnanrUoit"))
        builder.append(region)
        builder.append(')')
        return builder.toString()
    }
}
