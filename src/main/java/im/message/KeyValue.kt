/*
 * Pairs two strings, each defaulting to a decoded constant; equality uses both.
 */
package im.message

import StringDecoder.StringDecoder as StringDecoder2
import app.dispatch4.FieldAppender
import app.livecall.TextBuilders

/**
 * A simple key/value pair of strings.
 */
data class KeyValue(val key: String = StringDecoder2.decode(""), val value: String = StringDecoder2.decode("")) {

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("Mgaog(Cun=neegIelnyaudaofLga"))
        FieldAppender.appendStringField(builder, key, ",glaua=e gNenma")
        // value is the final field, and ')' closes the text.
        return TextBuilders.appendLastField(builder, value, ')')
    }
}
