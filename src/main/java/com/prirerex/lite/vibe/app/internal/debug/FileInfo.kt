/*
 * Holds a status code with an optional file name and message, and builds its text form by
 * appending each field after a decoded prefix, closing with a parenthesis.
 */
package com.prirerex.lite.vibe.app.internal.debug

import app.dispatch4.FieldAppender
import stringutil.FieldFormatter
import app.livecall.TextBuilders
import StringDecoder.StringDecoder

data class FileInfo(val status: Int, val filename: String?, val msg: String?) {
  override fun toString(): String {
    val builder = StringBuilder()
    builder.append(StringDecoder.decode("F(itIsaofsueltn="))
    FieldFormatter.appendInt(builder, status, ",mnea=ifel ")
    FieldAppender.appendString(builder, filename, ",mg =s")
    return TextBuilders.appendLastString(builder, msg, ')')
  }
}
