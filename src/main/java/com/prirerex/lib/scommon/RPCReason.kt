package com.prirerex.lib.scommon

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Proto3 enum of the common protocol; 0 is the identity value, which is not written on the wire.
 */
enum class RPCReason(override val value: Int) : WireEnum {
    RPC_REASON_NONE(0),
    RPC_REASON_USER_ACTION(1),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RPCReason> = `RPCReason$Companion$ADAPTER$1`(RPCReason::class, Syntax.PROTO_3, RPC_REASON_NONE)

        /** The constant with this wire value, or null for a value this schema does not know. */
        @JvmStatic
        fun fromValue(value: Int): RPCReason? = when (value) {
            0 -> RPC_REASON_NONE
            1 -> RPC_REASON_USER_ACTION
            else -> null
        }
    }
}
