package com.prirerex.lib.scommon

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Proto3 enum of the common protocol; 0 is the identity value, which is not written on the wire.
 */
enum class CompressType(override val value: Int) : WireEnum {
    COMPRESS_TYPE_NONE(0),
    COMPRESS_TYPE_GZIP(1),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CompressType> = `CompressType$Companion$ADAPTER$1`(CompressType::class, Syntax.PROTO_3, COMPRESS_TYPE_NONE)

        /** The constant with this wire value, or null for a value this schema does not know. */
        @JvmStatic
        fun fromValue(value: Int): CompressType? = when (value) {
            0 -> COMPRESS_TYPE_NONE
            1 -> COMPRESS_TYPE_GZIP
            else -> null
        }
    }
}
