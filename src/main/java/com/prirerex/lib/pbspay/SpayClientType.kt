package com.prirerex.lib.pbspay

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.EnumAdapter

/**
 * Proto3 enum of the payment protocol; 0 is the identity value, which is not written on the wire.
 */
enum class SpayClientType(override val value: Int) : WireEnum {
    SPAY_CLIENT_TYPE_NONE(0),
    SPAY_CLIENT_TYPE_ANDROID(1),
    SPAY_CLIENT_TYPE_IOS(2),
    SPAY_CLIENT_TYPE_WEB(3),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SpayClientType> = object : EnumAdapter<SpayClientType>(SpayClientType::class, Syntax.PROTO_3, SPAY_CLIENT_TYPE_NONE) {
            override fun fromValue(value: Int): SpayClientType? = SpayClientType.fromValue(value)
        }

        /** The constant with this wire value, or null for a value this schema does not know. */
        @JvmStatic
        fun fromValue(value: Int): SpayClientType? = when (value) {
            0 -> SPAY_CLIENT_TYPE_NONE
            1 -> SPAY_CLIENT_TYPE_ANDROID
            2 -> SPAY_CLIENT_TYPE_IOS
            3 -> SPAY_CLIENT_TYPE_WEB
            else -> null
        }
    }
}
