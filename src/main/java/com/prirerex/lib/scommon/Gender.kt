package com.prirerex.lib.scommon

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Proto3 enum of the common protocol; 0 is the identity value, which is not written on the wire.
 */
enum class Gender(override val value: Int) : WireEnum {
    GENDER_NONE(0),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Gender> = `Gender$Companion$ADAPTER$1`(Gender::class, Syntax.PROTO_3, GENDER_NONE)

        /** The constant with this wire value, or null for a value this schema does not know. */
        @JvmStatic
        fun fromValue(value: Int): Gender? = when (value) {
            0 -> GENDER_NONE
            else -> null
        }
    }
}
