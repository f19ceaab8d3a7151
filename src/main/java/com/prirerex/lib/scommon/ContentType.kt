package com.prirerex.lib.scommon

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Proto3 enum of the common protocol; 0 is the identity value, which is not written on the wire.
 */
enum class ContentType(override val value: Int) : WireEnum {
    CONTENT_TYPE_NONE(0),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ContentType> = `ContentType$Companion$ADAPTER$1`(ContentType::class, Syntax.PROTO_3, CONTENT_TYPE_NONE)

        /** The constant with this wire value, or null for a value this schema does not know. */
        @JvmStatic
        fun fromValue(value: Int): ContentType? = when (value) {
            0 -> CONTENT_TYPE_NONE
            else -> null
        }
    }
}
