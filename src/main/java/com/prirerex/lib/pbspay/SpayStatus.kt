package com.prirerex.lib.pbspay

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.EnumAdapter

/**
 * Proto3 enum of the payment protocol; 0 is the identity value, which is not written on the wire.
 */
enum class SpayStatus(override val value: Int) : WireEnum {
    SPAY_STATUS_NONE(0),
    SPAY_STATUS_UNPAID(10),
    SPAY_STATUS_PAID(20),
    SPAY_STATUS_FAIL(30),
    SPAY_STATUS_CANCEL(40),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SpayStatus> = object : EnumAdapter<SpayStatus>(SpayStatus::class, Syntax.PROTO_3, SPAY_STATUS_NONE) {
            override fun fromValue(value: Int): SpayStatus? = SpayStatus.fromValue(value)
        }

        /** The constant with this wire value, or null for a value this schema does not know. */
        @JvmStatic
        fun fromValue(value: Int): SpayStatus? = when (value) {
            0 -> SPAY_STATUS_NONE
            10 -> SPAY_STATUS_UNPAID
            20 -> SPAY_STATUS_PAID
            30 -> SPAY_STATUS_FAIL
            40 -> SPAY_STATUS_CANCEL
            else -> null
        }
    }
}
