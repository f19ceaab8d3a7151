package com.prirerex.lib.pbsubscription

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.EnumAdapter

/**
 * Proto3 enum of a subscription plan's status; 0 is the identity value, which is not written on the wire.
 */
enum class SubscriptionPlanStatus(override val value: Int) : WireEnum {
    SUBSCRIPTION_PLAN_STATUS_NONE(0),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SubscriptionPlanStatus> = object : EnumAdapter<SubscriptionPlanStatus>(SubscriptionPlanStatus::class, Syntax.PROTO_3, SUBSCRIPTION_PLAN_STATUS_NONE) {
            override fun fromValue(value: Int): SubscriptionPlanStatus? = SubscriptionPlanStatus.fromValue(value)
        }

        /** The constant with this wire value, or null for a value this schema does not know. */
        @JvmStatic
        fun fromValue(value: Int): SubscriptionPlanStatus? = when (value) {
            0 -> SUBSCRIPTION_PLAN_STATUS_NONE
            else -> null
        }
    }
}
