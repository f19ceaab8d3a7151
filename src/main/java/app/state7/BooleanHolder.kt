/*
 * A data class pairing a nullable Boolean with a flag. Its toString fills a StringBuilder with a
 * fixed prefix, then value through ValueAppender, then flag and a closing parenthesis through
 * BuilderCloser.
 */
package app.state7

import app.builders.BuilderCloser
import StringDecoder.StringDecoder
import app.tostring.ValueAppender

data class BooleanHolder(val value: Boolean?, val flag: Boolean) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("KTos=r(sotVbiidsyleariiaelasItnbn"))
        ValueAppender.appendValue(builder, value, ",tlebn=Vr iseusIcir")
        return BuilderCloser.appendAndBuild(builder, flag, ')')
    }
}
