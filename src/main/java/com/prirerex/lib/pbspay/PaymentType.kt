package com.prirerex.lib.pbspay

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.EnumAdapter

/**
 * Proto3 enum of the payment protocol; 0 is the identity value, which is not written on the wire.
 */
enum class PaymentType(override val value: Int) : WireEnum {
    PAYMENT_TYPE_NONE(0),
    PAYMENT_TYPE_APPLE(1),
    PAYMENT_TYPE_GOOGLE(2),
    PAYMENT_TYPE_OTHER(100),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PaymentType> = object : EnumAdapter<PaymentType>(PaymentType::class, Syntax.PROTO_3, PAYMENT_TYPE_NONE) {
            override fun fromValue(value: Int): PaymentType? = PaymentType.fromValue(value)
        }

        /** The constant with this wire value, or null for a value this schema does not know. */
        @JvmStatic
        fun fromValue(value: Int): PaymentType? = when (value) {
            0 -> PAYMENT_TYPE_NONE
            1 -> PAYMENT_TYPE_APPLE
            2 -> PAYMENT_TYPE_GOOGLE
            100 -> PAYMENT_TYPE_OTHER
            else -> null
        }
    }
}
