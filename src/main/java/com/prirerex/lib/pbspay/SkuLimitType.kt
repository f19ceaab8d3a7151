package com.prirerex.lib.pbspay

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.EnumAdapter

/**
 * Proto3 enum of the payment protocol; 0 is the identity value, which is not written on the wire.
 */
enum class SkuLimitType(override val value: Int) : WireEnum {
    SKU_LIMIT_TYPE_NONE(0),
    SKU_LIMIT_TYPE_ONCE(10),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SkuLimitType> = object : EnumAdapter<SkuLimitType>(SkuLimitType::class, Syntax.PROTO_3, SKU_LIMIT_TYPE_NONE) {
            override fun fromValue(value: Int): SkuLimitType? = SkuLimitType.fromValue(value)
        }

        /** The constant with this wire value, or null for a value this schema does not know. */
        @JvmStatic
        fun fromValue(value: Int): SkuLimitType? = when (value) {
            0 -> SKU_LIMIT_TYPE_NONE
            10 -> SKU_LIMIT_TYPE_ONCE
            else -> null
        }
    }
}
