package com.prirerex.lib.scommon

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Proto3 enum of the common protocol; 0 is the identity value, which is not written on the wire.
 */
enum class Op(override val value: Int) : WireEnum {
    OP_NONE(0),
    OP_AND(1),
    OP_OR(2),
    OP_NOT(3),
    OP_EQUAL(4),
    OP_NE(5),
    OP_LT(6),
    OP_GT(7),
    OP_LTE(8),
    OP_GTE(9),
    OP_IN(10),
    OP_NOT_IN(11),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Op> = `Op$Companion$ADAPTER$1`(Op::class, Syntax.PROTO_3, OP_NONE)

        /** The constant with this wire value, or null for a value this schema does not know. */
        @JvmStatic
        fun fromValue(value: Int): Op? = when (value) {
            0 -> OP_NONE
            1 -> OP_AND
            2 -> OP_OR
            3 -> OP_NOT
            4 -> OP_EQUAL
            5 -> OP_NE
            6 -> OP_LT
            7 -> OP_GT
            8 -> OP_LTE
            9 -> OP_GTE
            10 -> OP_IN
            11 -> OP_NOT_IN
            else -> null
        }
    }
}
