package com.prirerex.lib.scommon

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Proto3 enum of the common protocol; 0 is the identity value, which is not written on the wire.
 */
enum class RspNotifyType(override val value: Int) : WireEnum {
    MSG_TYPE_NONE(0),
    MSG_TYPE_RESPONSE(1),
    MSG_TYPE_NOTIFY(2),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RspNotifyType> = `RspNotifyType$Companion$ADAPTER$1`(RspNotifyType::class, Syntax.PROTO_3, MSG_TYPE_NONE)

        /** The constant with this wire value, or null for a value this schema does not know. */
        @JvmStatic
        fun fromValue(value: Int): RspNotifyType? = when (value) {
            0 -> MSG_TYPE_NONE
            1 -> MSG_TYPE_RESPONSE
            2 -> MSG_TYPE_NOTIFY
            else -> null
        }
    }
}
