package com.prirerex.lib.pbspay

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.EnumAdapter

/**
 * Proto3 enum of the payment protocol; 0 is the identity value, which is not written on the wire.
 */
enum class SpayRefundStatus(override val value: Int) : WireEnum {
    SPAY_REFUND_STATUS_NONE(0),
    SPAY_REFUND_STATUS_REFUNDING(10),
    SPAY_REFUND_STATUS_SUCCESS(20),
    SPAY_REFUND_STATUS_FAIL(30),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SpayRefundStatus> = object : EnumAdapter<SpayRefundStatus>(SpayRefundStatus::class, Syntax.PROTO_3, SPAY_REFUND_STATUS_NONE) {
            override fun fromValue(value: Int): SpayRefundStatus? = SpayRefundStatus.fromValue(value)
        }

        /** The constant with this wire value, or null for a value this schema does not know. */
        @JvmStatic
        fun fromValue(value: Int): SpayRefundStatus? = when (value) {
            0 -> SPAY_REFUND_STATUS_NONE
            10 -> SPAY_REFUND_STATUS_REFUNDING
            20 -> SPAY_REFUND_STATUS_SUCCESS
            30 -> SPAY_REFUND_STATUS_FAIL
            else -> null
        }
    }
}
