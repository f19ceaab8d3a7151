package com.prirerex.lib.pbspay

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.EnumAdapter

/**
 * Proto3 enum of the payment protocol; 0 is the identity value, which is not written on the wire.
 */
enum class JumpType(override val value: Int) : WireEnum {
    JUMP_TYPE_NONE(0),
    JUMP_TYPE_H5(10),
    JUMP_TYPE_DEEPLINK(20),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<JumpType> = object : EnumAdapter<JumpType>(JumpType::class, Syntax.PROTO_3, JUMP_TYPE_NONE) {
            override fun fromValue(value: Int): JumpType? = JumpType.fromValue(value)
        }

        /** The constant with this wire value, or null for a value this schema does not know. */
        @JvmStatic
        fun fromValue(value: Int): JumpType? = when (value) {
            0 -> JUMP_TYPE_NONE
            10 -> JUMP_TYPE_H5
            20 -> JUMP_TYPE_DEEPLINK
            else -> null
        }
    }
}
