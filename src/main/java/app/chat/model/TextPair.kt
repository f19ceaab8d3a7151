/*
 * Holds two strings as one value; toString writes a decoded prefix, passes first to
 * FieldAppender.appendField with a decoded separator, then closes with second and ')'.
 */
package app.chat.model

import StringDecoder.StringDecoder as StringDecoder2
import app.dispatch4.FieldAppender
import app.livecall.DebugFieldFormatter.TextBuilders

data class TextPair(val first: String, val second: String) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("Asiaus=etu(tdivEdnP"))
        FieldAppender.appendField(builder, first, ",yiuadT=et p")
        return TextBuilders.appendAndClose(builder, second, ')')
    }
}
