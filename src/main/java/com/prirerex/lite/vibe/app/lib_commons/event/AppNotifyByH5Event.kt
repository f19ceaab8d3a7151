/*
 * Carries a named notification with an arbitrary payload. EVENT_TYPE_ANCHOR_RECORD is one name it
 * can hold, and toString builds its text from a decoded prefix, the name and the data.
 */
package com.prirerex.lite.vibe.app.lib_commons.event

import StringDecoder.StringDecoder
import ToStringHelper.StringAppender
import app.dispatch4.FieldAppender

data class AppNotifyByH5Event(
    val name: String,
    val data: Any
) {
    companion object {
        const val EVENT_TYPE_ANCHOR_RECORD = "anchor_record"
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("AynpynteNvo(B=aE5tefimHp"))
        FieldAppender.appendField(builder, name, ", data=")
        return StringAppender.appendAndClose(builder, data, ')')
    }
}
