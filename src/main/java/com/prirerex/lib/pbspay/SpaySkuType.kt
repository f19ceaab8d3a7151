package com.prirerex.lib.pbspay

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.EnumAdapter

/**
 * Proto3 enum of the payment protocol; 0 is the identity value, which is not written on the wire.
 */
enum class SpaySkuType(override val value: Int) : WireEnum {
    SPAY_SKU_TYPE_NONE(0),
    SPAY_SKU_TYPE_CURRENCY(10),
    SPAY_SKU_TYPE_PACKAGE(20),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SpaySkuType> = object : EnumAdapter<SpaySkuType>(SpaySkuType::class, Syntax.PROTO_3, SPAY_SKU_TYPE_NONE) {
            override fun fromValue(value: Int): SpaySkuType? = SpaySkuType.fromValue(value)
        }

        /** The constant with this wire value, or null for a value this schema does not know. */
        @JvmStatic
        fun fromValue(value: Int): SpaySkuType? = when (value) {
            0 -> SPAY_SKU_TYPE_NONE
            10 -> SPAY_SKU_TYPE_CURRENCY
            20 -> SPAY_SKU_TYPE_PACKAGE
            else -> null
        }
    }
}
