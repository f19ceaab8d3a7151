package com.prirerex.lib.scommon

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Proto3 enum of the common protocol; 0 is the identity value, which is not written on the wire.
 */
enum class OSType(override val value: Int) : WireEnum {
    OS_TYPE_NONE(0),
    OS_TYPE_ANDROID(1),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OSType> = `OSType$Companion$ADAPTER$1`(OSType::class, Syntax.PROTO_3, OS_TYPE_NONE)

        /** The constant with this wire value, or null for a value this schema does not know. */
        @JvmStatic
        fun fromValue(value: Int): OSType? = when (value) {
            0 -> OS_TYPE_NONE
            1 -> OS_TYPE_ANDROID
            else -> null
        }
    }
}
