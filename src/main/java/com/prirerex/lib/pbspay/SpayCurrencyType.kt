package com.prirerex.lib.pbspay

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.EnumAdapter

/**
 * Proto3 enum of the payment protocol; 0 is the identity value, which is not written on the wire.
 */
enum class SpayCurrencyType(override val value: Int) : WireEnum {
    SPAY_CURRENCY_TYPE_NONE(0),
    SPAY_CURRENCY_TYPE_GOLD(10),
    SPAY_CURRENCY_TYPE_CRYSTAL(11),
    SPAY_CURRENCY_TYPE_DIAMOND(12),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SpayCurrencyType> = object : EnumAdapter<SpayCurrencyType>(SpayCurrencyType::class, Syntax.PROTO_3, SPAY_CURRENCY_TYPE_NONE) {
            override fun fromValue(value: Int): SpayCurrencyType? = SpayCurrencyType.fromValue(value)
        }

        /** The constant with this wire value, or null for a value this schema does not know. */
        @JvmStatic
        fun fromValue(value: Int): SpayCurrencyType? = when (value) {
            0 -> SPAY_CURRENCY_TYPE_NONE
            10 -> SPAY_CURRENCY_TYPE_GOLD
            11 -> SPAY_CURRENCY_TYPE_CRYSTAL
            12 -> SPAY_CURRENCY_TYPE_DIAMOND
            else -> null
        }
    }
}
