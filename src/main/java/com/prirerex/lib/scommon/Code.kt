package com.prirerex.lib.scommon

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Proto3 enum of the common protocol; 0 is the identity value, which is not written on the wire.
 */
enum class Code(override val value: Int) : WireEnum {
    CODE_NONE(0),
    CODE_UNAUTH(1),
    CODE_TOKEN_AGED(2),
    CODE_BANNED(3),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Code> = `Code$Companion$ADAPTER$1`(Code::class, Syntax.PROTO_3, CODE_NONE)

        /** The constant with this wire value, or null for a value this schema does not know. */
        @JvmStatic
        fun fromValue(value: Int): Code? = when (value) {
            0 -> CODE_NONE
            1 -> CODE_UNAUTH
            2 -> CODE_TOKEN_AGED
            3 -> CODE_BANNED
            else -> null
        }
    }
}
