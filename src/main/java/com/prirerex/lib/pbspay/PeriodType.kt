package com.prirerex.lib.pbspay

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.EnumAdapter

/**
 * Proto3 enum of the payment protocol; 0 is the identity value, which is not written on the wire.
 */
enum class PeriodType(override val value: Int) : WireEnum {
    PERIOD_TYPE_NONE(0),
    PERIOD_TYPE_WEEKLY(10),
    PERIOD_TYPE_MONTHLY(20),
    PERIOD_TYPE_QUARTERLY(30),
    PERIOD_TYPE_SEMI_ANNUALLY(35),
    PERIOD_TYPE_YEARLY(40),
    PERIOD_TYPE_CUSTOM(100),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PeriodType> = object : EnumAdapter<PeriodType>(PeriodType::class, Syntax.PROTO_3, PERIOD_TYPE_NONE) {
            override fun fromValue(value: Int): PeriodType? = PeriodType.fromValue(value)
        }

        /** The constant with this wire value, or null for a value this schema does not know. */
        @JvmStatic
        fun fromValue(value: Int): PeriodType? = when (value) {
            0 -> PERIOD_TYPE_NONE
            10 -> PERIOD_TYPE_WEEKLY
            20 -> PERIOD_TYPE_MONTHLY
            30 -> PERIOD_TYPE_QUARTERLY
            35 -> PERIOD_TYPE_SEMI_ANNUALLY
            40 -> PERIOD_TYPE_YEARLY
            100 -> PERIOD_TYPE_CUSTOM
            else -> null
        }
    }
}
